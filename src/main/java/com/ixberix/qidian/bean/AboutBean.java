/*
 * Read-only model of an about page: one header holding text content, and a list of entries that
 * each have a name, a description and a url.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class AboutBean implements Serializable {

    private HeaderBean header;
    /**
     * The list has no default value, so it stays null unless a value is put in from outside this
     * class.
     */
    private List<ItemListBean> itemList;

    public HeaderBean getHeader() {
        return header;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public static class HeaderBean implements Serializable {

        private String content;

        public String getContent() {
            return content;
        }
    }

    /**
     * One entry of the about list; it has getters only.
     */
    public static class ItemListBean implements Serializable {

        private String name;
        private String description;
        private String url;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getUrl() {
            return url;
        }
    }
}
