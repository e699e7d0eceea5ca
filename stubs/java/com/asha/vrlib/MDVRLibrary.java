// Stand-in for MD360Player (com.asha.vrlib, not served): a 360-degree renderer that renders
// nothing. The builder keeps the modes it is given; build() hands the video surface
// to IOnSurfaceReadyCallback on the main looper, and the mode switches are remembered.
package com.asha.vrlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.asha.vrlib.model.MDPinchConfig;

public class MDVRLibrary {

    public static final int INTERACTIVE_MODE_TOUCH = 2;
    public static final int INTERACTIVE_MODE_MOTION_WITH_TOUCH = 3;
    /** The gyroscope mode; VRPlayerActivity switches back to it with the value 4. */
    public static final int INTERACTIVE_MODE_MOTION = 4;
    public static final int DISPLAY_MODE_NORMAL = 101;
    public static final int DISPLAY_MODE_GLASS = 102;

    private int mDisplayMode;
    private int mInteractiveMode;
    private Surface mSurface;

    private MDVRLibrary(Builder builder) {
        mDisplayMode = builder.displayMode;
        mInteractiveMode = builder.interactiveMode;
        final IOnSurfaceReadyCallback callback = builder.surfaceReadyCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mSurface = new Surface(new SurfaceTexture(0));
                    callback.onSurfaceReady(mSurface);
                }
            });
        }
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    public void switchDisplayMode(Context context, int mode) {
        mDisplayMode = mode;
    }

    public void switchInteractiveMode(Context context, int mode) {
        mInteractiveMode = mode;
    }

    public int getDisplayMode() {
        return mDisplayMode;
    }

    public int getInteractiveMode() {
        return mInteractiveMode;
    }

    public void onTextureResize(float width, float height) {
    }

    /** Called when the player behind the surface changes; nothing is drawn here. */
    public void notifyPlayerChanged() {
    }

    /** For the activity that hosts the view (MDPlayerActivity) to forward its lifecycle. */
    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onDestroy() {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    public interface IOnSurfaceReadyCallback {
        void onSurfaceReady(Surface surface);
    }

    public interface INotSupportCallback {
        void onNotSupport(int mode);
    }

    public static class Builder {

        private int displayMode = DISPLAY_MODE_NORMAL;
        private int interactiveMode = INTERACTIVE_MODE_MOTION;
        private IOnSurfaceReadyCallback surfaceReadyCallback;

        private Builder() {
        }

        public Builder displayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public Builder interactiveMode(int interactiveMode) {
            this.interactiveMode = interactiveMode;
            return this;
        }

        public Builder asVideo(IOnSurfaceReadyCallback callback) {
            this.surfaceReadyCallback = callback;
            return this;
        }

        public Builder ifNotSupport(INotSupportCallback callback) {
            return this;
        }

        public Builder pinchConfig(MDPinchConfig config) {
            return this;
        }

        public Builder pinchEnabled(boolean enabled) {
            return this;
        }

        public MDVRLibrary build(GLSurfaceView view) {
            return new MDVRLibrary(this);
        }
    }
}
