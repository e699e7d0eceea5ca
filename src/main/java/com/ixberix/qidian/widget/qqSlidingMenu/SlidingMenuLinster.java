/*
 * Callback that QQSlidingMenu calls from openMenu, closeMenu and quickCloseMenu.
 */
package com.ixberix.qidian.widget.qqSlidingMenu;

public interface SlidingMenuLinster {

    void open();

    void close();
}
