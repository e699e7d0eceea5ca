/*
 * Carries a single int volume, stored unchecked by the constructor.
 */
package com.ixberix.qidian.eventbus;

public class VolumeChannelChangeEvent {

    public int volume;

    public VolumeChannelChangeEvent(int volume) {
        this.volume = volume;
    }
}
