/*
 * An id and name pair, used as the state and type filter options of a topic tab.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class SpinnerBean implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
