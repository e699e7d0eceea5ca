/*
 * Empty marker type that carries no state.
 */
package com.ixberix.qidian.eventbus;

public class NetStateChangeEvent {
}
