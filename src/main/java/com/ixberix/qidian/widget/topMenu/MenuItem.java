package com.ixberix.qidian.widget.topMenu;

/**
 * TopMenu 的一项：文字和可选的图标
 */
public class MenuItem {

    private int icon;
    private String text;

    public MenuItem(String text) {
        this.text = text;
    }

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
