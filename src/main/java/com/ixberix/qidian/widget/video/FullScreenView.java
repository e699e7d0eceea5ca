package com.ixberix.qidian.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

/**
 * Container added to the window in full-screen play: holds the video and the full-screen
 * controller; it keeps the focus and tells its listener to leave full screen on back
 */
public class FullScreenView extends RelativeLayout {

    public interface OnBackPressedListener {
        void OnPressed();
    }

    private OnBackPressedListener mListener;

    public FullScreenView(Context context) {
        this(context, null);
    }

    public FullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setPressedListener(OnBackPressedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestFocus();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && mListener != null) {
                mListener.OnPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
