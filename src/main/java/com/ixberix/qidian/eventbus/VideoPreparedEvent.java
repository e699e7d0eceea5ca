/*
 * Fieldless marker type; its class is the only signal.
 */
package com.ixberix.qidian.eventbus;

public class VideoPreparedEvent {
}
