// Stand-in for the Huawei player SDK's VR renderer (com.huawei.vr, a vendor library no registry
// serves): a rotation of the panorama, as angles or as a matrix. Own code, written from its callers.
package com.huawei.vr;

public class RotateInfo {
    private float rotateX;
    private float rotateY;
    private float[] rotateMatrix;

    public float getRotateX() {
        return rotateX;
    }

    public float getRotateY() {
        return rotateY;
    }

    public float[] getRotateMatrix() {
        return rotateMatrix;
    }
}
