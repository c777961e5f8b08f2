/*
 * Opens the Setting screen and drives its list rows by position: 0 sends feedback mail, 1 shows an
 * about dialog, 2 opens the store page, 3 shares through a chooser, 4 and 5 hold the sound and
 * temperature-unit checkboxes. tap clicks a row and returns the next intent the screen started.
 * The checkbox test reads the default SharedPreferences to see what each box wrote.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 640dp height lets the list lay out all six rows, as getChildAt only reaches rows that are on
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")
public class SettingTest extends PhoneHost {
    Setting setting;
    ListView rows;

    @Before
    public void open() {
        setting = Robolectric.buildActivity(Setting.class).setup().get();
        rows = (ListView) setting.findViewById(R.id.settingList);
    }

    Intent tap(int row) {
        // Position and child index agree because the list has not scrolled.
        rows.performItemClick(rows.getChildAt(row), row, 0);
        return shadowOf(setting).getNextStartedActivity();
    }

    @Test
    public void rowsSendFeedbackOpenTheStoreAndShare() {
        Intent mail = tap(0);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        // The subject carries the device model and OS release as Robolectric reports them.
        assertEquals("Feedback - Version 1.0[" + Build.MODEL + "-" + Build.VERSION.RELEASE + "]", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent store = tap(2);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is addressed by the app's own package id.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.valvanor.optimicaly.devicecooler"), store.getData());

        Intent share = tap(3);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", shared.getType());
        // Only the package id part of the shared text is checked.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.valvanor.optimicaly.devicecooler"));

        setting.onBackPressed();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void aboutShowsADialogThatOkCloses() {
        tap(1);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        press(about, setting.getString(R.string.ok));
        assertFalse(about.isShowing());
    }

    @Test
    public void checkBoxesWriteSoundAndTemperatureUnit() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(setting);
        // The first click turns Sound from its default true to false; the unit box toggles C to F
        // and back, leaving Sound as it was set.
        rows.getChildAt(4).findViewById(R.id.checkbox_unchecked_enabled).performClick();
        assertFalse(prefs.getBoolean("Sound", true));
        rows.getChildAt(5).findViewById(R.id.checkbox_unchecked_enabled).performClick();
        assertEquals("F", prefs.getString("TempUnit", "C"));
        rows.getChildAt(5).findViewById(R.id.checkbox_unchecked_enabled).performClick();
        assertEquals("C", prefs.getString("TempUnit", "C"));
        assertFalse(prefs.getBoolean("Sound", true));
    }
}
