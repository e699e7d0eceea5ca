/*
 * Holds a list of recommended videos, read-only.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendDetailsBean implements Serializable {

    private List<VideoBean> recommendList;

    public List<VideoBean> getRecommendList() {
        return recommendList;
    }
}
