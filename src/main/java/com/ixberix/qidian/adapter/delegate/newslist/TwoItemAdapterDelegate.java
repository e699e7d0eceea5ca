/*
 * Binds one news-list row of list type 93, which shows two articles drawn from the row bean's
 * nested list. onBindViewHolder walks that nested list. Entry 0 fills the "_1" views of
 * BigPicViewHolder and entry 1 fills the "_2" views. Each slot shows an image, a title, either a
 * media account block or a plain source line, and read and like counts. Each slot also wires click
 * handlers for follow, like, the media page and a "more" button. Follow and like requests run
 * through UseCaseHandler; on success they change the nested bean and the holder's views, so a
 * later rebind shows the same state. The host sets the listener and the home value before rows are
 * bound or tapped.
 */
package com.ixberix.qidian.adapter.delegate.newslist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.usecase.SubData;
import com.ixberix.qidian.util.AESUtils;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CornerTransform;
import com.rmt.qidiannews.R;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

/**
 * A delegate over a raw List. The owning adapter asks isForViewType for each position and, when
 * that returns true, routes view creation and binding here.
 */
public class TwoItemAdapterDelegate extends AdapterDelegate<List> {
    /**
     * Passed unchanged as the last argument of every setNewsJumpWithSearchOrHome call, for both
     * slots. It stays null until setHome runs.
     */
    private String mHome;

    private boolean showFrom = false;

    /**
     * Receives taps on either slot's "more" button. The click handlers call it with no null check,
     * so it must be set before a user can tap.
     */
    private OnCustomClickListener mListener;

    /**
     * The inflater is kept by the base class as mInflater. Its context is used for the layout,
     * Glide loads, CornerTransform, toasts' intents and activity starts.
     */
    public TwoItemAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener listener) {
        mListener = listener;
    }

    public void setHome(String home) {
        mHome = home;
    }

    private String mKeyWord;
    /**
     * 设置关键字
     */
    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }
    /**
     * An item matches only if its runtime class is assignable from NewsListBean and its list type
     * is 93. Because && short-circuits, the cast runs only after the class check passes. For
     * example, a plain NewsListBean with list type 93 matches, while an instance of a NewsListBean
     * subclass fails the isAssignableFrom test and is left to other delegates.
     */
    @Override
    protected boolean isForViewType(List items, int position) {
        //当前我们的list里面不单只有这一种类型的布局，所以这里需要判断
        return items.get(position).getClass().isAssignableFrom(NewsListBean.class) &&
               ((NewsListBean) items.get(position)).getListType() == 93;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BigPicViewHolder(mInflater
               .inflate(R.layout.item_newslist_two_item, parent, false));
    }
    /**
     * Binds both slots of one row. The adapter position is captured as final so the "more"
     * handlers can report it later.
     */
    @Override
    protected void onBindViewHolder(List items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The row bean is only a container here: nothing is read from it except its nested article
        // list.
        final NewsListBean bean1 = (NewsListBean) items.get(position);
        final BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;
        // Only indexes 0 and 1 are bound. With three nested entries, the third is never shown;
        // with one entry, only the first slot is written.
        for (int k = 0; k < bean1.getmNewsList().size(); k++) {
                final NewsListBean bean = bean1.getmNewsList().get(k);
                // First slot: every view used below has the "_1" suffix or no suffix.
                if (k==0){
                    // The image and the title both get the same jump behaviour for this article,
                    // so tapping either opens it the same way.
                    NewsListUtil.setNewsJumpWithSearchOrHome(bigPicViewHolder.iv_pic_bg,
                            bean, "", mHome);
                    NewsListUtil.setNewsJumpWithSearchOrHome(bigPicViewHolder.tv_title,
                            bean, "", mHome);
                    // Only the first picture URL is used. With a null or empty list, no load is
                    // started and the image view is left as it is.
                    if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
                        String imageUrl = bean.getListPicUrl().get(0);
                        // The corner radius is 10 dp, converted to pixels for the current density.
                        // The four corner flags are given as true, true, false, false.
                        CornerTransform transformation = new CornerTransform
                                (mInflater.getContext(), DensityUtil.dip2px(10));
                        transformation.setNeedCorner(true, true, false, false);
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.bg_preloadbig).transform(transformation);
                        // asBitmap plus centerCrop scales the picture to fill the view. The
                        // placeholder is shown until the load completes.
                        Glide.with(mInflater.getContext()).asBitmap().load(imageUrl).centerCrop()
                                .apply(options).into(bigPicViewHolder.iv_pic_bg);
                    }
                    // A non-empty media account name selects the media layout: avatar, name and
                    // follow button. Otherwise the plain source layout further down is used.
                    if (bean.getMediaAccountNameS() != null &&
                            bean.getMediaAccountNameS().length() > 0) {
                        bigPicViewHolder.tv_name_1.setText(bean.getMediaAccountNameS());
                        // The avatar is loaded as a circular bitmap into the first slot's avatar
                        // view.
                        MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), bean.getMediaAccountAvatar(),bigPicViewHolder.iv_sheet_1);
                        // The follow button is shown only when the media subscribe state is the
                        // string "1". Any other value hides it.
                        if (bean.getMediaSubState().equals("1")) {
                            bigPicViewHolder.tv_guanzhu_1.setVisibility(View.VISIBLE);
                            // A media subscribe value of 1 draws the followed style, with grey
                            // text "已关注". Any other value draws the white "+关注" button.
                            if (bean.getMediaIsSubscribe() == 1) {
                                bigPicViewHolder.tv_guanzhu_1.setBackgroundResource(R.mipmap.iv_me_guanzhu_select);
                                bigPicViewHolder.tv_guanzhu_1.setText("已关注");
                                bigPicViewHolder.tv_guanzhu_1.setTextColor(Color.parseColor("#C4C4C4"));

                            } else {
                                bigPicViewHolder.tv_guanzhu_1.setBackgroundResource(R.mipmap.iv_me_guanzhu_bg);
                                bigPicViewHolder.tv_guanzhu_1.setText("+关注");
                                bigPicViewHolder.tv_guanzhu_1.setTextColor(Color.WHITE);
                                // The listener is attached only in the not-followed branch. A
                                // recycled view can still carry a listener from an earlier
                                // binding, so the handler first compares the button text with
                                // "已关注" and does nothing on a button already showing as followed.
                                bigPicViewHolder.tv_guanzhu_1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //订阅
                                        if (!bigPicViewHolder.tv_guanzhu_1.getText().equals("已关注")) {
                                            // With no current user, the handler shows a login
                                            // prompt toast and opens LoginActivity instead of
                                            // sending the request.
                                            if (ProjectApplication.getCurrentUser()!=null){
                                                SubData data = new SubData();
                                                // The open id and the account name are captured
                                                // once, so both callbacks report the same pair to
                                                // SmcicUtil.follow.
                                                final String ids = bean.getMediaOpenId();
                                                final String name = bean.getMediaAccountName();
                                                // Sends the open id with the action "subscribe".
                                                // Only the callbacks below change the UI.
                                                UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(ids, "subscribe"), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                                    @Override
                                                    public void onSuccess(SubData.ResponseValue response) {
                                                        // Reports the success to SmcicUtil.follow with true
                                                        // before the view is updated.
                                                        SmcicUtil.follow(ids,name,true);
                                                        // Writes the new state into the nested bean, so a
                                                        // later rebind takes the followed branch and draws
                                                        // the same style that is set just below.
                                                        bean.setMediaIsSubscribe(1);
                                                        bigPicViewHolder.tv_guanzhu_1.setBackgroundResource(R.mipmap.iv_me_guanzhu_select);
                                                        bigPicViewHolder.tv_guanzhu_1.setText("已关注");
                                                        bigPicViewHolder.tv_guanzhu_1.setTextColor(Color.parseColor("#C4C4C4"));
                                                    }

                                                    @Override
                                                    public void onError() {
                                                        // On failure, the outcome is reported with false and
                                                        // the bean and button stay unchanged, so the user
                                                        // can tap again.
                                                        SmcicUtil.follow(ids,name,false);
                                                        ToastUtil.showToast("关注失败");
                                                    }
                                                });
                                            }else {
                                                // Same login fallback as the like handler: a toast,
                                                // then LoginActivity.
                                                ToastUtil.showToast("登录账号,体验更多功能");
                                                Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
                                                IntentUtil.startIntent(mInflater.getContext(), intent);
                                            }

                                        }
                                    }
                                });
                            }

                        } else {
                            bigPicViewHolder.tv_guanzhu_1.setVisibility(View.GONE);
                        }
                        // The media block is shown again because the source branch of an earlier
                        // binding may have hidden it.
                        bigPicViewHolder.rl_media_1.setVisibility(View.VISIBLE);
                        // The mark string takes priority over the follow button. When it is
                        // present, the follow button is hidden even if it was just made visible
                        // above. This only works because this step runs after the subscribe-state
                        // block.
                        if (TextUtils.isEmpty(bean.getNewsListMarkStr())) {
                            bigPicViewHolder.tv_label1.setVisibility(View.GONE);
                        } else {
                            bigPicViewHolder.tv_guanzhu_1.setVisibility(View.GONE);
                            bigPicViewHolder.tv_label1.setVisibility(View.VISIBLE);
                            bigPicViewHolder.tv_label1.setText(bean.getNewsListMarkStr());
                        }
                        // In media mode the source line and the source-mode label are both hidden,
                        // so only one of the two layouts' texts is visible.
                        bigPicViewHolder.tv_from_1.setVisibility(View.GONE);
                        bigPicViewHolder.tv_label_1.setVisibility(View.GONE);
                        //头像和名称的点击事件
                        bigPicViewHolder.rl_media_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(mInflater.getContext(), ArtDetailsActivity.class);
                                // orgId is parsed with Integer.parseInt, so the media account id
                                // must be a decimal integer string. A value like "12a" throws
                                // NumberFormatException inside the click.
                                intent.putExtra("orgId", Integer.parseInt(bean.getMediaAccountId()));
                                IntentUtil.startIntent(mInflater.getContext(), intent);
                            }
                        });
                    } else {
                        // INVISIBLE, not GONE, so the media block keeps its space and the rest of
                        // the slot does not shift.
                        bigPicViewHolder.rl_media_1.setVisibility(View.INVISIBLE);
                        // The source line appears only for non-empty text. An empty or null source
                        // hides it.
                        if (!TextUtils.isEmpty(bean.getNewsFromS())) {
                            bigPicViewHolder.tv_from_1.setVisibility(View.VISIBLE);
                            bigPicViewHolder.tv_from_1.setText(bean.getNewsFromS());
                        } else {
                            bigPicViewHolder.tv_from_1.setVisibility(View.GONE);
                        }
                        // In source mode the mark string goes to tv_label_1, not to the tv_label1
                        // view used in media mode.
                        if (TextUtils.isEmpty(bean.getNewsListMarkStr())) {
                            bigPicViewHolder.tv_label_1.setVisibility(View.GONE);
                        } else {
                            bigPicViewHolder.tv_label_1.setVisibility(View.VISIBLE);
                            bigPicViewHolder.tv_label_1.setText(bean.getNewsListMarkStr());
                        }
                    }

                    // The read count is shown only on API level 26 and above. Below that, the
                    // count text is cleared and its icon is hidden.
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (bean.getNewsView() != null && bean.getNewsView().length() > 0) {
                            try {
                                // The stored read value is decoded by
                                // AESUtils.decodeFromBase64String, and the result is the displayed
                                // text. The icon is made visible only after decoding succeeds.
                                bigPicViewHolder.tv_yuedu_num_1
                                        .setText(AESUtils.decodeFromBase64String(bean.getNewsView()));
                                bigPicViewHolder.iv_yuedu_icon_1.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                // If decoding throws, the stack trace is printed and the text and
                                // icon keep whatever they showed before.
                                e.printStackTrace();
                            }
                        } else {
                            // A null or empty read value clears the text and hides the icon.
                            bigPicViewHolder.tv_yuedu_num_1.setText("");
                            bigPicViewHolder.iv_yuedu_icon_1.setVisibility(View.GONE);
                        }
                    } else {
                        bigPicViewHolder.tv_yuedu_num_1.setText("");
                        bigPicViewHolder.iv_yuedu_icon_1.setVisibility(View.GONE);
                    }

                    // The like count follows the same rule as the read count: it is decoded only
                    // on API 26 or higher and is blank otherwise.
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (bean.getNewsLikeNumStr() != null &&
                                bean.getNewsLikeNumStr().length() > 0) {
                            try {
                                bigPicViewHolder.tv_guanzhu_num_1.setText(AESUtils
                                        .decodeFromBase64String(bean.getNewsLikeNumStr()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            bigPicViewHolder.tv_guanzhu_num_1.setText("");
                        }
                    } else {
                        bigPicViewHolder.tv_guanzhu_num_1.setText("");
                    }

                    // A like flag of 1 draws the pressed icon. Any other value draws the normal
                    // icon.
                    if (bean.getNewsIsLike() == 1) {
                        bigPicViewHolder.iv_guanzhu_icon_1.setImageResource(R.mipmap.iv_me_like_press);
                    } else {
                        bigPicViewHolder.iv_guanzhu_icon_1.setImageResource(R.mipmap
                                .iv_me_left_guanzhu_normal);

                    }

                    // Toggles the like for this article. The request direction comes from the
                    // bean's current flag, not from the icon.
                    bigPicViewHolder.rl_dianzan_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点赞
                            if (ProjectApplication.getCurrentUser()!=null){
                                // The id is turned into a string and sent with false and the
                                // article's original flag.
                                LikeNewsDetail likeNewsDetail = new
                                        LikeNewsDetail(bean.getId()+"",false,bean.getIsOriginal());
                                // A liked article sends "remove" and any other state sends "add".
                                // For example, flag 0 sends "add", and success then sets the flag
                                // to 1.
                                if (bean.getNewsIsLike() == 1) {
                                    likeNewsDetail.setKey("remove");
                                } else {
                                    likeNewsDetail.setKey("add");
                                }
                                // All request data is carried by the LikeNewsDetail instance, so
                                // the request values argument is null.
                                UseCaseHandler.getInstance().execute(likeNewsDetail, null, new UseCase.UseCaseCallback<LikeNewsDetail.ResponseValues>() {
                                    @Override
                                    public void onSuccess(LikeNewsDetail.ResponseValues response) {
                                        // Starts from "0", so a null response ends in the "点赞"
                                        // text below. A non-empty string from the response
                                        // replaces the stored encoded count in the bean.
                                        String newsLikeNumStr = "0";
                                        if (response != null) {
                                            response.getLikeNum();
                                            newsLikeNumStr = response.getNewsLikeNumStr();
                                            if (!TextUtils.isEmpty(newsLikeNumStr)) {
                                                bean.setNewsLikeNumStr(newsLikeNumStr);
                                            }
                                        }
                                        // The flag is flipped only after success, so a failed
                                        // request leaves the bean and the icon unchanged.
                                        if (bean.getNewsIsLike() == 1) {
                                            bean.setNewsIsLike(0);
                                        } else {
                                            bean.setNewsIsLike(1);
                                        }
                                        // The icon is redrawn from the flipped flag, using the
                                        // same two images as during binding.
                                        if (bean.getNewsIsLike() == 1) {
                                            bigPicViewHolder.iv_guanzhu_icon_1.setImageResource(R.mipmap.iv_me_like_press);
                                        } else {
                                            bigPicViewHolder.iv_guanzhu_icon_1.setImageResource(R.mipmap
                                                    .iv_me_left_guanzhu_normal);

                                        }
                                        // If the response string is anything but "0", the count is
                                        // decoded again from the bean, which now holds the new
                                        // value when one was returned. If it is exactly "0", or
                                        // the response was null, the word "点赞" is shown in place
                                        // of a number.
                                        if (!"0".equals(newsLikeNumStr)) {
                                            if (Build.VERSION.SDK_INT >= 26) {
                                                if (bean.getNewsLikeNumStr() != null &&
                                                        bean.getNewsLikeNumStr().length() > 0) {
                                                    try {
                                                        bigPicViewHolder.tv_guanzhu_num_1.setText(AESUtils
                                                                .decodeFromBase64String(bean.getNewsLikeNumStr()));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    bigPicViewHolder.tv_guanzhu_num_1.setText("");
                                                }
                                            } else {
                                                bigPicViewHolder.tv_guanzhu_num_1.setText("");
                                            }
                                        } else {
                                            bigPicViewHolder.tv_guanzhu_num_1.setText("点赞");
                                        }

                                    }

                                    // Failures are silent: no toast, no state change.
                                    @Override
                                    public void onError() {

                                    }
                                });
                            }else {
                                ToastUtil.showToast("登录账号,体验更多功能");
                                Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
                                IntentUtil.startIntent(mInflater.getContext(), intent);
                            }
                        }
                    });

                    // The first slot's title text comes from the nested article, not from the row
                    // bean.
                    bigPicViewHolder.tv_title.setText(bean.getTitle());
                    // Both slots' "more" buttons report the same row position, so the receiver
                    // cannot tell the two slots apart from the position alone.
                    bigPicViewHolder.iv_more_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onCustomerListener(v, position);
                        }
                    });

                }
                // Second slot: the same steps as the first slot, writing to the views with a "_2"
                // or "1" suffix.
                if (k==1){
                    NewsListUtil.setNewsJumpWithSearchOrHome(bigPicViewHolder.iv_pic_bg_2,
                            bean, "", mHome);
                    NewsListUtil.setNewsJumpWithSearchOrHome(bigPicViewHolder.tv_title_1,
                            bean, "", mHome);
                    // Uses the same first-URL rule, 10 dp corner transform and placeholder as the
                    // first slot, but targets the second background image.
                    if (bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0) {
                        String imageUrl = bean.getListPicUrl().get(0);
                        CornerTransform transformation = new CornerTransform
                                (mInflater.getContext(), DensityUtil.dip2px(10));
                        transformation.setNeedCorner(true, true, false, false);
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.bg_preloadbig).transform(transformation);
                        Glide.with(mInflater.getContext()).asBitmap().load(imageUrl).centerCrop()
                                .apply(options).into(bigPicViewHolder.iv_pic_bg_2);
                    }
                    // Uses the same media-versus-source choice as the first slot, driven by this
                    // article's media account name.
                    if (bean.getMediaAccountNameS() != null &&
                            bean.getMediaAccountNameS().length() > 0) {
                        bigPicViewHolder.tv_name_2.setText(bean.getMediaAccountNameS());
                        MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), bean.getMediaAccountAvatar(),bigPicViewHolder.iv_sheet_2);
                        // The second follow button follows the same rules as the first: shown only
                        // for state "1", and styled by the subscribe flag.
                        if (bean.getMediaSubState().equals("1")) {
                            bigPicViewHolder.tv_guanzhu_2.setVisibility(View.VISIBLE);
                            if (bean.getMediaIsSubscribe() == 1) {
                                bigPicViewHolder.tv_guanzhu_2.setBackgroundResource(R.mipmap.iv_me_guanzhu_select);
                                bigPicViewHolder.tv_guanzhu_2.setText("已关注");
                                bigPicViewHolder.tv_guanzhu_2.setTextColor(Color.parseColor("#C4C4C4"));

                            } else {
                                bigPicViewHolder.tv_guanzhu_2.setBackgroundResource(R.mipmap.iv_me_guanzhu_bg);
                                bigPicViewHolder.tv_guanzhu_2.setText("+关注");
                                bigPicViewHolder.tv_guanzhu_2.setTextColor(Color.WHITE);
                                // The text guard works as in the first slot, so a recycled
                                // listener does nothing while the button shows "已关注".
                                bigPicViewHolder.tv_guanzhu_2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //订阅
                                        if (!bigPicViewHolder.tv_guanzhu_2.getText().equals("已关注")) {
                                            if (ProjectApplication.getCurrentUser()!=null){
                                                SubData data = new SubData();
                                                final String ids = bean.getMediaOpenId();
                                                final String name = bean.getMediaAccountName();
                                                // Subscribes with this article's open id, which may
                                                // differ from the first slot's media account.
                                                UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(ids, "subscribe"), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                                    @Override
                                                    public void onSuccess(SubData.ResponseValue response) {
                                                        SmcicUtil.follow(ids,name,true);
                                                        // Marks only this nested article as subscribed. The
                                                        // first slot's bean is not touched, even if it
                                                        // refers to the same account.
                                                        bean.setMediaIsSubscribe(1);
                                                        bigPicViewHolder.tv_guanzhu_2.setBackgroundResource(R.mipmap.iv_me_guanzhu_select);
                                                        bigPicViewHolder.tv_guanzhu_2.setText("已关注");
                                                        bigPicViewHolder.tv_guanzhu_2.setTextColor(Color.parseColor("#C4C4C4"));
                                                    }

                                                    @Override
                                                    public void onError() {
                                                        SmcicUtil.follow(ids,name,false);
                                                        ToastUtil.showToast("关注失败");
                                                    }
                                                });
                                            }else {
                                                ToastUtil.showToast("登录账号,体验更多功能");
                                                Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
                                                IntentUtil.startIntent(mInflater.getContext(), intent);
                                            }

                                        }
                                    }
                                });
                            }

                        } else {
                            bigPicViewHolder.tv_guanzhu_2.setVisibility(View.GONE);
                        }
                        // Re-shows the media block and hides the source line that an earlier
                        // source-mode binding may have left visible.
                        bigPicViewHolder.rl_media_2.setVisibility(View.VISIBLE);
                        bigPicViewHolder.tv_from_2.setVisibility(View.GONE);
                        // The label is shown first and then hidden again when the mark string is
                        // empty. As in the first slot, a non-empty mark hides the follow button.
                        bigPicViewHolder.tv_label2.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(bean.getNewsListMarkStr())) {
                            bigPicViewHolder.tv_label2.setVisibility(View.GONE);
                        } else {
                            bigPicViewHolder.tv_guanzhu_2.setVisibility(View.GONE);
                            bigPicViewHolder.tv_label2.setVisibility(View.VISIBLE);
                            bigPicViewHolder.tv_label2.setText(bean.getNewsListMarkStr());
                        }
                        // The source-mode label is hidden in media mode.
                        bigPicViewHolder.tv_label_2.setVisibility(View.GONE);
                        //头像和名称的点击事件
                        bigPicViewHolder.rl_media_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(mInflater.getContext(), ArtDetailsActivity.class);
                                intent.putExtra("orgId", Integer.parseInt(bean.getMediaAccountId()));
                                IntentUtil.startIntent(mInflater.getContext(), intent);
                            }
                        });
                    } else {
                        // The media block is made INVISIBLE so the slot keeps its height.
                        bigPicViewHolder.rl_media_2.setVisibility(View.INVISIBLE);
                        if (!TextUtils.isEmpty(bean.getNewsFromS())) {
                            bigPicViewHolder.tv_from_2.setVisibility(View.VISIBLE);
                            bigPicViewHolder.tv_from_2.setText(bean.getNewsFromS());

                        } else {
                            bigPicViewHolder.tv_from_2.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(bean.getNewsListMarkStr())) {
                            bigPicViewHolder.tv_label_2.setVisibility(View.GONE);
                        } else {
                            bigPicViewHolder.tv_label_2.setVisibility(View.VISIBLE);
                            bigPicViewHolder.tv_label_2.setText(bean.getNewsListMarkStr());
                        }
                    }

                    // The read count follows the API 26 and decode rules of the first slot.
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (bean.getNewsView() != null && bean.getNewsView().length() > 0) {
                            try {
                                bigPicViewHolder.tv_yuedu_num_2
                                        .setText(AESUtils.decodeFromBase64String(bean.getNewsView()));
                                bigPicViewHolder.iv_yuedu_icon_2.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            bigPicViewHolder.tv_yuedu_num_2.setText("");
                            // Here the read icon is made INVISIBLE rather than GONE, so its space
                            // is kept when there is no count.
                            bigPicViewHolder.iv_yuedu_icon_2.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        bigPicViewHolder.tv_yuedu_num_2.setText("");
                        bigPicViewHolder.iv_yuedu_icon_2.setVisibility(View.INVISIBLE);
                    }

                    // The like count is decoded the same way as in the first slot.
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (bean.getNewsLikeNumStr() != null &&
                                bean.getNewsLikeNumStr().length() > 0) {
                            try {
                                bigPicViewHolder.tv_guanzhu_num_2.setText(AESUtils
                                        .decodeFromBase64String(bean.getNewsLikeNumStr()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            bigPicViewHolder.tv_guanzhu_num_2.setText("");
                        }
                    } else {
                        bigPicViewHolder.tv_guanzhu_num_2.setText("");
                    }

                    if (bean.getNewsIsLike() == 1) {
                        bigPicViewHolder.iv_guanzhu_icon_2.setImageResource(R.mipmap.iv_me_like_press);
                    } else {
                        bigPicViewHolder.iv_guanzhu_icon_2.setImageResource(R.mipmap
                                .iv_me_left_guanzhu_normal);

                    }
                    // The second title view is tv_title_1, mapped from R.id.tv_title1.
                    bigPicViewHolder.tv_title_1.setText(bean.getTitle());
                    // Like toggle for the second article, using the same add/remove choice and the
                    // same success handling as the first slot.
                    bigPicViewHolder.rl_dianzan_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点赞
                            if (ProjectApplication.getCurrentUser()!=null){
                                // Built with the two-argument constructor: the id as a string and
                                // false, with no original flag passed.
                                LikeNewsDetail likeNewsDetail = new
                                        LikeNewsDetail(bean.getId()+"",false);
                                if (bean.getNewsIsLike() == 1) {
                                    likeNewsDetail.setKey("remove");
                                } else {
                                    likeNewsDetail.setKey("add");
                                }
                                UseCaseHandler.getInstance().execute(likeNewsDetail, null, new UseCase.UseCaseCallback<LikeNewsDetail.ResponseValues>() {
                                    @Override
                                    public void onSuccess(LikeNewsDetail.ResponseValues response) {
                                        // Starts from "", unlike the first slot. A null response
                                        // therefore skips the "点赞" branch and re-decodes the count
                                        // already stored in the bean.
                                        String newsLikeNumStr = "";
                                        if (response != null) {
                                            response.getLikeNum();
                                            newsLikeNumStr = response.getNewsLikeNumStr();
                                            if (!TextUtils.isEmpty(newsLikeNumStr)) {
                                                bean.setNewsLikeNumStr(newsLikeNumStr);
                                            }
                                        }
                                        if (bean.getNewsIsLike() == 1) {
                                            bean.setNewsIsLike(0);
                                        } else {
                                            bean.setNewsIsLike(1);
                                        }
                                        if (bean.getNewsIsLike() == 1) {
                                            bigPicViewHolder.iv_guanzhu_icon_2.setImageResource(R.mipmap.iv_me_like_press);
                                        } else {
                                            bigPicViewHolder.iv_guanzhu_icon_2.setImageResource(R.mipmap
                                                    .iv_me_left_guanzhu_normal);

                                        }
                                        // Only an exact "0" from the response shows "点赞". Any
                                        // other value shows the decoded stored count, or blank
                                        // text below API 26.
                                        if (!"0".equals(newsLikeNumStr)) {
                                            if (Build.VERSION.SDK_INT >= 26) {
                                                if (bean.getNewsLikeNumStr() != null &&
                                                        bean.getNewsLikeNumStr().length() > 0) {
                                                    try {
                                                        bigPicViewHolder.tv_guanzhu_num_2.setText(AESUtils
                                                                .decodeFromBase64String(bean.getNewsLikeNumStr()));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    bigPicViewHolder.tv_guanzhu_num_2.setText("");
                                                }
                                            } else {
                                                bigPicViewHolder.tv_guanzhu_num_2.setText("");
                                            }
                                        } else {
                                            bigPicViewHolder.tv_guanzhu_num_2.setText("点赞");
                                        }

                                    }

                                    // A failed like leaves everything as it was, with no message.
                                    @Override
                                    public void onError() {

                                    }
                                });
                            }else {
                                ToastUtil.showToast("登录账号,体验更多功能");
                                Intent intent = new Intent(mInflater.getContext(), LoginActivity.class);
                                IntentUtil.startIntent(mInflater.getContext(), intent);
                            }
                        }
                    });
                    // Reports the tap through mListener with the row position captured at bind
                    // time.
                    bigPicViewHolder.iv_more_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onCustomerListener(v, position);
                        }
                    });

                }
        }
    }

    public void setShowFrom(boolean showFrom) {
        this.showFrom = showFrom;
    }

    /**
     * Holds the views for both slots. The first slot mostly uses ids without a suffix and the
     * second slot uses ids ending in 1, with exceptions noted below.
     */
    static class BigPicViewHolder extends AbstractViewHolder {
        public TextView tv_label1;
        public TextView tv_label_1;
        public TextView tv_label2;
        public TextView tv_label_2;
        public ImageView iv_yuedu_icon_1;
        public ImageView iv_yuedu_icon_2;
        public RelativeLayout rl_dianzan_1;
        public RelativeLayout rl_dianzan_2;
        public TextView tv_title;
        public TextView tv_title_1;
        public RelativeLayout rl_1;
        public RelativeLayout rl_2;
        public LinearLayout rl_media_1;
        public LinearLayout rl_media_2;
        public ImageView iv_pic_1;
        public ImageView iv_pic_2;
        public ImageView iv_pic_bg;
        public ImageView iv_pic_bg_2;
        public ImageView iv_guanzhu_icon_1;
        public ImageView iv_guanzhu_icon_2;
        public ImageView iv_sheet_1;
        public ImageView iv_sheet_2;
        public TextView tv_name_1;
        public TextView tv_name_2;
        public TextView tv_from_1;
        public TextView tv_from_2;
        public TextView tv_guanzhu_1;
        public TextView tv_guanzhu_2;
        public TextView tv_guanzhu_num_1;
        public TextView tv_guanzhu_num_2;
        public TextView tv_yuedu_num_1;
        public TextView tv_yuedu_num_2;
        public ImageView iv_more_1;
        public ImageView iv_more_2;
        /**
         * Every view is looked up once through getView, and the casts must match the view types
         * declared in item_newslist_two_item.
         */
        public BigPicViewHolder(View itemView) {
            super(itemView);
            // The first slot's media label comes from R.id.tv_label. Its source-mode label comes
            // from R.id.tv_label_1.
            tv_label1 = (TextView) getView(R.id.tv_label);
            tv_label_1 = (TextView) getView(R.id.tv_label_1);
            // The second slot's media label is R.id.tv_label1 and its source-mode label is
            // R.id.tv_label_2. The ids and field names cross, so check the id before changing
            // either field.
            tv_label2 = (TextView) getView(R.id.tv_label1);
            tv_label_2 = (TextView) getView(R.id.tv_label_2);
            iv_yuedu_icon_1 = (ImageView) getView(R.id.iv_yuedu_icon);
            iv_yuedu_icon_2 = (ImageView) getView(R.id.iv_yuedu_icon1);
            // Both like containers use explicit _1 and _2 ids rather than the suffix-1 pattern.
            rl_dianzan_1 = (RelativeLayout) getView(R.id.rl_dianzan_1);
            rl_dianzan_2 = (RelativeLayout) getView(R.id.rl_dianzan_2);
            tv_title = (TextView) getView(R.id.tv_title);
            tv_title_1 = (TextView) getView(R.id.tv_title1);
            rl_1 = (RelativeLayout) getView(R.id.rl_1);
            rl_2 = (RelativeLayout) getView(R.id.rl_2);
            // The media blocks are cast to LinearLayout, although their field names start with rl.
            rl_media_1 = (LinearLayout) getView(R.id.rl_media);
            rl_media_2 = (LinearLayout) getView(R.id.rl_media1);
            iv_pic_1 = (ImageView) getView(R.id.iv_pic);
            iv_pic_2 = (ImageView) getView(R.id.iv_pic1);
            // The second background image uses the id R.id.iv_pic_bg_2, not the suffix-1 pattern.
            iv_pic_bg = (ImageView) getView(R.id.iv_pic_bg);
            iv_pic_bg_2 = (ImageView) getView(R.id.iv_pic_bg_2);
            iv_guanzhu_icon_1 = (ImageView) getView(R.id.iv_guanzhu_icon);
            iv_guanzhu_icon_2 = (ImageView) getView(R.id.iv_guanzhu_icon1);
            iv_sheet_1 = (ImageView) getView(R.id.iv_sheet);
            iv_sheet_2 = (ImageView) getView(R.id.iv_sheet1);
            tv_name_1 = (TextView) getView(R.id.tv_name);
            tv_name_2 = (TextView) getView(R.id.tv_name1);
            tv_from_1 = (TextView) getView(R.id.tv_from);
            tv_from_2 = (TextView) getView(R.id.tv_from1);
            tv_guanzhu_1 = (TextView) getView(R.id.tv_guanzhu);
            tv_guanzhu_2 = (TextView) getView(R.id.tv_guanzhu1);
            // The like-count fields map to tv_guanzhu_num and tv_guanzhu_num1, and the read-count
            // fields map to tv_yuedu_num and tv_yuedu_num1.
            tv_guanzhu_num_1 = (TextView) getView(R.id.tv_guanzhu_num);
            tv_guanzhu_num_2 = (TextView) getView(R.id.tv_guanzhu_num1);
            tv_yuedu_num_1 = (TextView) getView(R.id.tv_yuedu_num);
            tv_yuedu_num_2 = (TextView) getView(R.id.tv_yuedu_num1);
            // The "more" buttons are iv_more for the first slot and iv_more1 for the second. Both
            // forward the same row position.
            iv_more_1 = (ImageView) getView(R.id.iv_more);
            iv_more_2 = (ImageView) getView(R.id.iv_more1);
        }
    }
}
