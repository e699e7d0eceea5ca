/*
 * Carries a single int, show, that the constructor sets.
 */
package com.ixberix.qidian.eventbus;

public class CommentEvent {

    public int show;

    public CommentEvent(int show) {
        this.show = show;
    }
}
