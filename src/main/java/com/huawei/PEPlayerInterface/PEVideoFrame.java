/*
 * Read-only frame data: getters only, and getPixel returns the stored array itself rather than a
 * copy.
 */
package com.huawei.PEPlayerInterface;

/**
 * One decoded picture as YUV 4:2:0 bytes.
 */
public class PEVideoFrame {
    private byte[] pixel;
    private int width;
    private int height;

    public byte[] getPixel() {
        return pixel;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
