/*
 * Shows one news article published by a subscription account, with the account header, subscribe
 * buttons, sharing and a comment area rendered inside a CustomWebView. initView loads a local HTML
 * template chosen by night mode and font preference. When the web view reports that loading
 * finished, onLoadFinishEvent asks the presenter for the detail, which returns through
 * showNewsDetail to fill the header and insert the body into the template. The fragment is both
 * the presenter's view and the web view's event listener, so clicks on comments, images, links and
 * shares come back here and are forwarded to the presenter. Shared state is the current
 * subscription in sub, the cached detail in mCache, and the isSubmitting flag that allows one
 * comment request at a time.
 */
package com.ixberix.qidian.module.home.news.detail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.airbnb.lottie.LottieAnimationView;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.RefreshEvent;
import com.ixberix.qidian.module.comment.news.NewsCommentActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.widget.CommentDialog;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.ProgressButton;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.ixberix.qidian.widget.video.CustomWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.rmt.qidiannews.R;

import java.text.ParseException;
import java.util.List;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新闻详情页面
 */

public class NewsSubDetailFragment  extends BaseFragment implements NewsDetailContract.CmsView,CustomWebView.OnEventListener,  View.OnClickListener  {

    /**
     * Header logo, the two WeChat share shortcuts, the night-mode overlay, the loading
     * placeholder, the retry image, back, the collapsed-toolbar logo and the more-options button.
     */
    private ImageView iv_logo,iv_weChat, iv_dark_bg,iv_moment, iv_preload,iv_error,iv_back,iv_share,iv_tool_logo, iv_show;

    private TextView tv_comment;
    /**
     * 标题
     */
    private TextView tv_title;
    /**
     * 时间
     */
    private TextView tv_time;
    /**
     * 正文标题
     */
    private TextView tv_news_title;


    /**
     * Compact copy of the account name, shown only while the app bar is fully collapsed.
     */
    private TextView tv_hint_title;
    private TextView tv_info;
    /**
     * Two subscribe buttons, one in the header and one in the collapsed toolbar. Every update sets
     * both the same way so their state never differs.
     */
    private ProgressButton tv_subscribe,tv_tool_subscribe;

    private LottieAnimationView lottieAnimationView;
    /**
     * Set when a comment is sent and cleared by showSubmitFail or replaceComment, so extra taps on
     * send are ignored while a request is pending.
     */
    private boolean isSubmitting = false;

    private CustomWebView mWebView;

    private LinearLayout ll_empty;
    private ImageWatcher imageWatcher;

    private NewsDetailContract.CmsPresenter mPresenter;

    private boolean isFromSub = false;
    private RelativeLayout rl_root;
    private boolean likeSwitch = true;
    /**
     * Latest subscription, set by showNewsDetail and replaced by showSubscribeResult. It stays
     * null until the first detail arrives, and share() and the header click both read it.
     */
    private SubscriptionBean sub;
    private AppBarLayout app_bar;
    /**
     * Hands the layout id to BaseFragment, which inflates it and provides rootView and
     * findViewById.
     */
    public NewsSubDetailFragment() {
        super(R.layout.frg_news_sub_detail);
    }

    /**
     * The presenter is stored here and cleared by unbindPresenter in onDestroy. The reply, like
     * and load-finish callbacks check it for null before use.
     */
    @Override
    public void bindPresenter(NewsDetailContract.CmsPresenter newsDetailPresenter) {
        this.mPresenter = newsDetailPresenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // EventBus throws if an object registers twice, so registration runs only when this
        // instance is not already subscribed.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        isFromSub = false;
        iv_logo = findViewById(R.id.iv_logo);
        iv_dark_bg = findViewById(R.id.iv_dark_bg);
        rl_root = findViewById(R.id.rl_root);

        lottieAnimationView =  (LottieAnimationView) rootView.findViewById(R.id.animation_view);

        iv_tool_logo = findViewById(R.id.iv_tool_logo);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();

            }
        });

        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_show = (ImageView) findViewById(R.id.iv_show);
        iv_weChat = (ImageView) findViewById(R.id.iv_weChat);
        iv_moment = findViewById(R.id.iv_moment);
        tv_comment = findViewById(R.id.tv_comment);
        // INVISIBLE rather than GONE keeps the comment entry's space in the layout.
        tv_comment.setVisibility(View.INVISIBLE);

        tv_time = findViewById(R.id.tv_time);
        tv_news_title = findViewById(R.id.tv_news_title);

        tv_hint_title = findViewById(R.id.tv_hint_title);
        tv_info = findViewById(R.id.tv_info);
        tv_subscribe = findViewById(R.id.tv_subscribe);

        tv_tool_subscribe = findViewById(R.id.tv_tool_subscribe);

        app_bar = findViewById(R.id.app_bar);
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The bar is fully collapsed when the offset reaches the total scroll range. For
                // example, with a range of 300, an offset of -300 shows the toolbar title, logo
                // and subscribe button, while -120 hides them again.
                if (Math.abs(verticalOffset)>=appBarLayout.getTotalScrollRange()){
                    tv_hint_title.setVisibility(View.VISIBLE);
                    iv_tool_logo.setVisibility(View.VISIBLE);
                    tv_tool_subscribe.setVisibility(View.VISIBLE);
                }else {
                    tv_hint_title.setVisibility(View.GONE);
                    iv_tool_logo.setVisibility(View.GONE);
                    tv_tool_subscribe.setVisibility(View.GONE);
                }
            }
        });


        iv_preload = (ImageView) rootView.findViewById(R.id.iv_preload);

        // The more-options dialog hides the collect, like and card entries and shows only the
        // plain card row, so it offers sharing alone.
        iv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DetailDialog detailDialog;

                detailDialog = new DetailDialog(getContext(), "", "");

                detailDialog.findViewById(R.id.ll_collect).setVisibility(View.GONE);
                detailDialog.findViewById(R.id.ll_like).setVisibility(View.GONE);
                detailDialog.findViewById(R.id.ll_card).setVisibility(View.GONE);
                detailDialog.findViewById(R.id.ll_card_nor).setVisibility(View.VISIBLE);


                detailDialog.setListener(new DetailDialog.OnClickShareListener() {

                    @Override
                    public void onShare(String plat, int shareType) {
                        // Like and collect return before dismiss, so the dialog stays open and
                        // nothing is shared for them.
                        if (plat.equals("like") || plat.equals("collect"))
                            return;
                        detailDialog.dismiss();
                        mPresenter.getShareContent(plat, shareType);
                    }
                });
                detailDialog.show();
                detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
            }
        });

        // Both shortcuts request share content directly with share type 1, skipping the dialog.
        iv_weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mPresenter.getShareContent(Wechat.NAME,1);
            }
        });
        iv_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mPresenter.getShareContent(WechatMoments.NAME,1);
            }
        });

        // Opens the account page for the current sub, then finishes this activity. Before the
        // first detail arrives, sub is null and a null extra is passed.
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    SubscriptionBean sub = NewsSubDetailFragment.this.sub;
                    Intent intent = new Intent(getContext(), SubscriptionDetailActivity.class);
                    intent.putExtra("subscriptionBean", sub);
                    IntentUtil.startIntent(getContext(),intent);

                    getActivity().finish();
            }
        });

        iv_error = rootView.findViewById(R.id.iv_error);
        // Retry hides the error image, shows the loading animation again and requests the detail
        // anew.
        iv_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_error.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.VISIBLE);
                mPresenter.getNewsDetail();
            }
        });

        imageWatcher = findViewById(R.id.iv_watcher);

        if (ProjectApplication.isInNightMode()) {//判断日夜间模式
            iv_dark_bg.setVisibility(View.VISIBLE);
        } else {
            iv_dark_bg.setVisibility(View.GONE);
        }
        //webview配置
        mWebView = (CustomWebView) rootView.findViewById(R.id.custom);
        mWebView.setManager(getActivity().getWindowManager());

        // isFromSub is reset to false just above, so the template path runs. Night mode picks a
        // night template, and the "思源宋体" font preference picks the serif variant over the _nor
        // one. With no stored preference the default "系统默认" selects _nor. The article itself is
        // requested later, from onLoadFinishEvent.
        if (! isFromSub) {
            if (ProjectApplication.isInNightMode()) {
                if (PreferencesUtil.getStringPreferences(getContext(), "font-type", "系统默认").equals("思源宋体"))
                    mWebView.loadUrl("file:///android_asset/frg_news_detail_night.html");
                else
                    mWebView.loadUrl("file:///android_asset/frg_news_detail_night_nor.html");
            } else {
                if (PreferencesUtil.getStringPreferences(getContext(), "font-type", "系统默认").equals("思源宋体"))
                    mWebView.loadUrl( "file:///android_asset/frg_news_detail.html");
                else
                    mWebView.loadUrl("file:///android_asset/frg_news_detail_nor.html");
            }
        } else {
            mPresenter.getNewsDetail();
        }
        // The listener must be in place before the template finishes loading, because its
        // load-finish callback is what starts the detail request.
        mWebView.setEventListener(this);
        mWebView.setActivity(getActivity());
        //尽量设置透明
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setEnabled(true);

    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    /**
     * Replaces the loading views with the retry image and stops any spinner running on the
     * subscribe buttons, so they do not spin forever after a failed request.
     */
    @Override
    public void showNetError() {

        iv_preload.setVisibility(View.GONE);
        lottieAnimationView.setVisibility(View.GONE);
        iv_error.setVisibility(View.VISIBLE);
        tv_tool_subscribe.stop();
        tv_subscribe.stop();
    }

    /**
     * Receives the loaded article and its account. It hides every loading and error view and shows
     * the subscribe button.
     */
    @Override
    public void showNewsDetail(NewsDetailBean detail, SubscriptionBean subs) {

        iv_preload.setVisibility(View.GONE);
        lottieAnimationView.setVisibility(View.GONE);
        iv_error.setVisibility(View.GONE);
        tv_subscribe.setVisibility(View.VISIBLE);

        tv_news_title.setText(detail.getTitle());

        likeSwitch = detail.LikeSwitch();


        sub = subs;
        if (! isFromSub) {
            try {
                // If parsing the time throws, the header time stays empty and createTime keeps its
                // raw value. Otherwise the bean's createTime is blanked once the header has it.
                tv_time.setText(TimeUtil.getCustomTime(detail.getCreateTime()));
                detail.setCreateTime("");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //直接在内容后面拼接
            mWebView.insertBody(detail.getContent());

            showSubscription(subs);
        } else {
            mWebView.loadDataWithBaseURL(null, detail.getContent(),
                    "text/html", "utf-8", "");
        }

        // Cached so onClickRecommend can build intents from this article later.
        mCache = detail;
    }
    /**
     * Called after a subscribe toggle. The new subscription replaces sub, a toast reports which
     * way it went, and animFinish on each button fires the onFinish listeners set in
     * showSubscription, which redraw both buttons.
     */
    @Override
    public void showSubscribeResult(final SubscriptionBean sub) {
        this.sub = sub;
        if (SubscriptionBean.isSubscribed(sub.getIsSubscribed())) {
            ToastUtil.showToast("订阅成功");
        } else {
            ToastUtil.showToast("取消订阅成功");
        }
        tv_subscribe.animFinish();
        tv_tool_subscribe.animFinish();
    }



    @Override
    public void setCollectState(boolean isCollect) {
    }

    @Override
    public void setLikeState(boolean isLike, boolean likeSwitch, int num) {
    }
    @Override
    public void setLikeState(boolean isLike, boolean likeSwitch, String num) {
    }
    /**
     * bringToFront puts the viewer above the web view before it shows picture p from mList.
     */
    @Override
    public void showPics(String p, List<String> mList) {
        imageWatcher.bringToFront();
        imageWatcher.show(p, mList);
    }



    /**
     * Draws the account header and binds the subscribe buttons for the given subscription. It
     * returns early when the activity is gone or finishing, because Glide and resource lookups
     * need a live activity.
     */
    private void showSubscription(final SubscriptionBean subscription) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        tv_title.setText(subscription.getAccountName());
        tv_hint_title.setText(subscription.getAccountName());
        if (getActivity() != null) {
            MyGlideUtils.loadIvCircleBitmap(getActivity(), subscription.getAvatar(),
                    iv_logo, R.mipmap.bg_preload_head);
            MyGlideUtils.loadIvCircleBitmap(getActivity(), subscription.getAvatar(),
                    iv_tool_logo, R.mipmap.bg_preload_head);
        }

        // Subscribed shows "已订阅" in grey t666666 with the button selected; unsubscribed shows "订阅"
        // in white.
        boolean isSubscribed = SubscriptionBean.isSubscribed(subscription.getIsSubscribed());
        tv_subscribe.setSelected(isSubscribed);
        tv_tool_subscribe.setSelected(isSubscribed);
        tv_subscribe.setText(isSubscribed ? "已订阅" : "订阅");
        tv_tool_subscribe.setText(isSubscribed ? "已订阅" :"订阅");
        if (getContext() != null) {
            tv_subscribe.setTextColor(SubscriptionBean.isSubscribed(subscription.getIsSubscribed())  ? getContext().getResources().getColor(R.color.t666666) : Color.WHITE);
            tv_tool_subscribe.setTextColor(SubscriptionBean.isSubscribed(subscription.getIsSubscribed())  ? getContext().getResources().getColor(R.color.t666666) : Color.WHITE);
        }

        tv_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ProjectApplication.getCurrentUser() != null) {

                    mPresenter.subscribe(subscription);
                } else {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    IntentUtil.startIntent(getContext(),intent);
                }
            }
        });
        // Each button's finish listener removes its progress drawable and redraws both buttons
        // from the subscription object passed to this method. The listener attached to whichever
        // button finishes last decides the final look.
        tv_subscribe.setOnAnimFinishListener(new ProgressButton.onAnimFinish() {
            @Override
            public void onFinish() {
                tv_subscribe.removeDrawable();
                boolean isSubscribed1 = SubscriptionBean.isSubscribed(subscription.getIsSubscribed());
                tv_subscribe.setSelected(isSubscribed1);
                tv_tool_subscribe.setSelected(isSubscribed1);
                String s = isSubscribed1 ? "已订阅" : "订阅";
                tv_subscribe.setText(s);
                tv_tool_subscribe.setText(s);
                tv_subscribe.setTextColor(SubscriptionBean.isSubscribed(subscription.getIsSubscribed())  ? getContext().getResources().getColor(R.color.t666666) : Color.WHITE);
                tv_tool_subscribe.setTextColor(SubscriptionBean.isSubscribed(subscription.getIsSubscribed())  ? getContext().getResources().getColor(R.color.t666666) : Color.WHITE);
            }
        });

        tv_tool_subscribe.setOnAnimFinishListener(new ProgressButton.onAnimFinish() {
            @Override
            public void onFinish() {
                tv_tool_subscribe.removeDrawable();
                boolean isSubscribed1 = SubscriptionBean.isSubscribed(subscription.getIsSubscribed());
                tv_subscribe.setSelected(isSubscribed1);
                tv_tool_subscribe.setSelected(isSubscribed1);
                String s = isSubscribed1 ? "已订阅" : "订阅";
                tv_subscribe.setText(s);
                tv_tool_subscribe.setText(s);
                tv_subscribe.setTextColor(SubscriptionBean.isSubscribed(subscription.getIsSubscribed())  ? getContext().getResources().getColor(R.color.t666666) : Color.WHITE);
                tv_tool_subscribe.setTextColor(SubscriptionBean.isSubscribed(subscription.getIsSubscribed())  ? getContext().getResources().getColor(R.color.t666666) : Color.WHITE);
            }
        });

        // One listener serves both buttons, so a tap on either starts both spinners and sends a
        // single toggle request. A user who is not logged in gets a toast and the login page, and
        // no spinner starts.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ProjectApplication.getCurrentUser() != null) {
                    tv_subscribe.startRotate();
                    tv_tool_subscribe.startRotate();
                    mPresenter.subscribe(subscription);
                } else {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    IntentUtil.startIntent(getContext(),intent);
                }
            }
        };
        tv_subscribe.setOnClickListener(listener);
        tv_tool_subscribe.setOnClickListener(listener);
    }



    /**
     * Any RefreshEvent posted on the default bus reloads the web view, provided initView has run.
     */
    @Subscribe
    public void onRefeshEvent(RefreshEvent refreshEvent){
        if (mWebView != null)
            mWebView.reload();
    }

    @Override
    public void showSubmitFail() {
        ToastUtil.showToast("评论提交失败!!");
        isSubmitting = false;
    }

    @Override
    public void replaceComment(String comments) {
        mWebView.replaceComments(comments);
        isSubmitting = false;

    }


    /**
     * On API 26 exactly, the picture article opens in NewsDetailForFullActivity; every other level
     * uses NewsDetailActivity. Both receive the fragment name and the news id. The pos argument is
     * not passed on.
     */
    @Override
    public void toPic(int pos,String newsId) {

        if (getActivity() != null) {
            Intent intent;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
                intent = new Intent(getActivity(), NewsDetailForFullActivity.class);
            else
                intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("frg", "PicNewsDetailFragment");
            intent.putExtra("newsId",newsId);
            IntentUtil.startIntent(getActivity(), intent);
        }

    }

    /**
     * Forwards the new like count to the page for comment id, always with state "1".
     */
    @Override
    public void setCommentLikeState(String id,String num) {
        mWebView.setCommentState(id,num, "1");
    }

    @Override
    public void showToast(String t) {
        ToastUtil.showToast(t);
    }

    @Override
    public void showEmpty() {
    }

    /**
     * Shares through the named ShareSDK platform, adding the account's avatar and name from sub,
     * so a detail must already be shown. An unknown platform name returns null and nothing is
     * shared.
     */
    @Override
    public void share(String plat, NewsDetailBean mNewsDetail, int shareType) {
        Platform platform = ShareSDK.getPlatform(plat);
        if (platform != null) {
            final Platform.ShareParams params = mNewsDetail.getSubShareInfo(plat,sub.getAvatar(),sub.getAccountName());
            //设置分享事件回调
            platform.setPlatformActionListener(mShareActionListener);
            //执行图文分享
            platform.share(params  );
        }
    }

    /**
     * Fires when the template page finishes loading, which is the point where the detail can be
     * inserted. The field is copied to a local before the null check.
     */
    @Override
    public void onLoadFinishEvent() {

        NewsDetailContract.CmsPresenter mPresenter = this.mPresenter;
        if (mPresenter != null) {
            mPresenter.getNewsDetail();
        }
    }

    /**
     * Replying needs a logged-in user whose id differs from the comment author's id. Otherwise the
     * user is told they cannot reply to their own comment. Without a user, login starts with
     * REQUEST_LOGIN, and onActivityResult then refreshes per-user state.
     */
    @Override
    public void onClickReplyComment(final String commentId, String host, final String hostId) {

        if (mPresenter != null) {
            UserBean userBean = ProjectApplication.getCurrentUser();
            if (userBean != null) {
                if (TextUtils.equals(hostId, userBean.getUserId())) {
                    ToastUtil.showToast("不能回复自己的评论");
                } else {
                    CommentDialog dialog = new CommentDialog(getContext());
                    dialog.setListener(new CommentDialog.OnSendCommentListener() {
                        @Override
                        public void onSend(String content) {
                            // The reply dialog shares the isSubmitting guard with the top-level
                            // comment dialog, so only one comment request of either kind is in
                            // flight.
                            if (!isSubmitting) {
                                mPresenter.submitComment(content, hostId, commentId);
                                isSubmitting = true;
                            }
                        }
                    });
                    dialog.show();
                }
            } else {
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), Constants.REQUEST_LOGIN);
            }
        }
    }

    /**
     * Liking needs a logged-in user; state is not used, and id and num go to the presenter.
     */
    @Override
    public void onClickLikeComment(String id, String state, String num) {


        if (mPresenter != null) {
            UserBean userBean = ProjectApplication.getCurrentUser();
            if (userBean != null) {
                mPresenter.likeComment(id,num);
            } else {
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), Constants.REQUEST_LOGIN);
            }
        }
    }

    /**
     * The value tn from the page is passed as the newsId extra of the comment list screen.
     */
    @Override
    public void onClickAllComment(String tn) {

        Intent intent = new Intent(getActivity(), NewsCommentActivity.class);
        intent.putExtra("newsId", tn);

        IntentUtil.startIntent(getActivity(), intent);
    }

    @Override
    public void onClickImage(int pos) {
        mPresenter.getNewsPicInfo(pos);
    }
    @Override
    public void onClickShare(String tn,int pos) {
        mPresenter.getShareContent(tn,pos);
    }

    /**
     * Stays null until showNewsDetail, so recommendation taps before then do nothing.
     */
    private NewsDetailBean mCache = null;
    @Override
    public void onClickRecommend(String id, String tn, String from) {

        if(mCache != null) {
            IntentUtil.startIntent(getActivity(), mCache.getRecommendIntent(getContext(), id));
        }
    }

    /**
     * resumeTimers and pauseTimers affect every WebView in the process, not only this one. This
     * pairing restarts the JavaScript timers that onPause stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();

        mWebView.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    /**
     * Opens the link in any app that handles ACTION_VIEW. If none exists, or the link cannot be
     * resolved, a toast replaces the crash.
     */
    @Override
    public void onClickUrl(String url) {
        Uri uri = Uri.parse(url);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("链接错误或无浏览器");
        }
    }

    /**
     * Only a successful login started with REQUEST_LOGIN triggers a reload of the user-specific
     * state, such as likes and subscriptions.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            if (mPresenter != null) {
                mPresenter.getNewsStateForUsers();
            }
        }
    }

    /**
     * One share callback object is reused for every platform share.
     */
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();


    /**
     * Any view routed here first requires login. Only tv_comment then opens a top-level comment
     * dialog, with empty host and comment ids.
     */
    @Override
    public void onClick(View v) {

        if (ProjectApplication.getCurrentUser() == null) {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), Constants.REQUEST_LOGIN);
            return;
        }

        if (v.getId() == R.id.tv_comment && mPresenter != null) {

            CommentDialog dialog = new CommentDialog(getContext());
            dialog.setListener(new CommentDialog.OnSendCommentListener() {
                @Override
                public void onSend(String content) {
                    if (!isSubmitting) {
                        mPresenter.submitComment(content, "", "");
                        isSubmitting = true;
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Unregisters from EventBus and drops the presenter so no callback reaches a destroyed view.
     * It then destroys the web view and detaches it from the root layout.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        this.unbindPresenter();
        mWebView.onDestroy();
        ((ViewGroup) rootView).removeView(mWebView);
    }

    /**
     * Returns the picture overlay found in initView, which is null before initView runs.
     */
    public ImageWatcher getImageWatcher() {
        return imageWatcher;
    }

}
