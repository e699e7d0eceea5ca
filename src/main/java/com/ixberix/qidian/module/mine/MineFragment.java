/*
 * Drives the mine tab from the current user held by ProjectApplication, stored preferences and
 * presenter results. initCommonView creates MineFragmentPresenter and registers with EventBus.
 * initView sets up the discover grid and subscription row, shows stored settings and the user
 * state, then requests the tab data and the update check. Results arrive through onSuccess,
 * updateStoreList, refreshStore and onError, while login, logout, user, skin and text-size events
 * redraw the affected parts; settings rows write preferences and, for push, the vendor push
 * client.
 */
package com.ixberix.qidian.module.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.WebActivity;
import com.ixberix.qidian.adapter.DiscoveryAdapter;
import com.ixberix.qidian.adapter.MineSubAdapter;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.MemberAssetsBean;
import com.ixberix.qidian.bean.MenuInfoBean;
import com.ixberix.qidian.bean.MineDataBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.bean.UpdateBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.bean.UserChangeEvent;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.LoginEvent;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.eventbus.MineBeginEvent;
import com.ixberix.qidian.eventbus.SkinChangeEvent;
import com.ixberix.qidian.eventbus.TextSizeChangeEvent;
import com.ixberix.qidian.module.mine.jifen.JiFenMainActivity;
import com.ixberix.qidian.module.mine.message.MessageActivity;
import com.ixberix.qidian.module.mine.message.MyCommentListActivity;
import com.ixberix.qidian.module.mine.message.MyReadListActivity;
import com.ixberix.qidian.module.mine.setting.SettingAcitivty;
import com.ixberix.qidian.module.mine.store.UserStoreActivity;
import com.ixberix.qidian.module.mine.usercenter.AboutActivity;
import com.ixberix.qidian.module.mine.usercenter.ChooseThemeActivity;
import com.ixberix.qidian.module.mine.usercenter.FeedBackActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.mine.usercenter.userinfo.UserInfoActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.module.subscription.mysubscription.SubscriptionClassActivity;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.RomUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.UpdateApkDialog;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.push.HmsMessaging;
import com.rmt.qidiannews.R;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.http.JsonHttpCallBack;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.GlideCacheUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.util.UpdateUtil;
import net.obvitra.common.widget.MyDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的 tab: the user card (login, nickname, avatar, points, level), the seven-day sign-in strip,
 * the entries to messages, favourites, follows, reading history and comments, the discover grid
 * and my subscriptions, and the settings rows (text size, typeface, push, cache, theme, about,
 * version, feedback, logout). The tab is MineFragment_New, which builds on this class.
 */
public class MineFragment extends BaseFragment implements MineFragmentContract.View {

    /**
     * These view fields must be set before initView, which uses them at once; handlers that can
     * run earlier check one of them for null first.
     */
    NestedScrollView scrollView;
    LinearLayout llUnLogin;
    LinearLayout llLogin;
    LinearLayout ll_top;
    LinearLayout ll_base;
    LinearLayout llFind;
    LinearLayout ll_my_sub;
    TextView tv_user_store;
    RelativeLayout rlTextSize;
    RelativeLayout rlChangeTypeface;
    RelativeLayout rlPushSwitch;
    RelativeLayout rlClearCash;
    RelativeLayout rlMyStyle;
    RelativeLayout rlAboutUs;
    LinearLayout rlVersion;
    RelativeLayout rlFeedBack;
    ImageView iv_logout_night;
    TextView tv_clear_cash;
    Button btn_logout;
    RelativeLayout rl_logout;
    TextView tv_text_size;
    TextView tv_jifen;
    TextView tv_theme_name;
    TextView tv_version;
    TextView tv_typeface;
    TextView tv_new_version;
    CheckBox cb_push_switch;
    ImageView iv_user_icon;
    TextView tv_user_name;
    TextView tv_qiandaotx;
    TextView tv_num;
    TextView tv_sub;
    TextView iv_store_1;
    TextView tv_time_1;
    ImageView iv_qiandao_1;
    TextView iv_store_2;
    TextView tv_time_2;
    ImageView iv_qiandao_2;
    TextView iv_store_3;
    TextView tv_time_3;
    ImageView iv_qiandao_3;
    TextView iv_store_4;
    TextView tv_time_4;
    ImageView iv_qiandao_4;
    TextView iv_store_5;
    TextView tv_time_5;
    ImageView iv_qiandao_5;
    TextView iv_store_6;
    TextView tv_time_6;
    ImageView iv_qiandao_6;
    TextView iv_store_7;
    TextView tv_time_7;
    ImageView iv_qiandao_7;
    ImageView iv_level;
    RelativeLayout rl_top;
    RelativeLayout rl_set;
    RelativeLayout rl_message;
    TextView tv_user_guanzhu;
    TextView tv_history;
    TextView tv_comment;
    LinearLayout ll_store;

    /**
     * Protected so a subclass can reuse the presenter and the cached member data.
     */
    protected MineFragmentPresenter mPresenter;
    /**
     * Latest member data; signIn reads its sign-in flag, and onLogoutEvent clears it so another
     * user's state is not reused.
     */
    protected MemberAssetsBean mAssetsBean;
    /**
     * Non-null only when the update check found a higher version code; the version row opens the
     * update dialog from it.
     */
    private UpdateBean mVersionBean;
    /**
     * Set by the sign-in tap, so the next updateStoreList reports the sign-in.
     */
    private boolean mSignIn;
    private RecyclerView rv_discover_data, rv_sub_data;
    private DiscoveryAdapter discoveryAdapter;
    /**
     * Refilled by onSuccess; subscription clicks read it by adapter position.
     */
    private List<SubscriptionBean> listSubData = new ArrayList<>();
    private MineSubAdapter mineSubAdapter;

    public MineFragment() {
        super(R.layout.frg_mine);
    }

    /**
     * Lets a subclass use its own layout, which must hold the same view ids.
     */
    protected MineFragment(int resId) {
        super(resId);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // The presenter must exist before initView uses it; the registration made here is undone
        // in onDestroy.
        mPresenter = new MineFragmentPresenter(this);
        registerEventBus();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rv_discover_data = findViewById(R.id.rv_discover_data);
        rv_sub_data = findViewById(R.id.rv_sub_data);
        // Discover entries in rows of four, starting empty until onSuccess fills them.
        rv_discover_data.setLayoutManager(new GridLayoutManager(getContext(), 4));
        discoveryAdapter = new DiscoveryAdapter(getContext(), new ArrayList());
        rv_discover_data.setAdapter(discoveryAdapter);
        discoveryAdapter.setListener(new OnCustomClickListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                // Items are cast to MenuInfoBean, and the web address goes to WebActivity under
                // the url extra.
                MenuInfoBean infoBean = (MenuInfoBean) discoveryAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", infoBean.getWbtWapurl());
                IntentUtil.startIntent(getContext(), intent);
            }

            @Override
            public void onErrorClick() {
            }
        });
        rv_sub_data.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mineSubAdapter = new MineSubAdapter(listSubData);
        rv_sub_data.setAdapter(mineSubAdapter);
        mineSubAdapter.setOnItemClickListener(new MineSubAdapter.OnItemClickListener() {
            @Override
            public void onIvSubAddClick(int position) {
                onIvSubImageClick(position);
            }

            @Override
            public void onIvSubImageClick(int position) {
                Intent intent = new Intent(getContext(), SubscriptionDetailActivity.class);
                intent.putExtra("subscriptionBean", listSubData.get(position));
                IntentUtil.startIntent(getContext(), intent);
            }
        });

        // One listener for all entry rows; onEntryClicked dispatches by view id.
        View.OnClickListener entryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEntryClicked(v);
            }
        };
        rl_message.setOnClickListener(entryListener);
        rl_set.setOnClickListener(entryListener);
        tv_user_store.setOnClickListener(entryListener);
        tv_user_guanzhu.setOnClickListener(entryListener);
        tv_history.setOnClickListener(entryListener);
        tv_comment.setOnClickListener(entryListener);
        tv_jifen.setOnClickListener(entryListener);
        tv_sub.setOnClickListener(entryListener);

        tv_clear_cash.setText(GlideCacheUtil.getInstance().getCacheSize(getActivity()));
        // Push counts as on until the user turns it off.
        cb_push_switch.setChecked(PreferencesUtil.getBooleanPreferences(getActivity(), "push-switch", true));
        String textSizeName = PreferencesUtil.getStringPreferences(getActivity(), "font-size", "默认");
        tv_text_size.setText(textSizeName);
        // Applies the stored title size to news lists on start, using the default size name when
        // nothing is stored.
        NewsListUtil.switchNewsTitleTextSize(textSizeName);
        setNightModeView(ProjectApplication.isInNightMode());
        showUser();
        // Both requests start after the views show local state, so the screen is filled before any
        // reply.
        mPresenter.getMineData();
        checkUpdate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings are reread on each resume, so a theme picked in ChooseThemeActivity shows on
        // return; the null check skips calls before the views are set.
        if (tv_theme_name != null) {
            showSettings();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the user card each time the fragment becomes visible again.
        if (!hidden && tv_user_name != null) {
            showUser();
        }
    }

    /**
     * Login state: the user card or the login prompt, the logout row, and the member data of the
     * logged-in user (points, sign-in days, subscription count).
     */
    protected void showUser() {
        UserBean user = ProjectApplication.getCurrentUser();
        if (user != null) {
            llUnLogin.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
            rl_logout.setVisibility(View.VISIBLE);
            // Nickname, or the user name when the nickname is empty.
            tv_user_name.setText(TextUtils.isEmpty(user.getNickName()) ? user.getUserName() : user.getNickName());
            MyGlideUtils.loadIvCircleBitmap(getContext(), user.getFacePicurl(), iv_user_icon, R.mipmap.iv_user_default);
            // Shows the count cached on the user while the presenter fetches fresh member data.
            tv_num.setText(user.getSubNum() + "");
            mPresenter.getToday();
            mPresenter.getSubNum();
        } else {
            // Logged out: counters reset to 0, and the sign-in strip and level icon are hidden.
            llUnLogin.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
            rl_logout.setVisibility(View.GONE);
            ll_store.setVisibility(View.GONE);
            tv_jifen.setText("0");
            tv_num.setText("0");
            iv_level.setVisibility(View.GONE);
        }
    }

    private void showSettings() {
        int color = PreferencesUtil.getIntPreferences(getActivity(), "themeColor", Constants.THEME_COLOR_BLUE);
        // No break: if several themes share the color the last one wins, and with no match the
        // label keeps its previous text.
        for (Constants.Theme theme : Constants.Theme.values()) {
            if (theme.getColor() == color) {
                tv_theme_name.setText(theme.getName());
            }
        }
        tv_typeface.setText(PreferencesUtil.getStringPreferences(ProjectApplication.getInstance(), "font-type", "系统默认"));
        // The version name is shown with a V prefix; checkUpdate may later hide this text in
        // favour of the new-version label.
        tv_version.setText("V" + UpdateUtil.getCurrentVersionName());
    }

    protected void setNightModeView(boolean isNightMode) {
        // Row background and value text color are chosen once and applied to every settings row.
        int rowBg = isNightMode ? R.color.t444444 : R.color.white;
        int textColor = getResources().getColor(isNightMode ? R.color.t808080 : R.color.color_66222);
        ll_base.setBackgroundResource(isNightMode ? R.color.t373737 : R.color.tf8f8f8);
        ll_top.setSelected(isNightMode);
        ll_my_sub.setSelected(isNightMode);
        rl_top.setSelected(isNightMode);
        rlTextSize.setBackgroundResource(rowBg);
        rlChangeTypeface.setBackgroundResource(rowBg);
        rlPushSwitch.setBackgroundResource(rowBg);
        rlClearCash.setBackgroundResource(rowBg);
        rlMyStyle.setBackgroundResource(rowBg);
        rlAboutUs.setBackgroundResource(rowBg);
        rlVersion.setBackgroundResource(rowBg);
        rlFeedBack.setBackgroundResource(rowBg);
        iv_logout_night.setVisibility(isNightMode ? View.VISIBLE : View.GONE);
        tv_text_size.setTextColor(textColor);
        tv_typeface.setTextColor(textColor);
        tv_clear_cash.setTextColor(textColor);
        tv_theme_name.setTextColor(textColor);
        tv_version.setTextColor(textColor);
    }

    /**
     * Rows that need a logged-in user send a logged-out user to LoginActivity instead.
     */
    private boolean checkLogin() {
        // Returns false after opening login, so callers simply skip their action.
        if (ProjectApplication.getCurrentUser() == null) {
            ToastUtil.showToast("登录账号,体验更多功能");
            IntentUtil.startIntent(getContext(), LoginActivity.class);
            return false;
        }
        return true;
    }

    private void onEntryClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_message:
                if (checkLogin()) {
                    IntentUtil.startIntent(getContext(), MessageActivity.class);
                }
                break;
            case R.id.rl_set:
                IntentUtil.startIntent(getContext(), SettingAcitivty.class);
                break;
            case R.id.tv_user_store:
                IntentUtil.startIntent(getContext(), UserStoreActivity.class);
                break;
            case R.id.tv_user_guanzhu:
                if (checkLogin()) {
                    Intent intent = new Intent(getContext(), SubscriptionClassActivity.class);
                    intent.putExtra("showTag", "my");
                    IntentUtil.startIntent(getContext(), intent);
                }
                break;
            case R.id.tv_history:
                if (checkLogin()) {
                    IntentUtil.startIntent(getContext(), MyReadListActivity.class);
                }
                break;
            case R.id.tv_comment:
                if (checkLogin()) {
                    IntentUtil.startIntent(getContext(), MyCommentListActivity.class);
                }
                break;
            case R.id.tv_jifen:
                IntentUtil.startIntent(getContext(), JiFenMainActivity.class);
                break;
            case R.id.tv_sub: //签到
                signIn();
                break;
        }
    }

    protected void signIn() {
        if (!checkLogin()) {
            return;
        }
        // Uses the cached data: when already signed in today only the toast shows, and with no
        // data yet the request goes ahead.
        if (mAssetsBean != null && mAssetsBean.getSignInData() != null && mAssetsBean.getSignInData().getTodaySignIn() == 1) {
            ToastUtil.showToast("今日已签到");
            return;
        }
        // Set before the request so updateStoreList knows the next data follows this tap; onError
        // clears it.
        mSignIn = true;
        mPresenter.doToday();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_login:
                IntentUtil.startIntent(getContext(), UserInfoActivity.class);
                break;
            case R.id.tv_login:
                IntentUtil.startIntent(getContext(), LoginActivity.class);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.rl_text_size: //字号
                startSetTextSize();
                break;
            case R.id.rl_change_typeface: //字体
                changeTypeface();
                break;
            case R.id.rl_push_switch:
                pushManage();
                break;
            case R.id.rl_clear_cash: //清空缓存
                // Clearing runs on a worker thread, and the size label updates in onPostExecute.
                new ClearCacheTask().execute();
                break;
            case R.id.rl_my_style: //个性化
                IntentUtil.startIntent(getActivity(), ChooseThemeActivity.class);
                break;
            case R.id.rl_about_us:
                IntentUtil.startIntent(getActivity(), AboutActivity.class);
                break;
            case R.id.rl_feed_back:
                IntentUtil.startIntent(getActivity(), FeedBackActivity.class);
                break;
            case R.id.rl_version:
                // null means no newer version was found or the check has not yet succeeded.
                if (mVersionBean == null) {
                    ToastUtil.showToast("已是最新版本");
                } else {
                    new UpdateApkDialog(getActivity(), mVersionBean.getUptDescribe(), mVersionBean.getUptUrl(), mVersionBean.isForeUpdate()).show();
                }
                break;
            case R.id.btn_logout:
                // On confirm the ShareSDK call comes first, then the current user is cleared.
                // LogoutEvent is posted next, and this fragment also receives it and redraws
                // through onLogoutEvent; statistics user data is then cleaned and the page scrolls
                // to the top.
                MyDialog.showConfirm(getActivity(), "是否退出起点新闻", "", "确认", "取消", (dialog, which) -> {
                    ShareSDK.removeCookieOnAuthorize(true);
                    ProjectApplication.setCurrentUser(null);
                    EventBus.getDefault().post(new LogoutEvent());
                    SmcicUtil.cleanUserInfo(getActivity());
                    scrollView.fullScroll(View.FOCUS_UP);
                }, null);
                break;
        }
    }

    @Override
    public void onSuccess(MineDataBean result) {
        if (result == null) {
            return;
        }
        // A null website list counts as empty and hides the discover section.
        List website = result.getWebsite() == null ? new ArrayList() : result.getWebsite();
        discoveryAdapter.getData().clear();
        discoveryAdapter.addAllData(website);
        discoveryAdapter.notifyDataSetChanged();
        llFind.setVisibility(website.isEmpty() ? View.GONE : View.VISIBLE);
        listSubData.clear();
        // A null subscription list leaves the row empty and hidden.
        if (result.getSubscribe_media() != null) {
            listSubData.addAll(result.getSubscribe_media());
        }
        mineSubAdapter.notifyDataSetChanged();
        ll_my_sub.setVisibility(listSubData.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError() {
        // Clears the sign-in flag so later member data is not reported as a sign-in.
        mSignIn = false;
    }

    /**
     * Points, level and the seven sign-in days; after a sign-in tap also the toast and the
     * statistics event.
     */
    @Override
    public void updateStoreList(MemberAssetsBean memberAssetsBean) {
        // Ignored with no data or before the views exist.
        if (memberAssetsBean == null || tv_jifen == null) {
            return;
        }
        mAssetsBean = memberAssetsBean;
        if (memberAssetsBean.getIntegralData() != null) {
            tv_jifen.setText(memberAssetsBean.getIntegralData().getIntegral() + "");
            iv_level.setVisibility(View.VISIBLE);
            MyGlideUtils.loadIv(getContext(), memberAssetsBean.getIntegralData().getLevelIcon(), iv_level);
        }
        MemberAssetsBean.SignInDataBean signInData = memberAssetsBean.getSignInData();
        // A sign-in switch of 0 or missing sign-in data hides the strip.
        if (signInData == null || memberAssetsBean.getSignInSwitch() == 0) {
            ll_store.setVisibility(View.GONE);
        } else {
            ll_store.setVisibility(View.VISIBLE);
            // Hint text, button label and selected state all follow today's sign-in flag, 1
            // meaning signed.
            tv_qiandaotx.setText(signInData.getHint());
            tv_sub.setText(signInData.getTodaySignIn() == 1 ? "已签到" : "签到");
            tv_sub.setSelected(signInData.getTodaySignIn() == 1);
            TextView[] stores = {iv_store_1, iv_store_2, iv_store_3, iv_store_4, iv_store_5, iv_store_6, iv_store_7};
            TextView[] times = {tv_time_1, tv_time_2, tv_time_3, tv_time_4, tv_time_5, tv_time_6, tv_time_7};
            ImageView[] signs = {iv_qiandao_1, iv_qiandao_2, iv_qiandao_3, iv_qiandao_4, iv_qiandao_5, iv_qiandao_6, iv_qiandao_7};
            List<MemberAssetsBean.SignInDataBean.ListBean> days = signInData.getList();
            // Always seven slots: with 5 days from the server, slots 6 and 7 get empty text and an
            // unselected mark, and days beyond seven are ignored.
            for (int i = 0; i < stores.length; i++) {
                boolean has = days != null && i < days.size();
                stores[i].setText(has ? days.get(i).getIntegral() : "");
                times[i].setText(has ? days.get(i).getDateStr() : "");
                signs[i].setSelected(has && days.get(i).getIsSignIn() == 1);
            }
            // Reported once per tap, because the flag is cleared before the toast and the
            // running-days statistic.
            if (mSignIn) {
                mSignIn = false;
                ToastUtil.showToast("签到成功");
                SmcicUtil.signIn(signInData.getRunningDays());
            }
        }
    }

    @Override
    public void refreshStore() {
        // Uses the subscription count held on the current user.
        if (ProjectApplication.getCurrentUser() != null && tv_num != null) {
            tv_num.setText(ProjectApplication.getCurrentUser().getSubNum() + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        showUser();
        // The tab data is fetched again for the new user.
        mPresenter.getMineData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChangeEvent(UserChangeEvent event) {
        showUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Cleared before showUser so signIn cannot see the previous user's sign-in state.
        mAssetsBean = null;
        showUser();
        mPresenter.getMineData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineBegin(MineBeginEvent event) {
        // Skips until the views exist.
        if (tv_user_name != null) {
            showUser();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkinChange(SkinChangeEvent event) {
        if (tv_user_name != null) {
            setNightModeView(ProjectApplication.isInNightMode());
        }
    }

    /**
     * 字号 changed elsewhere (设置): the row shows the stored size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextSizeChange(TextSizeChangeEvent event) {
        if (tv_text_size != null) {
            // Reads the same key and default that initView uses, so both paths show the same name.
            tv_text_size.setText(PreferencesUtil.getStringPreferences(ProjectApplication.getInstance(), "font-size", "默认"));
        }
    }

    /**
     * 字号: stored under "font-size" and applied to list titles; TextSizeChangeEvent lets open
     * lists rebind.
     */
    private void startSetTextSize() {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.setContentView(R.layout.dia_text_size);
        LinearLayout linearLayout = dialog.findViewById(R.id.ll_text_size);
        // The panel background follows night mode, as in the typeface dialog.
        linearLayout.setBackgroundResource(ProjectApplication.isInNightMode() ? R.drawable.shape_444_7 : R.drawable.shape_f8_7);
        View.OnClickListener onClickListener = v -> {
            String textSizeName = ((TextView) v).getText().toString();
            // Stored with the application context under the same key that onTextSizeChange reads.
            PreferencesUtil.setPreferences(ProjectApplication.getInstance(), "font-size", textSizeName);
            ToastUtil.showToast(String.format("%s字号", textSizeName));
            NewsListUtil.switchNewsTitleTextSize(textSizeName);
            tv_text_size.setText(textSizeName);
            // The event also reaches this fragment's onTextSizeChange, which rereads the value
            // just stored.
            EventBus.getDefault().post(new TextSizeChangeEvent());
            dialog.cancel();
        };
        dialog.findViewById(R.id.tv_small).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_default).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_middle).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_big).setOnClickListener(onClickListener);
        dialog.show();
    }

    /**
     * 更换字体: saved under "font-type" once the user agrees to restart the app.
     */
    private void changeTypeface() {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.setContentView(R.layout.dia_text_change);
        LinearLayout ll_text_change = dialog.findViewById(R.id.ll_text_change);
        ll_text_change.setBackgroundResource(ProjectApplication.isInNightMode() ? R.drawable.shape_444_7 : R.drawable.shape_f8_7);
        View.OnClickListener onClickListener = v -> {
            String value = ((TextView) v).getText().toString();
            // Picking the typeface already shown keeps the dialog open with a toast.
            if (TextUtils.equals(tv_typeface.getText().toString(), value)) {
                ToastUtil.showToast("当前字体使用中");
                return;
            }
            dialog.cancel();
            new AlertDialog.Builder(getActivity()).setTitle("温馨提示")
                    .setMessage("字体设置成功,重启应用后生效,是否立即重启应用?")
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        // Saved only on confirm; cancel stores nothing, although the picker is
                        // already closed.
                        tv_typeface.setText(value);
                        PreferencesUtil.setPreferences(ProjectApplication.getInstance(), "font-type", value);
                        // The app's launch intent is started and then this process is killed, so
                        // the new typeface is read on the next start.
                        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    })
                    .setNegativeButton("取消", null).create().show();
        };
        dialog.findViewById(R.id.tv_syst).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.tv_system).setOnClickListener(onClickListener);
        dialog.show();
    }

    /**
     * The stored flag is flipped first; the vendor push service follows it on MIUI and EMUI.
     */
    private void pushManage() {
        // Reads the stored flag, default on, and writes its inverse: a stored true becomes false
        // and turns push off.
        boolean pushSwitch = PreferencesUtil.getBooleanPreferences(getActivity(), "push-switch", true);
        PreferencesUtil.setPreferences(getActivity(), "push-switch", !pushSwitch);
        cb_push_switch.setChecked(!pushSwitch);
        ToastUtil.showToast(pushSwitch ? "推送服务已关闭" : "推送服务已开启");
        // Only MIUI and EMUI devices get a vendor call; elsewhere only the preference and checkbox
        // change.
        if (RomUtil.isMiui()) {
            if (pushSwitch) {
                MiPushClient.pausePush(getActivity(), null);
            } else {
                MiPushClient.resumePush(getActivity(), null);
            }
        } else if (RomUtil.isEmui()) {
            if (pushSwitch) {
                HmsMessaging.getInstance(getActivity()).turnOffPush();
            } else {
                HmsMessaging.getInstance(getActivity()).turnOnPush();
            }
        }
    }

    /**
     * Shows the new-version label when the server's version code is higher than this build's.
     */
    private void checkUpdate() {
        // Read before the request so the comparison uses this build's version code.
        final int currentVersionCode = UpdateUtil.getCurrentVersionCode();
        JsonHttpCallBack callback = new JsonHttpCallBack<ResultBean<UpdateBean>>("", false) {
            @Override
            public void onSuccess(Call call, ResultBean<UpdateBean> result) {
                // Needs a successful result with data, and the null check skips a reply that
                // arrives after the views are gone.
                if (result.isSuccess() && tv_new_version != null && result.getData() != null) {
                    UpdateBean bean = result.getData();
                    // Numeric comparison: server 105 against build 104 sets mVersionBean, shows
                    // the new label and hides the version text, while 104 clears mVersionBean and
                    // shows the version.
                    boolean newer = Integer.parseInt(bean.getUptVersion()) > currentVersionCode;
                    mVersionBean = newer ? bean : null;
                    tv_new_version.setVisibility(newer ? View.VISIBLE : View.GONE);
                    tv_version.setVisibility(newer ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public Type getType() {
                return new TypeToken<ResultBean<UpdateBean>>() {
                }.getType();
            }
        };
        // In CDN mode the update info is fetched with GET; otherwise the device data is posted as
        // a form.
        if (ProjectApplication.cdnSwitch) {
            HttpManager.getInstance().getAsync(CNWestUrl.GET_UPDATE_INFO_CDN, callback, getContext());
        } else {
            HashMap<String, Object> map = new HashMap<>();
            JSONObject json = new JSONObject();
            try {
                json.put("planform", "android");
                json.put("deviceInfo", ProjectApplication.getDeviceInfo());
                json.put("version", ProjectApplication.getVersion());
                json.put("cnwestAppId", "3");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The whole JSON object travels as text in a single form field named json.
            map.put("json", json.toString());
            HttpManager.getInstance().postAsyncByForm(CNWestUrl.GET_UPDATE_INFO, map, callback);
        }
    }

    /**
     * AsyncTask whose doInBackground runs on a worker thread and whose onPostExecute runs on the
     * main thread.
     */
    class ClearCacheTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            GlideCacheUtil.getInstance().clearImageAllCache(getActivity());
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            ToastUtil.showToast("缓存已清理");
            // The view may be gone by the time the task finishes.
            if (tv_clear_cash != null) {
                tv_clear_cash.setText(GlideCacheUtil.getInstance().getCacheSize(getActivity()));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops bus events from reaching the fragment after its presenter is
        // released.
        unRegisterEventBus();
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
