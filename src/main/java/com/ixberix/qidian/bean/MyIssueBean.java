/*
 * Read-only wrapper around one NewsOwnListBean, held under the name newsList.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class MyIssueBean implements Serializable {

    private NewsOwnListBean newsList;

    public NewsOwnListBean getNewsList() {
        return newsList;
    }
}
