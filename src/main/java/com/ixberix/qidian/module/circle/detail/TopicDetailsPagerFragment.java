/*
 * Shows one topic category's news list on a pager page. The first page comes from the serialized
 * category in the arguments, and later pages come from the presenter when the list scrolls to its
 * bottom. onCreateView builds the presenter, reads the arguments, sizes the nested list, attaches
 * the adapter and registers with EventBus, and onDestroy unregisters. The presenter callbacks
 * write back into the adapter. mPage and mLoadingMore are shared between the bottom-reach loader
 * and fail, and mPosition carries the clicked row from a follow click to its callback.
 */
package com.ixberix.qidian.module.circle.detail;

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
import com.ixberix.qidian.eventbus.LikeMainChangeEvent;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.widget.recycleView.InnerRecyclerView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicDetailsPagerFragment extends Fragment implements InnerRecyclerView.NeedIntercepectListener, TopicDetailsUi, OnCustomClickListener  {

    private InnerRecyclerView mRv;
    private int keyid;
    private String name;
    private TopicDetailsBean.ListBean topicBean;
    private NewsListAdapter newsListAdapter;
    /**
     * Starts at 1 because page 1 is already in the arguments, so the first bottom reach requests
     * page 2.
     */
    private int mPage = 1;
    /**
     * True while a load-more request is pending, which tells fail whether mPage must be stepped
     * back.
     */
    private boolean mLoadingMore;
    private int height;
    private TopicDetailsPresenter presenter;
    //当前item的position
    private int mPosition = -1;



    /**
     * Packs the id, type name and category into the arguments, where onCreateView reads them back
     * under the same keys.
     */
    public static TopicDetailsPagerFragment newInstance(int id, String name, TopicDetailsBean.ListBean bean) {

        TopicDetailsPagerFragment fragment = new TopicDetailsPagerFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("keyid", id);
        bundle.putString("name", name);
        bundle.putSerializable("topic", bean);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new TopicDetailsPresenter(this);
        View view = View.inflate(getContext(), R.layout.frg_hot_rank_page, null);
        mRv = view.findViewById(R.id.rv);
        mRv.setNestedScrollingEnabled(true);

        if (getArguments() != null) {
            keyid = getArguments().getInt("keyid");
            name = getArguments().getString("name");
            topicBean = (TopicDetailsBean.ListBean) getArguments().getSerializable("topic");
            LogUtil.d("id = "+ keyid +"---" + name +"----"+ topicBean.getNewsList());
        }

        //根据dp获取高度，再根据实际分辨率转化成像素
        int statusBarHeight = 0;
        // Looks up the platform status bar dimension by name; if it is not found, resourceId is 0
        // and the status bar part stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Status bar height plus 14dp converted to pixels and rounded, passed as the list's max Y.
        // For example, with a density of 3 and a 72px status bar, 14*3+0.5 = 42.5 truncates to 42,
        // giving 114.
        height = statusBarHeight + (int) (14 * getActivity().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);

        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setMaxY(height);
        mRv.setNeedIntercepectListener(this);
        mRv.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
            @Override
            public void onBottomReach() {
                super.onBottomReach();
                // Loads more only while fewer rows are held than the topic's total. For example,
                // with 20 of 45 rows loaded, it requests page 2.
                if (newsListAdapter != null && newsListAdapter.getData().size() < topicBean.getTotal()) {
                    mLoadingMore = true;
                    presenter.getTopicDetails(keyid, ++mPage, name);
                }

            }
        });

        initView();

        // onCreateView can run again for the same fragment instance without onDestroy in between,
        // so this check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    private void initView() {
        newsListAdapter = new NewsListAdapter(getActivity(), topicBean.getNewsList());
        newsListAdapter.setListener(this);
        mRv.setAdapter(newsListAdapter);
        newsListAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeMainChangeEvent(LikeMainChangeEvent subMainChangeEvent) {
        LogUtil.d("TopicDetailsPagerFragment LikeMainChangeEvent");
        // Finds every row whose id, as a string, equals the event's news id, sets its like flag
        // and redraws the whole list.
        if (newsListAdapter == null || newsListAdapter.getData() == null) return;
        List list = newsListAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            Object object = list.get(i);
            if (object instanceof NewsListBean) {
                NewsListBean recommBean = (NewsListBean) list.get(i);
                boolean change = false;
                if (TextUtils.equals(recommBean.getId()+"",subMainChangeEvent.newsId)){
                    LogUtil.d("onLike =" + recommBean.getTitle() + "---" + recommBean.getListType());
                    // The updated bean is put back at the same index, so the list order does not
                    // change.
                    list.remove(i);
                    recommBean.setNewsIsLike(subMainChangeEvent.isLike);
                    list.add(i, recommBean);
                    change = true;
                }

                if (change) {
                    list.remove(i);list.add(i,recommBean);
                    newsListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so the fragment stops receiving like events
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void needIntercepect(boolean needIntercepect) {

    }

    @Override
    public void onErrorClick() {

    }

    @Override
    public void onTopicDetails(TopicDetailsBean bean) {
        mLoadingMore = false;
        // A response can hold several categories; only the one whose type name matches this page's
        // name is appended.
        for (TopicDetailsBean.ListBean listBean : bean.getList()) {
            if (TextUtils.equals(listBean.getTypeName(), name)) {
                newsListAdapter.addAllData(listBean.getNewsList());
            }
        }
    }

    @Override
    public void onSubscribe() {
        // mPosition is set by the follow click before the presenter is called, so this updates the
        // clicked row and rebinds only that item.
        NewsListBean listBean = (NewsListBean) newsListAdapter.getData().get(mPosition);
        listBean.getFeedback().setAttentive(true);
        newsListAdapter.notifyItemChanged(mPosition);
        ToastUtil.showCenterToast("关注成功");
    }

    @Override
    public void onUnSubscribe() {
        // Mirrors onSubscribe for the same stored row, clearing the follow flag instead.
        NewsListBean listBean = (NewsListBean) newsListAdapter.getData().get(mPosition);
        listBean.getFeedback().setAttentive(false);
        newsListAdapter.notifyItemChanged(mPosition);
        ToastUtil.showCenterToast("取消关注成功");
    }

    @Override
    public void onCustomerListener(View view, int position) {
        switch (view.getId()) {
            case R.id.tv_right:
                //关注
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(getContext(), LoginActivity.class);
                    return;
                }
                if (newsListAdapter != null) {
                    mPosition = position;
                    NewsListBean listBean = (NewsListBean) newsListAdapter.getData().get(position);
                    int oid = listBean.getFeedback().getOid();
                    // The button's selected state stands for the current follow state: an
                    // unselected button subscribes to the row's feedback oid, and a selected one
                    // unsubscribes.
                    if (!view.isSelected()) {
                        presenter.subscribe("org", oid);
                    }else {
                        presenter.unSubscribe("org", oid);
                    }
                }
                break;
                default:
                    break;
        }

    }

    @Override
    public void fail(String msg) {
        // Rolls the page back only for a failed load-more, so the next bottom reach asks for the
        // same page again. For example, if page 3 fails, mPage returns to 2 and the retry requests
        // 3.
        if (mLoadingMore) {
            mLoadingMore = false;
            mPage--;
        }
        ToastUtil.showToast(msg);
    }
}
