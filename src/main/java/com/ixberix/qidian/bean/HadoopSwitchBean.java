/*
 * Holds one switch value as a string, read and written through a getter and setter.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * hadoop开关
 */
public class HadoopSwitchBean implements Serializable {
    private String sw;

    public String getSw() {
        return sw;
    }

    public void setSw(String sw) {
        this.sw = sw;
    }
}
