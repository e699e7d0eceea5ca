/*
 * On each frame it interpolates the angle linearly and builds a Camera matrix that moves along Z
 * and rotates about the X axis. It then shifts that matrix so the turn happens about (centerX,
 * centerY) instead of the view's top-left. initialize must run before applyTransformation because
 * the Camera is created there.
 */
package com.ixberix.qidian.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 3D flip round the horizontal axis, for titles that flip up and down. Turns from fromDegrees to
 * toDegrees while moving depthZ along Z: away when reverse is true, else closer.
 */
public class Rotate3DAnimation extends Animation {

    private final float mFromDegrees;
    private final float mToDegrees;
    private final float mCenterX;
    private final float mCenterY;
    private final float mDepthZ;
    private final boolean mReverse;
    private Camera mCamera;

    public Rotate3DAnimation(float fromDegrees, float toDegrees, float centerX, float centerY,
                             float depthZ, boolean reverse) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
        mDepthZ = depthZ;
        mReverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCamera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear between the two angles; from 0 to 90 at interpolatedTime 0.5 gives 45 degrees.
        float degrees = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        mCamera.save();
        if (mReverse) {
            // Depth rises from 0 to depthZ over the run; the other branch falls from depthZ back
            // to 0.
            mCamera.translate(0.0f, 0.0f, mDepthZ * interpolatedTime);
        } else {
            mCamera.translate(0.0f, 0.0f, mDepthZ * (1.0f - interpolatedTime));
        }
        mCamera.rotateX(degrees);
        mCamera.getMatrix(matrix);
        // restore pairs with save, so the next frame starts from an untransformed camera.
        mCamera.restore();
        // Moving the pivot to the origin before the camera transform and back after makes the
        // rotation centre the given point.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
