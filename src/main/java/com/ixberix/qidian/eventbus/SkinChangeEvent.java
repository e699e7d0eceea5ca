/*
 * Empty marker type; receivers can tell it apart only by its class.
 */
package com.ixberix.qidian.eventbus;

public class SkinChangeEvent {
}
