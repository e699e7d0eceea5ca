/*
 * A named notification category with an int type code; both fields are read-only.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class NotifyClassBean implements Serializable {

    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
