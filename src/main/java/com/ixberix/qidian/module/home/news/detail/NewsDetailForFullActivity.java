/*
 * Opens a news detail screen from Intent extras, like NewsDetailActivity, but with five fragment
 * choices and no view statistics. getFragment maps "frg" to a fragment, and getPresenter builds
 * the CMS or internal presenter around it from "flag". onCreate sets full-screen bar styles before
 * calling super.onCreate. The back key refreshes imageWatcher from the fragment in fl_container so
 * onBackPressed can let an open image viewer take the press. onDestroy runs the LeakManager
 * input-method cleanup.
 */
package com.ixberix.qidian.module.home.news.detail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.module.comment.news.usecase.LikeComment;
import com.ixberix.qidian.module.comment.news.usecase.SubmitComment;
import com.ixberix.qidian.module.home.news.detail.usecase.CollectNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.GetNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.leak.LeakManager;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.LogUtil;

public class NewsDetailForFullActivity extends ContainerSliderCloseActivity {

    /**
     * Null until a sub-detail or detail fragment provides one; while it is null, back goes
     * straight to the base behavior.
     */
    public ImageWatcher imageWatcher;
    private String mFrgName;

    @Override
    protected BaseFragment getFragment() {
        Intent intent = getIntent();
        // Unlike NewsDetailActivity, "NewsDetailPicFragment", "NewsDetailActFragment" and
        // "H5LinkNewsDetailFragment" are not listed here. Those values and a null "frg" fall
        // through to PicNewsDetailFragment.
        mFrgName = intent.getStringExtra("frg");
        if (TextUtils.equals(mFrgName, "NewsDetailFragment")) {
            NewsDetailNewFragment newsDetailFragment = new NewsDetailNewFragment();
            newsDetailFragment.setArguments(getIntent().getExtras());
            return newsDetailFragment;
        } else if (TextUtils.equals(mFrgName, "ExternalLinkNewsDetailFragment")) {
            ExternalLinkNewsDetailFragment newsDetailFragment = new ExternalLinkNewsDetailFragment();
            newsDetailFragment.setArguments(getIntent().getExtras());
            return newsDetailFragment;
        } else if (TextUtils.equals(mFrgName, "NewsSubDetailFragment")) {
            NewsSubDetailFragment fragment = new NewsSubDetailFragment();
            // Captured at creation; onKeyDown reads it again from the attached fragment on each
            // back press.
            imageWatcher = fragment.getImageWatcher();
            return fragment;
        } else if (TextUtils.equals(mFrgName, "NewsSubDetailNewFragment")) {
            NewsSubDetailNewFragment newsDetailFragment = new NewsSubDetailNewFragment();
            newsDetailFragment.setArguments(getIntent().getExtras());
            return newsDetailFragment;
        } else {
            PicNewsDetailFragment newsDetailFragment = new PicNewsDetailFragment();
            newsDetailFragment.setArguments(getIntent().getExtras());
            return newsDetailFragment;
        }

    }

    @Override
    protected BasePresenter getPresenter() {
        // mFragment is cast to CmsView when "flag" is true and to InternalView otherwise, so the
        // fragment from getFragment must implement that interface. The "isCircle" extra is not
        // read here, so circle mode is never set.
        Intent intent = getIntent();
        String newsId = intent.getStringExtra("newsId");
        String traceId = intent.getStringExtra("traceId");
        String position = intent.getStringExtra("position");

        boolean aBoolean = intent.getBooleanExtra("flag", false);
        if (aBoolean) {
            return new CmsTopNewsDetailPresenter(newsId, (NewsDetailContract.CmsView) mFragment);
        } else {
            GetNewsDetail getNewsDetail = new GetNewsDetail(newsId, traceId, position);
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
        // ImmersionBar is configured before super.onCreate here, the reverse of the order in
        // NewsDetailActivity.
        LogUtil.d("detail for full ++++");
        mFrgName = getIntent().getStringExtra("frg");
        if (TextUtils.equals(mFrgName, "NewsSubDetailFragment")) {
            // Sub-detail screens fit system windows and hide only the navigation bar. The status
            // bar is black in night mode and white with dark text otherwise.
            if (ProjectApplication.isInNightMode()) {
                ImmersionBar.with(this).statusBarColor(R.color.black)
                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                        .navigationBarDarkIcon(true)
                        .fitsSystemWindows(true)
                        .fullScreen(true)
                        .init();
            } else {
                ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                        .fitsSystemWindows(true)
                        .fullScreen(true)
                        .init();
            }
        } else {
            // All other fragments hide both the status and navigation bars over a transparent
            // navigation bar; only the daytime branch darkens the status text.
            if (ProjectApplication.isInNightMode()) {
                ImmersionBar.with(this).transparentNavigationBar().hideBar(BarHide.FLAG_HIDE_BAR).navigationBarDarkIcon(true).init();
            } else {
                ImmersionBar.with(this).statusBarDarkFont(true).hideBar(BarHide.FLAG_HIDE_BAR).transparentNavigationBar().init();
            }
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Same API 19 split as NewsDetailActivity, but this set includes
     * SYSTEM_UI_FLAG_HIDE_NAVIGATION, so the navigation bar is hidden rather than only laid out
     * around.
     */
    public void setHideVirtualKey(Window window) {
        int uiOptions;
        if (Build.VERSION.SDK_INT >= 19) {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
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
        // Runs the LeakManager input-method cleanup for this activity once the base teardown has
        // finished.
        LeakManager.getInstance().fixInputMethodManagerLeak(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 逐级查询是否有图片打开, 是否有框要关闭
     */
    @Override
    public void onBackPressed() {
        // If handleBackPressed returns true, the press only closes the image viewer; otherwise the
        // activity's normal back handling runs.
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
        // Refreshing imageWatcher on key down matters because onBackPressed fires only on the
        // later key up. Unlike NewsDetailActivity, there is no web-view history step here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(R.id.fl_container);
            if (fragment instanceof NewsSubDetailFragment) {
                imageWatcher = ((NewsSubDetailFragment) fragment).getImageWatcher();
            }
            // Independent of the check above; a fragment matching neither keeps any earlier
            // watcher.
            if (fragment instanceof NewsDetailFragment) {
                imageWatcher = ((NewsDetailFragment) fragment).getImageWatcher();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
