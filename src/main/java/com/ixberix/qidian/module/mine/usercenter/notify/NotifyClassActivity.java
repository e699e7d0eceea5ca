/*
 * Shows notification categories as swipeable pages under a tab strip. getData reads the launch
 * extras and initCommonView styles the status and navigation bars for night or day mode. initView
 * binds the views and calls initMagic. initMagic asks GetUserNotifyData for the category list
 * through UseCaseHandler. On success, one list feeds both the pager adapter and the tab navigator,
 * and ViewPagerHelper links the indicator to the pager so swipes and tab taps stay in step. A
 * theme event redraws the tabs, and onDestroy unregisters from the default EventBus if registered.
 */
package com.ixberix.qidian.module.mine.usercenter.notify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NotifyClassAdapter;
import com.ixberix.qidian.bean.ALLNotifyBean;
import com.ixberix.qidian.bean.NotifyClassBean;
import com.ixberix.qidian.bean.SubClassBean;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.module.hotline.search.HotSearchActivity;
import com.ixberix.qidian.module.mine.usecase.GetUserNotifyData;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 通知页面
 */

public class NotifyClassActivity extends BaseSlideCloseActivity {

  /**
   * Set in initView before initMagic runs, so the success callback can attach the adapter and
   * navigator to it.
   */
  private ViewPager mViewPager;
  private MagicIndicator mIndicator;
  /**
   * Created only inside the success callback of initMagic, so it stays null until the category
   * list has arrived.
   */
  private CommonNavigator mNavigator;
  /**
   * Read from the "subscriptionBean" extra in getData.
   */
  private SubClassBean nowClass;
  /**
   * Ten slots read only for logging tab names; getTitleView checks the index against the length
   * before reading.
   */
  private String[] strings = new String[10];
  /**
   * Starts as "more" but getData replaces it with the "showTag" extra, which is null when that
   * extra is absent.
   */
  private String showTag = "more";

  public NotifyClassActivity() {
    super(R.layout.act_notifyclass);
  }

  @Override protected void getData() {
    showTag = getIntent().getStringExtra("showTag");
    nowClass = (SubClassBean) getIntent().getSerializableExtra("subscriptionBean");
    LogUtil.d("showTag = " + showTag);
  }

  /**
   * Both branches hide the navigation bar, fit system windows and go full screen. Night mode uses
   * a black status bar with dark navigation icons. Day mode uses a white status bar with dark
   * status text so the icons stay readable.
   */
  @Override protected void initCommonView(Bundle savedInstanceState) {
    if (ProjectApplication.isInNightMode()) {
      ImmersionBar.with(this)
          .statusBarColor(R.color.black)
          .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
          .navigationBarDarkIcon(true)
          .fitsSystemWindows(true)
          .fullScreen(true)
          .init();
    } else {
      ImmersionBar.with(this)
          .statusBarDarkFont(true)
          .statusBarColor(R.color.white)
          .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
          .fitsSystemWindows(true)
          .fullScreen(true)
          .init();
    }
  }

  private void initMagic() {
    LogUtil.d("init magic");
    // Requests page 0 of the "typeList" data; the tabs and pages are built only in onSuccess, and
    // onError shows a toast without building anything.
    UseCaseHandler.getInstance()
        .execute(new GetUserNotifyData(), new GetUserNotifyData.RequestValues(0, "typeList"),
            new UseCase.UseCaseCallback<GetUserNotifyData.ResponseValues>() {
              @Override public void onSuccess(GetUserNotifyData.ResponseValues response) {
                LogUtil.d("execute success");
                ALLNotifyBean bean = response.getBean();
                for (int i = 0; i < bean.getTypeList().size(); i++) {
                  LogUtil.d("typeName = " + bean.getTypeList().get(i).getName());
                }
                // The same list backs the pager adapter and the navigator's getCount and titles,
                // so tab count and page count match; an empty list gives no tabs and no pages.
                final List<NotifyClassBean> myChannels = bean.getTypeList();
                FragmentManager fragmentManager = getSupportFragmentManager();
                final NotifyClassAdapter mViewPagerNewsAdapter =
                    new NotifyClassAdapter(fragmentManager);
                mViewPagerNewsAdapter.setList(myChannels);
                mNavigator = new CommonNavigator(NotifyClassActivity.this);
                mNavigator.setAdapter(new CommonNavigatorAdapter() {
                  @Override public int getCount() {
                    return myChannels.size();
                  }

                  // i is final so each title's click listener keeps its own tab index.
                  @Override public IPagerTitleView getTitleView(Context context, final int i) {
                    ColorTransitionPagerTitleView simplePagerTitleView =
                        new ColorTransitionPagerTitleView(NotifyClassActivity.this);
                    LogUtil.d("navname = " + (i < strings.length ? strings[i] : null));
                    simplePagerTitleView.setText(myChannels.get(i).getName());
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    // ColorTransitionPagerTitleView blends between the normal grey and this orange
                    // as the pager scrolls between tabs.
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#FE9807"));
                    simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                      @Override public void onClick(View view) {
                        // Tapping tab i moves the pager; the binding made by ViewPagerHelper then
                        // slides the indicator to match.
                        mViewPager.setCurrentItem(i);
                      }
                    });
                    simplePagerTitleView.setGravity(Gravity.CENTER);
                    return simplePagerTitleView;
                  }

                  @Override public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(NotifyClassActivity.this);
                    indicator.setColors(Color.parseColor("#FE9807"));
                    // MODE_EXACTLY keeps the underline at the fixed width set next, 15dp converted
                    // to pixels, rather than the title width.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineWidth(DensityUtil.dip2px(15));
                    return indicator;
                  }
                });
                // The navigator is attached to the indicator before the pager gets its adapter and
                // the two are bound, so page events reach a ready tab strip.
                mIndicator.setNavigator(mNavigator);
                mViewPager.setAdapter(mViewPagerNewsAdapter);
                ViewPagerHelper.bind(mIndicator, mViewPager);
                mViewPager.setCurrentItem(0);
                // The navigator is told directly that page 0 is selected, so the first tab is
                // drawn highlighted without waiting for a pager callback.
                mNavigator.onPageSelected(0);
              }

              @Override public void onError() {
                ToastUtil.showToast("获取频道失败,请点击重试");
              }
            });
  }
  @Override protected void initView(Bundle savedInstanceState) {
    mIndicator = findViewById(R.id.indicator);
    mViewPager = findViewById(R.id.vp_sub);
    iv_back = findViewById(R.id.iv_back);
    iv_search = findViewById(R.id.iv_search);
    // Search opens HotSearchActivity with "from" set to "sub".
    iv_search.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(NotifyClassActivity.this, HotSearchActivity.class);
        intent.putExtra("from", "sub");
        IntentUtil.startIntent(NotifyClassActivity.this, intent);
      }
    });
    // Called after mIndicator and mViewPager are found, because the success callback uses both.
    initMagic();
    iv_back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
  }

  /**
   * notifyDataSetChanged on the navigator adapter makes the navigator rebuild its title and
   * indicator views, picking up the new theme.
   */
  @Subscribe
  public void onThemeEvent(ThemeChangeEvent themeChangeEvent) {
    mNavigator.getAdapter().notifyDataSetChanged();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters only when registered.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }
  private ImageView iv_back;
  private ImageView iv_search;
}
