package com.ixberix.qidian.module.home.news.search.speech;

import android.content.Context;

import net.obvitra.common.util.LogUtil;

import java.util.Map;

/**
 * The app's one recognizer (kept in ProjectApplication.myRecognizer). The search page's NativeNui
 * session recognises the voice; this only starts and cancels a recognition and hands the state to
 * the current listener (usually a ChainRecogListener).
 */
public class MyRecognizer {

    /**
     * True once created; after that only the listener changes
     */
    private static boolean isInited = false;

    private IRecogListener eventListener;

    public MyRecognizer(Context context, IRecogListener eventListener) {
        this.eventListener = eventListener;
        isInited = true;
    }

    public static boolean isIsInited() {
        return isInited;
    }

    public void setEventListener(IRecogListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Starts a recognition
     *
     * @param params the recognition parameters, see OnlineRecogParams
     */
    public void start(Map<String, Object> params) {
        LogUtil.d("asr start params = " + params);
        eventListener.onAsrReady();
    }

    /**
     * Cancels the running recognition
     */
    public void cancel() {
        eventListener.onAsrExit();
    }
}
