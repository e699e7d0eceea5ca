/*
 * Bundle of four strings fixed at construction, with no getters or setters; the constructor stores
 * its arguments unchecked, so any of them may be null.
 */
package com.huawei.PEPlayerInterface;

/**
 * Verimatrix DRM settings.
 */
public class VeriMatrixCaInfo {
    private String server;
    private String companyName;
    private String deviceId;
    private String logPath;

    public VeriMatrixCaInfo(String server, String companyName, String deviceId, String logPath) {
        this.server = server;
        this.companyName = companyName;
        this.deviceId = deviceId;
        this.logPath = logPath;
    }
}
