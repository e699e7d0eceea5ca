/*
 * Empty marker type; only its class distinguishes it.
 */
package com.ixberix.qidian.eventbus;

public class CircleBeginEvent {
}
