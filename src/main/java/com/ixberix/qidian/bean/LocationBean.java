/*
 * Read-only holder of a single city name string.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class LocationBean implements Serializable {

    private String city;

    public String getCity() {
        return city;
    }
}
