/*
 * Serializable wrapper around one list of TVBean entries, returned by reference and null until
 * set.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class MoreTvLives implements Serializable{

    public List<TVBean> getList() {
        return list;
    }

    public void setList(List<TVBean> list) {
        this.list = list;
    }

    private List<TVBean> list;

}
