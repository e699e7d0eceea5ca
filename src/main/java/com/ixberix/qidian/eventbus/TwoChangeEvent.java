/*
 * Carries a hidden flag that defaults to true and an id that defaults to 0.
 */
package com.ixberix.qidian.eventbus;

public class TwoChangeEvent {

    public boolean hidden = true;
    public int id;
}
