/*
 * Read-only record of a department's feedback: its title, text, department name, avatar, summary
 * and the state and verification flags. Only attentive can change, so the follow state can be
 * toggled locally while everything else stays as received.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * The department feedback shown on a hotline item.
 */
public class HotFeedBackInfoBean implements Serializable {

    private int oid;
    private String feedTitle;
    private String description;
    private String orgName;
    private String orgAvatar;
    private String orgSummary;
    private int orgState;  // 1 = the department has an account
    private int orgV;  // 1 = verified
    /**
     * The only mutable field here, and a boolean, unlike the int flags orgState and orgV.
     */
    private boolean attentive;

    public int getOid() {
        return oid;
    }

    public String getFeedTitle() {
        return feedTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgAvatar() {
        return orgAvatar;
    }

    public String getOrgSummary() {
        return orgSummary;
    }

    public int getOrgState() {
        return orgState;
    }

    public int getOrgV() {
        return orgV;
    }

    public boolean isAttentive() {
        return attentive;
    }

    public void setAttentive(boolean attentive) {
        this.attentive = attentive;
    }
}
