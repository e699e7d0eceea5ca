/*
 * Keeps the county list passed to its constructor. No setter exists, and the getter returns that
 * same list without a copy.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class CountyListBean implements Serializable {
    private List<CountyBean> countyBeanList;

    public CountyListBean(List<CountyBean> countyBeanList){
        this.countyBeanList = countyBeanList;
    }

    public List<CountyBean> getCountyBeanList() {
        return countyBeanList;
    }
}
