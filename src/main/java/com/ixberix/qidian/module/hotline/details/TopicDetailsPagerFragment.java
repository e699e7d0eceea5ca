/*
 * Shows one tab of the topic detail page: a news list for one category, seeded from the bean
 * passed to newInstance and extended with its own TopicDetailsPresenter. onCreateView reads the
 * arguments, sets up the InnerRecyclerView and creates the adapter over the bean's first page.
 * Reaching the bottom requests page mPage + 1 for the whole topic, and onTopicDetails appends only
 * the list whose type name equals this tab's name. Tapping an item's tv_right follows or unfollows
 * that item's organisation, and mPosition records the tapped row so that onSubscribe and
 * onUnSubscribe update it.
 */
package com.ixberix.qidian.module.hotline.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.TopicDetailsBean;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.widget.recycleView.InnerRecyclerView;
import com.rmt.qidiannews.R;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.ToastUtil;

public class TopicDetailsPagerFragment extends Fragment implements InnerRecyclerView.NeedIntercepectListener, TopicDetailsUi, OnCustomClickListener {

    private InnerRecyclerView mRv;
    private NewsListAdapter newsListAdapter;
    private TopicDetailsPresenter presenter;

    /**
     * Last page loaded; starts at 1 because the activity's first response already supplied page 1.
     */
    private int mPage = 1;
    /**
     * Row of the last follow tap; -1 until one happens.
     */
    private int mPosition = -1;
    private int keyid;
    private String name;
    private TopicDetailsBean.ListBean topicBean;
    /**
     * Id, tab name and bean go into the arguments bundle, which the fragment framework restores
     * when it recreates the fragment.
     */
    public static TopicDetailsPagerFragment newInstance(int id,String name,TopicDetailsBean.ListBean bean) {
        TopicDetailsPagerFragment fragment = new TopicDetailsPagerFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("keyid", id);
        arguments.putString("name", name);
        arguments.putSerializable("topic",bean);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new TopicDetailsPresenter(this);
        View view = View.inflate(getContext(), R.layout.frg_hot_rank_page, null);
        mRv = (InnerRecyclerView) view.findViewById(R.id.rv);
        mRv.setNestedScrollingEnabled(true);
        if ((getArguments() != null)){
            keyid = getArguments().getInt("keyid");
            name = getArguments().getString("name");
            topicBean = (TopicDetailsBean.ListBean) getArguments().getSerializable("topic");
        }

        // Height in pixels is 54dp plus the status bar height, rounded by adding 0.5. For example,
        // with density 3 and a 72px status bar: 72 + 162 + 0.5 truncates to 234. The result is
        // passed to setMaxY.
        int height = 54;
        int statusBarHeight = 0;
        // The status bar height comes from the system dimension when it exists and stays 0
        // otherwise.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        height = (int) (statusBarHeight + height * getActivity().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setMaxY(height);
        mRv.setNeedIntercepectListener(this);
        mRv.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
            @Override
            public void onBottomReach() {
                super.onBottomReach();
                if (newsListAdapter != null) {
                   // Loads more only while fewer items are shown than the tab's total. mPage is
                   // incremented once the requested page arrives.
                   if( newsListAdapter.getData().size()< topicBean.getTotal()){
                       presenter.getTopicDetails(keyid,mPage + 1);
                   }
                }
            }
        });
        initView();
        return view;
    }


    private void initView() {
        // The adapter starts with the first news page from the argument bean, so topicBean must
        // have been read from the arguments before this call.
        newsListAdapter = new NewsListAdapter(getActivity(),topicBean.getNewsList());
        newsListAdapter.setListener(this);
        mRv.setAdapter(newsListAdapter);
        newsListAdapter.notifyDataSetChanged();
    }



    @Override
    public void needIntercepect(boolean needIntercepect) {

    }

    @Override
    public void onErrorClick() {

    }

    @Override
    public void onTopicDetails(TopicDetailsBean detailsBean) {
        mPage++;
        // The response holds every category of the topic, and only the list whose type name
        // matches this tab is appended. For example, a tab named "news" takes only the "news" list
        // from the next page.
        for (TopicDetailsBean.ListBean bean : detailsBean.getList()) {
            if (TextUtils.equals(bean.getTypeName(), name)) {
                newsListAdapter.addAllData(bean.getNewsList());
            }
        }
    }

    /**
     * Marks the row at mPosition as followed and redraws only that row; this relies on
     * onCustomerListener having stored mPosition before the request.
     */
    @Override
    public void onSubscribe() {
        ((NewsListBean) newsListAdapter.getData().get(mPosition)).getFeedback().setAttentive(true);
        newsListAdapter.notifyItemChanged(mPosition);
        ToastUtil.showCenterToast("关注成功");
    }

    @Override
    public void onUnSubscribe() {
        ((NewsListBean) newsListAdapter.getData().get(mPosition)).getFeedback().setAttentive(false);
        newsListAdapter.notifyItemChanged(mPosition);
        ToastUtil.showCenterToast("取消关注成功");
    }

    @Override
    public void onCustomerListener(View view, int position) {
        // Only taps on tv_right are handled. The view's selected state picks subscribe or
        // unsubscribe, both sent with type "org" and the item's feedback oid.
        if(view.getId() == R.id.tv_right){
            if (ProjectApplication.getCurrentUser() == null) {
                ToastUtil.showToast("登录账号,体验更多功能");
                IntentUtil.startIntent(getContext(), LoginActivity.class);
                return;
            }
            if (newsListAdapter != null) {
                // Stored before the request so the success callback knows which row to update.
                mPosition = position;
                int oid = ((NewsListBean) newsListAdapter.getData().get(position)).getFeedback().
                        getOid();
                if (!view.isSelected()) {
                    //未关注
                    presenter.subscribe("org",oid);
                } else {
                    presenter.unSubscribe("org",oid);
                }
            }
        }
    }

    @Override
    public void fail(String msg) {
        // Only shows the message. mPage has not moved, so the next bottom reach asks again.
        ToastUtil.showToast(msg);
    }
}
