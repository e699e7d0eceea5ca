/*
 * Read-only profile of a circle user: id, nickname, avatar, cover, description, follower and
 * following counts, a follow flag and a share url.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * A circle user's profile.
 */
public class CircleManBean implements Serializable {

    private String id;
    private String nickname;
    private String avatar;
    private String cover;
    private String description;
    /**
     * These counts are ints, unlike the text counts on the circle model.
     */
    private int followerCount;
    private int followingCount;
    /**
     * This is held as an int, so test it against 1 rather than treating it as a boolean.
     */
    private int isFollowing;  // 1 = followed
    private String shareUrl;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public int getIsFollowing() {
        return isFollowing;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
