/*
 * Does colour arithmetic on packed ARGB ints for the toast styling. lighten and darken blend each
 * RGB channel toward white or black while keeping alpha, and isDark classifies a colour by
 * weighted brightness. ensureContrast combines these with a luminance difference to push a
 * foreground colour away from its background.
 */
package com.pelderix.toasts.lib.util;

import android.graphics.Color;

public class ColorUtils {

    /**
     * Minimum luminance difference, on a 0 to 1 scale, that ensureContrast accepts unchanged.
     */
    private static final float MIN_CONTRAST_RATIO = 0.32f;

    private static final float DEFAULT_TEXT_LIGHTEN_FACTOR = 0.68f;


    public static int readableTextColor(int color) {
        return isDark(color)
                ? lighten(color, DEFAULT_TEXT_LIGHTEN_FACTOR)
                : darken(color, DEFAULT_TEXT_LIGHTEN_FACTOR);
    }


    /**
     * Each channel becomes channel*(1-ratio) + 255*ratio, so ratio 0 keeps the colour and 1 gives
     * white. Example: a red channel of 244 with ratio 0.68 becomes about 251.
     */
    public static int lighten(int color, float ratio) {
        float remainingRatio = 1f - ratio;

        int red = (int) ((Color.red(color) * remainingRatio / 255 + ratio) * 255);
        int green = (int) ((Color.green(color) * remainingRatio / 255 + ratio) * 255);
        int blue = (int) ((Color.blue(color) * remainingRatio / 255 + ratio) * 255);
        int alpha = Color.alpha(color);

        return Color.argb(alpha, red, green, blue);
    }


    // Shifts the text color away from the background when their luminances are too close.
    public static int ensureContrast(int textColor, int backgroundColor) {
        float difference = luminanceDifference(textColor, backgroundColor);
        if (difference < MIN_CONTRAST_RATIO) {
            // The shift is floored at 0.6. Example: white text on the default yellow differs by
            // about 0.11, so the request of 0.43 is raised to 0.6. Yellow is not dark, so white is
            // darkened to roughly 40% per channel, a mid grey.
            float requestedContrast = difference + MIN_CONTRAST_RATIO;

            return isDark(backgroundColor)
                    ? lighten(textColor, Math.max(requestedContrast, 0.6f))
                    : darken(textColor, Math.max(requestedContrast, 0.6f));
        } else {
            return textColor;
        }
    }


    public static float luminanceDifference(int color1, int color2) {
        return Math.abs(relativeLuminance(color1) - relativeLuminance(color2));
    }


    /**
     * Each channel is scaled by 1-ratio, so ratio 0 keeps the colour and 1 gives black; the /255
     * and *255 cancel apart from float rounding.
     */
    public static int darken(int color, float ratio) {
        float remainingRatio = 1f - ratio;

        int red = (int) (Color.red(color) * remainingRatio / 255 * 255);
        int green = (int) (Color.green(color) * remainingRatio / 255 * 255);
        int blue = (int) (Color.blue(color) * remainingRatio / 255 * 255);
        int alpha = Color.alpha(color);

        return Color.argb(alpha, red, green, blue);
    }


    public static boolean isDark(int color) {
        // Grey 127 scores about 0.502 and counts as dark; grey 128 scores about 0.498 and does
        // not.
        return darkness(color) >= 0.5;
    }


    /**
     * The weights sum to 1, so the result runs from 0 for white to 1 for black.
     */
    public static double darkness(int color) {
        double r = Color.red(color), g = Color.green(color), b = Color.blue(color);

        return 1.0 - (0.299 * r + 0.587 * g + 0.114 * b)
                / 255d;
    }


    /**
     * Uses different weights from darkness, so isDark and luminanceDifference can rank two colours
     * differently. White scores 1 and black scores 0.
     */
    private static float relativeLuminance(int color) {
        return (Color.red(color) * 0.2126f
                + Color.green(color) * 0.7152f
                + Color.blue(color) * 0.0722f) / 255;
    }
}
