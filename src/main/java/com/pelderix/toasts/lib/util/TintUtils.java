/*
 * Tints drawables and sets view backgrounds across Android versions, with VersionUtils choosing
 * the API path. tintDrawable always asks for a mutated copy, so the tint stays on that drawable
 * alone.
 */
package com.pelderix.toasts.lib.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;

public class TintUtils {

    public static Drawable tintDrawable(Drawable drawable, int tint, PorterDuff.Mode mode) {
        return tintDrawableWith(drawable, true, tint, mode);
    }


    public static Drawable tintDrawableWith(Drawable drawable, boolean forceCopy, int tint, PorterDuff.Mode mode) {
        // A null drawable passes straight through, so callers get null back with no tint applied.
        if (drawable != null) {
            if (mode == null) {
                mode = PorterDuff.Mode.SRC_IN;
            }
            // A plain colour filter is used only on API 21 exactly; every other level goes through
            // DrawableCompat wrapping and tint.
            if (VersionUtils.shouldUseLollipopTint(true)) {
                if (forceCopy) {
                    // mutate gives this drawable its own state, so tinting it does not recolour
                    // other drawables loaded from the same resource.
                    drawable = drawable.mutate();
                }
                drawable.setColorFilter(tint, mode);
            } else {
                if (forceCopy) {
                    drawable = DrawableCompat.wrap(drawable.mutate());
                }
                DrawableCompat.setTintMode(drawable, mode);
                DrawableCompat.setTint(drawable, tint);
            }
            drawable.invalidateSelf();
        }
        return drawable;
    }


    public static void setBackgroundCompat(View view, Drawable drawable) {
        // setBackground exists from API 16; earlier versions have only setBackgroundDrawable.
        if (VersionUtils.isJellyBeanOrLater()) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
