/*
 * Renders the list-type-254 row as up to ten topic chips in five rows, plus a center control that
 * opens TopicListActivity. onBindViewHolder takes at most the first ten children from getmNewsList
 * and hides every chip and row. It then shows and fills one chip per non-null child and reveals
 * rows as the index grows. A tap on a chip starts TopicDetailsActivity with that topic's id and
 * title. Chip width follows the screen width held by ProjectApplication, and chip backgrounds
 * follow its night-mode flag.
 */
package com.ixberix.qidian.adapter.delegate.hotnew;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.hotline.details.TopicDetailsActivity;
import com.ixberix.qidian.module.hotline.issue.TopicListActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;

public class HotListTopicAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    private boolean showFrom = false;
    private String mKeyWord;


    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }


    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public HotListTopicAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List item, int position) {
        Object mItems = item.get(position);
        // The item is dereferenced for this log before any check, so a null entry throws here.
        LogUtil.d("HotTopicTop" + mItems.getClass() + "");
        // Passes for NewsListBean or its supertypes, but not for a subclass of it.
        return mItems.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) mItems).getListType() == 254;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The holder gathers the layout's numbered ids into arrays, which the bind loop indexes by
        // list position.
        return new BigPicViewHolder(mInflater.inflate(R.layout.item_hotlist_topic, parent, false));
    }

    @Override
    protected void onBindViewHolder(List item, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsListBean newsListBean = (NewsListBean) item.get(position);

        final BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;
        List<NewsListBean> tempList = newsListBean.getmNewsList();
        final List<NewsListBean> list;

        // Only the first ten children are used, one per chip slot. subList returns a view backed
        // by the child list, not a copy. A null child list leaves list null, and the loop
        // condition below treats that as empty.
        if (tempList != null && tempList.size() > 10) {
            list = tempList.subList(0, 10);
        } else {
            list = tempList;
        }

        // The center control opens the full topic list whatever the row's data, and its listener
        // is set again on each bind.
        bigPicViewHolder.ll_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//更多话题
                Intent intent = new Intent(bigPicViewHolder.itemView.getContext(), TopicListActivity.class);
                IntentUtil.startIntent(bigPicViewHolder.itemView.getContext(), intent);
            }
        });
        LogUtil.d("width = " + ProjectApplication.getInstance().getWidth());
        // Every slot and row is hidden first, so slots past the list size, and slots whose entry
        // is null, stay hidden and do not keep a previous bind's state.
        for (int j = 0; j < bigPicViewHolder.linearLayouts.length; j++) {
            bigPicViewHolder.linearLayouts[j].setVisibility(View.GONE);
        }
        for (int j = 0; j < bigPicViewHolder.topicLayouts.length; j++) {
            bigPicViewHolder.topicLayouts[j].setVisibility(View.GONE);
        }
        // The null check sits in the loop condition, so a null list fills nothing and every chip
        // and row stays hidden.
        for (int i = 0; list != null && i < list.size(); i++) {

            // A null child keeps its slot hidden. Because the row checks below sit inside this
            // branch, it also reveals no row. For example, with [topic, null] row 0 stays hidden
            // even though slot 0 holds a title.
            if (list.get(i) != null) {
                bigPicViewHolder.linearLayouts[i].setVisibility(View.VISIBLE);
                // In night mode every chip gets the dark background. Otherwise backgrounds cycle
                // by index modulo 3: slots 0, 3, 6 and 9 use bg_1, slots 1, 4 and 7 use bg_2, and
                // slots 2, 5 and 8 use bg_3.
                if (ProjectApplication.isInNightMode()) {
                    bigPicViewHolder.linearLayouts[i].setBackgroundResource(R.drawable.shape_hot_topic_bg_dark);
                } else {
                    int tempInt = i % 3;
                    if (tempInt == 0) {
                        bigPicViewHolder.linearLayouts[i].setBackgroundResource(R.drawable.shape_hot_topic_bg_1);
                    }
                    if (tempInt == 1) {
                        bigPicViewHolder.linearLayouts[i].setBackgroundResource(R.drawable.shape_hot_topic_bg_2);
                    }
                    if (tempInt == 2) {
                        bigPicViewHolder.linearLayouts[i].setBackgroundResource(R.drawable.shape_hot_topic_bg_3);
                    }
                }
                bigPicViewHolder.textViews[i].setText(list.get(i).getTitle());

                // Each title is capped at half the screen width minus dip2px(71). If dip2px(71)
                // returns 213, as at 3x density, a width of 1080px gives 540 - 213 = 327px. A
                // width of 0 skips the cap, so any max width set on this view earlier stays in
                // force.
                int widthTemp = ProjectApplication.getInstance().getWidth();
                if (widthTemp != 0) {
                    bigPicViewHolder.textViews[i].setMaxWidth(widthTemp / 2 - DensityUtil.dip2px(71));
                }
                // The index is copied to a final local so the click listener can capture it. The
                // listener calls list.get(finalX) at tap time, so it reads the captured list as it
                // is then.
                final int finalX = i;
                bigPicViewHolder.linearLayouts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(bigPicViewHolder.itemView.getContext(), TopicDetailsActivity.class);
                        // TopicDetailsActivity receives the topic through the "keyId" and "title"
                        // extras.
                        intent.putExtra("keyId", list.get(finalX).getId());
                        intent.putExtra("title", list.get(finalX).getTitle());
                        IntentUtil.startIntent(bigPicViewHolder.itemView.getContext(), intent);
                    }
                });
                // Row k becomes visible once index 2k+1 is reached. Two topics show row 0, ten
                // topics show all five, and a single topic shows none. Rows are hidden before the
                // loop and only made visible here.
                if (i >= 1) {
                    bigPicViewHolder.topicLayouts[0].setVisibility(View.VISIBLE);
                }
                if (i >= 3) {
                    bigPicViewHolder.topicLayouts[1].setVisibility(View.VISIBLE);
                }
                if (i >= 5) {
                    bigPicViewHolder.topicLayouts[2].setVisibility(View.VISIBLE);
                }
                if (i >= 7) {
                    bigPicViewHolder.topicLayouts[3].setVisibility(View.VISIBLE);
                }
                if (i >= 9) {
                    bigPicViewHolder.topicLayouts[4].setVisibility(View.VISIBLE);
                }

            }
        }

    }

    public void setShowFrom(boolean showFrom) {
        this.showFrom = showFrom;
    }

    /**
     * Gathers the layout's numbered views into arrays so the bind can address slot i directly.
     * textViews, imageViews and linearLayouts share the order 1 to 10, and topicLayouts holds the
     * five rows.
     */
    static class BigPicViewHolder extends AbstractViewHolder {
        public TextView[] textViews = new TextView[10];
        public ImageView[] imageViews = new ImageView[10];
        public LinearLayout[] linearLayouts = new LinearLayout[10];
        public LinearLayout[] topicLayouts = new LinearLayout[5];
        public TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7, tv_8, tv_9, tv_10,
                tv_more;
        public ImageView iv_1, iv_2, iv_3, iv_4, iv_5, iv_6, iv_7, iv_8, iv_9, iv_10;
        public LinearLayout ll_1, ll_2, ll_3, ll_4, ll_5, ll_6, ll_7, ll_8, ll_9, ll_10, ll_center;
        public LinearLayout ll_topic_1, ll_topic_2, ll_topic_3, ll_topic_4, ll_topic_5;

        public BigPicViewHolder(View itemView) {
            super(itemView);

            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_2 = itemView.findViewById(R.id.tv_2);
            tv_3 = itemView.findViewById(R.id.tv_3);
            tv_4 = itemView.findViewById(R.id.tv_4);
            tv_5 = itemView.findViewById(R.id.tv_5);
            tv_6 = itemView.findViewById(R.id.tv_6);
            tv_7 = itemView.findViewById(R.id.tv_7);
            tv_8 = itemView.findViewById(R.id.tv_8);
            tv_9 = itemView.findViewById(R.id.tv_9);
            tv_10 = itemView.findViewById(R.id.tv_10);
            tv_more = itemView.findViewById(R.id.tv_more);
            ll_center = itemView.findViewById(R.id.ll_center);

            // Index i holds view number i+1, so textViews[0] is tv_1. The bind relies on this to
            // match list position to slot.
            textViews[0] = tv_1;
            textViews[1] = tv_2;
            textViews[2] = tv_3;
            textViews[3] = tv_4;
            textViews[4] = tv_5;
            textViews[5] = tv_6;
            textViews[6] = tv_7;
            textViews[7] = tv_8;
            textViews[8] = tv_9;
            textViews[9] = tv_10;

            iv_1 = itemView.findViewById(R.id.iv_1);
            iv_2 = itemView.findViewById(R.id.iv_2);
            iv_3 = itemView.findViewById(R.id.iv_3);
            iv_4 = itemView.findViewById(R.id.iv_4);
            iv_5 = itemView.findViewById(R.id.iv_5);
            iv_6 = itemView.findViewById(R.id.iv_6);
            iv_7 = itemView.findViewById(R.id.iv_7);
            iv_8 = itemView.findViewById(R.id.iv_8);
            iv_9 = itemView.findViewById(R.id.iv_9);
            iv_10 = itemView.findViewById(R.id.iv_10);

            imageViews[0] = iv_1;
            imageViews[1] = iv_2;
            imageViews[2] = iv_3;
            imageViews[3] = iv_4;
            imageViews[4] = iv_5;
            imageViews[5] = iv_6;
            imageViews[6] = iv_7;
            imageViews[7] = iv_8;
            imageViews[8] = iv_9;
            imageViews[9] = iv_10;

            ll_1 = itemView.findViewById(R.id.ll_1);
            ll_2 = itemView.findViewById(R.id.ll_2);
            ll_3 = itemView.findViewById(R.id.ll_3);
            ll_4 = itemView.findViewById(R.id.ll_4);
            ll_5 = itemView.findViewById(R.id.ll_5);
            ll_6 = itemView.findViewById(R.id.ll_6);
            ll_7 = itemView.findViewById(R.id.ll_7);
            ll_8 = itemView.findViewById(R.id.ll_8);
            ll_9 = itemView.findViewById(R.id.ll_9);
            ll_10 = itemView.findViewById(R.id.ll_10);

            linearLayouts[0] = ll_1;
            linearLayouts[1] = ll_2;
            linearLayouts[2] = ll_3;
            linearLayouts[3] = ll_4;
            linearLayouts[4] = ll_5;
            linearLayouts[5] = ll_6;
            linearLayouts[6] = ll_7;
            linearLayouts[7] = ll_8;
            linearLayouts[8] = ll_9;
            linearLayouts[9] = ll_10;

            ll_topic_1 = itemView.findViewById(R.id.ll_topic_1);
            ll_topic_2 = itemView.findViewById(R.id.ll_topic_2);
            ll_topic_3 = itemView.findViewById(R.id.ll_topic_3);
            ll_topic_4 = itemView.findViewById(R.id.ll_topic_4);
            ll_topic_5 = itemView.findViewById(R.id.ll_topic_5);

            // Row k in topicLayouts is ll_topic_(k+1), which the bind reveals once slot 2k+1 is
            // filled.
            topicLayouts[0] = ll_topic_1;
            topicLayouts[1] = ll_topic_2;
            topicLayouts[2] = ll_topic_3;
            topicLayouts[3] = ll_topic_4;
            topicLayouts[4] = ll_topic_5;
        }
    }

}
