/*
 * A code string paired with its expiry time; both are read-only.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class QrObject implements Serializable {

    private String code;
    private long expTime;  // seconds

    public String getCode() {
        return code;
    }

    public long getExpTime() {
        return expTime;
    }
}
