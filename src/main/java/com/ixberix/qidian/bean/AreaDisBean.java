/*
 * Pairs a list of SubClassBean with a list of AreaNewDisBean, kept by reference through plain
 * accessors; serializing it needs both element types to be serializable.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class AreaDisBean implements Serializable {

    private List<SubClassBean> areaList;
    private List<AreaNewDisBean> districts;

    public List<SubClassBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<SubClassBean> areaList) {
        this.areaList = areaList;
    }

    public List<AreaNewDisBean> getDistricts() {
        return districts;
    }

    public void setDistricts(List<AreaNewDisBean> districts) {
        this.districts = districts;
    }
}
