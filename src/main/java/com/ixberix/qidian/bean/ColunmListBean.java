/*
 * Wraps a list of ColumnBean items in a package-private field exposed by a getter and a setter.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class ColunmListBean  implements Serializable{
     List<ColumnBean> tvBeans;

    public List<ColumnBean> getTvBeans() {
        return tvBeans;
    }

    public void setTvBeans(List<ColumnBean> tvBeans) {
        this.tvBeans = tvBeans;
    }
}
