/*
 * Models one chat socket message as an event name plus a data object with two lists, toplists and
 * datalists, which share one entry type. Each entry carries a user type, a content string and a
 * nested user with a name and an icon. Every type here is read-only.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A "news" message of the live chat socket: event "init" replaces the list, "push" appends.
 */
public class LiveSocketMsg implements Serializable {

    private String event;
    private DataBean data;

    public String getEvent() {
        return event;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Both lists use DatalistsBean, so entries from either can be handled the same way; each
         * list is null if it was never filled.
         */
        private List<DatalistsBean> toplists;
        private List<DatalistsBean> datalists;

        public List<DatalistsBean> getToplists() {
            return toplists;
        }

        public List<DatalistsBean> getDatalists() {
            return datalists;
        }

        public static class DatalistsBean implements Serializable {

            private String userType;  // "sys" or "member"
            private String content;
            /**
             * The user field has no initial value, so it stays null unless filled; check it before
             * calling getName() or getIcon().
             */
            private UserEntity user;

            public String getUserType() {
                return userType;
            }

            public String getContent() {
                return content;
            }

            public UserEntity getUser() {
                return user;
            }

            public static class UserEntity implements Serializable {

                private String name;
                private String icon;

                public String getName() {
                    return name;
                }

                public String getIcon() {
                    return icon;
                }
            }
        }
    }
}
