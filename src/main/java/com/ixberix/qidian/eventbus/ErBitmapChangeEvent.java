/*
 * Carries one image URL string set by its constructor.
 */
package com.ixberix.qidian.eventbus;

public class ErBitmapChangeEvent {

    public String url;

    public ErBitmapChangeEvent(String url) {
        this.url = url;
    }

}
