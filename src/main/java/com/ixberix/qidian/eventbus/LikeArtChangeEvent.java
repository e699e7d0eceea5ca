/*
 * Carries a news id and an int like state, both assigned directly.
 */
package com.ixberix.qidian.eventbus;

public class LikeArtChangeEvent {

    public String newsId;
    public int isLike;
}
