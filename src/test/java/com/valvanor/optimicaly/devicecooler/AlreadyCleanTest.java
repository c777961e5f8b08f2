/*
 * Robolectric tests for the AlreadyClean screen, using the clock control and panel checks from
 * AnimatedPhoneHost. They cover the running ripple, the panels shown one after another and their
 * Help links, the battery graph filled as the clock moves, the Fahrenheit setting, the exit dialog
 * on back, and the menu entry that opens Setting.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.TextView;

import com.jjoe64.graphview.series.DataPoint;
import com.skyfishjy.library.RippleBackground;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlreadyCleanTest extends AnimatedPhoneHost {

    /**
     * Each test builds its own fully set up screen, so the preferences set before this call are
     * the ones the screen reads.
     */
    static AlreadyClean start() {
        return Robolectric.buildActivity(AlreadyClean.class).setup().get();
    }

    @Test
    public void rippleAndPanelsInTurnThatOpenHelp() {
        AlreadyClean screen = start();
        assertTrue(((RippleBackground) screen.findViewById(R.id.just)).isRippleAnimationRunning());
        assertRevealedInTurn(screen, R.id.containerAds, R.id.containerOverheating, R.id.containerCooler, R.id.containerfire);
        assertHelpPanelsOpenTheirTopics(screen);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void graphTakesTheBatteryReadingEachSecond() throws Exception {
        AlreadyClean screen = start();
        // With the clock paused by AnimatedPhoneHost, nothing is read until play moves it; three
        // seconds and a half give three graph points.
        play(3500);
        List<DataPoint> points = points(field(screen, "series"));
        assertEquals(3, points.size());
        assertTrue(points.get(2).getY() > 31.5 && points.get(2).getY() < 32.5);
        // The temperature text shows the newest point with two decimals.
        assertEquals(String.format("%.2f", points.get(2).getY()), ((TextView) screen.findViewById(R.id.temp)).getText().toString());
        // The section label is expected to hold a clock time such as 9:05:30.
        assertTrue(screen.sectionLabel.getText().toString().matches("\\d{1,2}:\\d\\d:\\d\\d"));
        assertEquals("31.5°C", screen.labelFormatter.formatLabel(31.5, false));
    }

    @Test
    public void fahrenheitTurnsTheWindowAndLabels() {
        // The unit is stored before the screen starts, because it is read when the screen is
        // created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("TempUnit", "F").commit();
        AlreadyClean screen = start();
        // 85.7 is 88.7 °F less 3, the same margin as below 31.5 °C on the Celsius graph.
        assertEquals(85.7, screen.graph.getViewport().getMinY(false), 1e-4);
        assertEquals("88.7°F", screen.labelFormatter.formatLabel(88.7, false));
    }

    @Test
    public void backAsksBeforeLeaving() {
        AlreadyClean screen = start();
        screen.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog, and the screen stays open.
        press(exit, screen.getString(R.string.cancel));
        assertFalse(exit.isShowing());
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        // A fresh dialog opens on the second back press, and OK finishes the screen.
        press(ShadowDialog.getLatestDialog(), screen.getString(R.string.ok));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void menuOpensSettings() {
        AlreadyClean screen = start();
        Menu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        screen.onOptionsItemSelected(menu.getItem(0));
        assertEquals(Setting.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
