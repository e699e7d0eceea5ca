package com.huawei.PEPlayerInterface;

/**
 * DRM settings handed to the engine: a Novel license, PlayReady or Widevine settings.
 */
public class PEOttCaConfig {
    private String license;
    private String header;
    private String customData;
    private String server;
    private String whitelist;

    /** Novel: the license. */
    public PEOttCaConfig(String license) {
        this.license = license;
    }

    /** Widevine: license server, request header and custom data. */
    public PEOttCaConfig(String server, String header, String customData) {
        this.server = server;
        this.header = header;
        this.customData = customData;
    }

    /** PlayReady: header, custom data, license server and whitelist. */
    public PEOttCaConfig(String header, String customData, String server, String whitelist) {
        this.header = header;
        this.customData = customData;
        this.server = server;
        this.whitelist = whitelist;
    }
}
