/*
 * Carries a single webClassName string through a getter and setter; the value starts null.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class TitleInfoBean implements Serializable {

    private String webClassName;

    public String getWebClassName() {
        return webClassName;
    }

    public void setWebClassName(String webClassName) {
        this.webClassName = webClassName;
    }
}
