/*
 * Read-only menu entry with a name and a num, where num is held as text rather than an int.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class MenuItemBean implements Serializable {

    private String name;
    private String num;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
