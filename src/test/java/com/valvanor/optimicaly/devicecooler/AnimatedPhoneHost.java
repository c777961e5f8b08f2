package com.valvanor.optimicaly.devicecooler;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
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
    public static void play(int ms) {
        for (int played = 0; played < ms; played += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Each panel shows as the one before it has slid in, 0.4 s apart, after the screen's header.
     */
    static void assertRevealedInTurn(Activity screen, int... panels) {
        play(600);
        for (int i = 0; i < panels.length; i++) {
            assertEquals(View.VISIBLE, screen.findViewById(panels[i]).getVisibility());
            if (i + 1 < panels.length) {
                assertEquals(View.GONE, screen.findViewById(panels[i + 1]).getVisibility());
            }
            play(400);
        }
    }

    /**
     * The cooler, overheating and fire panels open Help on topics 1, 2 and 3.
     */
    static void assertHelpPanelsOpenTheirTopics(Activity screen) {
        int[][] panels = {{R.id.containerCooler, 1}, {R.id.containerOverheating, 2}, {R.id.containerfire, 3}};
        for (int[] panel : panels) {
            screen.findViewById(panel[0]).performClick();
            Intent help = shadowOf(screen).getNextStartedActivity();
            assertEquals(Help.class.getName(), help.getComponent().getClassName());
            assertEquals(panel[1], help.getIntExtra("value", 0));
        }
    }
}
