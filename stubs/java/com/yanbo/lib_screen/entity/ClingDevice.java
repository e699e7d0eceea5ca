// Stand-in for lib_screen (com.yanbo.lib_screen, not served), a DLNA casting wrapper over Cling: a
// renderer that casting can pick.
package com.yanbo.lib_screen.entity;

import org.fourthline.cling.model.meta.Device;

public class ClingDevice {

    private final Device device;

    public ClingDevice(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
}
