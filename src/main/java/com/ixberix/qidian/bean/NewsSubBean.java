/*
 * Describes one news category by its display name and navid, with an isSelect flag that only
 * changes through setSelect.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class NewsSubBean implements Serializable {
    private String newsClassName;
    private int navid;
    /**
     * Defaults to false. The getter is isSelect() and the setter is setSelect, following boolean
     * bean naming.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getNavid() {
        return navid;
    }

    public void setNavid(int navid) {
        this.navid = navid;
    }

    public String getNewsClassName() {
        return newsClassName;
    }

    public void setNewsClassName(String newsClassName) {
        this.newsClassName = newsClassName;
    }

}
