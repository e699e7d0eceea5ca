/*
 * Hosts a live or video page in a CustomWebView and layers native controls over it: like bursts,
 * comments, screen casting, sharing, refresh and web back navigation. The host sets url, title,
 * newsId and the other fields through the setters before initView runs, because initView reads
 * them to report the view statistic and to load the page. initView wires every view, installs the
 * JavaScript bridge and the web client, loads url and asks the presenter for the news detail.
 * showNewsDetail then stores that detail and decides which bars, cast button and like animations
 * appear. EventBus events for login, payment, comment visibility, refresh and full-screen video
 * change the page while it lives, and onDestroy tears down the web view, the pending runnables and
 * the registration.
 */
package com.ixberix.qidian.module.online.video.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.DetailStaticsBean;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.CommentEvent;
import com.ixberix.qidian.eventbus.LoginEvent;
import com.ixberix.qidian.eventbus.PayEvent;
import com.ixberix.qidian.eventbus.RefreshEvent;
import com.ixberix.qidian.eventbus.ShowVideoEvent;
import com.ixberix.qidian.module.home.news.detail.NewsDetailContract;
import com.ixberix.qidian.module.home.news.hotphone.NewsOutDetailActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.mine.usercenter.bindphone.BindPhoneActivity;
import com.ixberix.qidian.module.online.video.list.dlan.SearchTvActivity;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.DivergeView;
import com.ixberix.qidian.util.JavaScriptUtil;
import com.ixberix.qidian.util.MyAppUtils;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CommentDialog;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.MyWebViewChromeClient;
import com.ixberix.qidian.widget.NormalWebViewClient;
import com.ixberix.qidian.widget.video.CustomWebView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;
import com.yanbo.lib_screen.manager.ClingManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 详情Fragment
 * 仿网页
 */

public class OnlineDetailFragmentBak1 extends BaseFragment implements NewsDetailContract.InternalView, DialogInterface.OnDismissListener, CustomWebView.OnEventListener {

    /**
     * Web view that renders url. onDestroy destroys it and sets it to null, so callbacks that can
     * run after that check it first.
     */
    private CustomWebView wv_common;
    private ImageView iv_bg;
    /**
     * Supplied through bindPresenter. initView calls getNewsDetail on it with no null check, so
     * bindPresenter has to run before the view is created.
     */
    private NewsDetailContract.Presenter mPresenter;
    private ProgressBar pb;
    private LinearLayout ll_comment_bottom;
    private TextView ya_like;
    /**
     * mDivergeView plays the bursts for the user's own taps on ya_like. mDivergeViewBg plays the
     * background stream that runnable repeats.
     */
    private DivergeView mDivergeView, mDivergeViewBg;
    /**
     * Repeating background-burst task that initLikeView posts on mHandler. Each run re-posts
     * itself, and onDestroy removes it.
     */
    private Runnable runnable;
    /**
     * Receives the full-screen video view carried by ShowVideoEvent while rl_root is hidden.
     */
    private FrameLayout mVideoContainer;
    private ImageView iv_back;
    private TextView iv_touping;
    private TextView tv_back;
    private RelativeLayout rl_container;
    private ImageView iv_refresh;
    private ImageView iv_collect;
    private ImageView iv_share;
    private TextView tv_share;
    private TextView tv_comment;
    private RelativeLayout rl_root;
    private JavaScriptUtil javaScriptUtil;
    /**
     * Callback taken from the show event. It is told the custom view is hidden when the matching
     * hide event arrives.
     */
    private WebChromeClient.CustomViewCallback mCallBack;

    /**
     * Path reported by the chrome client's onGetImagePath.
     */
    private String mImagePath ;
    /**
     * Stored when the chrome client opens a file picker. onActivityResult passes it the parsed
     * result for request code 111 and then clears it, so each pick is answered once.
     */
    private ValueCallback<Uri[]> mFilePathCallback = null;

    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();

    /**
     * Empty strings until the setters run, so string calls such as url.contains have a value to
     * work on.
     */
    private String url = "";
    private String newsId = "";
    private String postcard = "";

    private String title = "";
    private String time = "";
    private String mHome = "";
    private int channelId = 0;
    private String channelName = "";
    /**
     * Initial like count. initView shows it on ya_like only when it is non-empty.
     */
    private String likeNum = "";


    /**
     * The layout frg_online_video_web supplies every view that initView looks up by id.
     */
    public OnlineDetailFragmentBak1(){
        super(R.layout.frg_online_video_web);
    }

    /**
     * Reloads the page so it reflects the new login state. The null check covers events delivered
     * before initView assigns the web view or after onDestroy clears it.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        LogUtil.d("登陆状态发生变化，刷新页面");
        if (wv_common!=null){
            wv_common.reload();
        }
    }

    /**
     * Like the other setters, this only stores a value. It must be called before initView, and
     * onResume also reads url to reload the page.
     */
    public void setUrl(String url){
        this.url = url;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setNewsId(String newsId){this.newsId = newsId;}

    public void setPostcard(String postcard){this.postcard = postcard;}

    public void setHome(String home) {mHome = home;}

    public void setChannelId(int id) {
        this.channelId = id;
    }

    public void setChannelName(String name) {
        this.channelName = name;
    }

    public void setTime(String time) {this.time = time;}

    /**
     * showNewsDetail overwrites this value from the loaded detail's comment switch.
     */
    public void setCommentSwitch(boolean commentSwitch) {this.commentSwitch = commentSwitch;}

    public void setLike(String num){
        this.likeNum = num;
    }

    private String newsTitle = "";
    private String newsPic = "";
    private String newsVideoUrl = "";
    /**
     * Code from the last PayEvent. onPageFinished passes it into the page as payBack(payState),
     * and until a PayEvent arrives the page receives 5.
     */
    private int payState = 5;

    /**
     * Only stores the code. The page sees it on its next finished load, for example the reload in
     * onResume.
     */
    @Subscribe
    public void onPayEvent(PayEvent payEvent) {
        LogUtil.d("收到支付回调 payEvent =" + payEvent.code);
        payState = payEvent.code;
    }

    private boolean isSubmitting = false;
    /**
     * Read when full-screen video or landscape ends: only when true are the comment bar and both
     * like views shown again.
     */
    private boolean commentSwitch = false;

    /**
     * A show value of 0 hides the comment bar and both like views, and any other value shows them.
     * The views are used without null checks, so this relies on initView having run.
     */
    @Subscribe
    public void onCommentEvent(CommentEvent commentEvent) {
        LogUtil.d("收到评论回调 commentEvent =" + commentEvent.show);
        if (commentEvent.show == 0 ){
            ll_comment_bottom.setVisibility(View.GONE);
            mDivergeView.setVisibility(View.GONE);
            mDivergeViewBg.setVisibility(View.GONE);
        }else{
            ll_comment_bottom.setVisibility(View.VISIBLE);
            mDivergeView.setVisibility(View.VISIBLE);
            mDivergeViewBg.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        // Builds a minimal NewsDetailBean from the setter values, with zero collect and comment
        // counts. Its only use is to report the view statistic before the real detail has loaded.
        NewsDetailBean bean = new NewsDetailBean();
        bean.setId(newsId);
        bean.setTitle(title);
        bean.setShareUrl(url);
        bean.setCreateTime(time);
        DetailStaticsBean detailStaticsBean = new DetailStaticsBean();
        detailStaticsBean.setCollectNum(0);
        detailStaticsBean.setCommentNum(0);
        bean.setMcn(detailStaticsBean);
        SmcicUtil.detailStatics(bean, "", mHome,"直播");


        // Registration matched by unRegisterEventBus in onDestroy. It enables the four @Subscribe
        // handlers.
        EventBus.getDefault().register(this);

        // Pauses the app-wide audio player, when one exists, so it does not play over this page.
        if (ProjectApplication.getInstance().getAudioNotification()!=null){
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
        }
        
        // Runs 5 s after the first tap of a batch and submits all taps in that batch as one count.
        // It then clears isSub and likenum so the next tap starts a new batch. Example: three taps
        // within 5 s give likenum 3 and a single likeNews("3"). The statistic gets detail's
        // isOriginal, or 0 before detail loads.
        submitRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtil.d("计时器到达5S，共记录点赞次数 =" + likenum);
                mPresenter.likeNews(likenum+"");
                isSub = false;
                likenum = 0;
                SmcicUtil.detailSupport(newsId,title, mHome,"直播",true,detail !=null? detail.getIsOriginal():0);
            }
        };

        pb = findViewById(R.id.pb);

        ll_comment_bottom = findViewById(R.id.ll_comment_bottom);

        mDivergeView = findViewById(R.id.divergeView);
        mDivergeViewBg = findViewById(R.id.divergeViewbg);

        // Color 0 is fully transparent, so nothing is drawn behind the progress bar.
        pb.setBackgroundColor(0);
        iv_back = findViewById(R.id.iv_back);
        tv_back = findViewById(R.id.tv_back);
        iv_bg = findViewById(R.id.iv_bg);

        iv_touping = findViewById(R.id.iv_touping);

        tv_comment = findViewById(R.id.tv_comment);
        ya_like = findViewById(R.id.ya_like);
        if (!TextUtils.isEmpty(likeNum))ya_like.setText(likeNum);
        ya_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 to 2 picks one of the three bitmaps the Provider holds for this view.
                mDivergeView.startDiverges(new Random().nextInt(3));
                // Records only the first tap's time; later taps leave nowTime unchanged.
                if (nowTime == 0){
                    nowTime = System.currentTimeMillis();
                }
                likenum++;
                //点赞5秒后合并提交
                if (!isSub){
                    isSub = true;
                    handler.postDelayed(submitRunnable,5000);
                }
            }
        });

        iv_touping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null ClingManager instance means casting is not ready, so the user gets a
                // toast instead. Otherwise the search screen receives the cast poster, title and
                // url that showNewsDetail stored.
                if (ClingManager.getInstance()!=null){
                    ClingManager.getInstance().startClingService();

                    SmcicUtil.appViewScreen("投屏","","",true);


                    Intent intent = new Intent(getActivity(),SearchTvActivity.class);
                    intent.putExtra("pic",newsPic);
                    intent.putExtra("title",newsTitle);
                    intent.putExtra("url",newsVideoUrl);

                    IntentUtil.startIntent(getActivity(),intent);
                }else{
                    ToastUtil.showCenterShortToast("投屏未初始化，请稍等...");
                }
            }
        });

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back in the web history. The button hides itself when the original url is
                // contained in the page's starting url. onPageFinished also sets the button's
                // visibility from canGoBack after each load.
                if (wv_common.canGoBack()){
                    wv_common.goBack();
                    String nowurl = wv_common.getOriginalUrl();
                    LogUtil.d("nowurl = " + nowurl);
                    LogUtil.d("nowurl url = " + url);
                    if (url.contains(nowurl)){
                        tv_back.setVisibility(View.GONE);
                    }
                }else{
                    ToastUtil.showToast("已经到第一页了");
                }
            }
        });

        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter ==null || mPresenter ==null)return;
                CommentDialog dialog = new CommentDialog(getContext());
                dialog.setEtText("审核通过的优质评论将优先展示");
                dialog.setListener(new CommentDialog.OnSendCommentListener() {
                    @Override
                    public void onSend(String content) {
                        // Posting needs a logged-in user with a phone number. With no user,
                        // LoginActivity opens. With a user but no phone number, BindPhoneActivity
                        // opens. Both use REQUEST_LOGIN.
                        UserBean userBean = ProjectApplication.getCurrentUser();
                    if (userBean !=null && !TextUtils.isEmpty(userBean.getPhoneNum())){

                        // Posts the playback offset alongside the comment. When the web view is
                        // null, nothing is posted but the comment statistic is still sent.
                        if (wv_common !=null){
                            if (wv_common.getplayer() !=null && wv_common.getplayer().isPrepared()){
                                // For live state 1, the offset is the milliseconds since the live
                                // time. Example: a live time of 1000 s and a clock of 1,060,000 ms
                                // give 60,000. In other states it is the player's current
                                // position, and with no prepared player it is 0.
                                if (wv_common.getLiveState() == 1){
                                    long l = wv_common.getLiveTime() * 1000L;
                                    long l1 = System.currentTimeMillis();
                                    long l2 = l1 - l;
                                    LogUtil.d("l = " + l + "---l1 = " + l1 + "--已经看了 =" +l2 );
                                    mPresenter.submitOnLineComment(content,l2);
                                }else{
                                    LogUtil.d("当前播放到了 = " + wv_common.getplayer().getCurrentPosition());
                                    mPresenter.submitOnLineComment(content, wv_common.getplayer().getCurrentPosition());
                                }
                            }else{
                                mPresenter.submitOnLineComment(content, 0L);
                            }
                        }

                        SmcicUtil.liveComment(newsId,content,"");
                    }else{
                        if (userBean ==null){
                            Intent intent = new Intent(getActivity(),LoginActivity.class);
                            startActivityForResult(intent,Constants.REQUEST_LOGIN);
                        }else if (TextUtils.isEmpty(userBean.getPhoneNum())){
                            Intent intent = new Intent(getActivity(),BindPhoneActivity.class);
                            startActivityForResult(intent,Constants.REQUEST_LOGIN);
                        }
                    }
                }
                });
                dialog.show();
                // Set after show. When the dialog closes, this fragment's onDismiss restores the
                // status bar style.
                dialog.setOnDismissListener(OnlineDetailFragmentBak1.this);
            }
        });


        mVideoContainer = findViewById(R.id.flVideoContainer);
        rl_root = findViewById(R.id.rl_root);

        tv_share = findViewById(R.id.tv_share);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity, not just the web history.
                getActivity().finish();
            }
        });

        iv_collect = findViewById(R.id.iv_collect);
        iv_collect.setVisibility(View.GONE);
        iv_share = findViewById(R.id.iv_share);

        // Same flow as tv_share. It sends a share statistic, then opens a DetailDialog with like,
        // collect and mode hidden. A picked platform goes to share with this fragment's title and
        // url. On dismiss, the status and navigation bar style is restored for the current night
        // mode.
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("postcard = " + postcard);
                SmcicUtil.detailShareClick(newsId,title, mHome);
                DetailDialog detailDialog = new DetailDialog(getContext(),url,postcard);
                detailDialog.hideLikeAndCollect();
                detailDialog.hideMode();
                detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                    @Override
                    public void onShare(String platForm, int shareType) {
                        share(platForm, title,url,shareType);
                    }
                });
                detailDialog.show();

                detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (ProjectApplication.isInNightMode()){
                            ImmersionBar.with(getActivity()).statusBarColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
                        }else{
                            ImmersionBar.with(getActivity()).statusBarDarkFont(true).statusBarColor(R.color.white).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).fitsSystemWindows(true).init();
                        }
                    }
                });
            }
        });

        //分享按钮
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("postcard = " + postcard);
                SmcicUtil.detailShareClick(newsId,title, mHome);
                DetailDialog detailDialog = new DetailDialog(getContext(),url,postcard);
                detailDialog.hideLikeAndCollect();
                detailDialog.hideMode();
                detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                    @Override
                    public void onShare(String platForm, int shareType) {
                        share(platForm, title,url,shareType);
                    }
                });
                detailDialog.show();

                detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (ProjectApplication.isInNightMode()){
                            ImmersionBar.with(getActivity()).statusBarColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
                        }else{
                            ImmersionBar.with(getActivity()).statusBarDarkFont(true).statusBarColor(R.color.white).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).fitsSystemWindows(true).init();
                        }
                    }
                });
            }
        });

        iv_refresh = findViewById(R.id.iv_refresh);
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("on refresh");
                refresh();
            }
        });

        rl_container = findViewById(R.id.rl_container);
        wv_common = findViewById(R.id.wv_common);


        // JavaScript is enabled before the bridge is added. The page can call javaScriptUtil
        // through the name webNews.
        wv_common.getSettings().setJavaScriptEnabled(true);

        javaScriptUtil = new JavaScriptUtil(getContext(), getActivity());
        javaScriptUtil.setWebView(wv_common);
        wv_common.addJavascriptInterface(javaScriptUtil, "webNews");
        wv_common.addJavaScript();

        // Both onOpen variants start an activity with request code 111, and only the second keeps
        // a callback for the result. onGetImagePath stores the path, and progress updates are
        // ignored.
        MyWebViewChromeClient webViewChromeClient = new MyWebViewChromeClient() {
            @Override
            public void onOpen(Intent intent) {
                startActivityForResult(Intent.createChooser(intent, "File Browser"), 111);
            }

            @Override
            public void onOpen(Intent intent, ValueCallback<Uri[]> filePathCallback) {
                mFilePathCallback = filePathCallback;
                startActivityForResult(intent, 111);
            }

            @Override
            public void onGetImagePath(String path) {
                mImagePath = path;
            }

            @Override
            public void onProgress(int newProgress) {

            }
        };

        // Routes page navigations. A return value of true means the web view does not load the URL
        // itself, because it was handed to another app or refused with a toast.
        webViewClient = new NormalWebViewClient(wv_common){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d("s = " + url);
                // This payment scheme and its checkout page open through ACTION_VIEW when the
                // matching app is installed; otherwise a toast appears.
                if (url.startsWith("weixin://") || url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")){
                    LogUtil.d("跳转微信");
                    if (MyAppUtils.isWeiXinInstalled(getContext())){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }else{
                        ToastUtil.showToast("请安装微信后重试");
                    }
                    return true;
                }else if (url.startsWith("alipays://") || url.startsWith("alipay://")){
                    LogUtil.d("跳转支付宝");
                    if (MyAppUtils.isAlipayInstalled(getContext())){
                     Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        getActivity().finish();
                    }else{
                        ToastUtil.showToast("请安装支付宝后重试");
                    }
                    return true;
                }else if (url.startsWith("http")) {
                    return super.shouldOverrideUrlLoading(view, url);
                }else {
                    LogUtil.d("跳转第三方应用");
                    if (MyAppUtils.isDouyinInstalled(getContext(),url)){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        getActivity().finish();
                    }else{
                        if (url.startsWith("upwallet://")){
                            ToastUtil.showToast("请安装云闪付APP后重试");
                        }else if (url.startsWith("alipays://") || url.startsWith("alipay://")) {
                            ToastUtil.showToast("请安装支付宝APP后重试");
                        }else{
                            ToastUtil.showToast("请安装应用后重试");
                        }
                    }
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            // After each load, the page's payBack function receives payState. Example: with no
            // PayEvent yet, the call is javascript:payBack(5). The back button then appears only
            // when web history exists.
            @Override
            public void onPageFinished(WebView view, String finishedurl) {

                LogUtil.d("onPageFinished 执行更新支付状态");
                if (wv_common != null) {
                    wv_common.loadUrl("javascript:payBack("+payState+")");
                }

                super.onPageFinished(view, finishedurl);
                if (view.canGoBack()){
                    tv_back.setVisibility(View.VISIBLE);
                }else{
                    tv_back.setVisibility(View.GONE);
                }
            }

            // The request-based overload only logs the current URL and defers to the superclass.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtil.d("s = " + view.getUrl());
                return super.shouldOverrideUrlLoading(view, request);
            }

        };
        // The client is set before loadUrl, so the first load already goes through its routing.
        wv_common.setWebViewClient(webViewClient);
        initWebView();

        wv_common.loadUrl(url);
        wv_common.setEnabled(true);

        // The result arrives in showNewsDetail, which fills detail and sets up the bars, the cast
        // button and the like views.
        mPresenter.getNewsDetail();
    }

    private long nowTime = 0;
    private long lastTime = 0;
    private int likenum = 0;
    private boolean isSub = false;
    /**
     * Posts submitRunnable for the 5 s like batch. onDestroy removes the pending run.
     */
    private Handler handler = new Handler();
    private Runnable submitRunnable ;

    private NormalWebViewClient webViewClient;

    /**
     * Drives the repeating background bursts of runnable.
     */
    Handler mHandler = new Handler();
    private ArrayList<Bitmap> mListLike;

    /**
     * End points are set inside post because the measured width is 0 before layout. The x value is
     * half the width minus 10 px at y 0; for example, a width of 200 gives (90, 0). The background
     * stream starts only when the detail has no live info or its live status is not 2.
     */
    private void initLikeView() {

        runnable = new Runnable() {
            @Override
            public void run() {
                mDivergeViewBg.startDiverges(new Random().nextInt(3));
                mHandler.postDelayed(this, 500);
            }
        };

        mDivergeView.post(() -> {
            // Integer division: an odd width such as 201 gives 100 - 10 = 90.
            mDivergeView.setEndPoint(new PointF((mDivergeView.getMeasuredWidth() / 2) - 10, 0));
            mDivergeView.setDivergeViewProvider(new Provider(false));
        });

        if (detail.getNewsLive() == null || detail.getNewsLive().getStatus() !=2 ){
            mDivergeView.post(new Runnable() {
                @Override
                public void run() {
                    mDivergeViewBg.setEndPoint(new PointF((mDivergeView.getMeasuredWidth() / 2) - 10, 0));
                    mDivergeViewBg.setDivergeViewProvider(new Provider(true));
                    // The first background burst runs 500 ms after layout. Each run then re-posts
                    // itself every 500 ms until onDestroy removes runnable.
                    mHandler.postDelayed(runnable, 500);
                }
            });
        }
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    /**
     * Supplies the burst bitmaps. Each instance loads only the three bitmaps for its mode, and
     * getBitmap receives the Integer index 0 to 2 that callers pick with nextInt(3).
     */
    class Provider implements DivergeView.DivergeViewProvider {
        private List<Bitmap> mListLikeBg;
        private List<Bitmap> mListLike;
        private boolean isBg;

        private Provider(boolean isBg) {
            this.isBg = isBg;
            if (isBg) {
                mListLikeBg = new ArrayList<>();
                mListLikeBg.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like1, null)).getBitmap());
                mListLikeBg.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like2, null)).getBitmap());
                mListLikeBg.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like3, null)).getBitmap());
            } else {
                mListLike = new ArrayList<>();
                mListLike.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like11, null)).getBitmap());
                mListLike.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like22, null)).getBitmap());
                mListLike.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like33, null)).getBitmap());
            }
        }

        @Override
        public Bitmap getBitmap(Object o) {
            if (isBg) {
                // The list for the other mode stays null, so a lookup in that mode returns null
                // instead of throwing.
                return mListLikeBg != null ? mListLikeBg.get((Integer) o) : null;
            } else {
                return mListLike != null ? mListLike.get((Integer) o) : null;
            }
        }
    }


    /**
     * A count of 0 leaves the current text. The label stays as it is, and an earlier number is not
     * reset to 0. Any non-zero count replaces the text, so 12 shows as "12".
     */
    @Override
    public void setLikeState(boolean prise,boolean priseSwitch, int num) {
        if (num == 0 && ya_like.getText().equals("点赞")){
            ya_like.setText("点赞");
        }else if (num != 0){
            ya_like.setText("" + num);
        }
    }

    /**
     * String version of the same rule: "0" leaves the text as it is, and "12" shows as "12".
     */
    @Override
    public void setLikeState(boolean prise, boolean priseSwitch,String num) {
        if (num.equals("0") && ya_like.getText().equals("点赞")){
            ya_like.setText("点赞");
        }else if (!num.equals("0")){
            ya_like.setText("" + num);
        }
    }

    @Override
    public void setCollectState(boolean collect) {

    }

    /**
     * Null until showNewsDetail runs. The like statistic, the share statistic and onShowEvent fall
     * back when it is null.
     */
    private NewsDetailBean detail;

    /**
     * A null bean is ignored. The cast assumes the host is NewsOutDetailActivity; slide-to-close
     * is turned off there.
     */
    @Override
    public void showNewsDetail(NewsDetailBean newsDetailBean, boolean fromCache) {
        if (newsDetailBean !=null){
            ((NewsOutDetailActivity)getActivity()).needSlideClose(false);
            detail = newsDetailBean;
            wv_common.setNewsDetaiBean(newsDetailBean);

            LogUtil.d("detail = getmCommentSwitch"+ newsDetailBean.getmCommentSwitch());
            // The collect switch controls tv_comment. INVISIBLE keeps its space in the layout,
            // unlike GONE.
            if (newsDetailBean.getmCollectSwitch() == 1){
                tv_comment.setVisibility(View.VISIBLE);
            }else{
                tv_comment.setVisibility(View.INVISIBLE);
            }

            if (newsDetailBean.getmCommentSwitch() == 1){
                commentSwitch = true;
            }else{
                commentSwitch = false;
            }

            // The comment switch decides both the bottom bar and whether the like animations are
            // set up at all.
            if (newsDetailBean.getmCommentSwitch() == 1){
                initLikeView();
                ll_comment_bottom.setVisibility(View.VISIBLE);
            }else {
                ll_comment_bottom.setVisibility(View.GONE);
            }

            // The cast fields are filled only when casting is on; otherwise the cast button is
            // hidden and the fields stay empty.
            if (newsDetailBean.getNewsTvCastSwitch() == 1){
                iv_touping.setVisibility(View.VISIBLE);
                newsTitle = newsDetailBean.getNewsTvCastTitle();
                newsVideoUrl = newsDetailBean.getNewsTvCastUrl();
                newsPic = newsDetailBean.getNewsTvCastPoster();
            }else{
                iv_touping.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void RefreshComment(List list) {

    }

    @Override
    public void replaceComment(String comments) {

    }

    @Override
    public void showPics(String newsId, List<String> imgUrls) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void bindPresenter(NewsDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {

    }

    @Override
    public void onClickShare(String platform, int shareType) {

    }

    @Override
    public void share(String platform, NewsDetailBean newsDetailBean, int shareType) {

    }

    @Override
    public void onClickUrl(String url) {

    }

    @Override
    public void toPic(int pos, String newsId) {

    }

    @Override
    public void onClickRecommend(String newsType, String recommendId, String jumpUrl) {

    }

    @Override
    public void onClickReplyComment(String newsId, String isOriginal, String cateId) {

    }

    @Override
    public void setCommentLikeState(String id, String num) {

    }

    @Override
    public void showSubmitFail() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onClickAllComment(String newsId) {

    }

    @Override
    public void onLoadFinishEvent() {

    }

    @Override
    public void onClickLikeComment(String id, String state, String num) {

    }

    @Override
    public void onClickImage(int pos) {

    }

    /**
     * LOAD_NO_CACHE fetches every load from the network. Together with clearCache in onResume,
     * pages are not served from cache. A background color of 0 is transparent, and iv_bg is handed
     * to the web view as its full view.
     */
    private void initWebView() {
        wv_common.setManager(getActivity().getWindowManager());
        wv_common.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_common.setEventListener(this);
        wv_common.setActivity(getActivity());
        wv_common.setBackgroundColor(0);
        wv_common.setEnabled(true);
        wv_common.setFull_view(iv_bg);
    }

    /**
     * Called when the comment dialog closes. It re-applies the status and navigation bar style for
     * the current night mode.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (ProjectApplication.isInNightMode()){
            ImmersionBar.with(getActivity()).statusBarColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
        }else{
            ImmersionBar.with(getActivity()).statusBarDarkFont(true).statusBarColor(R.color.white).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        }
    }

    //全屏方法
    private void fullScreen() {
        // Requests the opposite of the current orientation: portrait goes to landscape, and
        // anything else goes to portrait.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Subscribe
    public void onShowEvent(ShowVideoEvent showVideoEvent) {
        LogUtil.d("online detail 屏幕变化");
        // The orientation flips only for videos whose isVerticalVideo is 0.
        if (detail !=null && detail.getIsVerticalVideo() == 0){
            fullScreen();
        }
        // Showing moves the event's view into mVideoContainer and hides the page and like views.
        // Hiding tells the callback first, then restores the page, empties the container, and
        // shows the like views again only if commentSwitch is true.
        if (showVideoEvent.show) {
            LogUtil.d("设置横屏");
            mCallBack = showVideoEvent.normalcustomViewCallback;
            rl_root.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.VISIBLE);
            mVideoContainer.addView(showVideoEvent.view);

            ll_comment_bottom.setVisibility(View.GONE);
            mDivergeView.setVisibility(View.GONE);
            mDivergeViewBg.setVisibility(View.GONE);
            ((NewsOutDetailActivity)getActivity()).needSlideClose(false);
        } else {
            if (mCallBack != null) {
                mCallBack.onCustomViewHidden();
            }
            rl_root.setVisibility(View.VISIBLE);
            mVideoContainer.removeAllViews();
            mVideoContainer.setVisibility(View.GONE);
            ((NewsOutDetailActivity)getActivity()).needSlideClose(false);
            if (commentSwitch){
                ll_comment_bottom.setVisibility(View.VISIBLE);
                mDivergeView.setVisibility(View.VISIBLE);
                mDivergeViewBg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe
    public void onRefeshEvent(RefreshEvent refreshEvent) {
        // Refresh events that arrive without a web view are ignored, since refresh dereferences
        // wv_common.
        if (wv_common !=null){
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is torn down and nulled before the handlers are cleared. Both like
        // runnables are removed, so no batch submit or background burst runs after destruction.
        rl_container.removeAllViews();
        if (wv_common != null) {
            wv_common.clearHistory();
            wv_common.clearCache(true);
            wv_common.pauseTimers();
            wv_common.destroy();
            wv_common = null;
        }

        if (mHandler !=null){
            mHandler.removeCallbacks(runnable);
        }
        unRegisterEventBus();
        // Clears the app-wide now-playing marker held in Constants.
        Constants.NOW_PLAY = "";
        handler.removeCallbacks(submitRunnable);
        super.onDestroy();
    }


    /**
     * The isOriginal value of detail goes to the statistic, or 0 before detail loads. SinaWeibo
     * gets the title and url in its text along with a fixed image. Other platforms use postcard as
     * the image only when shareType is 0.
     */
    public void share(String platform, String title, String url,int shareType) {
        Platform hotPlatform = ShareSDK.getPlatform(platform);
        // The statistic is sent even when the platform lookup returns null, in which case nothing
        // is shared.
        SmcicUtil.detailShare(newsId,title,"", platform,detail !=null? detail.getIsOriginal():0);

        if (hotPlatform != null) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setTitle(title);
            // SinaWeibo is detected by comparing platform instances.
            if (hotPlatform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                shareParams.setText("起点新闻：" + title + " " + url);
                shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            } else {
                shareParams.setText("来自起点新闻客户端");
                if (shareType == 0){
                    shareParams.setImageUrl(postcard);
                }else{
                    shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                }
            }
            shareParams.setUrl(url);
            shareParams.setTitleUrl(url);
            // shareType 0 maps to ShareSDK share type 2, and any other value maps to 4.
            if (shareType ==0){
                shareParams.setShareType(2);
            }else{
                shareParams.setShareType(4);
            }
            hotPlatform.setPlatformActionListener(mShareActionListener);
            hotPlatform.share(shareParams);
        }
    }

    @Override
    public void onResume() {
        if (wv_common != null) {
            wv_common.onResume();
            wv_common.resumeTimers();
            wv_common.clearCache(true);
            wv_common.number = 0;
            wv_common.loadUrl(url);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("onActivity result");

        // Only request code 111 on API 21 or later is handed back, as the parsed file URIs, to the
        // stored chooser callback.
        if (requestCode == 111 && Build.VERSION.SDK_INT >= 21) {
            mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            mFilePathCallback = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ImmersionBar.with(this).statusBarColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarDarkIcon(true).fitsSystemWindows(false).fullScreen(true).init();
                ll_comment_bottom.setVisibility(View.GONE);
                mDivergeView.setVisibility(View.GONE);
                mDivergeViewBg.setVisibility(View.GONE);
                ((NewsOutDetailActivity)getActivity()).needSlideClose(true);
            } else {
                if (ProjectApplication.isInNightMode()) {
                    ImmersionBar.with(this).statusBarColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
                }else{
                    ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).fitsSystemWindows(true).init();
                }
                ((NewsOutDetailActivity)getActivity()).needSlideClose(false);
                if (commentSwitch) {
                    ll_comment_bottom.setVisibility(View.VISIBLE);
                    mDivergeView.setVisibility(View.VISIBLE);
                    mDivergeViewBg.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Resets number before reloading, as onResume does. Callers must ensure wv_common is not null.
     */
    public void refresh(){
        wv_common.number = 0;
        wv_common.reload();
    }
}
