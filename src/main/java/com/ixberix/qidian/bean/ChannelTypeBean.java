/*
 * Two lists of icon urls, one for light backgrounds and one for dark backgrounds; either list can
 * be null if it was never filled.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Channel icon urls per nav background type.
 */
public class ChannelTypeBean implements Serializable {

    private List<String> light;
    private List<String> dark;

    public List<String> getLight() {
        return light;
    }

    public List<String> getDark() {
        return dark;
    }
}
