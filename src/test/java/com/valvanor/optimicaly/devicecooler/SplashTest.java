/*
 * Builds the Splash screen and checks that it waits before moving on: right after setup nothing is
 * started and "activity_executed" is still false. Within awaitStarted's five seconds it starts
 * MainActivity, sets that flag to true and finishes.
 */
package com.valvanor.optimicaly.devicecooler;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends PhoneHost {

    @Test
    public void splashOpensMainActivityAfterItsWait() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("activity_executed", false));

        Intent next = awaitStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("activity_executed", false));
        assertTrue(splash.isFinishing());
    }
}
