/*
 * Holds the analytics trackers for the whole process, built from the application context, and
 * creates a target's Tracker on first request only, caching it in a map so later requests return
 * the same object.
 */
package com.valvanor.optimicaly.devicecooler;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton. Call initialize exactly once before getInstance: a second call throws, and so does
 * getInstance before the first.
 */
public final class AnalyticsTrackers
{
	private static AnalyticsTrackers instance;

	private final Context appContext;
	private final Map trackers = new HashMap();

	public static synchronized AnalyticsTrackers getInstance()
	{
		if(instance == null)
			throw new IllegalStateException("Call initialize() before getInstance()");

		return instance;
	}

	public static synchronized void initialize( Context context )
	{
		if(instance != null)
			throw new IllegalStateException("Extra call to initialize analytics trackers");

		instance = new AnalyticsTrackers(context);
	}

	private AnalyticsTrackers( Context context )
	{
		// Stores the application context rather than the one passed in, so the long-lived
		// singleton holds no reference to a caller's activity.
		appContext = context.getApplicationContext();
	}

	/**
	 * Synchronized so two threads asking at once cannot build two trackers for one target.
	 */
	public synchronized Tracker getTracker( TrackerTarget target )
	{
		if(!trackers.containsKey(target))
		{
			Tracker tracker;
			// APP is the only enum value; the default branch throws for any target that has no
			// case here.
			switch (target)
			{
			case APP:
				tracker = GoogleAnalytics.getInstance(appContext).newTracker(R.xml.app_tracker);
				trackers.put(target, tracker);
				break;
			default:
				throw new IllegalArgumentException("Unhandled analytics target " + target);
			}
		}

		return (Tracker) trackers.get(target);
	}
}
