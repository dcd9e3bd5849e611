/*
 * Robolectric test of the trick screen. It arms TrickState with a known mipmap, opens MagicTrick
 * and checks the shown image, the hidden action bar and that FreeFallService is stopped. It then
 * drags the card by touch events and checks that it follows the finger, and that once dragged far
 * off it hides, clears TrickState and closes the screen.
 */
package com.garvora.developer.magictricksmashit;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.garvora.developer.magictricksmashit.Activities.MagicTrick;
import com.garvora.developer.magictricksmashit.Services.FreeFallService;
import com.garvora.developer.magictricksmashit.utils.TrickState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MagicTrickTest {

    @Test
    public void showsTheChosenCardWhichLeavesOnceDraggedPastAnEdge() {
        // Set before the activity is built, because the image is read while the screen is created.
        TrickState.imageResId = R.mipmap.aviator_red_trick;
        MagicTrick screen = Robolectric.buildActivity(MagicTrick.class).setup().get();
        ImageView card = (ImageView) screen.findViewById(R.id.im_move_zoom_rotate);

        assertEquals(R.mipmap.aviator_red_trick, shadowOf(card.getDrawable()).getCreatedFromResId());
        assertFalse(screen.getSupportActionBar().isShowing());
        // The screen stops the listening service when it opens, so a second fall cannot open it
        // again.
        assertEquals(FreeFallService.class.getName(),
                shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());

        int left = card.getLeft();
        touch(card, MotionEvent.ACTION_DOWN, left + 10, card.getTop() + 10);
        touch(card, MotionEvent.ACTION_MOVE, left + 30, card.getTop() + 10);
        // Down at left + 10 and move to left + 30 is a 20 px drag, so the card's left edge moves
        // from left to left + 20.
        assertEquals(left + 20, card.getLeft());
        assertEquals(View.VISIBLE, card.getVisibility());

        // A move to left + 1000 takes the card past the edge; the checks below are made only after
        // both of these moves.
        touch(card, MotionEvent.ACTION_MOVE, left + 1000, card.getTop() + 10);
        touch(card, MotionEvent.ACTION_MOVE, left + 1000, card.getTop() + 10);
        assertEquals(View.INVISIBLE, card.getVisibility());
        // Leaving clears the armed card, so the next trick needs a new pick.
        assertEquals(0, TrickState.imageResId);
        assertTrue(screen.isFinishing());
    }

    /** Sends one touch event to the card and lets the layout follow it. */
    private static void touch(View card, int action, float x, float y) {
        // Down time and event time are the same; each event stands alone.
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        // Running the main looper applies layout changes posted by the touch handling before the
        // test reads positions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
