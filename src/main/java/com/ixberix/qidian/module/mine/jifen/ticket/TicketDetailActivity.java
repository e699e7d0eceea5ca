/*
 * Hosts the ticket detail fragment behind a full-screen bar setup with dark status-bar text and a
 * hidden navigation bar. It builds the fragment from the launching intent's "id" (0 when absent)
 * and serialized "ticket", and hands both to the fragment before returning it.
 */
package com.ixberix.qidian.module.mine.jifen.ticket;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.bean.JiFenTicketDetailGood;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.util.LogUtil;

public class TicketDetailActivity extends ContainerSliderCloseActivity<TicketDetailFragment> {
   @Override
   protected TicketDetailFragment getFragment() {
     ImmersionBar.with(this)
              .statusBarDarkFont(true) // 状态栏字体为深色
              .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)//隐藏导航栏
              .navigationBarColor(R.color.white) //导航栏颜色
              .fullScreen(true)      //全屏显示
              .init();


      int  id = getIntent().getIntExtra("id",0);
       LogUtil.d("id = "+id);

      // Null when the intent carries no ticket. In that case the fragment leaves its top section
      // in its layout defaults and still loads the grid.
      JiFenTicketDetailGood  ticket = (JiFenTicketDetailGood) getIntent().getSerializableExtra("ticket");

      TicketDetailFragment jiFenDetailFragment = new TicketDetailFragment();
      jiFenDetailFragment.setId(id);
      jiFenDetailFragment.setTopBean(ticket);
       return jiFenDetailFragment;
   }

   @Override
   protected BasePresenter getPresenter() {
      return null;
   }

   @Override
   protected String getTag() {
      return "mine";
   }

}
