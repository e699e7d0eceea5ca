/*
 * Carries an int code with a message, plus an app name, an icon, and an auth title and text. Only
 * code can be set, so a caller can replace the received code on an existing object.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * Sign-in request of a mini program, read from a scanned code.
 */
public class MiniBean implements Serializable {

    private int code;
    private String msg;
    private String appName;
    private String appIcon;
    private String applyAuthTitle;
    private String applyAuthContent;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getApplyAuthTitle() {
        return applyAuthTitle;
    }

    public String getApplyAuthContent() {
        return applyAuthContent;
    }
}
