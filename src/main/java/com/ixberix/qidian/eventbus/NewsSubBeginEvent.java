/*
 * Empty marker type; receivers distinguish it solely by class.
 */
package com.ixberix.qidian.eventbus;

public class NewsSubBeginEvent {
}
