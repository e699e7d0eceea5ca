/*
 * Read-only pair of a district's numeric id and its name.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class AreaNewDisBean implements Serializable {

    private int districtId;
    private String districtName;

    public int getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }
}
