package com.ixberix.qidian.widget.video;

import android.view.View;
import android.view.ViewGroup;

/**
 * listener and func
 */

public interface MediaController {
    interface OnPlayClickListener {
        /**
         * click action
         *
         * @param shouldPlay , should to play the video
         */
        void onClickPlay(boolean shouldPlay);
    }

    /**
     * The full-screen controller sends button_num "1" to "4" and type "full".
     */
    interface OnButtonClickListener{
        void onClickButton(String button_num, String type);
    }

    /**
     * The full-screen controller passes true when its danmaku toggle has just become selected.
     */
    interface OnDanMuChangeListener{
        void onChange(boolean isOpen);
    }

    interface OnPlayOutClickListener {
        void onClickPlayOut();
    }

    interface OnProgressChangeListener {
        void onProgress(long current, long duration);
    }

    /**
     * The full-screen back button passes true only when the orientation value is 2.
     */
    interface OnFullClickListener {
        void onChange(boolean isFull);
    }

    interface OnVoiceChangeListener {
        void onVoiceChange(int value);
    }

    interface OnCloseClickListener {
        void onChange(boolean isClose);
    }

    void setisFull(boolean isFull);

    void setShare(boolean isShar);

    /**
     * hide controller
     */
    void hideController();

    /**
     * show controller
     */
    void showController();

    /**
     * show controller if added
     */
    void showControllerForMoment();

    /**
     * show pause
     */
    void showPause();

    /**
     * show play
     */
    void showPlay();

    /**
     * show buffer in progress
     */
    void showBufferProgress(long buffer);

    void setLength(long duration);

    void setProgress(long duration);

    /**
     * attach the view
     *
     * @param parent
     */
    void attach(ViewGroup parent);

    /**
     * detach the view
     */
    void detach();

    /***
     * set onclick listener for play view
     * @param listener
     */
    void setOnPlayClickListener(OnPlayClickListener listener);


    void setOnPlayOutClickListener(OnPlayOutClickListener listener);
    void setOnProgressChangeListener(OnProgressChangeListener listener);
    void setOnFullClickListener(OnFullClickListener listener);
    void warnNotWifi();

    /**
     * 展示滑动的SeekBar
     *
     * @param isShow 是否显示
     */
    void showSeekBar(boolean isShow);

    void release();

    /**
     * set rootview of controller
     * @param rootView
     */
    void setRootView(View rootView);

    void setOnVoiceChangeListener(OnVoiceChangeListener listener);

    void setVolume(int volume);

    boolean isSilence();

    void keepScreenOn(boolean isKeepScreen);

    /**
     * Implementations may ignore the call, e.g. before their danmaku view is ready.
     */
    void danmuSeekTo(long position);

    void setLight(int progress);

    void showToast(String content);
}
