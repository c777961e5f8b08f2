/*
 * Checks analytics: resuming each of five screens logs exactly one screenview hit under the "GAv4"
 * tag carrying that screen's name in "&cd". It also checks that trackers are set up once by the
 * application, that a second initialize throws, that the app tracker is the same object from both
 * access paths, and that after endProcess clears the singleton getInstance throws.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest extends PhoneHost {

    @Test
    public void resumingAScreenRecordsOneScreenViewWithItsName() {
        // Set so every screen built below has scan results to read.
        Scanner.scanResults = new DeviceState();
        Object[][] screens = {
                {Scanner.class, "Scanner Screen of Example Labs"},
                {SecondScreen.class, "Second Screen of Demo Studio"},
                {ThirdScreen.class, "Third Screen of Example Labs"},
                {ForthScreen.class, "Forth Screen of Sample Studio"},
                {Setting.class, "Setting Screen of Sample Works"}};
        for (Object[] screen : screens) {
            // Cleared per screen so the count covers only that screen's hits.
            ShadowLog.clear();
            // The same intent, with totalApps 1, is handed to every screen.
            Robolectric.buildActivity((Class<? extends Activity>) screen[0], new Intent().putExtra("totalApps", 1)).setup();
            List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("GAv4");
            assertEquals(1, hits.size());
            assertTrue(hits.get(0).msg.contains("&cd=" + screen[1]));
            assertTrue(hits.get(0).msg.contains("&t=screenview"));
        }
    }

    @Test
    public void trackersAreSetUpOnceAndTheAppTrackerIsReused() throws Exception {
        // The application has already initialized the trackers, so a second call throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> AnalyticsTrackers.initialize(RuntimeEnvironment.getApplication()));
        Tracker tracker = AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP);
        assertSame(tracker, AnalyticsApplication.getInstance().getTracker());
        // endProcess nulls the singleton, after which getInstance throws instead of making a new
        // one.
        endProcess();
        assertThrows(IllegalStateException.class, AnalyticsTrackers::getInstance);
    }
}
