package com.ixberix.qidian.module.home.news.search.speech;

/**
 * Speech recognition state callbacks. MyRecognizer calls them on start and cancel; the search page
 * calls onAsrFinishError through ChainRecogListener when the NativeNui session ends.
 */
public interface IRecogListener {

    /**
     * Recognition started: the user may speak
     */
    void onAsrReady();

    /**
     * Recognition ended (an error, or the caller has handled the result)
     */
    void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult);

    /**
     * Recognition cancelled
     */
    void onAsrExit();
}
