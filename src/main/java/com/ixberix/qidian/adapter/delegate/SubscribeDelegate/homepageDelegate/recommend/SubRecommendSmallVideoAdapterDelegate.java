/*
 * Shows a NewsListBean row of list type 505 as a short-video card with the item_sub_smallvideo
 * layout, as one delegate of a RecyclerView adapter. isForViewType claims the row,
 * onCreateViewHolder inflates the layout once per holder, and onBindViewHolder fills text,
 * duration, comment count and images on each bind. The bind also attaches three clicks: the whole
 * row opens the news item, the header opens the account detail, and the subscribe button runs the
 * SubData use case or sends the user to log in. Each bind reads the static
 * ProjectApplication.searchKeyWords, and mHome must be set through setHome before binding.
 */
package com.ixberix.qidian.adapter.delegate.SubscribeDelegate.homepageDelegate.recommend;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

/**
 * 订阅 --关注
 */


public class SubRecommendSmallVideoAdapterDelegate extends AdapterDelegate<List>{
    /**
     * Only setKey and getKey touch this value. Binding in this class does not read it.
     */
    private  String  key;

    /**
     * Passed to NewsListUtil.setNewsJumpWithSearchOrHome on every bind. It stays null if setHome
     * was never called.
     */
    private String mHome;

    public String getKey() {
        return key;
    }
    public void setHome(String home) {
        mHome = home;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public SubRecommendSmallVideoAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        // The class check passes for an item whose class is NewsListBean but fails for a subclass
        // of it. List type 505 then decides the match, so type 506 or 510 rows fall to the other
        // delegates.
        Object mData = items.get(position);
        return mData.getClass().isAssignableFrom(NewsListBean.class) &&
                ((NewsListBean) mData).getListType() == 505;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
        return new RecommendSubscriptionViewHolder(mInflater.inflate(R.layout.item_sub_smallvideo, parent, false));
    }

    @Override
    protected void onBindViewHolder(final List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final RecommendSubscriptionViewHolder subscriptionViewHolder = (RecommendSubscriptionViewHolder) holder;
        // The cast holds only because isForViewType accepted this item for this position.
        final NewsListBean listBean = (NewsListBean) items.get(position);
        LogUtil.d("----" + listBean.getVideoUrl());
        // Each branch sets the duration view's visibility, so a recycled holder never keeps the
        // duration of the row it showed before.
        if (listBean.getVideoUrl() != null) {
            LogUtil.d("----" + listBean.getVideoUrl().getTime());

            String videoTime = listBean.getVideoUrl().getTime();
            subscriptionViewHolder.tv_video_time.setText(videoTime);
            subscriptionViewHolder.tv_video_time.setVisibility(View.VISIBLE);
        } else {
            subscriptionViewHolder.tv_video_time.setVisibility(View.GONE);
        }

        subscriptionViewHolder.tv_name.setText(listBean.getMediaAccountName());
        subscriptionViewHolder.tv_title.setText(listBean.getTitle());
        // searchKeyWords is read at bind time. Rows already on screen keep their old highlighting
        // until they are bound again.
        NewsListUtil.setColorKeyWord(subscriptionViewHolder.tv_title, listBean.getTitle(), ProjectApplication.searchKeyWords);
        NewsListUtil.setNewsDes(listBean,subscriptionViewHolder.tv_des,ProjectApplication.searchKeyWords);
        NewsListUtil.setNewsDate(subscriptionViewHolder.tv_time, listBean.getCreateTime());

        // A nonzero count is shown with the suffix "评", so 12 becomes "12评". A count of zero hides
        // the view.
        if (listBean.getNewsCommentNum() != 0) {
            subscriptionViewHolder.tv_comment.setText(listBean.getNewsCommentNum() + "评");
            subscriptionViewHolder.tv_comment.setVisibility(View.VISIBLE);
        } else {
            subscriptionViewHolder.tv_comment.setVisibility(View.GONE);
        }

        String fromSearch = "";


        // A non-null, non-empty keyword list marks the jump as coming from search. A null or empty
        // list leaves fromSearch as the empty string.
        if (ProjectApplication.searchKeyWords != null && ProjectApplication.searchKeyWords.size() > 0) {
            fromSearch = "fromSearch";

        }

        NewsListUtil.setNewsJumpWithSearchOrHome(subscriptionViewHolder.itemView, listBean, fromSearch, mHome);

        // A flag of 0 means not subscribed and shows the subscribe button. Any other value shows
        // iv_dislike instead. Both branches set both views, which resets recycled holders.
        if (listBean.getMediaIsSubscribe() == 0) {
            subscriptionViewHolder.iv_dislike.setVisibility(View.GONE);
            subscriptionViewHolder.tv_sub.setVisibility(View.VISIBLE);
        } else {
            subscriptionViewHolder.iv_dislike.setVisibility(View.VISIBLE);
            subscriptionViewHolder.tv_sub.setVisibility(View.GONE);
        }
        // The header click copies the bean's media fields into a new SubscriptionBean and sends it
        // under the extra key "subscriptionBean". The area id becomes a string by concatenation,
        // so 3 turns into "3".
        subscriptionViewHolder.ll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mInflater.getContext(),
                        SubscriptionDetailActivity.class);
                final SubscriptionBean subBean = new SubscriptionBean();
                subBean.setAccountId(listBean.getMediaAccountId());
                subBean.setAccountName(listBean.getMediaAccountName());
                subBean.setAvatar(listBean.getMediaAccountAvatar());
                subBean.setmAreaId(listBean.getMediaAreaId() + "");
                subBean.setIsSubscribed(listBean.getMediaIsSubscribe());
                intent.putExtra("subscriptionBean", subBean);
                IntentUtil.startIntent(mInflater.getContext(), intent);
            }
        });
        // Only the first picture URL is used, with a corner radius argument of 10. Nothing is
        // loaded when the list is null or empty.
        List<String> listPicUrl = listBean.getListPicUrl();
        if (listPicUrl != null && !listPicUrl.isEmpty()) {
            String picUrl = listPicUrl.get(0);
            MyGlideUtils.loadIvRoundRectBitmapWithHolder(mInflater.getContext(), picUrl, R.mipmap.bg_preloadbig, subscriptionViewHolder.iv_pic, 10);

        }
        // The avatar loads on every bind, with the head placeholder shown until it arrives.
        MyGlideUtils.loadIv(mInflater.getContext(), listBean.getMediaAccountAvatar(), R.mipmap.bg_preload_head, subscriptionViewHolder.iv_icon);

        subscriptionViewHolder.tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Subscribing requires a current user. Without one, the else branch shows a toast
                // and opens LoginActivity.
                if (ProjectApplication.getCurrentUser() != null) {

                    final SubData data = new SubData();

                    // The request carries the media open id, not the account id used by the header
                    // click, together with the action "subscribe".
                    final String ids = listBean.getMediaOpenId();


                    final String name = listBean.getMediaAccountName();

                    UseCaseHandler.getInstance().execute(data,
                            new SubData.RequestValues(ids, "subscribe"),
                            new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                @Override
                                public void onSuccess(SubData.ResponseValue response) {
                                    // The follow statistic is recorded as true here and as false
                                    // in onError.
                                    SmcicUtil.follow(ids, name, true);
                                    // The bean's subscribe flag is updated so the next bind shows
                                    // the row as subscribed. The holder is updated only while it
                                    // still shows this row.
                                    listBean.setMediaIsSubscribe(1);
                                    // position is the index captured at bind time. A row that has
                                    // moved since binding fails this check, and its buttons change
                                    // on its next bind from the updated flag.
                                    if (subscriptionViewHolder.getAdapterPosition() == position) {
                                        subscriptionViewHolder.iv_dislike.setVisibility(View.VISIBLE);
                                        subscriptionViewHolder.tv_sub.setVisibility(View.GONE);
                                    }

                                }

                                @Override
                                public void onError() {
                                    // On failure the holder is set back to the unsubscribed look
                                    // with no position check, and listBean's flag is left
                                    // unchanged.
                                    ToastUtil.showToast("关注失败");
                                    SmcicUtil.follow(ids, name, false);
                                    subscriptionViewHolder.iv_dislike.setVisibility(View.GONE);
                                    subscriptionViewHolder.tv_sub.setVisibility(View.VISIBLE);

                                }
                            });
                } else {
                    // Shown when no user is logged in, before the login screen opens.
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent intent = new Intent(mInflater.getContext(),LoginActivity.class);
                    IntentUtil.startIntent(mInflater.getContext(),intent);

                }
            }
        });


    }
    /**
     * Looks up each view once with findViewById, so binding does no lookups. tv_video_time is the
     * one view that only the small-video layout needs.
     */
    static class RecommendSubscriptionViewHolder extends AbstractViewHolder {
        private ImageView iv_icon;
        private TextView tv_name;
        private ImageView iv_pic;
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_des;
        private TextView tv_comment;
        private ImageView iv_dislike;
        private LinearLayout ll_top;
        private TextView tv_sub;
        private TextView tv_video_time;


        public RecommendSubscriptionViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);

            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            iv_dislike = (ImageView) itemView.findViewById(R.id.iv_dislike);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_sub = (TextView) itemView.findViewById(R.id.tv_sub);

            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_des = (TextView) itemView.findViewById(R.id.tv_des);
            tv_video_time = (TextView) itemView.findViewById(R.id.tv_video_time);

            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
        }
    }
}
