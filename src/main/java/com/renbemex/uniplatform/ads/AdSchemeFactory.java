/*
 * Holds one process-wide ad scheme, built lazily from the configured scheme name and ad set, and
 * passes state loading and saving on to it. initialize must run before getCurrentScheme, because
 * the config and file system service that getCurrentScheme reads are set only there.
 */
package com.renbemex.uniplatform.ads;

import com.renbemex.uniplatform.config.AppConfigData;
import com.renbemex.uniplatform.services.IFileSystemService;
import com.renbemex.uniplatform.utils.PropertyStorage;

public class AdSchemeFactory {
	private static AdSchemeFactory instance = new AdSchemeFactory();
	private IAdScheme scheme;
	private AppConfigData appConfigData;
	private IFileSystemService fileSystemService;

	private AdSchemeFactory(){}
	
	public static AdSchemeFactory getInstance(){
		return instance;
	}
	
	public static void initialize(AppConfigData appConfigData, IFileSystemService fileSystemService){
		// Clearing the cached scheme makes the next getCurrentScheme rebuild it from the new
		// config.
		AdSchemeFactory.instance.scheme = null;
		AdSchemeFactory.instance.appConfigData = appConfigData;
		AdSchemeFactory.instance.fileSystemService = fileSystemService;
		PropertyStorage.setFileSystemService(fileSystemService);
	}
	
	public IAdScheme getCurrentScheme(){
		if (scheme == null){
			String adScheme = this.appConfigData.getAdScheme();
			if(adScheme != null){
				String adSetName = this.appConfigData.getAdSet();
				if(adSetName != null){
					AdSet as = new AdSetParser(this.fileSystemService).parseAdSet(adSetName);
					// Only "SEQ", in any letter case, yields a scheme; any other name leaves
					// scheme null, so the ad set is parsed again on every later call.
					if(adScheme.equalsIgnoreCase("SEQ")){
						scheme = new SequenceScheme();
					}
				
					// unknown scheme names leave no scheme
					if (scheme != null){
						((BaseAdScheme)scheme).setAdSet(as);
						((BaseAdScheme)scheme).loadState();
					}
				}
			}
		}
		return this.scheme;
	}
	
	public void loadState(){
		// A scheme built by this call has already loaded its state inside getCurrentScheme, so it
		// loads a second time here.
		this.getCurrentScheme();
		if (scheme != null){
			((BaseAdScheme)this.scheme).loadState();
		}
	}
	
	public void saveState(){
		this.getCurrentScheme();		
		if (scheme != null){
			((BaseAdScheme)this.scheme).saveState();
		}

	}

}
