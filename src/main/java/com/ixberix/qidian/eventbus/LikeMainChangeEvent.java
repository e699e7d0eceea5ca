/*
 * Carries a news id and an int like state, set directly by senders.
 */
package com.ixberix.qidian.eventbus;

public class LikeMainChangeEvent {

    public String newsId;
    public int isLike;
}
