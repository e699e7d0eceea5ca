/*
 * Scroll listener that pauses image loading through MyGlideUtils while a RecyclerView is dragged
 * or settling and resumes it when scrolling stops. Each stop also checks whether the last item has
 * come fully into view and, if so, calls onBottomReach. Subclasses override onBottomReach and
 * onDragging, whose base versions do nothing. After release, the bottom checks still run but image
 * loading is left alone.
 */
package net.obvitra.common.template;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

/**
 * 此类针对recycler而写的
 */
public abstract class CustomRecyclerScrollListener extends RecyclerView.OnScrollListener {

    private Activity mContext;
    /**
     * Set by release; once it is true the image-loading calls are skipped.
     */
    private boolean isClosed; // 是否关闭

    public CustomRecyclerScrollListener(Activity mContext) {
        super();
        this.mContext = mContext;
        isClosed = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:   //状态为停止的时候
                // Image calls are skipped when there is no Activity or after release, and any
                // error they throw is printed rather than passed on.
                if (mContext != null && !isClosed) {
                    try {
                        MyGlideUtils.resumeRequests(mContext);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // An empty list has no views to measure, so no bottom check is made.
                if (manager.getChildCount() == 0) {
                    //没有子View 不处理
                } else {
                    // instanceof also matches subclasses, so a GridLayoutManager and any
                    // custom subclass of LinearLayoutManager are handled by this first branch.
                    if (manager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                        // The last visible item's bottom is compared with
                        // recyclerView.getBottom(), and onBottomReach fires only if that item is
                        // also the final adapter item. Example: with 20 items, position 19 visible
                        // and within range fires, while position 18 as the last visible item does
                        // not.
                        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                        int bottom = linearLayoutManager.findViewByPosition(lastPosition).getBottom(); //底部距离recycler顶部位置
                        if (recyclerView.getBottom() >= bottom) {
                            if (manager.getItemCount() - 1 == lastPosition) {
                                onBottomReach();//触底回调
                            }
                        }
                    } else if (manager instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
                        int lastPosition = gridLayoutManager.findLastVisibleItemPosition();
                        int bottom = gridLayoutManager.findViewByPosition(lastPosition).getBottom(); //底部距离recycler顶部位置
                        if (recyclerView.getBottom() >= bottom) {
                            if (manager.getItemCount() - 1 == lastPosition) {
                                onBottomReach();//触底回调
                            }
                        }
                    } else if (manager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggerLayoutManager = (StaggeredGridLayoutManager) manager;
                        // Each span reports its own last visible position; passing null lets the
                        // layout manager create the array.
                        int[] lastPositions = staggerLayoutManager.findLastVisibleItemPositions((int[]) null);
                        int lastPosition = 0;
                        int bottom = 0;
                        // 取底部最靠下的可见项
                        for (int i = 0, length = lastPositions.length; i < length; i++) {
                            int p = lastPositions[i];
                            View target = staggerLayoutManager.findViewByPosition(p);
                            // Positions with no laid-out view are skipped, and if none is found,
                            // lastPosition and bottom stay 0.
                            if (target != null) {
                                int temp = target.getBottom();
                                if (temp > bottom) {
                                    bottom = temp;
                                    lastPosition = p;
                                }
                            }
                        }
                        LogUtil.d("lastposition = " + lastPosition + "----" + manager.getItemCount());
                        // Because && binds tighter than ||, this fires when the lowest item is
                        // within range and is the last or second-to-last item, or whenever it is
                        // third from last, whatever its bottom. Example: with 30 items, a lowest
                        // visible position of 27 fires directly, while 28 or 29 also needs its
                        // bottom within range.
                        if (recyclerView.getBottom() >= bottom
                                && (manager.getItemCount() - 1 == lastPosition || manager.getItemCount() - 2 == lastPosition)
                                || manager.getItemCount() - 3 == lastPosition) {
                            onBottomReach();//触底回调
                        }
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:// 正在被外部拖拽,一般为用户正在用手指滚动
            case RecyclerView.SCROLL_STATE_SETTLING:// 自动滚动开始
                // onDragging runs both for a finger drag and for a fling that is settling.
                onDragging();
                // 滚动时暂停图片加载
                if (mContext != null && !isClosed) {
                    try {
                        MyGlideUtils.pauseRequests(mContext);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    /**
     * Does not detach the listener from the RecyclerView; that is left to the caller.
     */
    public void release() {

        mContext = null;
        isClosed = true;
    }


    public void onBottomReach() {
    }

    public void onDragging() {
    }
}
