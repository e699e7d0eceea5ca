/*
 * Binds one kind of news-feed row, NewsListBean items whose list type is 642, inside a
 * RecyclerView built from adapter delegates. isForViewType picks the rows, onCreateViewHolder
 * inflates the square-item layout into a BigPicViewHolder, and onBindViewHolder fills it with a
 * cover image sized to the source picture's or video's width/height ratio, an author block with a
 * follow button, a label badge, a decoded like count and a title. Follow, more and long-press
 * events go to the listener from setListener with the bind-time position, while like taps run the
 * LikeNewsDetail use case and update the bean and icon in place. The cover view is reset on
 * recycle and at the start of every bind, and touch-down coordinates are kept in delegate fields
 * shared by all rows.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.circle.detail.ManDetailsActivity;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.util.AESUtils;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.CornerTransform;
import com.ixberix.qidian.widget.image.AspectRatioImageView;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.OnEventCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

/**
 * Works on a raw List because the feed mixes item types; every item this delegate binds is cast to
 * NewsListBean.
 */
public class SquareItemAdapterDelegate extends AdapterDelegate<List> {

    /**
     * Must be set before any follow or more tap reaches a row, since those handlers call it
     * directly; long presses reach it only when it also implements OnEventCustomClickListener.
     */
    private OnCustomClickListener mListener;

    /**
     * Passed as the last argument of NewsListUtil.setNewsJumpWithSearchOrHome on every bind.
     */
    private String mHome;
    private String mKeyWord;

    public SquareItemAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public void setHome(String home) {
        mHome = home;
    }

    //设置搜索关键字
    public void setKeyWord(String keyWord){
        this.mKeyWord = keyWord;
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        // Claims an item only when its class passes isAssignableFrom against NewsListBean and its
        // list type is 642; other items fall through to the adapter's other delegates.
        return item.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean)item).getListType() == 642;
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing on recycle cancels any Glide load still in flight, so a late response cannot
        // land on the row after it is reused.
        if (holder instanceof BigPicViewHolder) {
            BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;
            bigPicViewHolder.resetImageView(bigPicViewHolder.iv_pic_bg);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BigPicViewHolder(mInflater.inflate(R.layout.item_newslist_square_item, parent, false));
    }

    private void loadImageWithAspectRatio(AspectRatioImageView imageView, String imageUrl, float aspectRatio) {
        // The ratio is set before the load starts, e.g. a 1080 by 720 picture gives 1.5, so the
        // view is already sized to the picture when Glide fills it.
        imageView.setAspectRatio(aspectRatio);
        LogUtil.d("图片正常 = " + imageUrl);
        // post queues the load on the view's message queue, so it runs after the current bind
        // returns rather than inside it.
        imageView.post(() -> {
            loadImageWithCorner(imageView, imageUrl);
        });

    }

    //加载图片并设置圆角
    private void loadImageWithCorner(AspectRatioImageView imageView, String imageUrl) {
        // The radius is the value 10 passed through dip2px to get pixels.
        CornerTransform transform = new CornerTransform(mInflater.getContext(), DensityUtil.dip2px(10));
        // Of the four corner flags only the first two are enabled, so only those corners are
        // rounded.
        transform.setNeedCorner(true, true, false, false);

        // DiskCacheStrategy.NONE keeps nothing on disk, so a cover not in memory is fetched again
        // on each bind; the placeholder shows until the fetch finishes.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.bg_preloadbig)
                .transform(transform)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(imageView)
                .load(imageUrl)
                .apply(myOptions)
                .into(imageView);
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder h, List<Object> payloads) {
        final NewsListBean home = (NewsListBean) items.get(position);
        BigPicViewHolder holder = (BigPicViewHolder) h;
        // Reattaching the touch and long-press listeners on every bind replaces those from the
        // row's previous item, so the captured position matches this bind.
        initPop(holder.rl_news,position);
        // Runs before any new load so an old cover or a pending request from the reused row cannot
        // appear over this item.
        holder.resetImageView(holder.iv_pic_bg);

        NewsListUtil.setNewsJumpWithSearchOrHome(holder.rl_news, home,"",mHome);

        // The first picture URL is used only when the list exists and its first entry is
        // non-empty; otherwise the video cover is tried.
        if (home.getListPicUrl() != null &&
                home.getListPicUrl().size() > 0 &&
                home.getListPicUrl().get(0).length() > 0) {
            String imageUrl = home.getListPicUrl().get(0);
            if (home.getThread() != null && home.getThread().getImages()!=null && home.getThread().getImages().size()>0){
                // 按原比例显示
                float realWidth = home.getThread().getImages().get(0).getWidth();
                float realHeight = home.getThread().getImages().get(0).getHeight();
                // A zero side would make the division give zero, Infinity or NaN, so the view
                // falls back to a ratio of 1; e.g. 720 by 1280 gives 0.5625.
                if (realWidth!=0 && realHeight!=0){
                    float aspectRatio = realWidth / realHeight;
                    LogUtil.d("width = " + realWidth+"----height = " +realHeight+"----"+imageUrl);
                    loadImageWithAspectRatio(holder.iv_pic_bg, imageUrl, aspectRatio);
                }else {
                    loadImageWithAspectRatio(holder.iv_pic_bg, imageUrl, 1);
                }
            }else {
                loadImageWithAspectRatio(holder.iv_pic_bg, imageUrl, 1);
            }
        } else {
            // 视频封面（如果有视频）
            if (home.getVideoUrl() != null) {
                float realWidth = home.getVideoUrl().getWidth();
                float realHeight = home.getVideoUrl().getHeight();
                // Same zero guard as for pictures: a missing size shows the video cover square,
                // otherwise at width over height.
                if (realWidth==0 || realHeight==0){
                    loadImageWithAspectRatio(holder.iv_pic_bg, home.getVideoUrl().getPicUrl(),  1);

                }else {
                    float aspectRatio = realWidth / realHeight;
                    loadImageWithAspectRatio(holder.iv_pic_bg, home.getVideoUrl().getPicUrl(),  aspectRatio);

                }
            }
        }
        if (home.getUserInfo() != null) {
            holder.tv_name_1.setText(home.getUserInfo().getNickname());
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), home.getUserInfo().getAvatar(), holder.iv_sheet_1);

            // The follow button appears only when the sub state is "1", a user is logged in, and
            // that user's id differs from the media account id; every other case hides it.
            if ("1".equals(home.getMediaSubState())){
                if (ProjectApplication.getCurrentUser()!=null
                        && !ProjectApplication.getCurrentUser().getUserId().equals(home.getMediaAccountId())){
                    holder.tv_guanzhu_1.setVisibility(View.VISIBLE);
                    if (home.getMediaIsSubscribe() == 1) {
                        holder.tv_guanzhu_1.setBackgroundResource(R.mipmap.iv_me_guanzhu_select);
                        holder.tv_guanzhu_1.setText("已关注");
                        holder.tv_guanzhu_1.setTextColor(Color.parseColor("#C4C4C4"));
                    } else {
                        holder.tv_guanzhu_1.setBackgroundResource(R.mipmap.iv_me_guanzhu_bg);
                        holder.tv_guanzhu_1.setText("关注");
                        holder.tv_guanzhu_1.setTextColor(Color.WHITE);
                    }
                    // The login check is repeated at tap time because the session can change after
                    // the row was bound; without a user the tap shows a toast and opens
                    // LoginActivity.
                    holder.tv_guanzhu_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ProjectApplication.getCurrentUser() != null){
                                mListener.onCustomerListener(holder.tv_guanzhu_1, position);
                            }else {
                                ToastUtil.showToast("登录账号,体验更多功能");
                                Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
                                IntentUtil.startIntent(mInflater.getContext(), intent);
                            }
                        }
                    });
                }else {
                    holder.tv_guanzhu_1.setVisibility(View.GONE);
                }
            }else {
                holder.tv_guanzhu_1.setVisibility(View.GONE);
            }
            // tv_label_1 is hidden here, but the label block further down runs later and decides
            // its final visibility.
            holder.rl_media_1.setVisibility(View.VISIBLE);
            holder.tv_from_1.setVisibility(View.GONE);
            holder.tv_label_1.setVisibility(View.GONE);

            holder.rl_media_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // User type 2 opens ManDetailsActivity with the id under "keyId"; any other
                    // type opens ArtDetailsActivity with it under "orgId".
                    if (home.getUserInfo().getUserType()== 2){
                        Intent intent = new Intent();
                        intent.putExtra("keyId",home.getUserInfo().getId());
                        intent.setClass(mInflater.getContext(),ManDetailsActivity.class);
                        IntentUtil.startIntent(mInflater.getContext(),intent);
                    }else {
                        Intent intent = new Intent();
                        intent.setClass(mInflater.getContext(), ArtDetailsActivity.class);
                        intent.putExtra("orgId",home.getUserInfo().getId());
                        IntentUtil.startIntent(mInflater.getContext(),intent);
                    }
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the author block's space, so the row layout does
            // not shift when there is no user info.
            holder.rl_media_1.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(home.getNewsFromS())) {
                holder.tv_from_1.setVisibility(View.VISIBLE);
                holder.tv_from_1.setText(home.getNewsFromS());
            } else {
                holder.tv_from_1.setVisibility(View.GONE);
            }
        }
        // An empty mark hides both label views; the video mark shows only the icon and any other
        // mark shows only the text label, whose text is not set here.
        if (TextUtils.isEmpty(home.getNewsListMarkStr())) {
            holder.tv_label_1.setVisibility(View.GONE);
            holder.iv_label.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals("视频", home.getNewsListMarkStr())){
                //视频
                holder.iv_label.setVisibility(View.VISIBLE);
                holder.tv_label_1.setVisibility(View.GONE);
            }else {
                holder.iv_label.setVisibility(View.GONE);
                holder.tv_label_1.setVisibility(View.VISIBLE);
            }
        }

        // Every branch clears the read-count text and hides its icon, so the read count is never
        // displayed by this row.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (home.getNewsView()!=null&&home.getNewsView().length()>0){
                holder.tv_yuedu_num_1.setText("");
                holder.iv_yuedu_icon_1.setVisibility(View.GONE);
            }else {
                holder.tv_yuedu_num_1.setText("");
                holder.iv_yuedu_icon_1.setVisibility(View.GONE);
            }
        }else {
            holder.tv_yuedu_num_1.setText("");
            holder.iv_yuedu_icon_1.setVisibility(View.GONE);
        }

        // The like count arrives encoded and is decoded through AESUtils only on API 26 and above;
        // older devices show an empty count.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (home.getLikeNumStr()!=null && home.getLikeNumStr().length()>0) {
                // 转码
                try {
                    // If decoding throws, the stack trace is printed and the text keeps whatever
                    // the reused row last showed.
                    holder.tv_guanzhu_num_1.setText(AESUtils.decodeFromBase64String(home.getLikeNumStr()));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            else {
                holder.tv_guanzhu_num_1.setText("");
            }

        }
        else {
            holder.tv_guanzhu_num_1.setText("");
        }

        // The icon reflects the like flag from the bean at bind time; taps later flip it without a
        // rebind.
        if (home.getNewsIsLike() == 1) {
            holder.iv_guanzhu_icon_1.setImageResource(R.mipmap.iv_like_tab_press);
        } else {
            holder.iv_guanzhu_icon_1.setImageResource(R.mipmap.iv_like_tab);
        }

        holder.rl_dianzan_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ProjectApplication.getCurrentUser() != null) {
                    // The news id becomes a string by concatenation with an empty string.
                    LikeNewsDetail likeNewsDetail = new LikeNewsDetail(home.getId() + "", false,home.getIsOriginal());
                    // The key tells the use case whether to add or remove the like, chosen from
                    // the current flag before the request is sent.
                    if (home.getNewsIsLike() == 1) {
                        likeNewsDetail.setKey("remove");
                    } else {
                        likeNewsDetail.setKey("add");
                    }

                    UseCaseHandler.getInstance().execute(likeNewsDetail, null, new UseCase.UseCaseCallback<LikeNewsDetail.ResponseValues>() {
                        @Override
                        public void onSuccess(LikeNewsDetail.ResponseValues response) {
                            // likenum starts as "0" and stays so when the response is null; a
                            // non-empty count string from the response replaces it and is stored
                            // on the bean.
                            String likenum = "0";
                            if (response != null) {
                                response.getLikeNum();
                                likenum = response.getNewsLikeNumStr();
                                if (!TextUtils.isEmpty(likenum)) {
                                    home.setNewsLikeNumStr(likenum);
                                }
                            }
                            // The flag is flipped only on success, so a failed request leaves the
                            // bean and icon as they were.
                            if (home.getNewsIsLike() == 1) {
                                home.setNewsIsLike(0);
                            } else {
                                home.setNewsIsLike(1);
                            }
                            if (home.getNewsIsLike() == 1) {
                                holder.iv_guanzhu_icon_1.setImageResource(R.mipmap.iv_like_tab_press);
                            } else {
                                holder.iv_guanzhu_icon_1.setImageResource(R.mipmap.iv_like_tab);
                            }
                            // Trace: a null response leaves likenum "0", so the text placeholder
                            // is shown; a returned count is decoded from the bean, and a null
                            // count string falls to this same branch and decodes the bean's
                            // earlier value.
                            if ("0".equals(likenum)) {
                                holder.tv_guanzhu_num_1.setText("点赞");
                            } else {
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                    if (home.getNewsLikeNumStr()!=null && home.getNewsLikeNumStr().length()>0) {
                                        try {
                                            holder.tv_guanzhu_num_1.setText(AESUtils.decodeFromBase64String(home.getNewsLikeNumStr()));
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                    else {
                                        holder.tv_guanzhu_num_1.setText("");
                                    }

                                }
                                else {
                                    holder.tv_guanzhu_num_1.setText("");
                                }
                            }
                        }

                        // On error nothing is updated, so the icon and count keep showing the
                        // state before the tap.
                        @Override
                        public void onError() {
                        }
                    });
                } else {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
                    IntentUtil.startIntent(mInflater.getContext(), intent);
                }
            }
        });

        // A row without a title hides the title view instead of leaving an empty line.
        if (TextUtils.isEmpty(home.getTitle())) {
            holder.tv_title.setVisibility(View.GONE);
        } else {
            holder.tv_title.setText(home.getTitle());
            holder.tv_title.setVisibility(View.VISIBLE);
        }

        holder.iv_more_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view is passed so the listener can tell the more icon apart from the
                // follow button, which uses the same callback.
                mListener.onCustomerListener(v, position);
            }
        });
    }

    /**
     * Shared by every row bound by this delegate: each touch-down overwrites them and up or cancel
     * zeroes them.
     */
    float mTouchDownRawX;
    float mTouchDownRawY;
    float mTouchDownX;
    float mTouchDownY;


    /**
     * Records where a press started so a long press can report the touch point along with the
     * bind-time position.
     */
    public void initPop(View view, int position){
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN://按下
                        mTouchDownRawX = event.getRawX();
                        mTouchDownRawY = event.getRawY();
                        mTouchDownX = event.getX();
                        mTouchDownY = event.getY();
                        break;

                    case MotionEvent.ACTION_UP://抬起
                    case MotionEvent.ACTION_CANCEL://取消
                        // A long press fires while the finger is still down, before these zeroes,
                        // so the handler reads the coordinates of the current press.
                        mTouchDownRawX = 0;
                        mTouchDownRawY = 0;
                        mTouchDownX = 0;
                        mTouchDownY = 0;
                        break;
                }
                return false;//此处必须返回false，否则OnLongClickListener获取不到长按事件
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                LogUtil.d("LongClick", "屏幕坐标：(" + mTouchDownRawX + ", " + mTouchDownRawY + ")");
                LogUtil.d("LongClick", "相对View坐标：(" + mTouchDownX + ", " + mTouchDownY + ")");
                // Only listeners implementing OnEventCustomClickListener get long presses; the
                // screen (raw) coordinates are what they receive.
                if(mListener instanceof OnEventCustomClickListener){
                    ((OnEventCustomClickListener) mListener).onCustomerEventListener(v,mTouchDownRawX, mTouchDownRawY, position);
                }
                // Returning true consumes the long press, so the row's normal click does not also
                // fire when the finger lifts.
                return true;
            }
        });
    }


    private boolean showFrom = false;

    public void setShowFrom(boolean showFrom) {
        this.showFrom = showFrom;
    }

    /**
     * Looks up every widget once at creation; each cast must match the widget type in the layout,
     * or construction throws ClassCastException.
     */
    static class BigPicViewHolder extends AbstractViewHolder {

        public RelativeLayout rl_news;
        public TextView tv_label_1, tv_label2,tv_label_2;
        public ImageView iv_label;
        public ImageView iv_yuedu_icon_1, iv_yuedu_icon_2;
        public TextView tv_guanzhu_num_1, tv_guanzhu_num_2;
        public ImageView iv_guanzhu_icon_1, iv_guanzhu_icon_2;
        public TextView tv_yuedu_num_1, tv_yuedu_num_2;
        public TextView tv_title, tv_title_1;
        public RelativeLayout rl_dianzan_1, rl_dianzan_2;
        public RelativeLayout rl_1, rl_2;
        public AspectRatioImageView iv_pic_bg;
        public ImageView iv_pic_bg_2,iv_sheet_1,iv_sheet_2;
        public TextView tv_name_1, tv_name_2;
        public TextView tv_from_1, tv_from_2;
        public TextView tv_guanzhu_1, tv_guanzhu_2;
        public LinearLayout rl_media_1,rl_media_2;
        public ImageView iv_more_1,iv_more_2;

        /**
         * Called both from onViewRecycled and at the start of each bind; a null view is ignored.
         */
        public void resetImageView(AspectRatioImageView imageView){
            if (imageView == null) {
                return;
            }
            // 清除Glide加载
            Glide.with(imageView).clear(imageView);
            // 重置状态
            imageView.setImageDrawable(null);
            imageView.setImageResource(0);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The placeholder is set as the background, so it shows through until a new cover is
            // drawn over it.
            imageView.setBackgroundResource(R.mipmap.bg_preloadbig);
            // Clears the view's tag so nothing stored on it for the previous item stays with the
            // reused row.
            imageView.setTag(null); // 清除自定义标签
            imageView.invalidate(); // 触发视图刷新
        }

        public BigPicViewHolder(View itemView) {
            super(itemView);
            this.rl_news = (RelativeLayout) getView(R.id.rl_news);
            this.tv_label_1 = (TextView) getView(R.id.tv_label_1);
            this.iv_label = (ImageView) getView(R.id.iv_label);
            this.tv_label2 = (TextView) getView(R.id.tv_label1);
            this.tv_label_2 = (TextView) getView(R.id.tv_label_2);
            this.iv_yuedu_icon_1 = (ImageView) getView(R.id.iv_yuedu_icon);
            this.iv_yuedu_icon_2 = (ImageView) getView(R.id.iv_yuedu_icon1);
            this.rl_dianzan_1 = (RelativeLayout) getView(R.id.rl_dianzan_1);
            this.rl_dianzan_2 = (RelativeLayout) getView(R.id.rl_dianzan_2);
            this.tv_title = (TextView) getView(R.id.tv_title);
            this.tv_title_1 = (TextView) getView(R.id.tv_title1);
            this.rl_1 = (RelativeLayout) getView(R.id.rl_1);
            this.rl_2 = (RelativeLayout) getView(R.id.rl_2);
            this.rl_media_1 = (LinearLayout) getView(R.id.rl_media);
            this.rl_media_2 = (LinearLayout) getView(R.id.rl_media1);
            this.iv_pic_bg = (AspectRatioImageView) getView(R.id.iv_pic_bg);
            this.iv_pic_bg_2 = (ImageView) getView(R.id.iv_pic_bg_2);
            this.iv_guanzhu_icon_1 = (ImageView) getView(R.id.iv_guanzhu_icon);
            this.iv_guanzhu_icon_2 = (ImageView) getView(R.id.iv_guanzhu_icon1);
            this.iv_sheet_1 = (ImageView) getView(R.id.iv_sheet);
            this.iv_sheet_2 = (ImageView) getView(R.id.iv_sheet1);
            this.tv_name_1 = (TextView) getView(R.id.tv_name);
            this.tv_name_2 = (TextView) getView(R.id.tv_name1);
            this.tv_from_1 = (TextView) getView(R.id.tv_from);
            this.tv_from_2 = (TextView) getView(R.id.tv_from1);
            this.tv_guanzhu_1 = (TextView) getView(R.id.tv_guanzhu);
            this.tv_guanzhu_2 = (TextView) getView(R.id.tv_guanzhu1);
            this.tv_guanzhu_num_1 = (TextView) getView(R.id.tv_guanzhu_num);
            this.tv_guanzhu_num_2 = (TextView) getView(R.id.tv_guanzhu_num1);
            this.tv_yuedu_num_1 = (TextView) getView(R.id.tv_yuedu_num);
            this.tv_yuedu_num_2 = (TextView) getView(R.id.tv_yuedu_num1);
            this.iv_more_1 = (ImageView) getView(R.id.iv_more);
            this.iv_more_2 = (ImageView) getView(R.id.iv_more1);
        }
    }


}
