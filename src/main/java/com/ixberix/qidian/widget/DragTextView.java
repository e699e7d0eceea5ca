package com.ixberix.qidian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 图集说明文字：按下时记下“被触摸”，事件交给 DragLayout 拖动；DragLayout 抬起时清掉标记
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
