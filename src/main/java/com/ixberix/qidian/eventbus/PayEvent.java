/*
 * Carries a single int code fixed by the constructor.
 */
package com.ixberix.qidian.eventbus;

public class PayEvent {

    public int code;

    public PayEvent(int code) {
        this.code = code;
    }
}
