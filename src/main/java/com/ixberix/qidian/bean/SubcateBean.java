/*
 * A sub-category with a string id, a name and a selection flag; only the flag has a setter, so it
 * alone can be toggled after parsing.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class SubcateBean implements Serializable {

    private String id;
    private String name;
    private boolean select;

    public String getId() {
        return id;
    }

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
