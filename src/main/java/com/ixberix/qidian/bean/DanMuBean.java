/*
 * Mutable pair of a text content and an int progress value, each with a getter and a setter.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class DanMuBean implements Serializable {

    private String content;
    /**
     * Defaults to 0 until it is set.
     */
    private int progress;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
