// Stand-in for lib_screen (com.yanbo.lib_screen, not served), a DLNA casting wrapper over Cling:
// the devices found and the one chosen. No network is searched, so the list is empty unless a test
// adds a device.
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.entity.ClingDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceManager {

    private static DeviceManager instance;
    private final List<ClingDevice> clingDeviceList = new ArrayList<>();
    private ClingDevice currClingDevice;

    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    /** The live list: callers that change it change the manager's list. */
    public List<ClingDevice> getClingDeviceList() {
        return clingDeviceList;
    }

    /** A device that discovery found; here only a test adds one. */
    public void addDevice(ClingDevice device) {
        clingDeviceList.add(device);
    }

    public ClingDevice getCurrClingDevice() {
        return currClingDevice;
    }

    public void setCurrClingDevice(ClingDevice device) {
        currClingDevice = device;
    }
}
