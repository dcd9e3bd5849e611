/*
 * Stand-in for the discrete-scrollview library, which no registry here serves: scales an item from
 * 1 at the centre down to the minimum scale at one item width or more from it. Written from
 * ChooseCard's calls.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Unlike the library's ScaleTransformer, which implements DiscreteScrollItemTransformer, this stub
 * implements no interface and cannot be handed to the view as one.
 */
public class ScaleTransformer {

    private final float minScale;

    private ScaleTransformer(float minScale) {
        this.minScale = minScale;
    }

    /** position is the item's distance from the centre in item widths, negative to the left. */
    public void transformItem(View item, float position) {
        float scale = 1f - (1f - minScale) * Math.min(1f, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private float minScale = 1f;

        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            return new ScaleTransformer(minScale);
        }
    }
}
