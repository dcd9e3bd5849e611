/*
 * Robolectric test of the first launch. It checks that the application object is MyApplication's
 * instance and that the manifest's launcher is ChooseCard. It then opens ChooseCard with the
 * launcher intent, as Android would, checks that TutorialActivity is started on top, and reads the
 * card names outward from the centred item.
 */
package com.garvora.developer.magictricksmashit;

import android.app.Application;
import android.content.Intent;

import com.garvora.developer.magictricksmashit.Activities.ChooseCard;
import com.garvora.developer.magictricksmashit.Activities.TutorialActivity;
import com.garvora.developer.magictricksmashit.Application.MyApplication;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheElevenCardsAndOpensTheTutorialOnTop() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's application class must be the one whose getInstance the code uses.
        assertSame(app, MyApplication.getInstance());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ChooseCard.class.getName(), launch.getComponent().getClassName());

        // setup runs create, start and resume, so the tutorial start and the first layout have
        // both happened before the checks.
        ChooseCard screen = Robolectric.buildActivity(ChooseCard.class, launch).setup().get();

        // getNextStartedActivity removes the intent it returns, so this check consumes the
        // tutorial launch.
        assertEquals(TutorialActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Twelve from the centred card: the eleventh is followed by the first again.
        assertEquals(Arrays.asList("Bicycle Standard Red", "Bicycle Standard Blue", "Bicycle Standard Green",
                "Phoenix Back Red", "Phoenix Back Blue", "Aviator Red", "Aviator Blue", "Bicycle Black Tiger",
                "Bicycle Black Scorpion", "Memento Mori ", "Memento Mori Blue", "Bicycle Standard Red"),
                StartApp.cardsFromCentre((DiscreteScrollView) screen.findViewById(R.id.item_picker), 12));
    }
}
