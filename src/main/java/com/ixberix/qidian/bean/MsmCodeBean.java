/*
 * Holds one string value, express_in, kept unparsed and null until set.
 */
package com.ixberix.qidian.bean;

public class MsmCodeBean {
    private String express_in ;

    public String getExpress_in() {
        return express_in;
    }

    public void setExpress_in(String express_in) {
        this.express_in = express_in;
    }

}
