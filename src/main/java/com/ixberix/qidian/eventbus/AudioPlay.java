/*
 * Holds one public boolean flag that the only constructor sets.
 */
package com.ixberix.qidian.eventbus;

public class AudioPlay {

    /**
     * The false default is always overwritten, because the sole constructor assigns this field.
     */
    public boolean isPlay = false;

    public AudioPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }
}
