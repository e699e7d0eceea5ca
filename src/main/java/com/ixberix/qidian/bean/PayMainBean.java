/*
 * Pairs a payment channel string with its PayDataBean. Both fields are public, so they can be read
 * or written directly as well as through the get/set methods.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class PayMainBean implements Serializable{

    public String payChannel;

    public PayDataBean paymentData;

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public PayDataBean getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(PayDataBean paymentData) {
        this.paymentData = paymentData;
    }
}
