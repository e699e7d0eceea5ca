package com.ixberix.qidian.eventbus;

/**
 * City channel picked on an H5 page, handed in through the JS bridge (parsed from its JSON).
 */
public class JsCityChangeEvent {

    private String id;

    public String getId() {
        return id;
    }
}
