/*
 * Fieldless marker type; its class is its entire content.
 */
package com.ixberix.qidian.eventbus;

public class ShowMainAdEvent {
}
