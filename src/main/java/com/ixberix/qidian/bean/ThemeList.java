/*
 * Holds a theme's tab bar text colours as strings, one for normal and one for active text, a
 * banner string, and matching normal and active string lists. All fields are read-only.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Bottom tab bar settings of one theme.
 */
public class ThemeList implements Serializable {

    private String tabBarTextColor;
    private String tabBarTextColorActive;
    private String banner;
    private List<String> normal;
    private List<String> active;

    public String getTabBarTextColor() {
        return tabBarTextColor;
    }

    public String getTabBarTextColorActive() {
        return tabBarTextColorActive;
    }

    public String getBanner() {
        return banner;
    }

    public List<String> getNormal() {
        return normal;
    }

    public List<String> getActive() {
        return active;
    }
}
