/*
 * Touch handler that drags a view inside mParent. On down it records the raw finger position and
 * the view's translation. On move it shifts the translation by the finger's travel, clamped so the
 * view stays within the parent. On up without a drag it calls performClick.
 */
package com.ixberix.qidian.widget.video;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Dragging of the small player window: a finger moves it within parent; a move below the touch slop
 * counts as a tap and goes to the window's click
 */
public class DragTouchListener implements View.OnTouchListener {

    private final View mParent;
    private float mDownRawX;
    private float mDownRawY;
    private float mStartTranslationX;
    private float mStartTranslationY;
    /**
     * Set once movement passes the slop on either axis. It stays set until the next down, so a
     * drag never ends in a click.
     */
    private boolean mDragging;

    public DragTouchListener(View parent) {
        mParent = parent;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mStartTranslationX = v.getTranslationX();
                mStartTranslationY = v.getTranslationY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Uses raw screen coordinates, because local coordinates would shift as the view
                // moves under the finger.
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (!mDragging && Math.abs(dx) < slop && Math.abs(dy) < slop) {
                    return true;
                }
                mDragging = true;
                // Stay inside the parent
                float tx = clamp(mStartTranslationX + dx, -v.getLeft(), mParent.getWidth() - v.getRight());
                // Example: with top 100, bottom 300 and a parent height of 1000, the allowed range
                // is -100 to 700. A start of 0 plus a dy of 800 is clamped to 700.
                float ty = clamp(mStartTranslationY + dy, -v.getTop(), mParent.getHeight() - v.getBottom());
                v.setTranslationX(tx);
                v.setTranslationY(ty);
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    v.performClick();
                }
                return true;
            default:
                return true;
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
