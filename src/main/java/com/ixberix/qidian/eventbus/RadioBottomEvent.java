/*
 * Empty marker type; its class alone forms the message.
 */
package com.ixberix.qidian.eventbus;

public class RadioBottomEvent {
}
