package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Interest tags for new users; tagsShow 1 opens the tag picker after the splash.
 */
public class BiaoQianBean implements Serializable {

    private int tagsShow;
    private List<TagsBean> tags;

    public int getTagsShow() {
        return tagsShow;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public static class TagsBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
