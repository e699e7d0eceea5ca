/*
 * Shows one adapter item at a time at full size and flips between items by vertical drag or by
 * flipTo. Moves past the touch slop are intercepted and handled in onTouchEvent. That method
 * reports over-flip at the first or last page, and on release flips when the drag passed a quarter
 * of the height. showPage is the one place that swaps the child view, reusing the current view as
 * convertView. The data set observer re-shows a clamped page whenever the adapter changes.
 */
package net.obvitra.common.widget.flipview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * 上下翻页的视图: 每页是适配器的一个Item. 竖直拖动超过视图高度的 1/4 翻到上一页或下一页;
 * 在第一页或最后一页继续拖动时回调 {@link OnOverFlipListener}.
 */
public class FlipView extends FrameLayout {

    /**
     * Called after the shown page changes, with that item's adapter id.
     */
    public interface OnFlipListener {
        void onFlippedToPage(FlipView v, int position, long id);
    }

    /**
     * overFlipDistance is the drag distance, halved in rubber band mode, and flipDistancePerPage
     * is the view height.
     */
    public interface OnOverFlipListener {
        void onOverFlip(FlipView v, OverFlipMode mode, boolean overFlippingPrevious,
                        float overFlipDistance, float flipDistancePerPage);
    }

    // 橡皮筋模式下越界距离按拖动距离的这一比例计算
    private static final float RUBBER_BAND_FACTOR = 0.5f;

    private ListAdapter mAdapter;
    /**
     * -1 means no page is shown, as with no adapter or an empty one.
     */
    private int mCurrentPage = -1;
    private View mCurrentView;
    private OnFlipListener mOnFlipListener;
    private OnOverFlipListener mOnOverFlipListener;
    private OverFlipMode mOverFlipMode = OverFlipMode.GLOW;

    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            int count = mAdapter.getCount();
            if (count == 0) {
                removeAllViews();
                mCurrentView = null;
                mCurrentPage = -1;
            } else {
                // Clamps the old page into the new range. For example, page 5 with 3 items shows
                // page 2. The listener is told only when no page was shown before.
                showPage(Math.max(0, Math.min(mCurrentPage, count - 1)), mCurrentPage < 0);
            }
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public FlipView(Context context) {
        this(context, null);
    }

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering the old adapter stops its changes from re-showing pages here.
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        // Resetting to -1 makes showPage(0) count as a change, so the flip listener hears about
        // page 0.
        mCurrentPage = -1;
        mCurrentView = null;
        removeAllViews();
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
            if (mAdapter.getCount() > 0) {
                showPage(0, true);
            }
        }
    }

    public void setOnFlipListener(OnFlipListener listener) {
        mOnFlipListener = listener;
    }

    public void setOnOverFlipListener(OnOverFlipListener listener) {
        mOnOverFlipListener = listener;
    }

    public void setOverFlipMode(OverFlipMode overFlipMode) {
        mOverFlipMode = overFlipMode;
    }

    /**
     * 页面总是整页显示, 下一页不会露出.
     */
    public void peakNext(boolean peakNext) {
    }

    public void flipTo(int page) {
        // Out-of-range pages and the current page are ignored, so a drag past the first or last
        // page flips nothing.
        if (mAdapter != null && page >= 0 && page < mAdapter.getCount() && page != mCurrentPage) {
            showPage(page, true);
        }
    }

    public void smoothFlipTo(int page) {
        flipTo(page);
    }

    /**
     * 显示该页, notify 为 true 时回调 OnFlipListener
     */
    private void showPage(int page, boolean notify) {
        View convertView = mCurrentView;
        // The current view is passed back for reuse only when its view type matches the new page.
        // The range check avoids asking for the type of an index the adapter no longer has.
        if (convertView != null && mCurrentPage >= 0 && mCurrentPage < mAdapter.getCount()
                && mAdapter.getItemViewType(mCurrentPage) != mAdapter.getItemViewType(page)) {
            convertView = null;
        }
        View view = mAdapter.getView(page, convertView, this);
        // An adapter that recycles and returns the same view needs no re-add.
        if (view != mCurrentView) {
            removeAllViews();
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mCurrentView = view;
        }
        boolean changed = page != mCurrentPage;
        mCurrentPage = page;
        if (notify && changed && mOnFlipListener != null) {
            mOnFlipListener.onFlippedToPage(this, page, mAdapter.getItemId(page));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once vertical travel passes the touch slop, the gesture is intercepted and the
                // rest goes to onTouchEvent. Smaller moves stay with the children.
                if (Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        // mDownY comes from the intercepted DOWN or from the DOWN case below. A positive dy means
        // dragging down, toward the previous page.
        float dy = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean previous = dy > 0;
                boolean atEdge = previous ? mCurrentPage == 0 : mCurrentPage == mAdapter.getCount() - 1;
                if (atEdge && mOnOverFlipListener != null) {
                    float distance = Math.abs(dy);
                    if (mOverFlipMode == OverFlipMode.RUBBER_BAND) {
                        distance *= RUBBER_BAND_FACTOR;
                    }
                    mOnOverFlipListener.onOverFlip(this, mOverFlipMode, previous, distance, getHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
                // For example, with height 800, a release at dy -250 passes the 200 threshold and
                // asks for the next page.
                if (Math.abs(dy) > getHeight() / 4f) {
                    flipTo(dy > 0 ? mCurrentPage - 1 : mCurrentPage + 1);
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
