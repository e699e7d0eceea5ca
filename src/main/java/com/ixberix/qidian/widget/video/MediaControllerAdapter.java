/*
 * Implements every MediaController method with an empty body; isSilence is the only one that
 * returns a value, and it returns false. A subclass can override just the methods it needs, and
 * the rest stay silent no-ops. Listeners passed to the setters are discarded here, so none of them
 * is ever called from this base.
 */
package com.ixberix.qidian.widget.video;

import android.view.View;
import android.view.ViewGroup;

public class MediaControllerAdapter implements MediaController {
    @Override
    public void setisFull(boolean isFull) {

    }

    @Override
    public void setShare(boolean isShow) {

    }

    @Override
    public void hideController() {
    }

    @Override
    public void showController() {
    }

    @Override
    public void showControllerForMoment() {

    }

    @Override
    public void showPause() {
    }

    @Override
    public void showPlay() {
    }

    @Override
    public void showSeekBar(boolean isShow) {

    }

    @Override
    public void showBufferProgress(long buffer) {
    }

    @Override
    public void setLength(long duration) {
    }

    @Override
    public void setProgress(long duration) {
    }

    /**
     * Adds nothing to the parent, so a controller built on this base shows no views unless a
     * subclass overrides attach.
     */
    @Override
    public void attach(ViewGroup parent) {
    }

    @Override
    public void detach() {
    }

    @Override
    public void setOnPlayClickListener(OnPlayClickListener listener) {
    }

    @Override
    public void setOnPlayOutClickListener(OnPlayOutClickListener listener) {
    }

    @Override
    public void setOnProgressChangeListener(OnProgressChangeListener listener) {

    }

    @Override
    public void setOnFullClickListener(OnFullClickListener listener) {

    }

    @Override
    public void setRootView(View rootView) {

    }

    @Override
    public void release() {

    }

    @Override
    public void setOnVoiceChangeListener(OnVoiceChangeListener listener) {

    }

    @Override
    public void setVolume(int volume) {
    }

    /**
     * Always reports not silent, because no volume state is kept.
     */
    @Override
    public boolean isSilence() {
        return false;
    }

    @Override
    public void keepScreenOn(boolean isKeepScreen) {

    }

    @Override
    public void danmuSeekTo(long position) {

    }

    @Override
    public void setLight(int progress) {

    }

    /**
     * Ignores the content, so nothing is displayed unless a subclass overrides this method.
     */
    @Override
    public void showToast(String content) {

    }

    @Override
    public void warnNotWifi() {

    }


}
