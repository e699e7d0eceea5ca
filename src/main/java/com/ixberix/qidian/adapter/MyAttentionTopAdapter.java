/*
 * Fills each row of a topic list from a MyAttentionBean.RxKwListBean.ListBeanX, loading the avatar
 * with the topic_photo mipmap passed alongside it and setting name and description.
 */
package com.ixberix.qidian.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.MyAttentionBean;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.util.MyGlideUtils;

public class MyAttentionTopAdapter extends BaseQuickAdapter<MyAttentionBean.RxKwListBean.ListBeanX, BaseViewHolder> {

    public MyAttentionTopAdapter(int layoutResId, List<MyAttentionBean.RxKwListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAttentionBean.RxKwListBean.ListBeanX item) {
        MyGlideUtils.loadIv(mContext, item.getAvatar(), R.mipmap.topic_photo, (ImageView) helper.getView(R.id.iv_image));
        // The overlay visibility is reset on every bind, shown in night mode and hidden otherwise.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_des, item.getDescription())
                .setGone(R.id.iv_night_bg, ProjectApplication.isInNightMode());
    }
}
