/*
 * Carries one search key string set by its constructor.
 */
package com.ixberix.qidian.eventbus;

public class SearchChangeEvent {

    public String key;

    public SearchChangeEvent(String key) {
        this.key = key;
    }
}
