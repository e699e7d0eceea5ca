package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * A department that replied to a hotline post.
 */
public class HotReplyInfoBean implements Serializable {

    private int orgId;
    private String orgName;

    public int getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }
}
