/*
 * Shows the profile header of a media or column account with a two-column grid of its articles,
 * and lets the user switch between the accounts they own. Article data comes only from
 * MyArtDetailsPresenter.getDepartmentDetails, called with the account id in mOrgId, the type and
 * state filter ids and a page number; the answer arrives in onDepartmentDetails or fail. A page-1
 * answer rebuilds the header, badge, counters, filter spinners and grid, while later pages only
 * append to the grid. mPage, the filter fields and topicBean are shared by the refresh, scroll,
 * spinner, event and picker handlers that start requests. Account switching uses bottom-sheet
 * pickers fed by a cached UserAcountBean, and EventBus delivers reload and image-preview events
 * between registration in initCommonView and unregistration in onDestroy.
 */
package com.ixberix.qidian.module.mine.myart;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.MenuBillAdapter;
import com.ixberix.qidian.adapter.art.ArtItemAdapter;
import com.ixberix.qidian.adapter.art.ZuoPinSpinnerAdapter;
import com.ixberix.qidian.bean.DepartmentDetailsBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.NewsNoticeBean;
import com.ixberix.qidian.bean.SpinnerBean;
import com.ixberix.qidian.bean.TopicDetailsBean;
import com.ixberix.qidian.bean.UserAcountBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.PicEvent;
import com.ixberix.qidian.eventbus.UpdateEvent;
import com.ixberix.qidian.module.home.news.search.NewsSearchActivity;
import com.ixberix.qidian.module.hotline.issue.IssueMainActivity;
import com.ixberix.qidian.module.mine.detail.ArtDetailsPagerFragment;
import com.ixberix.qidian.module.mine.detail.ArtDetailsUi;
import com.ixberix.qidian.module.mine.usecase.GetUserAccountData;
import com.ixberix.qidian.util.CircleImageView;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.ixberix.qidian.widget.recycleView.InnerRecyclerView;
import com.ixberix.qidian.widget.skin.SkinTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：媒体号和栏目号个人信息
 */
public class MyArtDetailsActivity extends BaseSlideCloseActivity implements ArtDetailsUi, OnCustomClickListener {
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_des)
    SkinTextView tvDes;
    @BindView(R.id.sp)
    SmartRefreshLayout sp;
    @BindView(R.id.rv)
    InnerRecyclerView mRv;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_photo)
    TextView tv_photo;
    @BindView(R.id.iv_watcher)
    ImageWatcher imageWatcher;
    @BindView(R.id.tv_name)
    SkinTextView tvName;
    @BindView(R.id.tv_sl)
    SkinTextView tvSl;
    @BindView(R.id.tv_ly)
    SkinTextView tvLy;
    @BindView(R.id.tv_bjl)
    SkinTextView tvBjl;
    @BindView(R.id.tv_type)
    SkinTextView tvType;
    @BindView(R.id.bj)
    SkinTextView bj;
    @BindView(R.id.tv_title)
    SkinTextView tvTitle;
    @BindView(R.id.iv_renzheng)
    ImageView iv_renzheng;
    @BindView(R.id.iv_magic_bg)
    ImageView iv_magic_bg;
    @BindView(R.id.rl_fensi)
    RelativeLayout rl_fensi;
    @BindView(R.id.rl_fagao)
    RelativeLayout rl_fagao;
    @BindView(R.id.tv_fensi_num)
    TextView tv_fensi_num;
    @BindView(R.id.tv_fagao_num)
    TextView tv_fagao_num;
    @BindView(R.id.zhuangtai_spinner)
    Spinner zhuangtai_spinner;
    @BindView(R.id.zuopin_spinner)
    Spinner zuopin_spinner;
    @BindView(R.id.rl_top_bg)
    RelativeLayout rl_top_bg;
    /**
     * Main menu sheet, rebuilt on each showMenu call and dismissed in onPause.
     */
    private BottomSheetDialog bottomSheetDialog;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.night_bg)
    View night_bg;
    private BottomSheetDialog selectBottomSheetDialog;//切换媒体号嘚窗口
    @BindView(R.id.tv_during_time)
    TextView tvDurignTime;
    /**
     * Tab names, one per list block of the latest page-1 response.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Pager fragments, one per tab, added on each page-1 response.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Page last requested: page 1 means a full rebuild in onDepartmentDetails, higher pages
     * append, and fail steps it back by one.
     */
    private int mPage = 1;
    /**
     * Account id sent with every request; set from the intent extras, from an UpdateEvent with a
     * non-zero id, or from the account picker.
     */
    private int mOrgId;
    private int mPosition = -1;
    /**
     * First list block of the latest page-1 response; its total caps how many pages scrolling will
     * load.
     */
    private TopicDetailsBean.ListBean topicBean;
    private ArtItemAdapter newsListAdapter;
    private MyArtDetailsPresenter presenter;
    private SmartRefresh smartRefresh;
    private DepartmentDetailsBean.OrgInfoBean orgInfo;
    private int keyid;
    private String name;
    private int height;
    /**
     * Filter ids currently applied; 999 for state and 0 for type are the defaults that refresh and
     * UpdateEvent restore.
     */
    private int newState = 999;
    private int newType = 0;
    /**
     * Previously applied filter ids, kept only so the spinner handlers can tell whether a
     * selection really changed.
     */
    private int realState = 999;
    private int realType = 0;
    private ZuoPinSpinnerAdapter stateAdapter;
    private ZuoPinSpinnerAdapter typeAdapter;
    /**
     * Backing lists shared with the two spinner adapters and holding SpinnerBean items; they are
     * refilled in place on page-1 responses, so notifying the adapters is enough.
     */
    private List stateDatas = new ArrayList<>();
    private List typeDatas = new ArrayList<>();
    @BindView(R.id.list_loding_base)
    RelativeLayout list_loding_base;
    /**
     * Account list fetched on the first switch tap and reused after that.
     */
    private UserAcountBean userAcountBean;
    private List<String> spinnerData = new ArrayList<>();


    /**
     * Passes this screen's layout resource to the base activity.
     */
    public MyArtDetailsActivity() {
        super(R.layout.activity_my_art_details);
    }


    /**
     * The EventBus registration here is paired with the unregister in onDestroy. Both bar setups
     * are full screen with the navigation bar hidden and differ only in the navigation bar colour
     * chosen for night mode.
     */
    @Override
    protected void initCommonView(Bundle instanceState) {
        EventBus.getDefault().register(this);
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarColor(R.color.t373737)
                    .fullScreen(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarColor(R.color.white)
                    .fullScreen(true)
                    .init();
        }
    }

    /**
     * Reloads page 1 of the account with both filters back at their defaults.
     */
    @Subscribe
    public void onUpdateEvent(UpdateEvent updateEvent) {

        // presenter is created in getData, so an event that arrives before then is dropped.
        if(presenter!=null){
            newType = 0;
            newState = 999;
            realType = 0;
            realState = 999;
            mPage = 1;
            // A zero id keeps the current account and only reloads it.
            if(updateEvent.id !=0) mOrgId = updateEvent.id;
            presenter.getDepartmentDetails(mOrgId,newType,newState, 1);

        }


    }

    /**
     * Sets up the collapsing toolbar, resolves the account id from the intent, creates the
     * presenter and grid, and sends the first page-1 request.
     */
    @Override
    protected void getData() {

        // The night overlay is shown only in night mode.
        night_bg.setVisibility(ProjectApplication.isInNightMode()?View.VISIBLE:View.GONE);

        // The offset is zero when the app bar is fully expanded and grows more negative as it
        // collapses.
        appBar.addOnOffsetChangedListener((appBarLayout, i) -> {
            // At an offset of -100dp the header keeps its transparent, untitled look; past -180dp,
            // for example at -200dp, the toolbar gets a solid colour, the account name as title
            // and selected icons.
            if (i > -DensityUtil.dip2px(180)) {
                tvTitle.setText("");
                toolbar.setBackgroundResource(R.color.transparent);
                ivBack.setSelected(false);
                ivSearch.setSelected(false);
                iv_magic_bg.setBackgroundResource(R.drawable.art_main_menu_bg);
            } else {
                // Until the first response sets orgInfo, the collapsed styling is skipped and the
                // expanded look stays in place.
                if (orgInfo == null) return;
                iv_magic_bg.setBackgroundColor(Color.parseColor("#ffffff"));
                tvTitle.setText(orgInfo.getName());
                if(ProjectApplication.isInNightMode()){
                    toolbar.setBackgroundResource(R.color.t373737);
                }else{
                    toolbar.setBackgroundResource(R.color.common_background);
                }

                ivBack.setSelected(true);
                ivSearch.setSelected(true);
            }
        });

        // -1 marks a missing extra, and mOrgId then keeps its default of 0 unless the orgId extra
        // below supplies one.
        int type = getIntent().getIntExtra("mpAcountId", -1);

        presenter = new MyArtDetailsPresenter(this);

        if (type != -1) {
            mOrgId = type;
        }
        LogUtil.d("--- orgId = " + type);
        // Because the screen runs full screen, the toolbar is padded by the status bar height and
        // the header height grows by the same amount above its 236dp.
        toolbar.setPadding(0, Constants.STATUS_BAR_HEIGHT, 0, 0);
        MyViewUtil.setViewLayoutParams(rl_top_bg, 0, DensityUtil.dip2px(236) + Constants.STATUS_BAR_HEIGHT);
        // An orgId extra, when present, replaces whatever was taken from mpAcountId above.
        mOrgId = getIntent().getIntExtra("orgId", mOrgId);
        // Creates the grid adapter that onDepartmentDetails fills and that the bottom-reach check
        // reads.
        initRecyclerView();
        // A header tap opens ChangeArtActivity with the current name, id as a string, description
        // and avatar; it is ignored until the first response has set orgInfo.
        rl_top_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orgInfo == null) return;
                Intent it = new Intent();
                it.setClass(MyArtDetailsActivity.this, ChangeArtActivity.class);
                it.putExtra("artName", orgInfo.getName());
                it.putExtra("artId", orgInfo.getId() + "");
                it.putExtra("artDes", orgInfo.getDescription());
                it.putExtra("artAvatar", orgInfo.getAvatar());
                IntentUtil.startIntent(MyArtDetailsActivity.this, it);
            }
        });

        // First load: page 1 with the default filters.
        presenter.getDepartmentDetails(mOrgId,newType,newState, 1);

        smartRefresh = new SmartRefresh(sp);
        // Pull-to-refresh drops any filter choice and reloads page 1; onDepartmentDetails or fail
        // then closes the refresh.
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                newType = 0;
                newState = 999;
                realType = 0;
                realState = 999;
                mPage = 1;
                presenter.getDepartmentDetails(mOrgId, newType,newState, 1);
            }
        });

    }

    /**
     *  直接选弹出  点击切换 弹出选号弹窗
     * @param data
     */
    public void showMenu(UserAcountBean data) {
        // Builds the main menu sheet from the account data and treats the first account as the
        // current one. Every menu button is stamped with that account's id, and the switch button
        // leads to showMenuSelect.
        View bsView = View.inflate(this, R.layout.dia_sheet_main_menu, null);
        RecyclerView rv = (RecyclerView) bsView.findViewById(R.id.rv_common);
        ImageView iv_icon = bsView.findViewById(R.id.iv_icon);
        TextView tv_icon_title = bsView.findViewById(R.id.tv_icon_title);
        TextView btn_qiehuan = bsView.findViewById(R.id.tv_qiehuan);

        TextView wenTiChuAn = bsView.findViewById(R.id.tv_wenti);
        TextView btn_chuangzuo = bsView.findViewById(R.id.tv_chuangzuo);

        // With more than one account, the first entry is also flagged attentive, which is the mark
        // the pickers use to find the chosen account.
        if(data.getMpAccount()!=null&&data.getMpAccount().size()>1){
            btn_qiehuan.setVisibility(View.VISIBLE);

            MyGlideUtils.loadIv(this, data.getMpAccount().get(0).getAvatar(), iv_icon);
            tv_icon_title.setText(data.getMpAccount().get(0).getAtName());
            data.getMpAccount().get(0).setAttentive(true);
            // Each button gets the current account id as a string, for example "12" for an account
            // with id 12.
            for (int i = 0; i <data.getButtonList().size() ; i++) {
                data.getButtonList().get(i).setMediaAccountId(data.getMpAccount().get(0).getId()+"");
            }
        }else{
            //账号信息
            btn_qiehuan.setVisibility(View.GONE);
            // Both branches read entry 0, so the account list must hold at least one entry.
            MyGlideUtils.loadIv(this, data.getMpAccount().get(0).getAvatar(), iv_icon);
            tv_icon_title.setText(data.getMpAccount().get(0).getAtName());

            for (int i = 0; i <data.getButtonList().size() ; i++) {
                data.getButtonList().get(i).setMediaAccountId(data.getMpAccount().get(0).getId()+"");
            }

        }
        // The Q&A entry is wired to a news jump only when the data carries a qaData item.
        NewsListBean qaData = data.getQaData();
        if(qaData!=null){
            NewsListUtil.setNewsJumpWithSearchOrHome(wenTiChuAn,qaData,"","");
        }
        btn_qiehuan.setVisibility(View.INVISIBLE);
        btn_chuangzuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The create button only closes the sheet.
                bottomSheetDialog.dismiss();
            }
        });
        // Switching opens the picker with the same data and cancels this sheet.
        btn_qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showMenuSelect(data);
                bottomSheetDialog.cancel();


            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The sheet is created after the click handlers above, which is fine because they read the
        // bottomSheetDialog field only when clicked.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.DialogTheme);
        // With no buttons the list gets no adapter, but the sheet still opens.
        if (data != null && data.getButtonList().size() > 0) {
            MenuBillAdapter adapter = new MenuBillAdapter(this, data.getButtonList());
            adapter.setPartentBill(bottomSheetDialog);
            rv.setAdapter(adapter);
        }
        bottomSheetDialog.setContentView(bsView);
        bottomSheetDialog.show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only the menu sheet is closed here; an open picker sheet is left as it is.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Picker opened from the switch tap: tapping a row makes it the only attentive account, and
     * confirming moves that account to the front and loads its details.
     */
    public void showHaoSelect(final UserAcountBean data) {
        View bsView = View.inflate(this, R.layout.dia_sheet_main_menu_select, null);
        RecyclerView rv = (RecyclerView) bsView.findViewById(R.id.rv_common);
        TextView btn_qiehuan = bsView.findViewById(R.id.tv_qiehuan);
        // 选中的号移到首位并加载其详情
        btn_qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stays 0 if no entry is marked attentive, and then the picker only closes.
                int realHaoId = 0;
                UserAcountBean data1 = data;
                // With accounts [A id 5, B id 9] and B tapped, index 1 is attentive, so B is
                // removed and reinserted at 0, giving [B, A] and realHaoId 9. When this runs on
                // the cached userAcountBean, the new order carries over to the next time the
                // picker opens.
                for (int i = 0; i < data1.getMpAccount().size(); i++) {
                    boolean attentive = data1.getMpAccount().get(i).isAttentive();
                    if (attentive) {
                        NewsNoticeBean moveHao = data1.getMpAccount().get(i);
                        realHaoId = moveHao.getId();
                        data1.getMpAccount().remove(i);
                        data1.getMpAccount().add(0, moveHao);
                    }
                }

                selectBottomSheetDialog.dismiss();
                if (realHaoId == 0) return;

                mOrgId = realHaoId;
                // The chosen id is also stored app-wide in ProjectApplication.nowAcountId. The
                // current filter ids are kept for the new account.
                ProjectApplication.nowAcountId = realHaoId;
                mPage = 1;
                presenter.getDepartmentDetails(realHaoId, newType,newState, 1);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        selectBottomSheetDialog = new BottomSheetDialog(this, R.style.DialogTheme);
        // With no accounts the list gets no adapter, but the sheet still shows.
        if (data != null && data.getMpAccount().size() > 0) {
            MenuBillAdapter adapter = new MenuBillAdapter(this, data.getMpAccount());
            adapter.setPartentBill(selectBottomSheetDialog);
            rv.setAdapter(adapter);
            adapter.setListener(new OnCustomClickListener() {
                @Override
                public void onCustomerListener(View v, int position) {
                    // Single choice: the tapped position is flagged attentive and every other
                    // entry is cleared before the list redraws.
                    for (int j = 0; j < data.getMpAccount().size(); j++) {
                        if (j == position) {
                            data.getMpAccount().get(j).setAttentive(true);
                        } else {
                            data.getMpAccount().get(j).setAttentive(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onErrorClick() {

                }
            });
        }
        selectBottomSheetDialog.setContentView(bsView);
        selectBottomSheetDialog.show();
    }
    /**
     * Same picker as showHaoSelect, but confirming does not load anything; it moves the chosen
     * account to the front and reopens the main menu with it.
     */
    public void showMenuSelect(UserAcountBean data) {
        View bsView = View.inflate(this, R.layout.dia_sheet_main_menu_select, null);
        RecyclerView rv = (RecyclerView) bsView.findViewById(R.id.rv_common);
        TextView btn_qiehuan = bsView.findViewById(R.id.tv_qiehuan);
        // 选中的号移到首位后重新弹出菜单
        btn_qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UserAcountBean data1 = data;
                for (int i = 0; i < data1.getMpAccount().size(); i++) {
                    boolean attentive = data1.getMpAccount().get(i).isAttentive();
                    if (attentive) {
                        NewsNoticeBean moveHao = data1.getMpAccount().get(i);
                        data1.getMpAccount().remove(i);
                        data1.getMpAccount().add(0, moveHao);
                    }
                }

                selectBottomSheetDialog.dismiss();

                // showMenu treats entry 0 as current, so the account just moved to the front
                // becomes the menu's account.
                showMenu(data1);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        selectBottomSheetDialog = new BottomSheetDialog(this, R.style.DialogTheme);
        if (data != null && data.getMpAccount().size() > 0) {
            MenuBillAdapter adapter = new MenuBillAdapter(this, data.getMpAccount());
            adapter.setPartentBill(selectBottomSheetDialog);
            rv.setAdapter(adapter);
            adapter.setListener(new OnCustomClickListener() {
                @Override
                public void onCustomerListener(View v, int position) {
                    for (int j = 0; j < data.getMpAccount().size(); j++) {
                        if (j == position) {
                            data.getMpAccount().get(j).setAttentive(true);
                        } else {
                            data.getMpAccount().get(j).setAttentive(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onErrorClick() {

                }
            });
        }
        selectBottomSheetDialog.setContentView(bsView);
        selectBottomSheetDialog.show();
    }
    /**
     * Shows the loading overlay and binds the filter spinners to their shared lists. The lists
     * stay empty until the first page-1 response fills them.
     */
    @Override
    protected void initView(Bundle instanceState) {
        // Stays visible until the first response or failure hides it.
        list_loding_base.setVisibility(View.VISIBLE);
        stateAdapter = new ZuoPinSpinnerAdapter(stateDatas,this);
        typeAdapter = new ZuoPinSpinnerAdapter(typeDatas,this);
        zhuangtai_spinner.setAdapter(stateAdapter);
        zuopin_spinner.setAdapter(typeAdapter);

        // The type label opens IssueMainActivity; onSubscribe and onUnSubscribe change its text
        // and selected state.
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startIntent(MyArtDetailsActivity.this, IssueMainActivity.class);
            }
        });
        // A state filter pick reloads page 1 with the new state id and the current type id.
        zhuangtai_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.d("data = "+stateDatas.get(position));
                SpinnerBean spinnerBean = (SpinnerBean) stateDatas.get(position);
                // Shows the arrow icon inside the selected spinner view.
                ImageView selectJIantou = view.findViewById(R.id.iv_jiantou);
                selectJIantou.setVisibility(View.VISIBLE);
                // The previous id is saved before the new one is read. Going from 999 to a pick
                // with id 1 sends a request; picking id 1 again finds both ids equal and sends
                // nothing, which also covers the selection a Spinner reports when it first lays
                // out.
                realState = newState;
                newState = spinnerBean.getId();

                if(newState != realState){
                    mPage = 1;
                    presenter.getDepartmentDetails(mOrgId,newType,newState,mPage);
                }



            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same flow as the state spinner, for the type filter; the current state id is kept.
        zuopin_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.d("data = "+typeDatas.get(position));
                SpinnerBean spinnerBean = (SpinnerBean) typeDatas.get(position);
                ImageView selectJIantou = view.findViewById(R.id.iv_jiantou);
                selectJIantou.setVisibility(View.VISIBLE);
                realType = newType;
                newType = spinnerBean.getId();
                if(newType != realType){
                    mPage = 1;
                    presenter.getDepartmentDetails(mOrgId,newType,newState,mPage);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Handles back, search and account-switch taps; the bj entry is bound but does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.ll_qiehuan,R.id.bj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bj:
                break;
            case R.id.iv_search:
                Intent it = new Intent();
                it.setClass(this, NewsSearchActivity.class);
                // The search screen is opened with from set to "hot".
                it.putExtra("from", "hot");
                IntentUtil.startIntent(this, it);

                break;
            case R.id.ll_qiehuan:

                // Account data is fetched only when nothing is cached; a failed fetch shows a
                // toast and leaves the cache empty, so the next tap tries again.
                if (userAcountBean == null) {
                    GetUserAccountData useCase = new GetUserAccountData();
                    UseCaseHandler.getInstance().execute(useCase, new GetUserAccountData.RequestValues(),
                            new UseCase.UseCaseCallback<GetUserAccountData.ResponseValues>() {
                                @Override
                                public void onSuccess(GetUserAccountData.ResponseValues response) {
                                    userAcountBean = response.getBean();
                                    showHaoSelect(response.getBean());
                                }

                                @Override
                                public void onError() {
                                    ToastUtil.showToast("未获取用户发布信息");
                                }
                            });
                } else {
                    showHaoSelect(userAcountBean);
                }

                break;
        }
    }

    /**
     * Sets up a two-column grid whose bottom-reach callback pages through the current account's
     * articles.
     */
    private void initRecyclerView() {
        mRv.setNestedScrollingEnabled(true);
        mRv.setLayoutManager(new GridLayoutManager(this, 2));
        mRv.addOnScrollListener(new CustomRecyclerScrollListener(this) {
            @Override
            public void onBottomReach() {
                super.onBottomReach();
                // Loads more only while the grid holds fewer items than the first block's total;
                // with a total of 25 and 20 items shown, page 2 is requested, and once 25 are
                // shown scrolling stops requesting.
                if (newsListAdapter != null && newsListAdapter.getData().size() < topicBean.getTotal()) {
                    // mPage is raised before the call; fail lowers it again so the same page is
                    // retried on the next bottom reach.
                    presenter.getDepartmentDetails(mOrgId, newType,newState,++mPage);
                }
            }
        });
        newsListAdapter = new ArtItemAdapter(new ArrayList<NewsListBean>(), this);
        newsListAdapter.setOnCustomClickListener(this);
        newsListAdapter.setShowLike(false);
        mRv.setAdapter(newsListAdapter);
    }

    /**
     * Handles every details response: it closes any running refresh and hides the loader, then
     * either appends a page or rebuilds the screen.
     */
    @Override
    public void onDepartmentDetails(DepartmentDetailsBean detailsBean) {
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }

        list_loding_base.setVisibility(View.GONE);

        // For later pages, the news of every returned block is appended to the grid.
        if (mPage > 1) {
            for (TopicDetailsBean.ListBean bean : detailsBean.getList()) {
                newsListAdapter.addAllData(bean.getNewsList());
            }
        } else {
            // Page-1 path: resets the tab names, takes orgInfo, and redraws the badge, counters,
            // avatar, spinners, tabs and grid.
            mPage = 1;
            data.clear();
            //提取 account 数据
            orgInfo = detailsBean.getOrgInfo();

            //实名认证 未认证0 黄色1 蓝色2
            if(TextUtils.equals(detailsBean.getOrgInfo().getMediaIsVerify(),"0")){
                iv_renzheng.setVisibility(View.GONE);
            }
            // Values other than these three match no branch, so the badge keeps whatever state the
            // layout or an earlier load gave it.
            if(TextUtils.equals(detailsBean.getOrgInfo().getMediaIsVerify(),"1")){
                iv_renzheng.setVisibility(View.VISIBLE);
                iv_renzheng.setBackgroundResource(R.mipmap.iv_huang_renzheng);
            }
            if(TextUtils.equals(detailsBean.getOrgInfo().getMediaIsVerify(),"2")){
                iv_renzheng.setVisibility(View.VISIBLE);
                iv_renzheng.setBackgroundResource(R.mipmap.iv_lan_renzheng);
            }

            // Each counter row is shown only when the server sent that count, and is hidden
            // otherwise.
            if(orgInfo.getNewsCount()!=null){
                rl_fagao.setVisibility(View.VISIBLE);
                tv_fagao_num.setText(orgInfo.getNewsCount().getValue());
            }else{
                rl_fagao.setVisibility(View.GONE);
            }
            if(orgInfo.getSubscribeNum()!=null){
                rl_fensi.setVisibility(View.VISIBLE);
                tv_fensi_num.setText(orgInfo.getSubscribeNum().getValue());
            }else{
                rl_fensi.setVisibility(View.GONE);
            }
            // With no avatar URL, the first character of the name stands in for it; every "《" is
            // stripped first, so "《晚报》" becomes "晚报》" and shows "晚".
            if (TextUtils.isEmpty(orgInfo.getAvatar())) {
                if(orgInfo.getName()!=null){
                    if(orgInfo.getName().length()>0) {
                        if(orgInfo.getName().startsWith("《")){
                            String replace = orgInfo.getName().replace("《", "");
                            tv_photo.setText(String.valueOf(replace.charAt(0)));
                        }else{
                            tv_photo.setText(String.valueOf(orgInfo.getName().charAt(0)));
                        }
                    }
                }
                tv_photo.setVisibility(View.VISIBLE);
                ivPhoto.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(this).load(orgInfo.getAvatar()).into(ivPhoto);
                tv_photo.setVisibility(View.INVISIBLE);
                ivPhoto.setVisibility(View.VISIBLE);
            }
            // The filter options come only from the first list block, so getList must hold at
            // least one entry on page 1.
            stateDatas.clear();
            typeDatas.clear();
            stateDatas.addAll(detailsBean.getList().get(0).getStateList());
            typeDatas.addAll(detailsBean.getList().get(0).getTypeList());
            stateAdapter.notifyDataSetChanged();
            typeAdapter.notifyDataSetChanged();
            // Drop-downs open 44dp below the spinner.
            zhuangtai_spinner.setDropDownVerticalOffset(DensityUtil.dip2px(44));
            zuopin_spinner.setDropDownVerticalOffset(DensityUtil.dip2px(44));
            tvName.setText(orgInfo.getName());
            tvDes.setText(orgInfo.getDescription());

            // One tab name per list block, in response order.
            for (int i = 0; i < detailsBean.getList().size(); i++) {
                data.add(detailsBean.getList().get(i).getTypeName());
            }


            // Each fragment gets the account id, its tab name, its list block and the media
            // openid.
            for (int i = 0; i < data.size(); i++) {
                ArtDetailsPagerFragment fragment = ArtDetailsPagerFragment.newInstance(mOrgId, data.get(i),
                        detailsBean.getList().get(i), orgInfo.getMediaOpenid());
                fragments.add(fragment);
            }

            // The grid always shows the first block's news, replacing earlier content, and
            // topicBean's total then guides paging.
            topicBean = detailsBean.getList().get(0);
            newsListAdapter.getData().clear();
            newsListAdapter.addAllData(topicBean.getNewsList());
            newsListAdapter.notifyDataSetChanged();

        }
    }

    /**
     * The grid adapter reports item clicks here; this screen takes no action on them.
     */
    @Override
    public void onCustomerListener(View v, int position) {

    }

    @Override
    public void onErrorClick() {

    }

    /**
     * Left empty; this screen does all its updates in the single-argument overload.
     */
    @Override
    public void onDepartmentDetails(DepartmentDetailsBean detailsBean, boolean isLoadMore) {

    }

    /**
     * Marks the type label as followed and confirms with a centred toast.
     */
    @Override
    public void onSubscribe() {
        tvType.setText("已关注");
        tvType.setSelected(true);
        ToastUtil.showCenterToast("关注成功");
    }

    /**
     * Returns the label to its unfollowed state and confirms with a toast.
     */
    @Override
    public void onUnSubscribe() {
        tvType.setText("关注");
        tvType.setSelected(false);
        ToastUtil.showCenterToast("取消关注成功");
    }

    /**
     * Hides the loader, rolls back a load-more page (a failed page 3 sets mPage back to 2), closes
     * any refresh, and shows the message.
     */
    @Override
    public void fail(String msg) {
        list_loding_base.setVisibility(View.GONE);
        if (mPage > 1) mPage--;
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        ToastUtil.showToast(msg);
    }

    /**
     * Opens the full-screen image viewer for the picture in the event together with its URL list.
     */
    @Subscribe
    public void onPic(PicEvent event) {
        if (imageWatcher == null) return;
        LogUtil.d("show Pic  =" + event.pic);
        List<String> picUrls = new ArrayList<>();
        picUrls.add(event.pic);


        // Raises the viewer above the rest of the layout before showing it.
        imageWatcher.bringToFront();
        imageWatcher.show(event.pic, event.urls);
    }

    /**
     * The image viewer gets the first chance at the back key; the activity closes only when the
     * viewer does not consume it.
     */
    @Override
    public void onBackPressed() {
        //先调用imagerwatcher的back方法
        if (imageWatcher != null) {
            if (!imageWatcher.handleBackPressed()) super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Unregisters only when registered, so the call does not depend on initCommonView having run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
