/*
 * Wraps the Build.VERSION.SDK_INT checks that TintUtils uses to choose between platform APIs.
 */
package com.pelderix.toasts.lib.util;

import android.os.Build;

public class VersionUtils {

    public static boolean isJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }


    /**
     * true asks for API 21 exactly, false for API 21 or later; TintUtils passes true.
     */
    public static boolean shouldUseLollipopTint(boolean exactLollipop) {
        return exactLollipop
                ? Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                : isLollipopOrLater();
    }


    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
