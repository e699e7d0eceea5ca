/*
 * Binds the city and prefecture leaders card, used for list items of type 119, into a RecyclerView
 * row. The row shows the bean's title and description, the first listed picture when one exists,
 * and a vertical nested list with one title row per entry of the bean's nested news list. The
 * card, its "more" label and each nested title all open news through NewsListUtil. They pass the
 * home value given to setHome, which is read at the time each row is bound.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.MarqueeView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

/**
 * 市州领导
 */
public class LeaderItemAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    private String home;
    ViewPager viewPager;

    public void setHome(String home) {
        this.home = home;
    }

    public LeaderItemAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }


    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // A row matches when the item's runtime class can be assigned from NewsListBean and its
        // list type is 119. An instance of a subclass of NewsListBean does not match, because the
        // check runs from the item's class toward NewsListBean.
        Object item = items.get(position);
        return item.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) item).getListType() == 119;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_newslist_leader, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RecommendSubscriptionViewHolder leaderItemHolder = (RecommendSubscriptionViewHolder)holder;
        // Marks the holder as not recyclable, so RecyclerView drops it when it scrolls away
        // instead of reusing it for another row of this type.
        holder.setIsRecyclable(false);
        NewsListBean mDataBean = ((NewsListBean) items.get(position));
        final List<NewsListBean> list = mDataBean.getmNewsList();
        leaderItemHolder.tv_name.setText(mDataBean.getTitle());

        leaderItemHolder.tv_des.setText(mDataBean.getNewsDescription());

        // The picture shows only when the URL list is non-null and non-empty and its first entry
        // has at least one character. A null list, an empty list or an empty first URL all hide
        // the image view.
        if (mDataBean.getListPicUrl() != null && mDataBean.getListPicUrl().size() > 0&&mDataBean.getListPicUrl().get(0).length() > 0) {

            leaderItemHolder.iv_pic.setVisibility(View.VISIBLE);
            MyGlideUtils.loadIvCenterCrop(mInflater.getContext(),mDataBean.getListPicUrl().get(0),leaderItemHolder.iv_pic);

        } else {
            /**
             * 无图 暂时不要显示图片
             */
            leaderItemHolder.iv_pic.setVisibility(View.GONE);
        }




        // A new layout manager and a new title adapter are built on every bind from the bean's
        // current nested list, so the nested rows always reflect the bound item.
        LinearLayoutManager manager = new LinearLayoutManager(leaderItemHolder.itemView.getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        leaderItemHolder.rvCity.setLayoutManager(manager);
        ListImageAdapterAdapter imageAdapter = new ListImageAdapterAdapter(R.layout.item_newslist_rumour_list_item, list);
        imageAdapter.setNotDoAnimationCount(0);
        leaderItemHolder.rvCity.setAdapter(imageAdapter);


        // The "more" label appears only when there are at least three nested items. Two items hide
        // it and three show it.
        if (list != null && list.size() >= 3) {
            leaderItemHolder.tv_more.setVisibility(View.VISIBLE);
        } else {
            leaderItemHolder.tv_more.setVisibility(View.GONE);
        }


        // The whole card and the "more" label get the same jump target, which is the card bean
        // itself with an empty search string.
        NewsListUtil.setNewsJumpWithSearchOrHome(leaderItemHolder.itemView, mDataBean, "", home);
        NewsListUtil.setNewsJumpWithSearchOrHome(leaderItemHolder.tv_more, mDataBean, "", home);


    }


    /**
     * Caches the views of item_newslist_leader that the bind step fills in.
     */
    class RecommendSubscriptionViewHolder extends AbstractViewHolder {


        RelativeLayout ll_top;
        RecyclerView rvCity;
        ImageView iv_pic;
        TextView tv_name;
        TextView tv_more;
        MarqueeView tv_des;
        ImageView iv_zhengshi;
        View line;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            rvCity = itemView.findViewById(R.id.rv);
            ll_top = itemView.findViewById(R.id.ll_top);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            iv_zhengshi = itemView.findViewById(R.id.iv_zhengshi);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_more = itemView.findViewById(R.id.tv_more);
            tv_des = itemView.findViewById(R.id.tv_des);
            line = itemView.findViewById(com.king.zxing.R.id.line);

        }
    }


    /**
     * A nested adapter that draws only a title per item and makes each row open its own item.
     */
    class ListImageAdapterAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
        public List<NewsListBean> list;
        public ListImageAdapterAdapter(int layoutResId, List<NewsListBean> data) {
            super(layoutResId, data);
            this.list = data;
        }


        @Override
        protected void convert(BaseViewHolder helper, NewsListBean item) {

            LogUtil.d("set title " + item.getTitle());
            TextView title = helper.getView(R.id.tv_title);

            // Each nested row jumps to its own bean, with the delegate's home value as read when
            // convert runs.
            NewsListUtil.setNewsJumpWithSearchOrHome(helper.itemView, item, "", home);
            title.setText(item.getTitle());


        }
    }

}
