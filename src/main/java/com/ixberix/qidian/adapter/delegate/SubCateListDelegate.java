/*
 * Renders one list row holding a horizontal strip of category chips, built from a SubCateListBean.
 * On each bind it reads the bean's three lists and uses only the first one that is non-null, in
 * this order: sub-categories, news sub-categories, then counties. Each list gets a matching
 * adapter. A chip click reports the chip's id to the listener, moves the single selected flag to
 * that chip, redraws the strip and scrolls to the chip when it sits past the middle. Clicks are
 * ignored while the Refresh given to setRefresh is refreshing, and both setListener and setRefresh
 * must be called before the first click arrives.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.NewsCountryCateAdapter;
import com.ixberix.qidian.adapter.NewsSubCateAdapter;
import com.ixberix.qidian.adapter.SubCateAdapter;
import com.ixberix.qidian.bean.BroadcastCountyBean;
import com.ixberix.qidian.bean.NewsSubBean;
import com.ixberix.qidian.bean.SubCateListBean;
import com.ixberix.qidian.bean.SubcateBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.OnHotListCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.widget.refresh.Refresh;

public class SubCateListDelegate extends AdapterDelegate<List> {

    /**
     * Each of the three adapter fields is replaced on every bind of its branch. The click
     * callbacks call notifyDataSetChanged through the field, so they act on the adapter from the
     * latest bind.
     */
    private SubCateAdapter subCateAdapter;
    private NewsSubCateAdapter newsSubCateAdapter;
    private NewsCountryCateAdapter newsCountryCateAdapter;
    private OnCustomClickListener mListener;
    /**
     * Every click callback reads this to drop clicks during a refresh. It has no default, so
     * setRefresh must run before any click.
     */
    private Refresh refresh;

    public SubCateListDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object item = items.get(position);
        // Matches when the item's class is SubCateListBean or one of its supertypes. A null entry
        // never matches.
        return item != null && item.getClass().isAssignableFrom(SubCateListBean.class);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CountyListHolder(mInflater.inflate(R.layout.subcate_delegate_layout, parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        //获取数据
        SubCateListBean bean = (SubCateListBean) items.get(position);
        List<SubcateBean> subcateBeans = bean.getSubcates();
        List<NewsSubBean> newsSubBeans = bean.getNewsSubBeans();
        List<BroadcastCountyBean> countyListBeans = bean.getBroadcastCountyBeans();

        CountyListHolder countyHolder = (CountyListHolder) holder;
        //设置layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(countyHolder.itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        countyHolder.rvCity.setLayoutManager(layoutManager);
        // Only one list is shown. The first non-null of the three wins and the others are ignored.
        // If all three are null, no adapter is set and the strip keeps whatever it had.
        if (subcateBeans != null) {
            subCateAdapter = new SubCateAdapter(subcateBeans);
            countyHolder.rvCity.setAdapter(subCateAdapter);
            // Restores the saved selection. A selected chip is found by lastIndexOf and scrolled
            // into view only if it lies past the middle. With 10 chips the middle is 10 / 2 = 5,
            // so index 6 scrolls and index 5 does not. If several chips are selected, each later
            // one scrolls again.
            for (SubcateBean subcateBean : subcateBeans) {
                if (subcateBean.isSelect()) {
                    int currentIndex = subcateBeans.lastIndexOf(subcateBean);
                    if (currentIndex > subcateBeans.size() / 2) {
                        countyHolder.rvCity.scrollToPosition(currentIndex);
                    }
                }
            }
            subCateAdapter.setOnItemClickListener(new SubCateAdapter.OnItemClickListener() {
                @Override
                public void onClick(View v, int postion) {
                    // While refresh reports refreshing, a click does nothing: the listener is not
                    // called and the selection stays as it was. In this branch mListener must
                    // implement OnHotListCustomClickListener, because the cast fails otherwise.
                    if (!refresh.isRefreshing()) {
                        //点击监听
                        ((OnHotListCustomClickListener) mListener).onKeyCustomerListener(v, subcateBeans.get(postion).getId());
                        //设置状态
                        for (SubcateBean county : subcateBeans) {
                            // Every flag is cleared before the clicked one is set, so exactly one
                            // chip is selected after the click.
                            county.setSelect(false);
                        }
                        subcateBeans.get(postion).setSelect(true);
                        //刷新
                        subCateAdapter.notifyDataSetChanged();
                        // Uses the same half-way rule as on bind. With 7 chips, 7 / 2 = 3 by
                        // integer division, so clicking index 4 or later scrolls to it.
                        if (postion > subcateBeans.size() / 2) {
                            countyHolder.rvCity.scrollToPosition(postion);
                        }
                    }
                }
            });
        } else if (newsSubBeans != null) { //新闻
            newsSubCateAdapter = new NewsSubCateAdapter(newsSubBeans);
            countyHolder.rvCity.setAdapter(newsSubCateAdapter);
            for (NewsSubBean newsSubBean : newsSubBeans) {
                if (newsSubBean.isSelect()) {
                    int currentIndex = newsSubBeans.lastIndexOf(newsSubBean);
                    if (currentIndex > newsSubBeans.size() / 2) {
                        countyHolder.rvCity.scrollToPosition(currentIndex);
                    }
                }
            }
            newsSubCateAdapter.setOnItemClickListener(new NewsSubCateAdapter.OnItemClickListener() {
                @Override
                public void onClick(View v, int postion) {
                    // The news branch sends getNavid() turned into a string by concatenation, and
                    // it also casts the listener to OnHotListCustomClickListener.
                    if (!refresh.isRefreshing()) {
                        //点击监听
                        ((OnHotListCustomClickListener) mListener).onKeyCustomerListener(v, newsSubBeans.get(postion).getNavid() + "");
                        //设置状态
                        for (NewsSubBean countyListBean : newsSubBeans) {
                            countyListBean.setSelect(false);
                        }
                        newsSubBeans.get(postion).setSelect(true);
                        //刷新
                        newsSubCateAdapter.notifyDataSetChanged();
                        if (postion > newsSubBeans.size() / 2) {
                            countyHolder.rvCity.scrollToPosition(postion);
                        }
                    }
                }
            });
        } else if (countyListBeans != null) { //本地
            newsCountryCateAdapter = new NewsCountryCateAdapter(countyListBeans);
            countyHolder.rvCity.setAdapter(newsCountryCateAdapter);
            for (BroadcastCountyBean newsSubBean : countyListBeans) {
                if (newsSubBean.isSelect()) {
                    int currentIndex = countyListBeans.lastIndexOf(newsSubBean);
                    if (currentIndex > countyListBeans.size() / 2) {
                        countyHolder.rvCity.scrollToPosition(currentIndex);
                    }
                }
            }
            newsCountryCateAdapter.setOnItemClickListener(new NewsCountryCateAdapter.OnItemClickListener() {
                @Override
                public void onClick(View v, int postion) {
                    // The county branch calls plain onCustomerListener with getmId(), so it needs
                    // no cast.
                    if (!refresh.isRefreshing()) {
                        //点击监听
                        mListener.onCustomerListener(v, countyListBeans.get(postion).getmId());
                        //设置状态
                        for (BroadcastCountyBean countyListBean : countyListBeans) {
                            countyListBean.setSelect(false);
                        }
                        countyListBeans.get(postion).setSelect(true);
                        //刷新
                        newsCountryCateAdapter.notifyDataSetChanged();
                        if (postion > countyListBeans.size() / 2) {
                            countyHolder.rvCity.scrollToPosition(postion);
                        }
                    }
                }
            });
        }
    }

    public void setRefresh(Refresh isRefresh) {
        this.refresh = isRefresh;
    }

    /**
     * Holds the horizontal RecyclerView with id rv_city from subcate_delegate_layout. Every branch
     * draws its chips into it.
     */
    static class CountyListHolder extends AbstractViewHolder {
        private final RecyclerView rvCity;

        CountyListHolder(@NonNull View itemView) {
            super(itemView);
            rvCity = itemView.findViewById(R.id.rv_city);
        }
    }
}
