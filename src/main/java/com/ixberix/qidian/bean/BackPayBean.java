/*
 * Holds the pay app id, the order number and the amount string that a cashier needs; all three are
 * read-only.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * Cashier parameters handed in by an H5 page.
 */
public class BackPayBean implements Serializable {

    private String payAppId;
    private String orderNumber;
    /**
     * The amount is kept as text, not as a number.
     */
    private String payRmbStr;

    public String getPayAppId() {
        return payAppId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPayRmbStr() {
        return payRmbStr;
    }
}
