/*
 * Runs UpdateTask against in-memory fakes. run() wires a task to a fake core and to an in-memory
 * file system. It also adds a remote service that serves bytes from the server table and records
 * fetched URLs and sent reports, an update service that counts saved logs, and a listener that
 * records "status percentage" strings. It then runs the task on the calling thread and returns its
 * final status. list() publishes the update list XML that the task downloads first. The tests
 * cover downloads, path refusal, failures that commit nothing, an unreachable list and metric
 * reporting.
 */
package com.renbemex.uniplatform.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renbemex.uniplatform.MemoryFileSystemService;
import com.renbemex.uniplatform.MetricCollector;
import com.renbemex.uniplatform.FakeApplicationCore;
import com.renbemex.uniplatform.navigation.PageVariableCollection;
import com.renbemex.uniplatform.services.IRemoteDataService;
import com.renbemex.uniplatform.services.IUpdateService;
import com.renbemex.uniplatform.services.RemoteData;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class UpdateTaskTest {
	private static String LIST_URL = "http://localhost/updates.xml";

	private FakeApplicationCore core = new FakeApplicationCore();
	private MemoryFileSystemService fs = new MemoryFileSystemService();
	private Hashtable server = new Hashtable();
	private Vector fetched = new Vector();
	private Vector sent = new Vector();
	/**
	 * False by default, so metric sends fail until a test sets it.
	 */
	private boolean sendSucceeds;
	private Vector statuses = new Vector();
	private int logsSaved;

	private String run() {
		UpdateTask task = new UpdateTask(LIST_URL);
		task.setApplicationCore(core);
		task.setFileSystemService(fs);
		task.setRemoteDataService(new IRemoteDataService() {
			public void fetchRemoteData(RemoteData remoteData, String url) {
				fetched.addElement(url);
				// A URL missing from the table yields null data and a failed result, and the event
				// reports that same success flag.
				remoteData.setData((byte[]) server.get(url));
				remoteData.setSuccess(server.containsKey(url));
				remoteData.fireRemoteDataEvent(0, 0, 0, remoteData.isSuccess());
			}

			public boolean sendData(Hashtable data, String url) {
				sent.addElement(data);
				return sendSucceeds;
			}
		});
		task.setUpdateService(new IUpdateService() {
			public void saveUpdateLog() {
				logsSaved++;
			}
		});
		task.addUpdateEventListener(new IUpdateEventListener() {
			public void onUpdateEvent(String status, int percentage) {
				statuses.addElement(status + " " + percentage);
			}
		});
		// run() is called directly, so every callback has finished before getStatus is read.
		task.run();
		return task.getStatus();
	}

	private void list(String files) {
		String xml = "<updates>";
		String[] names = files.split(",");
		for (int i = 0; i < names.length; i++) {
			// Each comma-separated name becomes one update element whose url is the name under
			// localhost, so "a,b" gives two elements.
			xml += "<update file=\"" + names[i] + "\" url=\"http://localhost/" + names[i] + "\"/>";
		}
		server.put(LIST_URL, (xml + "</updates>").getBytes());
	}

	@Before
	public void setUp() {
		// Only news.xml is served by default. The list URL exists only after list() is called, and
		// gone.xml is never served.
		server.put("http://localhost/pages/news.xml", "news".getBytes());
	}

	@Test
	public void downloadsTheListedFilesAndMarksPagesNotViewed() {
		PageVariableCollection pages = PageVariableCollection.getInstance();
		pages.setValue("pages/news.xml", "");
		pages.getValue("pages/news.xml").setViewed(true);
		fs.saveFile("pages/old.xml", "old".getBytes());
		list("pages/news.xml,pages/old.xml");

		assertEquals("Finished updating.", run());
		assertEquals("news", new String(fs.getFileBytes("pages/news.xml")));
		assertEquals("old", new String(fs.getFileBytes("pages/old.xml")));
		// A file already present locally is expected to keep its content and not be fetched.
		assertFalse(fetched.contains("http://localhost/pages/old.xml"));
		assertTrue(statuses.contains("Downloading update 2 of 2... 100"));
		// After the update, the page's viewed flag is expected to read false again.
		assertTrue(pages.getValue("pages/news.xml").evaluate("eq", "false", "viewed"));
		assertEquals(1, logsSaved);
	}

	@Test
	public void refusesAPathOutsideTheUpdates() {
		list("../news.xml");
		// The server does serve this URL, so the failure must come from the path check and not
		// from the download.
		server.put("http://localhost/../news.xml", "news".getBytes());
		run();
		assertTrue(statuses.contains("Problem downloading update 1, please try again later. 100"));
		// Both the committed and staged maps stay empty, so the file was neither written nor
		// staged.
		assertTrue(fs.files.isEmpty() && fs.staged.isEmpty());
	}

	@Test
	public void failedDownloadSavesNothing() {
		list("pages/news.xml,pages/gone.xml");
		assertEquals("Some of the updates failed, try again later.", run());
		assertTrue(statuses.contains("Problem downloading update 2, please try again later. 100"));
		// news.xml downloaded but gone.xml did not, and no file is committed at all.
		assertTrue(fs.files.isEmpty());
	}

	@Test
	public void failedSaveIsNotCommitted() {
		// Makes saves fail in the memory file system.
		fs.full = true;
		list("pages/news.xml");
		assertEquals("Some of the updates failed, try again later.", run());
	}

	@Test
	public void unreachableListIsReported() {
		// list() is not called, so the list URL is absent, yet the update log is still saved once.
		assertEquals("Can't connect to server to download updates. Please try again later.", run());
		assertEquals(1, logsSaved);
	}

	@Test
	public void reportsMetricsAndResetsThemOnceSent() {
		core.config.setAppID("app1");
		core.config.setMetricReportURL("http://localhost/metrics");
		// The singleton collector is cleared so the report holds only the ad view recorded next.
		MetricCollector.getInstance().resetEvents();
		MetricCollector.getInstance().recordAdView("a1");
		run();
		Hashtable report = (Hashtable) sent.elementAt(0);
		assertEquals("app1", report.get("appId"));
		assertEquals("phone-22f57237958655fc2d9136630161f5f8", report.get("devId"));
		assertEquals(Long.toString(MetricCollector.getInstance().getStartTime()), report.get("base"));
		assertTrue(((String) report.get("metrics")).startsWith("adView:a1:"));
		// The first send fails because sendSucceeds is false, so the collector keeps exactly the
		// metrics it sent.
		assertEquals(report.get("metrics"), MetricCollector.getInstance().getMetrics());

		// Once a send succeeds, the collected metrics are expected to be emptied.
		sendSucceeds = true;
		run();
		assertEquals("", MetricCollector.getInstance().getMetrics());
	}
}
