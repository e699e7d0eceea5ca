package com.huawei.PEPlayerInterface;

/**
 * A segment download the engine reports when the segment monitor is on.
 */
public class PESegDownInfo {
}
