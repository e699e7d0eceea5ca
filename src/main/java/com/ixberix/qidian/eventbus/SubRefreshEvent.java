/*
 * Empty marker type; only its class identifies it.
 */
package com.ixberix.qidian.eventbus;

public class SubRefreshEvent {
}
