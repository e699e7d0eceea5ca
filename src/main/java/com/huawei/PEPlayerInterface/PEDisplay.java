package com.huawei.PEPlayerInterface;

/**
 * Where and how large the engine draws, and the pixel format it draws in.
 */
public class PEDisplay {
    private int x;
    private int y;
    private int width;
    private int height;
    private int pixFormat;

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPixFormat(int pixFormat) {
        this.pixFormat = pixFormat;
    }
}
