/*
 * Holds no data itself; only its nested ListBean, with an id, name and description, carries
 * fields.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class TopicListBean implements Serializable {

    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private String description;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}
