/*
 * Read-only pair of a nickname and a comment content string; no setters are defined.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class MessageUserInfoBean implements Serializable {

    private String nickName;
    private String comContent;

    public String getNickName() {
        return nickName;
    }

    public String getComContent() {
        return comContent;
    }
}
