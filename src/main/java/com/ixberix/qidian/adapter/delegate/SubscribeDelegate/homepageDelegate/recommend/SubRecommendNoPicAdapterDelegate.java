/*
 * Binds recommendation-feed rows that carry no picture: a news item with list type 501 is shown
 * with its media account's name, avatar, title, description, date and comment count. The list
 * adapter calls isForViewType to claim rows, onCreateViewHolder to inflate item_sub_nopic, and
 * onBindViewHolder to fill the cached views and wire three taps. The account header opens the
 * subscription detail screen. The row body jumps through NewsListUtil using the search state and
 * the home tag from setHome. The follow button runs the SubData use case. The search keywords held
 * statically in ProjectApplication are shared state, read on every bind to highlight text and to
 * pick the jump source.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.recommend;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.module.subscription.usecase.SubData;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

//推荐页 无图订阅内容,适配器代表
public  class SubRecommendNoPicAdapterDelegate extends AdapterDelegate<List> {

    private String key;
    /**
     * Home tag handed unchanged to NewsListUtil when the row jump is wired; it stays null until
     * setHome is called.
     */
    private String mHome;

    public String getKey() {
        return key;
    }

    public void setHome(String home) {
        this.mHome = home;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public SubRecommendNoPicAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        // Claims a row only when its list type is 501; the small-picture delegate uses 502, so the
        // two never claim the same row. The class test runs first, so the cast is only reached for
        // rows that pass it. The test goes from the row's class toward NewsListBean, so a subclass
        // instance does not pass.
        return items.get(position).getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) items.get(position)).getListType() == 501;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The item view is inflated without being attached, because RecyclerView attaches item
        // views itself.
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_sub_nopic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        RecommendSubscriptionViewHolder viewHolder = (RecommendSubscriptionViewHolder) holder;

       final NewsListBean newsListBean = (NewsListBean) items.get(position);

        viewHolder.tv_name.setText(newsListBean.getMediaAccountName());

        viewHolder.tv_title.setText(newsListBean.getTitle());
        // The title is set plainly first and then passed to NewsListUtil with the global search
        // keywords, which colours matching words while a search is active.
        NewsListUtil.setColorKeyWord(viewHolder.tv_title, newsListBean.getTitle(), ProjectApplication.searchKeyWords);

        //设置描述内容
        NewsListUtil.setNewsDes(newsListBean, viewHolder.tv_des, ProjectApplication.searchKeyWords);

        //设置发布时间
        NewsListUtil.setNewsDate(viewHolder.tv_time, newsListBean.getCreateTime());

        // A zero count hides the label instead of showing "0评", and a count of 12 shows "12评".
        // Both branches set visibility because a holder is reused for other rows.
        if (newsListBean.getNewsCommentNum() != 0) {
            viewHolder.tv_comment.setVisibility(View.VISIBLE);
            viewHolder.tv_comment.setText(newsListBean.getNewsCommentNum() + "评");
        } else {
            viewHolder.tv_comment.setVisibility(View.GONE);
        }

        // Only 0 counts as not followed and shows the follow button; any other value shows
        // iv_dislike instead, so exactly one of the two is visible.
        if (newsListBean.getMediaIsSubscribe() == 0) {//未关注
            viewHolder.iv_dislike.setVisibility(View.GONE);
            viewHolder.tv_sub.setVisibility(View.VISIBLE);
        } else {//已关注
            viewHolder.iv_dislike.setVisibility(View.VISIBLE);
            viewHolder.tv_sub.setVisibility(View.GONE);
        }

        //订阅媒体主页跳转
        viewHolder.ll_top.setOnClickListener(view ->{
            // The detail screen gets a SubscriptionBean rebuilt from the row's media fields, not
            // the row itself. The area id is turned into a string by concatenating it with an
            // empty string.
            Intent intent = new Intent(mInflater.getContext(), SubscriptionDetailActivity.class);
            SubscriptionBean subscriptionBean = new SubscriptionBean();
            subscriptionBean.setAccountId(newsListBean.getMediaAccountId());
            subscriptionBean.setAccountName(newsListBean.getMediaAccountName());
            subscriptionBean.setAvatar(newsListBean.getMediaAccountAvatar());
            subscriptionBean.setmAreaId(newsListBean.getMediaAreaId()+"");
            subscriptionBean.setIsSubscribed(newsListBean.getMediaIsSubscribe());
            intent.putExtra("subscriptionBean", subscriptionBean);
            IntentUtil.startIntent(mInflater.getContext(), intent);
        });


        MyGlideUtils.loadIv(mInflater.getContext(), newsListBean.getMediaAccountAvatar(), R.mipmap.bg_preload_head, viewHolder.iv_icon);

        // A keyword list with any entries, for example one keyword, yields "fromSearch"; a null or
        // empty list yields an empty string.
        String fromSearch = ProjectApplication.searchKeyWords != null && ProjectApplication.searchKeyWords.size() > 0 ? "fromSearch" : "";
        NewsListUtil.setNewsJumpWithSearchOrHome(viewHolder.itemView, newsListBean,fromSearch,mHome);

        //关注
        viewHolder.tv_sub.setOnClickListener( view ->{
            // Following needs a signed-in user; otherwise the tap only shows a prompt and opens
            // the login screen.
            if (ProjectApplication.getCurrentUser() != null) {
                final SubData subData = new SubData();
                final String ids = newsListBean.getMediaOpenId();
                final String name = newsListBean.getMediaAccountName();
                // The media open id, not the account id, names the account to the use case, with
                // "subscribe" as the action. ids and name are captured as finals so both callbacks
                // can report them to SmcicUtil.
                UseCaseHandler.getInstance().execute(subData, new SubData.RequestValues(ids,
                                "subscribe"),
                        new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                    @Override
                    public void onSuccess(SubData.ResponseValue response) {
                         //关注成功 添加统计
                        SmcicUtil.follow(ids,name,true);
                        // Writing 1 back into the bean keeps the followed state when this row is
                        // bound again, since the visibility branch above reads that field.
                        newsListBean.setMediaIsSubscribe(1);
                        viewHolder.iv_dislike.setVisibility(View.VISIBLE);
                        viewHolder.tv_sub.setVisibility(View.GONE);
                    }
                    @Override
                    public void onError() {
                        //关注失败 添加统计
                        SmcicUtil.follow(ids,name,false);
                        ToastUtil.showToast("关注失败");
                        // On failure the follow button is shown again and the bean is left as it
                        // was, so the row still reads as not followed.
                        viewHolder.iv_dislike.setVisibility(View.GONE);
                        viewHolder.tv_sub.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                ToastUtil.showToast("登录账号,体验更多功能");
                Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
                IntentUtil.startIntent(mInflater.getContext(), intent);
            }
        });
    }

    /**
     * Finds each child view once when the item is inflated, so binding only sets values.
     */
    static class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        private ImageView iv_icon;
        private LinearLayout ll_top;
        private TextView tv_name;
        private ImageView iv_dislike;
        private TextView tv_sub;
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_des;
        private TextView tv_comment;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            ll_top = itemView.findViewById(R.id.ll_top);
            iv_dislike = itemView.findViewById(R.id.iv_dislike);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_sub = itemView.findViewById(R.id.tv_sub);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_des = itemView.findViewById(R.id.tv_des);
            tv_comment = itemView.findViewById(R.id.tv_comment);
        }
    }

}
