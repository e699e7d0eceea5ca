package com.ixberix.qidian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Caption of a picture set: a press marks it touched and the events go to DragLayout to drag;
 * DragLayout clears the mark on release
 */
public class DragTextView extends AppCompatTextView {

    private boolean isTouch;

    public DragTextView(Context context) {
        super(context);
    }

    public DragTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            isTouch = true;
            return false;
        }
        return super.onTouchEvent(event);
    }

    public boolean isTouch() {
        return isTouch;
    }

    public void setTouch(boolean touch) {
        isTouch = touch;
    }
}
