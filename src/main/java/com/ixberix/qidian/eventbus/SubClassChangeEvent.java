package com.ixberix.qidian.eventbus;

public class SubClassChangeEvent {

    /**
     * sub starts at 0 and accountId null until assigned.
     */
    public int sub;
    public String accountId;
}
