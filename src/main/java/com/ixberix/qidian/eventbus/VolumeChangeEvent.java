/*
 * Carries one int volume from the constructor; no range is enforced.
 */
package com.ixberix.qidian.eventbus;

public class VolumeChangeEvent {

    public int volume;

    public VolumeChangeEvent(int volume) {
        this.volume = volume;
    }
}
