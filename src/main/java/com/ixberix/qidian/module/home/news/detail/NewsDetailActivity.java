/*
 * Hosts one news detail screen chosen by Intent extras. getFragment maps the "frg" extra to a
 * fragment class and falls back to PicNewsDetailFragment; getPresenter wraps that same fragment in
 * the CMS presenter when "flag" is true and the internal presenter otherwise. onCreate styles the
 * system bars for each fragment kind. onResume and onPause send paired start and end view events
 * using the ids captured in getFragment. The back key refreshes imageWatcher from the fragment in
 * fl_container, or steps back in an external page's web view, before onBackPressed lets an open
 * image viewer take the press.
 */
package com.ixberix.qidian.module.home.news.detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.comment.news.usecase.LikeComment;
import com.ixberix.qidian.module.comment.news.usecase.SubmitComment;
import com.ixberix.qidian.module.home.news.detail.usecase.CollectNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.GetNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;
import com.ixberix.qidian.util.RomUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.ixberix.qidian.widget.video.CustomWebView;
import com.githang.statusbar.StatusBarCompat;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.rmt.qidiannews.R;

import java.util.HashMap;
import java.util.Map;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.http.HttpCallBack;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import okhttp3.Call;

public class NewsDetailActivity extends ContainerSliderCloseActivity {

    /**
     * Set only when the fragment is a sub-detail or detail fragment, in getFragment or onKeyDown;
     * while it is null, back goes straight to the base behavior.
     */
    public ImageWatcher imageWatcher;
    private String mFrgName;
    /**
     * Statistics ids filled in getFragment; channelName starts as "" but getStringExtra can return
     * null, which is why onResume and onPause check it for null.
     */
    private String newsContentId;
    private String channelName="";
    private int channelId=0;
    /**
     * Re-read from the Intent on every onResume and may be null when the extra is absent.
     */
    private NewsListBean newsListBean;

    @Override
    protected void onResume() {
        super.onResume();
        newsListBean = (NewsListBean) getIntent().getSerializableExtra("newsListBean");
        // The last argument true marks the start event, and onPause sends the matching end event
        // with the same values. With no bean, the title becomes 新闻详情, isOriginal becomes 1 and the
        // creation time is empty.
        SmcicUtil.appViewScreen("新闻详情", newsContentId, channelId + "", channelName == null ? "" : channelName, true);
        SmcicUtil.appDetailViewScreen(newsListBean != null ? newsListBean.getTitle() : "新闻详情", newsContentId, newsListBean == null ? 1 : newsListBean.getIsOriginal(), newsListBean != null ? newsListBean.getCreateTime() : "", true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the newsListBean read by the last onResume, so the start and end reports describe
        // the same item.
        SmcicUtil.appViewScreen("新闻详情", newsContentId, channelId + "", channelName == null ? "" : channelName, false);
        SmcicUtil.appDetailViewScreen(newsListBean != null ? newsListBean.getTitle() : "新闻详情", newsContentId, newsListBean == null ? 1 : newsListBean.getIsOriginal(), newsListBean != null ? newsListBean.getCreateTime() : "", false);
    }

    @Override
    protected BaseFragment getFragment() {
        // Besides picking the fragment, this stores the ids that the statistics calls read;
        // channelId falls back to 0 when "staticsChannelId" is missing.
        Intent intent = getIntent();
        mFrgName = intent.getStringExtra("frg");
        newsContentId = intent.getStringExtra("newsId");
        channelName = intent.getStringExtra("staticsChannel");
        channelId = intent.getIntExtra("staticsChannelId",0);
        LogUtil.d("channelName = " + channelName + "---" + channelId);
        // TextUtils.equals accepts a null "frg", which matches no name and reaches the final else.
        // Each branch except NewsSubDetailFragment passes all Intent extras on as fragment
        // arguments.
        if (TextUtils.equals(mFrgName, "NewsDetailFragment")) {
            NewsDetailNewFragment newsDetailFragment = new NewsDetailNewFragment();
            newsDetailFragment.setArguments(getIntent().getExtras());
            return newsDetailFragment;
        } else if (TextUtils.equals(mFrgName, "NewsDetailPicFragment")) {
            NewsDetailPicFragment newsDetailPicFragment = new NewsDetailPicFragment();
            newsDetailPicFragment.setArguments(getIntent().getExtras());
            return newsDetailPicFragment;
        } else if (TextUtils.equals(mFrgName, "NewsDetailActFragment")) {
            NewsDetailActFragment newsDetailActFragment = new NewsDetailActFragment();
            newsDetailActFragment.setArguments(getIntent().getExtras());
            return newsDetailActFragment;
        } else if (TextUtils.equals(mFrgName, "ExternalLinkNewsDetailFragment")) {
            ExternalLinkNewsDetailFragment newsDetailFragment = new ExternalLinkNewsDetailFragment();
            newsDetailFragment.setArguments(getIntent().getExtras());
            return newsDetailFragment;
        } else if (TextUtils.equals(mFrgName, "NewsSubDetailFragment")) {
            NewsSubDetailFragment fragment = new NewsSubDetailFragment();
            // Captures the fragment's image viewer at creation; onKeyDown reads it again from the
            // attached fragment on each back press.
            imageWatcher = fragment.getImageWatcher();
            return fragment;
        } else if (TextUtils.equals(mFrgName, "NewsSubDetailNewFragment")) {
            NewsSubDetailNewFragment newsDetailFragment = new NewsSubDetailNewFragment();
            newsDetailFragment.setArguments(getIntent().getExtras());
            return newsDetailFragment;
        }else if (TextUtils.equals(mFrgName, "H5LinkNewsDetailFragment")) {
            H5LinkNewsDetailFragment newsDetailFragment = new H5LinkNewsDetailFragment();
            newsDetailFragment.setArguments(getIntent().getExtras());
            return newsDetailFragment;
        }
        else {
            // Fallback for a null or unlisted "frg" value.
            PicNewsDetailFragment newsDetailFragment = new PicNewsDetailFragment();
            newsDetailFragment.setArguments(getIntent().getExtras());
            return newsDetailFragment;
        }

    }

    @Override
    protected BasePresenter getPresenter() {
        // The casts of mFragment below assume the fragment from getFragment implements CmsView
        // when "flag" is true and InternalView otherwise. A mismatch throws ClassCastException.
        Intent intent = getIntent();
        String newsId = intent.getStringExtra("newsId");
        String traceId = intent.getStringExtra("traceId");
        String position = intent.getStringExtra("position");
        String isCircle = intent.getStringExtra("isCircle");
        boolean aBoolean = intent.getBooleanExtra("flag", false);
        if (aBoolean) {
            return new CmsTopNewsDetailPresenter(newsId, (NewsDetailContract.CmsView) mFragment);
        } else {
            GetNewsDetail getNewsDetail = new GetNewsDetail(newsId, traceId, position);
            // Only the exact string "circle" turns on circle mode; null or any other text leaves
            // the request unchanged.
            if (TextUtils.equals(isCircle, "circle")) {
                getNewsDetail.setCircle(true);
            }
            // Each item-level use case receives the same newsId, so loading, collecting, liking
            // and commenting all target one news item.
            return new NewsDetailPresenter(
                    (NewsDetailContract.InternalView) mFragment,
                    getNewsDetail,
                    new CollectNewsDetail(newsId),
                    new LikeNewsDetail(newsId),
                    new SubmitComment(newsId),
                    new LikeComment()
            );
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before the bar setup here, whereas NewsDetailForFullActivity
        // configures its bars first.
        super.onCreate(savedInstanceState);
        mFrgName = getIntent().getStringExtra("frg");
        // Article and picture-detail screens get a white status bar with dark icons and a hidden
        // navigation bar, and the setup is tagged "lock_system_bars".
        if (TextUtils.equals(mFrgName, "NewsDetailFragment") || TextUtils.equals(mFrgName, "NewsDetailPicFragment")) {
            ImmersionBar.with(this).statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fullScreen(true).addTag("lock_system_bars")
                    .navigationBarDarkIcon(true)
                    .init();
        } else if (TextUtils.equals(mFrgName, "NewsSubDetailFragment") || TextUtils.equals(mFrgName, "NewsSubDetailNewFragment")) {
            // Sub-detail screens only tint the status bar white and keep the navigation bar.
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        } else if (TextUtils.equals(mFrgName, "ExternalLinkNewsDetailFragment")) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fullScreen(true).addTag("lock_system_bars")
                    .navigationBarDarkIcon(true)
                    .init();
        } else if(TextUtils.equals(mFrgName, "H5LinkNewsDetailFragment")){
            // Web-link screens go full screen with dark status icons but set no status bar color.
            ImmersionBar.with(this).fullScreen(true).statusBarDarkFont(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        } else {
            // Every other fragment gets a transparent navigation bar; the status text is darkened
            // only outside night mode.
            if (ProjectApplication.isInNightMode()) {
                ImmersionBar.with(this)
                        .transparentNavigationBar()
                        .navigationBarDarkIcon(true)
                        .init();
            } else {
                ImmersionBar.with(this).statusBarDarkFont(true).transparentNavigationBar().init();
            }
        }

    }

    /**
     * 获取华为token
     */
    private void getToken() {
        // 创建一个新线程
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    String appId = "YOUR_HMS_APP_ID";
                    String token = HmsInstanceId.getInstance(NewsDetailActivity.this).getToken(appId, "HCM");
                    LogUtil.d("get token: " + (TextUtils.isEmpty(token) ? "empty" : "received"));

                    // 判断token是否为空
                    if (!TextUtils.isEmpty(token)) {
                        sendRegTokenToServer(token);
                    }
                } catch (ApiException e) {
                    LogUtil.d("get token failed, " + e);
                }
            }
        };

        // 启动线程
        thread.start();
    }

    private void sendRegTokenToServer(final String token) {
        LogUtil.d("sending token to server.");
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", "HUAWEI");
        params.put("deviceId", ProjectApplication.getAppDeviceId());
        params.put("pushToken", token);
        params.put("pushChannel", "huaweituisong");
        params.put("osType", "android");
        params.put("debug",ProjectApplication.getAppDeviceId()+"---"+token);
        params.put("osVersion", RomUtil.getVersion());

        //网络请求进行与服务器对接
        HttpManager.getInstance().postAsyncByForm(CNWestUrl.ADD_TOKE, params, new HttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Call call, String data, int code, String message) {
                LogUtil.d(data);
                ToastUtil.showToast(ProjectApplication.getAppDeviceId()+"---"+token);
            }

            @Override
            public boolean isRequesting() {
                return false;
            }

            @Override
            public void onFailure(Call call, Exception e) {
            }
        });
    }

    /**
     * Uses immersive-sticky from API 19, where that flag exists, and low profile below it. The
     * layout flags only lay content out as if the bars were hidden; this set carries no flag that
     * hides the navigation bar itself.
     */
    public void setHideVirtualKey(Window window) {
        int uiOptions;
        if (Build.VERSION.SDK_INT >= 19) {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        window.getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    protected String getTag() {
        return "news";
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Glide's clearMemory must run on the main thread, so a call from any other thread returns
     * without clearing. Any exception is only printed.
     */
    public void clearImageMemoryCache(Context context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) { // 只能在主线程执行
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Drops cached images each time the screen closes. The slide animation is set right after
        // super.finish so it applies to this exit transition.
        clearImageMemoryCache(this);
        super.finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * 逐级查询是否有图片打开, 是否有框要关闭
     */
    @Override
    public void onBackPressed() {
        // If handleBackPressed returns true, the press only closes the image viewer; if it returns
        // false, or no viewer is set, the activity handles back normally.
        if (imageWatcher != null) {
            if (!imageWatcher.handleBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reaches onBackPressed only on key up, so refreshing imageWatcher here on key down
        // lets that later call see the fragment now in fl_container.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(R.id.fl_container);
            // These checks are independent; a fragment matching neither keeps whatever
            // imageWatcher was set earlier.
            if (fragment instanceof NewsSubDetailFragment) {
                imageWatcher = ((NewsSubDetailFragment) fragment).getImageWatcher();
            }
            if (fragment instanceof NewsDetailFragment) {
                imageWatcher = ((NewsDetailFragment) fragment).getImageWatcher();
            }
            if (fragment instanceof ExternalLinkNewsDetailFragment) {
                CustomWebView mWebView = ((ExternalLinkNewsDetailFragment) fragment).getWebView();

                // While the web view has history, the press goes back one page and returns without
                // calling super, so the activity skips its own back handling for this press. With
                // no history, the normal path runs and the screen can close.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return false;
                }
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
