/*
 * Splits the followed items into two groups, and each group has a name, a count and a list of
 * entries. Topic entries use an int id, while department entries use an int oid. Apart from that,
 * both entry types carry a name, an avatar and a description, and every type is read-only.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The topics and departments the user follows.
 */
public class MyAttentionBean implements Serializable {

    private RxKwListBean rxKwList;
    private OrgListBean orgList;

    public RxKwListBean getRxKwList() {
        return rxKwList;
    }

    public OrgListBean getOrgList() {
        return orgList;
    }

    public static class RxKwListBean implements Serializable {

        private String name;
        /**
         * count is a separate field that is never derived from list.size(), so the two can differ;
         * for example, count can be 12 while the list holds 5 entries.
         */
        private int count;
        private List<ListBeanX> list;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX implements Serializable {

            private int id;
            private String name;
            private String avatar;
            private String description;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getDescription() {
                return description;
            }
        }
    }

    public static class OrgListBean implements Serializable {

        private String name;
        /**
         * This group follows the same rule as the topic group: count and list.size() are kept
         * apart and are not checked against each other.
         */
        private int count;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private int oid;
            private String name;
            private String avatar;
            private String description;

            public int getOid() {
                return oid;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
