/*
 * Holds five ThemeList values, one per named theme color, each in a public field that can be read
 * directly or through its matching getter and setter. Nothing here picks a default or checks that
 * a field is set, so an unset color stays null.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class AllTheme  implements Serializable {

    /**
     * Public, so writes through the field skip the setters; the setters add no logic, so both
     * paths give the same result.
     */
    public ThemeList THEME_COLOR_BLUE;
    public ThemeList THEME_COLOR_RED;
    public ThemeList THEME_COLOR_GREEN;
    public ThemeList THEME_COLOR_QING;
    public ThemeList THEME_COLOR_DEEP;

    public ThemeList getTHEME_COLOR_BLUE() {
        return THEME_COLOR_BLUE;
    }

    public void setTHEME_COLOR_BLUE(ThemeList THEME_COLOR_BLUE) {
        this.THEME_COLOR_BLUE = THEME_COLOR_BLUE;
    }

    public ThemeList getTHEME_COLOR_RED() {
        return THEME_COLOR_RED;
    }

    public void setTHEME_COLOR_RED(ThemeList THEME_COLOR_RED) {
        this.THEME_COLOR_RED = THEME_COLOR_RED;
    }

    public ThemeList getTHEME_COLOR_GREEN() {
        return THEME_COLOR_GREEN;
    }

    public void setTHEME_COLOR_GREEN(ThemeList THEME_COLOR_GREEN) {
        this.THEME_COLOR_GREEN = THEME_COLOR_GREEN;
    }

    public ThemeList getTHEME_COLOR_QING() {
        return THEME_COLOR_QING;
    }

    public void setTHEME_COLOR_QING(ThemeList THEME_COLOR_QING) {
        this.THEME_COLOR_QING = THEME_COLOR_QING;
    }

    public ThemeList getTHEME_COLOR_DEEP() {
        return THEME_COLOR_DEEP;
    }

    public void setTHEME_COLOR_DEEP(ThemeList THEME_COLOR_DEEP) {
        this.THEME_COLOR_DEEP = THEME_COLOR_DEEP;
    }
}
