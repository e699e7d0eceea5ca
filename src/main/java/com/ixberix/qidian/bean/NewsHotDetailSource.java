/*
 * Pairs a title with a source text for a hotline detail; both fields are read and written through
 * plain accessors with no checks.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class NewsHotDetailSource implements Serializable {

    private String title;
    private String source;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
