/*
 * Carries a start flag, a URL, and float width and height, all assigned directly.
 */
package com.ixberix.qidian.eventbus;

public class VideoEvent {

    public boolean isStart;
    public String url;
    public float height;
    public float width;
}
