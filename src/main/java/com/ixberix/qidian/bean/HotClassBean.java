/*
 * One row that can stand for a department, a circle or a topic, and the caller tells them apart
 * with the iscircle and topic flags. Every field has a getter and a setter, so a row's follow or
 * join state can change in place without building a new object.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * A hotline department, circle or topic row (subscribable).
 */
public class HotClassBean implements Serializable {

    /**
     * This oid is an int, while DivisionParentBean keeps its oid as a String.
     */
    private int oid;
    private String name;
    private String avatar;
    private String description;
    private String count_str;  // member count text of a circle
    private int is_joined;  // circle: 0 = not joined
    private int subscribe;  // 0 = not followed
    /**
     * iscircle and topic are independent booleans, so nothing here stops both from being true, and
     * code that reads a row decides which one to test first.
     */
    private boolean iscircle;
    private boolean topic;

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCount_str() {
        return count_str;
    }

    public void setCount_str(String count_str) {
        this.count_str = count_str;
    }

    public int getIs_joined() {
        return is_joined;
    }

    public void setIs_joined(int is_joined) {
        this.is_joined = is_joined;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public boolean isIscircle() {
        return iscircle;
    }

    public void setIscircle(boolean iscircle) {
        this.iscircle = iscircle;
    }

    public boolean isTopic() {
        return topic;
    }

    public void setTopic(boolean topic) {
        this.topic = topic;
    }
}
