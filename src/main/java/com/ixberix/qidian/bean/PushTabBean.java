/*
 * One tab with a display name and a numeric tab id; both can be set after construction.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class PushTabBean implements Serializable {

    private String name;
    private int tabid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTabid() {
        return tabid;
    }

    public void setTabid(int tabid) {
        this.tabid = tabid;
    }
}
