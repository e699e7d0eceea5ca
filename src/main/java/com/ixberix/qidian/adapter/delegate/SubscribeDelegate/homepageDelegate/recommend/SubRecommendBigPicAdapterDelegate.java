/*
 * Renders news-list entries whose list type is 503 as a subscription card with a large picture,
 * inside a RecyclerView adapter made of delegates. isForViewType picks the entries,
 * onCreateViewHolder inflates the card and caches its child views in the nested holder, and
 * onBindViewHolder fills those views from a NewsListBean. Binding also wires the header tap to the
 * account detail screen and the subscribe button to an asynchronous SubData request, then loads
 * the first picture. ProjectApplication.searchKeyWords, read at bind time, controls keyword
 * highlighting and whether taps are tagged as coming from search.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.recommend;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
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
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.ToastUtil;

/**
 * Items arrive as a raw List of mixed objects, so each method casts for itself.
 */
public class SubRecommendBigPicAdapterDelegate extends AdapterDelegate<List> {

    /**
     * Static, so one value is shared by every instance; this file only stores and returns it.
     */
    private static String key;

    /**
     * Set through setHome and passed unchanged to NewsListUtil.setNewsJumpWithSearchOrHome on
     * every bind; it stays null until setHome is called.
     */
    private String mHome;

    public static String getKey() {
        return key;
    }

    public void setHome(String home) {
        mHome = home;
    }

    public static void setKey(String key) {
        SubRecommendBigPicAdapterDelegate.key = key;
    }

    public SubRecommendBigPicAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // A position is claimed only when the element passes the NewsListBean class check and its
        // list type equals 503; every other element returns false and is left to other delegates.
        Object object = items.get(position);
        boolean
                isNewsBean =
                object.getClass().isAssignableFrom(NewsListBean.class);
        if (isNewsBean) {
            NewsListBean listBean = (NewsListBean) object;
            return listBean.getListType() == 503;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new RecommendSubscriptionViewHolder(mInflater
                .inflate(R.layout.item_sub_bigpic, parent, false));
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder,
                                    List<Object> payloads) {
        // Both casts rely on isForViewType having accepted this position.
        final RecommendSubscriptionViewHolder subscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        final NewsListBean listBean = (NewsListBean) items.get(position);

        // The click, network and image callbacks below capture this holder's views, so the holder
        // is not handed back for reuse by another item.
        holder.setIsRecyclable(false);
        subscriptionViewHolder.tv_name.setText(listBean.getMediaAccountName());
        NewsListUtil
                .setColorKeyWord(subscriptionViewHolder.tv_title, listBean.getTitle(), ProjectApplication.searchKeyWords);
        NewsListUtil
                .setNewsDes(listBean, subscriptionViewHolder.tv_des, ProjectApplication.searchKeyWords);
        NewsListUtil.setNewsDate(subscriptionViewHolder.tv_time, listBean.getCreateTime());

        // A nonzero count is shown with a suffix, so 12 becomes "12评"; zero hides the view.
        if (listBean.getNewsCommentNum() != 0) {
            subscriptionViewHolder.tv_comment
                    .setText(listBean.getNewsCommentNum() + "评");
        } else {
            subscriptionViewHolder.tv_comment.setVisibility(View.GONE);
        }

        // Becomes "fromSearch" only when at least one search keyword is present, and is otherwise
        // left empty.
        String from = "";
        if(ProjectApplication.searchKeyWords != null && ProjectApplication.searchKeyWords.size() > 0){
            from = "fromSearch";
        }

        NewsListUtil.setNewsJumpWithSearchOrHome(subscriptionViewHolder.itemView,listBean,from,mHome);

        // A subscribe flag of 0 shows the subscribe button and hides iv_dislike; any other value
        // does the reverse.
        if (listBean.getMediaIsSubscribe() == 0) {
            subscriptionViewHolder.iv_dislike.setVisibility(View.GONE);
            subscriptionViewHolder.tv_sub.setVisibility(View.VISIBLE);
        } else {
            subscriptionViewHolder.iv_dislike.setVisibility(View.VISIBLE);
            subscriptionViewHolder.tv_sub.setVisibility(View.GONE);
        }
        subscriptionViewHolder.ll_top.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Copies the media account fields into a new SubscriptionBean for the detail
                // screen; the area id is turned into text by concatenation, so 7 becomes "7".
                Intent intent = new Intent(mInflater.getContext(), SubscriptionDetailActivity.class);
                SubscriptionBean bean = new SubscriptionBean();
                bean.setAccountId(listBean.getMediaAccountId());
                bean.setAccountName(listBean.getMediaAccountName());
                bean.setAvatar(listBean.getMediaAccountAvatar());
                bean.setmAreaId(listBean.getMediaAreaId() + "");
                bean.setIsSubscribed(listBean.getMediaIsSubscribe());
                intent.putExtra("subscriptionBean", bean);
                IntentUtil.startIntent(mInflater.getContext(), intent);
            }
        });
        //设置订阅号头像
        MyGlideUtils
                .loadIv(mInflater.getContext(), listBean.getMediaAccountAvatar(), R.mipmap.bg_preload_head, subscriptionViewHolder.iv_icon);
        subscriptionViewHolder.tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View view) {
                // Without a current user the request is never sent: a toast is shown and
                // LoginActivity opens instead.
                if (ProjectApplication.getCurrentUser() != null) {
                    SubData data = new SubData();
                    final String ids = listBean.getMediaOpenId();
                    final String name = listBean.getMediaAccountName();
                    // Sends the media open id with the "subscribe" action through UseCaseHandler;
                    // ids and name are final so the callbacks can report them.
                    UseCaseHandler.getInstance()
                            .execute(data, new SubData.RequestValues(ids, "subscribe"),
                                    new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                        @Override public void onSuccess(SubData.ResponseValue response) {
                                            //关注成功
                                            //视图变化
                                            SmcicUtil.follow(ids, name, true);
                                            // The flag is written back to the bean so a later bind
                                            // of this item shows the subscribed state, matching
                                            // the visibility swap below.
                                            listBean.setMediaIsSubscribe(1);
                                            subscriptionViewHolder.iv_dislike.setVisibility(View.VISIBLE);
                                            subscriptionViewHolder.tv_sub.setVisibility(View.GONE);
                                        }

                                        // On failure the bean flag is left unchanged, the failure
                                        // is reported with false, and the unsubscribed views are
                                        // shown again.
                                        @Override public void onError() {
                                            ToastUtil.showToast("关注失败");
                                            SmcicUtil.follow(ids, name, false);
                                            subscriptionViewHolder.iv_dislike.setVisibility(View.GONE);
                                            subscriptionViewHolder.tv_sub.setVisibility(View.VISIBLE);
                                        }
                                    });
                } else {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
                    IntentUtil.startIntent(mInflater.getContext(), intent);
                }
            }
        });

        // Called before the picture loads so the sizing is applied even when the item has no
        // picture.
        MyViewUtil.setViewRatio(subscriptionViewHolder.itemView.getContext(), subscriptionViewHolder.iv_pic, 16, 16, 9);
        List<String> listPicUrl = listBean.getListPicUrl();
        // Only the first URL is used; a null or empty list skips both the placeholder and the
        // image load.
        if (listPicUrl != null && !listPicUrl.isEmpty()) {
            final String string = listPicUrl.get(0);
            subscriptionViewHolder.iv_pic.setBackgroundResource(R.mipmap.bg_preloadbig);
            // Loads at original size as a first pass; onLoadFailed returns false so Glide keeps
            // its default failure handling.
            MyGlideUtils.loadIvListener(mInflater.getContext(), string, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    // Returning true means this listener consumes the result, so the drawable is
                    // not set on a target here; the displayed image comes from the load posted to
                    // iv_pic's message queue.
                    subscriptionViewHolder.iv_pic.post(new Runnable() {
                        @Override
                        public void run() {
                            // The test is case-sensitive: "x.gif" takes the rounded GIF loader,
                            // while "x.GIF" falls through to plain loadIv.
                            if(string.endsWith(".gif")){
                                MyGlideUtils.loadIvRoundRectGIFWithHolder(mInflater.getContext(),string,subscriptionViewHolder.iv_pic);
                            }else{
                                MyGlideUtils.loadIv(mInflater.getContext(), string,subscriptionViewHolder.iv_pic);
                            }
                        }
                    });
                    return true;
                }
            },Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL);

        }
    }

    /**
     * Looks up the ten child views once per inflated row so binding never searches the view tree.
     */
    static class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        private ImageView iv_icon;
        private LinearLayout ll_top;
        private ImageView iv_dislike;
        private TextView tv_name;
        private ImageView iv_pic;
        private TextView tv_des;
        private TextView tv_sub;
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_comment;

        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            // Each cast assumes item_sub_bigpic gives these ids the matching widget types.
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
            iv_dislike = (ImageView) itemView.findViewById(R.id.iv_dislike);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tv_des = (TextView) itemView.findViewById(R.id.tv_des);
            tv_sub = (TextView) itemView.findViewById(R.id.tv_sub);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
        }
    }
}
