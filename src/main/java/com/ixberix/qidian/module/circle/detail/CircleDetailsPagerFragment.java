/*
 * Shows one tab of a circle's detail page: a nested-scrolling list of news rows for one type name.
 * The list starts from the ListBean in the arguments and grows page by page through the presenter.
 * Reaching the bottom requests the next page, whose reply arrives in onTopicDetails; fail rolls
 * the page counter back if that request fails. A tap on a row's follow button stores the row index
 * in mPosition, so the subscribe and unsubscribe callbacks know which row to update. Like-change
 * events from EventBus update matching rows between initView and onDestroy.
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

public class CircleDetailsPagerFragment extends Fragment implements InnerRecyclerView.NeedIntercepectListener, TopicDetailsUi, OnCustomClickListener {

    private InnerRecyclerView mRv;
    private NewsListAdapter newsListAdapter;
    private TopicDetailsPresenter presenter;
    /**
     * The argument list counts as page 1, so the first bottom reach requests page 2.
     */
    private int mPage = 1;
    /**
     * True while a next-page request is outstanding. fail uses it to undo the page increment only
     * for load-more failures.
     */
    private boolean mLoadingMore;
    /**
     * Index of the row whose follow button was last tapped; -1 until then.
     */
    private int mPosition = -1;
    /**
     * keyid and name are sent with every page request, and name also filters each reply. height is
     * the max-Y given to the recycler view.
     */
    private int keyid, height;
    private String name;
    private TopicDetailsBean.ListBean topicBean;


    /**
     * Puts all three values in the arguments bundle so they survive re-creation. topicBean must be
     * non-null, because onCreateView and initView read its news list.
     */
    public static CircleDetailsPagerFragment newInstance(int keyid, String name, TopicDetailsBean.ListBean topicBean) {

        CircleDetailsPagerFragment fragment = new CircleDetailsPagerFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("keyid", keyid);
        bundle.putString("name", name);
        bundle.putSerializable("topic", topicBean);
        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * Finds rows whose id, turned into a string, equals the event's newsId; for example, an id of
     * 42 matches "42". It sets the like flag on each match and refreshes the list. Rows that are
     * not NewsListBean are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeMainChangeEvent(LikeMainChangeEvent subMainChangeEvent) {

        LogUtil.d("CircleDetailsPagerFragment LikeMainChangeEvent");

        if (null != newsListAdapter && newsListAdapter.getData() != null) {
            List list = newsListAdapter.getData();

            for (int i = 0; i < list.size(); i++) {
                Object object = list.get(i);
                if (object instanceof NewsListBean) {
                    NewsListBean bean = (NewsListBean) object;
                    boolean isUpdate = false;
                    if (TextUtils.equals(bean.getId() + "", subMainChangeEvent.newsId)) {
                        LogUtil.d("onLike =" + bean.getTitle() + "---" + bean.getListType());
                        // Removing and re-adding at the same index keeps both the list size and
                        // the loop index unchanged.
                        list.remove(i);
                        bean.setNewsIsLike(subMainChangeEvent.isLike);
                        list.add(i, bean);
                        isUpdate = true;
                    }
                    if (isUpdate) {
                        list.remove(i);
                        list.add(i, bean);
                        newsListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; after this, no like events reach the fragment.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        presenter = new TopicDetailsPresenter(this);
        // Inflating with a null parent means the layout root's params are not resolved against the
        // container.
        View view = View.inflate(getContext(), R.layout.frg_hot_rank_page, null);
        mRv = (InnerRecyclerView) view.findViewById(R.id.rv);
        mRv.setNestedScrollingEnabled(true);

        if (getArguments() != null) {

            keyid = getArguments().getInt("keyid");
            name = getArguments().getString("name");
            topicBean = (TopicDetailsBean.ListBean) getArguments().getSerializable("topic");

            LogUtil.d("id = " + keyid + "---" + name + "----" + topicBean.getNewsList());
        }

        // Looks up the system status bar height by name; if the lookup fails, result stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        // Status bar height plus 14 dp, rounded. For example, 63 px at density 3.0 gives 63 +
        // (int)(42.5) = 105.
        height = result + (int) (14 * getActivity().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);

        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setMaxY(height);
        mRv.setNeedIntercepectListener(this);
        mRv.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {
            @Override
            public void onBottomReach() {
                super.onBottomReach();
                if (newsListAdapter != null) {
                    // Loads more only while fewer rows are shown than the total. With 20 of 35
                    // shown, page 2 is requested; once 35 are shown, loading stops.
                    if (newsListAdapter.getData().size() < topicBean.getTotal()) {
                        mLoadingMore = true;
                        presenter.getCicleDetails(keyid, ++mPage, name);
                    }
                }
            }
        });


        initView();

        return view;
    }


    private void initView() {

        // initView runs on every onCreateView, and registering the same subscriber twice makes
        // EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The adapter starts from topicBean's own list, and addAllData appends later pages to it.
        newsListAdapter = new NewsListAdapter(getActivity(), topicBean.getNewsList());
        newsListAdapter.setListener(this);
        mRv.setAdapter(newsListAdapter);
        newsListAdapter.notifyDataSetChanged();
    }


    @Override
    public void onTopicDetails(TopicDetailsBean detailsBean) {
        mLoadingMore = false;


        // A reply may hold several type lists; only the one whose type name equals name is
        // appended.
        for (TopicDetailsBean.ListBean listBean : detailsBean.getList()) {
            if (TextUtils.equals(listBean.getTypeName(), name)) {
                newsListAdapter.addAllData(listBean.getNewsList());
            }
        }
    }

    /**
     * Marks the row at mPosition as followed. This depends on onCustomerListener having set
     * mPosition before it called subscribe.
     */
    @Override
    public void onSubscribe() {
        ((NewsListBean) newsListAdapter.getData().get(mPosition)).getFeedback().setAttentive(true);
        newsListAdapter.notifyItemChanged(mPosition);
        ToastUtil.showCenterToast("关注成功");
    }

    /**
     * Same as onSubscribe, but clears the followed flag on the row at mPosition.
     */
    @Override
    public void onUnSubscribe() {
        ((NewsListBean) newsListAdapter.getData().get(mPosition)).getFeedback().setAttentive(false);
        newsListAdapter.notifyItemChanged(mPosition);
        ToastUtil.showCenterToast("取消关注成功");
    }

    /**
     * Ignores the intercept signal; scrolling is limited only through setMaxY.
     */
    @Override
    public void needIntercepect(boolean needIntercepect) {

    }

    @Override
    public void onErrorClick() {

    }

    /**
     * Handles only the tv_right button. A guest is sent to login instead. The button's selected
     * state decides the request: selected means unsubscribe, otherwise subscribe, both using the
     * row's feedback oid.
     */
    @Override
    public void onCustomerListener(View view, int position) {

        if (view.getId() == R.id.tv_right) {
            if (ProjectApplication.getCurrentUser() == null) {
                ToastUtil.showToast("登录账号,体验更多功能");
                IntentUtil.startIntent(getContext(), LoginActivity.class);
                return;
            }
            if (newsListAdapter != null) {
                mPosition = position;
                int oid = ((NewsListBean) newsListAdapter.getData().get(position)).getFeedback().getOid();
                if (!view.isSelected()) {
                    presenter.subscribe("org", oid);
                } else {
                    presenter.unSubscribe("org", oid);
                }
            }
        }
    }


    /**
     * Rolls back only a pending load-more, so the next bottom reach retries the same page: a
     * failed page 2 sets mPage back to 1. Every failure still shows its message.
     */
    @Override
    public void fail(String msg) {
        if (mLoadingMore) {
            mLoadingMore = false;
            mPage--;
        }
        ToastUtil.showToast(msg);
    }
}
