/*
 * Read-only topic with an int id, a name and an itype number, none of which can be set through
 * this class.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class HotTopicBean implements Serializable {

    private int id;
    private String name;
    private int itype;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getItype() {
        return itype;
    }
}
