/*
 * Wraps a list of TVBean channels; the package-private field can also be reached directly within
 * this package.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class TVListBean implements Serializable {
    List<TVBean> tvBeans;

    public List<TVBean> getTvBeans() {
        return tvBeans;
    }

    public void setTvBeans(List<TVBean> tvBeans) {
        this.tvBeans = tvBeans;
    }
}
