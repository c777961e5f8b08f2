/*
 * Checks ThirdScreen's sequence: fan image with sound, then the "CPU ok" label, a flip to the
 * ok_reverse image, and finally ForthScreen with totalApps passed on. The play calls add up to
 * 100, 3300, 4100 and 5700 milliseconds, and each assertion holds at one of those points. With
 * Sound off the screen makes no player at all.
 */
package com.valvanor.optimicaly.devicecooler;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThirdScreenTest extends AnimatedPhoneHost {

    static ThirdScreen start() {
        // totalApps is 5 so the test can see the same number forwarded to ForthScreen.
        return Robolectric.buildActivity(ThirdScreen.class, new Intent().putExtra("totalApps", 5)).setup().get();
    }

    @Test
    public void fanSpinsWithSoundThenFlipsToTheResult() {
        ThirdScreen screen = start();
        play(100);
        assertTrue(screen.soundPlayer.isPlaying());
        assertEquals(R.drawable.fan, shadowOf(screen.fanImage.getDrawable()).getCreatedFromResId());

        play(3200);
        assertEquals(screen.getString(R.string.cpu_ok_now), screen.startLabel.getText().toString());
        play(800);
        assertEquals(R.drawable.ok_reverse, shadowOf(screen.fanImage.getDrawable()).getCreatedFromResId());
        play(1600);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ForthScreen.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("totalApps", 0));
    }

    @Test
    public void soundOffMakesNoPlayer() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("Sound", false).commit();
        ThirdScreen screen = start();
        play(100);
        // With Sound false soundPlayer stays null rather than holding a silent player.
        assertNull(screen.soundPlayer);
    }
}
