/*
 * Carries only a comment count, which is read through its getter.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class CommentPageBean implements Serializable {

    private int count;

    public int getCount() {
        return count;
    }
}
