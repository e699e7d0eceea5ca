/*
 * A token with its token id, both read-only strings.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class TokenBean implements Serializable {

    private String token;
    private String token_id;

    public String getToken() {
        return token;
    }

    public String getToken_id() {
        return token_id;
    }
}
