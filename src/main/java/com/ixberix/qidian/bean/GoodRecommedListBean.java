/*
 * Wraps a single list of goods entries whose element type is the nested goods bean from
 * JiFenMainListBean, with a getter and setter for it.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class GoodRecommedListBean implements Serializable {
    List<JiFenMainListBean.ListBean.GoodsListBean> list;

    public List<JiFenMainListBean.ListBean.GoodsListBean> getList() {
        return list;
    }

    public void setList(List<JiFenMainListBean.ListBean.GoodsListBean> list) {
        this.list = list;
    }
}
