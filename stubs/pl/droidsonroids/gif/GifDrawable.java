/*
 * Stand-in for android-gif-drawable, whose native decoder cannot load on the JVM where the app runs
 * under Robolectric: decodes the asset's first frame with the platform decoder and shows it still.
 */
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        super(firstFrame(assets, assetName));
    }

    private static Bitmap firstFrame(AssetManager assets, String assetName) throws IOException {
        try (InputStream in = assets.open(assetName)) {
            // BitmapFactory decodes any format it supports, so a non-GIF asset loads here, where
            // the library throws.
            Bitmap frame = BitmapFactory.decodeStream(in);
            if (frame == null) {
                throw new IOException("Not an image: " + assetName);
            }
            return frame;
        }
    }

    /** A still frame has nothing to play. */
    public void start() {
    }
}
