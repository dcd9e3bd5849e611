/*
 * Reads the launcher from the manifest, builds that activity by reflection with the launch intent
 * and prints the application class, the toolbar title, one full round of eleven card names and the
 * activity opened on top. It then draws the window's decor view into a bitmap and writes it as a
 * PNG under target. NATIVE graphics mode makes the drawing produce real pixels. cardsFromCentre is
 * also used by AppStartTest.
 */
package com.garvora.developer.magictricksmashit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.garvora.developer.magictricksmashit.Application.MyApplication;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as Android would, prints what its first screen shows and saves a
 * screenshot of it: mvn -B test -Dtest=StartApp. Not a test: surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity, and
        // Class.forName throws if it is missing.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        System.out.println("Application: " + MyApplication.getInstance().getClass().getName());
        System.out.println("Launcher: " + screen.getClass().getSimpleName()
                + ", toolbar: " + ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Cards: " + cardsFromCentre((DiscreteScrollView) screen.findViewById(R.id.item_picker), 11));
        // Throws NullPointerException if the launcher started no other activity.
        System.out.println("Opened on top: " + shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        View root = screen.getWindow().getDecorView();
        // Sized from the laid-out decor view; a width or height of 0 would make createBitmap
        // throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // Relative path, so the file lands in the target folder of the directory the test runs
        // from.
        File file = new File("target/choose_card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; Android ignores the quality value for it.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /** The names of count cards from the centred (unscaled) one on, as the list binds them. */
    static List<String> cardsFromCentre(DiscreteScrollView list, int count) {
        // The centred item is the one with the largest scaleX, since the transformer shrinks items
        // away from the centre. The list needs at least one laid-out child.
        View centre = list.getChildAt(0);
        for (int i = 1; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getScaleX() > centre.getScaleX()) {
                centre = list.getChildAt(i);
            }
        }
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        // Positions count up from the centre without bound; the infinite adapter maps each to a
        // card modulo the card count, so eleven cards give the first again at the twelfth. A count
        // of 0 returns an empty list.
        for (int position = list.getChildAdapterPosition(centre); names.size() < count; position++) {
            // A fresh holder is bound for each position, so cards not on screen can be read too
            // and the list's own views are left alone.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            names.add(((TextView) holder.itemView.findViewById(R.id.tv_card_name)).getText().toString());
        }
        return names;
    }
}
