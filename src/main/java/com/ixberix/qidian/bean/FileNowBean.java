package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * The file that a finished chunked upload gives.
 */
public class FileNowBean implements Serializable {

    private String fileId;
    private int sorts;

    public String getFileId() {
        return fileId;
    }

    public void setSorts(int sorts) {
        this.sorts = sorts;
    }
}
