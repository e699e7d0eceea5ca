/*
 * Empty marker type; receivers react only to its class.
 */
package com.ixberix.qidian.eventbus;

public class VideoBeginEvent {
}
