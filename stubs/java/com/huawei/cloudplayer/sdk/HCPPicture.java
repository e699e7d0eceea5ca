// Stand-in for the Huawei cloud player SDK (com.huawei.cloudplayer.sdk, a vendor renderer no registry serves):
// where the zoomed picture sits and how large it is. Own code, written from its callers.
package com.huawei.cloudplayer.sdk;

public class HCPPicture {
    private int x;
    private int y;
    private int width;
    private int height;
    private float multiple;

    public HCPPicture(int x, int y, int width, int height, float multiple) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.multiple = multiple;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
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

    public float getMultiple() {
        return multiple;
    }

    public void setMultiple(float multiple) {
        this.multiple = multiple;
    }
}
