/*
 * Binds a list entry of type 612 to a topic card: its title, up to three nested titles, a comment
 * count and a read count. isForViewType claims non-null NewsListBean entries of that type, and
 * onCreateViewHolder inflates the card layout. onBindViewHolder first hides all three title rows
 * and then shows one row for each nested item, so a recycled holder never keeps rows from the
 * entry it showed before.
 */
package com.ixberix.qidian.adapter.delegate.circle;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;

/* 话题条目：标题、最多三条话题内容、评论数与阅读数 */
public class CircleTopicNormalDelegate extends AdapterDelegate<List> {

    public static final String TAG = CircleTopicNormalDelegate.class.getSimpleName();

    /**
     * Public fields and the setters below hold state that onBindViewHolder does not read.
     */
    public NewsDetailBean newsDetailBean;
    SparseArray<ImageView> imageGroupList; // 存图片控件
    List<String> imageUrl;

    public void setHotPic(SparseArray<ImageView> imageGroupList, List<String> imageUrl) {
        this.imageGroupList = imageGroupList;
        this.imageUrl = imageUrl;
    }
    private OnCustomClickListener onCustomClickListener;

    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }


    public CircleTopicNormalDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object object = items.get(position);
        // Checking for null first keeps a null slot from reaching getClass; otherwise the class
        // must be NewsListBean or a supertype of it, with list type 612.
        return object !=null
                && object.getClass().isAssignableFrom(NewsListBean.class)
                && ((NewsListBean) object).getListType() == 612;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        RecyclerView.ViewHolder vh = new NewsDetailTitleHolder(mInflater.inflate(
                R.layout.item_circle_normal_topic, parent, false));
        return vh;
    }


    @Override
    protected void onBindViewHolder(@NonNull List items, final int position, @NonNull RecyclerView.ViewHolder holder,
                                    @Nullable List<Object> payloads) {
        NewsDetailTitleHolder viewHolder = (NewsDetailTitleHolder) holder;
        final NewsListBean bean = (NewsListBean) items.get(position);

        viewHolder.tv_huati.setText(bean.getTitle());
        // All rows start hidden because holders are reused; without this, a card with one title
        // could still show a second and third from an earlier bind.
        viewHolder.ll_2.setVisibility(View.GONE);
        viewHolder.ll_3.setVisibility(View.GONE);
        viewHolder.ll_1.setVisibility(View.GONE);
        // Each check needs one more item than the last. A list of two shows ll_1 and ll_2 and
        // leaves ll_3 gone; a null or empty list shows none.
        if(bean.getmNewsList()!= null && bean.getmNewsList().size() >= 1){
            viewHolder.tv_1.setText(bean.getmNewsList().get(0).getTitle());

            // Each title row is passed with its own nested bean and the label "话题".
            NewsListUtil.setNewsJumpWithSearchOrHome(viewHolder.tv_1, bean.getmNewsList().get(0), "", "话题");
            viewHolder.ll_1.setVisibility(View.VISIBLE);
        }

        if(bean.getmNewsList()!= null && bean.getmNewsList().size() >= 2){
            viewHolder.tv_2.setText(bean.getmNewsList().get(1).getTitle());
            NewsListUtil.setNewsJumpWithSearchOrHome(viewHolder.tv_2, bean.getmNewsList().get(1), "", "话题");
            viewHolder.ll_2.setVisibility(View.VISIBLE);
        }

        if(bean.getmNewsList()!= null && bean.getmNewsList().size() >= 3){
            viewHolder.tv_3.setText(bean.getmNewsList().get(2).getTitle());

            NewsListUtil.setNewsJumpWithSearchOrHome(viewHolder.tv_3, bean.getmNewsList().get(2), "", "话题");
            viewHolder.ll_3.setVisibility(View.VISIBLE);
        }

        // Comment and read counts are shown as the bean's ready-made strings, with no formatting
        // here.
        viewHolder.tv_times.setText(bean.getNewsCommentNumStr());
        viewHolder.tv_reads.setText(bean.getViewNumStr());

        // The "go" text is passed the card's own bean, not a nested one, with the same empty
        // string and label.
        NewsListUtil.setNewsJumpWithSearchOrHome(viewHolder.tv_go, bean, "", "话题");
    }


    class NewsDetailTitleHolder extends AbstractViewHolder {
        ImageView iv_pic; // pic
        TextView tv_huati; // 标题区域
        LinearLayout ll_1 ;
        LinearLayout ll_2 ;
        LinearLayout ll_3 ;
        TextView tv_1 ;
        TextView tv_2 ;
        TextView tv_3;
        TextView tv_times; // 回复消息的
        TextView tv_go; // 去评论的 文本
        TextView tv_reads;


        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            // iv_pic is looked up but never set during binding, so it shows whatever the layout
            // gives it.
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_2 = itemView.findViewById(R.id.tv_2);
            tv_3 = itemView.findViewById(R.id.tv_3);
            tv_times= itemView.findViewById(R.id.tv_times);
            tv_go= itemView.findViewById(R.id.tv_go);
            tv_reads = itemView.findViewById(R.id.tv_reads);
            tv_huati=itemView.findViewById(R.id.tv_huati);
            ll_1 = itemView.findViewById(R.id.ll_1);
            ll_2 = itemView.findViewById(R.id.ll_2);
            ll_3 = itemView.findViewById(R.id.ll_3);
        }
    }
}
