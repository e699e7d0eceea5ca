/*
 * Single-method callback the engine invokes with each reported bandwidth switch.
 */
package com.huawei.PEPlayerInterface;

public interface OnPEPlayerBWSwitchMonitorListener {
    void onPEPlayerBWSwitchMonitor(PEBWSwitchInfo info);
}
