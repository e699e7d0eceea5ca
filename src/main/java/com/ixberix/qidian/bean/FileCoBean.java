/*
 * Carries the upload id and the list of part records for the complete call. The parts list has a
 * setter but no getter, so callers can write it but not read it back through this class.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the chunked-upload complete call.
 */
public class FileCoBean implements Serializable {

    private String uploadId;
    private List<FilePartBean> parts;

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public void setParts(List<FilePartBean> parts) {
        this.parts = parts;
    }
}
