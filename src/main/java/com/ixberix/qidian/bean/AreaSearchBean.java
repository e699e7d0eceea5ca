/*
 * Wraps a single list of SubscriptionBean, listOld, stored and returned by reference with no
 * copying.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class AreaSearchBean implements Serializable {

    List<SubscriptionBean> listOld;

    public List<SubscriptionBean> getListOld() {
        return listOld;
    }

    public void setListOld(List<SubscriptionBean> listOld) {
        this.listOld = listOld;
    }
}
