/*
 * Fans each recognition callback out to the listeners added, in the order they were added, so one
 * recognizer can drive both the status messages and the speech dialog; listeners may join and
 * leave at any time.
 */
package com.ixberix.qidian.module.home.news.search.speech;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each callback on to every listener added, in turn (status messages, the speech dialog).
 */
public class ChainRecogListener implements IRecogListener {

    private final List<IRecogListener> listeners = new ArrayList<>();

    public void addListener(IRecogListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IRecogListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onAsrReady() {
        // Iterating a copy lets a listener add or remove listeners during the callback without a
        // ConcurrentModificationException; such a change takes effect from the next callback on.
        for (IRecogListener listener : new ArrayList<>(listeners)) {
            listener.onAsrReady();
        }
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
        for (IRecogListener listener : new ArrayList<>(listeners)) {
            listener.onAsrFinishError(errorCode, subErrorCode, descMessage, recogResult);
        }
    }

    @Override
    public void onAsrExit() {
        for (IRecogListener listener : new ArrayList<>(listeners)) {
            listener.onAsrExit();
        }
    }
}
