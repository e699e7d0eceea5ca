/*
 * Single-method callback the engine invokes with each reported HTTP download.
 */
package com.huawei.PEPlayerInterface;

public interface OnPEPlayerHttpMonitorListener {
    void onPEPlayerHttpMonitor(PEHttpDownInfo info);
}
