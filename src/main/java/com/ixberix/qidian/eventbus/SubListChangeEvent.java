/*
 * Carries a subscription state int with account and open id strings, set directly.
 */
package com.ixberix.qidian.eventbus;

public class SubListChangeEvent {

    public int isSub;
    public String accountId;
    public String openId;
}
