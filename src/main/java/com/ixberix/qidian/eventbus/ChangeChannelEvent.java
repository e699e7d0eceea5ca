/*
 * Empty marker type with no data; its class alone is the message.
 */
package com.ixberix.qidian.eventbus;

public class ChangeChannelEvent {
}
