/*
 * Renders one news-list row for NewsListBean items of list type 641 inside a delegate-based
 * RecyclerView adapter. onCreateViewHolder inflates the row, and BigPicViewHolder resolves its
 * views once. onBindViewHolder fills the title, the author block or source text, the follow button
 * and the like count. It also wires taps that open author pages or login, or send like/unlike
 * requests through UseCaseHandler. The host must call setListener before users can tap the follow
 * and more buttons, because both call mListener directly. If that listener also implements
 * OnEventCustomClickListener, long presses report the touch-down screen coordinates that initPop
 * records in fields shared by every row.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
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
 * The owning adapter asks isForViewType which rows this delegate claims, then calls create and
 * bind for those rows. Items arrive as a raw List, so each bound entry is cast to NewsListBean.
 */
public class SquareNoPicItemAdapterDelegate extends AdapterDelegate<List> {

    /**
     * Receives follow taps and more-button taps with the row position, and also long presses when
     * it implements OnEventCustomClickListener. The click handlers use it without a null check, so
     * it must be set before those buttons are tapped.
     */
    private OnCustomClickListener mListener;

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    /**
     * Passed unchanged to NewsListUtil.setNewsJumpWithSearchOrHome on every bind, so it shapes
     * where a row tap navigates.
     */
    private String mHome;
    public void setHome(String home) {
        this.mHome = home;
    }

    private String mKeyWord;

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }


    private boolean showFrom = false;

    public SquareNoPicItemAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        // Matches only items whose runtime class is NewsListBean itself, since isAssignableFrom is
        // false for a subclass instance, and whose list type is 641. A null entry throws a
        // NullPointerException at getClass.
        return item.getClass().isAssignableFrom(NewsListBean.class) && ((NewsListBean) item).getListType() == 641;
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears any pending Glide request on the picture view, so a recycled holder does not
        // later receive the previous row's image, and then passes the view to resetImageView.
        if (holder instanceof BigPicViewHolder) {
            BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;
            Glide.with(mInflater.getContext()).clear(bigPicViewHolder.iv_pic_bg);
            bigPicViewHolder.resetImageView(bigPicViewHolder.iv_pic_bg);
        }
    }
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passes false for attachToRoot because RecyclerView attaches the item view itself; the
        // parent is still given so the layout params resolve.
        return new BigPicViewHolder(mInflater.inflate(R.layout.item_newslist_square_nopic_item, parent, false));
    }
    
    /**
     * Glide's submit().get() blocks until the image is decoded, so it runs on a new thread. The
     * ratio is width over height, for example 1200×800 gives 1.5. UI work goes back through
     * runOnUiThread, which only works if the inflater's context is an Activity, because of the
     * cast.
     */
    private void loadImageWithAspectRatio(AspectRatioImageView imageView, String imageUrl) {
        // 异步计算长宽比
        new Thread(() -> {
            try {
                // 加载原始图片计算真实比例
                Bitmap bitmap = Glide.with(mInflater.getContext())
                    .asBitmap()
                    .load(imageUrl)
                    .submit()
                    .get();
                
                if (bitmap != null && !bitmap.isRecycled()) {
                    float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
                    
                    // 在主线程更新UI
                    ((Activity) mInflater.getContext()).runOnUiThread(() -> {
                        imageView.setAspectRatio(aspectRatio);
                        loadImageWithCorner(imageView, imageUrl);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((Activity) mInflater.getContext()).runOnUiThread(() -> {
                    imageView.setAspectRatio(1.77f); // 异常时使用1.77比例
                    Glide.with(mInflater.getContext())
                        .load(imageUrl)
                        .placeholder(R.mipmap.bg_preloadbig)
                        .into(imageView);
                });
            }
        }).start();
    }

    private void loadImageWithCorner(AspectRatioImageView imageView, String imageUrl) {
        // The radius is 10dp converted to pixels. Of the four corner flags, only the first two are
        // enabled.
        CornerTransform cornerTransform = new CornerTransform(mInflater.getContext(), DensityUtil.dip2px(10));
        cornerTransform.setNeedCorner(true, true, false, false);
        
        // DiskCacheStrategy.NONE makes every load fetch from the source instead of Glide's disk
        // cache; the placeholder shows until it finishes.
        RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.bg_preloadbig)
            .transform(cornerTransform)
            .diskCacheStrategy(DiskCacheStrategy.NONE);
        
        Glide.with(mInflater.getContext())
            .load(imageUrl)
            .apply(options)
            .into(imageView);
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast relies on isForViewType having accepted this position for this delegate.
        NewsListBean bean = (NewsListBean) items.get(position);
        BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;
        // Listeners are reinstalled on every bind so that the pos captured for long-press
        // reporting matches the row's current position.
        initPop(bigPicViewHolder.rl_news, position);
        
        bigPicViewHolder.resetImageView(bigPicViewHolder.iv_pic_bg);

        String keyString = "";

        // 设置跳转
        NewsListUtil.setNewsJumpWithSearchOrHome(bigPicViewHolder.rl_news, bean, keyString, mHome);

        //作者信息
        if(bean.getUserInfo() != null){
            bigPicViewHolder.tv_name_1.setText(bean.getUserInfo().getNickname());
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), bean.getUserInfo().getAvatar(), bigPicViewHolder.iv_sheet_1);

            // The follow button shows only when mediaSubState is "1", a user is logged in, and
            // that user's ID differs from mediaAccountId. For example, a logged-in user whose ID
            // equals mediaAccountId gets GONE.
            if("1".equals(bean.getMediaSubState())){
                if(ProjectApplication.getCurrentUser() != null
                        && !ProjectApplication.getCurrentUser().getUserId().equals(bean.getMediaAccountId())){
                    bigPicViewHolder.tv_guanzhu_1.setVisibility(View.VISIBLE);
                    if(bean.getMediaIsSubscribe() == 1){
                        bigPicViewHolder.tv_guanzhu_1.setBackgroundResource(R.mipmap.iv_me_guanzhu_select);
                        bigPicViewHolder.tv_guanzhu_1.setText("已关注");
                        bigPicViewHolder.tv_guanzhu_1.setTextColor(Color.parseColor("#C4C4C4"));
                    }else{
                        bigPicViewHolder.tv_guanzhu_1.setBackgroundResource(R.mipmap.iv_me_guanzhu_bg);
                        bigPicViewHolder.tv_guanzhu_1.setText("关注");
                        bigPicViewHolder.tv_guanzhu_1.setTextColor(Color.WHITE);
                    }

                    // Login is checked again at tap time. When logged in, the tap is forwarded and
                    // the button switches to the followed look at once, without waiting for any
                    // result. bean.mediaIsSubscribe is not changed, so a later rebind shows the
                    // bean's stored state.
                    bigPicViewHolder.tv_guanzhu_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(ProjectApplication.getCurrentUser() != null){
                                mListener.onCustomerListener(bigPicViewHolder.tv_guanzhu_1, position);
                                bigPicViewHolder.tv_guanzhu_1.setBackgroundResource(R.mipmap.iv_me_guanzhu_select);
                                bigPicViewHolder.tv_guanzhu_1.setText("已关注");
                                bigPicViewHolder.tv_guanzhu_1.setTextColor(Color.parseColor("#C4C4C4"));
                            }else{
                                //跳转登录
                                ToastUtil.showToast("登录账号,体验更多功能");
                                Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
                                IntentUtil.startIntent(mInflater.getContext(), intent);
                            }

                        }
                    });

                }else{
                    bigPicViewHolder.tv_guanzhu_1.setVisibility(View.GONE);
                }

            }else{
                bigPicViewHolder.tv_guanzhu_1.setVisibility(View.GONE);
            }

            bigPicViewHolder.rl_media_1.setVisibility(View.VISIBLE);
            bigPicViewHolder.tv_from_1.setVisibility(View.GONE);
            bigPicViewHolder.tv_label_1.setVisibility(View.GONE);
            // userType 2 opens ManDetailsActivity with extra "keyId"; every other type opens
            // ArtDetailsActivity with "orgId". Both use the user info id, which is read at tap
            // time.
            bigPicViewHolder.rl_media_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(bean.getUserInfo().getUserType() == 2){
                        //个人
                        Intent intent = new Intent();
                        intent.putExtra("keyId", bean.getUserInfo().getId());
                        intent.setClass(mInflater.getContext(), ManDetailsActivity.class);
                        IntentUtil.startIntent(mInflater.getContext(), intent);
                    }else{
                        //作者
                        Intent intent = new Intent();
                        intent.setClass(mInflater.getContext(), ArtDetailsActivity.class);
                        intent.putExtra("orgId", bean.getUserInfo().getId());
                        IntentUtil.startIntent(mInflater.getContext(), intent);
                    }
                }
            });

        }else{
            bigPicViewHolder.rl_media_1.setVisibility(View.INVISIBLE);
            if(!TextUtils.isEmpty(bean.getNewsFromS())) {
                bigPicViewHolder.tv_from_1.setVisibility(View.VISIBLE);
                bigPicViewHolder.tv_from_1.setText(bean.getNewsFromS());
            }else {
                bigPicViewHolder.tv_from_1.setVisibility(View.GONE);
            }
        }

        if(TextUtils.isEmpty(bean.getNewsListMarkStr())){
            bigPicViewHolder.tv_label_1.setVisibility(View.GONE);
        }else{
            bigPicViewHolder.tv_label_1.setVisibility(View.GONE);
        }

        //点赞数
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bean.getNewsLikeNumStr() != null
                && bean.getNewsLikeNumStr().length() > 0) {
            //解密
            String likeNumStr = null;
            try {
                likeNumStr = AESUtils.decodeFromBase64String(bean.getNewsLikeNumStr());
                bigPicViewHolder.tv_guanzhu_num_1.setText(likeNumStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            bigPicViewHolder.tv_guanzhu_num_1.setText("");
        }

        //是否点赞
        if (bean.getNewsIsLike() == 1) {
            bigPicViewHolder.iv_guanzhu_icon_1.setImageResource(R.mipmap.iv_like_tab_press);
        } else {
            bigPicViewHolder.iv_guanzhu_icon_1.setImageResource(R.mipmap.iv_like_tab);
        }

        //点赞
        bigPicViewHolder.rl_dianzan_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Being logged out leads to a toast and LoginActivity instead of a request; login
                // is checked at tap time, not at bind.
                if(ProjectApplication.getCurrentUser() != null){
                    LikeNewsDetail likeNewsDetail = new LikeNewsDetail("" + bean.getId(), false, bean.getIsOriginal());
                    // The action comes from the bean's state at tap time: a liked item (1) sends
                    // "remove", anything else sends "add".
                    if (bean.getNewsIsLike() == 1) {
                        likeNewsDetail.setKey("remove");
                    } else {
                        likeNewsDetail.setKey("add");
                    }

                    // The callback updates the bean and the holder captured at this bind. onError
                    // is empty, so a failed request leaves both the icon and the count as they
                    // were.
                    UseCaseHandler.getInstance().execute(likeNewsDetail, null, new UseCase.UseCaseCallback<LikeNewsDetail.ResponseValues>() {
                        @Override
                        public void onSuccess(LikeNewsDetail.ResponseValues response) {
                            // likeNumStr stays "0" only when the response is null. The bean's
                            // stored encrypted count is replaced only when the response supplies a
                            // non-empty value.
                            String likeNumStr = "0";
                            if (response != null) {
                                response.getLikeNum();
                                likeNumStr = response.getNewsLikeNumStr();
                                if (!TextUtils.isEmpty(likeNumStr)) {
                                    bean.setNewsLikeNumStr(likeNumStr);
                                }
                            }

                            // 是否点赞
                            if (bean.getNewsIsLike() == 1) {
                                bean.setNewsIsLike(0);
                            } else {
                                bean.setNewsIsLike(1);
                            }

                            if (bean.getNewsIsLike() == 1) {
                                bigPicViewHolder.iv_guanzhu_icon_1.setImageResource(R.mipmap.iv_like_tab_press);
                            } else {
                                bigPicViewHolder.iv_guanzhu_icon_1.setImageResource(R.mipmap.iv_like_tab);
                            }

                            String showLikeNum = "点赞";
                            // Worked cases: a null response keeps "0", and the label reads "点赞".
                            // If the response string is empty, it is not "0", so the bean's
                            // earlier encrypted count is decrypted and shown. Below API 26 the
                            // text is cleared instead.
                            if (!"0".equals(likeNumStr)) {
                                showLikeNum = likeNumStr;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bean.getNewsLikeNumStr() != null
                                        && bean.getNewsLikeNumStr().length() > 0) {
                                    //解密
                                    String num = bean.getNewsLikeNumStr();
                                    try {
                                        likeNumStr = AESUtils.decodeFromBase64String(num);
                                        showLikeNum = likeNumStr;
                                        bigPicViewHolder.tv_guanzhu_num_1.setText(showLikeNum);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    bigPicViewHolder.tv_guanzhu_num_1.setText("");
                                }
                            } else {
                                showLikeNum = "点赞";
                                bigPicViewHolder.tv_guanzhu_num_1.setText(showLikeNum);
                            }
                        }
                        @Override
                        public void onError() {

                        }
                    });
                }else{
                    ToastUtil.showToast("登录账号,体验更多功能");
                    Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
                    IntentUtil.startIntent(mInflater.getContext(), intent);
                }
            }
        });

        //标题
        if (TextUtils.isEmpty(bean.getTitle())) {
            bigPicViewHolder.tv_title.setVisibility(View.GONE);
        } else {
            bigPicViewHolder.tv_title.setText(bean.getTitle());
            bigPicViewHolder.tv_title.setVisibility(View.VISIBLE);
        }

        // Forwards the tapped view and the bind-time position so the host can tell the more button
        // apart from the follow button.
        bigPicViewHolder.iv_more_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCustomerListener(v, position);
            }
        });
    }


    /**
     * Last touch-down coordinates, both raw screen and relative to the view. They live on the
     * delegate, so every row shares them: ACTION_DOWN overwrites them, and UP or CANCEL resets
     * them to 0. A long press fires before UP, so it reads the values from the current press.
     */
    float mTouchDownX;
    float mTouchDownY;
    float mTouchDownRawX;
    float mTouchDownRawY;

    /**
     * 设置手势监听
     * @param view 绑定手势的 view
     * @param pos 条目位置
     */
    public void initPop(View view, int pos) {
        // Returning false lets every touch event keep flowing to the view's own click and
        // long-click handling. Consuming them here would stop both from firing.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mTouchDownRawX = event.getRawX();
                        mTouchDownRawY = event.getRawY();
                        mTouchDownX = event.getX();
                        mTouchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        mTouchDownRawX = 0;
                        mTouchDownRawY = 0;
                        mTouchDownX = 0;
                        mTouchDownY = 0;
                        break;
                }
                return false;
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                LogUtil.d("LongClick", "屏幕坐标：(" +  mTouchDownRawX + ", " + mTouchDownRawY + ")");
                LogUtil.d("LongClick", "相对View坐标：(" +  mTouchDownX + ", " + mTouchDownY + ")");
                // Only an OnEventCustomClickListener receives the long press, with raw screen
                // coordinates and the captured position. A plain listener gets nothing.
                if (mListener instanceof OnEventCustomClickListener) {
                    ((OnEventCustomClickListener) mListener).onCustomerEventListener(v, mTouchDownRawX, mTouchDownRawY, pos);
                }
                // Returning true consumes the long press, so Android does not also deliver a click
                // (and its navigation) when the finger lifts.
                return true;
            }
        });

    }

    public void setShowFrom(boolean show) {
        showFrom = show;
    }


    /**
     * Instance initializer blocks run in declaration order right after super(itemView) returns.
     * That lets each getView lookup search the inflated item view, and each view is resolved once
     * per holder.
     */
    static class BigPicViewHolder extends AbstractViewHolder{

        public BigPicViewHolder(View itemView) {
            super(itemView);
        }

        public TextView tv_label1;
        {
            tv_label1 = getView(R.id.tv_label);
        }

        public RelativeLayout rl_news;
        {
            rl_news = getView(R.id.rl_news);
        }

        public TextView tv_label_1;
        {
            tv_label_1 = getView(R.id.tv_label_1);//label
        }

        public TextView tv_label2;
        {
            tv_label2 = getView(R.id.tv_label1);//label
        }

        public TextView tv_label_2;
        {
            tv_label_2 = getView(R.id.tv_label_2);//label
        }

        public ImageView iv_yuedu_icon_1;
        {
            iv_yuedu_icon_1 = getView(R.id.iv_yuedu_icon);//阅读icon
        }

        public ImageView iv_yuedu_icon_2;
        {
            iv_yuedu_icon_2 = getView(R.id.iv_yuedu_icon1);//阅读icon
        }

        public RelativeLayout rl_dianzan_1;
        {
            rl_dianzan_1 = getView(R.id.rl_dianzan_1);//点赞
        }

        public RelativeLayout rl_dianzan_2;
        {
            rl_dianzan_2 = getView(R.id.rl_dianzan_2);//点赞
        }

        public TextView tv_title;

        {
            tv_title = getView(R.id.tv_title);//标题
        }

        public TextView tv_title_1;

        {
            tv_title_1 = getView(R.id.tv_title1);//标题
        }

        public RelativeLayout rl_1;

        {
            rl_1 = getView(R.id.rl_1);
        }

        public RelativeLayout rl_2;

        {
            rl_2 = getView(R.id.rl_2);
        }

        public LinearLayout rl_media_1;

        {
            rl_media_1 = getView(R.id.rl_media);
        }

        public LinearLayout rl_media_2;

        {
            rl_media_2 = getView(R.id.rl_media1);
        }




        public AspectRatioImageView iv_pic_bg;
        {
            iv_pic_bg = getView(R.id.iv_pic_bg);//大图背景
        }

        public ImageView iv_pic_bg_2;
        {
            iv_pic_bg_2 = getView(R.id.iv_pic_bg_2);//大图背景
        }

        public ImageView iv_guanzhu_icon_1;
        {
            iv_guanzhu_icon_1 = getView(R.id.iv_guanzhu_icon);//点赞icon
        }

        public ImageView iv_guanzhu_icon_2;
        {
            iv_guanzhu_icon_2 = getView(R.id.iv_guanzhu_icon1);//点赞icon
        }


        public ImageView iv_sheet_1;
        {
            iv_sheet_1 = getView(R.id.iv_sheet);//个人头像
        }

        public ImageView iv_sheet_2;
        {
            iv_sheet_2 = getView(R.id.iv_sheet1);//个人头像
        }



        public TextView tv_name_1;
        {
            tv_name_1 = getView(R.id.tv_name);//个人名称
        }

        public TextView tv_name_2;
        {
            tv_name_2 = getView(R.id.tv_name1);//个人名称
        }

        public TextView tv_from_1;
        {
            tv_from_1 = getView(R.id.tv_from);//来源
        }

        public TextView tv_from_2;
        {
            tv_from_2 = getView(R.id.tv_from1);//来源
        }

        public TextView tv_guanzhu_1;
        {
            tv_guanzhu_1 = getView(R.id.tv_guanzhu);//关注
        }

        public TextView tv_guanzhu_2;
        {
            tv_guanzhu_2 = getView(R.id.tv_guanzhu1);//关注
        }

        public TextView tv_guanzhu_num_1;
        {
            tv_guanzhu_num_1 = getView(R.id.tv_guanzhu_num);//点赞数
        }

        public TextView tv_guanzhu_num_2;
        {
            tv_guanzhu_num_2 = getView(R.id.tv_guanzhu_num1);//点赞数
        }

        public TextView tv_yuedu_num_1;
        {
            tv_yuedu_num_1 = getView(R.id.tv_yuedu_num);//阅读数
        }

        public TextView tv_yuedu_num_2;
        {
            tv_yuedu_num_2 = getView(R.id.tv_yuedu_num1);//阅读数
        }

        public ImageView iv_more_1;

        {
            iv_more_1 = getView(R.id.iv_more);
        }

        public ImageView iv_more_2;

        {
            iv_more_2 = getView(R.id.iv_more1);
        }

        public void resetImageView(AspectRatioImageView aspectRatioImageView) {
        }

    }
}
