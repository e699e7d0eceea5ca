package com.huawei.PEPlayerInterface;

/**
 * A bandwidth switch the engine reports when the switch monitor is on.
 */
public class PEBWSwitchInfo {
}
