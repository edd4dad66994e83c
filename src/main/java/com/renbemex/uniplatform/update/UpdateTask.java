/*
 * Runs one update cycle: first it sends the collected metrics to the configured report URL, then
 * it fetches the update list from mainUrl, parses it, and downloads or accepts each listed file
 * through the remote data and file system services. The updates are committed only when every
 * listed file ended up pending, and listed pages are then marked as not viewed. The status, count
 * and index setters each broadcast an event to the registered listeners, as do progress events
 * from the shared RemoteData. The services and application core must be set before run is called,
 * and a static lock lets only one run proceed at a time across all instances.
 */
package com.renbemex.uniplatform.update;

import com.renbemex.uniplatform.IApplicationCore;
import com.renbemex.uniplatform.ILog;
import com.renbemex.uniplatform.LogFactory;
import com.renbemex.uniplatform.MetricCollector;
import com.renbemex.uniplatform.navigation.PageVariableCollection;
import com.renbemex.uniplatform.parsers.UpdateData;
import com.renbemex.uniplatform.parsers.UpdateDataSourceParser;
import com.renbemex.uniplatform.services.IFileSystemService;
import com.renbemex.uniplatform.services.IRemoteDataEventListener;
import com.renbemex.uniplatform.services.IRemoteDataService;
import com.renbemex.uniplatform.services.IUpdateService;
import com.renbemex.uniplatform.services.RemoteData;
import com.renbemex.uniplatform.utils.MD5;
import com.renbemex.uniplatform.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.util.Hashtable;
import java.util.Vector;

public class UpdateTask implements Runnable, IRemoteDataEventListener {
	private static final ILog LOG = LogFactory.getLog("UpdateTask");
	
	/**
	 * Zero-based index of the file being processed, which feeds getProgressPercentage.
	 */
	private int currentUpdate = 0;
	private int numUpdates = 0;
	/**
	 * A single buffer is reused for the update list and for every download, so it is reset before
	 * each file.
	 */
	private RemoteData remoteData = new RemoteData();
	private String mainUrl;
	private String status;
	private IUpdateService updateService;
	private IFileSystemService fileSystemService;
	private IRemoteDataService remoteDataService;
	private IApplicationCore applicationCore;
	private Vector updateEventListeners;
	/**
	 * Files accepted in this run; verifyUpdates compares its size with numUpdates.
	 */
	private Vector pendingUpdates;
	private boolean updateRunning;

	/**
	 * Default constructor
	 */
	public UpdateTask() {
		this("");
	}
	
	/**
	 * Constructor setting the update url.
	 * 
	 * @param url The update url
	 */
	public UpdateTask(String url) {
		mainUrl = url;
		status = "";
		pendingUpdates = new Vector();
		updateEventListeners = new Vector();
	}

	/**
	 * Processes the files in list order and stops at the first unsafe path or failed download. A
	 * failed save does not stop the loop but leaves that file out of pendingUpdates, so
	 * verification later fails.
	 */
	private void getListedUpdates(Vector updateFiles) {
		setNumUpdates(updateFiles.size());
		
		if (getNumUpdates()>0) {
			
			for (int i = 0; i < getNumUpdates(); i++) {				
				getRemoteData().reset();
				setCurrentUpdate(i);
				
				setStatus("Downloading update "+(getCurrentUpdate()+1)+" of "+getNumUpdates()+"...");
				
				UpdateData updateInfo = (UpdateData)updateFiles.elementAt(i);
				
				// A path such as "a/../b" stops the loop before anything is fetched for it.
				if (!isContainedPath(updateInfo.getFile())) {
					setStatus("Problem downloading update "+(i+1)+", please try again later.");
					break;
				}
				
				// A positive size from the file system service counts the file as pending without
				// downloading it again.
				if(getFileSystemService().getUpdateFileSize(updateInfo.getFile()) > 0) {
					getPendingUpdates().addElement(updateInfo);
				}
				else {
					getRemoteDataService().fetchRemoteData(getRemoteData(), updateInfo.getUrl());
					if (getRemoteData().isSuccess()) {			
						
						if (getFileSystemService().saveFile(updateInfo.getFile(), getRemoteData().getData())) {
							getPendingUpdates().addElement(updateInfo);
						}
					
					} else {
						setStatus("Problem downloading update "+(i+1)+", please try again later.");						
						break;
					}
				}
			}
		
			// Pages are marked as not viewed only after the commit has run.
			if (verifyUpdates()) {
				// once the updates are saved, mark every listed file that is
				// a page as not viewed.
				PageVariableCollection pageVariables = PageVariableCollection.getInstance();
				for(int i=0; i<getNumUpdates(); i++) {		
					UpdateData updateInfo = (UpdateData)updateFiles.elementAt(i);
					String file = updateInfo.getFile();
					if(pageVariables.isPage(file)) {
						pageVariables.getValue(file).setViewed(false);
					}
				}
			}
		} else {
			setStatus("No updates currently available. Please check again later.");
		}
	}

	
	
	/**
	 * Turns backslashes into slashes and rejects any segment that is exactly "..". For example,
	 * "pages\\..\\x" becomes "pages/../x" and returns false, while "a..b" passes. Null returns
	 * false, and an empty string returns true.
	 */
	private static boolean isContainedPath(String file) {
		if (file == null) {
			return false;
		}
		String path = file.replace('\\', '/');
		int start = 0;
		// Using "<=" checks the empty segment after a trailing slash before the loop exits.
		while (start <= path.length()) {
			int end = path.indexOf('/', start);
			if (end < 0) {
				end = path.length();
			}
			if (path.substring(start, end).equals("..")) {
				return false;
			}
			start = end + 1;
		}
		return true;
	}

	/**
	 * Commits the pending files through the file system service and reports the final status.
	 */
	private boolean saveUpdates() {
		boolean result = true;
		
		setStatus("Saving updates...");
		
		getFileSystemService().commitUpdates();
		
		if (result == false) {
			setStatus("Updates could not be saved, perhaps the device is full?");
			result = false;
		} else {
			setStatus("Finished updating.");
		}

		return result;
	}

	private boolean verifyUpdates() {
		boolean result = false;
		
		// For example, with 3 files listed and only 2 pending, nothing is committed and the method
		// returns false.
		if (numUpdates == getPendingUpdates().size()) {
			result = saveUpdates();
		} else {
			setStatus("Some of the updates failed, try again later.");
		}
		
		return result;
	}

	public void addUpdateEventListener(IUpdateEventListener listener) {
		getUpdateEventListeners().addElement(listener);
	}
	
	protected void addUpdateLogEntry() {
	}

	/**
	 * Listeners are called in registration order on the thread that changed the state, so a slow
	 * listener delays the update.
	 */
	protected void fireUpdateEvent() {
		LOG.debug("Update event: "+getStatus()+", Progress pecentage: "+getProgressPercentage());
		for (int i=0; i<getUpdateEventListeners().size(); i++) {
			IUpdateEventListener callback = (IUpdateEventListener)getUpdateEventListeners().elementAt(i);
			callback.onUpdateEvent(getStatus(), getProgressPercentage());
		}
	}
	
	public IApplicationCore getApplicationCore() {
		return applicationCore;
	}
	
	public int getCurrentUpdate() {
		return currentUpdate;
	}
	
	public IFileSystemService getFileSystemService() {
		return fileSystemService;
	}

	
	public String getMainUrl() {
		return mainUrl;
	}
	
	public int getNumUpdates() {
		return numUpdates;
	}
	
	public Vector getPendingUpdates() {
		return pendingUpdates;
	}
	
	/**
	 * @return The percentage of the number of updates completed
	 */
	public int getProgressPercentage() {			
		// For example, with 4 updates the result is 25 at index 0 and 100 at index 3. The zero
		// check avoids dividing by zero.
		return (getNumUpdates() == 0 ? 0 : (getCurrentUpdate()+1)*100/getNumUpdates());
	}
	

	public RemoteData getRemoteData() {
		return remoteData;
	}
	
	public IRemoteDataService getRemoteDataService() {
		return remoteDataService;
	}
	
	/**
	 * The status of the update task, e.g. "Getting update x of y..." the details
	 * of which will be available via other methods calls such as getProgressPercentage(), 
	 * getCurrentUpdate(), etc.
	 * 
	 * @return The status of the update task.
	 */
	public String getStatus() {
		return status;
	}
	
	public Vector getUpdateEventListeners() {
		return updateEventListeners;
	}
	
	public IUpdateService getUpdateService() {
		return updateService;
	}
	
	public boolean isUpdateRunning(){
		return updateRunning;
	}
	
	public boolean isUpdateStopped() {
		return !isUpdateRunning();
	}

	/**
	 * The event details are ignored. Listeners get the current status and percentage again, so
	 * they see activity during a download.
	 */
	public void onRemoteDataEvent(int eventType, int size, int total,
			boolean success) {
		fireUpdateEvent();
	}
	
	/**
	 * The lock is static, so runs on different instances also wait for each other.
	 */
	private static final Object lock = new Object();
	
	public void run() {
		synchronized(lock) {
			try {
				setUpdateRunning(true);
				String metricData = MetricCollector.getInstance().getMetrics();
				String metricReportUrl = getApplicationCore().getAppConfigData().getMetricReportURL();
				
				// With no report URL the events are discarded. With a URL they are cleared only
				// when the send succeeds, so they are kept for the next run if it fails.
				if (StringUtils.isNotBlank(metricReportUrl)) {
					String appID = getApplicationCore().getAppConfigData().getAppID();
					String deviceId = getApplicationCore().getDeviceId();
					String deviceType = getApplicationCore().getDeviceType();
					Hashtable metricDataDict = new Hashtable();

					metricDataDict.put("appId", appID);
					metricDataDict.put("metrics", metricData);
					metricDataDict.put("base", Long.toString(MetricCollector.getInstance().getStartTime()));

					if (StringUtils.isNotBlank(deviceId) && StringUtils.isNotBlank(deviceType)) {
						// The device id and type are hashed with a fixed suffix, and the result is
						// prefixed with the type, so the raw id is not sent.
						String devId = deviceId + deviceType + "NaCl";
						MD5 md5 = new MD5(devId);
						devId = md5.asHex();
						devId = deviceType + "-" + devId;
						metricDataDict.put("devId", devId);
					}
					
					if (getRemoteDataService().sendData(metricDataDict, metricReportUrl)) {
						MetricCollector.getInstance().resetEvents();
					}
				} else {
					MetricCollector.getInstance().resetEvents();
				}
				// This task is registered before the list is fetched, so download progress is
				// passed on to the update listeners.
				getRemoteData().addRemoteDataEventListener(this);
				
				setStatus("Searching for updates...");
				getRemoteDataService().fetchRemoteData(getRemoteData(), mainUrl);
			
				if (getRemoteData().isSuccess()) {
					// The response bytes are parsed into the list of UpdateData entries that
					// getListedUpdates processes.
					UpdateDataSourceParser parser = new UpdateDataSourceParser(new ByteArrayInputStream(getRemoteData().getData()));
					getListedUpdates(parser.getUpdateList());
				} else {
					setStatus("Can't connect to server to download updates. Please try again later.");
				}
			} finally {
				getUpdateService().saveUpdateLog();
				setUpdateRunning(false);
			}
		}
	}

	public void setApplicationCore(IApplicationCore core) {
		applicationCore = core;
	}	
	
	public void setCurrentUpdate(int currentUpdate) {
		this.currentUpdate = currentUpdate;
		fireUpdateEvent();
	}
	
	public void setFileSystemService(IFileSystemService fileSystemService) {
		this.fileSystemService = fileSystemService;
	}
	
	public void setMainUrl(String mainUrl) {
		this.mainUrl = mainUrl;
	}
	
	public void setNumUpdates(int numUpdates) {
		this.numUpdates = numUpdates;
		fireUpdateEvent();
	}
	
	/**
	 * Replaces the list that verifyUpdates counts against numUpdates.
	 */
	public void setPendingUpdates(Vector pendingUpdates) {
		this.pendingUpdates = pendingUpdates;
	}
	
	public void setRemoteDataService(IRemoteDataService service) {
		remoteDataService = service;
	}
	
	
	/**
	 * Every status change is broadcast at once through fireUpdateEvent.
	 */
	public void setStatus(String status) {
		this.status = status;
		fireUpdateEvent();
	}
	
	public void setUpdateRunning(boolean running){
		updateRunning = running;
	}

	public void setUpdateService(IUpdateService updateService) {
		this.updateService = updateService;
	}

}
