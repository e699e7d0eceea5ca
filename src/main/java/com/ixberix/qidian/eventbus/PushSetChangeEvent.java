/*
 * Fieldless marker type; it carries nothing beyond its class.
 */
package com.ixberix.qidian.eventbus;

public class PushSetChangeEvent {
}
