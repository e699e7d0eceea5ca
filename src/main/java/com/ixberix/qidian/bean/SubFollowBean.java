/*
 * Holds followed items as a NewsListBean list, a display-mode string for the account list, and an
 * older list of SubscriptionBean accounts.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class SubFollowBean implements Serializable {
    private List<NewsListBean> list;
    /**
     * Kept as a string, so callers compare it against "0" or "1" rather than ints, and other
     * values are not rejected.
     */
    private String accountListType;//0：置灰，1：显示
    private List<SubscriptionBean> accountListOld;

    public String getAccountListType() {
        return accountListType;
    }

    public void setAccountListType(String accountListType) {
        this.accountListType = accountListType;
    }

    public List<NewsListBean> getList() {
        return list;
    }

    public void setList(List<NewsListBean> list) {
        this.list = list;
    }

    public List<SubscriptionBean> getAccountListOld() {
        return accountListOld;
    }

    public void setAccountListOld(List<SubscriptionBean> accountListOld) {
        this.accountListOld = accountListOld;
    }
}
