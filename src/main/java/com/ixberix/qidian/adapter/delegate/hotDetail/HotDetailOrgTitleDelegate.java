/*
 * Renders the organisation header of a hotline detail page. It shows the title, the name, the time
 * plus summary, either an avatar or a one-character badge, a follow button and a bottom badge
 * image. Each bind rewrites visibility for the avatar/badge pair, the follow button and the bottom
 * image, so a recycled row does not keep those settings from a previous item. Follow taps go out
 * through the shared OnCustomClickListener with the row position. A tap on the row opens
 * DepartmentDetailsActivity with the item's id as orgId, but only when orgState is not 0.
 */
package com.ixberix.qidian.adapter.delegate.hotDetail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsHotDetailDepartmentBean;
import com.ixberix.qidian.module.home.news.detail.NewsDetailNewFragment;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;

/**
 * 机构适配器
 */
public class HotDetailOrgTitleDelegate extends AdapterDelegate<List> {

    public static final String TAG = "HotDetailTitleDelegate";

    public HotDetailOrgTitleDelegate(LayoutInflater mInflater) {
        super(mInflater);
    }

    public NewsDetailNewFragment newsDetailNewFragment;
    public NewsDetailBean newsDetailBean;

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        // Uses the same class test as the other delegates: the item's runtime class must be
        // NewsHotDetailDepartmentBean or a supertype of it.
        return o != null && o.getClass().isAssignableFrom(NewsHotDetailDepartmentBean.class);
    }

    private OnCustomClickListener onCustomClickListener;

    /**
     * setListener and setOnCustomClickListener write the same field, so whichever is called last
     * wins.
     */
    public void setListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_hotdetail_org_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;
        final NewsHotDetailDepartmentBean newsHotDetailDepartmentBean = (NewsHotDetailDepartmentBean) items.get(position);
        newsDetailTitleHolder.tv_title.setText(newsHotDetailDepartmentBean.getTitle());
        newsDetailTitleHolder.tv_name.setText(newsHotDetailDepartmentBean.getName());
        // Joins showTime and summary with a single space. Through string concatenation, a null
        // part appears as the text null.
        newsDetailTitleHolder.tv_info.setText(newsHotDetailDepartmentBean.getShowTime() + " " + newsHotDetailDepartmentBean.getSummary());
        // A non-empty avatar URL shows the image and hides the letter badge. The else branch does
        // the reverse, so exactly one of the two is visible after each bind.
        if (!TextUtils.isEmpty(newsHotDetailDepartmentBean.getAvatar())) {
            newsDetailTitleHolder.tv_icon.setVisibility(View.GONE);
            newsDetailTitleHolder.iv_icon.setVisibility(View.VISIBLE);
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), newsHotDetailDepartmentBean.getAvatar(), newsDetailTitleHolder.iv_icon, R.mipmap.bg_preload_head);

        } else {
            newsDetailTitleHolder.tv_icon.setVisibility(View.VISIBLE);
            newsDetailTitleHolder.iv_icon.setVisibility(View.GONE);
            // The badge text is set only for a non-null, non-empty name.
            if (newsHotDetailDepartmentBean.getName() != null && newsHotDetailDepartmentBean.getName().length() > 0) {
                // A name that opens with 《 has every 《 removed before its first character is
                // taken. For example, 《Weekly》 becomes Weekly》 and the badge shows W. Other names
                // use their first character as is.
                if (newsHotDetailDepartmentBean.getName().startsWith("《")) {
                    String name = newsHotDetailDepartmentBean.getName().replace("《", "");
                    newsDetailTitleHolder.tv_icon.setText(String.valueOf(name.charAt(0)));
                } else {
                    newsDetailTitleHolder.tv_icon.setText(String.valueOf(newsHotDetailDepartmentBean.getName().charAt(0)));
                }

            }

        }
        // subscribe equal to 1 marks the button selected and shows 已关注. Any other value, such as
        // 0, leaves it unselected with 关注.
        if (newsHotDetailDepartmentBean.getSubscribe() == 1) {
            newsDetailTitleHolder.tv_subscribe.setSelected(true);
            newsDetailTitleHolder.tv_subscribe.setText("已关注");
        } else {
            newsDetailTitleHolder.tv_subscribe.setSelected(false);
            newsDetailTitleHolder.tv_subscribe.setText("关注");
        }
        // orgState 0 hides the follow button. The row tap handler below checks the same value, so
        // such entries cannot be opened either.
        if (newsHotDetailDepartmentBean.getOrgState() == 0) {
            newsDetailTitleHolder.tv_subscribe.setVisibility(View.GONE);
        } else {
            newsDetailTitleHolder.tv_subscribe.setVisibility(View.VISIBLE);
        }
        // orgV equal to 1 shows the bottom badge image; any other value hides it.
        if (newsHotDetailDepartmentBean.getOrgV() == 1) {
            newsDetailTitleHolder.iv_bottom.setVisibility(View.VISIBLE);
        } else {
            newsDetailTitleHolder.iv_bottom.setVisibility(View.GONE);
        }


        // The position passed on is the one captured at this bind. The listener must be set before
        // any tap reaches this handler, since the field is called directly.
        newsDetailTitleHolder.tv_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCustomClickListener.onCustomerListener(view, position);
            }
        });


        newsDetailTitleHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks orgState at tap time on the bean bound to this row. For 0 the tap does
                // nothing; otherwise the item's id travels as the orgId extra through IntentUtil.
                if (newsHotDetailDepartmentBean.getOrgState() != 0)
                    IntentUtil.startIntent(mInflater.getContext(),
                            new Intent(mInflater.getContext(), DepartmentDetailsActivity.class)
                                    .putExtra("orgId", newsHotDetailDepartmentBean.getId()));
            }
        });

    }

    public void setOnCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    static class NewsDetailTitleHolder extends AbstractViewHolder {
        TextView tv_title;
        TextView tv_name;
        TextView tv_info;
        TextView tv_icon;
        TextView tv_subscribe;
        ImageView iv_icon;
        ImageView iv_bottom;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            tv_subscribe = itemView.findViewById(R.id.tv_subscribe);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_icon = itemView.findViewById(R.id.tv_icon);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            iv_bottom = itemView.findViewById(R.id.iv_bottom);
        }
    }
}
