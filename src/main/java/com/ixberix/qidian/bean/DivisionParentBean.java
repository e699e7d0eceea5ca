/*
 * A Serializable oid string and name that can only be read, since this class defines no setters.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class DivisionParentBean implements Serializable {

    private String oid;
    private String name;

    public String getOid() {
        return oid;
    }

    public String getName() {
        return name;
    }
}
