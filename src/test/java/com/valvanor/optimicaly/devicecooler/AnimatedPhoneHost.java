package com.valvanor.optimicaly.devicecooler;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * For screens that animate: as on a phone, views are laid out and drawn before their animations
 * start, and the animations advance only as the test moves the clock.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AnimatedPhoneHost extends PhoneHost {

    @Before
    public void drawLikeAPhone() {
        ShadowView.setUseRealDrawTraversals(true);
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void drawLikeTheHost() {
        ShadowView.setUseRealDrawTraversals(false);
    }

    /**
     * Moves the clock on by ms, a frame at a time.
     */
    static void play(int ms) {
        for (int played = 0; played < ms; played += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
