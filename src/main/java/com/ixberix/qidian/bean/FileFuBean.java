/*
 * Serializable holder for an upload id, an expiry value kept as text, and a chunk size, each
 * exposed through a plain getter and setter.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class FileFuBean implements Serializable {
    String uploadId;
    String expireAt;
    /**
     * Starts at 0, so readers get 0 until a size is set.
     */
    int chunkSize = 0;

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(String expireAt) {
        this.expireAt = expireAt;
    }

    public int getChunkSize() {
        return chunkSize;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }
}
