/*
 * Wraps a list of JiFenTicketDetailGood items in a package-private field with a plain getter and
 * setter.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class ConvertListBean implements Serializable {
    List<JiFenTicketDetailGood> list;

    public List<JiFenTicketDetailGood> getList() {
        return list;
    }

    public void setList(List<JiFenTicketDetailGood> list) {
        this.list = list;
    }
}
