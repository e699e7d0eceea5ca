/*
 * A Serializable tid string and name that can only be read, since this class defines no setters.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class DivisionRootBean implements Serializable {

    private String tid;
    private String name;

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }
}
