/*
 * Carries a list position; the no-argument constructor leaves it at 0.
 */
package com.ixberix.qidian.eventbus;

public class VideoCompleteEvent {

    public int position;

    public VideoCompleteEvent() {

    }

    public VideoCompleteEvent(int position) {
        this.position = position;
    }
}
