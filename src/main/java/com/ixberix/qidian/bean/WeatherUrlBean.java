/*
 * Two theme variants of one string value, dark and light, readable through getters only.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class WeatherUrlBean implements Serializable {

    private String dark;
    private String light;

    public String getDark() {
        return dark;
    }

    public String getLight() {
        return light;
    }
}
