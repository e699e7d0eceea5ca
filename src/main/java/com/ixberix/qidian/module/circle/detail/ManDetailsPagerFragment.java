/*
 * Shows one category's list of news items inside the detail page's pager. It starts from a
 * TopicDetailsBean.ListBean passed in its arguments and fetches more pages through
 * TopicDetailsPresenter when the list reaches its bottom. The presenter replies through the
 * TopicDetailsUi callbacks: onTopicDetails appends a page, fail rolls the page counter back, and
 * onSubscribe or onUnSubscribe update the follow state of the item whose position was saved when
 * its button was tapped. Like changes posted on EventBus update the matching items, and the
 * fragment stays registered from onCreate to onDestroy.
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

public class ManDetailsPagerFragment extends Fragment implements InnerRecyclerView.NeedIntercepectListener, TopicDetailsUi, OnCustomClickListener {
    /**
     * User id the list belongs to. It is sent with every page request and compared with the
     * logged-in user's id to decide whether delete is shown.
     */
    private int keyid;
    private String name;
    private InnerRecyclerView mRv;
    private NewsListAdapter newsListAdapter;
    /**
     * Page last requested. Page 1 is the one already held in topicBean, so the first load-more
     * asks for page 2.
     */
    private int mPage = 1;
    /**
     * True while a load-more request is pending, so fail can tell a paging failure apart from a
     * follow failure.
     */
    private boolean mLoadingMore;
    private int height;
    private TopicDetailsBean.ListBean topicBean;
    /**
     * Adapter position of the item whose follow button was tapped last; -1 until the first tap.
     */
    private int mPosition = -1;
    private TopicDetailsPresenter presenter;

    /**
     * The values are stored in the arguments Bundle and read back in onCreateView. The bean goes
     * in through putSerializable, so it must be Serializable.
     */
    public static ManDetailsPagerFragment newInstance(int id, String name, TopicDetailsBean.ListBean topicBean) {
        ManDetailsPagerFragment fragment = new ManDetailsPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("keyid", id);
        bundle.putString("name", name);
        bundle.putSerializable("topic", topicBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    public TopicDetailsBean.ListBean getTopicBean() {
        return topicBean;
    }

    /**
     * Replaces the list with fresh data and resets paging to page 1. The bean is written back into
     * the arguments so a recreated view reads this bean instead of the one from newInstance.
     * Before onCreateView the adapter is null, so only the stored bean changes.
     */
    public void setTopicBean(TopicDetailsBean.ListBean topicBean) {

        LogUtil.d("刷新数据重新设置bean = " + topicBean.getNewsList().size());
        this.topicBean = topicBean;
        mPage = 1;
        if (getArguments() != null) {
            getArguments().putSerializable("topic", topicBean);
        }

        if (newsListAdapter != null && topicBean != null) {
            newsListAdapter.clearList();
            newsListAdapter.addAllData(topicBean.getNewsList());
            newsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new presenter is made on each view creation, and callbacks arrive through this
        // fragment as TopicDetailsUi.
        presenter = new TopicDetailsPresenter(this);
        View view = View.inflate(getContext(), R.layout.frg_hot_rank_page, null);
        mRv = view.findViewById(R.id.rv);
        mRv.setNestedScrollingEnabled(true);
        if (getArguments() != null) {
            keyid = getArguments().getInt("keyid");
            name = getArguments().getString("name");
            topicBean = (TopicDetailsBean.ListBean) getArguments().getSerializable("topic");
        LogUtil.d("id = "+keyid+"---"+name+"----"+topicBean.getNewsList().size());
        }

        // status_bar_height is looked up by name in the platform's resources; the lookup returns 0
        // when the name is not found, and height then keeps its earlier value.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId); //状态栏高度
        }
        // Adds 14dp, rounded to pixels. For example, at density 3.0, 14 * 3 + 0.5 = 42.5 gives 42,
        // so a 72px status bar yields 114.
        height = height + (int) (14 * getActivity().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);

        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setMaxY(height);//设置最大的位置
        //设置内部recycleView 是否拦截
        mRv.setNeedIntercepectListener(this);

        mRv.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
            @Override
            public void onBottomReach() {
                super.onBottomReach();

                // Loads more only while the adapter holds fewer items than the total reported for
                // the category. For example, 20 loaded of 35 requests the next page, while 35 of
                // 35 does nothing.
                if (newsListAdapter != null && newsListAdapter.getData().size() < topicBean.getTotal()) {
                    mLoadingMore = true;
                    // The pre-increment moves the counter before the call, so the page just
                    // requested is the one fail steps back from.
                    presenter.getManDetails(keyid, ++mPage, name);
                }
            }
        });
        initView();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the adapter can be changed and notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeMainChangeEvent(LikeMainChangeEvent subMainChangeEvent) {
        LogUtil.d("ManDetailsPagerFragment LikeMainChangeEvent");
        if (newsListAdapter != null && newsListAdapter.getData() != null) {
            // This is the adapter's own list, so removing and adding here changes what the adapter
            // shows.
            List list = newsListAdapter.getData();

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof NewsListBean) {
                    NewsListBean bean = (NewsListBean) list.get(i);
                    boolean isLoop = false;

                    // The numeric id is turned into a string before comparison; an item with id 15
                    // matches an event whose newsId is "15".
                    if (TextUtils.equals(bean.getId() + "", subMainChangeEvent.newsId)) {
                        //改变状态值
                        isLoop = true;
                        LogUtil.d("onLike =" + bean.getTitle() + "---" + bean.getListType());
                        list.remove(i);
                        bean.setNewsIsLike(subMainChangeEvent.isLike);

                        list.add(i, bean);
                    }

                    if (isLoop) {
                        list.remove(i);
                        list.add(i, bean);
                        newsListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private void initView() {
        // The adapter starts with the list from the arguments bean. Later pages are appended to it
        // through addAllData.
        newsListAdapter = new NewsListAdapter(getActivity(), topicBean.getNewsList());

        if (ProjectApplication.getCurrentUser() != null) {
            LogUtil.d(ProjectApplication.getCurrentUser().getUserId()+"----id----" + keyid+"---"+topicBean.getNewsList().size());
            // Delete is shown only when the list belongs to the logged-in user; for example, a
            // userId "42" with keyid 42 matches.
            if (TextUtils.equals(ProjectApplication.getCurrentUser().getUserId(), "" + keyid)) {
                newsListAdapter.setShowDelete(true);
            } else {
                newsListAdapter.setShowDelete(false);
            }
        }else{
            newsListAdapter.setShowDelete(false);
        }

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
        // The response can hold several categories, and only the ones whose type name equals this
        // fragment's name are appended.
        mLoadingMore = false;

        for (TopicDetailsBean.ListBean bean : detailsBean.getList()) {
            if (TextUtils.equals(bean.getTypeName(), name)) {
                newsListAdapter.addAllData(bean.getNewsList());
            }
        }
    }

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
    public void fail(String msg) {
        // Undoes the increment from onBottomReach. If page 2 fails, mPage goes back to 1 and the
        // next bottom reach asks for page 2 again.
        if (mLoadingMore && mPage > 1) {
            mPage--;
        }
        mLoadingMore = false;
        ToastUtil.showToast(msg);
    }

    @Override
    public void onCustomerListener(View v, int position) {

        // Only the tv_right button in an item is handled. A guest gets a prompt and is sent to
        // LoginActivity, and no request is made.
        if (v.getId() == R.id.tv_right) {
            if (ProjectApplication.getCurrentUser() == null) {
                ToastUtil.showToast("登录账号,体验更多功能");
                IntentUtil.startIntent(getContext(), LoginActivity.class);
                return;
            }

            if (newsListAdapter != null) {
                // Saved so the success callbacks know which row to update, since they receive no
                // position.
                mPosition = position;

                int oid = ((NewsListBean) newsListAdapter.getData().get(position)).getFeedback().getOid();
                // An unselected button sends a subscribe request and a selected one sends an
                // unsubscribe request. Both use type "org" and the item's feedback oid.
                if (!v.isSelected()) {

                    presenter.subscribe("org", oid);
                } else {

                    presenter.unSubscribe("org", oid);
                }
            }
        }


    }
}
