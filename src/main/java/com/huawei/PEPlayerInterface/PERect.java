/*
 * Mutable rectangle holding a position, a size and a zoom flag as public ints; the four-argument
 * constructor delegates with isZoom set to 1.
 */
package com.huawei.PEPlayerInterface;

public class PERect {
    public int x;
    public int y;
    public int width;
    public int height;
    public int isZoom;

    public PERect(int x, int y, int width, int height) {
        this(x, y, width, height, 1);
    }

    public PERect(int x, int y, int width, int height, int isZoom) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.isZoom = isZoom;
    }
}
