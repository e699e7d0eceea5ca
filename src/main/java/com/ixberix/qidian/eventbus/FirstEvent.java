/*
 * Carries one URL string, null until a sender assigns it.
 */
package com.ixberix.qidian.eventbus;

public class FirstEvent {

    public String url;
}
