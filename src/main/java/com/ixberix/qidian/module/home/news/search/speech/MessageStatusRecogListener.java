/*
 * Turns recognition callbacks into Handler messages so the thread behind the handler can update
 * the UI: each callback becomes one message whose what is a STATUS_ constant and whose obj is a
 * readable line of text.
 */
package com.ixberix.qidian.module.home.news.search.speech;

import android.os.Handler;
import android.os.Message;

/**
 * Sends each recognition state to the handler as a Message: what is the state, obj its text.
 */
public class MessageStatusRecogListener implements IRecogListener {

    public static final int STATUS_READY = 3;
    public static final int STATUS_FINISHED = 6;
    public static final int STATUS_EXIT = 10;

    private final Handler handler;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onAsrReady() {
        sendStatus(STATUS_READY, "引擎就绪，可以开始说话");
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
        // The text joins both codes and the description, so codes 2 and 5 with description timeout
        // give 识别结束：2,5 timeout; recogResult is not used.
        sendStatus(STATUS_FINISHED, "识别结束：" + errorCode + "," + subErrorCode + " " + descMessage);
    }

    @Override
    public void onAsrExit() {
        sendStatus(STATUS_EXIT, "识别已取消");
    }

    private void sendStatus(int status, String text) {
        // With no handler the status is dropped silently.
        if (handler != null) {
            Message msg = handler.obtainMessage(status, text);
            handler.sendMessage(msg);
        }
    }
}
