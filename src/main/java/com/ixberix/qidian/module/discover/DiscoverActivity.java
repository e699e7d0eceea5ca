/*
 * Opens the discovery page as a DiscoverFragment inside a slide-to-close container, with no
 * presenter and the tag "discover".
 */
package com.ixberix.qidian.module.discover;

import com.ixberix.qidian.ContainerSliderCloseActivity;

import net.obvitra.common.BasePresenter;

/**
 * 发现页
 */
public class DiscoverActivity extends ContainerSliderCloseActivity<DiscoverFragment> {
    @Override
    protected BasePresenter getPresenter() {
        // The fragment loads its own data, so no presenter is supplied.
        return null;
    }

    @Override
    protected DiscoverFragment getFragment() {
        return new DiscoverFragment();
    }

    @Override
    protected String getTag() {
        return "discover";
    }
}
