/*
 * Read-only description of the video stream: width, height, codec name, bitrate and a codec-type
 * number, exposed through getters with no setters or constructor here.
 */
package com.huawei.PEPlayerInterface;

/**
 * The video stream's size and codec.
 */
public class PEVideoInfo {
    private int width;
    private int height;
    private String codec;
    private int vmosCodecType;
    private int bitrate;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getCodec() {
        return codec;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getVmosCodecType() {
        return vmosCodecType;
    }
}
