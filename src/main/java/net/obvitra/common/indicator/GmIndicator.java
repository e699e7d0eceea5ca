/*
 * Tracks which page number to request next for a paged list. It starts at 2 by default, or at a
 * given start index, and moves up by one after each non-empty load.
 */
package net.obvitra.common.indicator;

import java.util.List;

public class GmIndicator extends AbstractIndicator {

    private int mPageSize = 10;
    private int mTotalCount = 0;
    private int mPageStartIndex = 2;
    private int mPageIndex = 2;

    public GmIndicator() {

    }

    public GmIndicator(int startIndex) {
        mPageStartIndex = startIndex;
        mPageIndex = mPageStartIndex;
    }

    public GmIndicator(int startIndex, int pageSize) {
        mPageStartIndex = startIndex;
        mPageIndex = startIndex;
        mPageSize = pageSize;
    }

    @Override
    public boolean isLoadMore() {
        // Becomes true once a non-empty page has loaded since the last reset; with start 2, one
        // load makes the index 3, so this returns true.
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
