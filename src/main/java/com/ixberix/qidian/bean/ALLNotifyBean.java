/*
 * Pairs a list of NotifyClassBean with a list of NotifyBean; the accessors store and return the
 * list references as given, with no copying or null checks.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class ALLNotifyBean  implements Serializable {
    List<NotifyClassBean> typeList;
    List<NotifyBean> list;

    public List<NotifyClassBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<NotifyClassBean> typeList) {
        this.typeList = typeList;
    }

    public List<NotifyBean> getList() {
        return list;
    }

    public void setList(List<NotifyBean> list) {
        this.list = list;
    }

}
