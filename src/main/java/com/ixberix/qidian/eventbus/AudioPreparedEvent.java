/*
 * Wraps one public boolean flag, supplied through its only constructor.
 */
package com.ixberix.qidian.eventbus;

public class AudioPreparedEvent {

    public boolean isPlay;

    public AudioPreparedEvent(boolean isPlay) {
        this.isPlay = isPlay;
    }
}
