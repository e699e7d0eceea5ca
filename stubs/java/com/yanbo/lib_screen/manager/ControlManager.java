// Stand-in for lib_screen (com.yanbo.lib_screen, not served), a DLNA casting wrapper over Cling:
// the cast commands and cast state. A command succeeds when a device has been chosen
// (DeviceManager.setCurrClingDevice) and fails with code -1 otherwise; the item cast last is kept.
// Nothing is sent to a real renderer.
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
    private CastState state = CastState.STOPED;
    private RemoteItem castItem;
    private boolean screenCastCallback;

    public static synchronized ControlManager getInstance() {
        if (instance == null) {
            instance = new ControlManager();
        }
        return instance;
    }

    public CastState getState() {
        return state;
    }

    public void setState(CastState state) {
        this.state = state;
    }

    public void newPlayCast(RemoteItem item, ControlCallback callback) {
        if (answer(callback)) {
            castItem = item;
        }
    }

    public void playCast(ControlCallback callback) {
        answer(callback);
    }

    public void stopCast(ControlCallback callback) {
        if (answer(callback)) {
            castItem = null;
        }
    }

    /** Registers for the renderer's state events; none arrive without a real renderer. */
    public void initScreenCastCallback() {
        screenCastCallback = true;
    }

    private boolean answer(ControlCallback callback) {
        if (DeviceManager.getInstance().getCurrClingDevice() == null) {
            callback.onError(-1, "no device");
            return false;
        }
        callback.onSuccess();
        return true;
    }
}
