/*
 * Empty marker type; receivers can distinguish it only by its class.
 */
package com.ixberix.qidian.eventbus;

public class ChangeErSiSearch {
}
