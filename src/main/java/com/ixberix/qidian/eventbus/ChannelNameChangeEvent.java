/*
 * Carries a name from the constructor; id is never set there and stays 0 unless assigned.
 */
package com.ixberix.qidian.eventbus;

public class ChannelNameChangeEvent {

    public int id;
    public String name;
    public ChannelNameChangeEvent(String name) {
        this.name = name;
    }
}
