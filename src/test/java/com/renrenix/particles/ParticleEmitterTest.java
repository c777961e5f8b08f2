/*
 * Robolectric tests for ParticleEmitter. Each test bursts particles from an anchor view laid out
 * by hand, then either calls update with a particle age in milliseconds or lets the paused clock
 * run. They check position, rotation, scale and alpha against the initializers and modifiers, how
 * many particles are active or pooled, and that a burst adds one view to the content and removes
 * it when done. Private lists are read through field from PhoneHost.
 */
package com.renrenix.particles;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renrenix.particles.modifiers.ScaleChangeModifier;
import com.valvanor.optimicaly.devicecooler.AnimatedPhoneHost;
import com.valvanor.optimicaly.devicecooler.PhoneHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ParticleEmitterTest extends PhoneHost {
    Activity activity;
    ViewGroup content;
    View anchor;

    BitmapDrawable bitmap() {
        return new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
    }

    @Before
    public void anchorAt40And60() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = (ViewGroup) activity.findViewById(android.R.id.content);
        anchor = new View(activity);
        content.addView(anchor, new FrameLayout.LayoutParams(40, 40));
        // Lays the anchor out by hand with bounds 20 to 60 by 40 to 80, so its centre is (40, 60),
        // where the position checks below begin.
        anchor.layout(20, 40, 60, 80);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void burstMovesTurnsGrowsFadesAndFreesItsParticles() throws Exception {
        ParticleEmitter emitter = new ParticleEmitter(content, 3, bitmap(), 1000).addRange(0.1f, 0.1f, -0.2f, -0.2f)
                .addRotation(10, 90).addAcceleration(0, 360).addScale(2f).fadeOut(500)
                .addModifier(new ScaleChangeModifier(0f, 1.5f, 0L, 500L));
        // Asks for 5 particles from an emitter built with 3; the assertions expect all 3 to be
        // active and the pool to be empty.
        emitter.burst(anchor, 5);
        List<Particle> active = (List<Particle>) field(emitter, "activeParticles");
        List<Particle> pool = (List<Particle>) field(emitter, "pool");
        assertEquals(3, active.size());
        assertTrue(pool.isEmpty());
        assertEquals("ParticleView", content.getChildAt(content.getChildCount() - 1).getClass().getSimpleName());

        float density = emitter.dp(1);
        emitter.update(250);
        for (Particle particle : active) {
            // From the anchor's centre, (40, 60), less the 10x10 bitmap's pivot.
            assertEquals(35 + 0.1f * density * 250, particle.x, 0.01f);
            // Vertical speed is scaled by density but acceleration is not: 360 px/s² becomes
            // 0.00036 px/ms², and 0.00036 * 250² adds 22.5.
            assertEquals(55 - 0.2f * density * 250 + 0.00036f * 250 * 250, particle.y, 0.01f);
            // The rotation speed is fixed at 90 degrees per second, so after 0.25 s the angle is
            // 10 + 22.5 = 32.5.
            assertEquals(10 + 90 * 0.25f, (Float) field(particle, "rotation"), 0.01f);
            // The ScaleChangeModifier takes over from addScale(2f): at age 250 it is halfway from
            // 0 to 1.5.
            assertEquals(0.75f, particle.scale, 0.001f);
            assertEquals(255, particle.alpha);
        }
        emitter.update(750);
        assertEquals(1.5f, active.get(0).scale, 0.001f);
        // Matches a linear fade from 255 to 0 between ages 500 and 1000: at 750 it is halfway,
        // 127.5, truncated to 127.
        assertEquals(127, active.get(0).alpha);

        // Just past the 1000 ms life, all three particles leave the active list and go back to the
        // pool.
        emitter.update(1001);
        assertTrue(active.isEmpty());
        assertEquals(3, pool.size());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aNewBurstEndsTheRunningOneAndReusesItsParticles() throws Exception {
        ParticleEmitter emitter = new ParticleEmitter(content, 3, bitmap(), 1000);
        List<Particle> active = (List<Particle>) field(emitter, "activeParticles");
        int children = content.getChildCount();
        // Frames come only as the clock moves, as on a phone.
        ShadowChoreographer.setPaused(true);
        emitter.burst(anchor, 3);
        AnimatedPhoneHost.play(500);

        // A second burst after 500 ms still leaves exactly 3 active particles and adds no second
        // view over the one from the first burst.
        emitter.burst(anchor, 3);
        assertEquals(3, active.size());
        assertEquals(children + 1, content.getChildCount());

        // Once the particles have run out, the emitter's view is removed and the child count is
        // back to where it started.
        AnimatedPhoneHost.play(1500);
        assertEquals(children, content.getChildCount());
        emitter.burst(anchor, 3);
        assertEquals(3, active.size());
    }

    @Test
    public void animationFramesTurnIntoFrameParticles() throws Exception {
        AnimationDrawable frames = new AnimationDrawable();
        BitmapDrawable first = bitmap();
        BitmapDrawable second = bitmap();
        frames.addFrame(first, 100);
        frames.addFrame(second, 100);
        // Given an AnimationDrawable, the emitter sends out FrameParticles.
        ParticleEmitter emitter = new ParticleEmitter(content, 1, frames, 1000);
        emitter.burst(anchor, 1);
        Particle particle = (Particle) ((List<?>) field(emitter, "activeParticles")).get(0);
        assertTrue(particle instanceof FrameParticle);
        // With two 100 ms frames the cycle is 200 ms: 150 % 200 = 150 is past the first frame, so
        // the second frame is shown.
        emitter.update(150);
        assertSame(second.getBitmap(), particle.bitmap);
        // 250 % 200 = 50, still inside the first frame, so the animation has started over.
        emitter.update(250);
        assertSame(first.getBitmap(), particle.bitmap);
    }
}
