/*
 * Extends the base mine page with its own layout, extra click targets and blocks driven by the
 * server. showUser hides the points row and the login-only blocks for guests. onViewClicked
 * handles this layout's ids, mostly behind checkUser, which sends guests to the login screen, and
 * passes any other id to the parent. updateStoreList is reached from the presenter's assets
 * results. It lets the parent fill points and sign-in days, then toggles blocks by the bean's
 * switch flags and fills configured entries through showEntry and showItems, whose taps open
 * addresses in WebActivity via openUrl.
 */
package com.ixberix.qidian.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.WebActivity;
import com.ixberix.qidian.bean.MemberAssetsBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.home.issue.PublishActivity;
import com.ixberix.qidian.module.hotline.issue.HotIssueNewActivity;
import com.ixberix.qidian.module.hotline.issue.HotIssueVideoActivity;
import com.ixberix.qidian.module.hotline.issue.IssueMainActivity;
import com.ixberix.qidian.module.hotline.mine.MyAttentionActivity;
import com.ixberix.qidian.module.hotline.mine.MyIssueActivity;
import com.ixberix.qidian.module.mine.game.GameActivity;
import com.ixberix.qidian.module.mine.jifen.JiFenMainActivity;
import com.ixberix.qidian.module.mine.jifen.convert.ConvertMainActivity;
import com.ixberix.qidian.module.mine.message.MessageActivity;
import com.ixberix.qidian.module.mine.myart.AddArtActivity;
import com.ixberix.qidian.module.mine.myart.MyArtDetailsActivity;
import com.ixberix.qidian.module.mine.usercenter.AboutActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.mine.zxing.QRCodeActivity;
import com.ixberix.qidian.module.subscription.mysubscription.SubscriptionClassActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

/**
 * The newer mine page: the MineFragment card, strip and settings, plus the member's points rows,
 * scanning, messages, follows, hotline messages, the 起点号 (own media account) card, the
 * 勤务/活动/AI/应用 blocks configured by the server, the merchant rows and the game entry. Views
 * are bound by MineFragment_New_ViewBinding.
 */
public class MineFragment_New extends MineFragment {

    RelativeLayout rl_jifen;
    ImageView zxing;
    TextView tv_quan_qa;
    ViewPager viewPager;
    ImageView iv_me_banner;
    ImageView iv_ding_banner;
    RelativeLayout rl_quan_cz;
    RelativeLayout rl_ruzhu_item;
    RelativeLayout rl_jinru_item;
    RelativeLayout rl_jinru_quan_item;
    LinearLayout ll_shanghu;
    LinearLayout ll_wode_qidian;
    LinearLayout ll_chuangzuo;
    LinearLayout ll_chuangzuo_quan;
    LinearLayout ll_qiandao_new;
    TextView tv_qiandao_new;
    RelativeLayout rl_hexiao_item;
    RelativeLayout rl_me_mahexiao;
    RelativeLayout rl_guanli_item;
    RelativeLayout rl_me_fawen;
    RelativeLayout rl_fatu_item;
    RelativeLayout rl_fashipin;
    RelativeLayout rl_me_quan_fawen;
    RelativeLayout rl_fatu_quan_item;
    RelativeLayout rl_fashipin_quan;
    RelativeLayout rl_qidian_1;
    ImageView iv_qidian_1;
    TextView tv_qidian_1;
    TextView tv_wenti;
    RelativeLayout rl_qidian_2;
    ImageView iv_qidian_2;
    TextView tv_qidian_2;
    RelativeLayout rl_qidian_3;
    ImageView iv_qidian_3;
    TextView tv_qidian_3;
    RelativeLayout rl_qidian_4;
    ImageView iv_qidian_4;
    TextView tv_qidian_4;
    TextView tv_fatu;
    LinearLayout ll_indicator;
    LinearLayout ll_qinwu;
    TextView tv_qinwu_name;
    ImageView qinwu_icon;
    TextView tv_go_center;
    LinearLayout ll_huodong;
    TextView tv_my_name;
    TextView tv_huodong_name;
    ImageView huodong_icon;
    LinearLayout ll_yingyong;
    LinearLayout ll_tuijian_2;
    RelativeLayout rl_xiaoxi;
    ImageView iv_1;
    ImageView iv_2;
    ImageView iv_3;
    ImageView iv_4;
    ImageView iv_5;
    ImageView iv_6;
    ImageView zxing_1;
    LinearLayout ll_user_jifen;
    LinearLayout ll_qiandao;
    LinearLayout ll_wode_jifen;
    RelativeLayout rl_qiehuan;
    TextView tv_zhanghao_name;
    TextView tv_zhanghao_name_1;
    ImageView iv_zhanghao_name;
    LinearLayout ll_wode_ai;
    LinearLayout ll_ai_1;
    LinearLayout ll_ai_2;
    LinearLayout ll_ai_3;
    LinearLayout ll_ai_4;
    ImageView iv_ai_1;
    ImageView iv_ai_2;
    ImageView iv_ai_3;
    ImageView iv_ai_4;
    TextView tv_ai_1;
    TextView tv_ai_2;
    TextView tv_ai_3;
    TextView tv_ai_4;

    public MineFragment_New() {
        super(R.layout.frg_mine_new);
    }

    @Override
    protected void showUser() {
        // The parent fills the common user card first; this override only adds the visibility that
        // depends on login.
        super.showUser();
        boolean login = ProjectApplication.getCurrentUser() != null;
        ll_user_jifen.setVisibility(login ? View.VISIBLE : View.GONE);
        // This branch only hides blocks for guests. Showing these three blocks to a signed-in user
        // is left to updateStoreList, which reads the server switches.
        if (!login) {
            ll_wode_qidian.setVisibility(View.GONE);
            ll_chuangzuo_quan.setVisibility(View.GONE);
            ll_shanghu.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the card and the row open the points page with no login check, unlike most
            // cases here.
            case R.id.rl_jifen:
            case R.id.rl_jifen_item: // 我的积分
                IntentUtil.startIntent(getContext(), JiFenMainActivity.class);
                break;
            case R.id.rl_me_duihuan: // 我的兑换
                if (checkUser()) {
                    IntentUtil.startIntent(getContext(), ConvertMainActivity.class);
                }
                break;
            case R.id.rl_jifenjilu_item: // 积分记录
                if (checkUser()) {
                    Intent intent = new Intent(getContext(), StoreListActivity.class);
                    // Passes the points as the text currently shown, so the list page gets
                    // whatever tv_jifen last displayed, including its initial text if assets have
                    // not loaded yet.
                    intent.putExtra("myStore", tv_jifen.getText().toString());
                    IntentUtil.startIntent(getContext(), intent);
                }
                break;
            case R.id.rl_yingqu: // 赢取积分: 签到
                // signIn belongs to the parent; updateStoreList also binds it to ll_qiandao_new.
                signIn();
                break;
            case R.id.zxing:
            case R.id.zxing_1: // 扫一扫
                if (checkUser()) {
                    IntentUtil.startIntent(getContext(), QRCodeActivity.class);
                }
                break;
            case R.id.rl_xiaoxi: // 消息
                if (checkUser()) {
                    IntentUtil.startIntent(getContext(), MessageActivity.class);
                }
                break;
            case R.id.rl_liuyan_item: // 我的留言
                if (checkUser()) {
                    IntentUtil.startIntent(getContext(), MyIssueActivity.class);
                }
                break;
            case R.id.rl_liuyan_history_item: // 我关注的留言
                if (checkUser()) {
                    IntentUtil.startIntent(getContext(), MyAttentionActivity.class);
                }
                break;
            case R.id.rl_me_guanzhu:
            case R.id.rl_me_more_guanzhu: // 我的关注 / 更多关注
                if (checkUser()) {
                    Intent intent = new Intent(getContext(), SubscriptionClassActivity.class);
                    // One screen serves both ids, told apart by showTag: "my" for the own-follows
                    // row and "more" for the other row.
                    intent.putExtra("showTag", view.getId() == R.id.rl_me_guanzhu ? "my" : "more");
                    IntentUtil.startIntent(getContext(), intent);
                }
                break;
            case R.id.rl_me_guanyu:
                IntentUtil.startIntent(getContext(), AboutActivity.class);
                break;
            case R.id.rl_guandan_item: // 掼蛋小游戏
                IntentUtil.startIntent(getContext(), GameActivity.class);
                break;
            default:
                // Any id not listed here goes to MineFragment's handler.
                super.onViewClicked(view);
                break;
        }
    }

    /**
     * Returns true for a signed-in user. Otherwise it shows a toast, opens LoginActivity and
     * returns false, so the caller skips its action.
     */
    private boolean checkUser() {
        if (ProjectApplication.getCurrentUser() == null) {
            ToastUtil.showToast("登录账号,体验更多功能");
            IntentUtil.startIntent(getContext(), LoginActivity.class);
            return false;
        }
        return true;
    }

    /**
     * Besides the points and sign-in days, shows the blocks the server switches on: the own media
     * account card with its publishing rows, the circle posting rows, the merchant rows and the
     * 勤务/活动/AI/应用 entries.
     */
    @Override
    public void updateStoreList(MemberAssetsBean memberAssetsBean) {
        // The parent runs first, even when the bean is null, so points and sign-in days update
        // before any of the checks below.
        super.updateStoreList(memberAssetsBean);
        // A null ll_qinwu means this layout's views are not bound, so nothing below is touched.
        if (memberAssetsBean == null || ll_qinwu == null) {
            return;
        }
        MemberAssetsBean.SignInDataBean signInData = memberAssetsBean.getSignInData();
        // The new sign-in button exists only when the bean carries sign-in data; its label shows
        // 已签到 when todaySignIn is 1 and 签到 for any other value.
        ll_qiandao_new.setVisibility(signInData == null ? View.GONE : View.VISIBLE);
        if (signInData != null) {
            tv_qiandao_new.setText(signInData.getTodaySignIn() == 1 ? "已签到" : "签到");
            ll_qiandao_new.setOnClickListener(v -> signIn());
        }
        // The merchant rows need both flags at 1; for example, a switch of 1 with a sign value of
        // 0 keeps them hidden.
        ll_shanghu.setVisibility(memberAssetsBean.getShopsSwitch() == 1 && memberAssetsBean.getShopsSign() == 1 ? View.VISIBLE : View.GONE);
        // The write-off row reuses the scanner screen and has no login check here.
        rl_hexiao_item.setOnClickListener(v -> IntentUtil.startIntent(getContext(), QRCodeActivity.class));
        // 圈子创作: the circle posting forms of IssueMainActivity
        ll_chuangzuo_quan.setVisibility(memberAssetsBean.getUgcSwitch() == 1 ? View.VISIBLE : View.GONE);
        // The from extra picks the circle form that IssueMainActivity opens: dongtai, tupian or
        // shipin.
        rl_me_quan_fawen.setOnClickListener(v -> IntentUtil.startIntent(getContext(), new Intent(getContext(), IssueMainActivity.class).putExtra("from", "dongtai")));
        rl_fatu_quan_item.setOnClickListener(v -> IntentUtil.startIntent(getContext(), new Intent(getContext(), IssueMainActivity.class).putExtra("from", "tupian")));
        rl_fashipin_quan.setOnClickListener(v -> IntentUtil.startIntent(getContext(), new Intent(getContext(), IssueMainActivity.class).putExtra("from", "shipin")));

        // Without a bar config the method stops here, leaving the own-account card, the switch row
        // and the configured blocks as the previous call left them.
        MemberAssetsBean.BarConfig config = memberAssetsBean.getExtBarConfig();
        if (config == null) {
            return;
        }
        MemberAssetsBean.ConfigBean mpState = config.getMpState();
        // An account counts only when the list is non-null and non-empty; that choice decides
        // whether the join row or the enter row and the creation rows show.
        boolean hasAccount = mpState != null && mpState.getMemberMediaAccount() != null && !mpState.getMemberMediaAccount().isEmpty();
        // The whole card follows the server switch, independently of hasAccount.
        ll_wode_qidian.setVisibility(memberAssetsBean.getQdAccountSwitch() == 1 ? View.VISIBLE : View.GONE);
        rl_ruzhu_item.setVisibility(hasAccount ? View.GONE : View.VISIBLE);
        rl_jinru_item.setVisibility(hasAccount ? View.VISIBLE : View.GONE);
        ll_chuangzuo.setVisibility(hasAccount ? View.VISIBLE : View.GONE);
        rl_ruzhu_item.setOnClickListener(v -> IntentUtil.startIntent(getContext(), AddArtActivity.class));
        // Details come from ProjectApplication.nowMemberData, not from mpState; when it is null,
        // the card keeps the texts and listeners set by earlier calls.
        if (hasAccount && ProjectApplication.nowMemberData != null) {
            MemberAssetsBean.MemberMediaData account = ProjectApplication.nowMemberData;
            tv_zhanghao_name.setText(account.getName());
            tv_zhanghao_name_1.setText(account.getDescription());
            MyGlideUtils.loadIvCircleBitmap(getContext(), account.getAvatar(), iv_zhanghao_name);
            rl_jinru_item.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), MyArtDetailsActivity.class);
                // orgId is sent as an int parsed from the account's String id.
                intent.putExtra("orgId", Integer.parseInt(account.getId()));
                IntentUtil.startIntent(getContext(), intent);
            });
            // 发文章, 发图集, 发视频 as this account (NewsListUtil's showType 61, 62, 63)
            rl_me_fawen.setOnClickListener(v -> IntentUtil.startIntent(getContext(), new Intent(getContext(), PublishActivity.class).putExtra("accountId", account.getId())));
            rl_fatu_item.setOnClickListener(v -> IntentUtil.startIntent(getContext(), new Intent(getContext(), HotIssueNewActivity.class).putExtra("accountId", account.getId())));
            rl_fashipin.setOnClickListener(v -> IntentUtil.startIntent(getContext(), new Intent(getContext(), HotIssueVideoActivity.class).putExtra("accountId", account.getId())));
            // 切换: the user's next own account
            rl_qiehuan.setVisibility(Constants.mediaList.size() > 1 ? View.VISIBLE : View.GONE);
            // Moves nowMemberData to the entry after the current one in Constants.mediaList,
            // wrapping at the end. With three accounts and the current one at index 2, (2 + 1) % 3
            // = 0 picks the first. The loop compares against the captured account, so changing
            // nowMemberData inside it does not shift later matches.
            rl_qiehuan.setOnClickListener(v -> {
                for (int i = 0; i < Constants.mediaList.size(); i++) {
                    if (Constants.mediaList.get(i).getId().equals(account.getId())) {
                        ProjectApplication.nowMemberData = Constants.mediaList.get((i + 1) % Constants.mediaList.size());
                    }
                }
                // Re-runs this method with the same bean, so the card's texts, avatar and
                // listeners follow the newly chosen account.
                updateStoreList(memberAssetsBean);
            });
        }
        // The service and activity blocks show a single entry; the AI and app blocks show up to
        // four each.
        showEntry(config.getQinWuYuan(), ll_qinwu, tv_qinwu_name, qinwu_icon);
        showEntry(config.getActivityCenter(), ll_huodong, tv_huodong_name, huodong_icon);
        showItems(config.getAiGcApps(), ll_wode_ai, new View[]{ll_ai_1, ll_ai_2, ll_ai_3, ll_ai_4},
                new ImageView[]{iv_ai_1, iv_ai_2, iv_ai_3, iv_ai_4}, new TextView[]{tv_ai_1, tv_ai_2, tv_ai_3, tv_ai_4});
        showItems(config.getTopApps(), ll_yingyong, new View[]{rl_qidian_1, rl_qidian_2, rl_qidian_3, rl_qidian_4},
                new ImageView[]{iv_qidian_1, iv_qidian_2, iv_qidian_3, iv_qidian_4}, new TextView[]{tv_qidian_1, tv_qidian_2, tv_qidian_3, tv_qidian_4});
    }

    /**
     * One configured block: its name and icon; a tap opens its first entry.
     */
    private void showEntry(MemberAssetsBean.ConfigBean bean, LinearLayout root, TextView name, ImageView icon) {
        // The block is hidden unless isShow is exactly 1, which also covers a null bean.
        if (bean == null || bean.getIsShow() != 1) {
            root.setVisibility(View.GONE);
            return;
        }
        root.setVisibility(View.VISIBLE);
        name.setText(bean.getName());
        List<MemberAssetsBean.configListBean> list = bean.getList();
        // With a non-empty list, the first entry supplies the icon, tap title and address;
        // otherwise the bean's own values are used. The label always shows the bean's name.
        MemberAssetsBean.configListBean first = list != null && !list.isEmpty() ? list.get(0) : null;
        MyGlideUtils.loadIv(getContext(), first != null ? first.getIcon() : bean.getIcon(), icon);
        root.setOnClickListener(v -> openUrl(first != null ? first.getName() : bean.getName(), first != null ? first.getUrl() : bean.getUrl()));
    }

    /**
     * A block of up to four entries, each a name and an icon opening its address.
     */
    private void showItems(MemberAssetsBean.ConfigBean bean, LinearLayout root, View[] items, ImageView[] icons, TextView[] names) {
        // Needs a bean that is shown and has at least one entry; otherwise the whole block is
        // GONE.
        List<MemberAssetsBean.configListBean> list = bean == null ? null : bean.getList();
        if (bean == null || bean.getIsShow() != 1 || list == null || list.isEmpty()) {
            root.setVisibility(View.GONE);
            return;
        }
        root.setVisibility(View.VISIBLE);
        // The slot count comes from the arrays' length, four at both call sites. Entries beyond it
        // are ignored, and slots without an entry become INVISIBLE, so they keep their space. For
        // example, two entries fill slots 0 and 1 and leave slots 2 and 3 empty but still taking
        // room.
        for (int i = 0; i < items.length; i++) {
            if (i < list.size()) {
                MemberAssetsBean.configListBean item = list.get(i);
                items[i].setVisibility(View.VISIBLE);
                names[i].setText(item.getName());
                MyGlideUtils.loadIv(getContext(), item.getIcon(), icons[i]);
                // Each listener captures its own item; the next refresh replaces it.
                items[i].setOnClickListener(v -> openUrl(item.getName(), item.getUrl()));
            } else {
                items[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    private void openUrl(String title, String url) {
        // An entry with an empty or null address does nothing when tapped.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("type", 1);
        // The title is the tapped entry's name, passed alongside type 1 and the address.
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        IntentUtil.startIntent(getContext(), intent);
    }
}
