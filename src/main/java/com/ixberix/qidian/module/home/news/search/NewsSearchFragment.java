/*
 * Shows news search results in a refreshable list and forwards refresh, load-more and
 * keyword-change requests to the bound presenter. The current keyword is held in mKeyWord and also
 * handed to the adapter, and a SearchChangeEvent from EventBus updates both. Registration with
 * EventBus happens in initView and is undone in onDestroyView, which also drops the presenter so
 * later refresh and load-more requests are ignored.
 */
package com.ixberix.qidian.module.home.news.search;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.SearchChangeEvent;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsSearchFragment extends BaseRefreshFragment<NewsListAdapter> implements NewsSearchContract.View {

    private NewsSearchContract.Presenter mPresenter;
    /**
     * The search category is passed unchanged to every presenter call. It is 1 until setType is
     * called.
     */
    private int type = 1;
    private String mKeyWord;

    public void setmKeyWord(String key) {
        mKeyWord = key;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The keyword always comes from Constants.KEY_WORD, replacing any value set through
        // setmKeyWord, and the adapter colours it from the first search on. The first search runs
        // only if a presenter is already bound and the keyword is not empty.
        mKeyWord = Constants.KEY_WORD;
        mAdapter.setKeyWord(mKeyWord);
        if (mPresenter != null && mKeyWord != null &&mKeyWord.length()>0) {
            mPresenter.refreshData(type, mKeyWord);
        }
    }

    @Subscribe
    public void getSearch(SearchChangeEvent searchChangeEvent) {
        LogUtil.d("searchChangeEvent"+mPresenter);
        // Without a bound presenter the event is dropped entirely, so neither mKeyWord nor the
        // adapter's keyword changes.
        if (mPresenter != null) {
            mKeyWord = searchChangeEvent.key;
            mPresenter.refreshData(type, searchChangeEvent.key);
            mAdapter.setKeyWord(searchChangeEvent.key);
        }
    }

    @Override
    protected Refresh getRefresh() {
        return new SmartRefresh(rootView.findViewById(R.id.sp));
    }

    @Override
    protected NewsListAdapter generateAdapter() {
        NewsListAdapter adapter = new NewsListAdapter(getActivity(), new ArrayList<>());
        adapter.setKeyWord(mKeyWord);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected void onRefreshData() {
        // Re-runs the search for the current type and keyword, and does nothing when no presenter
        // is bound.
        if (mPresenter != null) {
            mPresenter.refreshData(type, mKeyWord);
        }
    }

    @Override
    protected void onLoadMore() {
        if (mPresenter != null) {
            // Asks for the next batch for the same type and keyword. The presenter may answer with
            // showNoMore without making any request.
            mPresenter.loadMore(type, mKeyWord);
        }
    }

    @Override
    public void bindPresenter(NewsSearchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void showListData(List data, boolean isLoadMore) {
        super.showListData(data, isLoadMore);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showNoMore() {
        super.showNoMore();
        // On top of the base class's no-more state, a toast tells the user there is no further
        // news.
        ToastUtil.showToast("没有更多新闻了");
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register call in initView, so each view lifetime registers exactly
        // once.
        EventBus.getDefault().unregister(this);
        unbindPresenter();
    }

    /**
     * The act_search layout must contain the view with id sp that getRefresh wraps.
     */
    public NewsSearchFragment() {
        super(R.layout.act_search);
    }
}
