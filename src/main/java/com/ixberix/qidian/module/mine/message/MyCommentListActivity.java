/*
 * Shows the user's message lists as swipeable tabs under a title bar of tab names. When its views
 * are set up, it checks whether the current user needs a new token. If so, it asks SignUtils for
 * one and retries, unless the result is 119, which instead logs the user out and opens
 * LoginActivity. Once no refresh is needed, GetUserComment fetches the tab list, which feeds both
 * a PushTabAdapter for the ViewPager and a CommonNavigator for the MagicIndicator, and the two are
 * then bound together. Theme change events rebuild the tab titles so that their colors follow
 * night mode.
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
import com.ixberix.qidian.module.mine.message.usecase.GetUserComment;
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

public class MyCommentListActivity extends BaseSlideCloseActivity {

    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
    private CommonNavigator mNavigator;
    private ImageView iv_back;
    /**
     * This flag is set after one successful token refresh, so the retry in initMagic goes straight
     * to loading the tabs instead of refreshing again.
     */
    private boolean mTokenRefreshed;
    @Override
    protected void getData() {
    }

    public MyCommentListActivity(){
        super(R.layout.act_message_new);
    }
    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // Both branches hide the navigation bar and go full screen. Night mode uses a black status
        // bar, and day mode uses a white one with dark status bar text.
        if(ProjectApplication.isInNightMode()){
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(true)
                    .fullScreen(true)
                    .init();
        }else{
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
        LogUtil.d( "init magic");

        UserBean user = ProjectApplication.getCurrentUser();
        // A refresh is needed only for a logged-in user whose isCanToken() is false, and only if
        // no refresh has succeeded yet. For example, a user whose isCanToken() is false goes
        // through one refresh, and the recursive call then finds mTokenRefreshed true and loads
        // the tabs. With no current user, the tabs load at once.
        if (user != null && !user.isCanToken() && !mTokenRefreshed) {
            // The Handler is bound to the looper of the thread that calls initMagic, which is the
            // main thread when called from initView, so handleMessage and the retry run on that
            // thread.
            SignUtils.createRefreshToken(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    // A 119 result clears the ShareSDK authorization cookie and the current user,
                    // posts LogoutEvent and opens LoginActivity. Any other result marks the token
                    // as refreshed and retries.
                    if(msg.arg1== 119){
                        ShareSDK.removeCookieOnAuthorize(true);
                        ProjectApplication.setCurrentUser(null);
                        EventBus.getDefault().  post(new LogoutEvent());
                        IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class,true);
                    } else {
                        mTokenRefreshed = true;
                        initMagic();
                    }

                }
            });

        } else {
            GetUserComment getUserComment = new GetUserComment();
            // The tab list is requested with false and id 0.
            GetUserComment.RequestValues requestValues = new GetUserComment.RequestValues(false,0);
            UseCaseHandler.getInstance().execute(getUserComment, requestValues,
                    new UseCase.UseCaseCallback<GetUserComment.ResponseValue>() {
                        @Override
                        public void onSuccess(GetUserComment.ResponseValue response) {
                            LogUtil.d("execute success");
                             PushMainBean  myChannels = response.getList();

                            // Logs every tab name returned. The loop reads getTab() directly from
                            // the response.
                            for(int i =0;i<myChannels.getTab().size();i++){
                                LogUtil.d(myChannels.getTab().get(i).getName());
                            }

                            LogUtil.d("execute success");
                            FragmentManager fm = getSupportFragmentManager();
                            // The same tab list drives both the pages and the titles, so page i
                            // and title i refer to the same tab.
                            PushTabAdapter pushTabAdapter = new PushTabAdapter(fm,myChannels.getTab());
                            //创建 CommonNavigator
                            mNavigator = new CommonNavigator(MyCommentListActivity.this);
                            mNavigator.setAdjustMode(true);//模式设置为自适应宽度或均分模式，setFollowTouch(true)有效，左对齐view时一定要设置成false
                            mNavigator.setFollowTouch(true);//设置title是否跟随手指滑动  false对齐 true最后面
                            mNavigator.setAdapter(new CommonNavigatorAdapter() {

                                @Override
                                public int getCount() {
                                 // The title count is read from the same tab list the pager
                                 // adapter was given, so titles and pages stay equal in number.
                                 return  myChannels.getTab().size();
                                }


                                @Override
                                public IPagerTitleView getTitleView(Context context, final int i) {
                                    SkinTitleView simplePagerTitleView = new SkinTitleView(MyCommentListActivity.this);
                                    simplePagerTitleView.setText(myChannels.getTab().get(i).getName());
                                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                                    // Colors are chosen when each title view is built, which is
                                    // why a theme change has to rebuild the titles through
                                    // notifyDataSetChanged.
                                    if ( ProjectApplication.isInNightMode()){
                                        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(),R.color.t666666));
                                    }else{
                                        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(),R.color.frg_news_list_title));
                                    }

                                    if(!ProjectApplication.isInNightMode()){
                                        simplePagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(),R.color.color_99222));
                                    }else{
                                        simplePagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(),R.color.color_99666));
                                    }
                                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Each title captures its own final i, so tapping a
                                            // title moves the pager to that tab.
                                            mViewPager.setCurrentItem(i);
                                        }
                                    });
                                    simplePagerTitleView.setGravity(Gravity.CENTER);


                                    return simplePagerTitleView;
                                }

                                @Override
                                public IPagerIndicator getIndicator(Context context) {
                                    // Returning null means no indicator line is drawn under the
                                    // titles.
                                    return null;
                                }
                            });
                            // The navigator is set on the indicator first. ViewPagerHelper.bind
                            // then connects pager scrolls and page changes to it.
                            mIndicator.setNavigator(mNavigator);

                            mViewPager.setAdapter(pushTabAdapter);
                            ViewPagerHelper.bind(mIndicator, mViewPager);

                            
                        }

                        @Override
                        public void onError() {
                            // On error, only a toast appears asking the user to log in and retry,
                            // and no tabs are built.
                            ToastUtil.showToast("获取频道失败,请登陆重试");
                        }
                    });

        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views are looked up before initMagic runs, because its success callback uses mIndicator
        // and mViewPager.
        mIndicator = (MagicIndicator) findViewById(R.id.indicator);
        mViewPager = (ViewPager) findViewById(R.id.vp_sub);
        iv_back = findViewById(R.id.iv_back);
        initMagic();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Subscribe
    public void onThemeEvent(ThemeChangeEvent themeChangeEvent) {
        // This relies on mNavigator, which is set only after the tab list has loaded.
        mNavigator.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check means unregister is called only when this activity holds a registration with
        // the default EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }   
    }


}
