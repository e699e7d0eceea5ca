/*
 * Lists short videos as one card per item, showing a cover picture, like count, title and an
 * optional play count. Every position reports the same view type, so all items share
 * ItemVideoHolder. That holder reads its VideoBean through the outer adapter's getItem during
 * setData. The loading row reuses the shared loading layout with its background made transparent.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.module.media.recommend.details.RecommendDetailsContract;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.MyGlideUtils;

public class ShortVideoAdapter extends BaseListRecyclerAdapter {

    LayoutInflater minflater;
    private RecommendDetailsContract.Presenter mPresenter;

    String nowTitle="";

    public void setmPresenter(RecommendDetailsContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public ShortVideoAdapter(Context context, List list) {
        super(context, list);
        minflater = LayoutInflater.from(context);
    }

    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout, whatever viewType is passed.
        return new ItemVideoHolder(this.inflateItemView(R.layout.item_short_video, parent, false));
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // One fixed type for every position keeps all rows on a single holder type.
        return 9913;
    }

    class ItemVideoHolder extends AbstractViewHolder {
        private ImageView iv_pic;
        private TextView tv_like;
        private TextView tv_num;
        private TextView tv_title;

        public ItemVideoHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_like = itemView.findViewById(R.id.tv_like);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_title = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void setData(final int position) {
            // The list must hold VideoBean objects; anything else fails this cast.
            VideoBean bean = (VideoBean) ShortVideoAdapter.this.getItem(position);
            // Only the cover picture is registered with the adapter's click handling, tagged with
            // this position.
            ShortVideoAdapter.this.setClickListener(iv_pic, position);
            MyGlideUtils.loadIvCenterCrop(mContext, bean.getVideoUrl().getPicUrl(), iv_pic, R.mipmap.iv_short_bg);
            tv_like.setText(bean.getLikeNum() + " 赞");
            tv_title.setText(bean.getNewsTitle());

            // A read switch of 0 hides the play count and any other value shows it. For example, a
            // read string of 12 is shown as 12次播放.
            if (bean.getReadSwitch() == 0) {
                tv_num.setVisibility(View.GONE);
            } else {
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText(bean.getReadNumStr() + "次播放");
            }


        }

    }

    @Override
    protected AbstractViewHolder getDefaultLoadingView(ViewGroup parent) {
        String deviceInfoPkgName = this.mContext.getPackageName();
        int loadingId = this.mContext.getResources().getIdentifier("common_list_loading_rv_item", "layout",
                deviceInfoPkgName);
        View v = LayoutInflater.from(this.mContext).inflate(loadingId, parent, false);
        // The loading layout's base view is made transparent, so the list background shows through
        // behind the loading row.
        v.findViewById(R.id.list_loding_base).setBackgroundResource(R.color.transparent);
        return new AbstractViewHolder(v) {

            @Override
            public void setData(int position) {
            }
        };
    }


}
