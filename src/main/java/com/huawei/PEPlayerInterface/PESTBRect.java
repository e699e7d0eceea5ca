package com.huawei.PEPlayerInterface;

/**
 * The picture rectangle a set-top box reports after zooming.
 */
public class PESTBRect {
    public int width;
}
