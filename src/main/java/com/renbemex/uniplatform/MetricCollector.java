package com.renbemex.uniplatform;

import java.util.Vector;

/**
 * Process-wide singleton that collects events until they are reported. Each event holds its
 * time in milliseconds from getStartTime().
 */
public class MetricCollector {
	private static MetricCollector instance = new MetricCollector();
	private Vector events;
	private long startTime;

	private MetricCollector() {
		resetEvents();
	}

	public static MetricCollector getInstance() {
		return instance;
	}

	public synchronized void recordAdView(String id) {
		events.addElement("adView:" + id + ":" + (System.currentTimeMillis() - startTime));
	}

	/**
	 * @return the events since the last reset, each followed by ';'
	 */
	public synchronized String getMetrics() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < events.size(); i++) {
			sb.append(events.elementAt(i)).append(';');
		}
		return sb.toString();
	}

	public synchronized long getStartTime() {
		return startTime;
	}

	public synchronized void resetEvents() {
		events = new Vector();
		startTime = System.currentTimeMillis();
	}
}
