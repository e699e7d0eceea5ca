/*
 * Lists active circle members as rows with an avatar, a nickname and a follow toggle. Binding sets
 * the toggle label from the member's isSubscribe flag. A click calls the presenter supplied
 * through setPresent to follow or unfollow by numeric member id, then flips the label at once. The
 * presenter field is shared by every row this delegate binds, and clicks do nothing while it is
 * null.
 */
package com.ixberix.qidian.adapter.delegate.circle.circlePeople;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.CircleDetailBean;
import com.ixberix.qidian.module.circle.detail.TopicDetailsPresenter;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

/**
 * 活跃成员delegate
 */
public class CirclePeopleDelegate extends AdapterDelegate<List> {

    public static final String TAG = "DetailCommentNoneDelegate";

    public CirclePeopleDelegate(LayoutInflater mInflater) {
        super(mInflater);
    }

    public TopicDetailsPresenter topicDetailsPresenter;

    /**
     * May be called at any time. Click handlers read the field when the click happens, so rows
     * bound before this call also pick up the presenter.
     */
    public void setPresent(TopicDetailsPresenter topicDetailsPresenter) {
        this.topicDetailsPresenter = topicDetailsPresenter;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object o = items.get(position);
        LogUtil.d("position = " + position);
        return o != null && o.getClass().isAssignableFrom(CircleDetailBean.ActiveMembersBean.class);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsDetailTitleHolder(mInflater.inflate(R.layout.item_list_people_man, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        NewsDetailTitleHolder newsDetailTitleHolder = (NewsDetailTitleHolder) holder;
        CircleDetailBean.ActiveMembersBean newsDetailBlockTitle = (CircleDetailBean.ActiveMembersBean) items.get(position);
        newsDetailTitleHolder.tv_name.setText(newsDetailBlockTitle.getNickname());
        // Loads the avatar URL into iv_icon through MyGlideUtils, using the inflater's context.
        MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), newsDetailBlockTitle.getAvatar(), newsDetailTitleHolder.iv_icon);

        // Only the value 1 shows 已关注; any other value, such as 0, shows the unfollowed label 关注.
        newsDetailTitleHolder.tv_subscribe.setText(newsDetailBlockTitle.getIsSubscribe() == 1 ? "已关注" : "关注");
        // A new listener is attached on every bind, so a recycled holder's button always acts on
        // the member bound to it most recently.
        newsDetailTitleHolder.tv_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(topicDetailsPresenter!=null){
                    // The decision reads the label on screen rather than the bean, so repeated
                    // taps alternate between unfollow and follow. This handler never changes
                    // isSubscribe, so a later rebind resets the label from the bean's value.
                    if(TextUtils.equals("已关注",newsDetailTitleHolder.tv_subscribe.getText())){
                        // getId must hold a decimal integer string, for example "42" becomes 42.
                        // Integer.parseInt throws NumberFormatException for anything else.
                        topicDetailsPresenter.unSubscribePeople(Integer.parseInt(newsDetailBlockTitle.getId()));
                        // The label flips right after the presenter call returns, without waiting
                        // for any result from it.
                        newsDetailTitleHolder.tv_subscribe.setText("关注");
                    }else{
                        topicDetailsPresenter.subscribePeople(Integer.parseInt(newsDetailBlockTitle.getId()));
                        newsDetailTitleHolder.tv_subscribe.setText("已关注");
                    }

                }

            }
        });
    }

    static class NewsDetailTitleHolder extends AbstractViewHolder {
        ImageView iv_icon;
        LinearLayout ll_main;
        TextView tv_subscribe;
        TextView tv_name;

        public NewsDetailTitleHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_subscribe = itemView.findViewById(R.id.tv_subscribe);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
