// Stand-in for Google Analytics' GoogleAnalytics (nothing is sent from here): one per process; it
// makes trackers and, on dispatchLocalHits, writes their kept hits to the log instead of sending them.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {
    public static final String TAG = "GAv4";
    private static GoogleAnalytics instance;
    private final List<Tracker> trackers = new ArrayList<Tracker>();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * The configuration resource is not read: a stand-in tracker has nothing to configure.
     */
    public synchronized Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker();
        trackers.add(tracker);
        return tracker;
    }

    public synchronized void dispatchLocalHits() {
        for (Tracker tracker : trackers) {
            for (Map<String, String> hit : tracker.hits) {
                Log.i(TAG, "hit " + hit);
            }
            tracker.hits.clear();
        }
    }
}
