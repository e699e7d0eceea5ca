/*
 * Shows as swipeable pages the tabs returned by the GetUserRead use case: initView finds the views
 * and calls initMagic, which fills a ViewPager with one fragment per tab and a MagicIndicator
 * title strip bound to it. When the current user is present but its token is not usable, a token
 * refresh runs first. Its Handler either logs the user out or re-enters initMagic with
 * mTokenRefreshed set, so the fetch goes ahead. Title colours come from the night-mode flag when
 * each title view is built, and a ThemeChangeEvent rebuilds them.
 */
package com.ixberix.qidian.module.mine.message;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.PushTabAdapter;
import com.ixberix.qidian.bean.PushMainBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.httpcommon.http.SignUtils;
import com.ixberix.qidian.module.mine.message.usecase.GetUserRead;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.widget.skin.SkinTitleView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyReadListActivity extends BaseSlideCloseActivity {

    /**
     * Created only in the success callback of the tab fetch, so it stays null until tabs have
     * loaded.
     */
    private CommonNavigator mNavigator;
    private ViewPager mViewPager;
    private MagicIndicator mIndicator;
    private ImageView iv_back;
    /**
     * Set when a token refresh answers with anything but 119. The next initMagic call then takes
     * the loading branch instead of starting another refresh.
     */
    private boolean mTokenRefreshed;

    public MyReadListActivity() {

        super(R.layout.act_message_new);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // Both branches hide the navigation bar and go full screen with fitsSystemWindows. Night
        // mode uses a black status bar with dark navigation icons; day mode uses a white status
        // bar with dark status text, so the text stays readable.
        if(ProjectApplication.isInNightMode()){
            ImmersionBar
                    .with(this)
                    .statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarDarkIcon(true).
                    fitsSystemWindows(true)
                    .fullScreen(true)
                    .init();
        }else {
            ImmersionBar
                    .with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fitsSystemWindows(true)
                    .fullScreen(true)
                    .init();

        }
    }

    /**
     * Left empty because the tab data is requested from initView through initMagic.
     */
    @Override
    protected void getData() {
    }

    private void initMagic() {
        LogUtil.d("init magic");

        UserBean user = ProjectApplication.getCurrentUser();
        // A null user also takes the loading branch. Only a present user whose token is not usable
        // goes to the refresh path, and only once.
        if(user == null || user.isCanToken() || mTokenRefreshed){

            // The request values are fixed at (false, 0). The response's PushMainBean tab list
            // feeds both the page adapter and the title strip, so titles and pages share the same
            // order and count.
            UseCaseHandler.getInstance().execute(new GetUserRead(), new GetUserRead.RequestValues(false, 0), new UseCase.UseCaseCallback<GetUserRead.ResponseValue>() {
                @Override
                public void onSuccess(GetUserRead.ResponseValue response) {
                    LogUtil.d("execute success");
                    final PushMainBean data = response.getList();

                    // Logs each tab name. An empty tab list logs nothing here and later gives zero
                    // pages and zero titles.
                    for (int i = 0; i < data.getTab().size(); i++) {
                        LogUtil.d(data.getTab().get(i).getName());
                    }


                    LogUtil.d("execute success");

                    //                    填充viewpager的数据源
                    FragmentManager fm = getSupportFragmentManager();

                    // One page per entry of data.getTab(), managed through this activity's
                    // fragment manager.
                    PushTabAdapter adapter = new PushTabAdapter(fm, data.getTab());

                    //                    处理tab
                    mNavigator = new CommonNavigator(MyReadListActivity.this);
                    mNavigator.setAdjustMode(true);//支持均分，适配tablet
                    // Lets the title strip follow the finger while the pager is dragged, not only
                    // after a page settles.
                    mNavigator.setFollowTouch(true);

                    mNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            // Reads the same list object that was given to PushTabAdapter, so the
                            // title count always equals the page count.
                            return data.getTab().size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(final Context context, final int index) {
                            SkinTitleView simplePagerTitleView = new SkinTitleView(MyReadListActivity.this);

                            simplePagerTitleView.setText(data.getTab().get(index).getName());
                            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                            // Colours are chosen from the night-mode flag when the title is
                            // created. After a theme switch they only change once onThemeEvent
                            // makes the navigator rebuild its titles.
                            if (ProjectApplication.isInNightMode()) {
                                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(
                                        ProjectApplication.getInstance(), R.color.t666666)
                                );
                            } else {
                                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(
                                        ProjectApplication.getInstance(), R.color.frg_news_list_title)
                                );
                            }
                            if (!ProjectApplication.isInNightMode()) {
                                simplePagerTitleView.setNormalColor(ContextCompat.getColor(
                                        ProjectApplication.getInstance(), R.color.color_99222)
                                );
                            } else {
                                simplePagerTitleView.setNormalColor(ContextCompat.getColor(
                                        ProjectApplication.getInstance(), R.color.color_99666)
                                );
                            }

                            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // index is captured per title, so tapping the title at index 2
                                    // moves the pager to page 2. The pager then updates the strip
                                    // through the ViewPagerHelper binding.
                                    mViewPager.setCurrentItem(index);
                                }
                            });

                            simplePagerTitleView.setGravity(Gravity.CENTER);
                            return simplePagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {

                            // Returning null gives a strip with titles only, so the selected tab
                            // is shown by colour alone.
                            return null;
                        }
                    });
                    mIndicator.setNavigator(mNavigator);

                    mViewPager.setAdapter(adapter);

                    // After binding, the pager's scroll and page-selection callbacks reach the
                    // indicator, which keeps the highlighted title in step with swipes.
                    ViewPagerHelper.bind(mIndicator, mViewPager);
                }

                @Override
                public void onError() {
                    // On failure no adapter or navigator is installed, so the screen stays without
                    // tabs. The toast asks the user to log in and retry, and nothing retries
                    // automatically.
                    ToastUtil.showToast("获取频道失败,请登陆重试");
                }
            });

        }else {
            // In this branch the tabs are loaded once the refresh has answered. The Handler is
            // created on the calling thread's looper, so the result arrives on that thread.
            SignUtils.createRefreshToken(new Handler(){

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Only arg1 119 triggers logout; any other result loads the tabs. Order: drop
                    // the share authorization cookie, clear the user, notify subscribers, then
                    // open LoginActivity.
                    if(msg.arg1 == 119){
                        ShareSDK.removeCookieOnAuthorize(true);
                        ProjectApplication.setCurrentUser(null);
                        EventBus.getDefault().post(new LogoutEvent());
                        IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                    } else {
                        mTokenRefreshed = true;
                        initMagic();
                    }
                }
            });
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The views must be looked up before initMagic, because its success callback writes into
        // mIndicator and mViewPager.
        mIndicator = (MagicIndicator) findViewById(R.id.indicator);
        mViewPager = (ViewPager) findViewById(R.id.vp_sub);
        iv_back = findViewById(R.id.iv_back);

        initMagic();


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Subscribe
    public void onThemeEvent(ThemeChangeEvent event) {
        // Makes the navigator call getTitleView again, so every title picks up the colours for the
        // new night-mode state.
        mNavigator.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check lets destroy run the same way whether or not this activity was registered as a
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
