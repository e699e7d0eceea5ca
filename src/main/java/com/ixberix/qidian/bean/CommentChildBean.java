/*
 * Holds one page of replies under a comment: the reply list, paging data as a CommentPageBean, and
 * an int switch value.
 */
package com.ixberix.qidian.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommentChildBean implements Serializable {
    private List<CommentBean> data;
    private CommentPageBean page;

    /**
     * Mapped through SerializedName because switch is a Java keyword and cannot be a field name.
     */
    @SerializedName("switch")
    private int mSwitch;

    public List<CommentBean> getData() {
        return data;
    }

    public void setData(List<CommentBean> data) {
        this.data = data;
    }

    public CommentPageBean getPage() {
        return page;
    }

    public void setPage(CommentPageBean page) {
        this.page = page;
    }

    public int getmSwitch() {
        return mSwitch;
    }

    public void setmSwitch(int mSwitch) {
        this.mSwitch = mSwitch;
    }
}
