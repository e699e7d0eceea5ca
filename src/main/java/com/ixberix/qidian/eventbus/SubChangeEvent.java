/*
 * Carries a sub state int, an item id and a user id, assigned directly.
 */
package com.ixberix.qidian.eventbus;

public class SubChangeEvent {

    public int sub;
    public String id;
    public String userId;
}
