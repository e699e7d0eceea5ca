/*
 * Carries a channel id in which -1 means no channel: the no-argument constructor keeps -1, and
 * isValid tells a real id from that default.
 */
package com.ixberix.qidian.eventbus;

public class ChannelChangeEvent {

    public int channelId = -1;

    public ChannelChangeEvent(){

    }
    public ChannelChangeEvent(int channelId){
        this.channelId = channelId;
    }

    /**
     * Any value other than -1 counts as valid, including 0 and negative numbers.
     */
    public boolean isValid(){
        return channelId != -1;
    }
}
