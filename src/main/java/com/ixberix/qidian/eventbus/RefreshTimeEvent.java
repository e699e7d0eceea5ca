/*
 * Empty marker type without any data.
 */
package com.ixberix.qidian.eventbus;

public class RefreshTimeEvent {
}
