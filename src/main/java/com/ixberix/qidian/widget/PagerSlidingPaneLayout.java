/*
 * A SlidingPaneLayout whose drag gesture can be switched off by a flag. While the flag is true,
 * the default, both touch methods refuse ACTION_MOVE without calling super, so the pane cannot be
 * dragged. While it is false, interception first checks whether a child can scroll at the touch
 * point and, for gestures starting past the edge slop on a closed pane, hands the pane a cancel so
 * the child keeps the move.
 */
package com.ixberix.qidian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public class PagerSlidingPaneLayout extends SlidingPaneLayout {
    private boolean can = true;
    /**
     * Edge band width in pixels from ViewConfiguration; a down inside it lets the pane take the
     * drag even over a scrollable child.
     */
    private float mEdgeSlop;

    public PagerSlidingPaneLayout(Context context) {
        this(context, null);
    }

    public void setCanClose(boolean can) {
        this.can = can;
    }

    public boolean isCan() {
        return can;
    }

    public PagerSlidingPaneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration conf = ViewConfiguration.get(context);
        mEdgeSlop = conf.getScaledEdgeSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index so multi-touch moves match ACTION_MOVE.
        final int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (can) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                mInitialMotionX = event.getX();
                mInitialMotionY = event.getY();
            break;
        }

        return super.onTouchEvent(event);
    }

    private float mInitialMotionX;
    private float mInitialMotionY;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (can) {
                    return false;
                }
                final float x = ev.getX();
                final float y = ev.getY();
                // Signed x offset since the down, e.g. down at 200 and now at 150 gives -50,
                // passed as dx.
                final float adx = x - mInitialMotionX;
                // A scrollable child away from the edge gets the gesture: hand the pane a cancel instead
                if (mInitialMotionX > mEdgeSlop && !isOpen() && canScroll(this, false, Math.round(adx),
                        Math.round(x), Math.round(y))) {
                    // The copy is turned into ACTION_CANCEL so the original event is left
                    // unchanged.
                    MotionEvent obtain = MotionEvent.obtain(ev);
                    obtain.setAction(MotionEvent.ACTION_CANCEL);
                    return super.onInterceptTouchEvent(obtain);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                mInitialMotionX = ev.getX();
                mInitialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }
}
