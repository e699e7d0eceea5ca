/*
 * Binds rows of list type 114 as a card with a title, a more link and a two-column grid of video
 * or picture tiles. onBindViewHolder links the title and the more link to the card's own item,
 * using the home value set through setHome. On every bind it then gives the inner RecyclerView a
 * new GridLayoutManager and a new ImageViewAdapter over the item's nested list. ImageViewAdapter
 * fills each tile with a cover image, a duration or picture count, a live-state badge, the title,
 * and the source name with its icon.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.MyGlideUtils;

/**
 * 视频号列表视频推荐卡片
 */
public class OnLineVideoRecommendCardAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    /**
     * Passed as the last argument of setNewsJumpWithSearchOrHome; it stays null until setHome is
     * called.
     */
    private String home;

    public void setHome(String home) {
        this.home = home;
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public OnLineVideoRecommendCardAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        return item.getClass().isAssignableFrom(NewsListBean.class) &&
                ((NewsListBean) item).getListType() == 114;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SmallPicViewHolder(this.mInflater.inflate(
                R.layout.item_online_recommend_card,
                parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        SmallPicViewHolder h = (SmallPicViewHolder) holder;
        final NewsListBean newsListBean = (NewsListBean) items.get(position);
        RecyclerView rv_grid = h.rv_grid;
        h.tv_title.setText(newsListBean.getTitle());

        // The title and the more link both open the card's own item, not any tile.
        NewsListUtil.setNewsJumpWithSearchOrHome(h.tv_title, newsListBean, "", home);
        NewsListUtil.setNewsJumpWithSearchOrHome(h.tv_more, newsListBean, "", home);
        // A new layout manager and adapter are set on each bind because a recycled holder may
        // still be showing another card's tiles.
        rv_grid.setLayoutManager(new GridLayoutManager(mInflater.getContext(), 2));
        rv_grid.setAdapter(new ImageViewAdapter(newsListBean.getmNewsList(), mInflater.getContext()));
    }

    static class SmallPicViewHolder extends AbstractViewHolder {
        TextView tv_title;
        RecyclerView rv_grid;
        TextView tv_more;
        LinearLayout rl_title;

        SmallPicViewHolder(View itemView) {
            super(itemView);
            tv_title = getView(R.id.tv_title);
            rv_grid = getView(R.id.rv_grid);
            tv_more = getView(R.id.tv_more);
            rl_title = getView(R.id.ll_title);
        }
    }

    public class ImageViewAdapter extends RecyclerView.Adapter {
        public List<NewsListBean> list;
        public Context context;

        public ImageViewAdapter(List<NewsListBean> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new CenterPicViewHolder(mInflater.inflate(R.layout.item_online_recommend_card_list, viewGroup,
                    false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // Each tile binds one entry of the nested list passed to the constructor.
            final NewsListBean newsListBean = list.get(i);

            CenterPicViewHolder centerPicViewHolder = (CenterPicViewHolder) viewHolder;

            ImageView iv_pic = centerPicViewHolder.iv_pic;
            ImageView iv_icon = centerPicViewHolder.iv_icon;
            TextView tv_title = centerPicViewHolder.tv_title;
            TextView tv_from = centerPicViewHolder.tv_from;
            TextView tv_state = centerPicViewHolder.tv_state;
            TextView tv_state_1 = centerPicViewHolder.tv_state_1;
            TextView tv_state_2 = centerPicViewHolder.tv_state_2;
            TextView tv_times = centerPicViewHolder.tv_times;
            TextView tv_time = centerPicViewHolder.tv_time;
            LinearLayout ll_icon = centerPicViewHolder.ll_icon;

            // The whole tile opens its own nested item.
            NewsListUtil.setNewsJump(viewHolder.itemView, newsListBean);

            // 设置图片
            if(newsListBean.getListPicUrl() != null && newsListBean.getListPicUrl().size() > 0){
                // The image is requested only when a first picture URL exists; it is drawn with
                // rounded corners of radius 10 and bg_preloadbig as the placeholder.
                MyGlideUtils.loadIvRoundRectBitmapWithHolder(centerPicViewHolder.itemView.getContext(), newsListBean.getListPicUrl().get(0), R.mipmap.bg_preloadbig, iv_pic, 10);
            }
            // A non-empty video time takes priority: tv_time shows it and the picture count is
            // hidden. Otherwise both start hidden and the count appears only for one or more
            // pictures; picNum 3 shows 3张, and picNum 0 shows nothing.
            if (newsListBean.getVideoUrl() != null && newsListBean.getVideoUrl().getTime() != null && !newsListBean.getVideoUrl().getTime().equals("")) {
                tv_times.setVisibility(View.GONE);
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText(newsListBean.getVideoUrl().getTime());
            } else {
                tv_time.setVisibility(View.GONE);
                tv_times.setVisibility(View.GONE);
                if (newsListBean.getPicNum() >= 1) {
                    tv_times.setVisibility(View.VISIBLE);
                    tv_times.setText(newsListBean.getPicNum() + "张");
                }
            }
            // 设置ICon
            if (newsListBean.getmIcon() != null) {
                // The icon loads only when a URL is present, and it is drawn as a circle.
                MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), newsListBean.getmIcon(), iv_icon);
            }
            // A non-empty state first shows tv_state, and then each known value leaves exactly one
            // badge visible: prevLives shows tv_state_2, lives shows tv_state, and afterLives
            // shows tv_state_1. Any other non-empty value keeps tv_state shown and leaves the
            // other two badges as the recycled view had them. A null or empty state hides all
            // three.
            if (newsListBean.getLiveState() != null && newsListBean.getLiveState().length() > 0) {
                tv_state.setVisibility(View.VISIBLE);
                // 	预告
                if (TextUtils.equals("prevLives", newsListBean.getLiveState())) {
                    tv_state_1.setVisibility(View.GONE);
                    tv_state.setVisibility(View.GONE);
                    tv_state_2.setVisibility(View.VISIBLE);
                }
                //直播中
                if (TextUtils.equals("lives", newsListBean.getLiveState())) {
                    tv_state_1.setVisibility(View.GONE);
                    tv_state.setVisibility(View.VISIBLE);
                    tv_state_2.setVisibility(View.GONE);
                }
                //回放
                if (TextUtils.equals("afterLives", newsListBean.getLiveState())) {
                    tv_state_1.setVisibility(View.VISIBLE);
                    tv_state.setVisibility(View.GONE);
                    tv_state_2.setVisibility(View.GONE);
                }
            } else {
                tv_state_1.setVisibility(View.GONE);
                tv_state.setVisibility(View.GONE);
                tv_state_2.setVisibility(View.GONE);
            }
            // 设置标题
            tv_title.setText(newsListBean.getTitle());
            // 设置ICon
            if (newsListBean.getmName() != null && newsListBean.getmName().length() > 0) {
                // The source row, with its icon and name, shows only when a name is present.
                ll_icon.setVisibility(View.VISIBLE);
                tv_from.setText(newsListBean.getmName());
            } else {
                ll_icon.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // One tile per nested item; the nested list must be non-null because its size is read
            // directly.
            return list.size();
        }
    }

    static class CenterPicViewHolder extends AbstractViewHolder {
        TextView tv_title, tv_from, tv_state, tv_state_1, tv_state_2, tv_time, tv_times;
        ImageView iv_pic, iv_icon;
        LinearLayout ll_icon;

        CenterPicViewHolder(View itemView) {
            super(itemView);
            tv_title = getView(R.id.tv_title);
            iv_pic = getView(R.id.iv_pic);
            iv_icon = getView(R.id.iv_icon);
            tv_from = getView(R.id.tv_from);
            tv_state = getView(R.id.tv_state);
            tv_state_1 = getView(R.id.tv_state_1);
            tv_state_2 = getView(R.id.tv_state_2);
            ll_icon = getView(R.id.ll_icon);
            tv_time = getView(R.id.tv_time);
            tv_times = getView(R.id.tv_times);
        }
    }
}
