/*
 * Wraps a list of BroadcastCountyBean that is set only through the constructor and returned as the
 * same reference.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class BroadcastCountyListBean implements Serializable {


    private List<BroadcastCountyBean> countyBeanList;

    public BroadcastCountyListBean(List<BroadcastCountyBean> countyBeanList) {
        this.countyBeanList = countyBeanList;
    }

    public List<BroadcastCountyBean> getCountyBeanList() {
        return countyBeanList;
    }
}
