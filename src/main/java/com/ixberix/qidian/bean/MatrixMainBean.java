/*
 * Pairs a list of area entries (SubClassBean) with a list of media groups (MatrixSubBean); both
 * are null until set.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class MatrixMainBean implements Serializable {

    private List<SubClassBean> area_list;
    /**
     * Each group carries its own SubscriptionBean list and its own selection flag.
     */
    private List<MatrixSubBean> media_list;

    public List<SubClassBean> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<SubClassBean> area_list) {
        this.area_list = area_list;
    }

    public List<MatrixSubBean> getMedia_list() {
        return media_list;
    }

    public void setMedia_list(List<MatrixSubBean> media_list) {
        this.media_list = media_list;
    }
}
