/*
 * Shows the detail page of a points-mall item. It asks JiFenDetailPresenter for the item by id
 * when the view is built, on every resume and on pull-to-refresh, then draws the result in
 * onJiFenDetails. That callback fills the texts, the thumbnail pager with its page counter and the
 * content list. It also sets up the bottom button, whose label, colour and click handler depend on
 * the item's button type and on whether a user is logged in. Confirming an exchange calls the
 * presenter again, and its result opens TicketDetailActivity through onGoodChange.
 */
package com.ixberix.qidian.module.mine.jifen.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.WebActivity;
import com.ixberix.qidian.adapter.ImageAdapter;
import com.ixberix.qidian.adapter.NewsHotDetailAdapter;
import com.ixberix.qidian.bean.JiFenDetailGood;
import com.ixberix.qidian.bean.JiFenTicketDetailGood;
import com.ixberix.qidian.bean.NewsHotDetailContentBean;
import com.ixberix.qidian.bean.PayDataBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.eventbus.PicSearchEvent;
import com.ixberix.qidian.httpcommon.http.SignUtils;
import com.ixberix.qidian.module.mine.jifen.ticket.TicketDetailActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.ListVideoDelegate;
import com.ixberix.qidian.util.WeChatPayUtil;
import com.ixberix.qidian.widget.image.GlideImageLoader;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.MyDialog;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 积分商城商品详情
 */
public class JiFenDetailFragment extends BaseFragment  implements View.OnClickListener, JiFenDetailUi, OnCustomClickListener {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.full_view)
    ImageView full_view;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_duihuan_info)
    TextView tv_duihuan_info;
    @BindView(R.id.tv_guize_info)
    TextView tv_guize_info;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.tv_jifen_num)
    TextView tv_jifen_num;
    @BindView(R.id.tv_des_info)
    TextView tv_des_info;
    /**
     * Progress overlay shown while an exchange request is running; onGoodChange and fail hide it
     * again.
     */
    @BindView(R.id.pb)
    RelativeLayout pb;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.rl_duihuan)
    RelativeLayout rl_duihuan;
    @BindView(R.id.tv_duihuan)
    TextView tv_duihuan;
    @BindView(R.id.vp_recommend)
    ViewPager vp_recommend;
    @BindView(R.id.tv_page_num)
    TextView tv_page_num;
    /**
     * Full-page loading view, made visible in initView and hidden by the first onJiFenDetails
     * call.
     */
    @BindView(R.id.list_loding_base)
    RelativeLayout list_loding_base;
    /**
     * Gallery used by showPics for the thumbnail pager images, as opposed to iwHelper, which shows
     * single content images.
     */
    @BindView(R.id.iv_watcher)
    ImageWatcher iv_watcher;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_my_jifen)
    TextView tv_my_jifen;
    @BindView(R.id.tv_zhuanqu)
    TextView tv_zhuanqu;
    @BindView(R.id.ll_chanpin)
    LinearLayout ll_chanpin;
    @BindView(R.id.ll_duihuan)
    LinearLayout ll_duihuan;
    @BindView(R.id.ll_guize)
    LinearLayout ll_guize;
    @BindView(R.id.ll_des)
    LinearLayout ll_des;

    /**
     * Wraps the smart_refresh layout; onJiFenDetails closes it, so a pull-to-refresh ends only
     * when data arrives.
     */
    private SmartRefresh smartRefresh;
    private NewsHotDetailAdapter newsDetailAdapter;
    /**
     * Created in initView, so it is null before then, which is why onPause checks it; onDestroy
     * releases its player.
     */
    private ListVideoDelegate mDelegate;

    /**
     * Created in initCommonView; onResume checks for null because it can run before this is set.
     */
    private JiFenDetailPresenter jiFenDetailPresenter;
    private ImageAdapter imageAdapter;
    private boolean canRefresh=true;
    /**
     * Item id sent with every detail request; stays 0 unless setId is called before initView sends
     * the first request.
     */
    private int id=0;
    /**
     * Passed with imageUrl to the adapter's setPicHolder on each load; no entries are added to it
     * from this class.
     */
    SparseArray<ImageView> imageGroupList= new SparseArray<>();
    /**
     * Cleared and refilled from the item's content images on each successful load; imageUri holds
     * the same URLs parsed.
     */
    List<String> imageUrl=new ArrayList<>();
    List<Uri> imageUri=new ArrayList<>();

    public JiFenDetailFragment() {
        super(R.layout.frg_good_detail);
    }

    /**
     * Throttle window in milliseconds for canJump: a click passes only if more than this has
     * elapsed since the last passing click.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so the throttle is shared by every instance of this fragment; starting at 0 lets the
     * very first click pass.
     */
    private static long lastClickTime;

    /**
     * Pauses any playing content video when the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mDelegate!=null)
            mDelegate.getmPlayer().pause();
    }

    /**
     * Re-requests the item on each resume so that, for example, the owned-points count and button
     * state are current after an exchange or a login.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (jiFenDetailPresenter!=null)
            jiFenDetailPresenter.getDepartmentDetails(id);
    }

    /**
     * Builds the presenter, the content adapter and the image viewer helper that initView and the
     * click handlers rely on.
     */
    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        jiFenDetailPresenter=new JiFenDetailPresenter(this);
        newsDetailAdapter=new NewsHotDetailAdapter(getContext(), new ArrayList<>());
        newsDetailAdapter.setTextSmall();
        newsDetailAdapter.setListener(this);
        iv_watcher.setShowHeight();
        iwHelper = ImageWatcherHelper.with(getActivity()).setLoader(new GlideImageLoader())
                .create();
    }

    /**
     * Handles clicks from content rows: a picture opens in iwHelper as a one-image gallery with
     * the tapped view at key 0 as its origin, and a play icon hands the row's URL to the video
     * delegate.
     */
    @Override
    public void onCustomerListener(View view, int position) {
        switch (view.getId()) {

            case R.id.iv_pic:
                //在这里把图片轮播打开 拿到图片地址
                Uri uri = Uri.parse(((NewsHotDetailContentBean) newsDetailAdapter.getItem(position)).getValue().getUrl());
                List<Uri> list = new ArrayList<>();
                list.add(uri);
                SparseArray<ImageView> sparseArray = new SparseArray<>();
                ImageView view1 = (ImageView) view;
                sparseArray.append(0, view1);
                iwHelper.show(view1, sparseArray, list);

                break;

            case R.id.iv_play:
                if (mDelegate!=null) {
                    String s = ((NewsHotDetailContentBean) newsDetailAdapter.getItem(position)).getValue().getUrl();
                    mDelegate.onItemClick(position,s);
                }
                break;

        }
    }

    /**
     * The title string is used both as the caption and as the only URL in the list passed to
     * showPics.
     */
    public void showImageMenu(int position, String title) {
        //在这里把图片轮播打开 拿到图片地址
        List<String> list= new ArrayList<>();
        list.add(title);
        showPics(title,list);
    }

    public void showPics(String title, List<String> urlList) {
        //在这里把图片轮播打开 拿到图片地址
        iv_watcher.bringToFront();
        iv_watcher.show(title, urlList);
    }
    public void setId(int id){
        this.id=id;
    }

    /**
     * Wires the list, the refresh, the video delegate and the token check, then sends the first
     * detail request; the EventBus registration here pairs with the unregister in onDestroy.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        iv_back.setOnClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(newsDetailAdapter);
        // The screen is full-screen, so the top bar is pushed down by the status bar height to
        // keep it from being drawn under it.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl_top.getLayoutParams();
        lp.setMargins(0, Constants.STATUS_BAR_HEIGHT, 0, 0);
        rl_top.setLayoutParams(lp);
        // When the token helper reports arg1 109, the handler clears share authorization cookies
        // and the current user, posts a LogoutEvent and opens LoginActivity.
        SignUtils.createRefreshToken(new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.arg1) {
                    case 109:
                        ShareSDK.removeCookieOnAuthorize(true);
                        ProjectApplication.setCurrentUser(null);
                        EventBus.getDefault().post(new LogoutEvent());
                        IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                        break;
                }
            }
        });
        list_loding_base.setVisibility(View.VISIBLE);
        smartRefresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.smart_refresh));
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                    jiFenDetailPresenter.getDepartmentDetails(id);
            }
        });
        mDelegate=new ListVideoDelegate(new CustomIjkPlayer(), getActivity(), newsDetailAdapter, rootView);
        mDelegate.setEnableThumb(false);
        mDelegate.setFull_view(full_view);
        // Gives the thumbnail pager a 375:300 width-to-height ratio.
        MyViewUtil.setViewRatio(getContext(),vp_recommend, 375, 300);
        jiFenDetailPresenter.getDepartmentDetails(id);
    }

    /**
     * The back icon finishes the activity; the exchange-area case goes through the shared click
     * throttle first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.rl_duihuan:
                if (canJump()){
                    Intent intent=new Intent();
                    intent.setClass(getContext(), TicketDetailActivity.class);
                    IntentUtil.startIntent(getContext(), intent);
                }else {
                    ToastUtil.showToast("你点击的太快啦！");
                }
                break;

        }
    }

    /**
     * Hides the loading views, then, for a non-null item, fills every section and rebuilds the
     * bottom button's handler. The login-dependent points labels are updated even when the item is
     * null.
     */
    @Override
    public void onJiFenDetails(JiFenDetailGood detailsBean) {
        canRefresh = true;
        list_loding_base.setVisibility(View.GONE);
        smartRefresh.close();
        if (detailsBean!=null){
            imageUri.clear();
            imageUrl.clear();
            imageUrl.addAll(detailsBean.getContent_imgs());
            for (String url:imageUrl){
                imageUri.add(Uri.parse(url));
            }

            newsDetailAdapter.setPicHolder(imageGroupList,imageUrl);
            tv_name.setText(detailsBean.getName());
            tv_duihuan_info.setText(detailsBean.getPay_rule());
            tv_guize_info.setText(detailsBean.getRule());
            tv_from.setText(detailsBean.getSubtitle());

            // A new adapter and another page listener are set each time thumbnails are present, so
            // the counter follows the latest item.
            if (detailsBean.getThumbs()!=null){
        // 设置一个PageChangeListener
                imageAdapter=new ImageAdapter(detailsBean.getThumbs(),getContext());
                vp_recommend.setAdapter(imageAdapter);

                vp_recommend.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(final int position) {
                        // The position is taken modulo the thumbnail count; for example, with 3
                        // thumbnails, position 4 gives 4 % 3 + 1 = 2, so the counter shows "2/3".
                        int num=position % detailsBean.getThumbs().size()+1;
                        tv_page_num.setText(num + "/" + detailsBean.getThumbs().size());
                    }
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }
                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                // With only one thumbnail the counter is hidden but keeps its space, since
                // INVISIBLE is used rather than GONE.
                if (detailsBean.getThumbs().size()>1) {
                    tv_page_num.setText("1" + "/" + detailsBean.getThumbs().size());
                }else {
                    tv_page_num.setVisibility(View.INVISIBLE);
                }
            }
            tv_jifen.setText(detailsBean.getCost_integral()+"积分");
            tv_jifen_num.setText(detailsBean.getOwner_integral()+"");
            // Button type 0 means the exchange is allowed. The new click listener replaces the
            // earlier one, and it asks for confirmation before requesting the exchange.
            if (detailsBean.getButton_type()==0){//立即兑换
                rl_duihuan.setBackgroundResource(R.drawable.shape_online_top);
                tv_duihuan.setText("立即兑换");
                tv_zhuanqu.setVisibility(View.GONE);
                rl_duihuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(canJump()) {
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            builder.append("是否花费"+(detailsBean.getCost_integral())+"积分兑换该商品？");
                            // Index 4 skips the four-character prefix "是否花费"; for a cost of 200,
                            // "200积分" is 5 long, so bold and colour cover chars 4 to 9, which is
                            // exactly the cost and unit.
                            builder.setSpan(new StyleSpan(Typeface.BOLD), 4, (detailsBean.getCost_integral() + "积分").length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置粗体
                            //设置粗体文字的颜色
                            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#fdcd00")), 4, (detailsBean.getCost_integral() + "积分").length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            SpannableStringBuilder builder2 = new SpannableStringBuilder();
                            builder2.append("确认");
                            builder2.setSpan(new ForegroundColorSpan(Color.parseColor("#fdcd00")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            SpannableStringBuilder builder4 = new SpannableStringBuilder();
                            builder4.append("取消");
                            builder4.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            MyDialog myDialog = new MyDialog();
                            // Confirming shows the progress overlay and asks the presenter to
                            // exchange by the item's uuid; the result comes back in onGoodChange
                            // or fail, and cancelling does nothing.
                            myDialog.showConfirm(getContext(), builder, "",builder2, builder4,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface,int i) {
                                            pb.setVisibility(View.VISIBLE);
                                            ToastUtil.showToast("请求中...");
                                            jiFenDetailPresenter.getUserJiFen(detailsBean.getUuid());
                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                        }
                                    });
                        }
                    }
                });

            }
            // Button type 1 means there are not enough points. A logged-in user gets a grey button
            // that opens the points-rule web page, and a guest gets a login prompt instead.
            if (detailsBean.getButton_type()==1){//赚取积分
                if (ProjectApplication.getCurrentUser()!=null){
                    rl_duihuan.setBackgroundColor(Color.parseColor("#E2E2E2"));
                    tv_duihuan.setText("积分不足");
                    tv_zhuanqu.setVisibility(View.VISIBLE);
                    rl_duihuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(canJump()) {
                                Intent intent = new Intent(getContext(), WebActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("title", "积分规则");
                                intent.putExtra("url", "http://news.example/app/member/integral/rule");
                                IntentUtil.startIntent(getContext(), intent);
                            }
                        }
                    });
                }else {
                    tv_duihuan.setText("立即登陆");
                    tv_zhuanqu.setVisibility(View.GONE);
                    rl_duihuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(canJump()) {
                                ToastUtil.showToast("登录账号,体验更多功能");
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                IntentUtil.startIntent(getActivity(), intent);
                            }
                        }
                    });
                }
            }
            // Button type 2 means the item is out of stock; the grey button only shows a toast.
            // Any other type leaves the button's text and handler as they were.
            if (detailsBean.getButton_type()==2){//库存不足
                rl_duihuan.setBackgroundColor(Color.parseColor("#E2E2E2"));
                tv_duihuan.setText("库存不足");
                tv_zhuanqu.setVisibility(View.GONE);
                rl_duihuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.showToast("商品库存不足");
                    }
                });
            }
            // Each optional section is shown only when its switch equals 1; any other value hides
            // it.
            if (detailsBean.getDescription_switch()==1){
                ll_des.setVisibility(View.VISIBLE);
                tv_des_info.setText(detailsBean.getDescription());
            }else {
                ll_des.setVisibility(View.GONE);
            }
            if (detailsBean.getPay_rule_switch()==1){
                ll_duihuan.setVisibility(View.VISIBLE);
            }else {
                ll_duihuan.setVisibility(View.GONE);
            }
            if (detailsBean.getRule_switch()==1){
                ll_guize.setVisibility(View.VISIBLE);
            }else {
                ll_guize.setVisibility(View.GONE);
            }
            if (detailsBean.getContent_switch()==1){
                ll_chanpin.setVisibility(View.VISIBLE);
            }else {
                ll_chanpin.setVisibility(View.GONE);
            }
            // Content rows are added only while the adapter is empty, so reloads from onResume or
            // refresh do not add the rows a second time.
            if (newsDetailAdapter.getData()==null||newsDetailAdapter.getData().size()<=0)
                newsDetailAdapter.addAllData(detailsBean.getContent());

        }

        if (ProjectApplication.getCurrentUser()!=null){
            tv_my_jifen.setVisibility(View.VISIBLE);
            tv_jifen_num.setVisibility(View.VISIBLE);
        }else {
            tv_my_jifen.setVisibility(View.GONE);
            tv_jifen_num.setVisibility(View.GONE);
        }

    }

    /**
     * A pager image tap, delivered over EventBus, opens the gallery over all thumbnail URLs with
     * the tapped URL as the title.
     */
    @Subscribe
    public void onPicChange(PicSearchEvent event) {
        showPics(event.url, imageAdapter.getData());
    }

    /**
     * A successful exchange hides the overlay and opens TicketDetailActivity with the returned
     * ticket in the "ticket" extra.
     */
    @Override
    public void onGoodChange(JiFenTicketDetailGood detailsBean) {
        pb.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.putExtra("ticket" ,detailsBean);
        intent.setClass(getContext(), TicketDetailActivity.class);
        IntentUtil.startIntent(getContext(), intent);
    }

    /**
     * Stores the order's trade number under the "trade_id" preference, then starts payment with
     * the signed fields from the order.
     */
    @Override
    public void onGetOrder(PayDataBean payDataBean) {
        LogUtil.d("获取订单信息成功 订单id ="+payDataBean.getOut_trade_no());
        PreferencesUtil.setPreferences(getContext(),"trade_id",payDataBean.getOut_trade_no());
        WeChatPayUtil.pay(getContext(),payDataBean.getPartnerid(),payDataBean.getPrepayid(),payDataBean.getNonceStr(),payDataBean.getTimeStamp(),payDataBean.getSign());

    }

    /**
     * Returns true and restarts the window only when more than MIN_CLICK_DELAY_TIME has elapsed.
     * For example, after a pass at t, a click at t+800 fails without moving the window, and a
     * click at t+1001 passes.
     */
    public static boolean canJump() {
        long curTime = Calendar.getInstance().getTimeInMillis();
        if ((curTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = curTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stops and releases the delegate's player and detaches the delegate before unregistering from
     * EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDelegate.getmPlayer()!=null){
            mDelegate.getmPlayer().pause();
            mDelegate.getmPlayer().release();
            mDelegate.detach();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the exchange overlay and shows the presenter's message.
     */
    @Override
    public void fail(String msg) {
        pb.setVisibility(View.GONE);
            ToastUtil.showToast(msg);
    }

    @Override
    public void onErrorClick() {

    }

    /**
     * Viewer for single content images, opened from onCustomerListener and loading pictures
     * through GlideImageLoader.
     */
    private com.github.ielse.imagewatcher.ImageWatcher iwHelper;

}
