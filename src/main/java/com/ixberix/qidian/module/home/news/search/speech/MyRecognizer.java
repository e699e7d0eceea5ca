package com.ixberix.qidian.module.home.news.search.speech;

import android.content.Context;

import net.obvitra.common.util.LogUtil;

import java.util.Map;

/**
 * 应用内共用的一个识别器（存于 ProjectApplication.myRecognizer）。声音由搜索页的 NativeNui 会话识别，
 * 这里只负责开始、取消一次识别，并把状态交给当前的监听（通常是 ChainRecogListener）。
 */
public class MyRecognizer {

    /**
     * 创建过一次后为 true，之后只需换监听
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
     * 开始一次识别
     *
     * @param params 识别参数，见 OnlineRecogParams
     */
    public void start(Map<String, Object> params) {
        LogUtil.d("asr start params = " + params);
        eventListener.onAsrReady();
    }

    /**
     * 取消本次识别
     */
    public void cancel() {
        eventListener.onAsrExit();
    }
}
