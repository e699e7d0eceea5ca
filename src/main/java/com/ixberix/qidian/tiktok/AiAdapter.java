/*
 * Shows a list of short-video news items as full-screen pages in a ViewPager, one `item_ai_tok`
 * layout per page with an `AiView` controller overlay. Detached page views are kept in a pool:
 * `destroyItem` removes a page from the container and adds it to the pool, and `instantiateItem`
 * takes a pooled view before inflating a new one. The view's `ViewHolder` is kept as its tag so it
 * survives reuse. Each bind fills text and images from a `NewsListBean` and starts a preload task
 * for that page's video URL, which `destroyItem` cancels. Like and collect taps go to
 * `TikPresenter`, and comment, share, publish and save taps go to the `OnCustomClickListener`, so
 * both must be set before the user can tap a page.
 */
package com.ixberix.qidian.tiktok;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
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

/**
 * Holds the bean list and the view pool shared by `instantiateItem` and `destroyItem`, plus
 * settings that are read while binding.
 */
public class AiAdapter extends PagerAdapter {
    /**
     * The caller's list is stored by reference. `getCount` and every bind read it directly, so any
     * change to it must be followed by `notifyDataSetChanged`.
     */
    private List<NewsListBean> mVideoBeans;
    /**
     * Grows by one in each `destroyItem` and shrinks by one when `instantiateItem` reuses a view.
     */
    private List<View> mViewPool = new ArrayList<>();
    private TikPresenter tikPresenter;
    /**
     * Only passed through as an argument to the `SmcicUtil` like and collect statistics calls.
     */
    private String home;
    /**
     * Read only while a page is bound, so changing it affects pages created afterwards, not pages
     * already on screen.
     */
    private boolean show = true;
    private OnCustomClickListener onCustomClickListener;

    public AiAdapter(List<NewsListBean> videoBeans) {
        mVideoBeans = videoBeans;
    }


    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setCustomClickListener(OnCustomClickListener listener) {
        onCustomClickListener = listener;
    }

    public void setTikPresenter(TikPresenter tikPresenter) {
        this.tikPresenter = tikPresenter;

    }

    /**
     * The ViewPager calls this for the page currently shown. It re-reads the subscribe flag
     * because a subscribe on another page updates the beans of the same account, but does not
     * rebind pages that were already built. Example: pages 2 and 3 belong to one account.
     * Subscribing on page 2 sets bean 3's flag to 1, and the plus button on page 3 is hidden once
     * page 3 becomes primary.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        LogUtil.d("setcurrent =" + position);
        View view = (View) object;
        // Skips the refresh when the position no longer fits the list, for example after the list
        // shrank.
        if (mVideoBeans != null && mVideoBeans.size() > position) {
            NewsListBean bean = mVideoBeans.get(position);
            LogUtil.d("setcurrent sub = " + bean.getMediaIsSubscribe() + "---" + bean.getMediaAccountName());

            View jiaView = view.findViewById(R.id.iv_jia);
            if (bean.getMediaIsSubscribe() == 1) {
                jiaView.setVisibility(View.GONE);
            } else {
                jiaView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();

        // Reuses the first pooled view and removes it from the pool, so the same view is never
        // attached to two pages at once.
        int size = mViewPool.size();
        View view = size > 0 ? mViewPool.get(0) : null;
        if (size > 0) {
            mViewPool.remove(0);
        }

        final ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_ai_tok, container, false);
            viewHolder = new ViewHolder(view);
        } else {
            // Every pooled view was inflated here, and its `ViewHolder` constructor stored itself
            // as the tag, so this cast finds the existing holder.
            viewHolder = (ViewHolder) view.getTag();
        }
        final NewsListBean item = mVideoBeans.get(position);
        // A null or empty avatar hides the whole header row. The header and plus-button click
        // handlers are only installed when an avatar exists.
        if (item.getMediaAccountAvatar() != null && item.getMediaAccountAvatar().length() > 0) {

            viewHolder.rl_head.setVisibility(View.VISIBLE);
            Glide.with(context).asBitmap().load(item.getMediaAccountAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).transform(new GlideCircleWithBorder(context,
                    1, Color.parseColor("#ffffff"))).into(viewHolder.iv_head);


            if (item.getMediaIsSubscribe() == 1) {
                viewHolder.iv_jia.setVisibility(View.GONE);
            } else {
                viewHolder.iv_jia.setVisibility(View.VISIBLE);
            }

            viewHolder.rl_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent();
                    LogUtil.d("orgId = " + item.getId() + "---" + item.getMediaAccountId());
                    intent.setClass(context, ArtDetailsActivity.class);
                    // The media account id must be a decimal integer string, otherwise `parseInt`
                    // throws inside the click.
                    intent.putExtra("orgId", Integer.parseInt(item.getMediaAccountId()));
                    IntentUtil.startIntent(context, intent);
                }
            });

            viewHolder.iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a logged-in user, this shows a toast and opens the login screen
                    // instead of subscribing.
                    if (ProjectApplication.getCurrentUser() != null) {
                        // The flag is checked again at click time because it may have become 1
                        // after this page was bound. In that case the tap opens the account page
                        // instead of subscribing a second time.
                        if (item.getMediaIsSubscribe() == 1) {
                            Intent intent = new Intent();
                            LogUtil.d("orgId = " + item.getId() + "---" + item.getMediaAccountId());
                            intent.setClass(context, ArtDetailsActivity.class);
                            intent.putExtra("orgId", Integer.parseInt(item.getMediaAccountId()));
                            IntentUtil.startIntent(context, intent);
                        } else {
                            SubData data = new SubData();
                            String ids = item.getMediaOpenId();
                            String name = item.getMediaAccountName();
                            // Runs the `SubData` use case with the media open id and the
                            // "subscribe" action. The callback then updates this page's button and
                            // the shared beans.
                            UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(ids, "subscribe"), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                @Override
                                public void onSuccess(SubData.ResponseValue response) {

                                    // Records the follow in statistics before the UI and the beans
                                    // are updated.
                                    SmcicUtil.follow(ids, name, true);
                                    viewHolder.iv_jia.setVisibility(View.GONE);
                                    // Mark every item of the same account as subscribed
                                    for (int i = 0; i < mVideoBeans.size(); i++) {
                                        NewsListBean bean = mVideoBeans.get(i);
                                        if (TextUtils.equals(bean.getMediaOpenId(), ids)) {
                                            LogUtil.d("设置第" + i + "的状态");
                                            bean.setMediaIsSubscribe(1);
                                        }
                                    }

                                }

                                // On failure the button stays visible and no bean flags change, so
                                // the user can tap again.
                                @Override
                                public void onError() {

                                }
                            });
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
        // Preloading is keyed by video URL and position. `destroyItem` removes the task by the
        // same URL when the page leaves.
        PreloadManager.getInstance(context).addPreloadTask(item.getVideoUrl().getUrl(), position);

        // An empty thumbnail URL falls back to the bundled short-video background. That image also
        // serves as the placeholder while a remote thumbnail loads.
        if (TextUtils.isEmpty(item.getVideoUrl().getPicUrl())) {
            Glide.with(context).load(R.mipmap.iv_short_bg).placeholder(R.mipmap.iv_short_bg).into(viewHolder.mThumb);
        } else {
            Glide.with(context).load(item.getVideoUrl().getPicUrl()).placeholder(R.mipmap.iv_short_bg).into(viewHolder.mThumb);
        }

        viewHolder.mTitle.setText(item.getNewsFullTitle(), TextView.BufferType.NORMAL);

        viewHolder.tv_time.setText(item.getCreateTime());
        if (TextUtils.isEmpty(item.getNewsDescription())) {
            viewHolder.tv_summary.setVisibility(View.GONE);
        } else {
            viewHolder.tv_summary.setVisibility(View.VISIBLE);
            viewHolder.tv_summary.setText(item.getNewsDescription());
        }
        if (TextUtils.isEmpty(item.getFrom())) {
            viewHolder.tv_head.setVisibility(View.GONE);
        } else {
            viewHolder.tv_head.setVisibility(View.VISIBLE);
            viewHolder.tv_head.setText("@" + item.getFrom());
        }

        // A nonzero like count is shown as a number and zero shows the plain "like" label.
        if (item.getLikeNum() != 0) {
            viewHolder.tv_like_num.setText("" + item.getLikeNum());
        } else {
            viewHolder.tv_like_num.setText("点赞");
        }

        LikeButton likeButton = viewHolder.likeButton;
        likeButton.setUnlikeDrawableRes(R.mipmap.iv_short_like);
        likeButton.setLikeDrawableRes(R.mipmap.iv_video_like_press);
        // Any nonzero `newsIsLike` counts as liked. The label just below is chosen from the same
        // flag.
        likeButton.setLiked(item.getNewsIsLike() != 0);
        if (item.getNewsIsLike() != 0) {
            viewHolder.tv_like_num.setText("已点赞");
        } else {
            viewHolder.tv_like_num.setText("点赞");
        }
        // Collect uses a second `LikeButton` with its own drawables, and its state comes from
        // `isCollect` being nonzero.
        LikeButton iv_collect = viewHolder.iv_collect;
        iv_collect.setUnlikeDrawableRes(R.mipmap.iv_video_collect);
        iv_collect.setLikeDrawableRes(R.mipmap.iv_video_collect_press);
        iv_collect.setLiked(item.getIsCollect() != 0);

        // Both directions record a statistic first, then hand the id (turned into a string by
        // concatenation), the label and the button to the presenter so it can send the request and
        // update them.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                SmcicUtil.detailSupport(item.getId() + "", item.getTitle(), home, "短视频", true, item.getIsOriginal());
                tikPresenter.likeNews(item.getId() + "", viewHolder.tv_like_num, likeButton, item.getIsOriginal());

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                SmcicUtil.detailSupport(item.getId() + "", item.getTitle(), home, "短视频", false, item.getIsOriginal());
                tikPresenter.unlikeNews(item.getId() + "", viewHolder.tv_like_num, likeButton, item.getIsOriginal());
            }
        });
        iv_collect.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Collecting needs a logged-in user. Otherwise the button is set back to unliked,
                // since it has already switched by the time this runs, and the login screen opens.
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
                tikPresenter.collectNews(item.getId() + "", viewHolder.tv_collect, false);
            }
        });

        // Comment and share only forward the tapped view and the page position. The listener
        // decides what to do from which view it receives.
        viewHolder.iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCustomClickListener.onCustomerListener(viewHolder.iv_comment, position);
            }
        });

        viewHolder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCustomClickListener.onCustomerListener(viewHolder.iv_share, position);
            }
        });

        // With `show` true, publish and save get click listeners. With `show` false, both views
        // are hidden.
        if (show) {
            viewHolder.tv_fabu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCustomClickListener.onCustomerListener(viewHolder.tv_fabu, position);
                }
            });

            viewHolder.tv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCustomClickListener.onCustomerListener(viewHolder.tv_save, position);
                }
            });
        } else {
            viewHolder.tv_fabu.setVisibility(View.GONE);
            viewHolder.tv_save.setVisibility(View.GONE);
        }

        // Stores the page position on the holder so code holding the view can find which bean it
        // shows.
        viewHolder.mPosition = position;

        // The view itself is returned as the page key, which `isViewFromObject` matches by
        // identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        NewsListBean bean = mVideoBeans.get(position);
        PreloadManager.getInstance(container.getContext()).removePreloadTask(bean.getVideoUrl().getUrl());
        // Keep the view for reuse in instantiateItem
        mViewPool.add(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Caches the child views of one page. Most are looked up inside the `AiView` controller, and
     * the player container is looked up from the page root.
     */
    public static class ViewHolder {
        public FrameLayout mPlayerContainer;
        public ImageView mThumb;
        public ExpandableTextView mTitle;
        public TextView tv_from, tv_summary, tv_fabu, tv_save, tv_time, tv_like_num, tv_collect, tv_head;
        public ImageView iv_share, iv_comment, iv_head, iv_jia;
        public LikeButton iv_collect;
        public LikeButton likeButton;
        public int mPosition;
        public AiView mTikTokView;
        public RelativeLayout rl_head;

        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mTitle = mTikTokView.findViewById(R.id.tv_title);
            tv_summary = mTikTokView.findViewById(R.id.tv_summary);
            tv_from = mTikTokView.findViewById(R.id.tv_from);
            tv_fabu = mTikTokView.findViewById(R.id.tv_fabu);
            tv_save = mTikTokView.findViewById(R.id.tv_save);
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
            // `iv_head` is assigned twice with the same lookup, so the second assignment has no
            // effect.
            iv_head = mTikTokView.findViewById(R.id.iv_head);
            iv_jia = mTikTokView.findViewById(R.id.iv_jia);
            tv_head = mTikTokView.findViewById(R.id.tv_head);

            // The player container sits outside the controller view, which lets a player be
            // attached to the page without replacing the overlay.
            mPlayerContainer = itemView.findViewById(R.id.container);

            itemView.setTag(this);
        }
    }

    /**
     * Only passed through to statistics calls. Set it before pages are bound, because listeners
     * read the field when they fire.
     */
    public void setHome(String home) {
        this.home = home;
    }

    public void changeState(int position) {

    }
}
