/*
 * Builds custom-styled Toast objects from an inflated layout with an optional tinted icon, a
 * message and a tinted frame background. makeErrorToast picks the error icon and red palette and
 * delegates to makeToast. makeToast uses ColorUtils to keep the icon and text colour legible
 * against the background, and TintUtils to colour the frame. Private static fields act as settings
 * shared by every toast this class builds.
 */
package com.pelderix.toasts.lib.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelderix.toasts.lib.util.ColorUtils;
import com.pelderix.toasts.lib.util.TintUtils;

public class ToastFactory {


    /**
     * Parsed once at class load; the mutable colour fields below start from these values.
     */
    private static final int DARK_COLOR = Color.parseColor("#454545");
    private static final int WHITE_COLOR = Color.parseColor("#FFFFFF");
    private static final int RED_COLOR = Color.parseColor("#F44336");
    private static final int GREEN_COLOR = Color.parseColor("#4CAF50");
    private static final int YELLOW_COLOR = Color.parseColor("#FFEB3B");


    private static final Drawable errorIcon = null;
    private static final Drawable successIcon = null;
    private static final Drawable warningIcon = null;
    private static final Typeface defaultTypeface = null;
    private static final Drawable defaultFrame = null;


    /**
     * Read on each call, not captured, so each toast uses whatever values these hold when it is
     * built.
     */
    private static int darkColor = DARK_COLOR;
    private static int lightColor = WHITE_COLOR;
    private static int errorColor = RED_COLOR;
    private static int successColor = GREEN_COLOR;
    private static int warningColor = YELLOW_COLOR;
    private static Drawable errorIconOverride = errorIcon;
    private static Drawable successIconOverride = successIcon;
    private static Drawable warningIconOverride = warningIcon;
    private static boolean hideIcon = false;
    /**
     * -1 means keep the size from the layout. iconSize is assigned to layout params and so is in
     * pixels, while textSize is applied in sp.
     */
    private static int iconSize = -1;
    private static int textSize = -1;
    private static Typeface customTypeface = defaultTypeface;
    private static Drawable customFrame = defaultFrame;


    public static Toast makeErrorToast(Context context, CharSequence message, int duration) {
        // The default red is dark enough to be lightened by 0.68, giving about (251, 194, 190).
        // Its luminance gap to the red is about 0.40, above 0.32, so makeToast keeps it unchanged.
        return makeToast(context, message, ContextCompat.getDrawable(context, ResIds.Drawable.adt_ic_error), ColorUtils.readableTextColor(errorColor), errorColor, duration);
    }



    public static Toast makeToast(Context context, CharSequence message, Drawable icon, int iconTint, int backgroundTint, int duration) {
        Toast currentToast = new Toast(context);

        // Inflating against a throwaway LinearLayout with attachToRoot false lets the layout's own
        // params be read while leaving the view unattached, ready for Toast.setView.
        View toastLayout = LayoutInflater.from(context).inflate(ResIds.Layout.adt_layout_toast, new LinearLayout(context), false);
        ImageView toastIcon = (ImageView) toastLayout.findViewById(ResIds.Id.adt_toast_icon);
        TextView toastTextView = (TextView) toastLayout.findViewById(ResIds.Id.adt_toast_text);

        // One adjusted colour serves both the icon filter and the text.
        int safeIconTint = ColorUtils.ensureContrast(iconTint, backgroundTint);

        // A null icon or hideIcon collapses the icon with GONE, so it takes no space beside the
        // text.
        if (icon != null && !hideIcon) {
            if (iconSize != -1) {
                toastIcon.getLayoutParams().width = iconSize;
                toastIcon.getLayoutParams().height = iconSize;
                // Needed because the existing params object was changed in place, not replaced.
                toastIcon.requestLayout();
            }

            toastIcon.setColorFilter(safeIconTint);
            toastIcon.setImageDrawable(icon);
        } else {
            toastIcon.setVisibility(View.GONE);
        }


        if (customTypeface != null) {
            toastTextView.setTypeface(customTypeface);
        }

        if (textSize != -1) {
            toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }

        toastTextView.setTextColor(safeIconTint);
        toastTextView.setText(message);

        // The tint goes onto a mutated drawable, so it does not spread to other users of the same
        // frame resource.
        TintUtils.setBackgroundCompat(
                toastLayout,
                TintUtils.tintDrawable(customFrame != null ? customFrame : ContextCompat.getDrawable(context, ResIds.Drawable.adt_toast_frame), backgroundTint, PorterDuff.Mode.MULTIPLY));


        currentToast.setDuration(duration);
        currentToast.setView(toastLayout);

        return currentToast;
    }
}
