package com.ixberix.qidian.widget.topMenu;

/**
 * One TopMenu entry: its text.
 */
public class MenuItem {

    private String text;

    public MenuItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
