/*
 * Robolectric tests for MainActivity. They work out used and free memory as whole percentages in
 * the same way the arcs should, then wait for the counters to reach those values. They also check
 * the battery graph's window, points and labels in Celsius and Fahrenheit, and the menu item that
 * opens Setting.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.valvanor.optimicaly.devicecooler.dialogs.SeekArc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends PhoneHost {

    @Test
    public void arcsCountUpToUsedAndFreeMemory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first line of /proc/meminfo is MemTotal in kB; the second field divided by 1024
        // gives MB.
        long totalMb = Long.parseLong(Files.readAllLines(Paths.get("/proc/meminfo")).get(0).split("\\s+")[1]) / 1024;
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        long freeMb = memory.availMem / (1024 * 1024);
        // Integer division truncates: 8000 MB total and 2000 MB free give 75 used and 25 free, and
        // the two can add up to 99.
        int used = (int) ((totalMb - freeMb) * 100 / totalMb);
        int free = (int) (freeMb * 100 / totalMb);

        // The arcs count up over time, so the test waits for each text to reach its end value
        // before checking the arcs.
        awaitText(main.progressText, "" + used);
        awaitText(main.progressText1, "" + free);
        assertEquals(used, main.seekArc.getProgress());
        assertEquals("" + used, main.progressText.getText().toString());
        assertEquals(free, main.seekArc1.getProgress());
        assertEquals("" + free, main.progressText1.getText().toString());

        // A click starts the free arc counting again from below; after 30 timer runs it is still
        // short of free, and it then climbs back.
        main.seekArc1.performClick();
        runTimers(30);
        assertTrue(main.seekArc1.getProgress() < free);
        awaitText(main.progressText1, "" + free);
        assertEquals(free, main.seekArc1.getProgress());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void graphTakesTheBatteryReadingEachSecond() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GraphView graph = (GraphView) main.findViewById(R.id.graph);
        // The window runs 3 degrees either side of 31.5 °C.
        assertEquals(28.5, graph.getViewport().getMinY(false), 1e-4);
        assertEquals(34.5, graph.getViewport().getMaxY(false), 1e-4);

        // 7.5 seconds of main looper time give five readings, with x values 2 to 6.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500));
        List<DataPoint> points = points(field(main, "series"));
        assertEquals(5, points.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(i + 2, points.get(i).getX(), 0);
            assertTrue(points.get(i).getY() > 31.5 && points.get(i).getY() < 32.5);
        }
        // The window follows the line to its newest point.
        assertEquals(6, graph.getViewport().getMaxX(false), 0);
        assertEquals(String.format("%.2f", points.get(4).getY()), ((TextView) main.findViewById(R.id.temp)).getText().toString());
        assertTrue(main.sectionLabel.getText().toString().matches("\\d{1,2}:\\d\\d:\\d\\d"));
        assertEquals("31.5°C", main.yLabelFormatter.formatLabel(31.5, false));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void fahrenheitTurnsReadingsAndLabels() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("TempUnit", "F").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GraphView graph = (GraphView) main.findViewById(R.id.graph);
        // 31.5 °C is 88.7 °F.
        assertEquals(91.7, graph.getViewport().getMaxY(false), 1e-4);
        // One second gives the first reading, which is expected in Fahrenheit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        double reading = points(field(main, "series")).get(0).getY();
        assertTrue(reading > 88.7 && reading < 89.7);
        assertEquals("88.7°F", main.yLabelFormatter.formatLabel(88.7, false));
    }

    @Test
    public void menuOpensSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.getItem(0));
        assertEquals(Setting.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
