/*
 * Checks which ad scheme the config chooses: a sequence that walks the ad set in order and wraps,
 * records each view in MetricCollector, and saves and restores its place, while an unknown scheme
 * name gives no scheme. Each test writes a three-ad set to memory and initializes the process-wide
 * factory over it.
 */
package com.renbemex.uniplatform.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renbemex.uniplatform.MemoryFileSystemService;
import com.renbemex.uniplatform.MetricCollector;
import com.renbemex.uniplatform.config.AppConfigData;

import org.junit.Test;

public class AdSchemeFactoryTest {
	private MemoryFileSystemService fs = new MemoryFileSystemService();
	private AppConfigData config = new AppConfigData();

	private AdSchemeFactory initialize(String scheme) {
		fs.saveFileImmediate("ads.xml", "<adset><ad id=\"a1\"/><ad id=\"a2\"/><ad id=\"a3\"/></adset>".getBytes());
		config.setAdScheme(scheme);
		config.setAdSet("ads.xml");
		AdSchemeFactory.initialize(config, fs);
		return AdSchemeFactory.getInstance();
	}

	private String next(AdSchemeFactory factory) {
		return factory.getCurrentScheme().getCurrentAd().getId();
	}

	@Test
	public void sequenceWrapsRecordsViewsAndKeepsItsPlace() {
		MetricCollector.getInstance().resetEvents();
		AdSchemeFactory factory = initialize("seq");
		// Four calls on three ads show the wrap: a1, a2, a3, then a1 again.
		assertEquals("a1 a2 a3 a1", next(factory) + " " + next(factory) + " " + next(factory) + " " + next(factory));
		assertTrue(MetricCollector.getInstance().getMetrics().indexOf("adView:a3:") >= 0);
		factory.saveState();

		// The upper-case name is expected to choose the same scheme.
		factory = initialize("SEQ");
		factory.loadState();
		// Four views left the place after the first ad, so the restored sequence gives a2.
		assertEquals("a2", next(factory));
		factory.getCurrentScheme().reset();
		assertEquals("a1", next(factory));
	}

	@Test
	public void savedPlaceBeyondAShrunkSetRestarts() {
		AdSchemeFactory factory = initialize("SEQ");
		next(factory);
		next(factory);
		factory.saveState();
		fs.saveFileImmediate("ads.xml", "<adset><ad id=\"a1\"/><ad id=\"a2\"/></adset>".getBytes());
		AdSchemeFactory.initialize(config, fs);
		// Two views saved a place at the third slot; with only two ads that place is out of range,
		// and the sequence is expected to restart at a1.
		assertEquals("a1", next(factory));
	}

	@Test
	public void unknownSchemeGivesNoScheme() {
		assertNull(initialize("RANDOM").getCurrentScheme());
	}
}
