/*
 * Fieldless marker type whose class is its whole message.
 */
package com.ixberix.qidian.eventbus;

public class TextSizeChangeEvent {
}
