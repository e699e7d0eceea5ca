/*
 * Binds the views of an inflated layout to the fields of a MineFragment_New and sends taps on a
 * set of those views to the fragment's single onViewClicked method. The constructor finds each
 * view by resource id inside the source view and checks its type. It assigns the view to the
 * matching fragment field and, for clickable views, installs a debouncing listener and keeps its
 * own reference to the view. unbind reverses this by clearing the fragment fields and then
 * detaching each listener through those kept references. Construct once after the layout exists
 * and unbind once afterwards, because a second unbind throws.
 */
package com.ixberix.qidian.module.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daasuu.ei.R;

/**
 * Binding 绑定属性
 */
public class MineFragment_New_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills. unbind sets it to null, and that null is also
     * how a repeated unbind is detected.
     */
    private MineFragment_New target;

    /**
     * Each View field below holds a view that got a click listener in the constructor. unbind uses
     * these fields to remove that listener after the fragment's own field for the same view has
     * already been set to null.
     */
    private View viewLlLogin;//已登录控件
    private View viewRlJifen;//我的积分控件
    /**
     * Holds the same view as target.rlTextSize. It is kept separately because unbind clears the
     * fragment field before it reaches the listener cleanup.
     */
    private View viewRlTextSize;
    private View viewRlChangeTypeface;
    private View viewRlPushSwitch;//推送控件
    private View viewRlClearCash;//清除缓存
    private View viewRlMyStyle;//我的风格
    private View viewRlAboutUs;//关于我们
    private View viewRlVersion;//版本
    private View viewRlFeedBack;//反馈
    private View viewBtnLogout;//退出登录
    private View viewZxing;//扫描
    private View viewRlXiaoxi;//消息跳转
    private View viewZxing1;//扫描
    /**
     * From here to the end of the list, the views have no fragment field at all. They are looked
     * up only to receive a click listener, so these fields are the only reference unbind can use
     * to detach it.
     */
    private View viewIvBack;// 返回
    private View viewTvLogin;// 登录
    private View viewRlJifenItem;// 我的积分
    /**
     * Like the others in this group, this field is assigned only in the constructor and read only
     * in unbind.
     */
    private View viewRlMeDuihuan;
    private View viewRlJifenjiluItem;
    private View viewRlYingqu;
    private View viewRlLiuyanItem;
    private View viewRlLiuyanHistoryItem;
    private View viewRlMeGuanzhu;
    private View viewRlMeMoreGuanzhu;// 更多关注
    private View viewRlMeGuanyu;
    private View viewRlGuandanItem;

    /**
     * Performs every lookup, cast and listener registration eagerly and in source order, so the
     * fragment's fields are usable as soon as it returns. Each lookup is required: if an id is
     * absent from source, or the view found is not the requested class, ButterKnife's Utils throws
     * an IllegalStateException built from the quoted description string. The constructor stops at
     * that point, leaving the fields and listeners set so far in place. The source must therefore
     * contain every id used below.
     */
    public MineFragment_New_ViewBinding(final MineFragment_New target, View source) {
        // Stored first so unbind can reach the fragment. The anonymous listeners below capture the
        // final parameter instead, so they keep calling the fragment until unbind removes them.
        this.target = target;
        // This id comes from the R class imported at the top, while every other id in this
        // constructor uses its fully qualified R class. The lookup succeeds only if that id exists
        // inside source.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // findRequiredViewAsType is a lookup followed by a checked cast. It is used for views that
        // need only a field and no click listener.
        target.llUnLogin = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_unLogin, "field 'llUnLogin'", LinearLayout.class);
        // For clickable views, the lookup and the cast are split so the untyped View can both be
        // kept for unbind and receive a listener. The description names both the field and the
        // method, so a failure message points at either use.
        View login = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
        // castView checks the view against LinearLayout and reports the field name if the layout
        // holds a different class at this id.
        target.llLogin = Utils.castView(login, com.rmt.qidiannews.R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        // Kept so unbind can remove the listener installed on the next line.
        viewLlLogin = login;
        // ButterKnife's DebouncingOnClickListener drops a tap that arrives before its posted
        // re-enable step runs on the main thread. That gate is shared by all such listeners, so a
        // fast double tap, or taps on two of these views in the same frame, reach onViewClicked
        // only once.
        login.setOnClickListener(new DebouncingOnClickListener() {
            // Each listener forwards the clicked view as p0, so the fragment's one handler
            // receives the actual source view for every one of the 26 registrations made in this
            // constructor.
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});
        // ll_top and ll_base are bound only as fields; no listener is attached to either.
        target.ll_top = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.ll_base = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_base, "field 'll_base'", LinearLayout.class);

        // llFind and ll_my_sub are bound as LinearLayout without listeners.
        target.llFind = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_find, "field 'llFind'", LinearLayout.class);
        target.ll_my_sub = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_my_sub, "field 'll_my_sub'", LinearLayout.class);

        // Same split pattern as ll_login: the view becomes target.rl_jifen, typed as
        // RelativeLayout, and also gets a forwarding listener.
        View jifen = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_jifen, "field 'rl_jifen' and method 'onViewClicked'");
        target.rl_jifen = Utils.castView(jifen, com.rmt.qidiannews.R.id.rl_jifen, "field 'rl_jifen'", RelativeLayout.class);
        viewRlJifen = jifen;
        jifen.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});


        // tv_user_store is a display field; this class attaches no listener to it.
        target.tv_user_store = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_user_store, "field 'tv_user_store'", TextView.class);
        // The local is named after the id rather than the field; the view is stored as rlTextSize
        // on the fragment and as viewRlTextSize here.
        View rl_text_size = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_text_size, "field 'rlTextSize' and method 'onViewClicked'");
        target.rlTextSize = Utils.castView(rl_text_size, com.rmt.qidiannews.R.id.rl_text_size, "field 'rlTextSize'", RelativeLayout.class);
        viewRlTextSize = rl_text_size;
        rl_text_size.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        // The description string spans two lines but is one argument, used only in the exception
        // message if the lookup fails.
        View rl_change_typeface = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_change_typeface,
                "field 'rlChangeTypeface' and method 'onViewClicked'");
        target.rlChangeTypeface = Utils.castView(rl_change_typeface, com.rmt.qidiannews.R.id.rl_change_typeface, "field 'rlChangeTypeface'", RelativeLayout.class);
        viewRlChangeTypeface = rl_change_typeface;
        rl_change_typeface.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        // Only the row gets a listener here; cb_push_switch, bound further down, is assigned to a
        // field without one.
        View rl_push_switch = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_push_switch, "field 'rlPushSwitch' and method 'onViewClicked'");
        target.rlPushSwitch = Utils.castView(rl_push_switch, com.rmt.qidiannews.R.id.rl_push_switch, "field 'rlPushSwitch'", RelativeLayout.class);
        viewRlPushSwitch = rl_push_switch;
        rl_push_switch.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        // Paired with tv_clear_cash below, which is bound as a plain TextView with no listener.
        View rl_clear_cash = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_clear_cash, "field 'rlClearCash' and method 'onViewClicked'");
        target.rlClearCash = Utils.castView(rl_clear_cash, com.rmt.qidiannews.R.id.rl_clear_cash, "field 'rlClearCash'", RelativeLayout.class);
        viewRlClearCash = rl_clear_cash;
        rl_clear_cash.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        // The style row follows the same find, cast, keep and listen steps as the rows above it.
        View rl_my_style = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_my_style, "field 'rlMyStyle' and method 'onViewClicked'");
        target.rlMyStyle = Utils.castView(rl_my_style, com.rmt.qidiannews.R.id.rl_my_style, "field 'rlMyStyle'", RelativeLayout.class);
        viewRlMyStyle = rl_my_style;
        rl_my_style.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        View rl_about_us = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
        target.rlAboutUs = Utils.castView(rl_about_us, com.rmt.qidiannews.R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
        viewRlAboutUs = rl_about_us;
        rl_about_us.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        // Unlike the neighbouring rows, rl_version is cast to LinearLayout, so the layout must
        // hold a LinearLayout or a subclass at this id, or castView throws.
        View rl_version = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_version, "field 'rlVersion' and method 'onViewClicked'");
        target.rlVersion = Utils.castView(rl_version, com.rmt.qidiannews.R.id.rl_version, "field 'rlVersion'", LinearLayout.class);
        viewRlVersion = rl_version;
        rl_version.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        // Feedback row, same pattern; its tap also arrives at onViewClicked with this view as p0.
        View rl_feed_back = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_feed_back, "field 'rlFeedBack' and method 'onViewClicked'");
        target.rlFeedBack = Utils.castView(rl_feed_back, com.rmt.qidiannews.R.id.rl_feed_back, "field 'rlFeedBack'", RelativeLayout.class);
        viewRlFeedBack = rl_feed_back;
        rl_feed_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        // iv_logout_night and tv_clear_cash are bound without listeners.
        target.iv_logout_night = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_logout_night, "field 'iv_logout_night'", ImageView.class);
        target.tv_clear_cash = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_clear_cash, "field 'tv_clear_cash'", TextView.class);
        // btn_logout is cast to Button. rl_logout, bound right after, has no listener, so only the
        // button itself forwards clicks.
        View btn_logout = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
        target.btn_logout = Utils.castView(btn_logout, com.rmt.qidiannews.R.id.btn_logout, "field 'btn_logout'", Button.class);
        viewBtnLogout = btn_logout;
        btn_logout.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});
        target.rl_logout = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_logout, "field 'rl_logout'", RelativeLayout.class);
        target.tv_text_size = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_text_size, "field 'tv_text_size'", TextView.class);
        target.tv_jifen = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
        target.tv_theme_name = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_theme_name, "field 'tv_theme_name'", TextView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_version, "field 'tv_version'", TextView.class);
        target.tv_typeface = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_typeface, "field 'tv_typeface'", TextView.class);
        target.tv_new_version = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_new_version, "field 'tv_new_version'", TextView.class);
        // cb_push_switch is bound as a CheckBox with no listener from this class.
        target.cb_push_switch = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.cb_push_switch, "field 'cb_push_switch'", CheckBox.class);
        target.iv_user_icon = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_user_icon, "field 'iv_user_icon'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        // tv_qiandaotx, tv_num and tv_sub are display-only fields, and none of them gets a
        // listener.
        target.tv_qiandaotx = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_qiandaotx, "field 'tv_qiandaotx'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_sub = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_sub, "field 'tv_sub'", TextView.class);
        // The iv_store_1 to iv_store_7 fields are checked against TextView, not ImageView, so the
        // layout must hold text views at those ids. The iv_qiandao_N fields in the same rows are
        // checked against ImageView.
        target.iv_store_1 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_store_1, "field 'iv_store_1'", TextView.class);
        target.tv_time_1 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
        target.iv_qiandao_1 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qiandao_1, "field 'iv_qiandao_1'", ImageView.class);
        target.iv_store_2 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_store_2, "field 'iv_store_2'", TextView.class);
        target.tv_time_2 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_time_2, "field 'tv_time_2'", TextView.class);
        target.iv_qiandao_2 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qiandao_2, "field 'iv_qiandao_2'", ImageView.class);
        target.iv_store_3 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_store_3, "field 'iv_store_3'", TextView.class);
        target.tv_time_3 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_time_3, "field 'tv_time_3'", TextView.class);
        target.iv_qiandao_3 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qiandao_3, "field 'iv_qiandao_3'", ImageView.class);
        target.iv_store_4 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_store_4, "field 'iv_store_4'", TextView.class);
        target.tv_time_4 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_time_4, "field 'tv_time_4'", TextView.class);
        target.iv_qiandao_4 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qiandao_4, "field 'iv_qiandao_4'", ImageView.class);
        target.iv_store_5 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_store_5, "field 'iv_store_5'", TextView.class);
        target.tv_time_5 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_time_5, "field 'tv_time_5'", TextView.class);
        target.iv_qiandao_5 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qiandao_5, "field 'iv_qiandao_5'", ImageView.class);
        // zxing and zxing_1 further down are two separate ImageViews, each with its own kept
        // reference and listener.
        View zxing = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.zxing, "field 'zxing' and method 'onViewClicked'");
        target.zxing = Utils.castView(zxing, com.rmt.qidiannews.R.id.zxing, "field 'zxing'", ImageView.class);
        viewZxing = zxing;
        zxing.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        // Rows 6 and 7 follow the same pattern as rows 1 to 5, with tv_quan_qa bound in between as
        // an extra text field.
        target.iv_store_6 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_store_6, "field 'iv_store_6'", TextView.class);
        target.tv_quan_qa = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_quan_qa, "field 'tv_quan_qa'", TextView.class);
        target.tv_time_6 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_time_6, "field 'tv_time_6'", TextView.class);
        target.iv_qiandao_6 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qiandao_6, "field 'iv_qiandao_6'", ImageView.class);
        target.iv_store_7 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_store_7, "field 'iv_store_7'", TextView.class);
        target.tv_time_7 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_time_7, "field 'tv_time_7'", TextView.class);
        target.iv_qiandao_7 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qiandao_7, "field 'iv_qiandao_7'", ImageView.class);
        // The field name differs from the id: vp_recommend is stored as target.viewPager, and the
        // cast is to the androidx ViewPager.
        target.viewPager = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.vp_recommend, "field 'viewPager'", ViewPager.class);
        target.iv_me_banner = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_me_banner, "field 'iv_me_banner'", ImageView.class);
        target.iv_ding_banner = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_ding_banner, "field 'iv_ding_banner'", ImageView.class);
        target.iv_level = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_level, "field 'iv_level'", ImageView.class);
        // From here down to rl_xiaoxi, the RelativeLayout and LinearLayout fields get no listeners
        // from this class.
        target.rl_top = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        target.rl_quan_cz = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_quan_cz, "field 'rl_quan_cz'", RelativeLayout.class);
        target.rl_set = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_set, "field 'rl_set'", RelativeLayout.class);
        target.rl_ruzhu_item = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_ruzhu_item, "field 'rl_ruzhu_item'", RelativeLayout.class);
        target.rl_jinru_item = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_jinru_item, "field 'rl_jinru_item'", RelativeLayout.class);
        target.rl_jinru_quan_item = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_jinru_quan_item, "field 'rl_jinru_quan_item'", RelativeLayout.class);
        target.rl_message = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_message, "field 'rl_message'", RelativeLayout.class);
        target.tv_user_guanzhu = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_user_guanzhu, "field 'tv_user_guanzhu'", TextView.class);
        target.tv_history = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_history, "field 'tv_history'", TextView.class);
        target.tv_comment = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_comment, "field 'tv_comment'", TextView.class);
        target.ll_store = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_store, "field 'll_store'", LinearLayout.class);
        target.ll_shanghu = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_shanghu, "field 'll_shanghu'", LinearLayout.class);
        target.ll_wode_qidian = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_wode_qidian, "field 'll_wode_qidian'", LinearLayout.class);
        target.ll_chuangzuo = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_chuangzuo, "field 'll_chuangzuo'", LinearLayout.class);
        target.ll_chuangzuo_quan = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_chuangzuo_quan, "field 'll_chuangzuo_quan'", LinearLayout.class);
        target.ll_qiandao_new = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_qiandao_new, "field 'll_qiandao_new'", LinearLayout.class);
        target.tv_qiandao_new = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_qiandao_new, "field 'tv_qiandao_new'", TextView.class);
        target.rl_hexiao_item = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_hexiao_item, "field 'rl_hexiao_item'", RelativeLayout.class);
        target.rl_me_mahexiao = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_me_mahexiao, "field 'rl_me_mahexiao'", RelativeLayout.class);
        target.rl_guanli_item = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_guanli_item, "field 'rl_guanli_item'", RelativeLayout.class);
        target.rl_me_fawen = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_me_fawen, "field 'rl_me_fawen'", RelativeLayout.class);
        target.rl_fatu_item = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_fatu_item, "field 'rl_fatu_item'", RelativeLayout.class);
        target.rl_fashipin = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_fashipin, "field 'rl_fashipin'", RelativeLayout.class);
        target.rl_me_quan_fawen = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_me_quan_fawen, "field 'rl_me_quan_fawen'", RelativeLayout.class);
        target.rl_fatu_quan_item = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_fatu_quan_item, "field 'rl_fatu_quan_item'", RelativeLayout.class);
        target.rl_fashipin_quan = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_fashipin_quan, "field 'rl_fashipin_quan'", RelativeLayout.class);
        target.rl_qidian_1 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_qidian_1, "field 'rl_qidian_1'", RelativeLayout.class);
        target.iv_qidian_1 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qidian_1, "field 'iv_qidian_1'", ImageView.class);
        target.tv_qidian_1 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_qidian_1, "field 'tv_qidian_1'", TextView.class);
        target.tv_wenti = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_wenti, "field 'tv_wenti'", TextView.class);
        target.rl_qidian_2 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_qidian_2, "field 'rl_qidian_2'", RelativeLayout.class);
        target.iv_qidian_2 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qidian_2, "field 'iv_qidian_2'", ImageView.class);
        target.tv_qidian_2 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_qidian_2, "field 'tv_qidian_2'", TextView.class);
        target.rl_qidian_3 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_qidian_3, "field 'rl_qidian_3'", RelativeLayout.class);
        target.iv_qidian_3 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qidian_3, "field 'iv_qidian_3'", ImageView.class);
        target.tv_qidian_3 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_qidian_3, "field 'tv_qidian_3'", TextView.class);
        target.rl_qidian_4 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_qidian_4, "field 'rl_qidian_4'", RelativeLayout.class);
        target.iv_qidian_4 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_qidian_4, "field 'iv_qidian_4'", ImageView.class);
        target.tv_qidian_4 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_qidian_4, "field 'tv_qidian_4'", TextView.class);
        target.tv_fatu = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_fatu, "field 'tv_fatu'", TextView.class);
        // ll_indicator is bound as a LinearLayout field only; this class adds no children or
        // listeners to it.
        target.ll_indicator = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
        target.ll_qinwu = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_qinwu, "field 'll_qinwu'", LinearLayout.class);
        target.tv_qinwu_name = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_qinwu_name, "field 'tv_qinwu_name'", TextView.class);
        target.qinwu_icon = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.qinwu_icon, "field 'qinwu_icon'", ImageView.class);
        target.tv_go_center = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_go_center, "field 'tv_go_center'", TextView.class);
        target.ll_huodong = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_huodong, "field 'll_huodong'", LinearLayout.class);
        target.tv_my_name = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_my_name, "field 'tv_my_name'", TextView.class);
        target.tv_huodong_name = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_huodong_name, "field 'tv_huodong_name'", TextView.class);
        target.huodong_icon = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.huodong_icon, "field 'huodong_icon'", ImageView.class);
        target.ll_yingyong = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_yingyong, "field 'll_yingyong'", LinearLayout.class);
        target.ll_tuijian_2 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_tuijian_2, "field 'll_tuijian_2'", LinearLayout.class);
        // rl_xiaoxi is the last view before the icon and account fields that gets both a field and
        // a listener.
        View rl_xiaoxi = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_xiaoxi, "field 'rl_xiaoxi' and method 'onViewClicked'");
        target.rl_xiaoxi = Utils.castView(rl_xiaoxi, com.rmt.qidiannews.R.id.rl_xiaoxi, "field 'rl_xiaoxi'", RelativeLayout.class);
        viewRlXiaoxi = rl_xiaoxi;
        rl_xiaoxi.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});
        // iv_1 to iv_6 are plain ImageView fields with no listener.
        target.iv_1 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_1, "field 'iv_1'", ImageView.class);
        target.iv_2 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_2, "field 'iv_2'", ImageView.class);
        target.iv_3 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_3, "field 'iv_3'", ImageView.class);
        target.iv_4 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_4, "field 'iv_4'", ImageView.class);
        target.iv_5 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_5, "field 'iv_5'", ImageView.class);
        target.iv_6 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_6, "field 'iv_6'", ImageView.class);
        // A second scan view with its own id, handled exactly like zxing, including its own kept
        // field viewZxing1.
        View zxing_1 = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.zxing_1, "field 'zxing_1' and method 'onViewClicked'");
        target.zxing_1 = Utils.castView(zxing_1, com.rmt.qidiannews.R.id.zxing_1, "field 'zxing_1'", ImageView.class);
        viewZxing1 = zxing_1;

        // Registered after a blank line but part of the same zxing_1 block; without it the view
        // would have a field but no tap handling.
        zxing_1.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});
        target.ll_user_jifen = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_user_jifen, "field 'll_user_jifen'", LinearLayout.class);
        target.ll_qiandao = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_qiandao, "field 'll_qiandao'", LinearLayout.class);
        target.ll_wode_jifen = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_wode_jifen, "field 'll_wode_jifen'", LinearLayout.class);
        // rl_qiehuan and the account name fields below are bound without listeners.
        target.rl_qiehuan = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.rl_qiehuan, "field 'rl_qiehuan'", RelativeLayout.class);
        target.tv_zhanghao_name = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_zhanghao_name, "field 'tv_zhanghao_name'", TextView.class);
        target.tv_zhanghao_name_1 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_zhanghao_name_1, "field 'tv_zhanghao_name_1'", TextView.class);
        target.iv_zhanghao_name = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_zhanghao_name, "field 'iv_zhanghao_name'", ImageView.class);
        // The ll_ai, iv_ai and tv_ai groups of four are bound as container, icon and text for each
        // slot, all without listeners.
        target.ll_wode_ai = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_wode_ai, "field 'll_wode_ai'", LinearLayout.class);
        target.ll_ai_1 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_ai_1, "field 'll_ai_1'", LinearLayout.class);
        target.ll_ai_2 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_ai_2, "field 'll_ai_2'", LinearLayout.class);
        target.ll_ai_3 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_ai_3, "field 'll_ai_3'", LinearLayout.class);
        target.ll_ai_4 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.ll_ai_4, "field 'll_ai_4'", LinearLayout.class);
        target.iv_ai_1 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_ai_1, "field 'iv_ai_1'", ImageView.class);
        target.iv_ai_2 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_ai_2, "field 'iv_ai_2'", ImageView.class);
        target.iv_ai_3 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_ai_3, "field 'iv_ai_3'", ImageView.class);
        target.iv_ai_4 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.iv_ai_4, "field 'iv_ai_4'", ImageView.class);
        target.tv_ai_1 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_ai_1, "field 'tv_ai_1'", TextView.class);
        target.tv_ai_2 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_ai_2, "field 'tv_ai_2'", TextView.class);
        target.tv_ai_3 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_ai_3, "field 'tv_ai_3'", TextView.class);
        target.tv_ai_4 = Utils.findRequiredViewAsType(source, com.rmt.qidiannews.R.id.tv_ai_4, "field 'tv_ai_4'", TextView.class);

        // From here on, views are found only for their click listener. The description names just
        // the method, the result is not cast, and no fragment field is set, so the private field
        // is the only reference kept.
        viewIvBack = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.iv_back, "method 'onViewClicked'");
        viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        // tv_login is found with findRequiredView, so it must exist in source even though it has
        // no field; a missing id fails the whole binding.
        viewTvLogin = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.tv_login, "method 'onViewClicked'");
        viewTvLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        // rl_jifen_item is a distinct id from rl_jifen bound earlier, and both end up calling
        // onViewClicked.
        viewRlJifenItem = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_jifen_item, "method 'onViewClicked'");
        viewRlJifenItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        viewRlMeDuihuan = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_me_duihuan, "method 'onViewClicked'");
        viewRlMeDuihuan.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        // Each registration in this tail repeats the same three steps: lookup, store and listener.
        // Adding a new one means adding the field, this block and the two matching lines in
        // unbind.
        viewRlJifenjiluItem = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_jifenjilu_item, "method 'onViewClicked'");
        viewRlJifenjiluItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        viewRlYingqu = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_yingqu, "method 'onViewClicked'");
        viewRlYingqu.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        viewRlLiuyanItem = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_liuyan_item, "method 'onViewClicked'");
        viewRlLiuyanItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        viewRlLiuyanHistoryItem = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_liuyan_history_item, "method 'onViewClicked'");
        viewRlLiuyanHistoryItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        // rl_me_guanzhu and rl_me_more_guanzhu are separate ids, each with its own kept field and
        // listener.
        viewRlMeGuanzhu = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_me_guanzhu, "method 'onViewClicked'");
        viewRlMeGuanzhu.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        viewRlMeMoreGuanzhu = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_me_more_guanzhu, "method 'onViewClicked'");
        viewRlMeMoreGuanzhu.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        viewRlMeGuanyu = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_me_guanyu, "method 'onViewClicked'");
        viewRlMeGuanyu.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

        // Last registration. unbind detaches exactly the same 26 kept views, so any view added or
        // removed here needs the matching change there.
        viewRlGuandanItem = Utils.findRequiredView(source, com.rmt.qidiannews.R.id.rl_guandan_item, "method 'onViewClicked'");
        viewRlGuandanItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }});

    }

    /**
     * Releases the binding by clearing every fragment field that the constructor assigned and then
     * detaching the listeners. Call it at most once per binding, because the second call finds
     * target already null and throws.
     */
    @Override
    public void unbind() {
        // Copies the field into a local before clearing it, so the fragment can still be reached
        // for the nulling below after this.target is gone.
        MineFragment_New target = this.target;
        // Example: a first unbind sets this.target to null. A second call reads null here and
        // throws IllegalStateException with the message shown, before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view work, so even if a later step fails, the binding already counts
        // as cleared and cannot be unbound again.
        this.target = null;

        // Fields are nulled in the same order they were bound, so each constructor assignment has
        // one matching line here; the views themselves are not changed.
        target.scrollView = null;
        target.llUnLogin = null;
        target.llLogin = null;
        target.ll_top = null;
        target.ll_base = null;
        target.llFind = null;
        target.ll_my_sub = null;
        target.rl_jifen = null;
        target.tv_user_store = null;
        target.rlTextSize = null;
        target.rlChangeTypeface = null;
        target.rlPushSwitch = null;
        target.rlClearCash = null;
        target.rlMyStyle = null;
        target.rlAboutUs = null;
        target.rlVersion = null;
        target.rlFeedBack = null;
        target.iv_logout_night = null;
        target.tv_clear_cash = null;
        target.btn_logout = null;
        target.rl_logout = null;
        target.tv_text_size = null;
        target.tv_jifen = null;
        target.tv_theme_name = null;
        target.tv_version = null;
        target.tv_typeface = null;
        target.tv_new_version = null;
        target.cb_push_switch = null;
        target.iv_user_icon = null;
        target.tv_user_name = null;
        target.tv_qiandaotx = null;
        target.tv_num = null;
        target.tv_sub = null;
        target.iv_store_1 = null;
        target.tv_time_1 = null;
        target.iv_qiandao_1 = null;
        target.iv_store_2 = null;
        target.tv_time_2 = null;
        target.iv_qiandao_2 = null;
        target.iv_store_3 = null;
        target.tv_time_3 = null;
        target.iv_qiandao_3 = null;
        target.iv_store_4 = null;
        target.tv_time_4 = null;
        target.iv_qiandao_4 = null;
        target.iv_store_5 = null;
        target.tv_time_5 = null;
        target.iv_qiandao_5 = null;
        // zxing and zxing_1 are cleared here only as fields; their listeners are removed further
        // down through viewZxing and viewZxing1.
        target.zxing = null;
        target.iv_store_6 = null;
        target.tv_quan_qa = null;
        target.tv_time_6 = null;
        target.iv_qiandao_6 = null;
        target.iv_store_7 = null;
        target.tv_time_7 = null;
        target.iv_qiandao_7 = null;
        target.viewPager = null;
        target.iv_me_banner = null;
        target.iv_ding_banner = null;
        target.iv_level = null;
        target.rl_top = null;
        target.rl_quan_cz = null;
        target.rl_set = null;
        target.rl_ruzhu_item = null;
        target.rl_jinru_item = null;
        target.rl_jinru_quan_item = null;
        target.rl_message = null;
        target.tv_user_guanzhu = null;
        target.tv_history = null;
        target.tv_comment = null;
        target.ll_store = null;
        target.ll_shanghu = null;
        target.ll_wode_qidian = null;
        target.ll_chuangzuo = null;
        target.ll_chuangzuo_quan = null;
        target.ll_qiandao_new = null;
        target.tv_qiandao_new = null;
        target.rl_hexiao_item = null;
        target.rl_me_mahexiao = null;
        target.rl_guanli_item = null;
        target.rl_me_fawen = null;
        target.rl_fatu_item = null;
        target.rl_fashipin = null;
        target.rl_me_quan_fawen = null;
        target.rl_fatu_quan_item = null;
        target.rl_fashipin_quan = null;
        target.rl_qidian_1 = null;
        target.iv_qidian_1 = null;
        target.tv_qidian_1 = null;
        target.tv_wenti = null;
        target.rl_qidian_2 = null;
        target.iv_qidian_2 = null;
        target.tv_qidian_2 = null;
        target.rl_qidian_3 = null;
        target.iv_qidian_3 = null;
        target.tv_qidian_3 = null;
        target.rl_qidian_4 = null;
        target.iv_qidian_4 = null;
        target.tv_qidian_4 = null;
        target.tv_fatu = null;
        target.ll_indicator = null;
        target.ll_qinwu = null;
        target.tv_qinwu_name = null;
        target.qinwu_icon = null;
        target.tv_go_center = null;
        target.ll_huodong = null;
        target.tv_my_name = null;
        target.tv_huodong_name = null;
        target.huodong_icon = null;
        target.ll_yingyong = null;
        target.ll_tuijian_2 = null;
        target.rl_xiaoxi = null;
        target.iv_1 = null;
        target.iv_2 = null;
        target.iv_3 = null;
        target.iv_4 = null;
        target.iv_5 = null;
        target.iv_6 = null;
        target.zxing_1 = null;
        target.ll_user_jifen = null;
        target.ll_qiandao = null;
        target.ll_wode_jifen = null;
        target.rl_qiehuan = null;
        target.tv_zhanghao_name = null;
        target.tv_zhanghao_name_1 = null;
        target.iv_zhanghao_name = null;
        target.ll_wode_ai = null;
        target.ll_ai_1 = null;
        target.ll_ai_2 = null;
        target.ll_ai_3 = null;
        target.ll_ai_4 = null;
        target.iv_ai_1 = null;
        target.iv_ai_2 = null;
        target.iv_ai_3 = null;
        target.iv_ai_4 = null;
        target.tv_ai_1 = null;
        target.tv_ai_2 = null;
        target.tv_ai_3 = null;
        target.tv_ai_4 = null;

        // Listener cleanup uses the private fields, because the matching fragment fields such as
        // llLogin are already null here, and the method-only views never had a field.
        viewLlLogin.setOnClickListener(null);
        // Dropping the kept reference after detaching means this binding object no longer holds
        // the view either.
        viewLlLogin = null;
        viewRlJifen.setOnClickListener(null);
        viewRlJifen = null;
        viewRlTextSize.setOnClickListener(null);
        viewRlTextSize = null;
        viewRlChangeTypeface.setOnClickListener(null);
        viewRlChangeTypeface = null;
        viewRlPushSwitch.setOnClickListener(null);
        viewRlPushSwitch = null;
        viewRlClearCash.setOnClickListener(null);
        viewRlClearCash = null;
        viewRlMyStyle.setOnClickListener(null);
        viewRlMyStyle = null;
        viewRlAboutUs.setOnClickListener(null);
        viewRlAboutUs = null;
        viewRlVersion.setOnClickListener(null);
        viewRlVersion = null;
        viewRlFeedBack.setOnClickListener(null);
        viewRlFeedBack = null;
        viewBtnLogout.setOnClickListener(null);
        viewBtnLogout = null;
        // The scan view's listener is removed here even though target.zxing was set to null
        // earlier.
        viewZxing.setOnClickListener(null);
        viewZxing = null;
        viewRlXiaoxi.setOnClickListener(null);
        viewRlXiaoxi = null;
        viewZxing1.setOnClickListener(null);
        viewZxing1 = null;
        // The views from iv_back on had no fragment field, so these lines are the only place their
        // listeners are removed.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewRlJifenItem.setOnClickListener(null);
        viewRlJifenItem = null;
        viewRlMeDuihuan.setOnClickListener(null);
        viewRlMeDuihuan = null;
        viewRlJifenjiluItem.setOnClickListener(null);
        viewRlJifenjiluItem = null;
        viewRlYingqu.setOnClickListener(null);
        viewRlYingqu = null;
        viewRlLiuyanItem.setOnClickListener(null);
        viewRlLiuyanItem = null;
        viewRlLiuyanHistoryItem.setOnClickListener(null);
        viewRlLiuyanHistoryItem = null;
        viewRlMeGuanzhu.setOnClickListener(null);
        viewRlMeGuanzhu = null;
        viewRlMeMoreGuanzhu.setOnClickListener(null);
        viewRlMeMoreGuanzhu = null;
        viewRlMeGuanyu.setOnClickListener(null);
        viewRlMeGuanyu = null;
        // After this last pair, every kept view reference is null, and no view still forwards taps
        // to the fragment through this binding.
        viewRlGuandanItem.setOnClickListener(null);
        viewRlGuandanItem = null;
    }
}
