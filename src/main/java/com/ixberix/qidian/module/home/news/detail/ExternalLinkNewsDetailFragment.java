/*
 * Shows an external-link news article in a CustomWebView, with a toolbar for back, collect, share
 * and refresh. initView wires up the WebView, its JavaScript bridge and its clients, then calls
 * mPresenter.getNewsDetail(); the page URL is loaded only later, when showNewsDetail receives the
 * bean. Presenter callbacks such as setCollectState, setLikeState and share update the toolbar,
 * the share dialog and statistics. EventBus events reload the page, open a share sheet, record a
 * payment code, or switch embedded video in and out of the full-screen container. File-chooser
 * requests from the page are held in mFilePathCallback until onActivityResult answers them.
 */
package com.ixberix.qidian.module.home.news.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.TicketEvent;
import com.ixberix.qidian.bean.UserChangeEvent;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.PayEvent;
import com.ixberix.qidian.eventbus.RefreshEvent;
import com.ixberix.qidian.eventbus.ShowVideoEvent;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.JavaScriptUtil;
import com.ixberix.qidian.util.MyAppUtils;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.NormalWebViewClient;
import com.ixberix.qidian.widget.video.CustomWebView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.gallery.PictureFileUtils;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.MyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements NewsDetailContract.InternalView. Most comment- and picture-related callbacks are left
 * empty because this screen only hosts a web page. The presenter must be bound through
 * bindPresenter before initView runs, because initView calls mPresenter.getNewsDetail() directly.
 */
public class ExternalLinkNewsDetailFragment extends BaseFragment implements NewsDetailContract.InternalView {
    private CustomWebView wv_common;
    private RelativeLayout rl_root;
    /**
     * Pending answer for a page's file input. onShowFileChooser sets it, and onActivityResult
     * completes it and clears it.
     */
    private ValueCallback<Uri[]> mFilePathCallback = null;
    private ValueCallback<Uri> mFilePathCallbacks = null;
    private NewsDetailContract.Presenter mPresenter;

    private DetailDialog detailDialog;
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();
    /**
     * Stays null until showNewsDetail runs, and the share button ignores clicks while it is null.
     */
    private String shareUrl;

    private ImageView iv_collect, iv_share, iv_refresh;
    private ImageView iv_back;
    private TextView tv_back;
    private ImageView iv_bg;
    private boolean isLike = false;
    private boolean likeSwitch = true;
    private boolean collectSwitch = true;
    /**
     * Kept in step with the collect icon by setCollectState, and passed into each new share
     * dialog.
     */
    private boolean isCollect = false;
    private RxPermissions rxPermissions;
    private boolean canLogin = false;
    /**
     * url starts as an empty string, so the contains() checks in onDestroy still work if no page
     * was ever loaded; showNewsDetail assigns it the URL it loads.
     */
    private String postCard, url = "";
    private String mImagePath;
    private FrameLayout mVideoContainer;
    private RelativeLayout rl_container;
    private View mCustomView;
    /**
     * -1 means no orientation has been saved yet; onShowCustomView records the activity's
     * requested orientation here before forcing landscape, and onHideCustomView restores it.
     */
    private int mOrientationBeforeFullscreen = -1;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private ProgressBar pb;
    private String mHome = "";
    private String mSearch = "";
    private NewsDetailBean mDetail;
    private NormalWebViewClient mWebViewClient;
    /**
     * Last payment code received through PayEvent. It is passed to the page's payBack function
     * after every finished page load, starting from 5 until an event arrives.
     */
    private int payState = 5;

    public ExternalLinkNewsDetailFragment() {
        super(R.layout.frg_web);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    /**
     * Any value set here before initView is replaced, because initView reads "postcard" from the
     * arguments.
     */
    public void setPostCard(String card) {
        this.postCard = card;
    }

    public CustomWebView getWebView() {
        return wv_common;
    }

    /**
     * A change of user reloads the current page, so the page can render again for the new account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetUserChangeEvent(UserChangeEvent ticket) {
        LogUtil.d("UserChangeEvent pushNativeInfos");
        wv_common.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetTicketEvent(TicketEvent ticket) {
        // Builds a separate share dialog for a page-driven share, using the ticket's URL and
        // starting with collect and like both unset. It is a local variable, so setCollectState
        // and setLikeState never update it.
        DetailDialog detailDialog = new DetailDialog(getContext(), ticket.url, postCard, false, false);
        detailDialog.hideMode();
        detailDialog.setListener(new DetailDialog.OnClickShareListener() {
            @Override
            public void onShare(String plat, int momentTag) {
                LogUtil.d("click share--" + plat);
                // "like", "collect" and "cancelcollect" go to the presenter and keep the dialog
                // open. Any other value is treated as a ShareSDK platform name and closes the
                // dialog first.
                if (plat.equals("like")) {
                    mPresenter.likeNews();
                } else if (plat.equals("collect")) {
                    mPresenter.addNewsCollection();
                } else if (plat.equals("cancelcollect")) {
                    mPresenter.deleteNewsCollection();
                } else {
                    detailDialog.dismiss();
                    Platform pf = ShareSDK.getPlatform(plat);
                    // An unknown platform name gives a null Platform, and then nothing is shared.
                    if (pf != null) {
                        // Moments gets the ticket's momentTitle instead of its title. That title
                        // is also copied into ticket.title, so the event object changes.
                        if (plat.equals(WechatMoments.NAME)) {
                            ticket.title = ticket.momentTitle;
                            Platform.ShareParams sp = getParams(plat, ticket.momentTitle, ticket.url, ticket.content, ticket.imagePath);
                            pf.setPlatformActionListener(mShareActionListener);
                            pf.share(sp);
                        } else {
                            Platform.ShareParams sp = getParams(plat, ticket.title, ticket.url, ticket.content, ticket.imagePath);
                            pf.setPlatformActionListener(mShareActionListener);
                            pf.share(sp);
                        }
                    }
                }
            }
        });
        // The like and collect entries follow the switches last set by showNewsDetail, and default
        // to shown before any detail arrives.
        detailDialog.setLikeSwitch(likeSwitch);
        if (collectSwitch) {
            detailDialog.showCollect();
        } else {
            detailDialog.hideCollect();
        }
        detailDialog.show();


    }

    @Subscribe//这个注解不能缺
    public void onPayEvent(PayEvent stringEvent) {
        LogUtil.d("收到支付回调 payEvent =" + stringEvent.code);
        // Only stored here. The page receives the code at the next onPageFinished as
        // payBack(code).
        payState = stringEvent.code;
    }

    @Override
    public void RefreshComment(List list) {

    }

    @Override
    public void setLikeState(boolean isLike, boolean likeSwitch, String num) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept when the activity is recreated, so fields such as payState
        // and url survive a configuration change.
        setRetainInstance(true);
    }

    /**
     * Drops everything up to and including the first comma, so a data URI header such as
     * "data:image/png;base64," is removed before decoding. With no comma, indexOf gives -1 and the
     * whole string is decoded. Base64.decode throws IllegalArgumentException on malformed input,
     * and decodeByteArray returns null when the bytes are not an image.
     */
    public Bitmap base64ToBitmap(String base64String) {
        String target = base64String.substring(base64String.indexOf(",") + 1);
        byte[] base64Decode = Base64.decode(target, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(base64Decode, 0, base64Decode.length);
    }
    /**
     * Asks the user to confirm before saving the long-pressed image to the gallery. The toast
     * messages are user-facing text.
     */
    public void showSaveImageDialog(String url) {
        MyDialog myDialog = new MyDialog();
        myDialog.showConfirm(getContext(), "是否保存图片", "", "确认", "取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only PNG data URIs and URLs starting with "http" are saved. Any other value
                // closes the dialog without a message.
                if (url.startsWith("data:image/png")) {
                    Bitmap bitmap = base64ToBitmap(url);
                    PictureFileUtils.saveImageToGallery(getContext(), bitmap);
                    ToastUtil.showToast("下载成功，图片已保存到相册");
                }
                if(url.startsWith("http")){
                    // Glide loads the image asynchronously. The save happens in onResourceReady,
                    // and a failed load only shows a toast.
                    Glide.with(getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ToastUtil.showToast("下载成功，图片已保存到相册");
                            PictureFileUtils.saveImageToGallery(getContext(), resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            ToastUtil.showToast("下载失败，请检查网络重试");
                            super.onLoadFailed(errorDrawable);
                        }
                    });

                }
            }

        }, null);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Registration is undone at the start of onDestroy, so the @Subscribe methods only receive
        // events while the fragment exists.
        EventBus.getDefault().register(this);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        rxPermissions = new RxPermissions(getActivity());
        // getArguments() must be non-null here. The same bundle also supplies the two statistics
        // keys read below.
        postCard = getArguments().getString("postcard");
        if (ProjectApplication.getInstance().getAudioNotification() != null) {
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
        }
        getArguments().getString("outUrl");//跳转地址
        mHome = getArguments().getString("staticsHome");//来源页面，便于记录统计数据
        mSearch = getArguments().getString("staticsSearch");//来源位置，便于记录统计数据
        pb = (ProgressBar) findViewById(R.id.pb);
        pb.setBackgroundColor(Color.TRANSPARENT);
        pb.setVisibility(View.GONE);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_back = (TextView) findViewById(R.id.tv_back);

        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        rl_container = (RelativeLayout) findViewById(R.id.rl_container);
        mVideoContainer = (FrameLayout) findViewById(R.id.flVideoContainer);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        RelativeLayout.LayoutParams lpr = (RelativeLayout.LayoutParams) rl_root.getLayoutParams();
        // Pushes the root layout below the status bar by Constants.STATUS_BAR_HEIGHT pixels.
        lpr.setMargins(0, Constants.STATUS_BAR_HEIGHT, 0, 0);
        rl_root.setLayoutParams(lpr);
        // The image back button always closes the whole activity. The text back button steps back
        // through the page history instead.
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_back is only visible when history exists, because onPageFinished sets it from
                // canGoBack. The toast covers a click made while the history is empty.
                if (wv_common.canGoBack()) {
                    wv_common.goBack();
                } else {
                    ToastUtil.showToast("已经到第一页了");
                }
            }
        });
        iv_collect = (ImageView) findViewById(R.id.iv_collect);
        iv_collect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state mirrors isCollect, because setCollectState sets both, so each
                // click asks the presenter for the opposite action.
                if (iv_collect.isSelected())
                    mPresenter.deleteNewsCollection();
                else
                    mPresenter.addNewsCollection();
            }
        });
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareUrl != null) {
                    // A new dialog is created on every click and kept in detailDialog, so later
                    // setCollectState and setLikeState calls can update the one that is open.
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    // getId() can be null for some external links, so an empty ID is passed
                    // instead.
                    detailDialog.setNewsId(mDetail.getId() != null ? mDetail.getId() : "");//对于某些外链可能会为空，所以判断下。
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String plat, int momentTag) {
                            LogUtil.d("click share--" + plat);
                            if (plat.equals("like")) {
                                mPresenter.likeNews();
                            } else if (plat.equals("collect")) {
                                mPresenter.addNewsCollection();
                            } else if (plat.equals("cancelcollect")) {
                                mPresenter.deleteNewsCollection();
                            } else {
                                detailDialog.dismiss();
                                // Unlike the TicketEvent dialog, platform shares here go through
                                // the presenter with the moment tag, and the share callback below
                                // does the actual posting.
                                mPresenter.getShareContent(plat, momentTag);
                            }
                        }
                    });
                    detailDialog.setLikeSwitch(likeSwitch);
                    if (collectSwitch) detailDialog.showCollect();
                    else detailDialog.hideCollect();
                    detailDialog.show();
                }

            }
        });

        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        iv_refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        wv_common = (CustomWebView) findViewById(R.id.wv_common);
        // The cache is cleared each time the view is set up, so the first load does not use stale
        // pages.
        wv_common.clearCache(true);
        wv_common.setActivity(getActivity());
        JavaScriptUtil javaScriptUtil = new JavaScriptUtil(getContext(), getActivity(), this);
        javaScriptUtil.setWebView(wv_common);
        // The bridge is exposed to page scripts as window.webNews, and JavaScriptUtil is given
        // this fragment and the WebView to call back into.
        wv_common.addJavascriptInterface(javaScriptUtil, "webNews");

        wv_common.addJavaScript();
        wv_common.setLayerType(View.LAYER_TYPE_HARDWARE, null);//允许硬件加速
        wv_common.getSettings().setJavaScriptEnabled(true);
        wv_common.getSettings().setSupportMultipleWindows(false);
        //5.0以上需要下面的代码，以允许加载http(s)视频、音频
        wv_common.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // On API 24 and above, the always-allow mode set just above is replaced by compatibility
        // mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wv_common.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Remote debugging of the WebView is turned on only when the app's manifest marks it
        // debuggable.
        CustomWebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        wv_common.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Pages loaded from file URLs cannot read other file URLs or other origins.
            wv_common.getSettings().setAllowUniversalAccessFromFileURLs(false);
            wv_common.getSettings().setAllowFileAccessFromFileURLs(false);
        }
        wv_common.setWebChromeClient(new WebChromeClient() {
            @SuppressLint("ObsoleteSdkInt")
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        onOpen(fileChooserParams.createIntent(), filePathCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            // Only records the callback. The intent is not started here, and openPicSelect is the
            // method that launches the picker for FILE_CHOOSER_RESULT_CODE.
            public void onOpen(Intent intent, ValueCallback<Uri[]> filePathCallback) {
                LogUtil.d("");
                mFilePathCallback = filePathCallback;

            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Only one custom view is shown at a time. A second request is declined at once by
                // reporting it hidden.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                mCustomViewCallback = callback;
                // Hides the article layout and puts the full-screen video view into
                // mVideoContainer, filling it.
                rl_root.setVisibility(View.GONE);
                mVideoContainer.setVisibility(View.VISIBLE);
                mVideoContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mOrientationBeforeFullscreen = getActivity().getRequestedOrientation(); // 保存全屏前的屏幕方向
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 设置请求的屏幕方向

            }

            @Override
            public void onHideCustomView() {
                // Guards against a hide with no matching show, which would otherwise remove a null
                // view and call a null callback.
                if (mCustomView == null) {
                    return;
                }
                mVideoContainer.removeView(mCustomView);
                mCustomView = null;
                // WebView is told the view is gone only after it has been removed from the
                // container. Then the layout and the saved orientation are restored.
                mCustomViewCallback.onCustomViewHidden();
                rl_root.setVisibility(View.VISIBLE);
                mVideoContainer.setVisibility(View.GONE);
                getActivity().setRequestedOrientation(mOrientationBeforeFullscreen);
            }
        });


        wv_common.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                WebView.HitTestResult result = ((WebView) view).getHitTestResult();
                int type = result.getType();
                LogUtil.d("1emage =====" + type);
                // Only image hits and linked images start the save dialog. Returning false for
                // anything else keeps the default long-press behaviour, such as text selection.
                if (type != WebView.HitTestResult.IMAGE_TYPE &&
                        type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    return false;
                }
                // For these hit types, getExtra() holds the image source, which can be a remote
                // URL or a data URI.
                String extra = result.getExtra();
                LogUtil.d("emage =====" + extra);

                showSaveImageDialog(extra);
                return true;
            }
        });
        mWebViewClient = new NormalWebViewClient(wv_common) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                LogUtil.d("s = " + s);
                // WeChat deep links and the WeChat pay check page are opened in the external app
                // rather than in the WebView. If WeChat is missing, a toast appears instead, and
                // the URL is never loaded in either case.
                if (s.startsWith("weixin://") || s.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")) {
                    LogUtil.d("跳转微信");
                    if (MyAppUtils.isWeiXinInstalled(getContext())) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(s);
                        intent.setData(content_url);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("请安装微信后重试");
                    }
                    return true;
                } else if (s.startsWith("alipays://") || s.startsWith("alipay://")) {
                    LogUtil.d("跳转支付宝");
                    if (MyAppUtils.isAlipayInstalled(getContext())) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(s);
                        intent.setData(content_url);
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        ToastUtil.showToast("请安装支付宝后重试");
                    }
                    return true;
                } else if (s.startsWith("http")) {

                } else {
                    // Every other scheme is opened as an ACTION_VIEW intent only when
                    // MyAppUtils.isDouyinInstalled returns true for the URL, and then the activity
                    // finishes. Otherwise a toast is chosen by the URL prefix.
                    LogUtil.d("跳转第三方应用");
                    if (MyAppUtils.isDouyinInstalled(getContext(), s)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(s);
                        intent.setData(content_url);
                        startActivity(intent);
                        getActivity().finish();
                    } else if (s.startsWith("upwallet://")) {
                        ToastUtil.showToast("请安装云闪付APP后重试");
                    } else if (s.startsWith("alipays://") || s.startsWith("alipay://")) {
                        ToastUtil.showToast("请安装支付宝APP后重试");
                    } else {
                        ToastUtil.showToast("请安装应用后重试");
                    }
                    // Returning true stops the WebView from trying to load a scheme it cannot
                    // render.
                    return true;

                }
                return super.shouldOverrideUrlLoading(view, s);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();// 拒绝无效证书
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (wv_common != null) {
                    // Runs after every finished page, including redirects, and hands the last
                    // payment code to the page. With no PayEvent received, the script is
                    // "javascript:payBack(5)".
                    wv_common.loadUrl("javascript:payBack(" + payState + ")");
                }

                // The text back button appears only when the WebView has history to return to.
                if (view.canGoBack()) {
                    tv_back.setVisibility(View.VISIBLE);
                } else {
                    tv_back.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtil.d("s = " + view.getUrl());
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
        wv_common.setWebViewClient(mWebViewClient);
        // Lets page audio and video start without a tap.
        if (Build.VERSION.SDK_INT >= 17) {
            wv_common.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // The URL is loaded only after showNewsDetail receives the detail, so the page stays blank
        // until then.
        mPresenter.getNewsDetail();
        //绑定可点击属性放最后
        wv_common.setEnabled(true);
    }

    /**
     * Opens the gallery picker for one image or video, returning to onActivityResult with
     * FILE_CHOOSER_RESULT_CODE. On API 30 and above it first needs all-files access, and the first
     * tap without it only sends the user to the system settings screen. Below API 30 it asks for
     * the two storage runtime permissions through RxPermissions.
     */
    public void openPicSelect() {
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                LogUtil.d("开始请求权限");
                MyDialog myDialog = new MyDialog();
                myDialog.showConfirm(getActivity(), "本程序需要您同意允许访问文件权限来上传图片与视频", "", "确认", "取消", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivityForResult(intent, Constants.FILE_CHOOSER_RESULT_CODE);
                    }

                }, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtil.showToast("请授权访问图片与视频，否则无法上传成功");
                    }
                });
            } else {
                LogUtil.d("已经获取请求权限，尝试打开");
                // Picker limits: videos up to 20*60 = 1200 seconds, recordings up to 10*60 = 600
                // seconds, and MULTIPLE mode capped at one item.
                PictureSelector
                        .create(this)
                        .openGallery(PictureMimeType.ofAll())
                        .selectionMedia(new ArrayList<LocalMedia>())
                        .videoMaxSecond(20 * 60)
                        .recordVideoSecond(10 * 60)//录最长10分钟
                        .previewVideo(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(1)
                        .forResult(Constants.FILE_CHOOSER_RESULT_CODE);
            }
        } else {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            // Both permissions are checked again through ActivityCompat after
                            // RxPermissions reports them granted, and the picker opens only if
                            // both pass.
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                    && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                PictureSelector
                                        .create(this)
                                        .openGallery(PictureMimeType.ofAll())
                                        .selectionMedia(new ArrayList<LocalMedia>())
                                        .videoMaxSecond(20 * 60)
                                        .recordVideoSecond(10 * 60)//录最长10分钟
                                        .previewVideo(true)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .maxSelectNum(1)
                                        .forResult(Constants.FILE_CHOOSER_RESULT_CODE);
                            }
                        } else {
                            // A refused permission shows a toast and does not open the picker.
                            Toast.makeText(getActivity(), "相册需要此权限~", Toast.LENGTH_SHORT).show();
                        }
                    });
        }

    }

    @Subscribe
    public void onShowEvent(ShowVideoEvent event) {
        LogUtil.d("online detail 屏幕变化");
        if (mDetail != null && mDetail.getIsVerticalVideo() == 0) {
            fullScreen();
        }
        if (event.show) {
            LogUtil.d("设置横屏");
            // The callback is kept so the hide event can notify the player before the container is
            // emptied.
            mCallBack = event.normalcustomViewCallback;
            rl_root.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.VISIBLE);
            mVideoContainer.addView(event.view);
        } else {
            if (mCallBack != null) mCallBack.onCustomViewHidden();
            rl_root.setVisibility(View.VISIBLE);
            // removeAllViews clears every child of the container, not only the view added by the
            // show event.
            mVideoContainer.removeAllViews();
            mVideoContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Used only by onShowEvent, and kept separate from mCustomViewCallback, which belongs to the
     * WebChromeClient full-screen path.
     */
    private WebChromeClient.CustomViewCallback mCallBack;

    /**
     * Requests landscape when the current configuration is portrait, and portrait otherwise, so
     * two calls in a row return to the starting orientation.
     */
    private void fullScreen() {
        // 在横竖屏之间切换
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus first so no event handler touches the WebView while it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        rl_container.removeAllViews();
        if (wv_common != null) {
            wv_common.clearHistory();
            wv_common.clearCache(true);
            wv_common.releaseVideo();
            // Resets the shared Constants.NOW_PLAY marker together with releasing the WebView's
            // video.
            Constants.NOW_PLAY = "";
        }
        if (wv_common != null) {
            // The page is replaced with about:blank only when the loaded url contains none of
            // "cnwest", "qidian" or "toutiao". With url still empty, the page is always blanked.
            if (!url.contains("cnwest") && !url.contains("qidian") && !url.contains("toutiao")) {
                wv_common.loadUrl("about:blank");
            }
        }
        super.onDestroy();
    }

    @Override
    public void setCollectState(boolean isCollect) {
        iv_collect.setSelected(isCollect);
        iv_collect.setImageResource(isCollect ? R.mipmap.common_news_collected : R.mipmap.common_news_collect);
        this.isCollect = isCollect;
        if (detailDialog != null) {
            detailDialog.setCollect(isCollect);
            detailDialog.setCollectState(isCollect);
        }

        if (mDetail != null)
            SmcicUtil.detailCollect(mDetail.getId(), mDetail.getTitle(), mHome, isCollect);//第四个参数分别代表点赞或者收藏
    }

    /**
     * 设置评论点赞
     *
     * @param commentId
     * @param number
     */
    @Override
    public void setCommentLikeState(String commentId, String number) {

    }

    @Override
    public void replaceComment(String commentId) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void setLikeState(boolean like, boolean likeSwitch, int number) {
        isLike = like;
        if (detailDialog != null) {
            detailDialog.setLike(like);
            detailDialog.setLikeState(like);
            detailDialog.setLikeSwitch(likeSwitch);
        }
        if (mDetail != null)
            SmcicUtil.detailSupport(mDetail.getId(), mDetail.getTitle(), mHome, "图文", like, mDetail.getIsOriginal());//第四个参数分别代表点赞或者收藏

    }

    @Override
    public void showPics(String images, List<String> strUrlList) {
    }

    @Override
    public void toPic(int position, String images) {
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void share(String plat, NewsDetailBean news, int momentTag) {
        Platform pf = ShareSDK.getPlatform(plat);
        if (pf != null) {
            news.setPostcard(postCard);
            SmcicUtil.detailShareClick(news.getId(), news.getTitle(), mHome);//点击详情分享
            SmcicUtil.detailShare(news.getId(), news.getTitle(), mHome, plat, news.getIsOriginal());
            // The bean builds the platform-specific parameters from the platform name and
            // momentTag.
            Platform.ShareParams sp = news.getShareInfo(plat, momentTag);

            pf.setPlatformActionListener(mShareActionListener);
            pf.share(sp);
        }
    }

    @Override
    public void showSubmitFail() {

    }

    @Override
    public void bindPresenter(NewsDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Subscribe
    public void onRefeshEvent(RefreshEvent event) {
        // Resets the WebView's number counter to 0 before reloading, as refresh() and onResume
        // also do.
        if (wv_common != null) {
            wv_common.number = 0;
            wv_common.reload();
        }
    }

    @Override
    public void showNewsDetail(NewsDetailBean news, boolean isRefresh) {
        this.shareUrl = news.getShareUrl();
        likeSwitch = news.LikeSwitch();
        // Collect is offered only when the bean's switch value equals 1. Any other value hides it
        // in the share dialogs.
        collectSwitch = news.getmCollectSwitch() == 1;
        mDetail = news;
        SmcicUtil.detailStatics(news, mSearch, mHome);// 记录网页类型新闻的详情页打开事件(统计)
        wv_common.setNewsDetaiBean(mDetail);
        if (news.getNewsOuturl() != null && news.getNewsOuturl().length() > 0) {
            mWebViewClient.setUrl(news.getNewsOuturl());
            if (wv_common != null) wv_common.loadUrl(url = news.getNewsOuturl());
        } else {
            mWebViewClient.setUrl(news.getShareUrl());
            if (wv_common != null) wv_common.loadUrl(url = news.getShareUrl());
        }
        LogUtil.d("url = " + url);
    }

    /**
     * Builds ShareSDK web-page parameters for the TicketEvent path. imagePath must be non-null
     * because isEmpty() is called on it. An empty image falls back to COMMON_SHARE_PIC_SINA for
     * Weibo and to COMMON_SHARE_PIC_PATH for every other platform.
     */
    public Platform.ShareParams getParams(String plat, String title, String url, String content, String imagePath) {
        Platform.ShareParams sp = new Platform.ShareParams();

        sp.setTitle(title);

        if (TextUtils.equals(plat, SinaWeibo.NAME)) {
            sp.setText(content);
            if (!imagePath.isEmpty())
                sp.setImageUrl(imagePath);
            else
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
        } else {
            sp.setText(content);
            if (!imagePath.isEmpty())
                sp.setImageUrl(imagePath);
            else
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
        }

        LogUtil.d("share =" + url);
        // The same URL is used for both the link and the title link.
        sp.setUrl(url);
        sp.setTitleUrl(url);
        // 设置分享的类形
        sp.setShareType(Platform.SHARE_WEBPAGE);
        return sp;
    }

    @Override
    public void onResume() {
        LogUtil.d("on Resume");
        if (wv_common != null) {
            wv_common.onResume();
            wv_common.resumeTimers();
            wv_common.evaluateJavascript("window.dispatchEvent(new Event('foreground'))", null);
            wv_common.number = 0;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the embedded player only when it exists and is prepared, then fires the matching
        // 'background' window event.
        super.onPause();
        LogUtil.d("on Pause");
        if (wv_common != null) {

            if (wv_common.getplayer() != null)
                if (wv_common.getplayer().isPrepared())
                    wv_common.getplayer().pause();
            wv_common.evaluateJavascript("window.dispatchEvent(new Event('background'))", null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("requestCode = " + requestCode);
        if (mFilePathCallback == null) return;
        if ((requestCode == Constants.FILE_CHOOSER_RESULT_CODE || requestCode == Constants.FILE_CHOOSER_RESULT_VIDEO || requestCode == Constants.FILE_CHOOSER_RESULT_PIC) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                Uri[] uris = new Uri[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    uris[i] = Uri.parse(list.get(i).getPath());
                }
                LogUtil.d("list uri  =" + list.get(0).getPath());
                mFilePathCallback.onReceiveValue(uris);
            } else mFilePathCallback.onReceiveValue(null);
        } else {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ImmersionBar.with(this).statusBarColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarDarkIcon(true)
                        .fitsSystemWindows(false).fullScreen(true).init();
                iv_bg.setVisibility(View.GONE);
            } else {
                if (ProjectApplication.isInNightMode())
                    ImmersionBar.with(this).statusBarColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarDarkIcon(true)
                            .fitsSystemWindows(true).init();
                else
                    ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).fitsSystemWindows(true).init();//状态栏用白底黑字
                iv_bg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets the counter at once but reloads after 500 ms. The Handler is created on the calling
     * thread, which is the main thread when triggered from the refresh button.
     */
    public void refresh() {
        wv_common.number = 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wv_common.reload();
            }
        }, 500);
    }
}
