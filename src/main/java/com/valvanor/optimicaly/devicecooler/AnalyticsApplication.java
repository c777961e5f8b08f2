/*
 * Application object that keeps itself in a static field for getInstance and sets up analytics
 * trackers at startup; trackScreen sends a screen-view hit through the APP tracker and then
 * dispatches queued hits at once.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {
	public static final String TAG = AnalyticsApplication.class.getSimpleName();
	private static AnalyticsApplication instance;

	public static synchronized AnalyticsApplication getInstance() {
		// Null until onCreate has run.
		return instance;
	}

	public void trackScreen(String screenName) {
		Tracker t = getTracker();
		t.setScreenName(screenName);
		t.send(new HitBuilders.ScreenViewBuilder().build());
		GoogleAnalytics.getInstance(this).dispatchLocalHits();
		
	}

	public synchronized Tracker getTracker() {
		
		return AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Application#onCreate()
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		  instance = this;
		    // Trackers are set up before any activity exists, because trackScreen from an
		    // activity's onResume reaches them through getInstance.
		    AnalyticsTrackers.initialize(this);
		    AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP);
	}

}
