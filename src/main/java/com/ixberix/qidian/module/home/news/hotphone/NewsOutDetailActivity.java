/*
 * Hosts a detail page whose fragment and presenter are both chosen from Intent extras. getFragment
 * builds a live-detail fragment when listType is 17, NewsSubDetailNewFragment when the "frg" extra
 * names it, and NewsOutDetailFragment otherwise. getPresenter builds a presenter from the same
 * extras and casts mFragment to the view interface that presenter needs. listType, stored by
 * getFragment, also controls slide-to-close on rotation and the live screen-view statistics in
 * onResume and onPause. Bars are styled for night or day mode at creation, and finishing plays a
 * slide animation.
 */
package com.ixberix.qidian.module.home.news.hotphone;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.comment.news.usecase.LikeComment;
import com.ixberix.qidian.module.comment.news.usecase.LikeNum;
import com.ixberix.qidian.module.comment.news.usecase.SubmitComment;
import com.ixberix.qidian.module.comment.news.usecase.SubmitDanMuComment;
import com.ixberix.qidian.module.home.news.detail.CmsTopNewsDetailPresenter;
import com.ixberix.qidian.module.home.news.detail.NewsDetailContract;
import com.ixberix.qidian.module.home.news.detail.NewsDetailPresenter;
import com.ixberix.qidian.module.home.news.detail.NewsSubDetailNewFragment;
import com.ixberix.qidian.module.home.news.detail.usecase.CollectNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.GetNewsDetail;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;
import com.ixberix.qidian.module.online.video.list.OnlineDetailFragmentBak1;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.util.LogUtil;

/**
 * 新闻外部url打开的activity
 */
public class NewsOutDetailActivity extends ContainerSliderCloseActivity {
    String title = "";
    /**
     * Filled from the "liveId" extra in getFragment, whereas getPresenter reads the "newsId" extra
     * into a local of the same name.
     */
    String newsId = "";
    /**
     * Holds the int "Id" extra as text; a missing extra gives "0".
     */
    String id = "";
    String lbs = "";
    String mFrgName = "";

    /**
     * Set by getFragment from the "listType" extra; the value 17 switches on live handling here
     * and in onConfigurationChanged, onResume and onPause.
     */
    int listType = 0;

    @Override
    protected Fragment getFragment() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String postcard = intent.getStringExtra("postcard");
        String shareUrl = intent.getStringExtra("shareUrl");
        String shareUrlImageV2 = intent.getStringExtra("shareUrlImageV2");
        String shareTitleV2 = intent.getStringExtra("shareTitleV2");
        String shareDescV2 = intent.getStringExtra("shareDescV2");
        String staticsChannel = intent.getStringExtra("staticsChannel");
        int staticsChannelId = intent.getIntExtra("staticsChannelId",0);
        title = intent.getStringExtra("title");
        mFrgName = intent.getStringExtra("frg");
        newsId = intent.getStringExtra("liveId");
        lbs = intent.getStringExtra("lbs");
        id = intent.getIntExtra("Id", 0)+"";
        String time = intent.getStringExtra("time");
        String staticsHome = intent.getStringExtra("staticsHome");
        // The bean is optional: each use below checks it for null, and when it is missing
        // LikeNewsDetail is given 1 as its original flag.
        NewsListBean newsListBean = (NewsListBean) getIntent().getExtras().getSerializable("newsListBean");

        listType = intent.getIntExtra("listType",0);
        LogUtil.d("进入：" + mFrgName+"-- id ="+id+"listType="+listType);
        // 17: live detail
        if (listType == 17) {
            OnlineDetailFragmentBak1 frg = new OnlineDetailFragmentBak1();
            frg.setTitle(title);
            frg.setUrl(url);
            frg.setPostcard(postcard);
            frg.setNewsId(newsId);
            frg.setHome(staticsHome);
            frg.setTime(time);
            frg.setChannelId(staticsChannelId);
            frg.setChannelName(staticsChannel);
            if (newsListBean != null) {
                frg.setCommentSwitch(newsListBean.getCommentSwitch()==0); // 评论开启
                frg.setLike(newsListBean.getLikeNumStr());
            }
            // The like use case is keyed "online" for live pages. The fragment gets its own
            // NewsDetailPresenter here through the shorter constructor, while getPresenter builds
            // a separate one for the same listType.
            LikeNewsDetail likeNewsDetail = new LikeNewsDetail(newsId,newsListBean==null? 1: newsListBean.getIsOriginal());
            likeNewsDetail.setKey("online");
            frg.bindPresenter(new NewsDetailPresenter(
                    frg,
                    new LikeNum(),
                    likeNewsDetail,
                    new GetNewsDetail(id, "", ""),
                    new SubmitComment(newsId, true),
                    new SubmitDanMuComment(newsId, true)
            ));
            return frg;
        } else {
            if(TextUtils.equals(mFrgName,"NewsSubDetailNewFragment")){
                NewsSubDetailNewFragment frg = new NewsSubDetailNewFragment();
                // The whole extras bundle becomes the fragment's arguments, so this fragment reads
                // its keys itself rather than through setters.
                Bundle bundle = getIntent().getExtras();
                frg.setArguments(bundle);
                return frg;
            }else{
                // Default page: only the title, URL, share fields, lbs and postcard are passed on.
                NewsOutDetailFragment frg = new NewsOutDetailFragment();
                frg.setTitle(title);
                frg.setUrl(url);
                frg.setShareUrl(shareUrl);
                frg.setShareUrlImageV2(shareUrlImageV2);
                frg.setShareTitleV2(shareTitleV2);
                frg.setShareDescV2(shareDescV2);
                frg.setLbs(lbs);
                frg.setPostcard(postcard);
                return frg;
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Night mode uses a black status bar with dark navigation icons, and day mode uses a white
        // bar with dark status text; both modes hide the navigation bar and fit system windows.
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(true)
                    .init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fitsSystemWindows(true).init();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Below API 21, rotation leaves slide-to-close unchanged. From API 21 it is on only for
        // non-live pages in landscape: a live page (listType 17) turned to landscape, or any page
        // in portrait, has it switched off.
        if (Build.VERSION.SDK_INT>=21) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (listType != 17) {
                    needSlideClose(true);
                } else {
                    needSlideClose(false);
                }
            } else {
                needSlideClose(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d("onResume");
        if (listType == 17) {
            // The true call here and the false call in onPause bracket each visible period of a
            // live page in the screen-view statistics.
            SmcicUtil.appViewScreen("直播", newsId, "",true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (listType == 17) {
            SmcicUtil.appViewScreen("直播", newsId, "",false);
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        // Reads the extras again instead of the fields, so newsId here comes from the "newsId"
        // extra, not from "liveId".
        Intent intent = getIntent();
        String newsId = intent.getStringExtra("newsId");
        String id = intent.getIntExtra("Id", 0) +"";
        NewsListBean newsListBean = (NewsListBean) getIntent().getExtras().getSerializable("newsListBean");
        String traceId = intent.getStringExtra("traceId");
        String position = intent.getStringExtra("position");
        boolean isCmsTop = intent.getBooleanExtra("flag",false);
        // The "flag" extra takes precedence over listType and returns a CmsTopNewsDetailPresenter,
        // which requires mFragment to implement NewsDetailContract.CmsView or the cast throws.
        if(isCmsTop){
            return new CmsTopNewsDetailPresenter(newsId, (NewsDetailContract.CmsView) mFragment);
        }
        // Live pages key likes as "online" and submit comments under newsId with the extra true
        // argument.
        if (intent.getIntExtra("listType", 0) == 17) {
            LikeNewsDetail likeNewsDetail = new LikeNewsDetail(newsId,newsListBean==null? 1: newsListBean.getIsOriginal());
            likeNewsDetail.setKey("online");
            return new NewsDetailPresenter(
                    (NewsDetailContract.InternalView) mFragment,
                    new GetNewsDetail(id, traceId, position),
                    new CollectNewsDetail(id),
                    likeNewsDetail,
                    new SubmitComment(newsId, true),
                    new LikeComment(),
                    new SubmitDanMuComment(newsId, true)
            );
        } else {
            NewsDetailPresenter presenter;
            // Non-live pages submit comments under the numeric id, and their like use case has no
            // key set.
            presenter = new NewsDetailPresenter(
                    (NewsDetailContract.InternalView) mFragment,
                    new GetNewsDetail(id, traceId, position),
                    new CollectNewsDetail(id),
                    new LikeNewsDetail(newsId,newsListBean==null?1: newsListBean.getIsOriginal()),
                    new SubmitComment(id),
                    new LikeComment(),
                    new SubmitDanMuComment(newsId, true)
            );
            return presenter;

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so that closing uses the slide-in-left / slide-out-right
        // animation pair.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected String getTag() {
        // No tag is supplied for this activity.
        return null;
    }
}
