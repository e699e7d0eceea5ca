/*
 * A two-list subscription screen, with a class (area) list and an account list, each with its own
 * refresh wrapper. A MoreSubscriptionContract presenter loads the data. showArea fills both lists
 * and settles which class is current in nowClassBean. Picking a class, pulling to refresh, or an
 * EventBus tag, city or night-mode event asks the presenter to reload. The account ids held in
 * list mark subscribe requests still pending: a subscribe click adds the id, subscribeSuccess or
 * subscribeFailure removes it, and a row click only opens details when its id is absent. initView
 * registers with EventBus, and onDestroy unregisters.
 */
package com.ixberix.qidian.module.subscription.submatrix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.MatrixSubscriptionAdapter;
import com.ixberix.qidian.adapter.SubMyClassAdapter;
import com.ixberix.qidian.bean.AreaTagBean;
import com.ixberix.qidian.bean.SubClassBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.eventbus.CityChangeEvent;
import com.ixberix.qidian.eventbus.NightModeEvent;
import com.ixberix.qidian.eventbus.SubBottomChangeEvent;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionActivity;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionContract;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.ProgressButton;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubscriptionMatrixFragment  extends BaseRefreshFragment<MatrixSubscriptionAdapter> implements OnCustomClickListener, MoreSubscriptionContract.View {

    public static final String TAG = "SubscriptionMatrixFragment";

    private MoreSubscriptionContract.Presenter mPresenter;
    /**
     * Account ids, stored as strings such as "42", for subscribe requests that have not yet
     * reported success or failure.
     */
    private List list = new ArrayList();
    private LinearLayout ll_main;
    private RecyclerView rv_class;
    private SubMyClassAdapter subMyClassAdapter;
    /**
     * Refresh wrapper for the class list (sp_class). It is separate from mRefresh, which
     * getRefresh builds for the account list (sp).
     */
    private SmartRefresh classRefresh;

    /**
     * Set when the page is reported visible, so a hidden report is only sent after a matching
     * visible one.
     */
    private boolean isStatics = false;
    /**
     * The selected class. It may come from the constructor; otherwise showArea picks it from the
     * loaded areas.
     */
    private SubClassBean nowClassBean;
    /**
     * Tag filter taken from the last SubBottomChangeEvent. Choosing a class or pulling to refresh
     * sets it back to null.
     */
    private AreaTagBean nowTagBean;
    public SubscriptionMatrixFragment() {
        super(R.layout.frg_class_martix);
    }

    public SubscriptionMatrixFragment(SubClassBean nowClassBean) {
        super(R.layout.frg_class_martix);
        this.nowClassBean = nowClassBean;
    }

    @Override
    protected MatrixSubscriptionAdapter generateAdapter() {
        MatrixSubscriptionAdapter adapter = new MatrixSubscriptionAdapter(getContext(), new ArrayList<>());
        adapter.setListener(this);
        return adapter;
    }

    /**
     * Load-more is reported as unavailable for the account list, and onLoadMore below is empty to
     * match.
     */
    @Override
    protected boolean canLoadMore() {
        return false;
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Keeps the new tag and reloads the accounts for the current class, filtered by the tag id as
     * a string (id 12 becomes "12"). Nothing is requested while no presenter is bound.
     */
    @Subscribe
    public void onTagEvent(SubBottomChangeEvent subBottomChangeEvent){
        nowTagBean = subBottomChangeEvent.tag;

        if(mPresenter != null){
            mPresenter.getSubscribeListByArea(nowClassBean ,  nowTagBean.getId()+"");
        }

    }

    /**
     * A city change reloads the whole matrix with argument 0, the same call initView makes.
     */
    @Subscribe
    public void onCityEvent(CityChangeEvent subBottomChangeEvent){
        if(mPresenter != null){
            mPresenter.getMatrix(0);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Trace: visible sets isStatics and reports true; a later invisible call clears it and reports
     * false; an invisible call with no earlier visible one reports nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isStatics = true;
        }
        if (isStatics){
            if (isVisibleToUser) {
                SmcicUtil.appViewScreen("矩阵","","","矩阵",true);

            } else {
                isStatics = false;
                SmcicUtil.appViewScreen("矩阵","","","矩阵",false);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoading();
        // Registration here is paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
        rv_class = (RecyclerView) findViewById(R.id.rv_class);
        ll_main = (LinearLayout) findViewById(R.id.ll_main);

        subMyClassAdapter = new SubMyClassAdapter(getContext(), new ArrayList());
        rv_class.setAdapter(subMyClassAdapter);
        rv_class.setLayoutManager(new LinearLayoutManager(getContext()));

        classRefresh =  new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp_class));

        // Class click: clears the old class's selected flag, makes the tapped bean current, and
        // reloads accounts for its id.
        subMyClassAdapter.setListener(new OnCustomClickListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                SubClassBean subClassBean = (SubClassBean) subMyClassAdapter.getItem(position);
                if(nowClassBean != null){
                    nowClassBean .setSelect(false);
                }

                nowClassBean = subClassBean;


                subMyClassAdapter.notifyDataSetChanged();
                showLoading();
                // Drops the tag filter so it does not carry over to the new class.
                nowTagBean = null;
                // Relies on a bound presenter; there is no null check on this path.
                mPresenter.getMatrixById(subClassBean.getId());

            }

            @Override
            public void onErrorClick() {

            }
        });

        // The bottom-reach callback only defers to the base listener; no class paging is triggered
        // from here.
        rv_class.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()){
            @Override
            public void onBottomReach() {
                super.onBottomReach();
            }

        });

        // Pulling the class list only closes the indicator; no data is requested.
        classRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {

                classRefresh.close();
            }
        });

        // Precondition: bindPresenter must already have run, because mPresenter is used without a
        // null check.
        mPresenter.getMatrix(0);
    }


    /**
     * Night-mode changes reload the matrix. Like initView, this needs a bound presenter.
     */
    @Subscribe
    public void onNightMode(NightModeEvent BeginEvent) {
        LogUtil.d("matrix nightMode change");
        mPresenter.getMatrix(0);
    }



    /**
     * True only when the class list is not refreshing (a null classRefresh counts as idle), its
     * adapter is not loading more, and it already holds data.
     */
    protected boolean classCanLoadMore(){
        return (classRefresh==null||!classRefresh.isRefreshing())&&
                !subMyClassAdapter.isLoadingMore()&&
                !subMyClassAdapter.getData().isEmpty();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // The isRegistered check skips unregistering when initView never registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * On a load-more page, hides the footer and shows a toast when the page is empty. The account
     * refresh indicator is closed in every case before the base class takes the list.
     */
    @Override
    public void showListData(List list,  boolean isLoadMore) {
        if(isLoadMore){
            showLoadingFooter(false);
            if(list.size() == 0){
                ToastUtil.showToast("没有更多陕西号了");
            }
        }
        mRefresh.close();

        super.showListData(list, isLoadMore);


    }

    @Override
    public void showNetError() {
        // Finishes any running refresh before the base class shows the error view.
        refreshComplete();

        super.showNetError();
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh clears the tag filter and reloads the current class. This needs
        // nowClassBean to be set, either by the constructor or by showArea.
        nowTagBean = null;
        mPresenter.getMatrixById(nowClassBean.getId());
    }

    /**
     * With 9 or more classes loaded, asks for the next page of areas. With fewer, treats the list
     * as complete: it hides the footer, re-enables refresh and shows a toast. For example, 8
     * classes sends no request.
     */
    private void onAreaLoadMore(){
        if(subMyClassAdapter.getData().size() >=9){
            mPresenter.getArea(true);
        }else{
            subMyClassAdapter.showLoadingFooter(false);
            classRefresh.setCanRefresh(true);
            classRefresh.close();
            ToastUtil.showToast("没有更多分类了");
        }
    }

    /**
     * Refresh wrapper for the account list. The base class uses it as mRefresh.
     */
    @Override
    protected Refresh getRefresh() {
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    /**
     * Dispatches adapter clicks by the id of the clicked view.
     */
    @Override
    public void onCustomerListener(View v, int position) {
        switch (v.getId()) {
            case R.id.tv_subscribe:
                if (ProjectApplication.getCurrentUser() != null) {
                    // The id is recorded before the request is sent, so tapping the row cannot
                    // open details while the request is pending.
                    list.add(((SubscriptionBean) mAdapter.getItem(position)).getAccountId() + "");
                    subscribe(v, (SubscriptionBean)mAdapter.getItem(position));
                }else {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    IntentUtil.startIntent(getContext(), intent);
                }
                break;
            case R.id.iv_more:
                LogUtil.d("position = " + position);
                //跳转更多
                Intent intent = new Intent(getContext(), MoreSubscriptionActivity.class);
                IntentUtil.startIntent(getContext(), intent);
                break;
            case R.id.rl_sub:
                SubscriptionBean accountBean = ((SubscriptionBean) mAdapter.getItem(position));
                if (!list.contains(accountBean.getAccountId() + "")) {
                    //跳转订阅号详情页面
                    intent = new Intent(getContext(), SubscriptionDetailActivity.class);
                    // Marks the bean as not subscribed (0) before it is put into the intent.
                    accountBean.setIsSubscribed(0);
                    intent.putExtra("subscriptionBean", accountBean);

                    IntentUtil.startIntent(getContext(), intent);
                }
                break;
        }
    }

    /**
     * The event handlers use this field. onTagEvent and onCityEvent skip work when it is null.
     */
    @Override
    public void bindPresenter(MoreSubscriptionContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        this.mPresenter = null;
    }


    //关注订阅号
    @Override
    public void subscribeSuccess(ProgressButton button, SubscriptionBean accountBean) {
        // Clears the pending id. indexOf depends on the bean's equals; a result of -1, for example
        // after the list was reloaded, means no row is redrawn.
        list.remove(accountBean.getAccountId() + "");
        int pos = mAdapter.getData().indexOf(accountBean);
        if (pos != -1){
            mAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void subscribeFailure(ProgressButton button, int accountId) {
        ToastUtil.showToast("关注失败");
        list.remove(accountId + "");
    }

    @Override
    public void showArea(List areaList, List mediaList) {

        // When the class adapter's current index is 0, the first area is selected and the string
        // "City" is put at the head of mediaList. This requires a non-empty areaList.
        if(subMyClassAdapter.getCurrent() == 0){
            ((SubClassBean)areaList.get(0)).setSelect(true);
            mediaList.add(0,"City");
        }
        // With no current class, takes the selected area. The loop does not stop at a match, so if
        // areas 0 and 2 are both selected, area 2 wins.
        if(nowClassBean == null){
            for(int i = 0 ; i < areaList.size() ; i++){
                if(((SubClassBean) areaList.get(i)).isSelect()){
                    nowClassBean  = ((SubClassBean) areaList.get(i));
                }

            }
        }else{
            // With a current class, selects only the area whose id matches and moves the adapter's
            // current index to it. Every other area is deselected.
            for(int i = 0 ; i < areaList.size() ; i++){
                if(nowClassBean.getId() != ((SubClassBean) areaList.get(i)).getId()){
                    LogUtil.d("subclass = " + ((SubClassBean) areaList.get(i)).getSubclassName());
                    ((SubClassBean) areaList.get(i)).setSelect(false);


                }else {
                    ((SubClassBean) areaList.get(i)).setSelect(true);
                    subMyClassAdapter.setCurrent(i);


                }
            }
        }

        // The class list is replaced wholesale rather than appended.
        classRefresh.close();
        classRefresh.setCanRefresh(true);
        subMyClassAdapter.clearList();
        subMyClassAdapter.addAllData(areaList);
        showLoadingFooter(false);
        refreshComplete();

        // The account list is replaced with mediaList, including any "City" entry added above.
        mAdapter.clearList();
        mAdapter.addAllData(mediaList);
        mAdapter.notifyDataSetChanged();
        mRefresh.setCanRefresh(true);
    }


    /**
     * A first page clears the class list and marks the area whose id matches nowClassBean as
     * selected, stopping at the first match. Load-more pages are appended unchanged.
     */
    @Override
    public void showAreaList(List areaList, boolean isLoadMore) {
        if(isLoadMore){
            showLoadingFooter(false);
        }
        if(!isLoadMore){
            subMyClassAdapter.clearList();
            if(nowClassBean != null){
                for(int i = 0 ; i < areaList.size() ; i++){
                    if(nowClassBean.getId() == ((SubClassBean) areaList.get(i)).getId()){
                        ((SubClassBean) areaList.get(i)).setSelect(true);
                        break;
                    }
                }
            }
        }
        subMyClassAdapter.addAllData(areaList);
        classRefresh.close();
        classRefresh.setCanRefresh(true);
    }
    /**
     * Sends the subscribe request with a null button argument.
     */
    private void subscribe(View v, SubscriptionBean accountBean) {
        mPresenter.subscribe(null, accountBean);
    }
}
