/*
 * Robolectric tests of the card picker screen: a tap on a card arms its trick image and starts
 * FreeFallService, and the request menu item opens RequestDialog, which refuses a blank name and
 * reports a real one as an analytics event.
 */
package com.garvora.developer.magictricksmashit;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.garvora.developer.magictricksmashit.Activities.ChooseCard;
import com.garvora.developer.magictricksmashit.Services.FreeFallService;
import com.garvora.developer.magictricksmashit.utils.RequestDialog;
import com.garvora.developer.magictricksmashit.utils.TrickState;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseCardTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets a freshly built
     * screen.
     */
    private final ChooseCard screen = Robolectric.buildActivity(ChooseCard.class).setup().get();

    @Test
    public void pickingTheSecondCardArmsItsTrickImageAndStartsListening() {
        DiscreteScrollView list = (DiscreteScrollView) screen.findViewById(R.id.item_picker);
        // The centred card is found as the child under the list's middle point, and its adapter
        // position is the wrapper's, not the card's index.
        int centre = list.getChildAdapterPosition(list.findChildViewUnder(list.getWidth() / 2f, list.getHeight() / 2f));

        // The list opens with the first card centred, so centre + 1 is the second card, Bicycle
        // Standard Blue, whose holder is already laid out beside it.
        list.findViewHolderForAdapterPosition(centre + 1).itemView.performClick();

        assertEquals(ResDrawables.Mipmap.bicycle_standard_blue_trick, TrickState.imageResId);
        // Only the next started service is examined; it must be FreeFallService with the action
        // the adapter sets.
        Intent service = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FreeFallService.class.getName(), service.getComponent().getClassName());
        assertEquals("start", service.getAction());
    }

    @Test
    public void requestCardAsksForANameUntilOneIsGiven() throws InterruptedException {
        // Turns on dry-run logging before the event, so awaitHit can find the hit in the log.
        TrackingTest.logHits();
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.request_card, 0));
        // The dialog is taken from Robolectric's record of the last dialog shown, not from the
        // screen.
        RequestDialog dialog = (RequestDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_card_name)).setText("  ");
        dialog.findViewById(R.id.btn_send).performClick();
        assertEquals(screen.getString(R.string.request_card_empty), FreeFallServiceTest.toastText());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_card_name)).setText("Bee Casino");
        dialog.findViewById(R.id.btn_send).performClick();
        assertFalse(dialog.isShowing());
        // Hits are logged after trackEvent returns, so this waits for them.
        TrackingTest.awaitHit("ec=Request", "ea=Request card", "el=Bee Casino");
    }
}
