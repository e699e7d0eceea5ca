/*
 * Carries a single id that defaults to 0.
 */
package com.ixberix.qidian.eventbus;

public class TabEvent {

    public int id = 0;
}
