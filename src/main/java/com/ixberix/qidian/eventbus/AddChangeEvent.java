/*
 * Fieldless marker type: a receiver can tell it apart only by its class.
 */
package com.ixberix.qidian.eventbus;

public class AddChangeEvent {
}
