/*
 * Carries one boolean begin flag set by the constructor.
 */
package com.ixberix.qidian.eventbus;

public class OnViewPagerBegin {

    public boolean begin;

    public OnViewPagerBegin(boolean begin) {
        this.begin = begin;
    }
}
