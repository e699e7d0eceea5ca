/*
 * Hosts the hot line detail screen: a HotDetailFragment inside the slider-close container, driven
 * by a HotDetailPresenter built from the NewsListBean in the launching intent. The intent extras
 * feed both sides: the fragment gets them as arguments, and the presenter gets the bean. The
 * newsId taken from the bean is reused by the screen view reports on resume and pause. System bars
 * are styled by night mode at creation, back presses go first to an image watcher when one is set,
 * and finishing clears Glide's memory cache and plays a slide transition.
 */
package com.ixberix.qidian.module.hotline.detail;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.comment.news.usecase.LikeComment;
import com.ixberix.qidian.module.comment.news.usecase.SubmitComment;
import com.ixberix.qidian.module.home.news.detail.NewsDetailFragment;
import com.ixberix.qidian.module.home.news.detail.NewsSubDetailFragment;
import com.ixberix.qidian.module.home.news.detail.usecase.CollectNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;
import com.ixberix.qidian.module.hotline.detail.usecase.GetHotDetail;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.indicator.PositionIndicator;
import net.obvitra.common.leak.LeakManager;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.LogUtil;

public class HotDetailActivity extends ContainerSliderCloseActivity {
    private String mFrgName;
    private String title;
    private String newsId;
    @Override
    protected BaseFragment getFragment() {
        // The fragment gets every intent extra as its arguments, plus the "staticsHome" string
        // passed separately through setHome. The intent must carry extras.
        HotDetailFragment hotDetailFragment = new HotDetailFragment();
        hotDetailFragment.setArguments(getIntent().getExtras());
        LogUtil.d("home = "+getIntent().getExtras().getString("staticsHome"));
        hotDetailFragment.setHome(getIntent().getExtras().getString("staticsHome"));
        return hotDetailFragment;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reports the detail screen as shown. onPause sends the same report with false, so the two
        // calls mark the start and end of the visible time.
        SmcicUtil.appViewScreen("详情页", newsId, "", true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SmcicUtil.appViewScreen("详情页", newsId, "", false);
    }
    @Override
    protected BasePresenter getPresenter() {

        getIntent();
        // The intent must hold a serializable NewsListBean under "newsListBean". Its id becomes
        // the string newsId and is parsed back for GetHotDetail, so id 42 gives "42" and then 42.
        NewsListBean bean = (NewsListBean)getIntent().getExtras().getSerializable("newsListBean");
        newsId =bean.getId()+"";
        title=bean.getTitle()+"";
        // Any feedback object marks the item as followed, and null means not followed.
        boolean isFollowed=bean.getFeedback()==null?false:true;
        GetHotDetail getHotDetail=new GetHotDetail(Integer.parseInt(newsId),isFollowed,new PositionIndicator());
        CollectNewsDetail collectNewsDetail=new CollectNewsDetail(newsId);
        LikeNewsDetail likeNewsDetail=new LikeNewsDetail(newsId,bean.getIsOriginal());
        SubmitComment submitComment=new SubmitComment(newsId);
        // mFragment must implement HotDetailContract.InternalView for this cast to succeed. The
        // presenter binds itself to that view in its constructor.
        return new HotDetailPresenter((HotDetailContract.InternalView)mFragment,getHotDetail,collectNewsDetail,likeNewsDetail,submitComment,new LikeComment());
    }
    @Override
    protected String getTag() {
        return "news";
    }
    public ImageWatcher imageWatcher;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LeakManager.getInstance().fixInputMethodManagerLeak(this);
    }

    public void clearImageMemoryCache( Context context) {
        // Glide's clearMemory must run on the main thread, so a call from any other thread does
        // nothing here.
        try {
            //判断当前线程
            if (Looper.myLooper() == Looper.getMainLooper()) {
                //主线程 直接清除
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void finish() {
        // The cache is cleared before super.finish, and the slide animations are set right after
        // finish so they apply to this exit.
        clearImageMemoryCache(this);
        super.finish();
        this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
    @Override
    public void onBackPressed() {
        // A watcher whose handleBackPressed returns true consumes the press. With no watcher, or a
        // false result, default back handling runs.
        ImageWatcher imageWatcher=this.imageWatcher;
        if(imageWatcher==null) {
            super.onBackPressed();
        }else{
            if (imageWatcher.handleBackPressed()) {
                return;
            }else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ProjectApplication.isInNightMode()) {
            // Night mode uses a black status bar and fits system windows. Day mode uses a white
            // bar with dark status text, full screen and no window fitting. Both modes hide the
            // navigation bar.
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .statusBarDarkFont(true)
                    .fullScreen(true)
                    .addTag("lock_system_bars")
                    .fitsSystemWindows(false)
                    .navigationBarDarkIcon(true)
                    .init();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // On each back key down, the watcher is taken from the fragment now in fl_container.
            // If that fragment is neither detail fragment type, the field keeps its earlier value.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
            if (fragment instanceof NewsSubDetailFragment) {
                imageWatcher = ((NewsSubDetailFragment) fragment).getImageWatcher();
            }
            if (fragment instanceof NewsDetailFragment) {
                imageWatcher = ((NewsDetailFragment) fragment).getImageWatcher();
            }

        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
