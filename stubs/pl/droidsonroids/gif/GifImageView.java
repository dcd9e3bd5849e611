/*
 * Stand-in for android-gif-drawable's GifImageView (its native decoder cannot load on the JVM): a
 * plain ImageView for layouts, which shows a GifDrawable like any other drawable.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Only the two-argument constructor exists here, unlike the library's class.
 */
public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
