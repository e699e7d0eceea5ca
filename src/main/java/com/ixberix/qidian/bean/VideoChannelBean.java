/*
 * Channel entry with an id, a name and newsClassName; it has no setters, so its fields are filled
 * only by reflective parsing or deserialization.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class VideoChannelBean implements Serializable {

    private int id;
    private String name;
    private String newsClassName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNewsClassName() {
        return newsClassName;
    }
}
