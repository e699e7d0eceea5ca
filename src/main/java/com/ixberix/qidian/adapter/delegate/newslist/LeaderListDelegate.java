/*
 * Binds list items of type 92 into a card that has a horizontal category tab strip on top and a
 * vertical news list below. Each entry of the bean's nested list is one category, and each
 * category holds its own nested news list. On bind, the first category is marked active and its
 * news fills the lower list. Tapping another tab moves the active flag, scrolls the strip, redraws
 * the tabs and swaps in a new NewsListAdapter for that category. Tapping the tab that is already
 * selected opens that category instead.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.CommonCateAdapter;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.CenterLayoutManager;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.widget.refresh.Refresh;

/**
 * 领导列表：顶部分类切换，下方显示所选分类的新闻
 */
public class LeaderListDelegate extends AdapterDelegate<List> {
    private CenterLayoutManager centerLayoutManager;
    private NewsListAdapter listImageAdapterAdapter;

    private OnCustomClickListener mListener;
    private Refresh refresh;
    private int lastClick = 0;

    public LeaderListDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        // Same type test as the sibling delegates, here keyed to list type 92.
        return item.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) item).getListType() == 92;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CountyListHolder(mInflater.inflate(R.layout.leader_delegate_layout, parent, false));
    }

    private CommonCateAdapter subCateAdapter;

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

        final List<NewsListBean> subcateBeanList = ((NewsListBean) items.get(position)).getmNewsList();
        final CountyListHolder myHolder = (CountyListHolder) holder;
        // The horizontal tab strip uses a new CenterLayoutManager on each bind. It is kept in a
        // field, and the click handler reads it from the card's own tab strip.
        centerLayoutManager = new CenterLayoutManager(myHolder.itemView.getContext(), RecyclerView.HORIZONTAL, false);
        myHolder.rvCity.setLayoutManager(centerLayoutManager);

        // With a null category list, neither inner RecyclerView gets an adapter, so the card shows
        // only its empty containers.
        if (subcateBeanList != null) {
            LinearLayoutManager manager = new LinearLayoutManager(myHolder.itemView.getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            myHolder.rv.setLayoutManager(manager);
            // A non-null category list must hold at least one category, because the lower list
            // starts with category 0's news.
            listImageAdapterAdapter = new NewsListAdapter(mInflater.getContext(), subcateBeanList.get(0).getmNewsList());
            myHolder.rv.setAdapter(listImageAdapterAdapter);
            subCateAdapter = new CommonCateAdapter<NewsListBean>(subcateBeanList);
            myHolder.rvCity.setAdapter(subCateAdapter);

            /**
             * init select data
             */
            for (int i = 0; i < subcateBeanList.size(); i++) {
                // Resets the flags so that only category 0 is active after every bind, whatever
                // tab was active before the row was rebound.
                if (i == 0) {
                    subcateBeanList.get(i).setNewsActive(true);
                } else {
                    subcateBeanList.get(i).setNewsActive(false);
                }
            }
            // A one-element array lets the anonymous listener update the selected index while the
            // captured variable itself stays final.
            final int[] lastSelected = {0};
            subCateAdapter.setOnItemClickListener(new CommonCateAdapter.OnItemClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // Example: the selection is 0 and the user taps tab 2. Tab 2 becomes active
                    // and tab 0 inactive, the strip scrolls from 0 to 2, the tabs redraw and the
                    // lower list shows category 2's news. A second tap on tab 2 takes the else
                    // branch and opens category 2.
                    if (lastSelected[0] != position) {
                        subcateBeanList.get(position).setNewsActive(true);
                        subcateBeanList.get(lastSelected[0]).setNewsActive(false);
                        ((CenterLayoutManager) myHolder.rvCity.getLayoutManager()).smoothScrollToPosition(myHolder.rvCity, new RecyclerView.State(), lastSelected[0],position);
                        myHolder.rvCity.getAdapter().notifyDataSetChanged();
                        // The replacement adapter below is a local that shadows the field, so the
                        // field keeps the adapter created at bind time.
                        if (listImageAdapterAdapter != null) {

                            // This reads the first news item of the tapped category, when it
                            // has one.
                            List<NewsListBean> tappedNews = subcateBeanList.get(position).getmNewsList();
                            LogUtil.d("init bottom name = " + subcateBeanList.get(position).getTitle() + "--" + (tappedNews == null || tappedNews.isEmpty() ? "" : tappedNews.get(0).getTitle()));
                            NewsListAdapter listImageAdapterAdapter = new NewsListAdapter(mInflater.getContext(), subcateBeanList.get(position).getmNewsList());
                            myHolder.rv.setAdapter(listImageAdapterAdapter);


                        }
                    } else {
                        // Opens the tapped category bean itself, with empty search and home
                        // strings.
                        NewsListUtil.JumpWithSearchOrHome(mInflater.getContext(), subcateBeanList.get(position), "", "");
                    }
                    // Updated after either branch. It is held per bind, so each card keeps its
                    // own selection.
                    lastSelected[0] = position;
                }
            });
        }
    }

    /**
     * Stores the Refresh instance passed in.
     */
    public void setRefresh(Refresh isRefresh) {
        refresh = isRefresh;
    }

    /**
     * Holds the tab strip (rvCity) and the news list (rv) from leader_delegate_layout.
     */
    static class CountyListHolder extends AbstractViewHolder {

        private final RecyclerView rvCity;
        private final RecyclerView rv;

        CountyListHolder(View itemView) {
            super(itemView);
            rvCity = itemView.findViewById(R.id.rv_city);
            rv = itemView.findViewById(R.id.rv);
        }
    }

}
