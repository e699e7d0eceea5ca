/*
 * Wraps a list of SubClassBean entries behind a getter and setter; the list starts null.
 */
package com.ixberix.qidian.bean;

import java.util.List;

public class SubscriptionClassListBean {
    private List<SubClassBean> mList;

    public List<SubClassBean> getList() {
        return mList;
    }

    public void setList(List<SubClassBean> list) {
        mList = list;
    }
}
