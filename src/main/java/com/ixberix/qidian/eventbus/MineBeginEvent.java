/*
 * Fieldless marker type; its class is all it conveys.
 */
package com.ixberix.qidian.eventbus;

public class MineBeginEvent {
}
