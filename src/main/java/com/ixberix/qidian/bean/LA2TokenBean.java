/*
 * Wraps a data object that holds a token and its token_id. Both levels are read-only, and
 * getData() returns null when no data was set.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class LA2TokenBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String token;
        private String token_id;

        public String getToken() {
            return token;
        }

        public String getToken_id() {
            return token_id;
        }
    }
}
