/*
 * Carries one int code that its only constructor sets.
 */
package com.ixberix.qidian.eventbus;

public class PayCenterEvent {

    public int code;

    public PayCenterEvent(int code) {
        this.code = code;
    }
}
