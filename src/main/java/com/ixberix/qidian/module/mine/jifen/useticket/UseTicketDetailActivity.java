/*
 * Hosts the ticket detail fragment in a slide-to-close container. When the container asks for its
 * fragment, it sets an immersive bar with dark status text and the navigation bar hidden, then
 * hands the intent's "id" to a new fragment. No presenter is supplied at this level.
 */
package com.ixberix.qidian.module.mine.jifen.useticket;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.util.LogUtil;

public class UseTicketDetailActivity extends ContainerSliderCloseActivity<UseTicketDetailFragment> {
    @Override
    protected String getTag() {
        return "mine";
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected UseTicketDetailFragment getFragment() {
        //隐藏底部虚拟按键
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .navigationBarColor(R.color.white)
                .fullScreen(true).init();
        // A missing "id" extra gives 0, which is passed on unchanged, so the fragment then
        // requests details for id 0.
        int id = getIntent().getIntExtra("id",0);
        LogUtil.d("id = "+id);
        UseTicketDetailFragment departmentSetFragment =  new UseTicketDetailFragment();
        departmentSetFragment.setId(id);
        return departmentSetFragment;
    }
}
