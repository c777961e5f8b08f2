/*
 * Checks the screen that lists the scan's results: each row's label, size and tick, tapping to
 * toggle, the temperature counter, the cool-down button, and the ways back to the main screen.
 * Before each test scanned() writes three apps into the static Scanner.scanResults and only then
 * builds SecondScreen, which reads them as it starts. The tests read that same shared list back to
 * see what the screen changed in it.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecondScreenTest extends PhoneHost {
    SecondScreen screen;
    ListView list;

    /**
     * What a scan leaves: three apps, the first and last ticked.
     */
    @Before
    public void scanned() {
        ArrayList<AppInfo> items = new ArrayList<AppInfo>();
        for (int i = 0; i < 3; i++) {
            AppInfo info = new AppInfo();
            info.setPackageName("com.example.app" + i);
            info.setLabel("App " + i);
            // Sizes are 2048, 4096 and 6144 KB, so app 1 shows as "4 MB".
            info.setMemoryUsage(2048 * (i + 1));
            // Ticks apps 0 and 2, leaving app 1 unticked.
            info.setSelected(i != 1);
            items.add(info);
        }
        Scanner.scanResults = new DeviceState();
        Scanner.scanResults.setItems(items);
        screen = Robolectric.buildActivity(SecondScreen.class).setup().get();
        list = (ListView) screen.findViewById(R.id.listView);
    }

    @Test
    public void rowsShowNameSizeAndTickAndTapToggles() throws Exception {
        View row = list.getChildAt(1);
        assertEquals("App 1", ((TextView) row.findViewById(R.id.app_title)).getText().toString());
        assertEquals("4 MB", ((TextView) row.findViewById(R.id.app_size)).getText().toString());
        CheckBox box = (CheckBox) row.findViewById(R.id.check_box);
        assertFalse(box.isChecked());

        // A tap flips both the checkbox and the selected flag of the matching item in scanResults;
        // the second tap flips them back.
        list.performItemClick(row, 1, 0);
        assertTrue(box.isChecked());
        assertTrue(Scanner.scanResults.items.get(1).isSelected());
        list.performItemClick(row, 1, 0);
        assertFalse(box.isChecked());
        assertFalse(Scanner.scanResults.items.get(1).isSelected());

        TextView temperature = (TextView) screen.findViewById(R.id.seekArcProgress);
        // The battery broadcast gives 315 tenths, 31.5 °C, and the screen settles on "31", the
        // fraction dropped.
        awaitText(temperature, "31");
        assertEquals("31", temperature.getText().toString());
        // Having shown the reading, the counter stops: nothing more reaches the screen.
        runTimers(100);
        // Sleeps without idling the looper, so work posted by a timer still running would remain
        // queued and isIdle would be false.
        Thread.sleep(300);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals("°C", ((TextView) screen.findViewById(R.id.seekArcProgressSign)).getText().toString());
    }

    @Test
    public void coolDownStopsTheTickedApps() {
        screen.findViewById(R.id.button).performClick();

        List<AppInfo> left = Scanner.scanResults.items;
        // Both ticked apps are removed, leaving only the unticked app1.
        assertEquals(1, left.size());
        assertEquals("com.example.app1", left.get(0).getPackageName());
        // Stopped from the end of the list, so the first app is the last one stopped.
        ActivityManager activityManager = (ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example.app0", shadowOf(activityManager).getBackgroundPackage());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WaterDropAnimation.class.getName(), next.getComponent().getClassName());
        // 3 is the number of apps listed before the cool-down, not the two that were stopped.
        assertEquals(3, next.getIntExtra("totalApps", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void notNowAndBackGoToTheMainScreen() {
        screen.findViewById(R.id.button_notNow).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A second screen checks back on its own, since the first has already started
        // MainActivity.
        SecondScreen again = Robolectric.buildActivity(SecondScreen.class).setup().get();
        again.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
