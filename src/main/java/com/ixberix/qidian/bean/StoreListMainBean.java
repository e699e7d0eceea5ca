/*
 * Holds the points total as an int alongside the list of per-task StoreListBean entries. The total
 * is stored on its own, not computed from the list.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 积分商城主界面的数据——根据不同的状态，显示不同的信息
 */
public class StoreListMainBean implements Serializable {
    private int integralAll;//共计获得积分
    /**
     * 各个任务获取积分列表
     */
    private List<StoreListBean> list;

    public int getIntegralAll() {
        return integralAll;
    }

    public void setIntegralAll(int integralAll) {
        this.integralAll = integralAll;
    }

    public void setList(List<StoreListBean> list) {
        this.list = list;
    }

    public List<StoreListBean> getList() {
        return list;
    }
}
