/*
 * Shows the user's message section as a tabbed pager: after the views are found, a use case
 * fetches the tab list, and its success callback builds both the pager adapter and the title
 * navigator from that same list. It then binds the two so that swipes and title taps stay in step.
 * The status bars are styled once per screen setup according to night mode. A theme event
 * re-renders the titles so their colours follow the current mode. mIndicator and mViewPager must
 * be assigned before the fetch starts, because the callback writes into them.
 */
package com.ixberix.qidian.module.mine.message;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.PushTabAdapter;
import com.ixberix.qidian.bean.PushMainBean;
import com.ixberix.qidian.bean.SubClassBean;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.module.mine.message.usecase.GetUserMessage;
import com.ixberix.qidian.widget.skin.SkinTitleView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageActivity extends BaseSlideCloseActivity {
    private ImageView iv_back;
    private MagicIndicator mIndicator;
    private ImageView iv_search;
    private ViewPager mViewPager;
    private CommonNavigator mNavigator;
    private String[] strings = {"要闻推送", "我的评论", "热线留言"};
    private SubClassBean nowClass;
    private String showTag = "more";

    /**
     * Hands the layout resource to the base class, which inflates it; no other setup happens here.
     */
    public MessageActivity() {
        super(com.rmt.qidiannews.R.layout.act_message_new);
    }

    @Override
    protected void getData() {

    }

    /**
     * Styles the system bars from the night-mode flag as read at this moment: night gives a black
     * status bar with dark navigation icons, and day gives a white status bar with dark status
     * text. Both modes hide the navigation bar and run full screen.
     */
    @Override
    protected void initCommonView(Bundle savedInstance) {
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this)
                    .statusBarColor(com.rmt.qidiannews.R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(true) //解决状态栏和布局重叠问题，任选其一，默认为false，当为true时一定要指定statusBarColor(),不然状态栏为透明色。
                    .fullScreen(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(com.rmt.qidiannews.R.color.white)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fitsSystemWindows(true) //解决状态栏和布局重叠问题，任选其一，默认为false，当为true时一定要指定statusBarColor(),不然状态栏为透明色。
                    .fullScreen(true)
                    .init();
        }

    }

    /**
     * Loads the tab list through the use case handler and builds the pager only on success; on
     * error the pager and navigator stay unset, so mNavigator is null until a load succeeds.
     */
    private void initMagic() {
        LogUtil.d("init magic");
        UseCaseHandler.getInstance().execute(new GetUserMessage(), new GetUserMessage.RequestValues(false, 0), new UseCase.UseCaseCallback<GetUserMessage.ResponseValue>() {
            @Override
            public void onSuccess(GetUserMessage.ResponseValue response) {
                LogUtil.d("execute success");
                final PushMainBean myChannels = response.getList();
                // Logs each tab name for debugging; this loop has no effect on the UI.
                for (int i = 0; i < myChannels.getTab().size(); i++) {
                    LogUtil.d(myChannels.getTab().get(i).getName());
                }
                LogUtil.d("execute success");
                FragmentManager fm = getSupportFragmentManager();
                // The adapter and getCount both read myChannels.getTab(), so the page count and
                // the title count match as long as that list is not changed after this point.
                PushTabAdapter pagerAdapter = new PushTabAdapter(fm, myChannels.getTab());
                mNavigator = new CommonNavigator(MessageActivity.this);
                // Adjust mode spreads the titles over the indicator's width, and follow-touch lets
                // the selection move with the finger while the user swipes.
                mNavigator.setAdjustMode(true);
                mNavigator.setFollowTouch(true);
                mNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return myChannels.getTab().size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int i) {
                        SkinTitleView titleView = new SkinTitleView(MessageActivity.this);
                        titleView.setText(myChannels.getTab().get(i).getName());
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                        if (ProjectApplication.isInNightMode()) {
                            titleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), com.rmt.qidiannews.R.color.t666666));

                        } else {
                            titleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), com.rmt.qidiannews.R.color.frg_news_list_title));

                        }
                        if (!ProjectApplication.isInNightMode()) {
                            titleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), com.rmt.qidiannews.R.color.color_99222));
                        } else {
                            titleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), com.rmt.qidiannews.R.color.color_99666));
                        }

                        // Tapping a title jumps the pager to the same index i, and the bound
                        // helper then reflects that page back into the indicator.
                        titleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mViewPager.setCurrentItem(i);
                            }
                        });
                        titleView.setGravity(Gravity.CENTER);
                        return titleView;

                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        return null;
                    }
                });
                mIndicator.setNavigator(mNavigator);
                mViewPager.setAdapter(pagerAdapter);
                // Binding after both adapters are set keeps the indicator's selection in step with
                // page scrolls.
                ViewPagerHelper.bind(mIndicator, mViewPager);
            }

            @Override
            public void onError() {
                ToastUtil.showToast("获取频道失败,请点击重试");
            }

        });


    }

    /**
     * Finds the views first because the callback in initMagic uses mIndicator and mViewPager; the
     * back icon simply closes the screen.
     */
    @Override
    protected void initView(Bundle savedInstance) {
        mIndicator = (MagicIndicator) findViewById(com.rmt.qidiannews.R.id.indicator);
        mViewPager = (ViewPager) findViewById(com.rmt.qidiannews.R.id.vp_sub);
        iv_back = (ImageView) findViewById(com.rmt.qidiannews.R.id.iv_back);
        initMagic();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Asks the navigator to rebuild its title views so that the colours picked in getTitleView
     * match the new theme. This needs a prior successful tab load, since mNavigator is assigned
     * only in that callback.
     */
    @Subscribe
    public void onThemeEvent(ThemeChangeEvent themeEvent) {
        mNavigator.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default bus only when this instance is registered, so a screen that
        // never subscribed skips the call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
