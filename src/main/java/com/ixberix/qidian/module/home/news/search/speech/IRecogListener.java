package com.ixberix.qidian.module.home.news.search.speech;

/**
 * 语音识别状态回调。MyRecognizer 在开始和取消时调用，搜索页在 NativeNui 会话结束时通过
 * ChainRecogListener 调用 onAsrFinishError。
 */
public interface IRecogListener {

    /**
     * 识别开始，可以说话了
     */
    void onAsrReady();

    /**
     * 识别结束（出错或已由调用方处理完结果）
     */
    void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult);

    /**
     * 识别被取消
     */
    void onAsrExit();
}
