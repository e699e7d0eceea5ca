/*
 * Read-only card holding a name and its list of NewsListBean items; no setters are defined here.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class MenuCardBean implements Serializable {

    private String name;
    private List<NewsListBean> list;

    public String getName() {
        return name;
    }

    public List<NewsListBean> getList() {
        return list;
    }
}
