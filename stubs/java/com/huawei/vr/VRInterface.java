// Stand-in for the Huawei player SDK's VR renderer (com.huawei.vr.VRInterface, a vendor library no
// registry serves). It draws nothing: the texture it hands the player for the decoded picture is a
// plain SurfaceTexture, and the output surface, control type and rotations are taken without effect.
// Own code, written from its callers.
package com.huawei.vr;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class VRInterface {
    private static SurfaceTexture inputTexture;

    public static void create(Surface surface) {
    }

    public static void destroy() {
        if (inputTexture != null) {
            inputTexture.release();
        }
        inputTexture = null;
    }

    /** 1 follows the gyroscope, 0 touch. */
    public static void setVRControlType(int type) {
    }

    /**
     * The texture the player renders into.
     */
    public static Object addCallbackAndStart() {
        inputTexture = new SurfaceTexture(0);
        return inputTexture;
    }

    public static void setRotate(float x, float y) {
    }

    public static void setRotateMatrix(float[] matrix) {
    }
}
