/*
 * Pairs a list of MenuInfoBean entries with an expand flag. The flag starts false and the list
 * setter never changes it, so it moves only through setExpand.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class MoreMenuBean implements Serializable {

    private List<MenuInfoBean> mInfoBean;
    private boolean mIsExpand;

    public List<MenuInfoBean> getInfoBean() {
        return mInfoBean;
    }

    public void setInfoBean(List<MenuInfoBean> infoBean) {
        mInfoBean = infoBean;
    }

    public boolean isExpand() {
        return mIsExpand;
    }

    public void setExpand(boolean expand) {
        mIsExpand = expand;
    }
}
