/*
 * Read-only wrapper that holds a single list of NewsListBean items.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class MenuVpBean implements Serializable {

    private List<NewsListBean> list;

    public List<NewsListBean> getList() {
        return list;
    }
}
