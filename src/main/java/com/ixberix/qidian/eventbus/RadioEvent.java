/*
 * Carries an id and a position, both starting at 0.
 */
package com.ixberix.qidian.eventbus;

public class RadioEvent {

    public int id = 0;

    public int position;
}
