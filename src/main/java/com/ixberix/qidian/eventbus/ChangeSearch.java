/*
 * Fieldless marker type; its class is its only content.
 */
package com.ixberix.qidian.eventbus;

public class ChangeSearch {
}
