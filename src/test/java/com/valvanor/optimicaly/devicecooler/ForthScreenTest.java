/*
 * Robolectric test for the result screen started with a totalApps count. It checks the count text,
 * the panels revealed in turn and their Help links, that the ads panel opens a VIEW intent for a
 * store page, and that back starts AlreadyClean.
 */
package com.valvanor.optimicaly.devicecooler;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForthScreenTest extends AnimatedPhoneHost {

    @Test
    public void resultCountsAppsRevealsPanelsAndOpensHelpAndStore() {
        // The totalApps extra of 3 appears as "3" in front of the lockandLeave string.
        ForthScreen screen = Robolectric.buildActivity(ForthScreen.class, new Intent().putExtra("totalApps", 3)).setup().get();
        assertEquals("3" + screen.getString(R.string.lockandLeave), ((TextView) screen.findViewById(R.id.killApps)).getText().toString());
        assertRevealedInTurn(screen, R.id.containerAds, R.id.containerOverheating, R.id.containerCooler, R.id.containerfire);
        assertHelpPanelsOpenTheirTopics(screen);

        // The ads panel is checked apart from the Help panels because it opens a web address, not
        // Help.
        screen.findViewById(R.id.containerAds).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleApps"), store.getData());

        screen.onBackPressed();
        assertEquals(AlreadyClean.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
