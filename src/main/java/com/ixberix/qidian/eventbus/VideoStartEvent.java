/*
 * Carries one URL string set by its only constructor.
 */
package com.ixberix.qidian.eventbus;

public class VideoStartEvent {
    public String url;

    public VideoStartEvent(String url) {
        this.url = url;
    }
}
