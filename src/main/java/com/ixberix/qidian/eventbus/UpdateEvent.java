/*
 * Carries one id that defaults to 0 until set.
 */
package com.ixberix.qidian.eventbus;

public class UpdateEvent {

    public int id = 0;
}
