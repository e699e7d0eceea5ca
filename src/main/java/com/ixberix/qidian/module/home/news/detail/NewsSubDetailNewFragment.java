/*
 * Shows one news article in an embedded WebView, with a bottom bar and a "more" dialog for liking,
 * collecting, commenting and sharing it. initView reads the URL, ids and statistics tags from the
 * fragment arguments, wires the controls, installs custom chrome and web clients, asks the bound
 * presenter for the article detail and loads the URL. The InternalView methods store the share
 * link, feature switches and like/collect state that later dialogs read, and report each action
 * through SmcicUtil. EventBus events reload the page or swap it for a full-screen video view. A
 * presenter must be bound before initView runs.
 */
package com.ixberix.qidian.module.home.news.detail;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.RefreshEvent;
import com.ixberix.qidian.eventbus.ShowVideoEvent;
import com.ixberix.qidian.eventbus.SubRefreshEvent;
import com.ixberix.qidian.module.comment.news.NewsCommentActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.mine.usercenter.bindphone.BindPhoneActivity;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.JavaScriptUtil;
import com.ixberix.qidian.util.MyAppUtils;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CommentDialog;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.MyWebViewChromeClient;
import com.ixberix.qidian.widget.MyWebViewClient;
import com.ixberix.qidian.widget.OutNewsWebView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.rmt.qidiannews.R;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsSubDetailNewFragment extends BaseFragment implements NewsDetailContract.InternalView {
    private NewsDetailBean newsDetailBean;//新闻详情
    private NewsDetailContract.Presenter mPresenter;
    private TextView tv_comment;

    /**
     * 返回按钮
     */
    private ImageView iv_back;
    /**
     * 返回文字
     */
    private TextView tv_back;
    /**
     * 刷新按钮
     */
    private ImageView iv_refresh;

    private OutNewsWebView wv_common;

    private RelativeLayout rl_bottom;


    private LikeButton tab_collect;
    /**
     * 评论
     */
    private ImageView tab_comment;
    /**
     * 喜欢
     */
    private LikeButton tab_like;
    /**
     * 分享
     **/
    private ImageView tab_share;
    /**
     * 分享
     */
    private ImageView iv_share;


    /**
     * 更多按钮
     */
    private ImageView iv_show;

    private RelativeLayout rl_container;

    private boolean hasChange = false;

    private RelativeLayout rl_root;
    private FrameLayout mVideoContainer;

    private MyWebViewClient mWebViewClient;

    public NewsSubDetailNewFragment() {
        super(R.layout.frg_sub_web);
    }

    /**
     * 分享的图片地址
     */
    private String mImagePath;

    public void setPostCard(String postCard) {
        this.postCard = postCard;
    }

    private String postCard;
    /**
     * Holds the WebView's pending multi-file chooser callback from onOpen until onActivityResult
     * delivers the picked URIs. It is cleared after delivery so one result is passed only once.
     */
    private ValueCallback<Uri[]> mFilePathCallback = null;
    private ValueCallback<Uri> mFilePathCallbacks = null;
    /**
     * 分享监听
     */
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();
    /**
     * isLike and isCollect mirror the last state given to setLikeState and setCollectState. Each
     * new DetailDialog is built from them, so it opens showing the current toggles.
     */
    private boolean isLike = false;
    /**
     * The switches start true and are overwritten by showNewsDetail. Until the detail arrives,
     * dialogs offer both like and collect.
     */
    private boolean likeSwitch = true;
    private boolean collectSwitch = true;
    private boolean commentSwitch = true;//已经没用了

    private boolean isCollect = false;
    private boolean canLogin = false;

    private DetailDialog detailDialog;
    private String url = "";
    private String id = "";
    private NewsListBean mNewsListBean;

    /**
     * Set once a full-screen video has been shown; onDestroy then posts SubRefreshEvent.
     */
    private boolean needRefresh = false;

    private ProgressBar pb;

    /**
     * Starts from the "shareUrl" argument and is replaced by showNewsDetail. While it is null,
     * neither the share tab nor the "more" button opens a dialog.
     */
    private String shareUrl;
    /**
     * 来源页面
     */
    private String mHome = "";
    /**
     * 搜索关键词
     */
    private String mSearch = "";

    @Override
    protected void initView(Bundle state) {
        // Paired with the unregister in onDestroy. EventBus throws if the same subscriber
        // registers twice, so initView must not run again before onDestroy.
        EventBus.getDefault().register(this);
        // getArguments() must be non-null here. A missing key simply leaves that field null, which
        // the url checks below tolerate.
        postCard = getArguments().getString("postcard");
        url = getArguments().getString("url");
        shareUrl = getArguments().getString("shareUrl");
        id = getArguments().getString("newsId");
        String isSub = getArguments().getString("isSub");
        mHome = getArguments().getString("staticsHome");
        mSearch = getArguments().getString("staticsSearch");
        // Pauses the app's own audio player, if one exists, before the page starts loading.
        if (ProjectApplication.getInstance().getAudioNotification() != null) {
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
        }
        pb = (ProgressBar) findViewById(R.id.pb);
        pb.setBackgroundColor(Color.TRANSPARENT);
        tv_comment = (TextView) rootView.findViewById(R.id.tv_comment);
        tab_share = (ImageView) rootView.findViewById(R.id.tab_share);
        tab_comment = (ImageView) rootView.findViewById(R.id.tab_comment);
        tab_like = (LikeButton) rootView.findViewById(R.id.tab_like);
        tab_collect = (LikeButton) rootView.findViewById(R.id.tab_collect);
        rl_root = (RelativeLayout) rootView.findViewById(R.id.rl_root);
        rl_bottom = (RelativeLayout) rootView.findViewById(R.id.rl_bottom);
        mVideoContainer = (FrameLayout) findViewById(R.id.flVideoContainer);
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });


        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comment box opens only after a presenter is bound and showNewsDetail has
                // stored the bean. Taps before that do nothing.
                if (mPresenter != null && newsDetailBean != null) {
                    final CommentDialog dialog = new CommentDialog(getContext());
                    dialog.setEtText("审核通过的优质评论将优先展示");
                    dialog.setListener(new CommentDialog.OnSendCommentListener() {
                        @Override
                        public void onSend(String str) {
                            UserBean userBean = ProjectApplication.getCurrentUser();
                            // Sending needs a logged-in user with a phone number. With no user the
                            // tap opens LoginActivity; with a user lacking a phone it opens
                            // BindPhoneActivity. Both use REQUEST_LOGIN, and onActivityResult here
                            // does not resend the typed text.
                            if (userBean != null && !TextUtils.isEmpty(userBean.getPhoneNum())) {
                                mPresenter.submitComment(str, "", "");
                                //评论
                                SmcicUtil.detailComment(newsDetailBean.getId(), newsDetailBean.getTitle(), mHome);
                            } else {
                                if (userBean == null) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                } else if (TextUtils.isEmpty(userBean.getPhoneNum())) {
                                    Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                }
                            }
                        }
                    });
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });
                }
            }
        });
        iv_show = (ImageView) rootView.findViewById(R.id.iv_show);

        tab_share = (ImageView) rootView.findViewById(R.id.tab_share);

        iv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareUrl != null) {
                    // A new dialog is built on every tap from the current isCollect and isLike. It
                    // is kept in detailDialog so setCollectState and setLikeState can update it
                    // while it is open.
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String plat, int shareType) {
                            LogUtil.d("click share--" + plat);
                            // "like", "collect" and "cancelcollect" go through the bar buttons'
                            // click handling, so toggling from the dialog matches tapping the bar.
                            // Any other value is treated as a share platform name: the presenter
                            // fetches share content and the dialog closes.
                            if (plat.equals("like")) {
                                tab_like.callOnClick();
                            } else if (plat.equals("collect")) {
                                tab_collect.callOnClick();
                            } else if (plat.equals("cancelcollect")) {
                                tab_collect.callOnClick();
                            } else {
                                LogUtil.d("getsharecontent");
                                mPresenter.getShareContent(plat, shareType);
                                detailDialog.dismiss();

                            }
                        }
                    });
                    // The like option follows likeSwitch, and the collect option is shown or
                    // hidden by collectSwitch as it stands when the dialog is built.
                    detailDialog.setLikeSwitch(likeSwitch);
                    if (collectSwitch) {
                        detailDialog.showCollect();
                    } else {
                        detailDialog.hideCollect();
                    }
                    detailDialog.show();
                    detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
                }
            }
        });

        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_back = (TextView) findViewById(R.id.tv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon closes the whole activity. The back text instead steps back
                // through the WebView's history and shows a toast when there is no earlier page.
                getActivity().finish();
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wv_common.canGoBack()) {
                    wv_common.goBack();
                } else {
                    ToastUtil.showToast("已经到第一页了");
                }
            }
        });

        // Runs before showNewsDetail can change the switches, so likeSwitch and collectSwitch are
        // still true here and both like and collect listeners are always attached. Later switch
        // values only affect dialogs and visibility.
        initCommentBar();
        rl_container = (RelativeLayout) findViewById(R.id.rl_container);
        wv_common = (OutNewsWebView) findViewById(R.id.wv_common);
        JavaScriptUtil javascriptInterface = new JavaScriptUtil(getContext(), getActivity());
        wv_common.getSettings().setJavaScriptEnabled(true);
        // Exposes JavaScriptUtil to page scripts as the global object "webNews". This depends on
        // JavaScript being enabled on the line above.
        wv_common.addJavascriptInterface(javascriptInterface, "webNews");
        wv_common.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        MyWebViewChromeClient myWebViewChromeClient = new MyWebViewChromeClient() {
            @Override
            public void onProgress(int newProgress) {
                // A value of 100 hides the bar with GONE. A lower value re-shows it only if it is
                // INVISIBLE, so after one finished load a reload reporting 40 just updates the
                // progress of a bar that stays GONE.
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
            public void onOpen(Intent intent) {
                // The single-file chooser path launches a system chooser but keeps no callback.
                // Only the Uri[] path below stores one for onActivityResult.
                startActivityForResult(Intent.createChooser(intent, "File Browser"), Constants.FILE_CHOOSER_RESULT_CODE);
            }

            @Override
            public void onOpen(Intent intent, ValueCallback<Uri[]> filePathCallback) {
                mFilePathCallback = filePathCallback;
                startActivityForResult(intent, Constants.FILE_CHOOSER_RESULT_CODE);
            }

            @Override
            public void onGetImagePath(String path) {
                mImagePath = path;
            }

        };
        wv_common.setWebChromeClient(myWebViewChromeClient);

        mWebViewClient = new MyWebViewClient(wv_common) {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // This request-based overload only logs and defers to MyWebViewClient. The scheme
                // routing below lives in the string overload.
                LogUtil.d("s = " + webView.getUrl());
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogUtil.d("s = " + s);
                if (s.startsWith("weixin://") || s.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")) {
                    LogUtil.d("跳转微信");
                    if (MyAppUtils.isWeiXinInstalled(getContext())) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("请安装微信后重试");
                    }
                    return true;
                }
                if (s.startsWith("alipays://") || s.startsWith("alipay://")) {
                    LogUtil.d("跳转支付宝");
                    if (MyAppUtils.isAlipayInstalled(getContext())) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        ToastUtil.showToast("请安装支付宝后重试");
                    }
                    return true;
                }
                if (!s.startsWith("http")) {
                    LogUtil.d("跳转第三方应用");
                    if (MyAppUtils.isDouyinInstalled(getContext(), s)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        startActivity(intent);
                        getActivity().finish();
                    } else if (s.startsWith("upwallet://")) {
                        ToastUtil.showToast("请安装云闪付APP后重试");
                    } else if (s.startsWith("alipays://") || s.startsWith("alipay://")) {
                        ToastUtil.showToast("请安装支付宝APP后重试");
                    } else {
                        ToastUtil.showToast("请安装应用后重试");
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }
        };
        // Passes the raw "isSub" argument, possibly null, to the web client.
        mWebViewClient.setIsSub(isSub);
        wv_common.setWebViewClient(mWebViewClient);
        // mPresenter is dereferenced without a check, so bindPresenter must have run before
        // initView.
        mPresenter.getNewsDetail();
        // A null or empty url loads nothing and leaves the web client's url unset.
        if (url != null && !url.equals("")) {
            wv_common.loadUrl(url);
            mWebViewClient.setUrl(url);
        }
        wv_common.setEnabled(true);

    }

    @Override
    public void onDestroy() {
        // The WebView is cleared, destroyed and set to null, so later event handlers that check
        // wv_common skip it. The refresh event is posted only after a full-screen video was shown.
        rl_container.removeAllViews();
        if (wv_common != null) {
            wv_common.clearHistory();
            wv_common.clearCache(true);
            wv_common.pauseTimers();
            wv_common.destroy();
            wv_common = null;
        }
        if (needRefresh)
            EventBus.getDefault().post(new SubRefreshEvent());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void bindPresenter(NewsDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        // After unbinding, handlers that call mPresenter without a check (share choices, like,
        // collect) must not fire.
        mPresenter = null;
    }

    @Override
    protected void initCommonView(Bundle state) {

    }


    /**
     * 初始化底部
     */
    private void initCommentBar() {
        // Same dialog flow as the "more" button, except that hideMode() hides the dialog's mode
        // section.
        tab_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareUrl != null) {
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String plat, int shareType) {
                            LogUtil.d("click share--" + plat);
                            if (plat.equals("like")) {
                                tab_like.callOnClick();
                            } else if (plat.equals("collect")) {
                                tab_collect.callOnClick();
                            } else if (plat.equals("cancelcollect")) {
                                tab_collect.callOnClick();
                            } else {
                                mPresenter.getShareContent(plat, shareType);
                                detailDialog.dismiss();
                            }
                        }
                    });
                    detailDialog.setLikeSwitch(likeSwitch);
                    if (collectSwitch) {
                        detailDialog.showCollect();
                    } else {
                        detailDialog.hideCollect();
                    }
                    detailDialog.show();
                    detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
                }
            }
        });
        //点赞
        if (likeSwitch) {
            // Swaps the LikeButton images to this screen's pressed and unpressed icons. Toggling
            // on calls likeNews and toggling off calls removeLikeNews.
            tab_like.setLikeDrawableRes(R.mipmap.iv_like_tab_press);
            tab_like.setUnlikeDrawableRes(R.mipmap.iv_like_tab);
            tab_like.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    mPresenter.likeNews();
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    mPresenter.removeLikeNews();

                }
            });
        } else
            tab_like.setVisibility(View.GONE);

        //收藏
        if (collectSwitch) {
            tab_collect.setLikeDrawableRes(R.mipmap.iv_me_favor_press);
            tab_collect.setUnlikeDrawableRes(R.mipmap.iv_me_favor);
            tab_collect.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    mPresenter.addNewsCollection();
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    mPresenter.deleteNewsCollection();
                }
            });
        } else
            tab_collect.setVisibility(View.GONE);

        tv_comment.setVisibility(View.VISIBLE);
        tab_comment.setVisibility(View.VISIBLE);
        // Opens NewsCommentActivity with the current bean, which is null before the detail
        // arrives. "" + id turns a null id into the text "null". Request code 12 is not handled by
        // onActivityResult here.
        tab_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("newsDetailBean", newsDetailBean);
                intent.putExtra("postCard", postCard);
                intent.putExtra("newsId", "" + id);
                intent.setClass(getContext(), NewsCommentActivity.class);
                startActivityForResult(intent, 12);
            }
        });
    }

    @Subscribe
    public void onRefeshEvent(RefreshEvent refreshEvent) {
        // Skipped once onDestroy has nulled the WebView.
        if (wv_common != null)
            wv_common.reload();
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void showEmpty() {

    }


    @Override
    public void showNewsDetail(NewsDetailBean bean, boolean isFinish) {
        // The collect switch is on only when the bean reports exactly 1, so 0 or 2 both hide
        // collect in later dialogs. A comment switch other than 1 hides the whole bottom bar,
        // including the like and collect buttons.
        shareUrl = bean.getShareUrl();
        likeSwitch = bean.LikeSwitch();
        newsDetailBean = bean;
        collectSwitch = (bean.getmCollectSwitch() == 1);
        SmcicUtil.detailStatics(bean, mSearch, mHome);
        if (bean.getmCommentSwitch() == 1) {
            rl_bottom.setVisibility(View.VISIBLE);
        } else {
            rl_bottom.setVisibility(View.GONE);
        }

        // Hides iv_share for one specific article id, and only when that view has been assigned.
        if (iv_share != null && bean.getId() != null && bean.getId().equals("1408400")) {
            iv_share.setVisibility(View.INVISIBLE);
        }
        LogUtil.d("url = " + url);
    }

    @Override
    public void showPics(String imgTvTitle, List<String> picsList) {

    }

    @Override
    public void setCollectState(boolean isCollect) {
        // Stores the state, pushes it into any dialog still held, and reports the collect
        // statistic once the detail bean exists.
        this.isCollect = isCollect;
        if (detailDialog != null) {
            detailDialog.setCollect(isCollect);
            detailDialog.setCollectState(isCollect);
        }
        if (newsDetailBean != null)
            SmcicUtil.detailCollect(newsDetailBean.getId(), newsDetailBean.getTitle(), mHome, isCollect);
    }


    @Override
    public void setLikeState(boolean isLike, boolean isRemove, int count) {
        // isRemove is passed to the dialog as its like switch. The count argument is not used by
        // this overload.
        this.isLike = isLike;
        if (detailDialog != null) {
            detailDialog.setLike(isLike);
            detailDialog.setLikeState(isLike);
            detailDialog.setLikeSwitch(isRemove);
        }
        if (newsDetailBean != null)
            SmcicUtil.detailSupport(newsDetailBean.getId(), newsDetailBean.getTitle(), "图文", mHome, isLike, newsDetailBean.getIsOriginal());

    }

    @Override
    public void setCommentLikeState(String id, String count) {

    }


    @Override
    public void RefreshComment(List commentbean) {

    }

    @Override
    public void replaceComment(String commentbean) {

    }

    @Override
    public void toPic(int pic, String id) {

    }

    @Override
    public void showSubmitFail() {

    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void share(String plat, NewsDetailBean bean, int shareType) {
        // ShareSDK looks up the platform by the name chosen in the dialog. An unknown name returns
        // null and nothing is shared.
        Platform platform = ShareSDK.getPlatform(plat);
        if (platform != null) {
            // The bean receives this fragment's postcard before getShareInfo builds the
            // parameters. Share results go to mShareActionListener.
            bean.setPostcard(postCard);

            SmcicUtil.detailShareClick(bean.getId(), bean.getTitle(), mHome);
            SmcicUtil.detailShare(bean.getId(), bean.getTitle(), mHome, plat, bean.getIsOriginal());
            Platform.ShareParams shareParams= bean.getShareInfo(plat, shareType);
            platform.setPlatformActionListener(mShareActionListener);
            platform.share(shareParams);
        }
    }


    @Override
    public void onResume() {
        // On every resume the WebView resumes its timers and then reloads the original url. Any
        // in-page navigation is reset to the starting page each time the fragment comes back.
        LogUtil.d("on Resume");
        if (wv_common != null) {
            wv_common.onResume();
            wv_common.resumeTimers();
        }
        if (url != null && !url.equals("")) {
            wv_common.loadUrl(url);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("on Pause");
        if (wv_common != null) {
            // The page is reloaded before its timers are paused.
            wv_common.reload();
            wv_common.onPause();
            wv_common.pauseTimers();
        }
    }

    @Override
    public void setLikeState(boolean isLike, boolean likeSwitch, String count) {

    }

    @Subscribe
    public void onShowEvent(ShowVideoEvent event) {
        // When the detail reports getIsVerticalVideo() == 0, fullScreen flips the orientation on
        // both show and hide. Entering rotates portrait to landscape, and leaving rotates it back.
        LogUtil.d("屏幕变化----" + event.show + "--" + isVisible());
        if (newsDetailBean != null) {
            if (newsDetailBean.getIsVerticalVideo() == 0)
                fullScreen();
        }

        // Showing hides the page root and moves the video view into mVideoContainer. It is first
        // detached from its current parent, and removeAllViews also clears any siblings. Hiding
        // calls the stored callback so the WebView takes its custom view back, then restores the
        // page.
        if (event.show) {
            LogUtil.d("设置横屏");
            needRefresh = true;
            mCallBack = event.customViewCallback;
            rl_root.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.VISIBLE);
            ViewGroup parent = (ViewGroup) event.view.getParent();
            if (parent != null)
                parent.removeAllViews();
            mVideoContainer.addView(event.view);
        } else {
            if (mCallBack != null)
                mCallBack.onCustomViewHidden();
            rl_root.setVisibility(View.VISIBLE);
            mVideoContainer.removeAllViews();
            mVideoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles between landscape and portrait based on the current configuration. Does nothing when
     * the fragment is detached.
     */
    private void fullScreen() {
        if (getActivity() != null) {
            if (getActivity().getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Callback from the last ShowVideoEvent that showed a video. It is used to tell the WebView
     * when full-screen playback ends.
     */
    private IX5WebChromeClient.CustomViewCallback mCallBack;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("requestCode = " + requestCode);
        // parseResult turns the result code and data into the URI array for the page, and a
        // cancelled pick yields null. Below Lollipop nothing is delivered.
        if (requestCode == Constants.FILE_CHOOSER_RESULT_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                mFilePathCallback = null;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Picks one of three bar styles: landscape uses a black full-screen bar without
        // system-window fitting, night mode uses black with fitting, and day mode uses white with
        // dark status text. All three hide the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ImmersionBar.with(this).statusBarColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarDarkIcon(true).fitsSystemWindows(false).fullScreen(true).init();
            } else if (ProjectApplication.isInNightMode()) {
                ImmersionBar.with(this).statusBarColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
            } else {
                ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).fitsSystemWindows(true).init();
            }
        }
    }

    /**
     * Requires the WebView not yet destroyed, since wv_common is null after onDestroy.
     */
    public void refresh() {
        wv_common.reload();
    }
}
