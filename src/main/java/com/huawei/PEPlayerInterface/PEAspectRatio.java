package com.huawei.PEPlayerInterface;

/**
 * How the picture is fitted: the mode and, for a user ratio, width against height.
 */
public class PEAspectRatio {
    public int mode;
    public int heightRatio;
    public int widthRatio;
}
