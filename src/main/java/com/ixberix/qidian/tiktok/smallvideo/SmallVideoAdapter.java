/*
 * Binds a list of short-video news items to full-page views for a ViewPager and recycles page
 * views through a simple pool. instantiateItem takes a pooled view or inflates a new one, gets its
 * ViewHolder from the view tag, and fills the avatar, cover, text, like, collect and
 * episode-selector widgets. It also queues the video URL for preloading and wires the click
 * handlers. destroyItem undoes this by detaching the view, cancelling its preload task and
 * returning the view to the pool. setPrimaryItem refreshes the subscribe icon of the page that
 * becomes current, because subscription flags in the shared bean list can change after a page was
 * bound.
 */
package com.ixberix.qidian.tiktok.smallvideo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.SubMainChangeEvent;
import com.ixberix.qidian.module.circle.detail.ManDetailsActivity;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.usecase.SubData;
import com.ixberix.qidian.tiktok.cache.PreloadManager;
import com.ixberix.qidian.widget.ExpandableTextView;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.image.GlideCircleWithBorder;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

// vp adapter
public class SmallVideoAdapter extends PagerAdapter {

    /**
     * Shared with the caller and also changed here: subscribe clicks set the subscribe flag on
     * every bean that shares the same author, so pages bound later or made current later show the
     * new state.
     */
    private List<NewsListBean> mVideoBeans;
    /**
     * Detached page views waiting for reuse. destroyItem adds to it and instantiateItem takes from
     * the front, so at most as many views are ever inflated as the pager keeps attached at once.
     */
    private List<View> mViewPool = new ArrayList<>();

    /**
     * Receives the comment, share and episode-select clicks, plus subscribe clicks on type-2
     * users, as the clicked view and the page position. It must be set before any page can be
     * clicked, because the handlers call it without a null check.
     */
    private OnCustomClickListener onCustomClickListener;
    /**
     * Sends the like, unlike and collect requests and updates the passed label and button. Like
     * the listener, it is used without a null check.
     */
    private SmallVideoPresenter tikPresenter;
    /**
     * Passed unchanged as the source argument of every statistics call made from the like and
     * collect buttons.
     */
    private String home;

    public SmallVideoAdapter(List<NewsListBean> videoBeans) {
        this.mVideoBeans = videoBeans;
    }

    public void setCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    public void setTikPresenter(SmallVideoPresenter tikPresenter) {
        this.tikPresenter = tikPresenter;
    }

    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    /**
     * Matches by identity because instantiateItem returns the page view itself as the key object.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Runs each time a page becomes current. It re-reads the bean's subscribe flag, which a
     * subscribe on another page with the same author may have set since this page was bound.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        LogUtil.d("setcurrent ="+position);
        View view = (View)object;
        // Guards against a position past the end of a list that shrank after the page was created.
        if(mVideoBeans!=null&&mVideoBeans.size()>position){
            NewsListBean bean=mVideoBeans.get(position);
            LogUtil.d("setcurrent sub = "+bean.getMediaIsSubscribe()+"---"+bean.getMediaAccountName());
            ImageView iv_jia=view.findViewById(R.id.iv_jia);
            // A flag of 1 always hides the plus. Otherwise the plus shows only for a logged-in
            // user who is not the author. With no user logged in, it keeps whatever
            // instantiateItem set.
            if(bean.getMediaIsSubscribe() == 1){
                iv_jia.setVisibility(View.GONE);
            }else {
                if(ProjectApplication.getCurrentUser() != null){
                    if(TextUtils.equals(bean.getMediaAccountId(), ProjectApplication.getCurrentUser().getUserId())){
                        iv_jia.setVisibility(View.GONE);
                    }else {
                        iv_jia.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        Context context = container.getContext();
        View view = null;

        // Reuses the oldest pooled view. Its ViewHolder was stored as the view tag when it was
        // first inflated, so the lookups by id are not repeated.
        if (mViewPool.size() > 0) {
            view = mViewPool.get(0);
            mViewPool.remove(0);
        }

        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_small_video, container, false);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final NewsListBean item = mVideoBeans.get(position);


        // Without an avatar URL the whole author block is hidden and its handlers are not rebound.
        // Since the block stays invisible, handlers left on a reused view from an earlier item
        // cannot be reached.
        if (item.getMediaAccountAvatar() != null && item.getMediaAccountAvatar().length() > 0) {
            viewHolder.rl_head.setVisibility(View.VISIBLE);
            // Circle-crops the avatar, then draws a 1-pixel white ring around it.
            Glide.with(context).asBitmap()
                    .load(item.getMediaAccountAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .transform(new GlideCircleWithBorder(context, 1, Color.parseColor("#ffffff")))
                    .into(viewHolder.iv_head);
            if (item.getMediaIsSubscribe() == 1) {
                viewHolder.iv_jia.setVisibility(View.GONE);
            } else {
                viewHolder.iv_jia.setVisibility(View.VISIBLE);
            }

            // Handlers are set again on every bind so that a reused view acts on the current item
            // and not on the one it showed before.
            viewHolder.rl_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A type-2 user opens the person detail page by user id. Any other author
                    // opens the account detail page. That path parses the media account id as an
                    // int, so it needs a decimal integer string, and any other string throws
                    // NumberFormatException.
                    if (item.getUserInfo() != null && item.getUserInfo().getUserType() == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("keyId", item.getUserInfo().getId());
                        intent.setClass(context, ManDetailsActivity.class);
                        IntentUtil.startIntent(context, intent);
                    } else {
                        Intent intent = new Intent();
                        LogUtil.d("orgId = " + item.getId() + "---" + item.getMediaAccountId());
                        intent.setClass(context, ArtDetailsActivity.class);
                        intent.putExtra("orgId", Integer.parseInt(item.getMediaAccountId()));
                        IntentUtil.startIntent(context, intent);
                    }
                }
            });

            viewHolder.iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A logged-out user always gets the login prompt and the login screen,
                    // whatever the subscribe state.
                    if (ProjectApplication.getCurrentUser() != null) {
                        if (item.getUserInfo() != null && item.getUserInfo().getUserType() == 2) {
                            // For a type-2 user who is already subscribed, the click does nothing.
                            if (item.getMediaIsSubscribe() == 1) {

                            } else {
                                // Hands the actual subscribe to the outer listener. It then marks
                                // locally every bean whose user id matches. If items 0, 3 and 5
                                // have the same user id, all three get flag 1, and setPrimaryItem
                                // hides their plus when they become current.
                                onCustomClickListener.onCustomerListener(view, position);

                                for (int i = 0; i < mVideoBeans.size(); i++) {
                                    NewsListBean bean = mVideoBeans.get(i);
                                    if (bean.getUserInfo() != null && bean.getUserInfo().getId() == item.getUserInfo().getId()) {
                                        LogUtil.d("设置第" + i + "的状态");
                                        bean.setMediaIsSubscribe(1);
                                    }
                                }
                            }
                        } else {
                            // Once subscribed, the plus acts as a link to the account page instead
                            // of subscribing again.
                            if (item.getMediaIsSubscribe() == 1) {
                                Intent intent = new Intent();
                                LogUtil.d("orgId = " + item.getId() + "---" + item.getMediaAccountId());
                                intent.setClass(context, ArtDetailsActivity.class);
                                intent.putExtra("orgId", Integer.parseInt(item.getMediaAccountId()));
                                IntentUtil.startIntent(context, intent);
                            } else {
                                String ids = item.getMediaOpenId();
                                String name = item.getMediaAccountName();
                                // Subscribes through the use case with the media open id and
                                // action "subscribe". Only a success changes the UI: the error
                                // callback leaves the icon and the flags as they were, so the user
                                // can tap again.
                                UseCaseHandler.getInstance().execute(new SubData(),
                                        new SubData.RequestValues(ids, "subscribe"),
                                        new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                            @Override
                                            public void onSuccess(SubData.ResponseValue response) {
                                                SmcicUtil.follow(ids, name, true);
                                                // Hides the plus on this holder right away. Other
                                                // pages with the same open id are updated only
                                                // through their bean flags, set below.
                                                viewHolder.iv_jia.setVisibility(View.GONE);
                                                // Broadcasts the new subscription by account id so
                                                // that other screens on the EventBus can refresh.
                                                SubMainChangeEvent event = new SubMainChangeEvent();
                                                event.accountId = "" + item.getMediaAccountId();
                                                event.isSub = 1;
                                                EventBus.getDefault().post(event);
                                                LogUtil.d("post event");
                                                for (int i = 0; i < mVideoBeans.size(); i++) {
                                                    NewsListBean bean1 = mVideoBeans.get(i);
                                                    if (TextUtils.equals(bean1.getMediaOpenId(), ids)) {
                                                        LogUtil.d("设置第" + i + "的状态");
                                                        bean1.setMediaIsSubscribe(1);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError() {

                                            }
                                        });
                            }
                        }
                    } else {
                        ToastUtil.showToast("登录账号,体验更多功能");
                        Intent intent = new Intent(context, LoginActivity.class);
                        IntentUtil.startIntent(context, intent);
                    }
                }
            });

        } else {
            viewHolder.rl_head.setVisibility(View.GONE);
        }


        // Queues the video for preloading under its page position. destroyItem removes the task by
        // URL, so each bound page has at most one pending preload.
        PreloadManager.getInstance(context).addPreloadTask(item.getVideoUrl().getUrl(), position);

        // Without a cover URL the bundled background image is loaded as the cover itself, not only
        // as the placeholder.
        if (TextUtils.isEmpty(item.getVideoUrl().getPicUrl())) {
            Glide.with(context).load(R.mipmap.iv_short_bg)
                    .placeholder(R.mipmap.iv_short_bg)
                    .into(viewHolder.mThumb);
        } else {
            Glide.with(context).load(item.getVideoUrl().getPicUrl())
                    .placeholder(R.mipmap.iv_short_bg)
                    .into(viewHolder.mThumb);
        }

        viewHolder.mTitle.setText(item.getNewsFullTitle(), TextView.BufferType.NORMAL);
        viewHolder.tv_time.setText(item.getCreateTime());

        if (TextUtils.isEmpty(item.getNewsDescription())) {
            viewHolder.tv_summary.setVisibility(View.GONE);
        } else {
            viewHolder.tv_summary.setVisibility(View.VISIBLE);
            // The summary collapses beyond 30 characters.
            viewHolder.tv_summary.setTrimLength(30);
            viewHolder.tv_summary.setText(item.getNewsDescription());
        }
        if (TextUtils.isEmpty(item.getFrom())) {
            viewHolder.tv_head.setVisibility(View.GONE);
        } else {
            viewHolder.tv_head.setVisibility(View.VISIBLE);
            viewHolder.tv_head.setText("@" + item.getFrom());
        }
        // This count text is overwritten just below by the like-state text, so after binding the
        // label shows only whether the item is liked.
        if (item.getLikeNum() != 0) {
            viewHolder.tv_like_num.setText("" + item.getLikeNum());
        } else {
            viewHolder.tv_like_num.setText("点赞");
        }

        LikeButton likeButton = viewHolder.likeButton;
        likeButton.setUnlikeDrawableRes(R.mipmap.iv_short_like);
        likeButton.setLikeDrawableRes(R.mipmap.iv_video_like_press);
        // Any nonzero like flag counts as liked, and the same flag picks the label.
        likeButton.setLiked(item.getNewsIsLike() != 0);
        if (item.getNewsIsLike() != 0) {
            viewHolder.tv_like_num.setText("已点赞");
        } else {
            viewHolder.tv_like_num.setText("点赞");
        }

        if (TextUtils.isEmpty(item.getAuthorStatement())) {
            viewHolder.ll_tag.setVisibility(View.GONE);
        } else {
            viewHolder.ll_tag.setVisibility(View.VISIBLE);
            viewHolder.tv_tags.setText(item.getAuthorStatement());
        }

        final LikeButton iv_collect = viewHolder.iv_collect;
        iv_collect.setUnlikeDrawableRes(R.mipmap.iv_video_collect);
        iv_collect.setLikeDrawableRes(R.mipmap.iv_video_collect_press);
        // The collect button starts from the item's collect flag, where any nonzero value means
        // collected.
        iv_collect.setLiked(item.getIsCollect() != 0);


        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                SmcicUtil.detailSupport(item.getId() + "", item.getTitle(), home, "短剧", true, item.getIsOriginal());
                // The presenter gets the label and the button so it can update them once the
                // request ends.
                tikPresenter.likeNews(item.getId() + "", viewHolder.tv_like_num, likeButton, (item.getIsOriginal()));
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                SmcicUtil.detailSupport(item.getId() + "", item.getTitle(), home, "短剧", false, item.getIsOriginal());
                tikPresenter.unlikeNews(item.getId() + "", viewHolder.tv_like_num, likeButton, (item.getIsOriginal()));
            }
        });

        iv_collect.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Collecting requires login. Without a user the button is switched back to unliked
                // before the login screen opens, so it does not stay shown as collected.
                if (ProjectApplication.getCurrentUser() != null) {
                    SmcicUtil.detailCollect(item.getId() + "", item.getTitle(), home, true);
                    tikPresenter.collectNews(item.getId() + "", viewHolder.tv_collect, true);
                } else {
                    likeButton.setLiked(false);
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent intent = new Intent(context, LoginActivity.class);
                    IntentUtil.startIntent(context, intent);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                SmcicUtil.detailCollect(item.getId() + "", item.getTitle(), home, false);
                // Uncollecting has no login check and always goes to the presenter with false.
                tikPresenter.collectNews(item.getId() + "", viewHolder.tv_collect, false);
            }
        });

        viewHolder.iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comment, episode-select and share clicks all go through the same listener.
                // The receiver tells them apart by the view it gets.
                onCustomClickListener.onCustomerListener(viewHolder.iv_comment, position);
            }
        });
        // The label joins the update state and the total count, so 20 episodes end it with "全20集".
        viewHolder.tv_select.setText("选集 · " + item.getUpdatedCompleteStr() + " · 全" + item.getEpisodeCounts() + "集");
        viewHolder.tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCustomClickListener.onCustomerListener(viewHolder.tv_select, position);
            }
        });
        viewHolder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCustomClickListener.onCustomerListener(viewHolder.iv_share, position);
            }
        });


        if (item.getWatermarkType() == 1) {
            viewHolder.iv_watermark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_watermark.setVisibility(View.GONE);
        }
        if (item.getVideoUrl() != null) {
            int width = item.getVideoUrl().getWidth();
            int height = item.getVideoUrl().getHeight();
        }
        // Resets the video view's overlay elements so a reused page does not keep the hidden state
        // of its earlier item.
        viewHolder.mTikTokView.resetElementsHidden();
        // Records the bound position on the holder, so code that reaches the view through its tag
        // can map it back to a list index.
        viewHolder.mPosition = position;
        container.addView(view);
        return view;
    }

    /**
     * Detaches the page, cancels its preload by URL and pools the view for the next
     * instantiateItem. It reads the bean at position, so the list must still hold that index when
     * the page is destroyed.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);

        NewsListBean bean = mVideoBeans.get(position);

        PreloadManager.getInstance(container.getContext()).removePreloadTask(bean.getVideoUrl().getUrl());

        mViewPool.add(view);
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void changeState(int position) {
    }

    /**
     * Caches the child views of one page. The constructor stores the holder as the item view's
     * tag, and that tag is how instantiateItem finds the holder of a pooled view.
     */
    public static class ViewHolder {
        public SmallVideoView mTikTokView;
        public ImageView mThumb;
        public FrameLayout mPlayerContainer;
        public ExpandableTextView mTitle;
        public ExpandableTextView tv_summary;
        public TextView tv_from, tv_time, tv_like_num;
        public LikeButton iv_collect, likeButton;
        public ImageView iv_share, iv_comment;
        public ImageView iv_head, iv_jia, iv_watermark;
        public TextView tv_head, tv_collect, tv_tags;
        public RelativeLayout rl_head;
        public LinearLayout ll_tag;
        public TextView tv_select;
        public ImageView iv_yin;
        /**
         * 当前位置
         */
        public int mPosition;


        /**
         * Most children are looked up inside the video view rather than the whole item, so they
         * must be its descendants. The player container is taken from the item view itself.
         */
        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mTitle = mTikTokView.findViewById(R.id.tv_title);
            tv_summary = mTikTokView.findViewById(R.id.tv_summary);
            tv_from = mTikTokView.findViewById(R.id.tv_from);
            tv_time = mTikTokView.findViewById(R.id.tv_time);
            tv_like_num = mTikTokView.findViewById(R.id.tv_like_num);
            iv_share = mTikTokView.findViewById(R.id.iv_share);
            iv_comment = mTikTokView.findViewById(R.id.iv_comment);
            iv_collect = mTikTokView.findViewById(R.id.iv_collect);
            tv_collect = mTikTokView.findViewById(R.id.tv_collect);
            iv_head = mTikTokView.findViewById(R.id.iv_head);
            likeButton = mTikTokView.findViewById(R.id.star_button);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            rl_head = mTikTokView.findViewById(R.id.rl_head);
            iv_head = mTikTokView.findViewById(R.id.iv_head);
            iv_jia = mTikTokView.findViewById(R.id.iv_jia);
            tv_head = mTikTokView.findViewById(R.id.tv_head);
            tv_tags = mTikTokView.findViewById(R.id.tv_tags);
            ll_tag = mTikTokView.findViewById(R.id.ll_tag);
            tv_select = mTikTokView.findViewById(R.id.tv_select);
            iv_yin = mTikTokView.findViewById(R.id.iv_yin);
            iv_watermark = mTikTokView.findViewById(R.id.iv_watermark);
            mPlayerContainer = itemView.findViewById(R.id.container);
            itemView.setTag(this);
        }
    }

}
