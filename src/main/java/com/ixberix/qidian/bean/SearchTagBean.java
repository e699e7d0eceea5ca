/*
 * A search keyword with its id and an alias, all strings and read-only.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class SearchTagBean implements Serializable {

    private String keyword;
    private String keywordId;
    private String alias;

    public String getKeyword() {
        return keyword;
    }

    public String getKeywordId() {
        return keywordId;
    }

    public String getAlias() {
        return alias;
    }
}
