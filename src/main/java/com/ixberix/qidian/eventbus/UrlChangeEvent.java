/*
 * Carries one URL string, null until a sender assigns it.
 */
package com.ixberix.qidian.eventbus;

public class UrlChangeEvent {

    public String url;
}
