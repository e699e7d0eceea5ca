/*
 * Mutable area tag holding an id, a name and a select flag that can be toggled through setSelect.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class AreaTagBean implements Serializable {

    private int id;
    private String name;
    /**
     * Defaults to false until it is set.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
