/*
 * Carries one URL string set by its only constructor.
 */
package com.ixberix.qidian.eventbus;

public class PicSearchEvent {

    public String url;

    public PicSearchEvent(String url) {
        this.url = url;
    }
}
