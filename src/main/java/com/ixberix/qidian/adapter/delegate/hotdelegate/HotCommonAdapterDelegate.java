/*
 * Binds one RecyclerView row layout for NewsListBean entries whose list type lies between 201 and
 * 299, except 226, 231 and 234, as one delegate among several sharing an adapter. isForViewType
 * claims an item, onCreateViewHolder inflates the row, and onBindViewHolder fills it: common
 * header fields first, then initCenter switches sections by list type, then follow button, click
 * handlers and night-mode backgrounds are applied. Every bind re-sets visibilities and listeners
 * because row views are recycled across items. A nested BaseQuickAdapter fills the image grid and
 * posts PicEvent on the default EventBus when a picture is tapped. A static timestamp shared by
 * all instances debounces row taps.
 */
package com.ixberix.qidian.adapter.delegate.hotdelegate;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.HotReplyInfoBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.PicEvent;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.util.CustomRoundAngleImageView;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.util.Calendar;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the adapter's whole raw List plus a position, so each method looks up and casts its own
 * item.
 */
public class HotCommonAdapterDelegate extends AdapterDelegate<List> {
    private OnCustomClickListener mListener;
    private String mKeyWord;
    private boolean isShowFollower = false;

    public HotCommonAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
    }

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;
    }
    public void setKeyWord(String mKeyWord) {
        this.mKeyWord = mKeyWord;
    }

    @Override
    protected boolean isForViewType(@NonNull List data, int position) {
        // The getClass() call and the logging assume no null entries in the list.
        Object item = data.get(position);
        LogUtil.d("HotCommonAdapterDelegate" + item.getClass());
        // isAssignableFrom on the runtime class accepts only items whose class is exactly
        // NewsListBean, since a subclass instance's class is not a supertype of NewsListBean.
        boolean b = item.getClass().isAssignableFrom(NewsListBean.class);
        if (b) {
            NewsListBean newsListBean = (NewsListBean) item;
            LogUtil.d("HotCommonAdapterDelegate" + newsListBean.getListType() + "----" + newsListBean.getTitle());
            // The type must be in 201..299 and not one of 226, 231, 234. For example 232 is
            // accepted, 226 is rejected and 300 is rejected.
            return newsListBean.getListType() > 200 && newsListBean.getListType() != 231
                    && newsListBean.getListType() != 226 && newsListBean.getListType() != 234
                    && newsListBean.getListType() < 300;
        }
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new BigPicViewHolder(mInflater.inflate(R.layout.item_hotline_common_top, parent, false));
    }

    /**
     * Static, so the debounce window is shared by every instance of this delegate and every row.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 900;

    @Override
    protected void onBindViewHolder(@NonNull List data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // These casts rely on isForViewType having accepted this position.
        NewsListBean newsListBean = (NewsListBean) data.get(position);
        BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;
        // Reset on every bind; only the 221–225 branch of initCenter shows it again, when the
        // department has no avatar.
        bigPicViewHolder.tv_icon.setVisibility(View.GONE);
        bigPicViewHolder.tv_title.setText(newsListBean.getTitle());
        bigPicViewHolder.tv_name.setText(newsListBean.getFrom());
        // A count of 0 shows the bare label; a count of 12 shows "12评论".
        bigPicViewHolder.tv_comment.setText(newsListBean.getCommentNum() != 0 ? newsListBean.getCommentNum() + "评论" : "评论");
        // Items with user info get the person-style header with avatar and name, and the rest get
        // the plain header. initCenter runs later and forces the plain header for types 221–225.
        if (newsListBean.getUserInfo() != null) {
            if (newsListBean.getUserInfo().getUserType() == 0) {
                bigPicViewHolder.iv_man_bottom.setVisibility(View.GONE);
            } else {
                bigPicViewHolder.iv_man_bottom.setVisibility(View.VISIBLE);
            }
            bigPicViewHolder.ll_man_top.setVisibility(View.VISIBLE);
            bigPicViewHolder.ll_top.setVisibility(View.GONE);
            bigPicViewHolder.tv_name.setText(newsListBean.getUserInfo().getNickname());
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), newsListBean.getUserInfo().getAvatar(), bigPicViewHolder.iv_icon, R.mipmap.bg_preload_head);
            bigPicViewHolder.tv_man_name.setText(newsListBean.getUserInfo().getNickname());
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), newsListBean.getUserInfo().getAvatar(), bigPicViewHolder.iv_man_icon, R.mipmap.bg_preload_head);
        } else {
            bigPicViewHolder.ll_man_top.setVisibility(View.GONE);
            bigPicViewHolder.ll_top.setVisibility(View.VISIBLE);
        }
        // A null or empty summary hides the view so it takes no space.
        if (newsListBean.getSummary() != null && newsListBean.getSummary().length() > 0) {
            bigPicViewHolder.tv_summary.setVisibility(View.VISIBLE);
            bigPicViewHolder.tv_summary.setText(newsListBean.getSummary());
        } else {
            bigPicViewHolder.tv_summary.setVisibility(View.GONE);
        }
        // Must run after the header and summary are set, because the 221–225 branch overwrites
        // tv_name, tv_title, tv_summary and the header visibilities.
        initCenter(newsListBean.getListType(), bigPicViewHolder, newsListBean);
        NewsListUtil.setNewsState(bigPicViewHolder.tv_state, bigPicViewHolder.iv_sub, newsListBean.getListType(), newsListBean.getReadNum());
        NewsListUtil.showList(bigPicViewHolder.tv_right, newsListBean.getListType());
        // For types 221–225 the plain header opens the department detail screen, but only when
        // feedback exists and its orgState is 1. Other types get an empty listener so a recycled
        // row does not keep an earlier item's click behaviour.
        if (newsListBean.getListType() >= 221 && newsListBean.getListType() <= 225) {
            bigPicViewHolder.ll_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newsListBean.getFeedback() != null && newsListBean.getFeedback().getOrgState() == 1) {
                        IntentUtil.startIntent(mInflater.getContext(), new Intent(mInflater.getContext(), DepartmentDetailsActivity.class).putExtra("orgId", newsListBean.getFeedback().getOid()));
                    }
                }
            });
        } else {
            bigPicViewHolder.ll_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        // Runs after NewsListUtil.showList, so for items with feedback the orgState and orgV flags
        // decide the final visibility of tv_right and iv_bottom. Without feedback these two views
        // keep whatever earlier calls set.
        if (newsListBean.getFeedback() != null) {
            if (newsListBean.getFeedback().getOrgState() != 1) {
                bigPicViewHolder.tv_right.setVisibility(View.GONE);
            } else {
                bigPicViewHolder.tv_right.setVisibility(View.VISIBLE);
            }
            if (newsListBean.getFeedback().getOrgV() == 1) {
                bigPicViewHolder.iv_bottom.setVisibility(View.VISIBLE);
            } else {
                bigPicViewHolder.iv_bottom.setVisibility(View.GONE);
            }
        }


        // The text and the selected flag both mirror the feedback's attentive value, and missing
        // feedback counts as not followed.
        if (newsListBean.getFeedback() != null && newsListBean.getFeedback().isAttentive()) {
            bigPicViewHolder.tv_right.setText("已关注");
            bigPicViewHolder.tv_right.setSelected(true);
        } else {
            bigPicViewHolder.tv_right.setText("关注");
            bigPicViewHolder.tv_right.setSelected(false);
        }
        // Only logged-in users reach mListener, and the bound position is passed through. Anyone
        // else gets a toast and the login screen. setListener must have been called before the row
        // can be tapped.
        bigPicViewHolder.tv_right.setOnClickListener(v -> {
            if (ProjectApplication.getCurrentUser() != null) {
                mListener.onCustomerListener(v, position);
            } else {
                ToastUtil.showToast("登录账号,体验更多功能");
                IntentUtil.startIntent(mInflater.getContext(), LoginActivity.class);
            }

        });
        // Share taps go straight to mListener with no login check.
        bigPicViewHolder.ll_share.setOnClickListener(v -> {
            mListener.onCustomerListener(v, position);
        });
        // Row taps navigate with the Intent built by the bean itself, and canJump drops taps
        // closer than 900 ms to the last accepted one.
        bigPicViewHolder.itemView.setOnClickListener(v -> {
            if (newsListBean.getListType() != 226) {
                if (canJump()) {
                    Intent intent = new Intent();
                    intent = newsListBean.getIntent(mInflater.getContext());
                    IntentUtil.startIntent(mInflater.getContext(), intent);
                }
            }
        });
        LogUtil.d("ProjectApplication.isInNightMode() ="+ProjectApplication.isInNightMode());
        // Both bottom blocks get their background from the current night-mode flag on each bind,
        // so a mode change shows on the next rebind.
        if (ProjectApplication.isInNightMode()){
            bigPicViewHolder.ll_department_bottom.setBackgroundResource(R.drawable.shape_hot_bottom_dark);
            bigPicViewHolder.ll_bottom.setBackgroundResource(R.drawable.shape_hot_bottom_dark);
        }else{
            bigPicViewHolder.ll_department_bottom.setBackgroundResource(R.drawable.shape_hot_bottom);
            bigPicViewHolder.ll_bottom.setBackgroundResource(R.drawable.shape_hot_bottom);
        }
        // Checked last so it overrides every earlier visibility decision for tv_right; once
        // hintFollower is called the button stays hidden on every bind.
        if (isShowFollower){
            bigPicViewHolder.tv_right.setVisibility(View.GONE);
        }
    }

    // Ignores clicks that follow the previous accepted one too closely
    public static boolean canJump() {
        // Uses wall-clock milliseconds and must exceed 900. With lastClickTime 1000, a tap at 1500
        // (gap 500) returns false and leaves the timestamp unchanged, and a tap at 1901 (gap 901)
        // returns true and stores 1901.
        boolean flag = false;
        long curClickTime = Calendar.getInstance().getTimeInMillis();
        if ((curClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            flag = true;
        }
        return flag;
    }

    /**
     * Fills the picture grid inside a row. It is created fresh for each bind and receives the
     * bean's picture URL list.
     */
    class ListImageAdapterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Holds the same list reference passed to super. It is used for the size check and is sent
         * whole in PicEvent.
         */
        public List<String> list;

        public ListImageAdapterAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
            this.list = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // One picture or an empty list takes the half-width sizing and more than one takes the
            // third-width sizing. A null list skips both, leaving the layout's own size.
            if (list != null && list.size() <= 1) {
                MyViewUtil.setViewHalfRatio(mContext, helper.getView(R.id.iv_image), 6, 1, 1);
            }

            if (list != null && list.size() > 1) {
                MyViewUtil.setViewThirdRatio(mContext, helper.getView(R.id.iv_image), 6, 1, 1);
            }


            // Shows a placeholder until the URL loads, so recycled cells do not briefly show an
            // old picture.
            Glide.with(mContext).load(item).placeholder(R.mipmap.bg_preloadbig).into((ImageView) helper.getView(R.id.iv_image));
            // Posts the tapped URL together with the full list so a subscriber can open a viewer
            // starting at that picture. Nothing here handles the event.
            helper.getView(R.id.iv_image).setOnClickListener(v -> {
                PicEvent picEvent = new PicEvent();
                picEvent.pic = item;
                picEvent.urls = list;
                EventBus.getDefault().post(picEvent);
            });

        }
    }

    /**
     * Chooses which centre and bottom sections a row shows from its list type in separate range
     * checks: 232, 201–205, 211–215 and 221–225. Inside each range, the last digit picks no media,
     * a 2-column or 3-column picture grid, or a video cover. Each range first hides the sections
     * it does not use, then turns on its own.
     */
    private void initCenter(int listType, BigPicViewHolder bigPicViewHolder, NewsListBean newsListBean) {
        // Type 232 shows only the description line; every media and bottom section is hidden.
        if (listType == 232) {
            bigPicViewHolder.ll_bottom.setVisibility(View.GONE);
            bigPicViewHolder.tv_description.setVisibility(View.VISIBLE);
            bigPicViewHolder.ll_department_bottom.setVisibility(View.GONE);
            bigPicViewHolder.iv_bottom_icon.setVisibility(View.GONE);
            bigPicViewHolder.rl_video.setVisibility(View.GONE);
            bigPicViewHolder.ll_pic.setVisibility(View.GONE);
        }
        // Types 201–205 show no bottom block. 201 has no media, 202 and 203 a 2-column grid, 204 a
        // 3-column grid, and 205 a video cover.
        if (listType >= 201 && listType <= 205) {
            bigPicViewHolder.ll_bottom.setVisibility(View.GONE);
            bigPicViewHolder.tv_description.setVisibility(View.VISIBLE);
            bigPicViewHolder.ll_department_bottom.setVisibility(View.GONE);
            bigPicViewHolder.iv_bottom_icon.setVisibility(View.GONE);
            bigPicViewHolder.rl_video.setVisibility(View.GONE);
            bigPicViewHolder.ll_pic.setVisibility(View.GONE);
            if (listType == 201) {
                bigPicViewHolder.ll_pic.setVisibility(View.GONE);
            }
            if (listType == 202 || listType == 203) {
                bigPicViewHolder.ll_pic.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are installed on each bind so the grid matches
                // this item's pictures and column count.
                bigPicViewHolder.rv_pic.setLayoutManager(new GridLayoutManager(mInflater.getContext(), 2));
                ListImageAdapterAdapter listImageAdapterAdapter = new ListImageAdapterAdapter(R.layout.item_hot_pic, newsListBean.getListPicUrl());
                bigPicViewHolder.rv_pic.setAdapter(listImageAdapterAdapter);
            }
            if (listType == 204) {
                bigPicViewHolder.ll_pic.setVisibility(View.VISIBLE);
                bigPicViewHolder.rv_pic.setLayoutManager(new GridLayoutManager(mInflater.getContext(), 3));
                ListImageAdapterAdapter listImageAdapterAdapter = new ListImageAdapterAdapter(R.layout.item_hot_pic, newsListBean.getListPicUrl());
                bigPicViewHolder.rv_pic.setAdapter(listImageAdapterAdapter);
            }
            if (listType == 205) {
                bigPicViewHolder.rl_video.setVisibility(View.VISIBLE);
                // The cover is cropped to fill the view. Sizing below depends on the pixel
                // dimensions when they are present.
                Glide.with(mInflater.getContext()).load(newsListBean.getVideoUrl().getPicUrl()).centerCrop().into(bigPicViewHolder.iv_video);
                if (newsListBean.getVideoUrl() != null && newsListBean.getVideoUrl().getPixel() != null) {
                    // Width and height come as strings and must hold decimal integers, since
                    // Integer.parseInt throws otherwise. Width 1920 and height 1080 give a 16:9
                    // landscape view with v_video hidden. Portrait or square, such as 1080 by
                    // 1920, gets the 3:4 sizing with v_video shown.
                    if (Integer.parseInt(newsListBean.getVideoUrl().getPixel().getWidth()) > Integer.parseInt(newsListBean.getVideoUrl().getPixel().getHeight())) {
                        MyViewUtil.setViewRatio(mInflater.getContext(), bigPicViewHolder.iv_video, 12, 16, 9);
                        bigPicViewHolder.v_video.setVisibility(View.GONE);
                    } else {
                        MyViewUtil.setViewHalfRatio(mInflater.getContext(), bigPicViewHolder.iv_video, 12, 3, 4);
                        bigPicViewHolder.v_video.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Types 211–215 use the same media rules as 201–205 and add a department reply block at
        // the bottom.
        if (listType >= 211 && listType <= 215) {
            bigPicViewHolder.ll_department_bottom.setVisibility(View.VISIBLE);
            bigPicViewHolder.iv_bottom_icon.setVisibility(View.GONE);
            bigPicViewHolder.tv_description.setVisibility(View.VISIBLE);
            bigPicViewHolder.ll_bottom.setVisibility(View.GONE);
            bigPicViewHolder.rl_video.setVisibility(View.GONE);
            bigPicViewHolder.ll_pic.setVisibility(View.GONE);
            if (listType == 211) {
                bigPicViewHolder.ll_pic.setVisibility(View.GONE);
            }
            if (listType == 212 || listType == 213) {
                bigPicViewHolder.ll_pic.setVisibility(View.VISIBLE);
                bigPicViewHolder.rv_pic.setLayoutManager(new GridLayoutManager(mInflater.getContext(), 2));
                ListImageAdapterAdapter listImageAdapterAdapter = new ListImageAdapterAdapter(R.layout.item_hot_pic, newsListBean.getListPicUrl());
                bigPicViewHolder.rv_pic.setAdapter(listImageAdapterAdapter);
            }
            if (listType == 214) {
                bigPicViewHolder.ll_pic.setVisibility(View.VISIBLE);
                bigPicViewHolder.rv_pic.setLayoutManager(new GridLayoutManager(mInflater.getContext(), 3));
                ListImageAdapterAdapter listImageAdapterAdapter = new ListImageAdapterAdapter(R.layout.item_hot_pic, newsListBean.getListPicUrl());
                bigPicViewHolder.rv_pic.setAdapter(listImageAdapterAdapter);
            }
            if (listType == 215) {
                bigPicViewHolder.rl_video.setVisibility(View.VISIBLE);
                Glide.with(mInflater.getContext()).load(newsListBean.getVideoUrl().getPicUrl()).placeholder(R.mipmap.bg_preloadbig).centerCrop().into(bigPicViewHolder.iv_video);
                if (newsListBean.getVideoUrl() != null && newsListBean.getVideoUrl().getPixel() != null) {
                    if (Integer.parseInt(newsListBean.getVideoUrl().getPixel().getWidth()) > Integer.parseInt(newsListBean.getVideoUrl().getPixel().getHeight())) {
                        MyViewUtil.setViewRatio(mInflater.getContext(), bigPicViewHolder.iv_video, 12, 16, 9);
                        bigPicViewHolder.v_video.setVisibility(View.GONE);
                    } else {
                        MyViewUtil.setViewHalfRatio(mInflater.getContext(), bigPicViewHolder.iv_video, 12, 3, 4);
                        bigPicViewHolder.v_video.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Builds the reply line as a fixed prefix followed by the reply text and then the
            // responding department names. Each name is a tappable link.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The fixed prefix is 10 characters long, including the full-width colon. The colour
            // span below covers exactly that range.
            String oral = "起点新闻帮忙栏目组：" + newsListBean.getOrgReplay();
            spannableStringBuilder.append(oral);
            // With no relay entries the generic department label is appended instead, with no
            // link.
            if (newsListBean.getRelayInfo() != null && newsListBean.getRelayInfo().size() > 0) {
                String departmentText = "";
                for (int i = 0; i < newsListBean.getRelayInfo().size(); i++) {
                    // Copied into an effectively final local so the anonymous span can open the
                    // department at this index.
                    int i1 = i;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            IntentUtil.startIntent(mInflater.getContext(), new Intent(mInflater.getContext(), DepartmentDetailsActivity.class).putExtra("orgId", newsListBean.getRelayInfo().get(i1).getOrgId()));
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // Painting is overridden so links show in this colour without the
                            // default underline.
                            ds.setColor(Color.parseColor("#3B89FF"));//设置连接颜色
                            ds.setUnderlineText(false);    //设置是否有下划线
                        }
                    };
                    // Names are appended back to back with no separator, so each span starts where
                    // the previous name ended. With a prefix-plus-reply length of 15 and names
                    // "AB" and "CDE", the spans cover 15–17 and 17–20.
                    int start = oral.length() + departmentText.length();
                    departmentText += newsListBean.getRelayInfo().get(i).getOrgName();
                    spannableStringBuilder.append(newsListBean.getRelayInfo().get(i).getOrgName());
                    spannableStringBuilder.setSpan(clickableSpan, start, oral.length() + departmentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            } else {
                String apostilDepartment = "有关部门";
                spannableStringBuilder.append(apostilDepartment);
            }
            // Colours characters 0 to 10, which is the fixed prefix only.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3A3A")), 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView would not deliver taps to the
            // ClickableSpans.
            bigPicViewHolder.tv_department_bottom.setMovementMethod(LinkMovementMethod.getInstance());
            bigPicViewHolder.tv_department_bottom.setText(spannableStringBuilder);
        }
        // Types 221–225 show the plain header and a bottom card with thumbnail and title. They use
        // the same media rules as the other ranges and fill header fields from the feedback
        // record.
        if (listType >= 221 && listType <= 225) {
            bigPicViewHolder.ll_bottom.setVisibility(View.VISIBLE);
            bigPicViewHolder.iv_bottom_icon.setVisibility(View.VISIBLE);
            // Overrides the header choice made in onBindViewHolder from user info, so these types
            // always use the plain header.
            bigPicViewHolder.ll_top.setVisibility(View.VISIBLE);
            bigPicViewHolder.ll_man_top.setVisibility(View.GONE);
            bigPicViewHolder.rl_video.setVisibility(View.GONE);
            bigPicViewHolder.ll_department_bottom.setVisibility(View.GONE);
            bigPicViewHolder.ll_pic.setVisibility(View.GONE);
            if (listType == 221) {
                bigPicViewHolder.ll_pic.setVisibility(View.GONE);
            }
            if (listType == 222 || listType == 223) {

                bigPicViewHolder.ll_pic.setVisibility(View.VISIBLE);
                bigPicViewHolder.rv_pic.setLayoutManager(new GridLayoutManager(mInflater.getContext(), 2));
                ListImageAdapterAdapter listImageAdapterAdapter = new ListImageAdapterAdapter(R.layout.item_hot_pic, newsListBean.getListPicUrl());
                bigPicViewHolder.rv_pic.setAdapter(listImageAdapterAdapter);
            }
            if (listType == 224) {
                bigPicViewHolder.ll_pic.setVisibility(View.VISIBLE);
                bigPicViewHolder.rv_pic.setLayoutManager(new GridLayoutManager(mInflater.getContext(), 3));
                ListImageAdapterAdapter listImageAdapterAdapter = new ListImageAdapterAdapter(R.layout.item_hot_pic, newsListBean.getListPicUrl());
                bigPicViewHolder.rv_pic.setAdapter(listImageAdapterAdapter);
            }
            if (listType == 225) {
                bigPicViewHolder.rl_video.setVisibility(View.VISIBLE);
                Glide.with(mInflater.getContext()).load(newsListBean.getVideoUrl().getPicUrl()).centerCrop().into(bigPicViewHolder.iv_video);
                if (newsListBean.getVideoUrl() != null && newsListBean.getVideoUrl().getPixel() != null) {
                    if (Integer.parseInt(newsListBean.getVideoUrl().getPixel().getWidth()) > Integer.parseInt(newsListBean.getVideoUrl().getPixel().getHeight())) {
                        MyViewUtil.setViewRatio(mInflater.getContext(), bigPicViewHolder.iv_video, 12, 16, 9);
                        bigPicViewHolder.v_video.setVisibility(View.GONE);
                    } else {
                        MyViewUtil.setViewHalfRatio(mInflater.getContext(), bigPicViewHolder.iv_video, 12, 3, 4);
                        bigPicViewHolder.v_video.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Feedback supplies the department name, feedback title and description. These replace
            // the values set earlier from the bean.
            if (newsListBean.getFeedback() != null) {
                bigPicViewHolder.tv_name.setText(newsListBean.getFeedback().getOrgName());
                bigPicViewHolder.tv_title.setText(newsListBean.getFeedback().getFeedTitle());
                if (newsListBean.getFeedback().getDescription() != null && newsListBean.getFeedback().getDescription().length() > 0) {
                    bigPicViewHolder.tv_summary.setVisibility(View.VISIBLE);
                    bigPicViewHolder.tv_summary.setText(newsListBean.getFeedback().getDescription());
                } else {
                    bigPicViewHolder.tv_summary.setVisibility(View.GONE);
                }
                // With no avatar URL, a letter badge replaces the image and shows the first
                // character of the department name.
                if (TextUtils.isEmpty(newsListBean.getFeedback().getOrgAvatar())) {
                    bigPicViewHolder.tv_icon.setVisibility(View.VISIBLE);
                    bigPicViewHolder.iv_icon.setVisibility(View.GONE);
                    if (newsListBean.getFeedback().getOrgName() != null && newsListBean.getFeedback().getOrgName().length() > 0) {
                        // A leading 《 would otherwise become the badge. All 《 characters are
                        // removed first, so "《ABC》" shows "A".
                        if (newsListBean.getFeedback().getOrgName().startsWith("《")) {
                            String sub = newsListBean.getFeedback().getOrgName().replace("《", "");
                            bigPicViewHolder.tv_icon.setText(String.valueOf(sub.charAt(0)));
                        } else {
                            bigPicViewHolder.tv_icon.setText(String.valueOf(newsListBean.getFeedback().getOrgName().charAt(0)));
                        }

                    }

                } else {
                    bigPicViewHolder.tv_icon.setVisibility(View.GONE);
                    bigPicViewHolder.iv_icon.setVisibility(View.VISIBLE);
                    MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), newsListBean.getFeedback().getOrgAvatar(), bigPicViewHolder.iv_icon, R.mipmap.bg_preload_head);
                }


                // When a department summary exists it is appended to the creation time after a
                // space. The person-style description always gets the creation time alone.
                if (newsListBean.getFeedback().getOrgSummary() != null && newsListBean.getFeedback().getOrgSummary().length() > 0) {
                    bigPicViewHolder.tv_description.setVisibility(View.VISIBLE);
                    String string = newsListBean.getCreateTime();
                    bigPicViewHolder.tv_description.setText(string + " " + newsListBean.getFeedback().getOrgSummary());
                    bigPicViewHolder.tv_man_description.setText(string);
                } else {
                    bigPicViewHolder.tv_description.setText(newsListBean.getCreateTime());
                    bigPicViewHolder.tv_man_description.setText(newsListBean.getCreateTime());
                }
                // The bottom card shows the category thumbnail and the bean's own title, not the
                // feedback title.
                Glide.with(mInflater.getContext()).load(newsListBean.getCateThumb()).centerCrop().placeholder(R.mipmap.bg_preloadbig).into(bigPicViewHolder.iv_bottom_icon);
                bigPicViewHolder.tv_bottom.setText(newsListBean.getTitle());
            } else {
                // Without feedback the bottom card is hidden and both description lines show only
                // the creation time.
                bigPicViewHolder.ll_bottom.setVisibility(View.GONE);
                String string = newsListBean.getCreateTime();
                bigPicViewHolder.tv_description.setText(string);
                bigPicViewHolder.tv_man_description.setText(string);
            }
        } else {
            // Every type outside 221–225 shows the creation time as its description, including the
            // types handled by the earlier ranges.
            bigPicViewHolder.tv_description.setText(newsListBean.getCreateTime());
            bigPicViewHolder.tv_man_description.setText(newsListBean.getCreateTime());
        }


    }

    /**
     * One-way switch. Once called, every later bind of this delegate hides the follow button.
     */
    public void hintFollower(){
        isShowFollower = true;
    }
    /**
     * Looks up each child view once by id from the inflated row. The casts must match the view
     * types declared in that layout.
     */
    static class BigPicViewHolder extends AbstractViewHolder {
        public TextView tv_name;
        public LinearLayout ll_pic;
        public ImageView iv_sub;
        public TextView tv_man_name;
        public ImageView iv_man_bottom;
        public ImageView iv_bottom;
        public ImageView iv_man_icon;
        public LinearLayout ll_man_top;
        public TextView tv_share;
        public TextView tv_comment;
        public TextView tv_title;
        public TextView tv_summary;
        public TextView tv_description;
        public TextView tv_man_description;
        public TextView tv_state;
        public LinearLayout ll_top;
        public LinearLayout ll_department_bottom;
        public TextView tv_department_bottom;
        public CustomRoundAngleImageView iv_bottom_icon;
        public TextView tv_right;
        public LinearLayout ll_share;
        public TextView tv_bottom;
        public LinearLayout rl_video;
        public View v_video;
        public CustomRoundAngleImageView iv_video;
        public ImageView iv_icon;
        public TextView tv_icon;
        public LinearLayout ll_bottom;
        public RecyclerView rv_pic;

        public BigPicViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) getView(R.id.tv_name);
            ll_pic = (LinearLayout) getView(R.id.ll_pic);
            iv_sub = (ImageView) getView(R.id.iv_sub);
            tv_man_name = (TextView) getView(R.id.tv_man_name);
            iv_man_bottom = (ImageView) getView(R.id.iv_man_bottom);
            iv_bottom = (ImageView) getView(R.id.iv_bottom);
            iv_man_icon = (ImageView) getView(R.id.iv_man_icon);
            ll_man_top = (LinearLayout) getView(R.id.ll_man_top);
            tv_share = (TextView) getView(R.id.tv_share);
            tv_comment = (TextView) getView(R.id.tv_comment);
            tv_title = (TextView) getView(R.id.tv_title);
            tv_summary = (TextView) getView(R.id.tv_summary);
            tv_description = (TextView) getView(R.id.tv_description);
            tv_man_description = (TextView) getView(R.id.tv_man_description);
            tv_state = (TextView) getView(R.id.tv_state);
            ll_top = (LinearLayout) getView(R.id.ll_top);
            ll_department_bottom = (LinearLayout) getView(R.id.ll_department_bottom);
            tv_department_bottom = (TextView) getView(R.id.tv_department_bottom);
            iv_bottom_icon = (CustomRoundAngleImageView) getView(R.id.iv_bottom_icon);
            tv_right = (TextView) getView(R.id.tv_right);
            ll_share = (LinearLayout) getView(R.id.ll_share);
            tv_bottom = (TextView) getView(R.id.tv_bottom);
            rl_video = (LinearLayout) getView(R.id.rl_video);
            v_video = getView(R.id.v_video);
            iv_video = (CustomRoundAngleImageView) getView(R.id.iv_video);
            iv_icon = (ImageView) getView(R.id.iv_icon);
            tv_icon = (TextView) getView(R.id.tv_icon);
            ll_bottom = (LinearLayout) getView(R.id.ll_bottom);
            rv_pic = (RecyclerView) getView(R.id.rv_pic);
        }


    }
}
