/*
 * Wraps one id string that is fixed at construction and readable only through its getter, since
 * the field is private.
 */
package com.ixberix.qidian.eventbus;

public class CityNewsEvent {

    private String id;

    public CityNewsEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
