/*
 * Global click throttle: one static timestamp is shared by every caller, so a click anywhere
 * blocks clicks everywhere for one second.
 */
package net.obvitra.common.util;

/**
 * 防止重复点击
 */
public class AvoidDoubleClickUtil {

    private static final long INTERVAL = 1000;

    private static long lastClickTime = 0;

    /**
     * 距上次有效点击不足 1 秒时返回 true(应忽略本次点击), 否则记录本次时间并返回 false.
     */
    public static boolean avoidDouleClick() {
        long now = System.currentTimeMillis();
        // Example: after a click accepted at 5000 ms, a click at 5800 is ignored and one at 6000
        // is accepted.
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
