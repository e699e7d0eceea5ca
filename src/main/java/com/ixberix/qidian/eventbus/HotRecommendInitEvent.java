/*
 * Carries an id, a pager position and a ViewPager reference, all set directly.
 */
package com.ixberix.qidian.eventbus;

import androidx.viewpager.widget.ViewPager;

public class HotRecommendInitEvent {

    public int id;
    public int pagerPosition;
    public ViewPager viewPager;
}
