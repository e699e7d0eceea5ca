/*
 * Renders a news list item of listType 4 with a title, description, date, read count, source and
 * up to three pictures. The bind highlights the shared search keywords in the title and
 * description, and it wires the item's jump and a second listener through NewsListUtil. It then
 * sizes and loads the pictures. Last, it picks between the NEW label and the source, based on
 * whether the item was created today and on the showFrom flag. The values from setHome and
 * setShowFrom are read at bind time, so they only affect rows bound afterwards.
 */
package com.ixberix.qidian.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.TimeUtil;

public class ThreePicAdapterDelegate extends AdapterDelegate<List> {

    private OnCustomClickListener mListener;
    private String mKeyWord;
    /**
     * Passed unchanged to the jump setup on each bind. It stays null until setHome is called.
     */
    private String mHome;
    //显示角标-若是当天显示
    private boolean showFrom = false;


    public void setHome(String home) {
        mHome = home;
    }

    public ThreePicAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        Object o = items.get(position);
        // Matches NewsListBean items, or items whose class is a supertype of it, with a list type
        // of exactly 4.
        return o.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) o).getListType() == 4;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent) {
        return new ThreePicViewHolder(mInflater.inflate(R.layout.item_newslist_threepics, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ThreePicViewHolder threePicViewHolder = (ThreePicViewHolder) holder;
        NewsListBean mNewsListBean = (NewsListBean) items.get(position);
        //设置标题
        NewsListUtil.setNewsTitleTextSize(threePicViewHolder.tv_title);
        // Highlighting reads the shared ProjectApplication.searchKeyWords, so the same keyword
        // list colors both the title and the description.
        NewsListUtil.setColorKeyWord(threePicViewHolder.tv_title, mNewsListBean.getTitle(), ProjectApplication.searchKeyWords);
        NewsListUtil.setNewsDes(mNewsListBean, threePicViewHolder.tv_des, ProjectApplication.searchKeyWords);
        //跳转
        String fromSearch = ProjectApplication.searchKeyWords != null && ProjectApplication.searchKeyWords.size() > 0 ? "fromSearch" : "";
        // fromSearch holds the text fromSearch only when searchKeyWords is non-null and non-empty.
        // Otherwise it is empty, which lets the same jump call serve both search and home lists.
        NewsListUtil.setNewsJumpWithSearchOrHome(holder.itemView, mNewsListBean, fromSearch, mHome);
        // Hands the bound position and the listener to NewsListUtil, which attaches them to the
        // whole item view.
        NewsListUtil.setLoseListener(threePicViewHolder.itemView, mNewsListBean, position, mListener);
        //设置今日消息
        NewsListUtil.setNewsDate(threePicViewHolder.tv_num, mNewsListBean.getCreateTime());
        //设置阅读量
        NewsListUtil.setNewsRead(threePicViewHolder.tv_comment_num, mNewsListBean.getNewsView());
        //设置来源
        threePicViewHolder.tv_from.setText(mNewsListBean.getFrom());
        //显示或隐藏NEW标签
        threePicViewHolder.tv_num.setVisibility(View.GONE);
        //设置三张图
        List<String> listPicUrl = mNewsListBean.getListPicUrl();
        if (listPicUrl != null) {
            // At most three pictures are loaded. With five URLs only the first three are used.
            // With one URL, this loop leaves the second and third image views as they were.
            for (int i = 0; i < Math.min(3, listPicUrl.size()); i++) {//加载三张或三张以下的图片
                int width = MyViewUtil.getWindowWidth(threePicViewHolder.itemView.getContext()) - DensityUtil.dip2px(48);
                LogUtil.d("three pic width = " + width);
                ViewGroup.LayoutParams layoutParams = threePicViewHolder.iv_arr[i].getLayoutParams();
                // Integer math gives each picture a 10:16 height for one third of the width. For a
                // width of 936: 936 / 3 = 312, times 10 is 3120, and divided by 16 is 195.
                layoutParams.height = width / 3 * 10 / 16;
                LogUtil.d("three pic height = " + layoutParams.height);
                threePicViewHolder.iv_arr[i].setLayoutParams(layoutParams);
                MyGlideUtils.loadIvRoundRectBitmapWithHolder(mInflater.getContext(), listPicUrl.get(i),
                        R.mipmap.bg_preloadbig, threePicViewHolder.iv_arr[i], 10);
            }
        }
        //显示NEW与来源
        if (showFrom) {
            //只有当天话显示NEW-角标
            if (TimeUtil.isToday(mNewsListBean.getCreateTime())) {
                // With showFrom set, only tv_num changes and tv_from keeps whatever visibility it
                // had.
                threePicViewHolder.tv_num.setVisibility(View.VISIBLE);
            } else {
                threePicViewHolder.tv_num.setVisibility(View.GONE);
            }
        } else {
            // Without showFrom the two views swap. An item created today shows tv_num and hides
            // the source, and an older item does the reverse.
            if (TimeUtil.isToday(mNewsListBean.getCreateTime())) {
                threePicViewHolder.tv_num.setVisibility(View.VISIBLE);
                threePicViewHolder.tv_from.setVisibility(View.GONE);
            } else {
                threePicViewHolder.tv_num.setVisibility(View.GONE);
                threePicViewHolder.tv_from.setVisibility(View.VISIBLE);
            }
        }
        //设置新闻角标
        NewsListUtil.setNewsListMark(threePicViewHolder.itemView, mNewsListBean.getNewsListMarkArr());
    }

    public void setKeyWord(String key) {
        this.mKeyWord = key;
    }

    /**
     * Takes effect on rows bound after the call.
     */
    public void setShowFrom(boolean showFrom) {
        this.showFrom = showFrom;
    }

    static class ThreePicViewHolder extends AbstractViewHolder {
        public TextView tv_title;
        public TextView tv_num;
        public TextView tv_from;
        public TextView tv_state;
        public TextView tv_pic_num;
        public TextView tv_comment_num;
        private ImageView iv_first;
        private ImageView iv_second;
        private ImageView iv_third;
        public ImageView[] iv_arr;
        public TextView tv_des;

        public ThreePicViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = getView(R.id.tv_title);
            tv_num = getView(R.id.tv_num);
            tv_from = getView(R.id.tv_from);
            tv_state = getView(R.id.tv_state);
            tv_pic_num = getView(R.id.tv_pic_num);
            tv_comment_num = getView(R.id.tv_comment_num);
            iv_first = getView(R.id.iv_first);
            iv_second = getView(R.id.iv_second);
            iv_third = getView(R.id.iv_third);
            tv_des = getView(R.id.tv_des);
            // iv_arr puts the three image views in order, so the picture loop can index them 0 to
            // 2 in the same order as getListPicUrl().
            iv_arr = new ImageView[]{iv_first, iv_second, iv_third};
        }
    }


}
