/*
 * Read-only model of one circle's page: its identity, images, share link, member and thread counts
 * as text, a join flag, and the people linked to it. The creator, users and joined_users all use
 * ActiveMembersBean, so each person carries a follow flag; UsersBean holds only a nickname and an
 * avatar.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A circle.
 */
public class CircleDetailBean implements Serializable {

    private int id;
    private String name;
    private String cover;
    private String bg_cover;
    private String description;
    private String shareUrl;
    /**
     * The counts are held as text, not as numbers, so no arithmetic is done on them here.
     */
    private String member_count_str;
    private String threads_count_str;
    /**
     * This is an int flag, not a boolean, so code compares it against 1.
     */
    private int is_joined;  // 1 = joined
    /**
     * The creator uses the same member type as the two lists below, so it also carries a follow
     * flag.
     */
    private ActiveMembersBean creator;
    private List<ActiveMembersBean> users;
    private List<ActiveMembersBean> joined_users;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getBg_cover() {
        return bg_cover;
    }

    public String getDescription() {
        return description;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getMember_count_str() {
        return member_count_str;
    }

    public String getThreads_count_str() {
        return threads_count_str;
    }

    public int getIs_joined() {
        return is_joined;
    }

    public ActiveMembersBean getCreator() {
        return creator;
    }

    public List<ActiveMembersBean> getUsers() {
        return users;
    }

    public List<ActiveMembersBean> getJoined_users() {
        return joined_users;
    }

    public static class ActiveMembersBean implements Serializable {

        private String id;
        private String nickname;
        private String avatar;
        private int isSubscribe;  // 1 = followed

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIsSubscribe() {
            return isSubscribe;
        }
    }

    /**
     * Holds only a nickname and an avatar, with no id and no follow flag.
     */
    public static class UsersBean implements Serializable {

        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
