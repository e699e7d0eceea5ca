/*
 * Tracks which page number to request next for a paged list. It starts at 1 by default, or at a
 * given start index, and moves up by one after each non-empty load.
 */
package net.obvitra.common.indicator;

import java.util.List;

public class PositionIndicator extends AbstractIndicator {

    private int mPageSize = 10;
    private int mTotalCount = 0;
    private int mPageStartIndex = 1;
    private int mPageIndex = 1;

    public PositionIndicator() {

    }

    public PositionIndicator(int startIndex) {
        mPageStartIndex = startIndex;
        mPageIndex = mPageStartIndex;
    }

    public PositionIndicator(int startIndex, int pageSize) {
        mPageStartIndex = startIndex;
        mPageIndex = startIndex;
        mPageSize = pageSize;
    }

    @Override
    public boolean isLoadMore() {
        // Becomes true once a non-empty page has loaded since the last reset; with start 1, one
        // load makes the index 2, so this returns true.
        return mPageIndex > mPageStartIndex;
    }

    @Override
    public void onLoadSuccess(List newList) {
        if (newList != null && !newList.isEmpty()) {
            // A null or empty page leaves the index where it is.
            mPageIndex++;
        }
    }

    @Override
    public int getCurrentIndex() {
        return mPageIndex;
    }

    @Override
    public void resetIndex() {
        mPageIndex = mPageStartIndex;
        mTotalCount = 0;
    }

    @Override
    public void setCurrentIndex(int index) {
        mPageIndex = index;
    }
}
