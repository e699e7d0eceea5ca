package com.ixberix.qidian.module.home.news.search.speechdialog;

import com.ixberix.qidian.module.home.news.search.speech.ChainRecogListener;
import com.ixberix.qidian.module.home.news.search.speech.MyRecognizer;

import java.util.Map;

/**
 * 语音对话框的输入：识别器、状态监听链和开始识别用的参数。
 */
public class DigitalDialogInput {

    private final MyRecognizer myRecognizer;
    private final ChainRecogListener listener;
    private final Map<String, Object> startParams;

    public DigitalDialogInput(MyRecognizer myRecognizer, ChainRecogListener listener, Map<String, Object> startParams) {
        this.myRecognizer = myRecognizer;
        this.listener = listener;
        this.startParams = startParams;
    }

    public MyRecognizer getMyRecognizer() {
        return myRecognizer;
    }

    public ChainRecogListener getListener() {
        return listener;
    }

    public Map<String, Object> getStartParams() {
        return startParams;
    }
}
