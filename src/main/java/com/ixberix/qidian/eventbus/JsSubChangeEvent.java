package com.ixberix.qidian.eventbus;

/**
 * Subscribe change reported by an H5 page through the JS bridge (parsed from its JSON).
 */
public class JsSubChangeEvent {

    public String id;
    public String userId;
    /**
     * The new subscribe state, passed on as SubChangeEvent.sub and SubMainChangeEvent.isSub.
     */
    public int type;
}
