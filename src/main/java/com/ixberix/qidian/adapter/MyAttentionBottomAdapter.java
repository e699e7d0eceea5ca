/*
 * Fills each row of an organisation list from a MyAttentionBean.OrgListBean.ListBean: the avatar
 * image when one is given, otherwise a text badge holding the first character of the name, plus
 * name, description and a night-mode overlay.
 */
package com.ixberix.qidian.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.MyAttentionBean;
import com.rmt.qidiannews.R;

import java.util.List;

public class MyAttentionBottomAdapter extends BaseQuickAdapter<MyAttentionBean.OrgListBean.ListBean, BaseViewHolder> {

    public MyAttentionBottomAdapter(int layoutResId, List<MyAttentionBean.OrgListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAttentionBean.OrgListBean.ListBean item) {
        // Without an avatar the badge replaces the image; with a null or empty name, no view's
        // visibility is changed here.
        if (TextUtils.isEmpty(item.getAvatar())) {
            if (item.getName() != null && item.getName().length() > 0) {
                if (item.getName().startsWith("《")) {
                    // Every 《 mark is removed before taking the first character, so a name such as
                    // 《晨报》 becomes 晨报》 and the badge shows 晨.
                    helper.setText(R.id.tv_photo, String.valueOf(item.getName().replace("《", "").charAt(0)))
                            .setGone(R.id.iv_image, false)
                            .setGone(R.id.tv_photo, true);
                } else {
                    helper.setText(R.id.tv_photo, String.valueOf(item.getName().charAt(0)))
                            .setGone(R.id.iv_image, false)
                            .setGone(R.id.tv_photo, true);
                }
            }
        } else {
            Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.iv_image));
            helper.setGone(R.id.tv_photo, false)
                    .setGone(R.id.iv_image, true);
        }
        // setGone shows the view when its flag is true, so the overlay appears only in night mode.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_des, item.getDescription())
                .setGone(R.id.iv_night_bg, ProjectApplication.isInNightMode());
    }
}
