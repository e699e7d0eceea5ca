/*
 * Single-method callback the engine invokes with each reported segment download.
 */
package com.huawei.PEPlayerInterface;

public interface OnPEPlayerSegMonitorListener {
    void onPEPlayerSegMonitor(PESegDownInfo info);
}
