/*
 * One category name with its SubscriptionBean list and a selection flag.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class MatrixSubBean implements Serializable {

    private String catename;
    private List<SubscriptionBean> list;
    /**
     * Starts false; setSelect changes only this instance and does not unset other groups, so
     * keeping a single selection is up to the caller.
     */
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<SubscriptionBean> getList() {
        return list;
    }

    public void setList(List<SubscriptionBean> list) {
        this.list = list;
    }

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }
}
