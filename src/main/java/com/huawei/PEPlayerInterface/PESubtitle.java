package com.huawei.PEPlayerInterface;

/**
 * One subtitle line and the time span it is shown for, in milliseconds.
 */
public class PESubtitle {
    public String subtitle;
    public long startTS;
    public long endTS;
}
