/*
 * Bundles three lists, SubClassBean under area_list, AreaTagBean under districts and
 * SubscriptionBean under media_list, with accessors that store and return each reference
 * unchanged.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class AreaMainBean implements Serializable {

    /**
     * The underscore names carry into the accessor names too, as getArea_list and setArea_list.
     */
    private List<SubClassBean> area_list;
    private List<AreaTagBean> districts;
    private List<SubscriptionBean> media_list;

    public List<SubClassBean> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<SubClassBean> area_list) {
        this.area_list = area_list;
    }

    public List<AreaTagBean> getDistricts() {
        return districts;
    }

    public void setDistricts(List<AreaTagBean> districts) {
        this.districts = districts;
    }

    public List<SubscriptionBean> getMedia_list() {
        return media_list;
    }

    public void setMedia_list(List<SubscriptionBean> media_list) {
        this.media_list = media_list;
    }
}
