/*
 * Robolectric test for the Help screen: for each topic number in the "value" extra it checks the
 * title, the description, the icon resource and that the ripple is running.
 */
package com.valvanor.optimicaly.devicecooler;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.skyfishjy.library.RippleBackground;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpTest extends AnimatedPhoneHost {

    @Test
    public void eachTopicShowsItsTitleTextAndIconAndAnUnknownOneOverheating() {
        // Each row holds the topic value, the title string, the description string and the icon
        // drawable; 9 is not a known topic and is expected to show the overheating topic.
        int[][] topics = {
                {1, R.string.CoolerTitle, R.string.CoolerDes, R.drawable.cooling},
                {2, R.string.OverheatTitle, R.string.OverheatDes, R.drawable.overheating},
                {3, R.string.FireTitle, R.string.FireDes, R.drawable.burning},
                {9, R.string.OverheatTitle, R.string.OverheatDes, R.drawable.overheating}};
        for (int[] topic : topics) {
            Help help = Robolectric.buildActivity(Help.class, new Intent().putExtra("value", topic[0])).setup().get();
            assertEquals(help.getString(topic[1]), ((TextView) help.findViewById(R.id.title)).getText().toString());
            assertEquals(help.getString(topic[2]), ((TextView) help.findViewById(R.id.shortDescription)).getText().toString());
            // getCreatedFromResId tells which drawable resource the icon was made from, not just
            // that some icon is present.
            assertEquals(topic[3], shadowOf(((ImageView) help.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
            assertTrue(((RippleBackground) help.findViewById(R.id.help)).isRippleAnimationRunning());
        }
    }
}
