/*
 * Holds a list of circle classes and the circles of one class, and getSon turns those circles into
 * HotClassBean rows. Each row copies the circle id into oid, along with the name, avatar,
 * description, count text and join flag, and is then marked as a circle and given the circle's
 * topic flag.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The circle classes and the circles of one class.
 */
public class CircleMainClassBean implements Serializable {

    private List<HotDepartmentBean> departMentBean;
    private List<CirclesBean> children;

    /**
     * The circles as rows for the circle list: each becomes a HotClassBean flagged as a circle.
     */
    public List getSon() {
        // A new list is built on every call, so edits to the result do not reach children, and a
        // later setChildren shows up on the next call.
        List<HotClassBean> son = new ArrayList<>();
        // When children is null, the result is an empty list rather than null.
        if (children != null) {
            for (CirclesBean circle : children) {
                HotClassBean bean = new HotClassBean();
                bean.setOid(circle.getId());
                bean.setName(circle.getName());
                bean.setAvatar(circle.getAvatar());
                bean.setDescription(circle.getDescription());
                bean.setCount_str(circle.getCount_str());
                bean.setIs_joined(circle.getIs_joined());
                // This is always true here, because every row built in this loop comes from a
                // circle.
                bean.setIscircle(true);
                bean.setTopic(circle.isTopic());
                son.add(bean);
            }
        }
        return son;
    }

    public List<HotDepartmentBean> getDepartMentBean() {
        return departMentBean;
    }

    public List<CirclesBean> getChildren() {
        return children;
    }

    /**
     * Replaces the circles that the next getSon call reads.
     */
    public void setChildren(List<CirclesBean> children) {
        this.children = children;
    }

    public static class CirclesBean implements Serializable {

        private int id;
        private String name;
        private String avatar;
        private String description;
        private String count_str;
        private int is_joined;
        private boolean topic;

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

        public String getCount_str() {
            return count_str;
        }

        public int getIs_joined() {
            return is_joined;
        }

        public boolean isTopic() {
            return topic;
        }

        public void setTopic(boolean topic) {
            this.topic = topic;
        }
    }
}
