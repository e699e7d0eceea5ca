/*
 * Fieldless marker type that carries no data.
 */
package com.ixberix.qidian.eventbus;

public class SubBeginEvent {
}
