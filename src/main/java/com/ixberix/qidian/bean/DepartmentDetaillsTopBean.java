/*
 * A named item with a select flag; the name is read-only, while the flag starts as false and can
 * be toggled.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class DepartmentDetaillsTopBean implements Serializable {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
