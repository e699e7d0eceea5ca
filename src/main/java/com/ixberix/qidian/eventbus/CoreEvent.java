/*
 * Carries a message string and bases equality on that string alone.
 */
package com.ixberix.qidian.eventbus;

public class CoreEvent {

    public String msg;

    /**
     * Two events are equal when the other object is a CoreEvent whose msg is equal; any other
     * type, including null, gives false.
     */
    public boolean equals(Object obj) {
        if (obj instanceof CoreEvent) {
            CoreEvent coreEvent = (CoreEvent)obj;

            // If this event's msg is null, this line throws NullPointerException instead of
            // returning a result.
            return msg.equals(coreEvent.msg);
        } else {
            return false;
        }
    }

    public CoreEvent(String msg) {
        this.msg = msg;
    }
}
