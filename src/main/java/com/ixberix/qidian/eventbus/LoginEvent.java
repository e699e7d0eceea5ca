/*
 * Fieldless marker type; receivers react to its class only.
 */
package com.ixberix.qidian.eventbus;

public class LoginEvent {
}
