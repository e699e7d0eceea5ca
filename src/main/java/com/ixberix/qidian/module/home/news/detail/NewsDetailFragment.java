/*
 * Shows one news article in a web view: a bundled HTML template is loaded first, and the article
 * body is put into it once a presenter supplies the detail. initView reads the arguments, wires
 * the buttons and loads the template. When the page finishes loading, the web view calls
 * onLoadFinishEvent, which asks the presenter for the detail, and the presenter answers through
 * showNewsDetail. Clicks inside the page (replies, comment likes, images, share, recommendations,
 * links) come back through the web view's listener methods and go to the presenter or start
 * activities. Actions that need a user start LoginActivity for a result, and a successful login
 * makes the presenter reload the user-specific state.
 */
package com.ixberix.qidian.module.home.news.detail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.airbnb.lottie.LottieAnimationView;
import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.FloatingEvent;
import com.ixberix.qidian.eventbus.UrlLoadEvent;
import com.ixberix.qidian.module.comment.news.NewsCommentActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.mine.usercenter.userinfo.UserInfoActivity;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.widget.BindPhoneDialog;
import com.ixberix.qidian.widget.CommentDialog;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.ixberix.qidian.widget.video.CustomWebView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view, the web view's event listener and the click handler for the
 * comment bar, so presenter results and page events all land in this one object.
 */
public class NewsDetailFragment extends BaseFragment implements NewsDetailContract.InternalView, CustomWebView.OnEventListener, View.OnClickListener {

    private ImageView iv_bg;
    private LottieAnimationView lottieAnimationView;
    private ImageView iv_preload;
    private ImageWatcher imageWatcher;
    private ImageView iv_error;
    private TextView tv_comment;
    private NewsDetailContract.Presenter mPresenter;
    /**
     * Set to true when a comment is sent and cleared by replaceComment or showSubmitFail; while it
     * is true, further sends from any comment dialog are ignored.
     */
    private boolean isSubmitting = false;
    /**
     * Read from the "flag" argument; it decides whether the article body is inserted into the
     * template or replaces the whole page.
     */
    private boolean isFromSub = false;
    private RelativeLayout rl_all;
    private ImageView iv_back;
    private ImageView iv_show;
    private ImageView iv_weChat;
    private ImageView iv_moment;
    private DetailDialog detailDialog;
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();
    private String postCard;
    private String shareUrl;
    private CustomWebView mWebView;
    /**
     * Holds the last detail received; it stays null until the first load, so recommendation clicks
     * before then do nothing.
     */
    private NewsDetailBean mCache = null;
    private boolean isLike = false;
    private boolean isCollect = false;
    /**
     * These three switches are true by default and are replaced by the values in the detail each
     * time showNewsDetail runs.
     */
    private boolean likeSwitch = true;
    private boolean collectSwitch = true;
    private boolean commentSwitch = true;
    private NewsDetailBean mDetail;
    private float OldX1, OldX2, OldY1, OldY2;
    private float NewX1, NewX2, NewY1, NewY2;
    /**
     * Filled in onPause only while a video in the article is playing; otherwise it is reset to
     * null.
     */
    private FloatingEvent mFloatingEvent;
    private NewsListBean mNewsListBean;

    public NewsDetailFragment() {
        super(R.layout.frg_news_detail);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        registerEventBus(this);
        // getArguments() must not be null here, because the "flag", "newsListBean" and "postcard"
        // extras are read straight from it.
        isFromSub = getArguments().getBoolean("flag");
        mNewsListBean = (NewsListBean) getArguments().getSerializable("newsListBean");
        postCard = getArguments().getString("postcard");
        // Shows a dark overlay layer in night mode and removes it from layout otherwise.
        findViewById(R.id.night_bg).setVisibility(ProjectApplication.isInNightMode() ? View.VISIBLE : View.GONE);
        iv_preload = rootView.findViewById(R.id.iv_preload);
        lottieAnimationView = rootView.findViewById(R.id.animation_view);
        rl_all = rootView.findViewById(R.id.rl_all);
        iv_preload.setVisibility(View.VISIBLE);
        iv_bg = rootView.findViewById(R.id.iv_bg);
        iv_back = rootView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        iv_weChat = rootView.findViewById(R.id.iv_weChat);
        iv_moment = rootView.findViewById(R.id.iv_moment);
        iv_show = rootView.findViewById(R.id.iv_show);
        iv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareUrl is only set by showNewsDetail, so before the article has loaded no
                // dialog is built. A new dialog is built on every tap, with the current like and
                // collect state.
                if (shareUrl != null) {
                    LogUtil.d("isCollect = " + isCollect);
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String platName, int shareType) {
                            LogUtil.d("click share--" + platName);
                            // The dialog reports every action as a name. Like, collect and
                            // cancel-collect go to the presenter and leave the dialog open, so the
                            // state callbacks can update it in place. Any other name is treated as
                            // a share platform, and the dialog is then closed.
                            if (platName.equals("like")) {
                                mPresenter.likeNews();
                            } else if (platName.equals("collect")) {
                                mPresenter.addNewsCollection();
                            } else if (platName.equals("cancelcollect")) {
                                mPresenter.deleteNewsCollection();
                            } else {
                                mPresenter.getShareContent(platName,shareType);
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

                }

                // detailDialog keeps the last dialog that was built. It is null only if no dialog
                // has ever been shown, and in that case there is nothing to attach a dismiss
                // listener to.
                if (detailDialog == null) {
                    return;
                }
                // Reapplies full-screen bar styling that matches night or day mode after the
                // dialog closes.
                detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (ProjectApplication.isInNightMode()) {
                            ImmersionBar.with(getActivity())
                                    .statusBarColor(R.color.black)
                                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                    .navigationBarDarkIcon(true)
                                    .fitsSystemWindows(true)
                                    .fullScreen(true)
                                    .init();
                        } else {
                            ImmersionBar.with(getActivity())
                                    .statusBarDarkFont(true)
                                    .statusBarColor(R.color.white)
                                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                    .fitsSystemWindows(true)
                                    .fullScreen(true)
                                    .init();
                        }
                    }
                });
            }
        });

        iv_weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares directly, without the presenter, with share type 1. mDetail is null until
                // the article loads, so share() does nothing before then.
                share(Wechat.NAME, mDetail,1);
            }
        });
        iv_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(WechatMoments.NAME, mDetail,1);
            }
        });


        iv_error = rootView.findViewById(R.id.iv_error);
        // Retry: hides the error image, brings back the loading visuals and asks the presenter to
        // fetch the detail again.
        iv_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_error.setVisibility(View.GONE);
                iv_preload.setVisibility(View.VISIBLE);
                lottieAnimationView.setVisibility(View.VISIBLE);
                mPresenter.getNewsDetail();
            }
        });
        tv_comment = rootView.findViewById(R.id.tv_comment);
        tv_comment.setOnClickListener(this);
        imageWatcher = (ImageWatcher) findViewById(R.id.iv_watcher);

        mWebView = rootView.findViewById(com.daasuu.ei.R.id.custom);
        mWebView.setManager(getActivity().getWindowManager());
        // Picks one of four templates from the font preference and night mode. For example, the
        // default font in night mode loads frg_news_detail_night_nor.html.
        if (PreferencesUtil.getStringPreferences(getContext(), "font-type", "系统默认").equals("思源宋体")) {
            mWebView.loadUrl(ProjectApplication.isInNightMode() ? "file:///android_asset/frg_news_detail_night.html" : "file:///android_asset/frg_news_detail.html");
        } else {
            mWebView.loadUrl(ProjectApplication.isInNightMode() ? "file:///android_asset/frg_news_detail_night_nor.html" : "file:///android_asset/frg_news_detail_nor.html");
        }
        // Turns off the WebView cache, so the asset template is read fresh on each load.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page events such as onLoadFinishEvent and the click callbacks below reach this fragment
        // through this listener.
        mWebView.setEventListener(this);
        mWebView.setActivity(getActivity());
        // A transparent background lets the views behind the web view show through.
        mWebView.setBackgroundColor(0);
        mWebView.setEnabled(true);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape gets a black status bar with the navigation bar hidden. Portrait goes back to
        // the white, dark-font, full-screen style used elsewhere in this fragment.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarDarkIcon(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fitsSystemWindows(true)
                    .fullScreen(true)
                    .init();
        }
    }


    @Override
    public void showPics(String url, List<String> urlLists) {
        // Brought to the front first, so the image viewer draws above the web view.
        imageWatcher.bringToFront();
        imageWatcher.show(url, urlLists);
    }


    @Override
    public void bindPresenter(NewsDetailContract.Presenter newsDetailPresenter) {
        // Set from outside this fragment and cleared by unbindPresenter in onDestroy, which is why
        // most callbacks check it for null first.
        mPresenter = newsDetailPresenter;
    }

    @Override
    public void unbindPresenter() {
        this.mPresenter = null;
    }

    @Override
    public void showNetError() {
        iv_preload.setVisibility(View.GONE);
        lottieAnimationView.setVisibility(View.GONE);
        iv_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNewsDetail(NewsDetailBean detail, boolean isLoadMore) {
        iv_preload.setVisibility(View.GONE);
        lottieAnimationView.setVisibility(View.GONE);
        iv_error.setVisibility(View.GONE);
        likeSwitch = detail.LikeSwitch();
        // The collect and comment switches arrive as ints, and only 1 enables them. For example, a
        // comment switch of 0 makes the comment bar show a "not allowed" toast.
        collectSwitch = 1 == detail.getmCollectSwitch() ? true : false;
        commentSwitch = 1 == detail.getmCommentSwitch() ? true : false;
        mDetail = detail;
        shareUrl = detail.getShareUrl();
        // If isFromSub is false, the body is inserted into the template that is already loaded.
        // Otherwise the page is replaced by the raw content HTML, with no base URL.
        if (!isFromSub) {
            mWebView.insertBody(detail.getContent());
        } else {
            mWebView.loadDataWithBaseURL(null, detail.getContent(), "text/html", "utf-8", "");
        }
        mCache = detail;
    }

    @Override
    public void showSubmitFail() {
        ToastUtil.showToast("评论提交失败!!");
        // Clears the guard so the user can send the comment again.
        isSubmitting = false;
    }

    @Override
    public void setCollectState(boolean isCollect) {
        this.isCollect = isCollect;

        // If no dialog is open, only the field changes, and the next dialog reads it when it is
        // built.
        if (null != detailDialog) {
            detailDialog.setCollectState(isCollect);
        }
    }

    @Override
    public void setLikeState(boolean isLike, boolean likeSwitch, String num) {

    }

    @Override
    public void setLikeState(boolean isLike, boolean likeSwitch, int num) {
        // isLike is kept for the next dialog that is built. An open dialog also gets the new
        // switch and state directly.
        this.isLike = isLike;
        if (null != detailDialog) {
            detailDialog.setLikeSwitch(likeSwitch);
            detailDialog.setLikeState(isLike);
        }
    }

    @Override
    public void replaceComment(String comments) {
        // The presenter supplies the refreshed comment markup after a successful submit. Clearing
        // the guard then allows the next comment.
        mWebView.replaceComments(comments);
        isSubmitting = false;
    }

    @Override
    public void toPic(int position, String newsId) {
        if (getActivity() != null) {
            // Opens the same detail activity again and uses the "frg" extra to tell it to show the
            // picture fragment for this news id.
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("frg", "PicNewsDetailFragment");
            intent.putExtra("newsId", newsId);
            IntentUtil.startIntent(getActivity(), intent);
        }
    }

    @Override
    public void setCommentLikeState(String id, String num) {
        // Passes state "1" and the new count to the page, so the page marks that comment as liked.
        mWebView.setCommentState(id, num, "1");
    }

    @Override
    public void RefreshComment(List list) {

    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(message);
    }


    @Override
    public void showEmpty() {

    }

    @Override
    public void share(String plat, NewsDetailBean news,int shareType) {
        Platform platform = ShareSDK.getPlatform(plat);
        if(news != null){
            // The postcard from the arguments is attached to the detail before the share
            // parameters are built from it.
            news.setPostcard(postCard);
        }
        // Nothing is shared if the share library has no platform by that name or the article has
        // not loaded.
        if (platform != null && news != null) {
            Platform.ShareParams shareParams = news.getShareInfo(plat,shareType);
            platform.setPlatformActionListener(mShareActionListener);
            platform.share(shareParams);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is unbound first, so its null checks stop later callbacks from reaching
        // it. The web view is then destroyed and taken out of the root layout.
        unbindPresenter();
        mWebView.clearCache(true);
        mWebView.onDestroy();
        unRegisterEventBus();
        ViewGroup viewGroup = (ViewGroup) rootView;
        viewGroup.removeView(mWebView);
    }

    @Override
    public void onLoadFinishEvent() {
        // The template can finish loading after the presenter has been unbound, so the fetch is
        // skipped in that case.
        if (mPresenter != null) {
            mPresenter.getNewsDetail();
        }
    }

    @Override
    public void onClickReplyComment(String commentId, String host, String hostId) {
        if (mPresenter == null) {
            return;
        }
        UserBean userBean = ProjectApplication.getCurrentUser();
        if (userBean != null) {
            // The user cannot reply to a comment whose host id matches the current user's id.
            if (TextUtils.equals(hostId, userBean.getUserId())) {
                ToastUtil.showToast("不能回复自己的评论");
                return;
            }
            CommentDialog commentDialog = new CommentDialog(getContext());
            commentDialog.setListener(new CommentDialog.OnSendCommentListener() {
                @Override
                public void onSend(String content) {
                    if (!isSubmitting) {
                        // A reply passes the host id and comment id, while a top-level comment
                        // passes empty strings for both.
                        mPresenter.submitComment(content, hostId, commentId);
                        isSubmitting = true;
                    }
                }
            });
            commentDialog.show();
        } else {
            // When no user is logged in, login is started for a result, and onActivityResult
            // reloads the user-specific state if it succeeds.
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), Constants.REQUEST_LOGIN);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_LOGIN) {
            // RESULT_OK is Activity's static constant, reached here through the activity instance.
            if (getActivity().RESULT_OK == resultCode) {
                if (mPresenter != null) {
                    mPresenter.getNewsStateForUsers();
                }
            }
        }
    }

    @Override
    public void onClickLikeComment(String id, String state, String num) {

        if (mPresenter == null) {
            return;
        }
        if (ProjectApplication.getCurrentUser() != null) {
            // Sends the count the page currently shows; the presenter's answer comes back through
            // setCommentLikeState.
            mPresenter.likeComment(id, num);
        } else {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), Constants.REQUEST_LOGIN);
        }
    }


    @Override
    public void onClickAllComment(String newsId) {
        Intent intent = new Intent(getActivity(), NewsCommentActivity.class);
        intent.putExtra("newsId", newsId);
        IntentUtil.startIntent(getActivity(), intent);
    }

    @Override
    public void onClickImage(int position) {
        mPresenter.getNewsPicInfo(position);
    }

    @Override
    public void onClickShare(String plat,int shareType) {
        LogUtil.d("detail click share");
        // Shares from the page go through the presenter, while the two share buttons in the
        // toolbar call share() directly.
        mPresenter.getShareContent(plat,shareType);
    }

    @Override
    public void onClickRecommend(String id, String traceId, String position) {
        // Recommendation clicks are ignored until the first detail has arrived. The cached detail
        // builds the intent for the chosen id.
        if (mCache != null) {
            Intent intent = mCache.getRecommendIntent(getContext(), id);
            IntentUtil.startIntent(getActivity(), intent);
        }

    }

    @Subscribe
    public void onLoad(UrlLoadEvent urlLoadEvent) {

    }

    @Override
    public void onClickUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app can open the URI, startActivity throws, and a toast is shown
        // instead.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("链接错误或无浏览器");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        // resumeTimers undoes pauseTimers from onPause, which pauses WebView timers for the whole
        // process, not just this view.
        mWebView.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The video state is captured only while the player is running and the article lists at
        // least one video. The first video's picture and the article title are used for display.
        if (mWebView.getplayer().isPlaying() && mDetail.getVideoMediaBeanList().size() > 0) {
            // Records this screen as the source of the playing video.
            MainActivity.mPlayFragmentName = "newsDetailActivity";
            mFloatingEvent = new FloatingEvent(true);
            mFloatingEvent.setCurrentPosition(mWebView.getplayer().getCurrentPosition());
            mFloatingEvent.setUrl(mWebView.getmCurrentPath());
            mFloatingEvent.setRadio(false);
            mFloatingEvent.setPicUrl(mDetail.getVideoMediaBeanList().get(0).getPicUrl());
            mFloatingEvent.setTitle(mDetail.getTitle());
            mFloatingEvent.setmNewsListBean(mNewsListBean);
        } else {
            mFloatingEvent = null;
        }

        mWebView.onPause();
        // Pauses this view and then the process-wide WebView timers, which onResume starts again.
        mWebView.pauseTimers();

    }

    @Override
    public void onClick(View v) {
        // The login check runs before the switch, so any click from a logged-out user goes to
        // login. The comment bar is the only view handled.
        if (ProjectApplication.getCurrentUser() == null) {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), Constants.REQUEST_LOGIN);
        } else {
            switch (v.getId()) {
                case R.id.tv_comment:
                    if (mPresenter == null) {
                        return;
                    }
                    if (commentSwitch) {
                        if (ProjectApplication.getCurrentUser() != null) {
                            // A user with no phone number, or an empty one, gets the bind-phone
                            // dialog, which opens the user info screen with the bind dialog
                            // requested.
                            if (ProjectApplication.getCurrentUser().getPhoneNum() == null || ProjectApplication.getCurrentUser().getPhoneNum().equals("")) {
                                LogUtil.d("show bind dialog");
                                BindPhoneDialog dialog = new BindPhoneDialog(getContext()) {
                                    @Override
                                    public void bind() {
                                        Intent intent = new Intent();
                                        intent.setClass(getContext(), UserInfoActivity.class);
                                        intent.putExtra("showBindDialog", true);
                                        IntentUtil.startIntent(getContext(), intent);
                                        dismiss();
                                    }
                                };
                                dialog.show();
                            } else {
                                CommentDialog commentDialog = new CommentDialog(getContext());
                                commentDialog.setListener(new CommentDialog.OnSendCommentListener() {
                                    @Override
                                    public void onSend(String content) {
                                        if (!isSubmitting) {
                                            // Empty host and comment ids make this a top-level
                                            // comment instead of a reply.
                                            mPresenter.submitComment(content, "", "");
                                            isSubmitting = true;
                                        }
                                    }
                                });
                                commentDialog.show();
                            }
                        } else {
                            ToastUtil.showToast("登录账号,体验更多功能");
                        }
                    } else {
                        ToastUtil.showToast("该文章不允许评论！");
                    }
                    break;

            }
        }
    }

    public ImageWatcher getImageWatcher() {
        return imageWatcher;
    }

    class MJavascriptInterface {
        private Context context;

        public MJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void navBack(String url) {
            ToastUtil.showToast("0");
        }

        @JavascriptInterface
        public void navReload(String url) {
            ToastUtil.showToast("1");
        }

        @JavascriptInterface
        public void navGo(String url) {
            ToastUtil.showToast("2");
        }
    }

}
