/*
 * Stand-in for the discrete-scrollview library, which no registry here serves: a RecyclerView that
 * lays its items out in one row, snaps the nearest one to the centre and lets an item transformer
 * shape each item by its distance from the centre. Written from ChooseCard's calls.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private ScaleTransformer itemTransformer;
    /** An adapter position to bring to the centre once its view is laid out. */
    private int pendingCentre = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformer();
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
    }

    /**
     * This stub takes only ScaleTransformer, while the library's setItemTransformer takes any
     * DiscreteScrollItemTransformer.
     */
    public void setItemTransformer(ScaleTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof InfiniteScrollAdapter) {
            pendingCentre = ((InfiniteScrollAdapter) adapter).startPosition();
            layoutManager.scrollToPosition(pendingCentre);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View centre = pendingCentre == NO_POSITION ? null : layoutManager.findViewByPosition(pendingCentre);
        if (centre != null) {
            pendingCentre = NO_POSITION;
            int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, centre);
            scrollBy(distance[0], distance[1]);
        }
        applyItemTransformer();
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            itemTransformer.transformItem(child, (childCentre - centre) / Math.max(1, child.getWidth()));
        }
    }
}
