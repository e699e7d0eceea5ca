/*
 * Carries a recognised text one level down, read as getPayload().getResult().
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * A speech recognition result.
 */
public class Record implements Serializable {

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean implements Serializable {

        private String result;

        public String getResult() {
            return result;
        }
    }
}
