/*
 * Immutable holder of one title string, which is fixed by the constructor.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class NewsDetailBlockTitle implements Serializable {

    private String title;

    public NewsDetailBlockTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
