/*
 * Renders a list row as a strip of up to five tabs above a nested vertical list. Each tab shows
 * the title of one child bean, and the nested list shows the children of the selected tab. Binding
 * builds a fresh layout manager and NewsListAdapter for the row's RecyclerView, then calls
 * initTopButton with index 0. Each tab container's click handler calls initTopButton with its own
 * index, which either switches the selection and refills the nested list, or opens the tab's item
 * when the selected tab is tapped again. Selection lives on the view holder, and the row
 * background is a vertical gradient built from the bean's two colour strings.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;

/**
 * Claims positions of the host adapter's raw item list through isForViewType, then creates and
 * binds a NewsListVideoViewHolder for each of them.
 */
public class MoreNewsTabAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    private String mHome;
    private String key;
    /**
     * Replaced on every bind, so it only ever refers to the nested adapter of the row bound most
     * recently.
     */
    private NewsListAdapter listImageAdapterAdapter;
    private int nowSelect = 0;

    public MoreNewsTabAdapterDelegate(LayoutInflater mInflater) {
        super(mInflater);
    }

    public void setHome(String mHome) {
        this.mHome = mHome;
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // An item counts only if its class is one NewsListBean can be assigned to and its list
        // type is exactly 94. A NewsListBean with any other type is left to other delegates, and a
        // null entry would throw at getClass().
        Object o = items.get(position);
        return o.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) o).getListType() == 94;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The view is inflated without attaching it to parent, because the RecyclerView adds the
        // returned holder's view itself.
        return new MoreNewsTabAdapterDelegate.NewsListVideoViewHolder(mInflater.inflate(R.layout.item_more_news_tab, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder s, List<Object> payloads) {
        // The cast relies on isForViewType having already accepted this position.
        final NewsListBean newsListBean = (NewsListBean) items.get(position);
        final NewsListVideoViewHolder newsListVideoViewHolder = (NewsListVideoViewHolder) s;

        // A new layout manager and adapter are made on every bind, recycled holders included, so
        // the nested list starts empty and shows nothing from the row the holder displayed before.
        LinearLayoutManager list = new LinearLayoutManager(newsListVideoViewHolder.itemView.getContext());
        list.setOrientation(LinearLayoutManager.VERTICAL);

        newsListVideoViewHolder.rv.setLayoutManager(list);
        listImageAdapterAdapter = new NewsListAdapter(mInflater.getContext(), new ArrayList<>());
        newsListVideoViewHolder.rv.setAdapter(listImageAdapterAdapter);
        // Passing back as false forces the switching branch even if the holder's nowSelect is
        // already 0, so the first tab's titles and nested list are always filled during bind.
        initTopButton(newsListVideoViewHolder, newsListBean, 0, position, false);
        // Each handler captures this bind's bean and position. Container rl_n passes index n-1 and
        // back as true, so a repeat tap on the selected tab counts as a request to open it.
        newsListVideoViewHolder.rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTopButton(newsListVideoViewHolder, newsListBean, 0, position, true);
            }
        });
        newsListVideoViewHolder.rl_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTopButton(newsListVideoViewHolder, newsListBean, 1, position, true);
            }
        });
        newsListVideoViewHolder.rl_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTopButton(newsListVideoViewHolder, newsListBean, 2, position, true);
            }
        });
        newsListVideoViewHolder.rl_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTopButton(newsListVideoViewHolder, newsListBean, 3, position, true);
            }
        });
        newsListVideoViewHolder.rl_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTopButton(newsListVideoViewHolder, newsListBean, 4, position, true);
            }
        });
        // A gradient needs both colours. If either is missing the row falls back to white, which
        // also clears a gradient left on a recycled view. Text that Color.parseColor cannot parse
        // also falls back to white.
        if (newsListBean.getNewsStartBgColor() != null && newsListBean.getNewsEndBgColor() != null) {
            try {
                int[] colors = new int[]{Color.parseColor(newsListBean.getNewsStartBgColor()), Color.parseColor(newsListBean.getNewsEndBgColor())};
                // TOP_BOTTOM puts the start colour at the top edge and the end colour at the
                // bottom, so "#FFFFFF" to "#F0F0F0" fades from white at the top to light grey at
                // the bottom.
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                newsListVideoViewHolder.itemView.setBackground(gd);
            } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                newsListVideoViewHolder.itemView.setBackgroundColor(Color.WHITE);
            }
        } else {
            newsListVideoViewHolder.itemView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * select is a tab index from 0 to 4, as passed by the five click handlers and by the bind.
     * back is true only for taps.
     */
    private void initTopButton(NewsListVideoViewHolder newsListVideoViewHolder, NewsListBean newsListBean, int select, int position, boolean back) {
        // Tapping the tab that is already selected opens that tab's own item instead of
        // reselecting it. Any other tap, and every call made while binding, switches the
        // selection. nowSelect is kept on each holder, so binding a row resets only that row's
        // selection to 0.
        if (newsListVideoViewHolder.nowSelect == select && back) {
            // With an empty child list, a repeat tap on the first tab arrives with select 0 and
            // size 0, so nothing opens.
            if (select < newsListBean.getmNewsList().size()) {
                // Opens the selected child bean itself, not an entry of its nested list, and
                // passes empty strings for the two trailing arguments.
                NewsListUtil.JumpWithSearchOrHome(mInflater.getContext(), newsListBean.getmNewsList().get(select), "", "");
            }
        } else {
            // The selection is stored before the views change, and the next tap is compared
            // against it.
            newsListVideoViewHolder.nowSelect = select;
            // All tabs after the first are hidden here, and the loop shows again only as many as
            // there are child beans. This keeps a recycled holder from showing tabs left over from
            // a longer list. The first container stays visible even when the list is empty.
            newsListVideoViewHolder.rl_1.setVisibility(View.VISIBLE);
            newsListVideoViewHolder.rl_2.setVisibility(View.GONE);
            newsListVideoViewHolder.rl_3.setVisibility(View.GONE);
            newsListVideoViewHolder.rl_4.setVisibility(View.GONE);
            newsListVideoViewHolder.rl_5.setVisibility(View.GONE);

            List<NewsListBean> list = newsListBean.getmNewsList();
            // Only indexes 0 to 4 have tab views, and select never exceeds 4. With 7 children, the
            // five tabs show children 0 to 4, and children 5 and 6 change nothing.
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    newsListVideoViewHolder.tv_1.setText(list.get(0).getTitle());
                    // The selected tab gets dark text (#3D3D3D) and its indicator image. Every
                    // other tab gets grey text (#999999) with its indicator hidden, and the same
                    // pattern repeats for slots 2 to 5.
                    if (i == select) {
                        newsListVideoViewHolder.tv_1.setTextColor(Color.parseColor("#3D3D3D"));
                        newsListVideoViewHolder.iv_1.setVisibility(View.VISIBLE);
                    } else {
                        newsListVideoViewHolder.tv_1.setTextColor(Color.parseColor("#999999"));
                        newsListVideoViewHolder.iv_1.setVisibility(View.GONE);
                    }
                }
                if (i == 1) {
                    newsListVideoViewHolder.rl_2.setVisibility(View.VISIBLE);
                    newsListVideoViewHolder.tv_2.setText(list.get(1).getTitle());
                    if (i == select) {
                        newsListVideoViewHolder.tv_2.setTextColor(Color.parseColor("#3D3D3D"));
                        newsListVideoViewHolder.iv_2.setVisibility(View.VISIBLE);
                    } else {
                        newsListVideoViewHolder.tv_2.setTextColor(Color.parseColor("#999999"));
                        newsListVideoViewHolder.iv_2.setVisibility(View.GONE);
                    }
                }
                if (i == 2) {
                    newsListVideoViewHolder.rl_3.setVisibility(View.VISIBLE);
                    newsListVideoViewHolder.tv_3.setText(list.get(2).getTitle());
                    if (i == select) {
                        newsListVideoViewHolder.tv_3.setTextColor(Color.parseColor("#3D3D3D"));
                        newsListVideoViewHolder.iv_3.setVisibility(View.VISIBLE);
                    } else {
                        newsListVideoViewHolder.tv_3.setTextColor(Color.parseColor("#999999"));
                        newsListVideoViewHolder.iv_3.setVisibility(View.GONE);
                    }
                }
                if (i == 3) {
                    newsListVideoViewHolder.rl_4.setVisibility(View.VISIBLE);
                    newsListVideoViewHolder.tv_4.setText(list.get(3).getTitle());
                    if (i == select) {
                        newsListVideoViewHolder.tv_4.setTextColor(Color.parseColor("#3D3D3D"));
                        newsListVideoViewHolder.iv_4.setVisibility(View.VISIBLE);
                    } else {
                        newsListVideoViewHolder.tv_4.setTextColor(Color.parseColor("#999999"));
                        newsListVideoViewHolder.iv_4.setVisibility(View.GONE);
                    }
                }
                if (i == 4) {
                    newsListVideoViewHolder.rl_5.setVisibility(View.VISIBLE);
                    newsListVideoViewHolder.tv_5.setText(list.get(4).getTitle());
                    if (i == select) {
                        newsListVideoViewHolder.tv_5.setTextColor(Color.parseColor("#3D3D3D"));
                        newsListVideoViewHolder.iv_5.setVisibility(View.VISIBLE);
                    } else {
                        newsListVideoViewHolder.tv_5.setTextColor(Color.parseColor("#999999"));
                        newsListVideoViewHolder.iv_5.setVisibility(View.GONE);
                    }
                }
                // Only the selected child feeds the nested list. With select 2, the entries of
                // list.get(2).getmNewsList() are loaded.
                if (i == select) {
                    List<NewsListBean> list1 = list.get(i).getmNewsList();
                    // The child beans are changed in place to list type 225577 and background
                    // "#00000000", which is fully transparent in #AARRGGBB form. The same objects
                    // are reused, so the change persists and repeating it on a later selection
                    // gives the same result.
                    for (NewsListBean bean : list1) {
                        bean.setListType(225577);
                        bean.setBgcolor("#00000000");
                    }
                    // The adapter is read back from this holder's own RecyclerView, so a tap on an
                    // older row refills that row's list rather than the one bound last.
                    NewsListAdapter rowAdapter = (NewsListAdapter) newsListVideoViewHolder.rv.getAdapter();
                    // Clearing before adding replaces the previous tab's entries instead of
                    // appending to them.
                    rowAdapter.clearList();
                    rowAdapter.addAllData(list1);
                }
            }
        }
    }

    /**
     * Holds one tab-strip row: five slots, each made of a container, a title and a selection
     * indicator, plus the nested RecyclerView and the row's selected index.
     */
    static class NewsListVideoViewHolder extends AbstractViewHolder {
        public RecyclerView rv;
        /**
         * Index of the tab shown as selected, from 0 to 4. Keeping it on the holder lets each
         * visible row track its own selection.
         */
        public int nowSelect = 0;
        public RelativeLayout rl_1;
        public RelativeLayout rl_2;
        public RelativeLayout rl_3;
        public RelativeLayout rl_4;
        public RelativeLayout rl_5;

        public TextView tv_1;
        public TextView tv_2;
        public TextView tv_3;
        public TextView tv_4;
        public TextView tv_5;

        public ImageView iv_1;
        public ImageView iv_2;
        public ImageView iv_3;
        public ImageView iv_4;
        public ImageView iv_5;

        //视频区域
        public ImageView iv_play;
        public ImageView iv_pic;
        public RelativeLayout rl_video;
        public TextView tv_title;
        public TextView tv_video_time;
        public TextView tv_from;
        public TextView tv_num;
        public TextView tv_des;
        public TextView tv_state;

        public NewsListVideoViewHolder(View itemView) {
            super(itemView);
            // All view lookups happen once here, so binds and tab taps reuse the same references.
            // Each cast assumes the layout gives that id the matching view type.
            rv = (RecyclerView) getView(R.id.rv);
            rl_1 = (RelativeLayout) getView(R.id.rl_1);
            rl_2 = (RelativeLayout) getView(R.id.rl_2);
            rl_3 = (RelativeLayout) getView(R.id.rl_3);
            rl_4 = (RelativeLayout) getView(R.id.rl_4);
            rl_5 = (RelativeLayout) getView(R.id.rl_5);
            tv_1 = (TextView) getView(R.id.tv_1);
            tv_2 = (TextView) getView(R.id.tv_2);
            tv_3 = (TextView) getView(R.id.tv_3);
            tv_4 = (TextView) getView(R.id.tv_4);
            tv_5 = (TextView) getView(R.id.tv_5);
            iv_1 = (ImageView) getView(R.id.iv_1);
            iv_2 = (ImageView) getView(R.id.iv_2);
            iv_3 = (ImageView) getView(R.id.iv_3);
            iv_4 = (ImageView) getView(R.id.iv_4);
            iv_5 = (ImageView) getView(R.id.iv_5);
        }
    }

    /**
     * BaseQuickAdapter that shows one title per NewsListBean, using the layout resource passed to
     * its constructor.
     */
    class ListImageAdapterAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
        public List<NewsListBean> list;

        public ListImageAdapterAdapter(int layoutResId, List<NewsListBean> data) {
            super(layoutResId, data);
            list = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsListBean item) {

            LogUtil.d("set title " + item.getTitle());
            TextView tv_title = helper.getView(R.id.tv_title);
            // Sets the whole row's tap behaviour from this item, with empty strings for the two
            // trailing arguments.
            NewsListUtil.setNewsJumpWithSearchOrHome(helper.itemView, item, "", "");

            tv_title.setText(item.getTitle());
        }
    }
}
