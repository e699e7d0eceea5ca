/*
 * Scrolls a comment list on its own by posting a Runnable every 10 ms that moves it 2 px and then
 * posts itself again. The same task also shows an optional companion view while the list is above
 * its last item and hides it once the last item is visible. Two flags control the loop: running
 * decides whether the task posts itself again, and canRun decides whether a tick actually scrolls.
 * start() begins or restarts the loop, pause() only freezes scrolling, and stop() ends it. Touches
 * pause the list on press and restart it on release.
 */
package com.ixberix.qidian.module.online.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 *  自动轮询的RecyclerView
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * Milliseconds between ticks; at 2 px per tick the nominal speed is at most 200 px per second.
     */
    private static final long delayTime = 10L;
    /**
     * When false, ticks keep posting and updating the companion view but do not scroll.
     */
    private boolean canRun;
    /**
     * While true, each tick posts the task again; stop() clears it to end the loop.
     */
    private boolean running;
    AutoPollTask autoPollTask;
    private View mView;

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The task is created only in this attribute constructor, which layout inflation calls.
        autoPollTask = new AutoPollTask(this);
    }

    /**
     * The view is kept here for start() and also handed to the task, which toggles it on every
     * tick.
     */
    public void setTextView(View mView) {
        this.mView = mView;
        if (autoPollTask!=null)
        autoPollTask.setTextView(mView);
    }

    public void start() {
        // Removes any pending post first, so a restart never leaves two loops posting at once,
        // which would double the speed.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, delayTime);
        // If the last item is already showing, the companion view is hidden and scrolling is
        // paused at once; ticks still run, but only a later start() re-enables scrolling.
        if (isVisBottom(this)) {
            if (mView != null && mView.getVisibility() == VISIBLE)
                mView.setVisibility(GONE);
            pause();
        }
    }

    /**
     * pause to run task
     */
    public void pause() {
        // Only stops movement; the posted task keeps posting itself.
        canRun = false;
    }

    /**
     * stop to run task
     */
    public void stop() {
        running = false;
        // Running is cleared before the callbacks are removed, so a tick already executing will
        // not post itself again.
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Pausing on press keeps the automatic scroll from fighting the user's drag.
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    pause();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Release, cancel or outside all go through start(), which resets the loop and checks
            // the bottom again.
            case MotionEvent.ACTION_OUTSIDE:
                if (running) {
                    start();
                }
                break;
        }
        // The event is always passed on, so manual scrolling and flinging still work.
        return super.onTouchEvent(event);
    }


    /**
     * 判断当前RecycleView 是否滑动到底部
     */
    public static boolean isVisBottom(RecyclerView recyclerView) {
        // A null or non-visible list counts as being at the bottom. The layout manager must be a
        // LinearLayoutManager for the cast.
        if (recyclerView != null && recyclerView.getVisibility() == VISIBLE) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //屏幕中最后一个可见子项的position
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            //当前屏幕所看到的子项个数
            int visibleItemCount = layoutManager.getChildCount();
            //当前RecyclerView的所有子项个数
            int totalItemCount = layoutManager.getItemCount();
            //RecyclerView的滑动状态
            int state = recyclerView.getScrollState();

            // Example: with 20 items and item 19 last visible, 19 == 20 - 1 gives true. An empty
            // list has no children, so the visibleItemCount check returns false instead of
            // matching -1 == -1.
            return visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1;
        }
        return true;
    }

    /**
     * auto poll task
     */
    static class AutoPollTask implements Runnable {
        /**
         * The weak reference keeps queued ticks from holding the list in memory.
         */
        private final WeakReference<AutoPollRecyclerView> mReference;
        private View mView;

        public AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<AutoPollRecyclerView>(reference);
        }

        public void setTextView(View mView) {
            this.mView = mView;
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            // The task posts itself again whenever running is set, even while paused. With a
            // vertical layout manager, scrollBy uses only the y component.
            if (recyclerView != null && recyclerView.running) {
                if (recyclerView.canRun) {
                    recyclerView.scrollBy(2, 2);
                }
                recyclerView.postDelayed(recyclerView.autoPollTask, delayTime);
            }

            // The visibility check runs on every tick, whether or not the list moved.
            if (mView != null&&recyclerView!=null) {
                if (!isVisBottom(recyclerView)) {
                    if (mView.getVisibility() == GONE)
                        mView.setVisibility(VISIBLE);
                } else {
                    if (mView.getVisibility() == VISIBLE)
                        mView.setVisibility(GONE);
                }

            }

        }
    }
}
