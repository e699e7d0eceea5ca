/*
 * Shows a channel's web page in a WebView and lets that page use app features through a JavaScript
 * bridge. initView asks the getH5News use case for the channel detail, loads the outer URL of its
 * first item, and uses the detail's navigation background type and colour to set the shared light
 * flags on ProjectApplication. While the fragment is visible it posts a BitmapChangeEvent with
 * that state. setUserVisibleHint reports screen views and registers the fragment for EventBus only
 * while it is visible. Those events drive reloads, a night-mode refetch, a share dialog from a
 * sticky ticket and swapping a fullscreen video in and out. The WebViewClient serves one font from
 * app assets and sends non-http schemes to outside apps.
 */
package com.ixberix.qidian.module.home.news.list;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.bean.ChannelHtmlDetailBean;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.TicketEvent;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.BitmapChangeEvent;
import com.ixberix.qidian.eventbus.H5ShowVideoEvent;
import com.ixberix.qidian.eventbus.NightModeEvent;
import com.ixberix.qidian.eventbus.RefreshEvent;
import com.ixberix.qidian.module.home.news.detail.NewsDetailContract;
import com.ixberix.qidian.module.home.news.list.usecase.GetH5News;
import com.ixberix.qidian.module.home.news.list.usecase.GetNews;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.JavaScriptUtil;
import com.ixberix.qidian.util.MyAppUtils;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.NormalWebViewChromeClient;
import com.ixberix.qidian.widget.NormalWebViewClient;
import com.ixberix.qidian.widget.ViewPagerWebView;
import com.rmt.qidiannews.R;

import java.io.IOException;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the detail contract's InternalView so a bound presenter can push pages and toasts into
 * it. Only showNewsDetail and showToast do any work; the other view callbacks have empty bodies.
 */
public class H5ListFragment extends BaseFragment implements NewsDetailContract.InternalView {
    //栏目跳转的H5  可调用app的js方法给h5页面提供服务
    private ChannelHtmlDetailBean channelHtmlDetailBean;
    private ProgressBar pb;
    private ViewPagerWebView wv_common;
    /**
     * Receives the path that the chrome client reports through onGetImagePath.
     */
    private String mImagePath;
    private RelativeLayout rl_loading;
    private RelativeLayout rl_container;//容器
    /**
     * Hidden while a fullscreen video fills mVideoContainer and shown again when the video ends.
     */
    private RelativeLayout rl_root;//根容器（h5除外）
    /**
     * Array form used by onOpen with a callback; onActivityResult completes it and then clears it.
     */
    private ValueCallback<Uri[]> mFilePathCallback = null;
    /**
     * Single-Uri form stored by both openFileChooser overloads.
     */
    private ValueCallback<Uri> mFilePathCallbacks = null;

    /**
     * Kept as a field so the fetch callbacks and showNewsDetail can call setUrl on it before each
     * load.
     */
    private NormalWebViewClient mWebViewClient;
    //分享结果监听
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();

    /**
     * True when the detail's navigation background type is "dark". It is cached so
     * setUserVisibleHint can apply it again when the page is shown later.
     */
    private boolean nowlight = false;
    /**
     * Navigation background colour from the detail. While it stays empty, setUserVisibleHint posts
     * no BitmapChangeEvent.
     */
    private String nowUrl = "";

    private ChannelBean channelBean;
    private JavaScriptUtil javaScriptUtil;


    public ChannelBean getChannelBean() {
        return channelBean;
    }

    public void setChannelBean(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    /**
     * Passes the page layout to BaseFragment, which inflates it.
     */
    public H5ListFragment() {
        super(R.layout.frg_list_web);
    }
    private GetH5News getH5News;
    /**
     * Must be called before initView runs, because initView and onNightEvent both execute this use
     * case.
     */
    public void setGetH5News(GetH5News getH5News) {
        this.getH5News = getH5News;
    }

    /**
     * tick holds the last ticket event received. If one is pending it is replayed here and then
     * cleared, so it is handled once more at most.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //获取异步分享信号
        if (tick != null) {
            OnGetTicketEvent(tick);
            tick = null;
        }
    }

    /**
     * Shows the loading overlay again with the day or night image, only if the overlay is
     * currently gone, then fetches the detail again and reloads the page. The chrome client hides
     * the overlay once progress passes 40.
     */
    @Subscribe
    public void onNightEvent(NightModeEvent nightModeEvent){
        if(rl_loading.getVisibility()==View.GONE){
            if(nightModeEvent.isNight){
                rl_loading.findViewById(R.id.iv_preload).setBackgroundResource(R.mipmap.iv_html_loading_night);
            }else{
                rl_loading.findViewById(R.id.iv_preload).setBackgroundResource(R.mipmap.iv_html_loading);
            }
            rl_loading.setVisibility(View.VISIBLE);
        }
        UseCaseHandler.getInstance().execute(getH5News, new GetNews.RequestValues(false,false), new UseCase.UseCaseCallback<GetNews.ResponseValues>() {
            @Override
            public void onSuccess(GetNews.ResponseValues response) {
                // Only the first item is used, so the result list must hold at least one entry.
                List data = response.getData();
                channelHtmlDetailBean = (ChannelHtmlDetailBean) data.get(0);
                // Gives the URL to the client before loading it. wv_common is null after
                // onDestroy, and the load is skipped in that case.
                mWebViewClient.setUrl(channelHtmlDetailBean.getmNewsOuturl());
                if (wv_common!=null){
                    wv_common.loadUrl(channelHtmlDetailBean.getmNewsOuturl());
                }

            }
            @Override
            public void onError() {
                showNetError();
            }
        });
    }
    /**
     * Read by the initView fetch callback to decide whether to push the light state right away.
     */
    private boolean mIsVisibleToUser;
    /**
     * Stays true from a visible call until the next hidden one, so a hidden screen view is only
     * reported after a shown one. Example: visible sets it true and reports shown; hidden reports
     * hidden and sets it false; a second hidden call reports nothing.
     */
    private boolean isStatics = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (isVisibleToUser ) {
            isStatics = true;
        }
        if(isStatics) {
            LogUtil.d("event isStatics");
            if(isVisibleToUser){
                LogUtil.d("event isVisibleToUser" );
                // Reapplies this page's cached state. Example: the global isLight is false and
                // nowlight is true, so change becomes true, isLight becomes true and nowUrl is
                // posted.
                if (nowUrl.length()>0) {
                    if (ProjectApplication.isLight == nowlight) {
                        ProjectApplication.change = false;
                    } else {
                        ProjectApplication.change = true;
                    }
                    LogUtil.d("BitmapChangeEvent notlight = " + nowlight);
                    ProjectApplication.isLight = nowlight;
                    EventBus.getDefault().post(new BitmapChangeEvent(nowUrl));
                }
                // channelBean is dereferenced with no null check, so setChannelBean must run
                // before the first visible call.
                SmcicUtil.appViewScreen(channelBean.getClassName(), "", channelBean.getId() + "", channelBean.getClassName(), true);
            }else {
                isStatics = false;
                SmcicUtil.appViewScreen(channelBean.getClassName(), "", channelBean.getId()+"", channelBean.getClassName(), false);
            }
        }
        // The subscribers (refresh, night mode, video and ticket) only receive events while this
        // page is visible.
        if (mIsVisibleToUser) {
            registerEventBus();
        } else {
            unRegisterEventBus();
        }
    }
    /**
     * Snapshot of the signed-in user, compared in onResume to detect a change in login state.
     */
    private UserBean currentUser = null;
    @Override
    protected void initView(Bundle savedInstanceState) {
        if (ProjectApplication.getCurrentUser() != null){
            currentUser = ProjectApplication.getCurrentUser();
        }
        // The overlay stays up until the page's load progress passes 40.
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        if(ProjectApplication.getInstance().isIsnight()){
            rl_loading.findViewById(R.id.iv_preload).setBackgroundResource(R.mipmap.iv_html_loading_night);
        }else{
            rl_loading.findViewById(R.id.iv_preload).setBackgroundResource(R.mipmap.iv_html_loading);
        }
        rl_loading.setVisibility(View.VISIBLE);
        rl_root = (RelativeLayout) rootView.findViewById(R.id.rl_root);
        mVideoContainer = (FrameLayout) findViewById(R.id.flVideoContainer);
        // The fetch is started before the WebView is set up below, and its callback checks
        // wv_common for null before loading.
        UseCaseHandler.getInstance().execute(getH5News, new GetNews.RequestValues(false,false), new UseCase.UseCaseCallback<GetNews.ResponseValues>() {
            @Override
            public void onSuccess(GetNews.ResponseValues response) {
                List data = response.getData();
                channelHtmlDetailBean = (ChannelHtmlDetailBean) data.get(0);
                ChannelHtmlDetailBean detailBean = channelHtmlDetailBean;
                // If a background colour is given, it is cached in nowUrl and posted. Otherwise
                // "auto" is posted. In both branches a type of "dark" sets nowlight to true and
                // any other type, null included, sets it to false.
                if(detailBean.getNewsNavBgColor()!=null&&detailBean.getNewsNavBgColor().length()>0){
                    nowUrl = detailBean.getNewsNavBgColor();
                    if (TextUtils.equals(detailBean.getNewsNavBgType(),"dark")){
                        nowlight = true;
                    }else{
                        nowlight = false;
                    }
                    // Only a visible page pushes state now. A hidden page relies on
                    // setUserVisibleHint and the cached nowUrl.
                    if(mIsVisibleToUser){
                        if(ProjectApplication.isLight==nowlight){
                            ProjectApplication.change = false;
                        }else{
                            ProjectApplication.change=true;
                        }
                        if (TextUtils.equals(detailBean.getNewsNavBgType(),"dark")){
                            ProjectApplication.isLight = true;
                        }else{
                            ProjectApplication.isLight = false;
                        }
                        EventBus.getDefault().post(new BitmapChangeEvent(detailBean.getNewsNavBgColor()));
                    }
                }else{
                    if (TextUtils.equals(detailBean.getNewsNavBgType(),"dark")){
                        nowlight = true;
                    }else{
                        nowlight = false;
                    }
                    // In this branch nowUrl stays empty, so setUserVisibleHint will not post
                    // "auto" again when the page is shown later.
                    if(mIsVisibleToUser){
                        if(ProjectApplication.isLight==nowlight){
                            ProjectApplication.change = false;
                        }else{
                            ProjectApplication.change=true;
                        }
                        if (TextUtils.equals(detailBean.getNewsNavBgType(),"dark")){
                            ProjectApplication.isLight = true;
                        }else{
                            ProjectApplication.isLight = false;
                        }
                        EventBus.getDefault().post(new BitmapChangeEvent("auto"));
                    }
                }
                mWebViewClient.setUrl(channelHtmlDetailBean.getmNewsOuturl());
                if (wv_common!=null){
                    wv_common.loadUrl(channelHtmlDetailBean.getmNewsOuturl());
                }

            }
            @Override
            public void onError() {
                showNetError();
           }
        });
        pb = (ProgressBar) findViewById(R.id.pb);
        rl_container = (RelativeLayout) findViewById(R.id.rl_container);
        wv_common = (ViewPagerWebView) findViewById(R.id.wv_common);
        WebSettings webSettings = wv_common.getSettings();
        // JavaScript must be on for page scripts to reach the webNews bridge added below.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setSupportMultipleWindows(false);//关闭多窗体处理
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//混合内容兼容模式，不加载https页面中的http脚本
        javaScriptUtil = new JavaScriptUtil(getContext(), getActivity());
        javaScriptUtil.setWebView(wv_common);
        // Page scripts call JavaScriptUtil through the global object named webNews.
        wv_common.addJavascriptInterface(javaScriptUtil, "webNews");
        wv_common.setWebChromeClient(new NormalWebViewChromeClient() {
            @Override
            public void onProgress(int newProgress) {
                // The overlay goes away once progress passes 40, before the page finishes. At 100
                // the bar is set GONE, and in other cases it is made visible only when it is
                // INVISIBLE.
                if (newProgress > 40)
                    rl_loading.setVisibility(View.GONE);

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
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // A request for a new window gets wv_common itself as the target, so the new
                // content opens in this same view.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(wv_common);
                resultMsg.sendToTarget();
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                mFilePathCallbacks = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                startActivityForResult(
                        Intent.createChooser(i, "File Chooser"),
                        Constants.FILE_CHOOSER_RESULT_CODE);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mFilePathCallbacks = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                startActivityForResult(
                        Intent.createChooser(i, "File Chooser"),
                        Constants.FILE_CHOOSER_RESULT_CODE);

            }

            // No callback is stored on this path; only the chooser is launched.
            @Override
            public void onOpen(Intent intent) {

                startActivityForResult(
                        Intent.createChooser(intent, "File Browser"),
                        Constants.FILE_CHOOSER_RESULT_CODE);

            }

            @Override
            public void onOpen(Intent intent, ValueCallback<Uri[]> filePathCallback) {
                // onActivityResult hands the picked files to this callback.
                mFilePathCallback = filePathCallback;
                startActivityForResult(intent, Constants.FILE_CHOOSER_RESULT_CODE);
            }

            @Override
            public void onGetImagePath(String path) {
                mImagePath = path;
            }
        });

        mWebViewClient = new NormalWebViewClient(wv_common) {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse response = super.shouldInterceptRequest(view, request);
                // The default response is kept unless the last path segment contains
                // "SourceHanSerifCN". Any such font request is answered from the bundled asset,
                // and if the asset cannot be opened the default response is returned.
                String fileName = request.getUrl().getLastPathSegment();
                // 页面请求该字体时改用本地资源
                if (null != fileName && fileName.contains("SourceHanSerifCN")) {
                    try {
                         response = new WebResourceResponse("application/x-font-ttf","UTF8",H5ListFragment.this.getContext().getAssets().open("fonts/SourceHanSerifCN-Medium-6.otf"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return response;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                //打开微信
                if (url.startsWith("weixin://") || url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")) {
                    LogUtil.d("跳转微信");
                    if(MyAppUtils.isWeiXinInstalled(H5ListFragment.this.getContext())) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }else{
                        ToastUtil.showToast("请安装微信后重试");
                    }
                    return true;
                }
                //跳转支付宝
                if (url.startsWith("alipays://") || url.startsWith("alipay://")) {
                    LogUtil.d("跳转支付宝");
                    if(MyAppUtils.isAlipayInstalled(H5ListFragment.this.getContext())) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        getActivity().finish();
                    }else{
                        ToastUtil.showToast("请安装支付宝后重试");
                    }
                    return true;
                }
                //跳转第三方应用
                if (!url.startsWith("http")) {
                    LogUtil.d("跳转第三方应用");
                    if(MyAppUtils.isDouyinInstalled(H5ListFragment.this.getContext(),url)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        getActivity().finish();
                    }else if(url.startsWith("upwallet://")){
                        ToastUtil.showToast("请安装云闪付APP后重试");
                    }else if(url.startsWith("alipays://") || url.startsWith("alipay://")){
                        ToastUtil.showToast("请安装支付宝APP后重试");
                    }else{
                        ToastUtil.showToast("请安装应用后重试");
                    }

                    return true;
                }
                // http and https URLs use the base client's handling.
                return super.shouldOverrideUrlLoading(webView, url);
            }
        };
        wv_common.setWebViewClient(mWebViewClient);
        // Lets media start playing without a user tap.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        wv_common.setEnabled(true);

    }

    /**
     * Reloads the current page. The null check covers calls after onDestroy.
     */
    @Subscribe
    public void onRefeshEvent(RefreshEvent refreshEvent) {
        if (wv_common!=null){
            wv_common.reload();
        }
    }

    private TicketEvent tick = null;
    /**
     * Sticky, so a ticket posted before this subscriber exists is delivered once it does. Handled
     * on the main thread because it builds a dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnGetTicketEvent(TicketEvent tickEvent) {
        LogUtil.d("OnGetTicketEvent");
        tick = tickEvent;
        // The event is kept in tick and the method returns, so onViewCreated can replay it later.
        if (wv_common==null){
            return;
        }
        // Builds the share dialog for the ticket URL with mode switching, liking and collecting
        // hidden or turned off below.
        DetailDialog detailDialog = new DetailDialog(getContext(), tickEvent.url, "", false, false);
        detailDialog.hideMode();
        detailDialog.setListener(new DetailDialog.OnClickShareListener() {
            @Override
            public void onShare(String plat, int shareType) {
                LogUtil.d("click share--" + plat);
                // "like", "collect" and "cancelcollect" go to the presenter and leave the dialog
                // open. Any other value is taken as a ShareSDK platform name; the dialog is
                // dismissed, and an unknown name does nothing.
                if(plat.equals("like")){
                    mPresenter.likeNews();
                    return;
                }
                if(plat.equals("collect")){
                    mPresenter.addNewsCollection();
                    return;
                }
                if (plat.equals("cancelcollect")){
                    mPresenter.deleteNewsCollection();
                    return;
                }
                detailDialog.dismiss();
                Platform platform = ShareSDK.getPlatform(plat);
                if (null != platform) {
                    // Moments shares use momentTitle and also overwrite tickEvent.title with it.
                    if(plat.equals(WechatMoments.NAME)){
                        tickEvent.title = tickEvent.momentTitle;
                        Platform.ShareParams params = getParams(plat,tickEvent.momentTitle,tickEvent.url,tickEvent.content,tickEvent.imagePath);
                        //可通过监听函数监听分享是否成功
                        platform.setPlatformActionListener(mShareActionListener);
                        platform.share(params);
                    }else {
                        Platform.ShareParams params = getParams(plat,tickEvent.title,tickEvent.url,tickEvent.content,tickEvent.imagePath);
                        //可通过监听函数监听分享是否成功
                        platform.setPlatformActionListener(mShareActionListener);
                        platform.share(params);
                    }
                }
            }
        });
        detailDialog.setLikeSwitch(false);
        detailDialog.hideCollect();
        detailDialog.show();
        // Removing the sticky event stops it from being delivered again on the next registration.
        EventBus.getDefault().removeStickyEvent(tickEvent);

    }

    /**
     * Builds webpage share parameters. Title and text are copied as given, and both the link and
     * the title link are set to mShareUrl. When mImagePath is empty, a fallback picture from
     * Constants is used: one for Sina Weibo and another for every other platform. The mImagePath
     * parameter hides the field of the same name.
     */
    public Platform.ShareParams getParams(String plat,String mTitle,String mShareUrl,String Content,String mImagePath){
        Platform.ShareParams params = new Platform.ShareParams();
        //标题
        params.setTitle(mTitle);
        if(TextUtils.equals(plat, SinaWeibo.NAME)){
            params.setText(Content);
            if (!mImagePath.isEmpty()) {
                params.setImageUrl(mImagePath);
            }else{
                params.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            }
        }else {
            params.setText(Content);
            if (!mImagePath.isEmpty()) {
                params.setImageUrl(mImagePath);
            } else {
                params.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
            }

        }
        LogUtil.d("share ="+mShareUrl);
        //分享链接
        params.setUrl(mShareUrl);
        //标题链接
        params.setTitleUrl(mShareUrl);
        //分享格式：网页
        params.setShareType(Platform.SHARE_WEBPAGE);
        return params;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The WebView is cleared, destroyed and set to null. The later null checks on wv_common
        // then skip loads, reloads and resumes.
        rl_container.removeAllViews();
        if (null != wv_common) {
            wv_common.clearHistory();

            wv_common.clearCache(true);
            wv_common.destroy();
            wv_common = null;
        }
        unbindPresenter();
        super.onDestroy();

    }

    /**
     * Set by bindPresenter and used by the share dialog's like and collect actions.
     */
    private NewsDetailContract.Presenter mPresenter;
    @Override
    public void bindPresenter(NewsDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void showNewsDetail(NewsDetailBean detailBean,boolean isFontChange) {
        mWebViewClient.setUrl(detailBean.getShareUrl());
        if (wv_common!=null) {
            wv_common.loadUrl(detailBean.getShareUrl());
        }
    }

    @Override
    public void setLikeState(boolean isLike, boolean likeSwitch, String num) {

    }

    @Override
    public void setLikeState(boolean isLike, boolean likeSwitch, int likeNum) {

    }

    @Override
    public void setCollectState(boolean isCollect) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void RefreshComment(List commentList) {

    }

    @Override
    public void toPic(int finalImgPos, String start) {

    }

    @Override
    public void share(String plat, NewsDetailBean data, int shareType) {

    }

    @Override
    public void replaceComment(String index) {

    }

    @Override
    public void setCommentLikeState(String id, String num) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showSubmitFail() {

    }

    @Override
    public void showPics(String startPicUrl, List<String> picUrlLists) {

    }

    @Override
    public void onResume() {
        // Resumes the WebView and its JavaScript timers. The page is reloaded when login state has
        // changed since the last snapshot. Example: no user at initView, then the user signs in
        // elsewhere, so the page reloads and the snapshot is updated. Only null versus non-null is
        // compared.
        if(wv_common!=null) {
            wv_common.onResume();
            wv_common.resumeTimers();
            // 登录状态变化后重新加载页面
            if(ProjectApplication.getCurrentUser() != null) {
                if (currentUser == null){
                    wv_common.reload();
                    currentUser = ProjectApplication.getCurrentUser();
                }
            } else {
                if(currentUser != null) {
                    wv_common.reload();
                   currentUser = null;
               }
           }

        }

        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On API 21 and up, parseResult turns the picker result into a Uri array, which is null
        // when the pick was cancelled. The array callback receives it and is then cleared so it is
        // completed once.
        if (requestCode == Constants.FILE_CHOOSER_RESULT_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
            }

        }
    }

    /**
     * Reloads the page on request from outside the fragment.
     */
    public void refresh() {
        wv_common.reload();
    }


    /**
     * Holds the fullscreen video view while rl_root is hidden.
     */
    private FrameLayout mVideoContainer;
    /**
     * Callback from the show event. The WebView is told through it when the video view is hidden.
     */
    private WebChromeClient.CustomViewCallback mCallBack;

    @Subscribe
    public void onShowEvent(H5ShowVideoEvent showVideoEvent) {
        LogUtil.d("屏幕变化----" + showVideoEvent.show + "--" + isVisible());
        // Showing hides the page root and moves the video view into the container. Its old parent
        // is emptied first, because a view can have only one parent.
        if (showVideoEvent.show) {

            LogUtil.d("设置横屏");
            mCallBack = showVideoEvent.customViewCallback;
            rl_root.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.VISIBLE);
            ViewGroup vg = (ViewGroup) showVideoEvent.view.getParent();
            if (vg != null) {
                vg.removeAllViews();
            }
            mVideoContainer.addView(showVideoEvent.view);
        } else {

            // Hiding notifies the WebView through the saved callback, then restores the page root
            // and empties and hides the container.
            if (mCallBack != null) {
                mCallBack.onCustomViewHidden();
            }
            rl_root.setVisibility(View.VISIBLE);
            mVideoContainer.removeAllViews();
            mVideoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the host activity between portrait and landscape, based on its current orientation.
     */
    private void fullScreen() {

        if (getActivity() != null) {
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

}
