/*
 * Carries a news id, a collect flag and a list position, all assigned directly.
 */
package com.ixberix.qidian.eventbus;

public class NewsCollectEvent {

    public String newsId;
    public boolean isCollect;
    public int position;
}
