/*
 * Holds a department or media account page: an org info block, and a list of tab entries that
 * reuse TopicDetailsBean.ListBean. OrgInfoBean carries identity, a verify level, a time text and
 * six statistics, each wrapped in a ValueBean, plus a followed flag.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A department (or media account) page: its info and its tabs.
 */
public class DepartmentDetailsBean implements Serializable {

    private OrgInfoBean orgInfo;
    private List<TopicDetailsBean.ListBean> list;

    public OrgInfoBean getOrgInfo() {
        return orgInfo;
    }

    public List<TopicDetailsBean.ListBean> getList() {
        return list;
    }

    public static class OrgInfoBean implements Serializable {

        private int id;
        private String name;
        private String avatar;
        private String description;
        private String mediaOpenid;
        /**
         * This is a string, so code compares it with "1" or "2", not with ints.
         */
        private String mediaIsVerify;  // "0" not verified, "1" yellow, "2" blue
        private String duringTime;
        /**
         * A missing statistic leaves its field null, so check the field before calling getValue on
         * it.
         */
        private ValueBean newsCount;
        private ValueBean subscribeNum;
        private ValueBean commentsCount;
        private ValueBean acceptCount;
        private ValueBean replyCount;
        private ValueBean replyPercent;
        /**
         * The field isAttentive gets the getter isIsAttentive, which keeps the whole field name
         * after the is prefix.
         */
        private boolean isAttentive;

        public boolean isIsAttentive() {
            return isAttentive;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDescription() {
            return description;
        }

        public String getMediaOpenid() {
            return mediaOpenid;
        }

        public String getMediaIsVerify() {
            return mediaIsVerify;
        }

        public String getDuringTime() {
            return duringTime;
        }

        public ValueBean getNewsCount() {
            return newsCount;
        }

        public ValueBean getSubscribeNum() {
            return subscribeNum;
        }

        public ValueBean getCommentsCount() {
            return commentsCount;
        }

        public ValueBean getAcceptCount() {
            return acceptCount;
        }

        public ValueBean getReplyCount() {
            return replyCount;
        }

        public ValueBean getReplyPercent() {
            return replyPercent;
        }
    }

    /**
     * Wraps one statistic as text, so the counts and the reply percent are all strings.
     */
    public static class ValueBean implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }
    }
}
