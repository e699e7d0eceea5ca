/*
 * Binds a list of VideoBean items into a recycler list in which every data row uses one holder
 * type, inflated from frg_recommend_details_item, while the loading row is looked up by layout
 * name. Each row shows the cover, tags, category, like and collect toggles, and share and play
 * targets. Like changes go to the presenter set through setmPresenter, while collect changes and
 * taps on recommended pages are posted on the default EventBus. Only the row at position 0 shows a
 * horizontal ViewPager of related videos, fed by the inner MyAdapter. The field nowTitle is
 * shared: the row binding writes it before attaching a new MyAdapter, and MyAdapter reads it to
 * colour the matching page title.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.eventbus.NewsCollectEvent;
import com.ixberix.qidian.eventbus.VideoRefreshEvent;
import com.ixberix.qidian.module.media.column.column_details.ColumnDetailsActivity;
import com.ixberix.qidian.module.media.column.column_details.ColumnDetailsForFullActivity;
import com.ixberix.qidian.module.media.recommend.details.RecommendDetailsContract;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;

import org.greenrobot.eventbus.EventBus;

public class RecommendDetailsNewAdapter extends BaseListRecyclerAdapter {
    /**
     * Must be set through setmPresenter before a like toggle fires, because the like listeners
     * call it without a null check.
     */
    private RecommendDetailsContract.Presenter mPresenter;
    LayoutInflater minflater;
    /**
     * Title of the video whose related list is currently shown; MyAdapter compares each page title
     * with it.
     */
    String nowTitle="";
    public RecommendDetailsNewAdapter(Context context, List list) {
        super(context, list);
        minflater = LayoutInflater.from(context);
    }


    public void setmPresenter(RecommendDetailsContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }


    @Override
    protected AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return new ItemVideoHolder(inflateItemView(R.layout.frg_recommend_details_item, parent, false));
    }


    //客户化加载更多不适用该布局
    @Override
    protected AbstractViewHolder getDefaultLoadingView(ViewGroup parent) {
        //使用资源的名称来查找
        String packageName = mContext.getPackageName();
        // The loading layout is resolved by its name at run time through getIdentifier, so it must
        // exist under that exact name in the app package or inflation fails.
        int identifier = mContext.getResources().getIdentifier("common_list_loading_rv_item", "layout", packageName);
        View v = LayoutInflater.from(mContext).inflate(identifier, parent, false);
        // The loading row's background is made transparent so it blends with the video list behind
        // it.
        v.findViewById(R.id.list_loding_base).setBackgroundResource(R.color.transparent);
        return new AbstractViewHolder(v) {
            @Override
            public void setData(int position) {

            }
        };
    }

    //客户化数据加载的ItemType
    @Override
    protected int getCustomItemViewType(int position) {
        // Every data position reports this one type, so onCreateCustomViewHolder always builds an
        // ItemVideoHolder.
        return 9913;
    }


    class ItemVideoHolder extends AbstractViewHolder {
        private RelativeLayout rl_video;
        private ImageView iv_play;
        private ImageView iv_pic;
        private TextView tv_time;
        private TextView tv_video_title;
        private TextView tv_like;
        private TextView tv_collect;

        private LikeButton tab_like;
        private LikeButton tab_collect;
        private LinearLayout ll_tag;
        private LinearLayout ll_icon;
        private ImageView iv_icon;
        private LinearLayout ll_look;
        private TextView tv_cate_name;
        private ImageView iv_share;
        private TextView tv_share;
        private LinearLayout ll_more;
        private TextView tv_mark1, tv_mark2, tv_mark3;
        private LinearLayout ll_recommend;
        ViewPager viewPager;
        MyAdapter myAdapter;
        private ImageView iv_top_image;

        public ItemVideoHolder(View itemView) {
            super(itemView);
            rl_video = (RelativeLayout) itemView.findViewById(R.id.rl_video);
            ll_more = (LinearLayout) itemView.findViewById(R.id.ll_more);
            iv_share = (ImageView) itemView.findViewById(R.id.iv_share);
            iv_top_image = (ImageView) itemView.findViewById(R.id.iv_top_image);
            iv_play = itemView.findViewById(R.id.iv_play);
            tv_cate_name = (TextView) itemView.findViewById(R.id.tv_cate_name);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            ll_look = (LinearLayout) itemView.findViewById(R.id.ll_look);
            tv_mark1 = (TextView) itemView.findViewById(R.id.tv_mark1);
            tv_mark2 = (TextView) itemView.findViewById(R.id.tv_mark2);
            tv_mark3 = (TextView) itemView.findViewById(R.id.tv_mark3);

            ll_tag = (LinearLayout) itemView.findViewById(R.id.ll_tag);
            tv_share = (TextView) itemView.findViewById(R.id.tv_share);
            tv_video_title = itemView.findViewById(R.id.tv_video_title);

            tab_like = (LikeButton) itemView.findViewById(R.id.tab_like);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);

            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tab_collect = (LikeButton) itemView.findViewById(R.id.tab_collect);
            tv_collect = (TextView) itemView.findViewById(R.id.tv_collect);
            tv_like = itemView.findViewById(R.id.tv_like);
            ll_icon = (LinearLayout) itemView.findViewById(R.id.ll_icon);
            ll_recommend = (LinearLayout) itemView.findViewById(R.id.ll_recommend);

            // The pager starts with an empty MyAdapter; setData replaces it with a filled one only
            // when binding position 0.
            viewPager = itemView.findViewById(R.id.vp_recommend);
            myAdapter = new MyAdapter(new ArrayList<>());
            viewPager.setAdapter(myAdapter);
        }

        @Override
        public void setData(final int position) {
            final VideoBean bean = (VideoBean) getItem(position);
            // Only the first row can keep ll_more visible, and only while its moreNewsClassId is
            // 0; every other row hides it.
            if (position == 0) {
                if (bean.getMoreNewsClassId() != 0) {
                    //专辑更多
                    ll_more.setVisibility(View.GONE);
                }
                ll_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                ll_more.setVisibility(View.GONE);
                ll_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            //视屏图
            if (bean.getVideoUrl() != null) {
                String videoImage = bean.getVideoUrl().getPicUrl();
                // The 16:9 ratio is applied only when there is a video URL object, so rows without
                // one keep whatever height the layout gives.
                MyViewUtil.setViewRatio(mContext, rl_video, 16, 9);
                MyGlideUtils.loadIv(mContext, videoImage, R.mipmap.bg_preloadbig, iv_pic);
            }

            // Up to three tags fill tv_mark1 to tv_mark3. With two tags the third view is hidden,
            // and with one tag the second and third are. A list of more than three matches none of
            // the branches, so the three mark views keep whatever a recycled holder showed before.
            if (bean.getNewsListTags() != null && bean.getNewsListTags().size() > 0) {
                ll_tag.setVisibility(View.VISIBLE);
                if (bean.getNewsListTags().size() <= 1) {
                    tv_mark1.setText(bean.getNewsListTags().get(0));
                    tv_mark2.setVisibility(View.GONE);
                    tv_mark3.setVisibility(View.GONE);
                }

                if (bean.getNewsListTags().size() == 2) {
                    tv_mark1.setText(bean.getNewsListTags().get(0));
                    tv_mark2.setVisibility(View.VISIBLE);
                    tv_mark2.setText(bean.getNewsListTags().get(1));
                    tv_mark3.setVisibility(View.GONE);
                }
                if (bean.getNewsListTags().size() == 3) {
                    tv_mark1.setText(bean.getNewsListTags().get(0));
                    tv_mark2.setVisibility(View.VISIBLE);
                    tv_mark2.setText(bean.getNewsListTags().get(1));
                    tv_mark3.setVisibility(View.VISIBLE);
                    tv_mark3.setText(bean.getNewsListTags().get(2));
                }

            } else {
                //空
                ll_tag.setVisibility(View.INVISIBLE);
            }

            tv_time.setText(bean.getCreateTime());

            if (bean.getNewsCateThumb() != null)
                MyGlideUtils.loadIv(mContext, bean.getNewsCateThumb(),R.mipmap.bg_preloadbig, iv_icon);


            tv_cate_name.setText(bean.getmNewsCateName());

            //前往专辑
            ll_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = null;
                    // On API level 26 exactly, the album opens in ColumnDetailsForFullActivity;
                    // every other level uses ColumnDetailsActivity. Both receive the same four
                    // extras.
                    if (Build.VERSION.SDK_INT == 26) {
                        intent = new Intent(minflater.getContext(), ColumnDetailsForFullActivity.class);
                    } else {
                        intent = new Intent(minflater.getContext(), ColumnDetailsActivity.class);
                    }

                    // The album id is sent as a string, so a moreNewsClassId of 0 is passed as
                    // "0".
                    intent.putExtra("id", String.valueOf(bean.getMoreNewsClassId()));
                    intent.putExtra("videoClassName", bean.getmNewsCateName());
                    intent.putExtra("videoClassImage", bean.getNewsCateThumb());
                    intent.putExtra("shareUrl", bean.getmShareUrl());
                    IntentUtil.startIntent(minflater.getContext(), intent);

                }
            });


            if (bean.LikeSwitch()) {
                tab_like.setVisibility(View.VISIBLE);
                tv_like.setVisibility(View.VISIBLE);
                tab_like.setLikeDrawableRes(R.mipmap.iv_like_video_press);
                tab_like.setUnlikeDrawableRes(R.mipmap.iv_video_like_nor);
                tab_like.setLiked(bean.isLike());
                // The label carries the count in parentheses, e.g. a liked video with 12 likes
                // reads 已点赞(12), otherwise 点赞(12).
                tv_like.setText(bean.isLike() ? "已点赞(" + bean.getLikeNum() + ")" : "点赞(" + bean.getLikeNum() + ")");
                tab_like.setOnLikeListener(new OnLikeListener() {
                    @Override
                    public void liked(LikeButton likeButton) {
                        // Both toggle directions call likeNews with the same arguments, so the
                        // presenter decides from its own state whether this is a like or an
                        // unlike.
                        setClickListener(ll_recommend, position);
                        mPresenter.likeNews(bean.getId(), position);

                    }

                    @Override
                    public void unLiked(LikeButton likeButton) {
                        mPresenter.likeNews(bean.getId(), position);
                    }
                });
            } else {
                tab_like.setVisibility(View.GONE);
                tv_like.setVisibility(View.GONE);
            }

            //收藏开关打开
            if (bean.collectSwitch()) {
                tab_collect.setVisibility(View.VISIBLE);
                tv_collect.setVisibility(View.VISIBLE);
                tab_collect.setLikeDrawableRes(R.mipmap.iv_me_video_favor_press);
                tab_collect.setUnlikeDrawableRes(R.mipmap.iv_me_video_favor_nor);
                tab_collect.setLiked(bean.isCollect());
                tv_collect.setText(bean.isCollect() ? "已收藏" : "收藏");
                tv_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tab_collect.callOnClick();
                    }
                });
                // The like label's click forwarding is registered only inside the collect branch,
                // so with collecting switched off, tapping the like label does nothing new.
                tv_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tab_like.callOnClick();
                    }
                });
                // Collect changes are not sent to the presenter; they are posted as a
                // NewsCollectEvent carrying the news id, the row position and the new state.
                tab_collect.setOnLikeListener(new OnLikeListener() {
                    @Override
                    public void liked(LikeButton likeButton) {
                        NewsCollectEvent event = new NewsCollectEvent();
                        event.newsId = bean.getId();
                        event.position = position;
                        event.isCollect = true;
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void unLiked(LikeButton likeButton) {
                        NewsCollectEvent event = new NewsCollectEvent();
                        event.newsId = bean.getId();
                        event.position = position;
                        event.isCollect = false;
                        EventBus.getDefault().post(event);
                    }
                });

            } else {
                tab_collect.setVisibility(View.GONE);
                tv_collect.setVisibility(View.GONE);
            }

            //分享
            tv_video_title.setText(bean.getNewsTitle());

            // Share, play and cover views are routed through the base adapter's setClickListener
            // with this row's position.
            setClickListener(tv_share, position);
            setClickListener(iv_share, position);

            //视频区域
            iv_play.setVisibility(View.VISIBLE);
            setClickListener(iv_play, position);
            setClickListener(iv_pic, position);
            //推荐专辑
            if (position == 0) {
                // A new MyAdapter is built each time position 0 is bound, and nowTitle is set
                // before it is attached, so its pages compare against the current video's title.
                if (bean.getmVideoList() != null && bean.getmVideoList().size() > 0) {
                    int index = 0;
                    nowTitle = bean.getNewsTitle();
                    ll_recommend.setVisibility(View.VISIBLE);
                    myAdapter = new MyAdapter(bean.getmVideoList());
                    viewPager.setAdapter(myAdapter);
                    // With an offscreen limit of 20, up to 20 pages on each side of the current
                    // one stay instantiated, so that many pages keep their views.
                    viewPager.setOffscreenPageLimit(20);
                    viewPager.setPageMargin(20);
                    // The loop finds the current video in the related list by id; the last match
                    // wins, and index stays 0 when none matches. For example, with ids a, b, c and
                    // a current id of b, index becomes 1.
                    for (int i = 0; i < bean.getmVideoList().size(); i++) {
                        LogUtil.d("now = " + bean.getId()+"----"+bean.getmVideoList().get(i).getId());
                        if (bean.getmVideoList().get(i).getId().equals(bean.getId())){
                            index = i;
                        }
                    }
                    LogUtil.d("now = " + index);
                    viewPager.setCurrentItem(index);
                } else {
                    //隐藏推荐
                    ll_recommend.setVisibility(View.GONE);
                }
            } else {
                ll_recommend.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pages the related-videos list for the pager in the first row, inflating one
     * item_list_recommend view per page.
     */
    public class MyAdapter extends PagerAdapter {
        List<VideoBean> list;

        public MyAdapter(List<VideoBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the inflated view itself as the page key, so an identity
            // check is enough here.
            return view == object;
        }

        @Override
        public float getPageWidth(int position) {
            // Each page takes the fraction 176 divided by the converted window width. If that
            // width converts to 352, for example, each page is 0.5 of the pager, so two fit side
            // by side.
            return 176.0F / DensityUtil.px2dip(MyViewUtil.getWindowWidth(mContext));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            final VideoBean newsListBean = list.get(position);
            View inflate = minflater.inflate(R.layout.item_list_recommend, container, false);
            ImageView iv_pic = inflate.findViewById(R.id.iv_pic);
            TextView tv_time = inflate.findViewById(R.id.tv_time);
            TextView tv_title = inflate.findViewById(R.id.tv_title);
            ImageView tv_play = inflate.findViewById(R.id.tv_play);
            // The cover is loaded only when the item has a video URL object.
            if (newsListBean.getVideoUrl() != null) {
                String videoImage = newsListBean.getVideoUrl().getPicUrl();
                MyGlideUtils.loadIvRoundRectBitmap(minflater.getContext(), videoImage, iv_pic, 15);
            }
            tv_play.setVisibility(View.GONE);
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(newsListBean.getNewsEpisode());
            tv_title.setText(list.get(position).getNewsTitle());
            LogUtil.d("now = " + nowTitle+"---"+list.get(position).getNewsTitle());
            // The page whose title equals nowTitle is drawn in the t3384FF colour to mark the
            // video being shown; every other title is white.
            if (TextUtils.equals(nowTitle, list.get(position).getNewsTitle())) {
                tv_title.setTextColor(ContextCompat.getColor(minflater.getContext(), R.color.t3384FF));
            } else {
                tv_title.setTextColor(ContextCompat.getColor(minflater.getContext(), R.color.white));
            }
            // Tapping a page does not navigate here; it posts a VideoRefreshEvent with the page's
            // id and class id for a subscriber to load.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoRefreshEvent event = new VideoRefreshEvent();
                    event.id = newsListBean.getId();
                    event.classid = newsListBean.getMoreNewsClassId() + "";
                    LogUtil.d("id=" + newsListBean.getId());
                    EventBus.getDefault().post(event);
                }
            });
            if (position == 0) {
                inflate.setVisibility(View.GONE);
            }else {
                inflate.setVisibility(View.VISIBLE);
            }

            // This check runs after the position-0 check and overrides it, so only the last page
            // ends up hidden. For example, with four items page 3 is gone and page 0 is visible,
            // unless the list has a single item.
            if (position == list.size() - 1) {
                inflate.setVisibility(View.GONE);
            }else {
                inflate.setVisibility(View.VISIBLE);
            }
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added, which keeps the container in step with
            // the pages the pager has released.
            container.removeView((View) object);
        }
        public void setData(List<VideoBean> list) {
            // The new list is taken only when the current one is null or empty; otherwise the old
            // list is kept and only a redraw is requested.
            if (this.list == null || this.list.size()<=0){
                this.list = list;
                notifyDataSetChanged();
            }else {
                notifyDataSetChanged();
            }
            LogUtil.d("notify");
        }

    }
}
