/*
 * Fieldless marker type with no payload.
 */
package com.ixberix.qidian.eventbus;

public class CityChangeEvent {
}
