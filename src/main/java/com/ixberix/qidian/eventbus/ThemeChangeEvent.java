/*
 * Carries a color as an int, set by the constructor.
 */
package com.ixberix.qidian.eventbus;

public class ThemeChangeEvent {

    public int color;

    public ThemeChangeEvent(int color) {
        this.color = color;
    }
}
