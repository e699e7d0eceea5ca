/*
 * Carries a subscription state int plus account and open id strings, all assigned directly.
 */
package com.ixberix.qidian.eventbus;

public class SubArtChangeEvent {

    public int isSub;
    public String accountId;
    public String openId;
}
