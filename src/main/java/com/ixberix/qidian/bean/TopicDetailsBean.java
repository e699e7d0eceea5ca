/*
 * Carries one detail page: a list of tabs, each with its rows and filter options, plus the header
 * block that applies, circle, hot word or circle user. getPeopleData turns the circle header into
 * the flat row list of a member screen, mixing title rows with member objects. Fields without an
 * initializer stay null when unset, so each getter may return null.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a hotline topic, a circle, a circle topic or a circle user, with its tab lists.
 */
public class TopicDetailsBean implements Serializable {

    private List<ListBean> list;
    private CircleDetailBean circleInfo;
    private HotWordInfoBean hotWordInfo;
    private CircleManBean userInfo;

    /**
     * The member rows of a circle: the owner under its title, a divider, then the members under
     * theirs.
     */
    public List getPeopleData() {
        // Raw List because rows mix NewsDetailBlockTitle rows with the creator and user objects;
        // callers must check each element's type.
        List list = new ArrayList();
        // A null circleInfo gives an empty list, never null.
        if (circleInfo != null) {
            if (circleInfo.getCreator() != null) {
                list.add(new NewsDetailBlockTitle("圈主"));
                list.add(circleInfo.getCreator());
                // The divider is itself a NewsDetailBlockTitle and follows the owner only, so with
                // no creator there is no divider. Example: a creator and three users give seven
                // rows.
                list.add(new NewsDetailBlockTitle("线"));
            }
            // A null or empty user list adds neither the members title nor any rows, so a circle
            // with no creator and no users yields an empty list.
            if (circleInfo.getUsers() != null && circleInfo.getUsers().size() > 0) {
                list.add(new NewsDetailBlockTitle("圈友"));
                list.addAll(circleInfo.getUsers());
            }
        }
        return list;
    }

    public List<ListBean> getList() {
        return list;
    }

    public CircleDetailBean getCircleInfo() {
        return circleInfo;
    }

    public HotWordInfoBean getHotWordInfo() {
        return hotWordInfo;
    }

    public CircleManBean getUserInfo() {
        return userInfo;
    }

    /**
     * One tab: its name, total and rows (news, or departments on the "部门" tab).
     */
    public static class ListBean implements Serializable {

        private String typeName;
        private int total;
        /**
         * The total again, as display text next to the int total.
         */
        private String totalNumStr;
        private List<NewsListBean> newsList;
        private List<HotClassBean> orgList;
        /**
         * Filter options as id and name pairs, like typeList.
         */
        private List<SpinnerBean> stateList;
        private List<SpinnerBean> typeList;

        public String getTypeName() {
            return typeName;
        }

        public int getTotal() {
            return total;
        }

        public String getTotalNumStr() {
            return totalNumStr;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public List<HotClassBean> getOrgList() {
            return orgList;
        }

        public List<SpinnerBean> getStateList() {
            return stateList;
        }

        public List<SpinnerBean> getTypeList() {
            return typeList;
        }
    }

    /**
     * Header of a hotline topic: name, description, covers, thumbnails, an item count, share
     * address, follow flag and post count text.
     */
    public static class HotWordInfoBean implements Serializable {

        private int id;
        private String name;
        private String description;
        private String cover;
        private String bg_cover;
        private List<String> thumbs;
        private int arcCount;
        private String shareUrl;
        private boolean attentive;
        private StatBean stat;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getCover() {
            return cover;
        }

        public String getBg_cover() {
            return bg_cover;
        }

        public List<String> getThumbs() {
            return thumbs;
        }

        public int getArcCount() {
            return arcCount;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public boolean isAttentive() {
            return attentive;
        }

        public StatBean getStat() {
            return stat;
        }

        /**
         * Holds the post count only as preformatted text.
         */
        public static class StatBean implements Serializable {

            private String post_count_str;

            public String getPost_count_str() {
                return post_count_str;
            }
        }
    }
}
