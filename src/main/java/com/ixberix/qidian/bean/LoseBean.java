/*
 * Built with a fixed name and id that never change afterwards. Only select can change; it starts
 * false, so each new reason begins unselected and a list of reasons can track picks in place.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * A reason of the "not interested" pop-up.
 */
public class LoseBean implements Serializable {

    private String name;
    private String id;
    private boolean select;

    public LoseBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
