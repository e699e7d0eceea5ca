/*
 * Carries a color as a string, set by the constructor.
 */
package com.ixberix.qidian.eventbus;

public class NavColorChangeEvent {

    public String color;
    public NavColorChangeEvent(String color) {
        this.color = color;
    }
}
