package com.ixberix.qidian.eventbus;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * Posted when a web page asks for a file chooser. The receiver picks pictures and hands the result
 * to the callback.
 */
public class OpenPicSelectEvent {

    private ValueCallback<Uri[]> filePathCallback;

    public ValueCallback<Uri[]> getFilePathCallback() {
        return filePathCallback;
    }

    public void setFilePathCallback(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
    }
}
