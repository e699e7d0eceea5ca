/*
 * Holds the parameters a pay request needs: prepay id, partner id, nonce, timestamp, signature and
 * trade number. All are strings and read-only.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * WeChat pay parameters.
 */
public class PayDataBean implements Serializable {

    private String prepayid;
    private String partnerid;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private String out_trade_no;

    public String getPrepayid() {
        return prepayid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
