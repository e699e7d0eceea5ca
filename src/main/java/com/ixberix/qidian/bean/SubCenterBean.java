/*
 * Wraps the list of AreaTagBean tags; the field is package-private and stays null until set.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class SubCenterBean implements Serializable {

    /**
     * 订阅号标签
     */
    List<AreaTagBean> list;

    public List<AreaTagBean> getList() {
        return list;
    }

    public void setList(List<AreaTagBean> list) {
        this.list = list;
    }
}
