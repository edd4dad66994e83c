/*
 * Cycles through the ad set in order and stores the next position in a property file, so the
 * rotation can pick up where it stopped.
 */
package com.renbemex.uniplatform.ads;

import com.renbemex.uniplatform.utils.PropertyStorage;

public class SequenceScheme extends BaseAdScheme {
	private static final String STORAGEFILE = "DataSources/SeqScheme.dat";
	private static final String ADIDX = "nextAdIdx";
	private int nextAdIdx;
		
	public SequenceScheme(){
		nextAdIdx = 0;
	}
	
	@Override
	public Ad doGetCurrentAd() {
		// Needs a set, non-empty adSet; with 3 ads, successive calls return indexes 0, 1, 2, 0,
		// wrapping once the increment reaches the count.
		Ad a = (Ad)adSet.getAds().elementAt(nextAdIdx);
		this.nextAdIdx++;
		if (this.nextAdIdx >= this.adSet.getAdCount()){
			this.nextAdIdx = 0;
		}
		return a;
	}

	@Override
	public void doReset() {
		this.nextAdIdx = 0;
	}

	@Override
	void loadState() {
		PropertyStorage p = new PropertyStorage(STORAGEFILE);
		p.deserialize();
		String nextAdIdxStr = p.getValue(ADIDX);
		try {
			// A missing or non-numeric value makes parseInt throw, which restarts the sequence at
			// 0, as does a place beyond the current ad set.
			this.nextAdIdx = Integer.parseInt(nextAdIdxStr);
			if (this.nextAdIdx >= this.adSet.getAdCount()){
				this.nextAdIdx = 0;
			}
		} catch(Exception e){
			this.nextAdIdx = 0;
		}
	}

	@Override
	void saveState() {
		// Unlike loadState, no deserialize happens before setValue, so only the index value is set
		// on this storage object.
		PropertyStorage p = new PropertyStorage(STORAGEFILE);
		p.setValue(ADIDX, Integer.toString(nextAdIdx));
		p.serialize();
	}
}
