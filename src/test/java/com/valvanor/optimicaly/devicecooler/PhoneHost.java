package com.valvanor.optimicaly.devicecooler;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Gives the host what a phone has: a battery reading of 31.5 °C, playable sounds and 40 % of its
 * memory free. After each
 * test the trackers are forgotten, as they are when a phone's process ends, so that the next
 * test's AnalyticsApplication can set them up again.
 */
public abstract class PhoneHost {
    static final int BATTERY_TENTHS = 315;

    @Before
    public void givePhoneParts() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, BATTERY_TENTHS));
        for (int sound : new int[]{R.raw.scanner_long, R.raw.fan_sound_long}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.valvanor.optimicaly.devicecooler/" + sound),
                    new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = DeviceUtils.readTotalMemory() * 1024 * 1024 * 2 / 5;
        ActivityManager activityManager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setMemoryInfo(memory);
    }

    /**
     * Lets the app's timers run for about ms of real time, handing their updates to the screen.
     */
    static void runTimers(int ms) throws InterruptedException {
        for (int waited = 0; waited < ms; waited += 10) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Lets the app's timers run, up to five seconds, until the view reads text.
     */
    static void awaitText(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !view.getText().toString().equals(text); i++) {
            runTimers(50);
        }
    }

    /**
     * Lets the app run, up to five seconds, until the screen starts another, and gives that intent.
     */
    static Intent awaitStarted(Activity screen) throws InterruptedException {
        for (int i = 0; i < 250 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            runTimers(20);
        }
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Presses the dialog's button that reads text.
     */
    static void press(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<View>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * A field that the screen keeps to itself.
     */
    protected static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * The points of a graph's line, oldest first.
     */
    @SuppressWarnings("unchecked")
    static List<DataPoint> points(Object series) {
        List<DataPoint> points = new ArrayList<DataPoint>();
        Iterator<DataPoint> values = ((LineGraphSeries<DataPoint>) series).getValues(-Double.MAX_VALUE, Double.MAX_VALUE);
        while (values.hasNext()) {
            points.add(values.next());
        }
        return points;
    }

    @After
    public void endProcess() throws Exception {
        Field instance = AnalyticsTrackers.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
