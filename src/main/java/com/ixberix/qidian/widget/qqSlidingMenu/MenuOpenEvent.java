/*
 * Empty marker event posted on the default EventBus by QQSlidingMenu.openMenu.
 */
package com.ixberix.qidian.widget.qqSlidingMenu;

public class MenuOpenEvent {
}
