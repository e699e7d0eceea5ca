package com.ixberix.qidian.eventbus;

public class SubClassChangeEvent {

    /**
     * Only sub is carried; it starts at 0 until assigned.
     */
    public int sub;
}
