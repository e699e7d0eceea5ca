/*
 * Describes one app update entry as plain strings plus an id and a force flag; only isForeUpdate
 * interprets a value, and the version and size fields stay as text for callers to compare or show.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    private int id;
    private String uptPlatform; // 平台iOS/Android
    private String uptVersion; //版本号Version
    private String uptDescribe; //更新描述
    private String uptUrl; //下载地址
    private String uptSize; //包大小
    private String createtime; //添加时间
    private String lastVersion; //最后版本
    /**
     * Defaults to 0, so an entry that never sets the flag counts as not forced.
     */
    private int isforce = 0;//是否强制更新

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUptPlatform() {
        return uptPlatform;
    }

    public void setUptPlatform(String uptPlatform) {
        this.uptPlatform = uptPlatform;
    }

    public String getUptVersion() {
        return uptVersion;
    }

    public void setUptVersion(String uptVersion) {
        this.uptVersion = uptVersion;
    }

    public String getUptDescribe() {
        return uptDescribe;
    }

    public void setUptDescribe(String uptDescribe) {
        this.uptDescribe = uptDescribe;
    }

    public String getUptUrl() {
        return uptUrl;
    }

    public void setUptUrl(String uptUrl) {
        this.uptUrl = uptUrl;
    }

    public String getUptSize() {
        return uptSize;
    }

    public void setUptSize(String uptSize) {
        this.uptSize = uptSize;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getIsforce() {
        return isforce;
    }

    /**
     * True only when isforce is exactly 1; any other value, including the default 0, means the
     * update is not forced.
     */
    public boolean isForeUpdate() {
        return isforce==1;
    }

    public void setIsforce(int isforce) {
        this.isforce = isforce;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }
}
