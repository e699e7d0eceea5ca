// Stand-in for lib_screen (com.yanbo.lib_screen, not served), a DLNA casting wrapper over Cling:
// the cast commands and cast state. A command succeeds when a device has been chosen
// (DeviceManager.setCurrClingDevice) and fails with code -1 otherwise. Nothing is sent to a real
// renderer.
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.callback.ControlCallback;
import com.yanbo.lib_screen.entity.RemoteItem;

public class ControlManager {

    public enum CastState {
        TRANSITIONING,
        PLAYING,
        STOPED
    }

    private static ControlManager instance;

    public static synchronized ControlManager getInstance() {
        if (instance == null) {
            instance = new ControlManager();
        }
        return instance;
    }

    public void setState(CastState state) {
    }

    public void newPlayCast(RemoteItem item, ControlCallback callback) {
        answer(callback);
    }

    public void playCast(ControlCallback callback) {
        answer(callback);
    }

    public void stopCast(ControlCallback callback) {
        answer(callback);
    }

    /** Registers for the renderer's state events; none arrive without a real renderer. */
    public void initScreenCastCallback() {
    }

    private void answer(ControlCallback callback) {
        if (DeviceManager.getInstance().getCurrClingDevice() == null) {
            callback.onError(-1, "no device");
        } else {
            callback.onSuccess();
        }
    }
}
