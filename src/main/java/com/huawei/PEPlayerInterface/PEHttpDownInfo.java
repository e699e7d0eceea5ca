package com.huawei.PEPlayerInterface;

/**
 * An HTTP download the engine reports when the HTTP monitor is on.
 */
public class PEHttpDownInfo {
}
