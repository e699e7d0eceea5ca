/*
 * Fieldless marker type; only its class conveys meaning.
 */
package com.ixberix.qidian.eventbus;

public class RefreshEvent {
}
