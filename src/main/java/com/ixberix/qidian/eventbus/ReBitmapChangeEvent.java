/*
 * Carries one URL string set by the constructor.
 */
package com.ixberix.qidian.eventbus;

public class ReBitmapChangeEvent {

    public String url;
    public ReBitmapChangeEvent(String url) {
        this.url = url;
    }
}
