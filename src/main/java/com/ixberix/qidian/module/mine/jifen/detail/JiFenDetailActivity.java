/*
 * Hosts a JiFenDetailFragment as the screen's content to show one points-mall item, taking the
 * item id from the launching intent; the activity itself supplies no presenter.
 */
package com.ixberix.qidian.module.mine.jifen.detail;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.util.LogUtil;

public class JiFenDetailActivity extends ContainerSliderCloseActivity<JiFenDetailFragment> {

    /**
     * Sets up full-screen bars (dark status text, hidden navigation bar), then reads the "id"
     * extra (0 when absent) and hands it to the new fragment before returning it.
     */
    @Override
    protected JiFenDetailFragment getFragment() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .navigationBarColor(R.color.white)
                .fullScreen(true)
                .init();
        int id= getIntent().getIntExtra("id",0);
        LogUtil.d("id = " + id);
        JiFenDetailFragment fragment = new JiFenDetailFragment();
        fragment.setId(id);
        return fragment;
    }

    @Override
    protected String getTag() {
        return "mine";
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
