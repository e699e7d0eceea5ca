/*
 * Pairs a list position with a checked flag; the constructor takes the position first and the flag
 * second.
 */
package com.ixberix.qidian.eventbus;

public class ClickNewsCollectEvent {

    public boolean isChecked;

    public int position;

    public ClickNewsCollectEvent(int position, boolean isChecked) {
        this.isChecked = isChecked;
        this.position = position;
    }
}
