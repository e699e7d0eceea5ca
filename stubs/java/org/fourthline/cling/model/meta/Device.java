// Stand-in for Cling (org.fourthline.cling, not served): a UPnP device found on the network, with
// its details. No network is searched here; a test makes the devices it needs.
package org.fourthline.cling.model.meta;

public class Device {

    private final DeviceDetails details;

    public Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }
}
