/*
 * Changes only smooth scrolling. It starts a LinearSmoothScroller whose vertical snap preference
 * is SNAP_TO_START, so scrolling stops with the target's top edge at the list's top. Otherwise the
 * scroller would move only the least distance needed to bring the item into view.
 */
package com.ixberix.qidian.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * smoothScrollToPosition scrolls the target item to the top of the list
 */
public class TopLayoutManager extends LinearLayoutManager {

    public TopLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // Only vertical snapping is overridden; horizontal snapping keeps the scroller's
                // default.
                return SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
