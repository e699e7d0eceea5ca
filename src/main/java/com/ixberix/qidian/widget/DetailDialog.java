/*
 * Builds a screen-filling bottom sheet of share and article actions and reports the chosen action
 * to a single OnClickShareListener. Each constructor that takes a url stores the url, picture and
 * collect, like and topic flags, then calls initView, which inflates the layout, wires the click
 * handlers and paints the icons for the current night-mode state. The flags are read only inside
 * initView, so they must be set before it runs. Each of the four share rows posts a share-count
 * request through addShare and then passes a ShareSDK platform name to the listener, while the
 * collect and like rows pass fixed strings. setCollectState and setLikeState repaint those two
 * rows after construction.
 */
package com.ixberix.qidian.widget;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.NightModeEvent;
import com.ixberix.qidian.eventbus.RefreshEvent;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActivity;
import com.ixberix.qidian.module.home.news.detail.NewsDetailForFullActivity;
import com.rmt.qidiannews.R;

import java.util.HashMap;

import net.obvitra.common.http.HttpCallBack;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.Json2ObjUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the shared click handler for the four share rows, the collect row and the like row;
 * every other row gets its own anonymous listener inside initView.
 */
public class DetailDialog extends Dialog implements View.OnClickListener {

    /**
     * Every view field is filled by initView, so any public method that touches these fields works
     * only after one of the constructors that take a url has run.
     */
    private LinearLayout ll_weChat, ll_moment, ll_weibo, ll_qq, ll_jubao, ll_refresh, ll_collect, ll_mode, ll_card, ll_copy, ll_card_nor, ll_collect_nor, ll_like;
    private ImageView iv_weChat, iv_moment, iv_weibo, iv_qq, iv_collect, iv_jubao, iv_refresh, iv_light, iv_card, iv_copy, iv_like;
    private TextView iv_circle, tv_light, tv_cancel, tv_collect, tv_like;
    private OnClickShareListener mListener;
    private View rootView;
    /**
     * A null or empty url makes initView call setShare(false), which greys out and disables all
     * four share rows.
     */
    private String url = "";
    /**
     * A null or empty picture hides the card row in initView; the card dialog receives this value
     * together with url.
     */
    private String pic = "";
    /**
     * Sent as the newsId form field by addShare; it stays empty unless setNewsId is called before
     * a share row is clicked.
     */
    private String newsId = "";
    /**
     * Passed unchanged to the listener by onClick; the card-dialog path sends 0 instead.
     */
    private int shareType = 1;
    private boolean isLoad = false;
    private boolean isLike = false;
    private boolean showLike = true;
    private boolean isCollect = false;
    /**
     * Makes initView show the like row, but hideLikeAndCollect at the end of initView hides that
     * row again.
     */
    private boolean isTopic = false;

    /**
     * Applies only the theme and does not build the view tree, so the view fields stay null until
     * another constructor calls initView.
     */
    public DetailDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setListener(OnClickShareListener listener) {
        mListener = listener;
    }

    /**
     * url is assigned before initView because initView reads it to decide whether sharing is
     * enabled.
     */
    public DetailDialog(@NonNull Context context, String url) {
        this(context, R.style.DialogTheme);
        this.url = url;
        initView();

    }

    /**
     * Acts only when false is passed: it greys the four share icons at half opacity and disables
     * clicks on both the rows and the icons. Passing true leaves the current state untouched and
     * restores nothing.
     */
    public void setShare(boolean clickable) {
        if (!clickable) {
            LogUtil.d("设置不可点击..");
            // Saturation 0 turns the matrix into a greyscale filter, and the one filter instance
            // is shared by all four icons.
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
            iv_qq.setColorFilter(filter);
            iv_qq.setAlpha(0.5f);
            iv_weibo.setColorFilter(filter);
            iv_weibo.setAlpha(0.5f);
            iv_moment.setColorFilter(filter);
            iv_moment.setAlpha(0.5f);
            iv_weChat.setColorFilter(filter);
            iv_weChat.setAlpha(0.5f);
            ll_qq.setClickable(false);
            iv_qq.setClickable(false);
            ll_weibo.setClickable(false);
            iv_weibo.setClickable(false);
            ll_moment.setClickable(false);
            iv_moment.setClickable(false);
            ll_weChat.setClickable(false);
            iv_weChat.setClickable(false);
        }
    }

    public DetailDialog(@NonNull Context context, String url, String pic) {
        this(context, R.style.DialogTheme);
        this.pic = pic;
        this.url = url;
        initView();

    }


    public DetailDialog(@NonNull Context context, String url, boolean isCollect, boolean isTopic, String pic, boolean isLike) {
        this(context, R.style.DialogTheme);
        this.pic = pic;
        this.url = url;
        this.isCollect = isCollect;
        this.isTopic = isTopic;
        this.isLike = isLike;
        initView();
    }

    /**
     * The setCanceledOnTouchOutside(true) call here is followed by
     * setCanceledOnTouchOutside(false) inside initView, so the later call decides the final
     * setting.
     */
    public DetailDialog(@NonNull Context context, String url, String pic, boolean isCollect, boolean isLike) {
        this(context, R.style.DialogTheme);
        this.pic = pic;
        this.url = url;
        this.isCollect = isCollect;
        this.isLike = isLike;
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    public void show() {
        // Window attributes are adjusted after super.show(). Bottom gravity with match-parent
        // width and height makes the window fill the screen, and taps outside the rows then reach
        // rootView's own dismiss listener.
        super.show();
        android.view.WindowManager.LayoutParams winParams = getWindow().getAttributes();
        winParams.gravity = Gravity.BOTTOM;
        winParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        winParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Zero decor padding removes the theme's inset so the content reaches the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(winParams);
        // setClipToOutline exists only from API 21, which is why it is guarded by the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setClipToOutline(false);
        }
    }

    private void initView() {
        // The order of steps matters here: views are found and listeners attached, icons are
        // painted for the current mode, setContentView installs rootView, and only after that do
        // hideLikeAndCollect and setShare adjust visibility and clickability.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_detail, null);
        iv_weChat = rootView.findViewById(R.id.iv_weChat);
        iv_weibo = rootView.findViewById(R.id.iv_weibo);
        iv_moment = rootView.findViewById(R.id.iv_moment);
        iv_qq = rootView.findViewById(R.id.iv_qq);
        iv_card = rootView.findViewById(R.id.iv_card);
        iv_copy = rootView.findViewById(R.id.iv_copy);
        tv_light = rootView.findViewById(R.id.tv_light);
        iv_light = rootView.findViewById(R.id.iv_light);
        ll_jubao = rootView.findViewById(R.id.ll_jubao);
        iv_jubao = rootView.findViewById(R.id.iv_jubao);
        ll_refresh = rootView.findViewById(R.id.ll_refresh);
        iv_refresh = rootView.findViewById(R.id.iv_refresh);
        ll_weChat = rootView.findViewById(R.id.ll_weChat);
        ll_weChat.setOnClickListener(this);
        ll_moment = rootView.findViewById(R.id.ll_moment);
        ll_moment.setOnClickListener(this);
        ll_weibo = rootView.findViewById(R.id.ll_weibo);
        ll_weibo.setOnClickListener(this);
        ll_qq = rootView.findViewById(R.id.ll_qq);
        ll_qq.setOnClickListener(this);
        ll_mode = rootView.findViewById(R.id.ll_mode);
        // The mode row starts hidden, so its listener below runs only if something makes the row
        // visible again.
        ll_mode.setVisibility(View.GONE);
        ll_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectApplication.setNightMode(!ProjectApplication.isInNightMode());
                LogUtil.d("click = " + ProjectApplication.isInNightMode());
                NightModeEvent nightModeEvent = new NightModeEvent();
                nightModeEvent.isNight = !ProjectApplication.isInNightMode();
                PreferencesUtil.setPreferences(getContext(), "NowSkinMode", !ProjectApplication.isInNightMode());
                ProjectApplication.getInstance().setIsnight(!ProjectApplication.isInNightMode());
                // Posted as a sticky event so that subscribers registering after this moment still
                // receive the latest mode event.
                EventBus.getDefault().postSticky(nightModeEvent);
                dismiss();
            }
        });
        ll_card = rootView.findViewById(R.id.ll_card);
        ll_card_nor = rootView.findViewById(R.id.ll_card_nor);
        ll_collect_nor = rootView.findViewById(R.id.ll_collect_nor);
        ll_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card dialog gets the same url and picture. Its callback forwards the type
                // with shareType 0 and closes the card dialog only when a listener is set. This
                // dialog dismisses itself before the card dialog is shown.
                CardDialog cardDialog = new CardDialog(getContext(), url, pic);
                cardDialog.setListener(new CardDialog.OnClickShareListener() {
                    @Override
                    public void onShare(String type, int shareType) {
                        if (null != mListener) {
                            mListener.onShare(type, 0);
                            cardDialog.dismiss();
                        }
                    }
                });
                dismiss();
                cardDialog.show();
            }
        });

        // The card row is visible only when pic is non-empty, and ll_card_nor is hidden in both
        // branches.
        if (null == pic || "".equals(pic)) {
            ll_card.setVisibility(View.GONE);
            ll_card_nor.setVisibility(View.GONE);
        } else {
            ll_card.setVisibility(View.VISIBLE);
            ll_card_nor.setVisibility(View.GONE);
        }
        // A click that lands on the root view itself, outside any clickable row, dismisses the
        // dialog; rows with their own listeners consume their clicks first.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ll_copy = rootView.findViewById(R.id.ll_copy);
        ll_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) rootView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies url as plain text under the label share_url; when url is empty, an empty
                // string is copied.
                cmb.setPrimaryClip(ClipData.newPlainText("share_url", url));
                ToastUtil.showCenterToast("链接已保存到剪切板");
                DetailDialog.this.dismiss();
            }
        });

        ll_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen for a fixed item id, given both as the NewsListBean id
                // and as the newsId string extra.
                Intent intent = new Intent();
                intent.putExtra("flag", false);
                intent.putExtra("postcard", "");
                NewsListBean newsListBean = new NewsListBean();
                newsListBean.setId(1408400);
                intent.putExtra("newsListBean", newsListBean);
                // Only API 26 exactly is routed to NewsDetailForFullActivity; every other version
                // uses NewsDetailActivity.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    intent.setClass(getContext(), NewsDetailForFullActivity.class);

                } else {
                    intent.setClass(getContext(), NewsDetailActivity.class);
                }
                intent.putExtra("frg", "ExternalLinkNewsDetailFragment");
                intent.putExtra("newsId", String.valueOf(1408400));
                IntentUtil.startIntent(getContext(), intent);
                dismiss();
            }
        });
        ll_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showCenterToast("刷新成功");
                // A plain post rather than a sticky one, so only subscribers registered right now
                // receive the RefreshEvent.
                EventBus.getDefault().post(new RefreshEvent());
                DetailDialog.this.dismiss();
            }
        });
        ll_collect = rootView.findViewById(R.id.ll_collect);
        iv_collect = rootView.findViewById(R.id.iv_collect);
        tv_collect = rootView.findViewById(R.id.tv_collect);
        // The light row's icon and label show the mode it would switch to, not the mode currently
        // active.
        if (ProjectApplication.isInNightMode()) {
            iv_light.setBackgroundResource(R.mipmap.iv_lightmode);
            tv_light.setText("日间模式");
        } else {
            iv_light.setBackgroundResource(R.mipmap.iv_darkmode);
            tv_light.setText("夜间模式");
        }
        // The collect label set here is what onClick later reads to choose between "collect" and
        // "cancelcollect", so the label doubles as the collect state.
        if (isCollect) {
            if (ProjectApplication.isInNightMode()) {
                iv_collect.setBackgroundResource(R.mipmap.iv_share_collect_press_dark);
            } else {
                iv_collect.setBackgroundResource(R.mipmap.iv_dialog_collect_press);
            }
            tv_collect.setText("取消收藏");
        } else {
            if (ProjectApplication.isInNightMode()) {
                iv_collect.setBackgroundResource(R.mipmap.iv_share_favor_nor_dark);
            } else {
                iv_collect.setBackgroundResource(R.mipmap.iv_dialog_collect_nor);
            }
            tv_collect.setText("收藏");
        }
        ll_collect.setOnClickListener(this);
        ll_like = rootView.findViewById(R.id.ll_like);
        if (isTopic) {
            ll_like.setVisibility(View.VISIBLE);
        } else {
            ll_like.setVisibility(View.GONE);
        }
        iv_like = rootView.findViewById(R.id.iv_like);
        tv_like = rootView.findViewById(R.id.tv_like);
        // As with collect, the like label set here is what onClick compares to pick its toast
        // text.
        if (isLike) {
            if (ProjectApplication.isInNightMode()) {
                iv_like.setBackgroundResource(R.mipmap.iv_share_like_press_dark);
            } else {
                iv_like.setBackgroundResource(R.mipmap.iv_dialog_like_press);
            }
            tv_like.setText("已点赞");
        } else {
            if (ProjectApplication.isInNightMode()) {
                iv_like.setBackgroundResource(R.mipmap.iv_share_like_nor_dark);
            } else {
                iv_like.setBackgroundResource(R.mipmap.iv_dialog_like_nor);
            }
            tv_like.setText("点赞");
        }
        ll_like.setOnClickListener(this);
        tv_cancel = rootView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss(), so any cancel listener registered on the dialog
                // is notified before it closes.
                cancel();
            }
        });
        // Only swaps to dark icons in night mode; in day mode the icons are left as the layout
        // declares them.
        setNighNode();
        setContentView(rootView);
        // Outside touches do not cancel the dialog, but the back key does, through
        // setCancelable(true).
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        // Runs on every construction regardless of isCollect, isLike and isTopic, so both rows
        // start hidden.
        hideLikeAndCollect();
        // Both a null and an empty url count as empty for TextUtils.isEmpty.
        setShare(!TextUtils.isEmpty(url));
    }

    public void hideLikeAndCollect() {
        ll_like.setVisibility(View.GONE);
        ll_collect.setVisibility(View.GONE);
    }

    public void hideMode() {
        ll_mode.setVisibility(View.GONE);
    }

    /**
     * Hides both collect rows, ll_collect and ll_collect_nor.
     */
    public void hideCollect() {
        ll_collect.setVisibility(View.GONE);
        ll_collect_nor.setVisibility(View.GONE);
    }


    /**
     * Has no day-mode branch, so calling it in day mode changes nothing.
     */
    private void setNighNode() {
        if (ProjectApplication.isInNightMode()) {
            iv_weChat.setBackgroundResource(R.mipmap.iv_share_wechat_dark);
            iv_moment.setBackgroundResource(R.mipmap.iv_share_moment_dark);
            iv_weibo.setBackgroundResource(R.mipmap.iv_share_weibo_dark);
            iv_qq.setBackgroundResource(R.mipmap.iv_share_qq_dark);
            iv_card.setBackgroundResource(R.mipmap.iv_share_card_nor_dark);
            iv_copy.setBackgroundResource(R.mipmap.iv_share_link_dark);
            iv_light.setBackgroundResource(R.mipmap.iv_lightmode);
            iv_jubao.setBackgroundResource(R.mipmap.iv_jubao_dark);
            iv_refresh.setBackgroundResource(R.mipmap.iv_refresh_dark);
            tv_light.setText("日间模式");
        }
    }

    public void hideLike() {
    }

    public void showCollect() {
    }

    public void showLike() {
    }

    /**
     * Returns the refresh icon, which is still null if initView has not run.
     */
    public View getRefresh() {
        if (iv_refresh != null) {
            return iv_refresh;
        }
        return null;
    }

    /**
     * Posts a form reporting one share asynchronously. The failure callback is empty, and nothing
     * in the dialog waits on or reacts to the response.
     */
    private void addShare(String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", "YOUR_APP_ID");
        params.put("newsId", newsId);
        if (ProjectApplication.getCurrentUser() != null) {
            params.put("userId", ProjectApplication.getCurrentUser().getUserId());
        } else {
            // When no user is signed in, userId is reported as 0.
            params.put("userId", 0);
        }
        params.put("deviceId", ProjectApplication.getAppDeviceId());
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("platform", "android");
        // mediaType carries the ShareSDK platform name chosen in onClick.
        params.put("mediaType", type);
        params.put("cnwestAppId", "3");
        params.put("cnwestLbs", ProjectApplication.getLocation());
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        HttpManager.getInstance().postAsyncByForm("https://news.example/api/v1/sxtoutiao/addShareCount", params, new HttpCallBack() {
            @Override
            public boolean isRequesting() {
                return false;
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Call call, Exception exception) {

            }

            @Override
            public void onResponse(Call call, String data, int responseCode, String msg) {
                LogUtil.d("data = " + data);
                ResultBean bean = (ResultBean) Json2ObjUtil.json2Obj(data, ResultBean.TYPE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        String type = "";
        switch (v.getId()) {
            case R.id.ll_weChat:
                // Each share row counts the share through addShare before the listener is notified
                // below.
                type = Wechat.NAME;
                addShare(type);
                break;
            case R.id.ll_moment:
                type = WechatMoments.NAME;
                addShare(type);
                break;
            case R.id.ll_weibo:
                type = SinaWeibo.NAME;
                addShare(type);
                break;
            case R.id.ll_qq:
                type = QQ.NAME;
                addShare(type);
                break;
            case R.id.ll_collect:
                // The label text decides the action. For example, if the label reads "取消收藏" (set
                // when isCollect was true or by setCollectState(true)), the type becomes
                // "cancelcollect", and otherwise it becomes "collect".
                if (tv_collect.getText().toString().equals("取消收藏")) {
                    ToastUtil.showCenterToast("取消收藏成功");
                    type = "cancelcollect";
                } else {
                    ToastUtil.showCenterToast("收藏成功");
                    type = "collect";
                }
                dismiss();
                break;
            case R.id.ll_like:
                // The like row always sends "like" whatever its current state; only the toast text
                // depends on the label.
                dismiss();
                if (tv_like.getText().toString().equals("已点赞")) {
                    ToastUtil.showCenterToast("取消点赞成功");
                } else {
                    ToastUtil.showCenterToast("点赞成功");
                }
                type = "like";
                break;
        }
        // Called for every handled click, with the shareType field, which stays 1 as initialised.
        if (mListener != null) {
            mListener.onShare(type, shareType);
        }
    }

    /**
     * Repaints the collect row and rewrites the label that onClick reads; it does not update the
     * isCollect field, and it must run after initView.
     */
    public void setCollectState(boolean isCollect) {
        if (isCollect) {
            if (ProjectApplication.isInNightMode()) {
                iv_collect.setBackgroundResource(R.mipmap.iv_share_collect_press_dark);
            } else {
                iv_collect.setBackgroundResource(R.mipmap.iv_dialog_collect_press);
            }
            tv_collect.setText("取消收藏");
        } else {
            if (ProjectApplication.isInNightMode()) {
                iv_collect.setBackgroundResource(R.mipmap.iv_share_favor_nor_dark);
            } else {
                iv_collect.setBackgroundResource(R.mipmap.iv_dialog_collect_nor);
            }
            tv_collect.setText("收藏");
        }
    }

    /**
     * Repaints the like row and its label after initView; it does not update the isLike field.
     */
    public void setLikeState(boolean isLike) {
        if (isLike) {
            if (ProjectApplication.isInNightMode()) {
                iv_like.setBackgroundResource(R.mipmap.iv_share_like_press_dark);
            } else {
                iv_like.setBackgroundResource(R.mipmap.iv_dialog_like_press);
            }
            tv_like.setText("已点赞");
        } else {
            if (ProjectApplication.isInNightMode()) {
                iv_like.setBackgroundResource(R.mipmap.iv_share_like_nor_dark);
            } else {
                iv_like.setBackgroundResource(R.mipmap.iv_dialog_like_nor);
            }
            tv_like.setText("点赞");
        }
    }

    /**
     * Receives type as a ShareSDK platform name, "collect", "cancelcollect", "like" or "";
     * shareType is 1 from this dialog's rows and 0 from the card dialog.
     */
    public interface OnClickShareListener {
        void onShare(String type, int shareType);

    }

    /**
     * Only logs the value and changes no view or field.
     */
    public void setLikeSwitch(boolean b) {
        LogUtil.d("likeSwitch =" + b);
    }

    /**
     * Only stores the flag; after construction nothing reads it, so use setLikeState to change
     * what the row shows.
     */
    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public void setShowLike(boolean showLike) {
        this.showLike = showLike;
    }
}
