/*
 * Immutable holder of what the speech dialog needs: the recognizer to start and cancel, the chain
 * it joins for state callbacks and the parameter map passed to start.
 */
package com.ixberix.qidian.module.home.news.search.speechdialog;

import com.ixberix.qidian.module.home.news.search.speech.ChainRecogListener;
import com.ixberix.qidian.module.home.news.search.speech.MyRecognizer;

import java.util.Map;

/**
 * The speech dialog's input: the recognizer, the listener chain and the parameters to start with.
 */
public class DigitalDialogInput {

    private final MyRecognizer myRecognizer;
    private final ChainRecogListener listener;
    /**
     * Stored as given and handed out by the getter as the same object, so later changes the caller
     * makes to the map are seen by start.
     */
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
