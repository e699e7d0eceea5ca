/*
 * Empty marker type; its class is the whole message.
 */
package com.ixberix.qidian.eventbus;

public class HotBeginEvent {
}
