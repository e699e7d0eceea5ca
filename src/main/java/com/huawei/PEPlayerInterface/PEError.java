package com.huawei.PEPlayerInterface;

/**
 * The engine's last error: its code and the detail (spec) code.
 */
public class PEError {
    private int code;
    private int spec;

    public PEError(int code, int spec) {
        this.code = code;
        this.spec = spec;
    }

    public int getCode() {
        return code;
    }

    public int getSpec() {
        return spec;
    }
}
