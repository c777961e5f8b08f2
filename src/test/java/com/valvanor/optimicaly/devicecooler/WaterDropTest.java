/*
 * Builds WaterDropAnimation with totalApps 4 and follows its timeline: early on the fan sound
 * plays and ten particles sit near the image centre; by 3200 ms the snow layout shows, the ripple
 * runs and the image is turned; by 5700 ms the image is back at zero rotation, the particle view
 * is detached and ForthScreen starts with totalApps 4. Pressing back stops the sound, clears
 * mediaPlayer and finishes the screen.
 */
package com.valvanor.optimicaly.devicecooler;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.renrenix.particles.Particle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WaterDropTest extends AnimatedPhoneHost {

    static WaterDropAnimation start() {
        Intent intent = new Intent().putExtra("totalApps", 4);
        return Robolectric.buildActivity(WaterDropAnimation.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void dropEndsInRippleFlipAndResultScreen() throws Exception {
        WaterDropAnimation screen = start();
        ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
        play(100);
        assertTrue(screen.mediaPlayer.isPlaying());
        // The particle view is taken as the last child added to the content frame.
        View particleView = content.getChildAt(content.getChildCount() - 1);
        // field reads the view's private particle list by reflection.
        List<Particle> particles = (List<Particle>) field(particleView, "particles");
        assertEquals(10, particles.size());

        // The particles burst from the image's centre, (160, 235), and have had at most 0.1 s to move.
        assertEquals(160f, particles.get(0).x + 6, 12f);
        // Each coordinate plus 6 must lie within 12 of the centre, so x may run from 142 to 166
        // and y from 217 to 241.
        assertEquals(235f, particles.get(0).y + 6, 12f);

        play(3100);
        assertEquals(View.VISIBLE, screen.snowLayout.getVisibility());
        assertTrue(screen.rippleView.isRippleAnimationRunning());
        assertTrue(screen.scanImage.getRotationY() > 0);

        play(2500);
        // Within 0.1 degree of zero, the flip has turned back.
        assertEquals(0f, screen.scanImage.getRotationY(), 0.1f);
        assertFalse(particleView.isAttachedToWindow());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ForthScreen.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("totalApps", 0));
    }

    @Test
    public void backStopsTheFanSound() {
        WaterDropAnimation screen = start();
        play(100);
        assertTrue(screen.mediaPlayer.isPlaying());
        screen.onBackPressed();
        // Back clears mediaPlayer as well as stopping it.
        assertNull(screen.mediaPlayer);
        assertTrue(screen.isFinishing());
    }
}
