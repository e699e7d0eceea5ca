/*
 * Empty marker type without any fields.
 */
package com.ixberix.qidian.eventbus;

public class LogoutEvent {
}
