/*
 * Empty marker type with nothing to read but its class.
 */
package com.ixberix.qidian.eventbus;

public class RecommendFragmentEvent {
}
