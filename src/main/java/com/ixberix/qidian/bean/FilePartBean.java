/*
 * Records one part's number and its etag. The part number can only be written here, while the etag
 * can be both set and read back.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * One part of a chunked upload.
 */
public class FilePartBean implements Serializable {

    private int partNumber;
    private String etag;

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }
}
