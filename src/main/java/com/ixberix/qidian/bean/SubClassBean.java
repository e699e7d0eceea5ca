/*
 * One sub-category with an id, name, picture address and a selection flag. The flag lives on the
 * object itself, so toggling it shows in every list that holds this instance.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class SubClassBean implements Serializable {

    private int id;
    private String subclassName;
    private String imageUrl;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubclassName() {
        return subclassName;
    }

    public void setSubclassName(String subclassName) {
        this.subclassName = subclassName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
