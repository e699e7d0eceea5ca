/*
 * Serves as the script bridge a WebView page calls into, so page JavaScript can drive native
 * screens. Each @JavascriptInterface method turns a JSON argument into a bean and then starts an
 * activity, posts an EventBus event, opens the media picker, saves an image or opens the share
 * dialog. The user-info getters look up the current page's host in a static allow-list and return
 * full or minimal JSON depending on the result. That lookup only works after setWebView or
 * setOutWebView has supplied the view whose URL is read. shareNews stores its JSON in shareJson
 * and hands it through mhandler to show and share.
 */
package com.ixberix.qidian.util;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.BackPayBean;
import com.ixberix.qidian.bean.H5UserBean;
import com.ixberix.qidian.bean.HtmlShareBean;
import com.ixberix.qidian.bean.HtmlVideoBean;
import com.ixberix.qidian.bean.MediaBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.PayDataBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.bean.TicketEvent;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.CityNewsEvent;
import com.ixberix.qidian.eventbus.CommentEvent;
import com.ixberix.qidian.eventbus.JsCityChangeEvent;
import com.ixberix.qidian.eventbus.JsSubChangeEvent;
import com.ixberix.qidian.eventbus.SubChangeEvent;
import com.ixberix.qidian.eventbus.SubMainChangeEvent;
import com.ixberix.qidian.eventbus.WebFinishEvent;
import com.ixberix.qidian.httpcommon.http.AppPwUtil;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.pay.PayCenterActivity;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.tiktok.AiVideoActivity;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.OutNewsWebView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.gallery.PictureFileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.Json2ObjUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.MyDialog;

import org.greenrobot.eventbus.EventBus;

public class JavaScriptUtil {
    /**
     * Holds the JSON from the latest shareNews call until mhandler reads it, so a second call
     * within 100 ms replaces the first payload and both queued messages show the newer one.
     */
    private String shareJson = "";
    /**
     * Seed hosts copied into the live allow-list when the class loads; it is not changed
     * afterwards.
     */
    private static final List<String> DEFAULT_QI_DIAN_OPEN_USER_WHITE_HOSTS = Arrays.asList(
            "sxtvs.com",
            "cnwest.com",
            "snrtv.com"
    );
    /**
     * The list is static, so every bridge instance shares it. Iteration in
     * isQiDianOpenUserWhiteHost walks a snapshot, so adds made by updateQiDianOpenUserWhiteHosts
     * do not disturb a running check.
     */
    private static final CopyOnWriteArrayList<String> QI_DIAN_OPEN_USER_WHITE_HOSTS =
            new CopyOnWriteArrayList<>(DEFAULT_QI_DIAN_OPEN_USER_WHITE_HOSTS);
    // 关闭webview
    private boolean isClose = false;
    /**
     * When both views are set, getWebViewUrlSafely reads the URL from this one and ignores
     * outNewsWebView.
     */
    private WebView mWebView;
    private OutNewsWebView outNewsWebView;
    private Context context;
    /**
     * Set only by the two longer constructors. Without them, the pre-Android-11 picker path and
     * openTTAPPLogin have no permission helper or activity to work with.
     */
    private RxPermissions rxPermissions;
    private FragmentActivity fragmentActivity;
    /**
     * PictureSelector is created from this fragment, so picker results are delivered to it. Only
     * the three-argument constructor sets it.
     */
    private BaseFragment baseFragment;

    /**
     * The no-argument Handler binds to the looper of the thread that builds this object. The show
     * dialog therefore runs on that thread, not on the bridge thread that called shareNews.
     */
    private Handler mhandler = new Handler() {//创建消息处理器对象
        //在主线程中处理从子线程发送过来的消息
        @Override
        public void handleMessage(Message msg) {
            show(shareJson);
        }
    };


    /**
     * Keeps only the context. Methods that need the activity, fragment or permission helper need
     * one of the longer constructors.
     */
    public JavaScriptUtil(Context context) {
        this.context = context;
    }

    public JavaScriptUtil(Context context, FragmentActivity fragmentActivity) {
        this.context = context;
        this.rxPermissions = new RxPermissions(fragmentActivity);
        this.fragmentActivity = fragmentActivity;
    }

    public JavaScriptUtil(Context context, FragmentActivity fragmentActivity, BaseFragment baseFragment) {
        this.context = context;
        this.rxPermissions = new RxPermissions(fragmentActivity);
        this.fragmentActivity = fragmentActivity;
        this.baseFragment = baseFragment;
    }

    public static void updateQiDianOpenUserWhiteHosts(List<String> hosts) {
        if (hosts == null || hosts.isEmpty()) {
            return;
        }
        for (String host : hosts) {
            if (TextUtils.isEmpty(host)) {
                continue;
            }
            String normalizedHost = host.trim().toLowerCase();
            if (normalizedHost.isEmpty()) {
                continue;
            }
            // Only values containing "://" are parsed, so "example.org/path" is stored as written,
            // path included, and matching compares it against the page's bare host.
            normalizedHost = extractHost(normalizedHost);
            if (TextUtils.isEmpty(normalizedHost)) {
                continue;
            }
            if (!QI_DIAN_OPEN_USER_WHITE_HOSTS.contains(normalizedHost)) {
                QI_DIAN_OPEN_USER_WHITE_HOSTS.add(normalizedHost);
            }
        }
        LogUtil.d("qiDianOpenUser 白名单 = " + QI_DIAN_OPEN_USER_WHITE_HOSTS);
    }

    /**
     * Returns the URI host when the value has a scheme and parses to a non-empty host. On any
     * parse exception or empty host it returns the input unchanged.
     */
    private static String extractHost(String value) {
        if (value.contains("://")) {
            try {
                String host = Uri.parse(value).getHost();
                if (!TextUtils.isEmpty(host)) {
                    return host;
                }
            } catch (Exception ignored) {
            }
        }
        return value;
    }


    /**
     * 应用跳转
     *
     * @param json 完整新闻类型
     */
    @JavascriptInterface
    public void redirectNews(String json) {
        // Parses the news bean, opens it through NewsListUtil, then finishes the hosting activity
        // if one was given, so the web page closes once the native screen starts.
        LogUtil.d("json = " + json);
        NewsListBean newsListBean = (NewsListBean) Json2ObjUtil.json2Obj(json, new TypeToken<NewsListBean>() {
        }.getType());
        NewsListUtil.setNewsJump(context, newsListBean);
        if (fragmentActivity != null) {
            fragmentActivity.finish();
        }
    }

    /**
     * h5页面点击关闭时触发
     */
    @JavascriptInterface
    public void historyBackEvt() {
        if (fragmentActivity != null) {
            fragmentActivity.finish();
        }
    }

    /**
     * 打开新闻
     *
     * @param json 完整新闻类型
     */
    @JavascriptInterface
    public void openNews(String json) {
        LogUtil.d("openNews json = " + json);
        // Unlike redirectNews, this leaves the web page open. It passes empty strings for the two
        // extra jump arguments.
        NewsListBean newsListBean = (NewsListBean) Json2ObjUtil.json2Obj(json, new TypeToken<NewsListBean>() {
        }.getType());
        NewsListUtil.JumpWithSearchOrHome(context, newsListBean, "", "");
    }

    /**
     * 打开视频
     *
     * @param json 完整的视频类型
     */
    @JavascriptInterface
    public void openVideo(String json) {
        LogUtil.d("openVideo json = " + json);
        // Wraps the page's video URL, cover image and prompt into a single-item news list. The
        // player then starts at index 0 of that list.
        HtmlVideoBean htmlVideoBean = (HtmlVideoBean) Json2ObjUtil.json2Obj(json, new TypeToken<HtmlVideoBean>() {
        }.getType());
        NewsListBean newsListBean = new NewsListBean();
        MediaBean mediaBean = new MediaBean();
        mediaBean.setUrl(htmlVideoBean.getVideoUrl());
        mediaBean.setPicUrl(htmlVideoBean.getImageUrl());
        newsListBean.setVideoUrl(mediaBean);
        newsListBean.setNewsDescription(htmlVideoBean.getPrompt());
        List<NewsListBean> list = new ArrayList<>();
        list.add(newsListBean);
        AiVideoActivity.start(context, 0, list);
    }

    /**
     * 分享
     *
     * @param json
     */
    @JavascriptInterface
    public void shareNews(String json) {
        // Called on the bridge thread. The 100 ms delayed message moves the dialog work onto
        // mhandler's thread, where show reads shareJson.
        shareJson = json;
        mhandler.sendEmptyMessageDelayed(0, 100);
    }


    /**
     * 账号消息列表页跳转至账号详情
     *
     * @param json
     */
    @JavascriptInterface
    public void openAccountHome(String json) {
        // REORDER_TO_FRONT brings an existing detail screen forward instead of stacking a new one.
        SubscriptionBean subscriptionBean = (SubscriptionBean) Json2ObjUtil.json2Obj(json, new TypeToken<SubscriptionBean>() {
        }.getType());
        Intent intent = new Intent(context, SubscriptionDetailActivity.class);
        intent.putExtra("subscriptionBean", subscriptionBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        IntentUtil.startIntent(context, intent);
    }


    @JavascriptInterface
    public String getNowPlayTime(String key) {
        // Returns whatever NewsListUtil stored for the key through setNowPlayTime.
        return NewsListUtil.getPlayTime(key);
    }

    @JavascriptInterface
    public String setNowPlayTime(String key, String time) {
        // 判断 time是否为数字 否则提示不支持
        try {
            // The parse only validates the value, and the original string is what gets stored.
            // "123" is saved, while "12.5" or "" throws, so nothing is stored and the format
            // message is returned to the page.
            Long.parseLong(time);
            NewsListUtil.setNewsVideoPlayTime(key, time);
            return "设置成功";
        } catch (NumberFormatException e) {
            LogUtil.d("set time  =" + time + "--格式转换错误");
            return "数字格式不对";
        }
    }


    /**
     * 打开登陆页
     */
    @JavascriptInterface
    public void openTTAPPLogin() {
        LogUtil.d("调用打开登陆面板方法");
        Intent intent = new Intent(context, LoginActivity.class);
        // The login result comes back to the hosting activity under REQUEST_LOGIN, not to this
        // bridge. fragmentActivity must be set.
        fragmentActivity.startActivityForResult(intent, Constants.REQUEST_LOGIN);
    }


    /**
     * 打开选取照片框
     * 安卓版本区分
     * Android 10及以下 直接请求权限 在权限允许后 打开相册
     * Android 11及以上 需要弹出dialog进行提示应用需要访问读写权限
     */
    @JavascriptInterface
    public void openPicSelect(int maxSelectNum) {
        // On Android 11 (API 30) and above, access is decided by the all-files-access setting
        // rather than runtime permissions. Without that access, the user confirms a dialog, and
        // the settings screen opens with request code 114, whose result the activity receives. The
        // user must then call this method again.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                LogUtil.d("开始请求权限");
                MyDialog myDialog = new MyDialog();
                myDialog.showConfirm(fragmentActivity, "本程序需要您同意允许访问文件权限来上传图片与视频",
                        "", "确认", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                fragmentActivity.startActivityForResult(intent, 114);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtil.showToast("请授权访问图片与视频，否则无法上传成功");
                            }
                        });
            } else {
                //开启相册
                LogUtil.d("已经获取请求权限，尝试打开");
                // Opens images only, in multiple mode, up to maxSelectNum items. The video limits
                // of 20*60 = 1200 s and recording of 10*60 = 600 s are passed but do not apply to
                // an image-only gallery. Results arrive at baseFragment under
                // FILE_CHOOSER_RESULT_PIC.
                PictureSelector.create(baseFragment)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMedia(new ArrayList<>())
                        .videoMaxSecond(20 * 60)
                        .recordVideoSecond(10 * 60)
                        .previewVideo(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(maxSelectNum)
                        .forResult(Constants.FILE_CHOOSER_RESULT_PIC);
            }
        } else {
            // Below Android 11, both storage permissions are requested at runtime. The callback's
            // flag is true only when every requested permission was granted.
            rxPermissions.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) { // Always true pre-M
                            // The explicit checks confirm both permissions again before opening
                            // the gallery. If either is missing, nothing happens and no toast is
                            // shown.
                            if (ActivityCompat.checkSelfPermission(fragmentActivity,
                                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                    && ActivityCompat.checkSelfPermission(fragmentActivity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                PictureSelector.create(baseFragment)
                                        .openGallery(PictureMimeType.ofImage())
                                        .selectionMedia(new ArrayList<>())
                                        .videoMaxSecond(20 * 60)
                                        .recordVideoSecond(10 * 60)
                                        .previewVideo(true)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .maxSelectNum(maxSelectNum)
                                        .forResult(Constants.FILE_CHOOSER_RESULT_PIC);
                            }
                        } else {
                            Toast.makeText(fragmentActivity, "相册需要此权限~", Toast.LENGTH_SHORT).show();
                        }
                    });
        }

    }


    /**
     * 打开视频选择框
     *
     */
    @JavascriptInterface
    public void openVideoSelect() {
        // Same permission flow as openPicSelect, including the dialog and request code 114 on
        // Android 11 and above.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                LogUtil.d("开始请求权限");
                MyDialog myDialog = new MyDialog();
                myDialog.showConfirm(fragmentActivity, "本程序需要您同意允许访问文件权限来上传图片与视频",
                        "", "确认", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                fragmentActivity.startActivityForResult(intent, 114);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtil.showToast("请授权访问图片与视频，否则无法上传成功");
                            }
                        });
            } else {
                //开启相册
                LogUtil.d("已经获取请求权限，尝试打开");
                // Opens videos only and allows one selection even though the mode is multiple.
                // Videos up to 1200 s are allowed, and the result goes to baseFragment under
                // FILE_CHOOSER_RESULT_VIDEO.
                PictureSelector.create(baseFragment)
                        .openGallery(PictureMimeType.ofVideo())
                        .selectionMedia(new ArrayList<>())
                        .videoMaxSecond(20 * 60)
                        .recordVideoSecond(10 * 60)
                        .previewVideo(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(1)
                        .forResult(Constants.FILE_CHOOSER_RESULT_VIDEO);
            }
        } else {
            rxPermissions.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) { // Always true pre-M
                            if (ActivityCompat.checkSelfPermission(fragmentActivity,
                                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                    && ActivityCompat.checkSelfPermission(fragmentActivity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                PictureSelector.create(baseFragment)
                                        .openGallery(PictureMimeType.ofVideo())
                                        .selectionMedia(new ArrayList<>())
                                        .videoMaxSecond(20 * 60)
                                        .recordVideoSecond(10 * 60)
                                        .previewVideo(true)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .maxSelectNum(1)
                                        .forResult(Constants.FILE_CHOOSER_RESULT_VIDEO);
                            }
                        } else {
                            Toast.makeText(fragmentActivity, "相册需要此权限~", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }


    /**
     * 保存图片
     *
     * @param url 图片下载链接
     */
    @JavascriptInterface
    public void saveImage(String url) {
        // Glide downloads the URL as a bitmap in the background and calls back with the decoded
        // image or a failure. The success toast appears before the save call runs.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ToastUtil.showToast("下载成功，图片已保存到相册");
                        PictureFileUtils.saveImageToGallery(context, resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        ToastUtil.showToast("下载失败，请检查网络重试");
                        super.onLoadFailed(errorDrawable);
                    }

                    // Left empty because the bitmap is handed straight to the save call and not
                    // kept, so there is nothing to release when Glide clears the target.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }


    /**
     * 打开分享面板
     *
     * @param json 分享所需要的数据
     */
    @JavascriptInterface
    public void openDetailShare(String json) {
        LogUtil.d("弹出分享面板");
        TicketEvent event = (TicketEvent) Json2ObjUtil.json2Obj(json, new TypeToken<TicketEvent>() {
        }.getType());
        // Posted sticky, so a subscriber that registers after this call still receives the latest
        // TicketEvent. It stays until replaced or removed.
        EventBus.getDefault().postSticky(event);
    }


    /**
     * 摇起微信支付
     *
     * @param json 支付所需的数据
     */
    @JavascriptInterface
    public void openPay(String json) {
        LogUtil.d("弹出微信支付");
        PayDataBean payDataBean = (PayDataBean) Json2ObjUtil.json2Obj(json, new TypeToken<PayDataBean>() {
        }.getType());
        // Forwards the five server-signed fields unchanged. Signing happens before the page calls
        // this, and nothing here computes or checks the signature.
        WeChatPayUtil.pay(context,
                payDataBean.getPartnerid(),
                payDataBean.getPrepayid(),
                payDataBean.getNonceStr(),
                payDataBean.getTimeStamp(),
                payDataBean.getSign()
        );
    }

    @JavascriptInterface
    public void openPayCenter(String json) {
        LogUtil.d("打开收银台");
        // The parsed bean is passed to the checkout screen as the "backPayBean" extra.
        BackPayBean payCenterParamEntity = (BackPayBean) Json2ObjUtil.json2Obj(json, new TypeToken<BackPayBean>() {
        }.getType());

        Intent intent = new Intent(context, PayCenterActivity.class);
        intent.putExtra("backPayBean", payCenterParamEntity);
        IntentUtil.startIntent(context, intent);

    }

    /**
     * 显隐评论
     *
     * @param is_open
     */
    @JavascriptInterface
    public void commentEvent(int is_open) {
        LogUtil.d("显隐评论" + is_open);
        // The raw flag from the page goes into the event as-is; subscribers decide what each value
        // means.
        EventBus.getDefault().post(new CommentEvent(is_open));
    }


    /**
     * 上传H5视频播放事件
     *
     * @param content_id          内容id
     * @param content_title       内容标题
     * @param current_create_date 发布时间，为空时使用当前时间
     * @param isOriginal          是否原创
     */
    @JavascriptInterface
    public void JsManuscriptPlay(String content_id, String content_title, String current_create_date, int isOriginal) {
        LogUtil.d("上传视频播放事件");
        // An empty date string falls back to the current time. A null string is not equal to ""
        // under TextUtils.equals, so it goes to TimeUtil.toDate. The two zero arguments and the
        // true flag are fixed for H5 plays.
        SmcicUtil.aLiVideoPlay("H5", content_id, content_title, 0, 0,
                TextUtils.equals("", current_create_date) ? new Date() : TimeUtil.toDate(current_create_date), true, isOriginal);
    }


    /**
     * 上传页面浏览事件
     *
     * @param title               文章标题
     * @param newsId              文章id
     * @param isOriginal          是否原创
     * @param current_create_date 文章发布时间
     * @param page_in             是否进入页面
     */
    @JavascriptInterface
    public void JsArticleDetailsPg(String title, String newsId, int isOriginal, String current_create_date, boolean page_in) {
        LogUtil.d("上传页面浏览事件");
        // Forwards the arguments unchanged; page_in tells the statistics layer whether this is an
        // enter or a leave event.
        SmcicUtil.appDetailViewScreen(title, newsId, isOriginal, current_create_date, page_in);
    }

    @JavascriptInterface
    public void noticeSubscribeEvt(String json) {
        LogUtil.d("event send");
        // Re-posts one page event as two app events. The page's id becomes both id and accountId,
        // and its type becomes the subscription flag in each.
        JsSubChangeEvent event = (JsSubChangeEvent) Json2ObjUtil.json2Obj(json, new TypeToken<JsSubChangeEvent>() {
        }.getType());
        SubChangeEvent subChangeEvent = new SubChangeEvent();
        subChangeEvent.id = event.id;
        subChangeEvent.userId = event.userId;
        subChangeEvent.sub = event.type;
        EventBus.getDefault().post(subChangeEvent);
        SubMainChangeEvent subMainChangeEvent = new SubMainChangeEvent();
        subMainChangeEvent.accountId = event.id;
        subMainChangeEvent.isSub = event.type;
        EventBus.getDefault().post(subMainChangeEvent);
    }


    @JavascriptInterface
    public void openAppCityListEvt(String json) {
        LogUtil.d("event send");
        JsCityChangeEvent event = (JsCityChangeEvent) Json2ObjUtil.json2Obj(json, new TypeToken<JsCityChangeEvent>() {
        }.getType());
        // Posts the city change first, then WebFinishEvent, so listeners switch city before the
        // web page is told to close.
        CityNewsEvent cityNewsEvent = new CityNewsEvent(event.getId());
        EventBus.getDefault().post(cityNewsEvent);
        EventBus.getDefault().post(new WebFinishEvent());
    }

    @JavascriptInterface
    public String getTTAPPUserInfo() {
        String json = "";
        // Full user JSON is returned only when a user is logged in and the current page host is on
        // the allow-list. Otherwise the page gets an empty string.
        if (ProjectApplication.getCurrentUser() != null
                && isQiDianOpenUserWhiteHost(getWebViewUrlSafely())) {
            json = Json2ObjUtil.obj2Json(ProjectApplication.getCurrentUser());
        }
        LogUtil.d("getTTAPPUserInfo called");
        return json;
    }


    public void setWebView(WebView mWebView) {
        this.mWebView = mWebView;
    }

    public void setOutWebView(OutNewsWebView outNewsWebView) {
        this.outNewsWebView = outNewsWebView;
    }

    /**
     * Matches the exact host or any subdomain, ignoring case. With "example.org" listed,
     * "m.example.org" matches through ".example.org", but "badexample.org" does not, because the
     * dot is required. Empty or unparseable URLs and URLs without a host return false.
     */
    public static boolean isQiDianOpenUserWhiteHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host;
        try {
            host = Uri.parse(url).getHost();
        } catch (Exception ignored) {
            return false;
        }
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String whiteHost : QI_DIAN_OPEN_USER_WHITE_HOSTS) {
            if (host.equalsIgnoreCase(whiteHost) || host.endsWith("." + whiteHost)) {
                return true;
            }
        }
        return false;
    }

    // 页面url只能在主线程读取，非主线程时投递到主线程并最多等待500ms
    @Nullable
    private String getWebViewUrlSafely() {
        // Neither view set yields null, and a null URL fails the allow-list check in every caller.
        View webView = mWebView != null ? mWebView : outNewsWebView;
        if (webView == null) {
            return null;
        }
        // Bridge calls normally arrive off the main thread, but a main-thread caller reads the URL
        // directly. Posting and waiting on the main thread would block the very thread the posted
        // task needs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return getUrlFromView(webView);
        }
        // The one-element array lets the posted Runnable hand its result back, since the captured
        // local must be effectively final.
        final String[] urlHolder = new String[1];
        final CountDownLatch latch = new CountDownLatch(1);
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    urlHolder[0] = getUrlFromView(webView);
                } catch (Throwable ignored) {
                    urlHolder[0] = null;
                } finally {
                    // Counting down in finally releases the waiting thread even when reading the
                    // URL throws.
                    latch.countDown();
                }
            }
        });
        try {
            // If the main thread does not run the task within 500 ms, the wait ends and urlHolder
            // is still null, so the page is treated as off the list. An interrupt also ends the
            // wait early, with the interrupt flag restored for callers.
            latch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return urlHolder[0];
    }

    @Nullable
    private String getUrlFromView(View view) {
        try {
            // Checks OutNewsWebView before plain WebView. Any other view type, or any exception
            // from getUrl, yields null.
            if (view instanceof OutNewsWebView) {
                return ((OutNewsWebView) view).getUrl();
            }
            if (view instanceof WebView) {
                return ((WebView) view).getUrl();
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * LinkedHashMap keeps the keys in insertion order, loginState then deviceId then openCode.
     * openCode is left out entirely when null or empty.
     */
    private String buildMinUserJson(int loginState, String deviceId, @Nullable String openCode) {
        Map<String, Object> minUser = new LinkedHashMap<>();
        minUser.put("loginState", loginState);
        minUser.put("deviceId", deviceId);
        if (!TextUtils.isEmpty(openCode)) {
            minUser.put("openCode", openCode);
        }
        return new Gson().toJson(minUser);
    }

    @JavascriptInterface
    public String getQiDianOpenUser() {
        String json = "";
        // The URL is read once up front, so both branches below use the same host decision even if
        // the page navigates meanwhile.
        String webViewUrl = getWebViewUrlSafely();
        // 判断用户是否登陆
        if (ProjectApplication.getCurrentUser() != null) {
            // 组装数据
            if (isQiDianOpenUserWhiteHost(webViewUrl)) {
                H5UserBean h5UserBean = new H5UserBean();
                h5UserBean.setLoginState(1);
                h5UserBean.setDeviceId(ProjectApplication.getAppDeviceId());
                UserBean userBean = ProjectApplication.getCurrentUser();
                h5UserBean.setFacepicurl(userBean.getFacePicurl());
                h5UserBean.setUserName(userBean.getUserName());
                h5UserBean.setUserAgent("qidianxinwen_android");
                h5UserBean.setUid(userBean.getUid());
                // The stored user id is a string that must parse as an integer for the bean.
                h5UserBean.setUserId(Integer.parseInt(userBean.getUserId()));
                h5UserBean.setDeviceId(ProjectApplication.getAppDeviceId());
                h5UserBean.setNickName(userBean.getNickName());
                h5UserBean.setUserIcon(userBean.getFacePicurl());
                h5UserBean.setPhoneNum(userBean.getPhoneNum());
                h5UserBean.setDeviceType("Android");
                h5UserBean.setTokenId(userBean.getTokenId());
                h5UserBean.setToken(userBean.getToken());
                h5UserBean.setImeiId(ProjectApplication.getInstance().getUUid());
                // Uses seconds since the epoch, zero-padded to ten digits. For example, 1700000000
                // stays "1700000000", so the timestamp always takes the last ten characters of
                // openCode.
                String currentTime = String.format("%010d", System.currentTimeMillis() / 1000);//获取当前时间戳
                // openCode is tokenId, then the SHA-1 of token plus the timestamp, then the
                // timestamp. A receiver can split off the trailing ten digits and recompute the
                // hash.
                String openCode = userBean.getTokenId() + AppPwUtil.encryptToSHA1(userBean.getToken() + currentTime) + currentTime;
                h5UserBean.setOpenCode(openCode);
                json = Json2ObjUtil.obj2Json(h5UserBean);
            } else {
                // Hosts off the list still get a signed openCode, built the same way as above, but
                // only with loginState and deviceId and none of the profile fields.
                String deviceId = ProjectApplication.getAppDeviceId();
                String currentTime = String.format("%010d", System.currentTimeMillis() / 1000);
                String token = ProjectApplication.getCurrentUser().getTokenId() + AppPwUtil.encryptToSHA1(
                        ProjectApplication.getCurrentUser().getToken() + currentTime
                ) + currentTime;
                json = buildMinUserJson(1, deviceId, token);
            }
        } else {
            // With no logged-in user, listed hosts get the bean with loginState 0 and the device
            // id. Other hosts get the two-key map with no openCode.
            if (isQiDianOpenUserWhiteHost(webViewUrl)) {
                H5UserBean h5UserBean = new H5UserBean();
                h5UserBean.setLoginState(0);
                h5UserBean.setDeviceId(ProjectApplication.getAppDeviceId());
                json = Json2ObjUtil.obj2Json(h5UserBean);
            } else {
                json = buildMinUserJson(0, ProjectApplication.getAppDeviceId(), null);
            }
        }
        LogUtil.d("getQiDianOpenUser called");
        return json;
    }

    @JavascriptInterface
    public int getTopRightPx() {
        // Gives the page a 40 dp offset converted to pixels for the current screen density.
        return DensityUtil.dip2px(40);
    }

    /**
     * 展示对话框
     *
     * @param json
     */
    private void show(String json) {
        // Runs on mhandler's thread. When the payload has no share URL, no dialog is shown and the
        // call has no visible effect.
        HtmlShareBean shareBean = (HtmlShareBean) Json2ObjUtil.json2Obj(json, new TypeToken<HtmlShareBean>() {
        }.getType());
        String shareUrl = shareBean.getShareUrl();
        String postCard = shareBean.getPostCard();
        String title = shareBean.getTitle();
        if (!TextUtils.isEmpty(shareUrl)) {
            DetailDialog detailDialog = new DetailDialog(context, shareUrl, postCard);
            detailDialog.hideLikeAndCollect();
            // title, shareUrl and postCard are captured here, so a later shareNews call does not
            // change what this dialog shares.
            detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                @Override
                public void onShare(String platForm, int type) {
                    LogUtil.d("share " + platForm);
                    share(platForm, title, shareUrl, type, postCard);
                    detailDialog.dismiss();
                }
            });
            detailDialog.show();
        }
    }


    /**
     * 执行分享
     *
     * @param plat
     */
    public void share(String plat, String title, String url, int type, String postCard) {
        // An unknown platform name gives no platform, and nothing is shared.
        Platform platform = ShareSDK.getPlatform(plat);
        LogUtil.d("platForm =" + platform + "url=" + url + "title=" + title);
        if (platform != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(title);
            // The Weibo branch puts title and URL into the text and always uses the fixed Weibo
            // image, whatever type is. Other platforms get fixed text and use postCard as the
            // image only when type is 0.
            if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                sp.setText("起点新闻：" + title + " " + url);
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);//设置分享图片
            } else {
                sp.setText("来自起点新闻客户端");
                //type  0 图片分享
                if (type == 0) {
                    sp.setImageUrl(postCard);
                } else {
                    sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);//设置分享图片
                }
            }

            sp.setUrl(url);
            sp.setTitleUrl(url);  //分享至QQ、信息必有字段
            //分享类型 链接
            //0 图片
            if (type == 0) {
                sp.setShareType(Platform.SHARE_IMAGE);
            } else {
                sp.setShareType(Platform.SHARE_WEBPAGE);
            }

            // A fresh listener is set before each share, replacing any earlier one on that
            // platform object.
            platform.setPlatformActionListener(new CustomShareActionListener());
            platform.share(sp);

        }
    }

    public void setClose(boolean close) {
        isClose = close;
    }
}
