/*
 * Carries an isSub int together with account and open id strings, all assigned directly.
 */
package com.ixberix.qidian.eventbus;

public class SubMainChangeEvent {

    public int isSub;
    public String accountId;
    public String openId;
}
