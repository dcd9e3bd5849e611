/*
 * Robolectric tests of the five-page tutorial. They press next four times and check the last page,
 * its finish button and which indicator is selected. They also check that skip closes the screen
 * and that the first page shows its step text, its 1-based label and an animated GIF.
 */
package com.garvora.developer.magictricksmashit;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvora.developer.magictricksmashit.Activities.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.droidsonroids.gif.GifDrawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    /**
     * One indicator per page, pages 0 to 4; exactly one should use the selected drawable.
     */
    private static final int[] INDICATORS = {R.id.intro_indicator_0, R.id.intro_indicator_1,
            R.id.intro_indicator_2, R.id.intro_indicator_3, R.id.intro_indicator_4};

    private final TutorialActivity screen = Robolectric.buildActivity(TutorialActivity.class).setup().get();

    @Test
    public void nextFourTimesReachesTheLastPageWhereFinishReplacesNext() {
        // Four presses move from page 0 to page 4, the last one.
        for (int i = 0; i < 4; i++) {
            screen.findViewById(R.id.intro_btn_next).performClick();
        }

        assertEquals(4, ((ViewPager) screen.findViewById(R.id.container)).getCurrentItem());
        // On the last page next is GONE, taking no space, while finish is shown.
        assertEquals(View.GONE, screen.findViewById(R.id.intro_btn_next).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.intro_btn_finish).getVisibility());
        for (int i = 0; i < INDICATORS.length; i++) {
            // Only index 4 should use indicator_selected; every other index should be unselected.
            assertEquals(i == 4 ? R.drawable.indicator_selected : R.drawable.indicator_unselected,
                    shadowOf(screen.findViewById(INDICATORS[i]).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void skipClosesTheTutorial() {
        screen.findViewById(R.id.intro_btn_skip).performClick();

        // isFinishing is true once finish has been called, even while the activity still exists.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void firstPageShowsItsStepAndGif() {
        // FragmentPagerAdapter tags each page "android:switcher:" + container id + ":" + position,
        // so this finds page 0 only if the pager uses that adapter.
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":0");
        View view = page.getView();

        assertEquals(screen.getString(R.string.tuto_step1), ((TextView) view.findViewById(R.id.tv_description)).getText().toString());
        // The label numbers pages from 1, so page position 0 reads as section 1.
        assertEquals(screen.getString(R.string.section_format, 1), ((TextView) view.findViewById(R.id.section_label)).getText().toString());
        // The GIF loads as a GifDrawable from android-gif-drawable, not a plain bitmap.
        assertTrue(((ImageView) view.findViewById(R.id.gifImageView)).getDrawable() instanceof GifDrawable);
    }
}
