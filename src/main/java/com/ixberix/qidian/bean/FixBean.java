/*
 * Pairs two path strings, one for a JSON file and one for a patch, as public fields that also have
 * getters and setters.
 */
package com.ixberix.qidian.bean;

/**
 * 修复包
 */
public class FixBean {
    public String jsonPath;
    public String patchPath;

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getPatchPath() {
        return patchPath;
    }

    public void setPatchPath(String patchPath) {
        this.patchPath = patchPath;
    }
}
