package com.ixberix.qidian.bean;

import java.io.File;
import java.io.Serializable;

/**
 * A local file to upload.
 */
public class FileDesBean implements Serializable {

    private File file;
    private int type;  // 2 = video, otherwise picture

    /**
     * Sets the type from the picked file's MIME type: video/... gives 2, anything else 1.
     */
    public void setType(String mimeType) {
        this.type = mimeType != null && mimeType.startsWith("video") ? 2 : 1;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
