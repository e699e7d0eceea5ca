/*
 * Empty marker type; its class is all that it conveys.
 */
package com.ixberix.qidian.eventbus;

public class WebFinishEvent {
}
