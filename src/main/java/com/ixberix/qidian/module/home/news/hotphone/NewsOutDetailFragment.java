/*
 * Shows an external web page inside NewsOutDetailActivity, with back, share and refresh buttons, a
 * load progress bar and a container that takes over the screen for full-screen video. The host
 * must call the setters before initView runs, because initView reads url, lbs and the share fields
 * once to load the page and decide which buttons show. initView registers the fragment with
 * EventBus, and onDestroy unregisters it. In between, posted events show or hide video, close the
 * activity, reload the page or start a count-up timer. A share tap opens DetailDialog, whose
 * chosen platform flows into share(plat, title, url, shareType), which builds ShareSDK parameters.
 * The NewsDetailContract.InternalView callbacks here have empty bodies.
 */
package com.ixberix.qidian.module.home.news.hotphone;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.RefreshEvent;
import com.ixberix.qidian.eventbus.RefreshTimeEvent;
import com.ixberix.qidian.eventbus.ShowVideoEvent;
import com.ixberix.qidian.eventbus.WebFinishEvent;
import com.ixberix.qidian.module.home.news.detail.NewsDetailContract;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.JavaScriptUtil;
import com.ixberix.qidian.widget.CountUpTimerText;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.MyWebViewChromeClient;
import com.ixberix.qidian.widget.MyWebViewClient;
import com.ixberix.qidian.widget.OutNewsWebView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rmt.qidiannews.R;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for NewsOutDetailActivity; onConfigurationChanged casts its host to that activity, so
 * placing it in any other activity throws ClassCastException on rotation.
 */
public class NewsOutDetailFragment extends BaseFragment implements NewsDetailContract.InternalView {
    private OutNewsWebView wv_common;

    private RelativeLayout rl_container, rl_root;
    private ImageView iv_back, iv_collect, iv_share, iv_refresh;
    private ProgressBar pb;
    private JavaScriptUtil javaScriptUtil;
    private FrameLayout mVideoContainer;
    /**
     * Taken from a ShowVideoEvent that shows video, and invoked when the video is hidden so the
     * page can leave its custom full-screen view.
     */
    private IX5WebChromeClient.CustomViewCallback mCallBack;
    /**
     * Set by the chrome client when the page opens a file picker, answered once in
     * onActivityResult, then cleared.
     */
    private ValueCallback<Uri[]> mFilePathCallback = null;
    private String mImagePath;

    private MyWebViewClient mWebViewClient;
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();
    private ArrayList mListLike;

    /**
     * Created by the first RefreshTimeEvent after a load or refresh, and cancelled by refresh().
     */
    CountUpTimerText countUpTimerText;
    NewsListBean newsListBean;
    private TextView tv_time;

    /**
     * Every string defaults to "" so the contains, isEmpty and length checks below work when a
     * setter was never called.
     */
    private String url = "";
    private String shareUrl = "";
    private String shareUrlImageV2 = "";
    private String shareTitleV2 = "";
    private String shareDescV2 = "";
    private String postcard = "";
    private String title = "";
    private String lbs = "";
    /**
     * Gate that lets only one timer start per page load; refresh() sets it back to true.
     */
    private boolean showTime = true;

    /**
     * Passes the page layout to BaseFragment, which inflates it before initView looks up the
     * views.
     */
    public NewsOutDetailFragment() {
        super(R.layout.frg_web_new);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    /**
     * On API 21+, landscape gives transparent full-screen bars and turns off the activity's
     * slide-to-close, so a horizontal swipe over video does not close the page. Portrait restores
     * a white status bar with dark icons, fits system windows and turns slide-to-close back on.
     * Each change is posted to the WebView's queue instead of being run inside this callback.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检测屏幕的方向：纵向或横向
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)   //当前为横屏， 在此处添加额外的处理代码
            {
                wv_common.post(new Runnable() {
                    @Override
                    public void run() {
                        ImmersionBar.with(getActivity())
                                .statusBarColor(R.color.transparent)
                                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                .navigationBarDarkIcon(true)
                                .fitsSystemWindows(false)
                                .fullScreen(true)
                                .init();
                        ((NewsOutDetailActivity) getActivity()).needSlideClose(false);
                    }
                });
            } else   //当前为竖屏， 在此处添加额外的处理代码
            {
                wv_common.post(new Runnable() {
                    @Override
                    public void run() {
                        ImmersionBar.with(getActivity())
                                .statusBarDarkFont(true)
                                .statusBarColor(R.color.white)
                                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                .fitsSystemWindows(true)
                                .init();
                        ((NewsOutDetailActivity) getActivity()).needSlideClose(true);
                    }
                });
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void bindPresenter(NewsDetailContract.Presenter presenter) {
    }

    @Override
    public void unbindPresenter() {
    }

    @Override
    public void share(String plat, NewsDetailBean mNewDetailBean, int shareType) {

    }

    /**
     * Read only in initView and onDestroy; calling it after initView does not reload the page.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPostcard(String postcard) {
        this.postcard = postcard;
    }

    /**
     * The order matters: views are looked up first, then the WebView's clients and URL are set,
     * and only then is the page loaded. Share visibility is decided last, from the same url.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The @Subscribe methods below get events only from here until unRegisterEventBus in
        // onDestroy.
        EventBus.getDefault().register(this);
        ProjectApplication projectApplication = ProjectApplication.getInstance();
        // Pauses the app's audio player so it does not play over the web page's own media.
        if (projectApplication.getAudioNotification() != null) {
            projectApplication.getAudioNotification().pausePlayer();
        }

        pb = (ProgressBar) findViewById(R.id.pb);
        // A background colour of 0 is fully transparent, so only the drawn progress shows.
        pb.setBackgroundColor(0);

        iv_back = (ImageView) this.findViewById(R.id.iv_back);
        tv_time = (TextView) this.findViewById(R.id.tv_time);
        mVideoContainer = (FrameLayout) this.findViewById(R.id.flVideoContainer);
        rl_root = (RelativeLayout) this.findViewById(R.id.rl_root);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        //喜欢
        iv_collect = (ImageView) this.findViewById(R.id.iv_collect);
        iv_collect.setVisibility(View.GONE);

        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtil.d("shareUrl = " + shareUrl);

                // The page URL replaces a missing share URL and is stored in the field, so later
                // taps reuse it.
                if ((shareUrl == null || shareUrl.length() <= 0)) {
                    shareUrl = url;
                }

                // The dialog receives the postcard image; its like, collect and mode options are
                // hidden because this page has no such state.
                DetailDialog shareDialog = new DetailDialog(getContext(), shareUrl, postcard);
                shareDialog.hideLikeAndCollect();
                shareDialog.hideMode();
                shareDialog.setListener(new DetailDialog.OnClickShareListener() {

                    @Override
                    public void onShare(String platForm, int share_type) {
                        share(platForm, title, shareUrl, share_type);// shareType 0 纯图片分享，其他为网页分享
                    }
                });
                shareDialog.show();
            }
        });
        //刷新
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        // A non-empty lbs hides the refresh button. It is read only here, so setLbs must come
        // before initView.
        if (!TextUtils.isEmpty(lbs)) {
            iv_refresh.setVisibility(View.INVISIBLE);
        }

        rl_container = (RelativeLayout) this.findViewById(R.id.rl_container);

        wv_common = (OutNewsWebView) this.findViewById(R.id.wv_common);
        wv_common.getSettings().setJavaScriptEnabled(true);

        javaScriptUtil = new JavaScriptUtil(this.getContext(), getActivity(), this);
        javaScriptUtil.setOutWebView(wv_common);

        // The JavaScript bridge named "webNews" is added only when the host check on url passes.
        // Other pages run scripts without access to javaScriptUtil.
        if (JavaScriptUtil.isQiDianOpenUserWhiteHost(url)) {
            wv_common.addJavascriptInterface(javaScriptUtil, "webNews");
        }
        wv_common.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        MyWebViewChromeClient myWebViewChromeClient = new MyWebViewChromeClient() {
            @Override
            public void onProgress(int progress) {    //获得网页的加载进度并显示
                // At 100 the bar is hidden. Below 100 it is made visible again only if it was
                // INVISIBLE, and then the value is shown, for example 40 for a page 40% loaded.
                if (progress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    if (View.INVISIBLE == pb.getVisibility()) {
                        pb.setVisibility(View.VISIBLE);
                    }
                    pb.setProgress(progress);
                }
            }

            @Override
            public void onOpen(Intent intent) {
                // Opens a system chooser, with Constants.FILE_CHOOSER_RESULT_CODE as the request
                // code for the result.
                startActivityForResult(Intent.createChooser(intent, "File Browser"), Constants.FILE_CHOOSER_RESULT_CODE);
            }

            @Override
            public void onOpen(Intent intent, ValueCallback<Uri[]> filePathCallback) {
                // Keeps the WebView's callback so onActivityResult can deliver the chosen files to
                // it.
                mFilePathCallback = filePathCallback;
            }

            @Override
            public void onGetImagePath(String imagePath) {
                mImagePath = imagePath;
            }
        };
        wv_common.setWebChromeClient(myWebViewChromeClient);
        // The client gets the same url that is then loaded, so both start from one address.
        mWebViewClient = new MyWebViewClient(wv_common);
        wv_common.setWebViewClient(mWebViewClient);
        mWebViewClient.setUrl(url);
        wv_common.loadUrl(url);
        wv_common.setEnabled(true);

        // Pages whose URL contains the preview-content path get no share button; every other URL
        // shows it.
        if (url.contains("news.example/mp/preview/content")){
            iv_share.setVisibility(View.INVISIBLE);
        }else {
            iv_share.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void RefreshComment(List list) {
    }


    @Override
    public void setLikeState(boolean likeState, boolean likeAnim, String likeNum) {
    }

    @Override
    public void setLikeState(boolean likeState, boolean likeAnim, int likeNum) {
    }

    @Override
    public void setCommentLikeState(String id, String likeNum) {
    }

    @Override
    public void setCollectState(boolean likeState) {
    }

    /**
     * Flips the requested orientation: portrait asks for landscape, anything else asks for
     * portrait. The change that follows reaches onConfigurationChanged, which sets the matching
     * bars.
     */
    private void fullScreen() {
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * Uses the default thread mode, so it runs on the posting thread and changes views there.
     * Showing hides the normal layout and places the event's view in mVideoContainer. Hiding
     * notifies the stored callback first, then restores the layout and empties the container.
     */
    @Subscribe
    public void onShowEvent(ShowVideoEvent showVideoEvent) {
        LogUtil.d("屏幕变化");
        if (showVideoEvent.show) {
            LogUtil.d("设置横屏");
            mCallBack = showVideoEvent.customViewCallback;
            rl_root.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.VISIBLE);
            mVideoContainer.addView(showVideoEvent.view);
        } else {
            if (mCallBack != null) {
                mCallBack.onCustomViewHidden();
            }
            rl_root.setVisibility(View.VISIBLE);
            mVideoContainer.removeAllViews();
            mVideoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Any WebFinishEvent closes the host activity, whatever its content.
     */
    @Subscribe
    public void onShowEvent(WebFinishEvent showVideoEvent) {
        getActivity().finish();
    }

    /**
     * Reloads the current page. The null check covers events that arrive before initView has
     * looked up the WebView.
     */
    @Subscribe
    public void onRefeshEvent(RefreshEvent refreshEvent) {
        if (wv_common != null) {
            wv_common.reload();
        }
    }

    /**
     * Only the first event after a load starts a CountUpTimerText on tv_time, built with 60 * 1000
     * ms and 1000 ms. Later events are ignored until refresh() resets showTime.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefeshEvent(RefreshTimeEvent refreshEvent) {
        if (showTime) {
            tv_time.setVisibility(View.VISIBLE);
            showTime = false;
            countUpTimerText = new CountUpTimerText(tv_time, 60 * 1000L, 1000L);
            countUpTimerText.start();
        }
    }

    /**
     * Loads about:blank to stop the page unless url contains one of three listed substrings.
     * EventBus is unregistered before super.onDestroy, so no event reaches a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        rl_container.removeAllViews();
        if (wv_common != null) {
            if (wv_common != null) {

                if (!url.contains("cnwest") && !url.contains("qidian") && !url.contains("toutiao")) {
                    wv_common.loadUrl("about:blank");
                }
            }
        }
        unRegisterEventBus();
        super.onDestroy();
    }

    @Override
    public void showNewsDetail(NewsDetailBean newDetailBean, boolean isLoadMore) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void toPic(int position,String url) {

    }

    @Override
    public void showPics(String imgName, List<String> thumbPics) {

    }

    @Override
    public void replaceComment(String text) {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * If ShareSDK returns no Platform for plat, nothing is shared. A non-empty shareTitleV2
     * replaces title. Weibo gets a fixed text prefix plus title and url, with a fixed image. Other
     * platforms get shareDescV2 or a default text. Their image is the postcard when shareType is
     * 0; otherwise it is shareUrlImageV2, or the common image if that is empty. Example: shareType
     * 1 on another platform with empty V2 fields gives the default text, COMMON_SHARE_PIC_PATH and
     * SHARE_WEBPAGE.
     */
    public void share(String plat, String title, String url, int shareType) {
        Platform pf = ShareSDK.getPlatform(plat);
        if (pf != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            if (shareTitleV2 != null && shareTitleV2.length() > 0) {
                sp.setTitle(shareTitleV2);
            } else {
                sp.setTitle(title);
            }

            if (pf == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                sp.setText("起点新闻：" + title + " " + url);
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            } else {
                if (shareDescV2 != null && shareDescV2.length() > 0) {
                    sp.setText(shareDescV2);
                } else {
                    sp.setText("来自起点新闻客户端");
                }
                if (shareType == 0) {
                    sp.setImageUrl(postcard);

                } else {
                    if (shareUrlImageV2 != null && shareUrlImageV2.length() > 0) {
                        sp.setImageUrl(shareUrlImageV2);
                    } else {
                        sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                    }
                }

            }
            sp.setUrl(url);
            sp.setTitleUrl(url);
            if (shareType == 0) {
                sp.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
            } else {
                sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
            }

            // Success, error and cancel results from the platform go to mShareActionListener.
            pf.setPlatformActionListener(mShareActionListener); // 设置分享事件回调
            // 执行图文分享
            pf.share(sp);
        }
    }


    @Override
    public void showSubmitFail() {

    }

    /**
     * The WebView and its timers resume before super.onResume, mirroring onPause, which pauses
     * them after super.
     */
    @Override
    public void onResume() {
        if (wv_common != null) {
            wv_common.onResume();
            wv_common.resumeTimers();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (wv_common != null) {
            wv_common.onPause();
            wv_common.pauseTimers();
        }
    }

    /**
     * Handles only the picture and video request codes on API 21+. Each selected LocalMedia path
     * becomes one Uri; two picks, for example, give a Uri[2]. An empty selection sends null so the
     * page's file input is answered and not left waiting.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if ((requestCode == Constants.FILE_CHOOSER_RESULT_PIC || requestCode == Constants.FILE_CHOOSER_RESULT_VIDEO) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(intent);
            LogUtil.d("localMedias =" + localMedias.size());
            if (localMedias != null && localMedias.size() > 0) {
                Uri[] results = new Uri[localMedias.size()];
                for (int i = 0; i < localMedias.size(); i++) {
                    results[i] = Uri.parse(localMedias.get(i).getPath());
                }
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(results);
                }
            } else {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
            }
            // Cleared after every handled result, so a callback is answered at most once.
            mFilePathCallback = null;
        }

    }

    /**
     * Reloads and re-arms showTime, and cancels any running timer so the next RefreshTimeEvent
     * starts a fresh one.
     */
    public void refresh() {
        wv_common.reload();
        showTime = true;
        if (countUpTimerText != null) {
            countUpTimerText.cancel();
        }
    }

    public void setLbs(String lbs) {
        this.lbs = lbs;
    }

    /**
     * An empty value is replaced with url the first time the share button is tapped.
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Used only for non-Weibo web-page shares; an empty value falls back to
     * Constants.COMMON_SHARE_PIC_PATH.
     */
    public void setShareUrlImageV2(String shareUrlImageV2) {
        this.shareUrlImageV2 = shareUrlImageV2;
    }

    /**
     * Replaces the default share text on non-Weibo platforms when non-empty.
     */
    public void setShareDescV2(String shareDescV2) {
        this.shareDescV2 = shareDescV2;
    }

    /**
     * When non-empty, replaces the title passed to share on every platform.
     */
    public void setShareTitleV2(String shareTitleV2) {
        this.shareTitleV2 = shareTitleV2;
    }
}
