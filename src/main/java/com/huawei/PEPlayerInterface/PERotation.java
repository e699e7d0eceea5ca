package com.huawei.PEPlayerInterface;

/**
 * Rotation of the picture about the screen's axis.
 */
public class PERotation {
    public long rotZ;
}
