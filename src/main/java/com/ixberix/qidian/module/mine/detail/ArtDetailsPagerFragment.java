/*
 * Shows a paged two-column grid of items for one type name, filled by ArtDetailsPresenter through
 * the ArtDetailsUi callbacks. onCreateView reads the arguments, sets up the grid, attaches a
 * scroll listener that asks for the next page at the bottom, then loads page 1 and registers for
 * EventBus events. Later pages are appended to the adapter, while page 1 replaces its contents. A
 * follow or unfollow click stores its row in mPosition so the later success callback can update
 * that row. Like and subscription change events patch matching rows in place, so the list reflects
 * changes made elsewhere.
 */
package com.ixberix.qidian.module.mine.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.art.ArtItemAdapter;
import com.ixberix.qidian.bean.DepartmentDetailsBean;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.TopicDetailsBean;
import com.ixberix.qidian.eventbus.LikeArtChangeEvent;
import com.ixberix.qidian.eventbus.SubArtChangeEvent;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.widget.recycleView.InnerRecyclerView;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArtDetailsPagerFragment extends Fragment implements InnerRecyclerView.NeedIntercepectListener,
        ArtDetailsUi, OnCustomClickListener {


    private InnerRecyclerView mRv;
    /**
     * Type name that picks which block of each response fills the list. When it equals the literal
     * tested in initView, rows are HotClassBean organisation entries; otherwise they are
     * NewsListBean news entries.
     */
    private String name;
    /**
     * Sent to the presenter as classId, which becomes the mpAccountId request parameter.
     */
    private int keyid;
    /**
     * Id passed to subscribe and unSubscribe for every clicked row, whichever row it is.
     */
    private String mediaOpenId;
    private ArtDetailsPresenter presenter;
    /**
     * Status bar height plus 54dp, in pixels; handed to the list as its maximum Y.
     */
    private int height;

    /**
     * Number of the last page requested. It is raised before a load-more request and lowered again
     * in fail.
     */
    private int mPage = 1;
    private ArtItemAdapter newsListAdapter;
    /**
     * Adapter index of the row whose follow button was last clicked, or -1 before any click.
     * onSubscribe and onUnSubscribe read it.
     */
    private int mPosition = -1;
    private TopicDetailsBean.ListBean topicBean;

    /**
     * The four bundle keys must match those read in onCreateView. mediaOpenId is stored with
     * putSerializable but read with getString, which works because the stored object is a String.
     */
    public static ArtDetailsPagerFragment newInstance(int keyid, String name, TopicDetailsBean.ListBean topicBean, String mediaOpenId) {
        ArtDetailsPagerFragment fragment = new ArtDetailsPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("keyid", keyid);
        bundle.putString("name", name);
        bundle.putSerializable("topic", topicBean);
        bundle.putSerializable("mediaOpenId", mediaOpenId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created first, because both the scroll listener and the initial load below call it.
        presenter = new ArtDetailsPresenter(this);
        View view = View.inflate(getContext(), R.layout.frg_hot_rank_page, null);
        mRv = (InnerRecyclerView) view.findViewById(R.id.rv);
        mRv.setNestedScrollingEnabled(true);
        if (getArguments() != null) {
            keyid = getArguments().getInt("keyid");
            name = getArguments().getString("name");
            mediaOpenId = getArguments().getString("mediaOpenId");
            topicBean = (TopicDetailsBean.ListBean) getArguments().getSerializable("topic");
        }
        // Looks up the platform status bar dimension by name. If it is not found the id is 0 and
        // the height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // Adding 0.5 rounds to the nearest pixel. For example, density 3.0 with a 72px status bar
        // gives 72 + (int) 162.5 = 234.
        height = statusBarHeight + (int) (getActivity().getApplicationContext().getResources().getDisplayMetrics().density * 54 + 0.5f);
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRv.setMaxY(height);
        mRv.setNeedIntercepectListener(this);
        mRv.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
            @Override
            public void onBottomReach() {
                super.onBottomReach();
                if (newsListAdapter != null) {
                    // More is requested only while the adapter holds fewer items than topicBean's
                    // total. For example, with total 25 and 20 items loaded, mPage goes from 2 to
                    // 3 and page 3 is requested.
                    if (newsListAdapter.getData().size() < topicBean.getTotal()) {
                        presenter.getDepartmentDetails(keyid, ++mPage);
                    }
                }
            }
        });
        initView();
        // The presenter reports page 1 as not load-more, so the adapter is cleared before the rows
        // are added.
        presenter.getDepartmentDetails(keyid, 1);
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so events stop arriving once the view and
        // its list are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Builds the adapter only when name differs from the tested literal, then attaches whatever
     * newsListAdapter holds.
     */
    private void initView() {
        if (!TextUtils.equals("部门", name)) {
            newsListAdapter = new ArtItemAdapter(new ArrayList(), getActivity());
        }

        mRv.setAdapter(newsListAdapter);
        newsListAdapter.notifyDataSetChanged();

    }


    /**
     * Required by InnerRecyclerView's listener interface; this screen takes no action on it.
     */
    @Override
    public void needIntercepect(boolean b) {

    }

    @Override
    public void onErrorClick() {

    }

    /**
     * Walks every block in the response and adds the list of each block whose type name equals
     * name. That is the org list for the tested literal, and the news list otherwise. Blocks with
     * other names are ignored. If several blocks match, each one is appended.
     */
    @Override
    public void onDepartmentDetails(DepartmentDetailsBean detailsBean, boolean more) {
        if (more) {
            for (TopicDetailsBean.ListBean listBean : detailsBean.getList()) {
                if (TextUtils.equals(listBean.getTypeName(), name)) {
                    if (TextUtils.equals("部门", name)) {
                        newsListAdapter.addAllData(listBean.getOrgList());
                    } else {
                        newsListAdapter.addAllData(listBean.getNewsList());
                    }
                }
            }
        } else {
            // Clearing first makes a page 1 reload replace the rows instead of duplicating them.
            newsListAdapter.clearData();
            for (TopicDetailsBean.ListBean listBean : detailsBean.getList()) {
                if (TextUtils.equals(listBean.getTypeName(), name)) {
                    if (TextUtils.equals("部门", name)) {
                        newsListAdapter.addAllData(listBean.getOrgList());
                    } else {
                        newsListAdapter.addAllData(listBean.getNewsList());
                    }
                }
            }

        }

    }

    /**
     * Left empty; this screen takes its results through the two-argument overload.
     */
    @Override
    public void onDepartmentDetails(DepartmentDetailsBean detailsBean) {

    }

    /**
     * Runs after a successful follow. It marks the row at mPosition as followed (subscribe flag 1
     * for org rows, attentive flag for news rows) and redraws only that row. It depends on
     * onCustomerListener having set mPosition before the request.
     */
    @Override
    public void onSubscribe() {
        if (TextUtils.equals("部门", name)) {
            ((HotClassBean) newsListAdapter.getData().get(mPosition)).setSubscribe(1);
        } else {
            ((NewsListBean) newsListAdapter.getData().get(mPosition)).getFeedback().setAttentive(true);
        }
        newsListAdapter.notifyItemChanged(mPosition);
        ToastUtil.showCenterToast("关注成功");
    }

    /**
     * Mirror of onSubscribe: sets the subscribe flag to 0 or attentive to false on the row at
     * mPosition.
     */
    @Override
    public void onUnSubscribe() {
        if (TextUtils.equals("部门", name)) {
            ((HotClassBean) newsListAdapter.getData().get(mPosition)).setSubscribe(0);
        } else {
            ((NewsListBean) newsListAdapter.getData().get(mPosition)).getFeedback().setAttentive(false);
        }
        newsListAdapter.notifyItemChanged(mPosition);
        ToastUtil.showCenterToast("取消成功");
    }

    /**
     * Delivered on the main thread because it changes adapter data. A row's numeric id is compared
     * as text with the event's newsId, so id 42 matches "42". Each matching row gets the new like
     * state, is put back at the same index, and triggers a full refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeMainChangeEvent(LikeArtChangeEvent subMainChangeEvent) {
        LogUtil.d("onLike");

        if (newsListAdapter != null && newsListAdapter.getData() != null) {
            List datas = newsListAdapter.getData();
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i) instanceof NewsListBean) {
                    NewsListBean bean = (NewsListBean) datas.get(i);
                    boolean isDelete = false;
                    if (TextUtils.equals("" + bean.getId(), subMainChangeEvent.newsId)) {
                        LogUtil.d("onLike =" + bean.getTitle() + "---" + bean.getListType());
                        bean.setNewsIsLike(subMainChangeEvent.isLike);
                        isDelete = true;
                    }
                    if (isDelete) {
                        datas.remove(i);
                        datas.add(i, bean);
                        newsListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    /**
     * Updates the subscription state of every news row from the same media account, then refreshes
     * the list once after the loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubMainChangeEvent(SubArtChangeEvent subMainChangeEvent) {
        LogUtil.d("onSub");
        if (newsListAdapter != null && newsListAdapter.getData() != null) {
            List datas = newsListAdapter.getData();
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i) instanceof NewsListBean) {
                    NewsListBean bean = (NewsListBean) datas.get(i);
                    // A match on either the open id or the account id is enough.
                    if (TextUtils.equals(bean.getMediaOpenId(), subMainChangeEvent.openId) || TextUtils.equals(bean.getMediaAccountId(), subMainChangeEvent.accountId)) {
                        LogUtil.d("onSub =" + bean.getTitle() + "---" + bean.getListType());
                        datas.remove(i);
                        bean.setMediaIsSubscribe(subMainChangeEvent.isSub);
                        datas.add(i, bean);
                    }
                }
            }
            // Runs even when no row matched.
            newsListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rolls the page counter back so the next bottom reach asks for the same page again. For
     * example, a failed request for page 3 returns mPage to 2. The guard keeps the counter at 1 or
     * more.
     */
    @Override
    public void fail(String msg) {
        if (mPage > 1) mPage--;
        ToastUtil.showToast(msg);
    }

    /**
     * Handles two kinds of click, told apart by view id. The follow buttons need a logged-in user;
     * without one, the handler shows a toast, opens login and stops.
     */
    @Override
    public void onCustomerListener(View view, int position) {
        if (view.getId() == R.id.tv_right || view.getId() == R.id.tv_subscribe) {
            if (ProjectApplication.getCurrentUser() == null) {
                ToastUtil.showToast("登录账号,体验更多功能");
                IntentUtil.startIntent(getContext(), LoginActivity.class);
                return;
            }
            if (newsListAdapter != null) {
                // Stored before the request so the success callback updates this same row.
                mPosition = position;
                if (TextUtils.equals("部门", name)) {
                    ((HotClassBean) newsListAdapter.getData().get(position)).getOid();
                } else {
                    ((NewsListBean) newsListAdapter.getData().get(position)).getFeedback().getOid();
                }
                // The button's selected state picks the direction: unselected follows, selected
                // unfollows.
                if (!view.isSelected()) {
                    presenter.subscribe(mediaOpenId, name);
                } else {
                    presenter.unSubscribe(mediaOpenId, name);
                }
            }
        }


        // A click on a row root opens the department details screen with the row's oid, but only
        // in the org-row mode.
        if (view.getId() == R.id.rl_root) {
            if (newsListAdapter != null && TextUtils.equals("部门", name)) {
                HotClassBean bean = (HotClassBean) newsListAdapter.getData().get(position);
                IntentUtil.startIntent(getActivity(), new Intent(getActivity(), DepartmentDetailsActivity.class).putExtra("orgId", bean.getOid()));
            }
        }
    }
}
