/*
 * Fieldless marker type; its class is the only information.
 */
package com.ixberix.qidian.eventbus;

public class NewsJumpEvent {
}
