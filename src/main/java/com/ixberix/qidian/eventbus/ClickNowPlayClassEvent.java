/*
 * Pairs a resource id with a second int code; the constructor sets both.
 */
package com.ixberix.qidian.eventbus;

public class ClickNowPlayClassEvent {

    public int resId;
    public int what;
    public ClickNowPlayClassEvent(int resId, int what) {
        this.resId = resId;
        this.what = what;
    }
}
