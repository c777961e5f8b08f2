package com.valvanor.optimicaly.devicecooler;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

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
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = DeviceUtils.readTotalMemory() * 1024 * 1024 * 2 / 5;
        ActivityManager activityManager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setMemoryInfo(memory);
    }

    @After
    public void endProcess() throws Exception {
        Field instance = AnalyticsTrackers.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
