/*
 * Carries one position that defaults to 0 until changed.
 */
package com.ixberix.qidian.eventbus;

public class RecommendRefreshEvent {

    public int position = 0;
}
