/*
 * Stand-in for the discrete-scrollview library, which no registry here serves: the orientation
 * that ChooseCard gives its DiscreteScrollView. Written from ChooseCard's calls.
 */
package com.yarolegovich.discretescrollview;

import android.support.v7.widget.RecyclerView;

public enum DSVOrientation {
    /**
     * Only HORIZONTAL in this stub; the library's enum also has VERTICAL.
     */
    HORIZONTAL(RecyclerView.HORIZONTAL);

    final int recyclerOrientation;

    DSVOrientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
