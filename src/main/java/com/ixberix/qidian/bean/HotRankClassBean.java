/*
 * Read-only ranking row that pairs a department id and name with an int count; no setters are
 * defined here.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class HotRankClassBean implements Serializable {

    private int orgid;
    private String orgName;
    private int counts;

    public int getOrgid() {
        return orgid;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getCounts() {
        return counts;
    }
}
