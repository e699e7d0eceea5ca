/*
 * Builds the full-screen short-video pages of a ViewPager from a list of NewsListBean items,
 * reusing detached page views through a small pool. instantiateItem takes a pooled view or
 * inflates item_tik_tok, binds avatar, follow icon, cover, texts, like and collect state, and
 * registers a preload task for the video URL. destroyItem detaches the view, drops that preload
 * task and returns the view to the pool. The follow handlers mark matching items in the shared
 * list as subscribed, and setPrimaryItem re-reads that flag when a page becomes current. Likes and
 * collects go to tikPresenter; comment, share and one follow path go to onCustomClickListener, so
 * both setters should run before pages are tapped.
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

public class TiktokAdapter extends PagerAdapter

{
    /**
     * Receives like, unlike and collect requests; the listeners call it without a null check, so
     * setTikPresenter must run before a user taps those buttons.
     */
    private TikPresenter tikPresenter;

    public void setCustomClickListener(OnCustomClickListener onCustomClickListener) {
        this.onCustomClickListener = onCustomClickListener;
    }

    /**
     * Receives comment and share taps with the page position; the host tells them apart by the
     * view passed in.
     */
    private OnCustomClickListener onCustomClickListener;


    public void setTikPresenter(TikPresenter tikPresenter) {
        this.tikPresenter = tikPresenter;
    }

    /**
     * ViewPager calls this for the page that is becoming current. The follow icon is recomputed
     * from the bean because a follow on another page can set this bean's mediaIsSubscribe to 1
     * without rebinding this view; a position past the list end is ignored.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        LogUtil.d("setcurrent =" + position);
        View view = (View)object;
        NewsListBean item;
        if(mVideoBeans!=null && mVideoBeans.size()>position)
        {
            item = mVideoBeans.get(position);
            LogUtil.d("setcurrent sub = "+item.getMediaIsSubscribe()+"---"+item.getMediaAccountName());

            ImageView iv_jia = view.findViewById(R.id.iv_jia);
            if(item.getMediaIsSubscribe()==1)
            {
                iv_jia.setVisibility(View.GONE);
            }else {

                // With no logged-in user the icon keeps whatever visibility instantiateItem gave
                // it; for a logged-in user it is also hidden on the user's own account.
                if (ProjectApplication.getCurrentUser() != null) {
                    if(TextUtils.equals(item.getMediaAccountId(),ProjectApplication.getCurrentUser().getUserId())){
                        iv_jia.setVisibility(View.GONE);
                    }else{
                        iv_jia.setVisibility(View.VISIBLE);
                    }
                }


            }

        }
    }

    /**
     * Views detached by destroyItem wait here for reuse; each carries its ViewHolder as its tag,
     * so no inflation or lookups are needed when reused.
     */
    private List<View> mViewPool = new ArrayList<>();
    /**
     * The caller's list reference is stored as given, and the follow handlers below change
     * subscription flags on beans inside it.
     */
    private List<NewsListBean> mVideoBeans;
    public TiktokAdapter(List<NewsListBean> videoBeans) {
        this.mVideoBeans = videoBeans;
    }



    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        return mVideoBeans == null ? 0 : mVideoBeans.size() ;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == object ;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
          Context     context = container . getContext ( );
        View view       = null ;
        // The first pooled view is taken and removed, so a view is never bound to two pages at
        // once.
        if (mViewPool.size() > 0) {
            view = mViewPool.get ( 0 );
            mViewPool.remove ( 0 );
        }
        ViewHolder  viewHolder ;
        if (view == null) {
            view = LayoutInflater. from ( context ) . inflate ( R.layout .item_tik_tok , container , false );
            viewHolder = new ViewHolder ( view );
        } else {
            // The cast relies on ViewHolder's constructor having stored itself as the tag of the
            // item root view.
            viewHolder = (ViewHolder) view. getTag ( );
        }

        final NewsListBean item = mVideoBeans. get ( position );
        // Without an avatar the whole head block is hidden and no head or follow listeners are
        // installed for this bind.
        if(item.getMediaAccountAvatar()!=null && item.getMediaAccountAvatar().length()>0){
            viewHolder.rl_head.setVisibility(View.VISIBLE);
            // The avatar is circle-cropped and then given a white border of width 1.
            Glide.with( context ).asBitmap().load(item.getMediaAccountAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).transform(new GlideCircleWithBorder(context,1, Color.parseColor("#ffffff"))).into(viewHolder.iv_head);
            // Only the subscription flag is checked here; hiding the icon on the user's own
            // account happens later in setPrimaryItem.
            if(item.getMediaIsSubscribe()==1)
            {
                viewHolder.iv_jia.setVisibility(View.GONE);
            }else{
                viewHolder.iv_jia.setVisibility(View.VISIBLE);
            }
            viewHolder.rl_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // User type 2 opens the person detail screen keyed by the user info id;
                    // otherwise the account detail screen gets mediaAccountId parsed to int, which
                    // throws NumberFormatException if that id is not numeric.
                    if(item.getUserInfo() != null && item.getUserInfo().getUserType() == 2){
                        Intent intent = new Intent();
                        intent.putExtra("keyId",item.getUserInfo().getId());
                        intent.setClass(context,ManDetailsActivity.class);
                        IntentUtil.startIntent(context, intent);
                    }else{
                        Intent intent = new Intent();
                        LogUtil.d("orgId = "+item.getId()+"---"+item.getMediaAccountId());
                        intent.setClass( context, ArtDetailsActivity.class );
                        intent.putExtra( "orgId", Integer.parseInt( item.getMediaAccountId()));
                        IntentUtil.startIntent( context, intent );
                    }
                }
            });

            viewHolder.iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // All follow actions require a logged-in user; otherwise a toast is shown and
                    // the login screen opened.
                    if(ProjectApplication.getCurrentUser()!=null) {
                        if(item.getUserInfo() != null && item.getUserInfo().getUserType() == 2){
                            if (item.getMediaIsSubscribe() != 1) {
                                // The type 2 path hands the click to onCustomClickListener, which
                                // must be set. It then marks every item with the same user id as
                                // subscribed right away. Items without user info are
                                // skipped.
                                onCustomClickListener.onCustomerListener(v, position);
                                for(int i=0;i<mVideoBeans.size();i++)
                                {
                                    NewsListBean bean = mVideoBeans.get(i);
                                    if(bean.getUserInfo() != null && bean.getUserInfo().getId()==item.getUserInfo().getId()){
                                        LogUtil.d("设置第"+i+"的状态");
                                        bean.setMediaIsSubscribe(1);
                                    }
                                }
                            }
                        }else{
                            // Other accounts are followed through the SubData use case with the
                            // open id and the "subscribe" action; tapping an already-followed item
                            // opens its account detail screen instead.
                            if (item.getMediaIsSubscribe() != 1) {
                                SubData data = new SubData();
                                String ids = item.getMediaOpenId();
                                final String name = item.getMediaAccountName();

                                // On success the follow is recorded for statistics, the icon is
                                // hidden, a SubMainChangeEvent is posted with isSub 1, and every
                                // bean sharing this open id is marked subscribed. For example, if
                                // items 2 and 5 share an open id, following on page 2 flags both,
                                // and swiping to page 5 hides its icon through setPrimaryItem.
                                // onError does nothing, so the icon stays visible.
                                UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(ids,
                                        "subscribe"),
                                        new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                            @Override
                                            public void onSuccess(
                                                    SubData.ResponseValue response) {
                                                SmcicUtil.follow(ids,name,true);
                                                viewHolder.iv_jia.setVisibility(View.GONE);
                                                SubMainChangeEvent event = new SubMainChangeEvent();
                                                // Concatenating with an empty string turns the
                                                // account id into a String for the event.
                                                event.accountId = ""+item.getMediaAccountId();
                                                event.isSub = 1;
                                                EventBus.getDefault().post( event );
                                                LogUtil.d("post event");
                                                for(int i=0;i<mVideoBeans.size();i++)
                                                {
                                                    NewsListBean bean = mVideoBeans.get(i);
                                                    if(TextUtils.equals(bean.getMediaOpenId(),ids)){
                                                        LogUtil.d("设置第"+i+"的状态");
                                                        bean.setMediaIsSubscribe(1);
                                                    }
                                                }
                                            }
                                            @Override
                                            public void onError() {

                                            }
                                        });
                            } else {
                                Intent intent = new Intent();
                                LogUtil.d("orgId = "+item.getId()+"---"+item.getMediaAccountId());
                                intent.setClass( context, ArtDetailsActivity.class );
                                intent.putExtra( "orgId", Integer.parseInt( item.getMediaAccountId()));
                                IntentUtil.startIntent( context, intent );
                            }
                        }
                    }else{
                        ToastUtil.showToast("登录账号,体验更多功能");
                        Intent intent = new Intent(context, LoginActivity.class);
                        IntentUtil.startIntent(context, intent);
                    }
                }
            });
        }else{
            viewHolder.rl_head.setVisibility(View.GONE);
        }
        // The preload task is keyed by the video URL, matching the URL used to remove it in
        // destroyItem.
        PreloadManager.getInstance( context ).addPreloadTask(item. getVideoUrl ( ) . getUrl ( ) , position );
        // With no cover URL the default short-video image is loaded, and it also serves as the
        // placeholder while a real cover loads.
        if (TextUtils.isEmpty ( item. getVideoUrl ( ).getPicUrl ( ) )) {
            Glide.with( context ).load(R.mipmap.iv_short_bg ).placeholder(R.mipmap.iv_short_bg).into(viewHolder.mThumb);
        } else {
            Glide.with( context ).load(item. getVideoUrl ( ). getPicUrl ( )).placeholder(R.mipmap.iv_short_bg).into(viewHolder.mThumb );
        }
        // BufferType.NORMAL sets the title as plain, unstyled text.
        viewHolder.mTitle .setText ( item. getNewsFullTitle ( ) , TextView.BufferType.NORMAL);
        viewHolder.tv_time.setText( item.getCreateTime());

        if(TextUtils.isEmpty(item.getNewsDescription())){
            viewHolder.tv_summary.setVisibility(View.GONE);
        }else{
            viewHolder.tv_summary.setVisibility(View.VISIBLE);
            viewHolder.tv_summary.setText(item.getNewsDescription());
        }

        if(TextUtils.isEmpty(item.getFrom())){
            viewHolder.tv_head.setVisibility(View.GONE);
        }else{
            viewHolder.tv_head.setVisibility(View.VISIBLE);
            // The source is shown with a leading "@"; an empty source hides the view instead.
            viewHolder.tv_head.setText("@"+item.getFrom());
        }
        if(item.getLikeNum()!=0)
        {
            viewHolder.tv_like_num.setText(""+item.getLikeNum());
        }else{
            viewHolder.tv_like_num.setText("点赞");
        }
        LikeButton likeButton = viewHolder.likeButton;
        likeButton.setUnlikeDrawableRes(R.mipmap.iv_short_like);
        likeButton.setLikeDrawableRes(R.mipmap.iv_video_like_press);
        // The liked state is applied before the listener is installed below, so it reflects the
        // bean rather than a tap.
        likeButton.setLiked(item.getNewsIsLike()!=0);
        if(item.getNewsIsLike()!=0)
        {
            viewHolder.tv_like_num.setText("已点赞");
        }else{
            viewHolder.tv_like_num.setText("点赞");
        }
        // An empty author statement hides the whole tag row instead of showing an empty label.
        if(TextUtils.isEmpty(item.getAuthorStatement())){
            viewHolder.ll_tag.setVisibility(View.GONE);
        }else{
            viewHolder.ll_tag.setVisibility(View.VISIBLE);
            viewHolder.tv_tags.setText(item.getAuthorStatement());
        }
        LikeButton iv_collect = viewHolder.iv_collect;
        iv_collect.setUnlikeDrawableRes(R.mipmap.iv_video_collect);
        iv_collect.setLikeDrawableRes(R.mipmap.iv_video_collect_press);
        // Any non-zero isCollect counts as collected.
        iv_collect.setLiked(item.getIsCollect() != 0);


        //点赞
        likeButton.setOnLikeListener( new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton)
            {
                // The id is sent as a string, and the label and button are passed so the presenter
                // can update them after the request; the source page name comes from home.
                SmcicUtil.detailSupport(item.getId()+"",item.getTitle(),home,"短视频",true,item.getIsOriginal());
                tikPresenter.likeNews(item.getId()+"",viewHolder.tv_like_num,likeButton,item.getIsOriginal());
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Unliking mirrors liking with the flag false and the presenter's unlike call.
                SmcicUtil.detailSupport(item.getId()+"",item.getTitle(),home,"短视频",false,item.getIsOriginal());
                tikPresenter.unlikeNews(item.getId()+"",viewHolder.tv_like_num,likeButton,item.getIsOriginal());
            }
        });
        //收藏
        iv_collect.setOnLikeListener( new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Collecting requires login; without it the button is set back to unliked so it
                // does not show a collected state, and the login screen opens.
                if(ProjectApplication.getCurrentUser()!=null)
                {
                    SmcicUtil.detailCollect(item.getId()+"",item.getTitle(),home,true);
                    tikPresenter.collectNews(item.getId()+"" ,viewHolder.tv_collect,true);
                }else {
                    likeButton.setLiked(false);
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent intent = new Intent(context, LoginActivity.class);
                    IntentUtil.startIntent(context, intent);
                    }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Un-collecting is not gated on login, since the button can only reach the
                // collected state after the logged-in path above.
                SmcicUtil.detailCollect(item.getId()+"",item.getTitle(),home,false);
                tikPresenter.collectNews(item.getId()+"" ,viewHolder.tv_collect,false);
            }
        });
        viewHolder.iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment icon itself is passed as the view so the host can tell this tap
                // apart from share.
                onCustomClickListener.onCustomerListener(viewHolder.iv_comment,position);
            }
        });
        // A video counts as landscape only when width exceeds height: 1920×1080 is landscape,
        // while 1080×1920 or a square one is portrait. A null video URL is treated as portrait.
        boolean isLandscape = item.getVideoUrl() != null && item.getVideoUrl().getWidth() > item.getVideoUrl().getHeight();
        viewHolder.mTikTokView.setLandscapeVideo(isLandscape);

        viewHolder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomClickListener.onCustomerListener(viewHolder.iv_share,position);
            }
        });
        // The bound position is kept in the holder so code holding the view can find which item it
        // shows.
        viewHolder. mPosition = position;
        // The view is attached here and returned as the key object that isViewFromObject compares
        // against.
        container . addView ( view );
        return view ;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The position must still index the list, because the item is read again to find the
        // preload URL to remove.
        View view = ( View ) object ;
        container.removeView ( view );
        NewsListBean item = mVideoBeans.get ( position );
        PreloadManager. getInstance ( container . getContext ( ) ).removePreloadTask(item. getVideoUrl ( ) . getUrl ( ) );
        // The view goes back to the pool with its holder tag intact, ready for the next
        // instantiateItem.
        mViewPool. add ( view );
    }
    /**
     * Caches the child views of one page. Most are looked up inside the video view; the player
     * container comes from the item root.
     */
    public static class ViewHolder {
        public TikTokView mTikTokView;

        public TextView tv_from;
        /*标题*/
        public ExpandableTextView mTitle;

        //简介
        public TextView tv_summary;

        //时间
        public TextView tv_time;
        //头像名
        public TextView tv_head;
        //点赞数量
        public TextView tv_like_num;

        public ImageView iv_comment;
        public ImageView iv_share;
        public LikeButton iv_collect;

        public TextView tv_tags;
        public LinearLayout ll_tag;
        public TextView tv_collect;



        /*头像*/
        public ImageView iv_head;
        public ImageView iv_jia;
        public RelativeLayout rl_head;

        /*全屏*/
        public ImageView iv_fullsreen;
        public FrameLayout mPlayerContainer;

        public LikeButton likeButton;
        /*封面*/
        public ImageView mThumb;

        /*position*/
        public int mPosition;


        /**
         * Each field is resolved once per inflated view, so pooled views are rebound without
         * further lookups.
         */
        ViewHolder (View itemView) {
            mTikTokView        = itemView . findViewById ( R.id.tiktok_View);
            mTitle             = mTikTokView . findViewById ( R.id.tv_title );
            iv_fullsreen       = mTikTokView . findViewById ( R.id .iv_fullsreen );

            tv_summary         = mTikTokView . findViewById ( R.id.tv_summary );
            tv_from            = mTikTokView . findViewById ( R.id .tv_from );
            tv_time            = mTikTokView . findViewById ( R.id .tv_time );
            tv_like_num        = mTikTokView . findViewById ( R.id .tv_like_num );
            iv_share           = mTikTokView . findViewById ( R.id .iv_share );
            iv_comment            = mTikTokView . findViewById ( R.id .iv_comment );
            iv_collect         = mTikTokView . findViewById ( R.id .iv_collect );
            tv_collect         = mTikTokView . findViewById ( R.id .tv_collect );
            iv_head     = mTikTokView . findViewById ( R.id .iv_head );
            likeButton         = mTikTokView . findViewById ( R.id .star_button );
            mThumb             = mTikTokView . findViewById ( R.id.iv_thumb );
            rl_head      = mTikTokView . findViewById ( R.id . rl_head);
            iv_head     = mTikTokView . findViewById ( R.id. iv_head );
            iv_jia = mTikTokView . findViewById ( R.id. iv_jia );
            tv_head     = mTikTokView . findViewById ( R.id. tv_head );
            tv_tags = mTikTokView . findViewById ( R.id. tv_tags );
            ll_tag         = mTikTokView . findViewById ( R.id.ll_tag );
            mPlayerContainer   = itemView . findViewById ( R.id.container );
            // Storing the holder as the tag is what lets pooled views be rebound without new
            // lookups.
            itemView . setTag ( this );
        }
    }

    /**
     * The value is passed as the page argument to the like and collect statistics calls; it stays
     * null until this is called.
     */
    public void setHome(String home) {
        this.home = home;
    }

    private String home;
    public void changeState(int position) {
    }
}
