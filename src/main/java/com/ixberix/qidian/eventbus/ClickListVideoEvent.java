/*
 * Carries a single int list position set by its constructor.
 */
package com.ixberix.qidian.eventbus;

public class ClickListVideoEvent {

    public int position;
    public ClickListVideoEvent(int position) {
        this.position = position;
    }
}
