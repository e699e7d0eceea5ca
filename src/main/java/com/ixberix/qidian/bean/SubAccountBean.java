/*
 * Wraps one list of NewsListBean items for an account's news, which is null until set; the getter
 * returns the stored list itself.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class SubAccountBean implements Serializable {
    private List<NewsListBean> accountNewsData;

    public List<NewsListBean> getAccountNewsData() {
        return accountNewsData;
    }

    public void setAccountNewsData(List<NewsListBean> accountNewsData) {
        this.accountNewsData = accountNewsData;
    }
}
