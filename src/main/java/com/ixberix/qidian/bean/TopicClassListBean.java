/*
 * Pairs a list of TopicDetailClassBean items with an int cos. The constructor sets cos to 0, the
 * same as the int default, and the list stays null until set.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 话题分类列表BEAN
 */

public class TopicClassListBean implements Serializable {

    /**
     * Both fields are package-private, so code in this package can bypass the accessors.
     */
    List<TopicDetailClassBean> list;
    int cos;

    public TopicClassListBean() {
        cos = 0;
    }

    public int getCos() {
        return cos;
    }

    public void setCos(int cos) {
        this.cos = cos;
    }

    public List<TopicDetailClassBean> getList() {
        return list;
    }

    public void setList(List<TopicDetailClassBean> list) {
        this.list = list;
    }
}
