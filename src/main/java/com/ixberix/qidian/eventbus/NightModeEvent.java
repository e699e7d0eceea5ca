/*
 * Carries one night-mode flag that defaults to false until set.
 */
package com.ixberix.qidian.eventbus;

public class NightModeEvent {

    public boolean isNight = false;
}
