/*
 * Robolectric tests of the styled toast library: an error toast's text, colour, icon and
 * background, and the colour helpers isDark and ensureContrast, with exact values at their edges.
 */
package com.garvora.developer.magictricksmashit;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelderix.toasts.lib.toast.ResIds;
import com.pelderix.toasts.lib.toast.ToastFactory;
import com.pelderix.toasts.lib.util.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ToastFactoryTest {

    @Test
    public void errorToastShowsItsIconAndTextInTheReadableColourForRed() {
        Toast toast = ToastFactory.makeErrorToast(RuntimeEnvironment.getApplication(), "No sensor available", Toast.LENGTH_SHORT);
        TextView text = (TextView) toast.getView().findViewById(ResIds.Id.adt_toast_text);
        ImageView icon = (ImageView) toast.getView().findViewById(ResIds.Id.adt_toast_icon);

        assertEquals("No sensor available", text.getText().toString());
        // #F44336 is dark, so its text colour is lightened by 0.68 and already contrasts enough.
        assertEquals(Color.rgb(251, 194, 190), text.getCurrentTextColor());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertNotNull(icon.getDrawable());
        assertNotNull(toast.getView().getBackground());
    }

    @Test
    public void isDarkSplitsGreysBetween127And128() {
        // The dark/light split for greys falls between 127 and 128; moving it by one fails this
        // test.
        assertTrue(ColorUtils.isDark(Color.rgb(127, 127, 127)));
        assertFalse(ColorUtils.isDark(Color.rgb(128, 128, 128)));
    }

    @Test
    public void ensureContrastMovesTextAwayFromItsBackgroundOnlyWhenTooClose() {
        // Dark grey 32 on black is too close and is lightened to 165.
        assertEquals(Color.rgb(165, 165, 165), ColorUtils.ensureContrast(Color.rgb(32, 32, 32), Color.BLACK));
        // Light grey 224 on white is too close and is darkened to 89.
        assertEquals(Color.rgb(89, 89, 89), ColorUtils.ensureContrast(Color.rgb(224, 224, 224), Color.WHITE));
        // White on black already contrasts, so it comes back unchanged.
        assertEquals(Color.WHITE, ColorUtils.ensureContrast(Color.WHITE, Color.BLACK));
    }
}
