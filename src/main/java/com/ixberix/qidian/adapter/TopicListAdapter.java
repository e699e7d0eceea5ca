/*
 * Binds each topic item to a card. The card shows the item's name and description, a look button
 * whose visibility follows isShowMore and whose clicks go to the adapter's child-click handling, a
 * night overlay in night mode, and one of three background pictures chosen by position.
 */
package com.ixberix.qidian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.TopicListBean;
import com.rmt.qidiannews.R;

import java.util.List;

public class TopicListAdapter extends BaseQuickAdapter<TopicListBean.ListBean, BaseViewHolder> {

    private boolean isShowMore;

    public TopicListAdapter(int layoutResId, List<TopicListBean.ListBean> data,boolean isShowMore) {
        super(layoutResId, data);
        this.isShowMore=isShowMore;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListBean.ListBean item) {
        if (item != null) {
            // setGone shows a view when its flag is true and sets it GONE otherwise, so tv_look
            // appears only when isShowMore is set.
            helper.setText(R.id.tv_title,item.getName())
                    .setGone(R.id.tv_look,isShowMore)
                    .addOnClickListener(R.id.tv_look)
                    .setText(R.id.tv_des,item.getDescription())
                    .setGone(R.id.iv_night_bg, ProjectApplication.isInNightMode());
            // Backgrounds cycle by adapter position modulo 3: positions 0, 3 and 6 get topic_bg_1,
            // positions 1, 4 and 7 get topic_bg_3, and positions 2, 5 and 8 get topic_bg_2. A
            // position of -1 gives -1 in Java, which matches no case, so the image is left as it
            // was.
            switch (helper.getAdapterPosition()%3){
                case 0:
                    Glide.with(mContext).load(R.mipmap.topic_bg_1).into((ImageView) helper.getView(R.id.iv_bg));
                    break;
                case 1:
                    Glide.with(mContext).load(R.mipmap.topic_bg_3).into((ImageView) helper.getView(R.id.iv_bg));
                    break;
                case 2:
                    Glide.with(mContext).load(R.mipmap.topic_bg_2).into((ImageView) helper.getView(R.id.iv_bg));
                    break;
            }
        }
    }
}
