/*
 * Carries one tag string given to the constructor.
 */
package com.ixberix.qidian.eventbus;

public class ColumnBottomChangeEvent {
    public String tag;
    public ColumnBottomChangeEvent(String tag) {
        this.tag = tag;
    }
}
