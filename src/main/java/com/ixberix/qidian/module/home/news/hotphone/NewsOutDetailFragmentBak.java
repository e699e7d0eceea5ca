/*
 * Shows an external news page in an OutNewsWebView and handles the page's file uploads, fullscreen
 * video, sharing and reload. The host sets url, title, postcard, lbs and the share fields through
 * setters before initView runs, because initView reads them once to wire the toolbar, the chrome
 * and web clients, and to load the page. A page file-input request goes from the chrome client
 * into mFilePathCallback, through openPicSelect's permission checks and the picture picker, and
 * comes back through onActivityResult. EventBus events drive fullscreen video, closing, reloading
 * and a count-up timer, and the share button opens DetailDialog and passes the chosen platform to
 * share.
 */
package com.ixberix.qidian.module.home.news.hotphone;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.rmt.qidiannews.R;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.MyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsOutDetailFragmentBak extends BaseFragment implements NewsDetailContract.InternalView {


    private ArrayList mListLike;
    private OutNewsWebView wv_common;
    private ProgressBar pb;
    private ImageView iv_back, iv_refresh;
    private ImageView iv_collect, iv_share;

    private RxPermissions rxPermissions;
    /**
     * Pending answer for the page's file chooser. onOpen sets it, and it is answered either in
     * openPicSelect's refusal branches (with null) or in onActivityResult, with the picked item or
     * null.
     */
    private ValueCallback<Uri[]> mFilePathCallback = null;
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();
    /**
     * The page and share values start empty, so the contains and isEmpty checks in initView, the
     * share click and onDestroy work even before any setter runs.
     */
    private String url = "";
    private String shareUrl = "";
    private String shareUrlImageV2 = "";
    private String shareTitleV2 = "";
    private String shareDescV2 = "";
    private String postcard = "";
    private String title = "";
    private String lbs = "";
    private RelativeLayout rl_root, rl_container;
    private FrameLayout mVideoContainer;
    /**
     * Kept from the last shown fullscreen video so that hiding the video can call
     * onCustomViewHidden on it.
     */
    private IX5WebChromeClient.CustomViewCallback mCallBack;
    private JavaScriptUtil javaScriptUtil;
    private MyWebViewClient mWebViewClient;
    NewsListBean newsListBean;
    private String mImagePath = "";

    private TextView tv_time;
    CountUpTimerText countUpTimerText;
    /**
     * Lets only the first RefreshTimeEvent after a load start the timer. refresh sets it back to
     * true.
     */
    private boolean showTime = true;

    /**
     * The base class inflates this layout, and initView then looks its views up by id.
     */
    public NewsOutDetailFragmentBak() {
        super(R.layout.frg_web_new);
    }

    /**
     * Switches the system bars as the screen rotates, for fullscreen video. The cast assumes the
     * host activity is a NewsOutDetailActivity; any other host throws ClassCastException when the
     * posted runnable runs.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //判断屏幕方向
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //调用全屏  
                wv_common.post(new Runnable() {
                    @Override
                    public void run() {
                        ImmersionBar.with(getActivity())
                                .statusBarColor(R.color.transparent)
                                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)//隐藏导航栏
                                .navigationBarDarkIcon(true)
                                .fitsSystemWindows(false).fullScreen(true)
                                .init();
                        ((NewsOutDetailActivity)getActivity()).needSlideClose(false);
                    }
                });
            } else {
                //竖屏  
                //退出全屏  
                wv_common.post(new Runnable() {
                    @Override
                    public void run() {
                        ImmersionBar.with(getActivity()).statusBarDarkFont(true).statusBarColor(R.color.white).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).fitsSystemWindows(true).init();
                        ((NewsOutDetailActivity)getActivity()).needSlideClose(true);
                    }
                });

            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Makes sure storage access is granted before the picker opens. Any refusal answers
     * mFilePathCallback with null so the page's file input does not stay waiting.
     */
    public void openPicSelect() {
        // On API 30 and above, the all-files-access special permission is checked here instead of
        // the runtime storage permissions.
        if (Build.VERSION.SDK_INT >= 30) {
            //Android 11以上
            if (!Environment.isExternalStorageManager()) {
                LogUtil.d("开始请求权限");
                new MyDialog();
                MyDialog.showConfirm(getActivity(), "本程序需要您同意允许访问文件权限来上传图片与视频", "", "确认", "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                // The settings screen uses request code 111, the same code as the
                                // picker, so onActivityResult treats returning from settings like
                                // a picker result and answers the pending callback.
                                startActivityForResult(intent, 111);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Declining the dialog answers the page at once with no files.
                                ToastUtil.showToast("请授权访问图片与视频，否则无法上传成功");
                                if (mFilePathCallback != null) {
                                    mFilePathCallback.onReceiveValue(null);
                                    mFilePathCallback = null;
                                }
                            }
                        });
            } else {
                LogUtil.d("已经获取请求权限，尝试打开");

                // Opens a gallery of images and videos with an empty preselection. The mode is
                // MULTIPLE but at most 1 item may be picked, videos may be up to 1200 seconds, and
                // recording is capped at 600 seconds. The result comes back to onActivityResult
                // with code 111.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofAll())
                        .selectionMedia(new ArrayList<>())
                        .videoMaxSecond(1200)
                        .recordVideoSecond(600)
                        .previewVideo(true)//视频预览
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(1)
                        .forResult(111);
            }
        } else {
            // Below API 30, both storage runtime permissions are requested together, and the
            // lambda gets true only if both are granted.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                if (aBoolean) {
                    //判断是否已经赋予权限
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofAll())
                                .selectionMedia(new ArrayList<>())
                                .videoMaxSecond(1200)
                                .recordVideoSecond(600)
                                .previewVideo(true)//视频预览
                                .selectionMode(PictureConfig.MULTIPLE)
                                .maxSelectNum(1)
                                .forResult(111);
                    }
                } else {
                    // On denial a toast is shown and the page gets null.
                    Toast.makeText(getActivity(), "相册需要此权限~", Toast.LENGTH_SHORT).show();
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }
                }
            });
        }

    }

    /**
     * Read once in initView for loading and the share-button check. It is also read again at
     * share-click time as the fallback share link, and in onDestroy.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Passed to DetailDialog, and used as the share image when shareType is 0.
     */
    public void setPostcard(String postcard) {
        this.postcard = postcard;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers before the views are built, so events posted earlier are not received.
        // Handlers that touch views can still run before initView finishes.
        EventBus.getDefault().register(this);
        // Pauses the app's audio player, if one exists, while the page is open.
        if (ProjectApplication.getInstance().getAudioNotification() != null) {
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
        }
        rxPermissions = new RxPermissions(getActivity());
        pb = (ProgressBar) findViewById(R.id.pb);
        pb.setBackgroundColor(Color.TRANSPARENT);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_time = (TextView) findViewById(R.id.tv_time);
        mVideoContainer = (FrameLayout) findViewById(R.id.flVideoContainer);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        iv_collect = (ImageView) findViewById(R.id.iv_collect);
        iv_collect.setVisibility(View.GONE);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("shareUrl = " + shareUrl);
                // An empty shareUrl falls back to url and overwrites the field, so later clicks
                // and share use url too.
                if (shareUrl == null || shareUrl.length() <= 0) {
                    shareUrl = url;
                }

                DetailDialog dialog = new DetailDialog(getContext(), shareUrl, postcard);

                dialog.hideLikeAndCollect();
                dialog.hideMode();
                dialog.setListener(new DetailDialog.OnClickShareListener() {
                    @Override
                    public void onShare(String platForm, int shareType) {
                        // Passes the field title, not shareTitleV2; share prefers shareTitleV2
                        // itself.
                        share(platForm, title, shareUrl, shareType);
                    }
                });
                dialog.show();
            }
        });

        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });

        // lbs is only read here, so setLbs must run before initView for the refresh button to be
        // hidden.
        if (!TextUtils.isEmpty(lbs)) {
            iv_refresh.setVisibility(View.INVISIBLE);
        }
        rl_container = (RelativeLayout) findViewById(R.id.rl_container);


        wv_common = (OutNewsWebView) findViewById(R.id.wv_common);
        wv_common.getSettings().setJavaScriptEnabled(true);


        javaScriptUtil = new JavaScriptUtil(getContext(),getActivity());
        javaScriptUtil.setOutWebView(wv_common);
        // The webNews bridge is added only when JavaScriptUtil.isQiDianOpenUserWhiteHost accepts
        // the initial url; pages opened later through navigation get whatever was decided here.
        if (JavaScriptUtil.isQiDianOpenUserWhiteHost(url)) {
            wv_common.addJavascriptInterface(javaScriptUtil, "webNews");
        }
        wv_common.setLayerType( View.LAYER_TYPE_HARDWARE, null);

        MyWebViewChromeClient myWebViewChromeClient = new MyWebViewChromeClient() {
            @Override
            public void onProgress(int newProgress) {
                // At 100 the bar is removed (GONE); below 100 it is shown only when it is
                // INVISIBLE, and its value is then updated.
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    if (View.INVISIBLE == pb.getVisibility()) {
                        pb.setVisibility(View.VISIBLE);
                    }
                    pb.setProgress(newProgress);
                }
            }

            @Override
            public void onOpen(Intent i) {
                LogUtil.d("open file");
                // Starts a plain system chooser with code 111. onActivityResult ignores it unless
                // a callback-based request is also pending.
                startActivityForResult(Intent.createChooser(i, "File Browser"), 111);
            }

            @Override
            public void onOpen(Intent i, ValueCallback<Uri[]> callback) {
                LogUtil.d("open file with callback");
                // The callback must be stored before openPicSelect, because every answer path
                // reads the field.
                mFilePathCallback = callback;
                openPicSelect();
            }

            @Override
            public void onGetImagePath(String path) {
                mImagePath = path;
            }

        };

        wv_common.setWebChromeClient(myWebViewChromeClient);

        mWebViewClient = new MyWebViewClient(wv_common);
        wv_common.setWebViewClient(mWebViewClient);


        // The web client gets the same starting url before the load begins.
        mWebViewClient.setUrl(url);
        wv_common.loadUrl(url);
        wv_common.setEnabled(true);
        // Pages whose url contains the preview-content path hide the share button; all others show
        // it.
        if (url.contains("qidian.sxtvs.com/qidianmp/preview/content")) {
            iv_share.setVisibility(View.INVISIBLE);
        } else {
            iv_share.setVisibility(View.VISIBLE);
        }

    }


    private void fullScreen() {
        if (getActivity().getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * No threadMode is given, so this runs on the posting thread and must be posted from the main
     * thread because it changes views. Showing hides the page UI and puts the video view into the
     * container.
     */
    @Subscribe
    public void onShowEvent(ShowVideoEvent showVideoEvent) {
        LogUtil.d("屏幕变化");
        if (showVideoEvent.show == true) {
            LogUtil.d("设置横屏");
            mCallBack = showVideoEvent.customViewCallback;
            rl_root.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.VISIBLE);
            mVideoContainer.addView(showVideoEvent.view);
        } else {
            // Hiding tells the web view the custom view is gone, then restores the page UI and
            // empties the container. The stale mCallBack is kept until the next show.
            if (mCallBack != null) {
                mCallBack.onCustomViewHidden();
            }

            rl_root.setVisibility(View.VISIBLE);
            mVideoContainer.removeAllViews();
            mVideoContainer.setVisibility(View.GONE);

        }
    }

    /**
     * Any WebFinishEvent closes the host activity.
     */
    @Subscribe
    public void onShowEvent(WebFinishEvent showVideoEvent) {
        getActivity().finish();
    }

    /**
     * Reloads without touching showTime or the timer, unlike refresh. The null check covers events
     * that arrive before initView.
     */
    @Subscribe
    public void onRefeshEvent(RefreshEvent refreshEvent) {
        if (wv_common != null) {
            wv_common.reload();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefeshEvent(RefreshTimeEvent refreshEvent) {
        if (showTime) {
            tv_time.setVisibility(View.VISIBLE);
            showTime = false;
            // Starts a CountUpTimerText on tv_time with 60000 ms and 1000 ms. With showTime now
            // false, later events do nothing until refresh.
            countUpTimerText = new CountUpTimerText(tv_time, 60000L, 1000L);
            countUpTimerText.start();
        }

    }

    /**
     * This and the following contract callbacks have empty bodies; the fragment shows only the web
     * page and takes nothing from a presenter.
     */
    @Override
    public void unbindPresenter() {

    }

    @Override
    public void bindPresenter(NewsDetailContract.Presenter presenter) {

    }

    @Override
    public void showEmpty() {

    }


    @Override
    public void showNetError() {

    }

    @Override
    public void showPics(String url, List<String> urlList) {

    }


    @Override
    public void toPic(int index, String url) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showSubmitFail() {

    }


    @Override
    public void RefreshComment(List data) {

    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    /**
     * Detaches the container's children first, then blanks the page only when the url contains
     * none of cnwest, qidian or toutiao, and unregisters from EventBus before the base teardown.
     */
    @Override
    public void onDestroy() {
        rl_container.removeAllViews();
        if (wv_common != null) {
            if (wv_common != null) {

                if (!url.contains("cnwest") && !url.contains("qidian")  && !url.contains("toutiao")) {
                    wv_common.loadUrl("about:blank");
                }

            }
        }


        unRegisterEventBus();

        super.onDestroy();


    }

    /**
     * Builds ShareSDK parameters from the stored share fields. An unknown platform name returns
     * null from getPlatform, and then nothing is shared and no listener is called.
     */
    public void share(String platForm, String title, String shareUrl, int shareType) {
        Platform plat = ShareSDK.getPlatform(platForm);
        if (null != plat) {
            Platform.ShareParams sp = new Platform.ShareParams();
            // A nonempty shareTitleV2 overrides the passed title for every platform.
            if (shareTitleV2 != null && shareTitleV2.length() > 0) {
                sp.setTitle(shareTitleV2);
            } else {
                sp.setTitle(title);
            }

            if (plat == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                // On Weibo the text is the app-name prefix, the passed title and the link: title
                // "A" and link "u" give the prefix followed by "A u". A fixed image is used, so
                // shareDescV2 and shareUrlImageV2 are ignored there.
                sp.setText("起点新闻："
                        + title
                        + " "
                        + shareUrl);
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            } else {
                // Other platforms use shareDescV2 as the text when it is nonempty, otherwise a
                // fixed text.
                if (shareDescV2 != null && shareDescV2.length() > 0) {
                    sp.setText(shareDescV2);
                }else{
                    sp.setText("来自起点新闻客户端");
                }

                // shareType 0 uses postcard as the image. Any other value uses shareUrlImageV2, or
                // the common image when that is empty.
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

            sp.setUrl(shareUrl);
            sp.setTitleUrl(shareUrl);
            // shareType 0 maps to SDK share type 2, and any other value maps to 4.
            if (shareType == 0) {
                sp.setShareType(2);
            } else {
                sp.setShareType(4);
            }

            // The shared listener receives the result of every share started from this fragment.
            plat.setPlatformActionListener(mShareActionListener); // 设置分享事件回调

            plat.share(sp);
        }
    }

    @Override
    public void share(String platform, NewsDetailBean detail, int key) {
    }

    @Override
    public void setLikeState(boolean isLike, boolean isEnable, int postion) {

    }

    @Override
    public void setLikeState(boolean isLike, boolean isEnable, String comId) {

    }

    @Override
    public void setCommentLikeState(String id, String comment) {

    }

    @Override
    public void setCollectState(boolean collected) {
    }

    @Override
    public void replaceComment(String event) {

    }

    @Override
    public void showNewsDetail(NewsDetailBean news, boolean isEnd) {

    }


    @Override
    public void onResume() {
        // The web view is resumed before super.onResume, and onPause pauses it after
        // super.onPause, so page timers stop whenever the fragment is not in front.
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
     * Turns a result from the picker, the settings screen or the chooser into the answer for the
     * pending page callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 没有等待结果的网页文件选择回调时不处理
        if (mFilePathCallback == null) {
            return;
        }
        // Code 111 on Lollipop and above reads the picker selection. Only the first item is
        // passed, since maxSelectNum is 1, and an empty selection answers null.
        if (requestCode == 111 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                Uri[] results = new Uri[]{Uri.parse(selectList.get(0).getPath())};
                mFilePathCallback.onReceiveValue(results);
            } else {
                mFilePathCallback.onReceiveValue(null);
            }
        } else {
            // Any other code or an older API answers null.
            mFilePathCallback.onReceiveValue(null);
        }
    }


    /**
     * Reloads the page, lets the next RefreshTimeEvent start a fresh timer, and cancels the
     * running one. tv_time stays visible.
     */
    public void refresh() {
        wv_common.reload();

        showTime = true;
        if(countUpTimerText!=null){
            countUpTimerText.cancel();
        }

    }

    /**
     * Needed before initView; it controls only the refresh button's visibility.
     */
    public void setLbs(String lbs) {
        this.lbs = lbs;
    }


    /**
     * An empty value makes the share button fall back to url at click time.
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Used as the image for non-Weibo shares whose shareType is not 0.
     */
    public void setShareUrlImageV2(String shareUrlImageV2) {
        this.shareUrlImageV2 = shareUrlImageV2;
    }

    /**
     * Replaces the fixed share text on non-Weibo platforms when nonempty.
     */
    public void setShareDescV2(String shareDescV2) {
        this.shareDescV2 = shareDescV2;
    }

    /**
     * Replaces the title on every platform when nonempty.
     */
    public void setShareTitleV2(String shareTitleV2) {
        this.shareTitleV2 = shareTitleV2;
    }


}
