/*
 * Carries an id and a show type that default to -1 and a name that defaults to empty, so an unset
 * field reads as -1 or empty rather than 0 or null.
 */
package com.ixberix.qidian.eventbus;

public class JumpEvent {

    public int id = -1;
    public int showType = -1;
    public String name = "";
}
