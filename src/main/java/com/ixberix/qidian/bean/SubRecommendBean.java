/*
 * Nests a list of news items one level down; read it as getListData().getAccountNewsData().
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class SubRecommendBean implements Serializable {

    private ListDataBean listData;

    public ListDataBean getListData() {
        return listData;
    }

    /**
     * Inner wrapper for the news list, matching the nested shape of the data.
     */
    public static class ListDataBean implements Serializable {

        private List<NewsListBean> accountNewsData;

        public List<NewsListBean> getAccountNewsData() {
            return accountNewsData;
        }
    }
}
