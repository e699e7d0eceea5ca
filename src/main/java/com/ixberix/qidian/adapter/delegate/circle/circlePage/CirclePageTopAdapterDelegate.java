/*
 * Renders the header row of a circle post page. A CommentAndDetailBean becomes a title with
 * tappable topic tags, the author's name, avatar and time, an optional circle link, a follow
 * button and a middle block chosen by the post's list type. onBindViewHolder fills the text parts
 * and then calls initCenter, which shows the single-picture, grid or video container. Picture taps
 * go through showImageGallery, which needs the Activity kept in activityRef and holds at most one
 * ImageGalleryDialog at a time in currentDialog. Follow taps are forwarded with the row position
 * to the listener given to setListener, so that listener must be set before any tap.
 */
package com.ixberix.qidian.adapter.delegate.circle.circlePage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.CommentAndDetailBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ThreadBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.module.circle.ImageGalleryDialog;
import com.ixberix.qidian.module.circle.detail.CircleDetailsActivity;
import com.ixberix.qidian.module.circle.detail.TopicDetailsActivity;
import com.ixberix.qidian.tiktok.AiVideoActivity;
import com.ixberix.qidian.util.CustomRoundAngleImageView;
import com.rmt.qidiannews.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

public class CirclePageTopAdapterDelegate extends AdapterDelegate<List> {
    private boolean isShowFollower = false;
    private OnCustomClickListener mListener;
    private String mKeyWord;
    /**
     * Held weakly so the delegate does not keep the Activity reachable. It stays null when the
     * inflater's context is not an Activity, and then showImageGallery returns without opening
     * anything.
     */
    private WeakReference<Activity> activityRef;

    public void setListener(OnCustomClickListener mListener) {
        this.mListener = mListener;
    }

    public CirclePageTopAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
        if (inflater.getContext() instanceof Activity) {
            activityRef = new WeakReference<>((Activity) inflater.getContext());
        }
    }
    /**
     * 设置关键词
     * @param keyword
     */
    public void setKeyWord(String keyword) {
        mKeyWord = keyword;
    }


    @Override
    protected boolean isForViewType(List items, int position) {
        Object item = items.get(position);
        // isAssignableFrom is called on the item's class, so this is true when that class is
        // CommentAndDetailBean or one of its supertypes. An instance of a subclass of
        // CommentAndDetailBean is not claimed.
        if (item.getClass().isAssignableFrom(CommentAndDetailBean.class)) {
            return true;
        }
        return false;
    }

    // 当前显示的dialog
    private ImageGalleryDialog currentDialog;

    /**
     * 安全地关闭当前dialog
     */
    private void dismissCurrentDialog() {
        // The reference is cleared only after a showing dialog is dismissed. A dialog that is no
        // longer showing stays referenced until showImageGallery replaces it.
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }


    /**
     * Returns null both when no Activity was captured and when the weakly held one has been
     * collected, so callers must check the result.
     */
    private Activity getCurrentActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View content = mInflater.inflate(R.layout.item_circle_page_top, parent, false);
        return new BigPicViewHolder(content);
    }

    @Override
    protected void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;
        CommentAndDetailBean newsListBean = (CommentAndDetailBean) items.get(position);
        // The icon label is hidden on every bind, recycled holders included.
        bigPicViewHolder.tv_icon.setVisibility(View.GONE);
        // With topics, the title text is every "#name " tag followed by the title. For example,
        // names A and BC give "#A #BC " plus the title. The tag prefix, offsets 0 to 7, is
        // coloured, and each tag gets its own clickable span: [0,3) for "#A " and [3,7) for "#BC
        // ".
        if (newsListBean.getSubjects() != null && newsListBean.getSubjects().size() > 0) {
            List<String> list = new ArrayList<>();
            List<Integer> positionList = new ArrayList<>();
            List<ClickableSpan> spans = new ArrayList<>();
            String content = "";
            for (ThreadBean.SubjectsBean subjectsBean : newsListBean.getSubjects()) {
                list.add("#" + subjectsBean.getName() + " ");
                content = content + "#" + subjectsBean.getName() + " ";
                // Each span captures its own subjectsBean, so a tap opens TopicDetailsActivity
                // with that topic's id.
                ClickableSpan span = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mInflater.getContext(), TopicDetailsActivity.class);
                        intent.putExtra("id", subjectsBean.getId());
                        IntentUtil.startIntent(mInflater.getContext(), intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        super.updateDrawState(ds);
                    }
                };
                spans.add(span);
            }

            String contentT = "";
            // Each start offset is the running length of the tags before it, so positionList[i]
            // plus the length of list[i] is where tag i ends. list, spans and positionList share
            // indices.
            for (int i = 0; i < list.size(); i++) {
                positionList.add(contentT.length());
                contentT = contentT + list.get(i);
            }
            // position1 marks where the tag prefix ends and the title begins; only the prefix gets
            // the foreground colour.
            int position1 = content.length();
            content = content + newsListBean.getTitle();
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff22A3FF"));
            builder.setSpan(foregroundColorSpan, 0, position1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            for (int i = 0; i < spans.size(); i++) {
                builder.setSpan(spans.get(i), positionList.get(i), positionList.get(i) + list.get(i).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            bigPicViewHolder.tv_title.setText(builder);
            // LinkMovementMethod routes touches on the TextView to the ClickableSpans; without it
            // the tags would not react to taps.
            bigPicViewHolder.tv_title.setMovementMethod(LinkMovementMethod.getInstance());

        } else {
            bigPicViewHolder.tv_title.setText(newsListBean.getTitle());
        }
        bigPicViewHolder.tv_name.setText(newsListBean.getUserInfo().getNickname());
        bigPicViewHolder.tv_time.setText(newsListBean.getCreated_at());
        // The " @circle" label is shown only when the post has a circle, and it opens
        // CircleDetailsActivity with the circle's id as keyId. Otherwise it is hidden, so a
        // recycled row does not keep the previous post's label.
        if (newsListBean.getCircle() != null) {
            bigPicViewHolder.tv_quanzi_num.setVisibility(View.VISIBLE);
            bigPicViewHolder.tv_quanzi_num.setText(" @" + newsListBean.getCircle().getName());
            bigPicViewHolder.tv_quanzi_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.startIntent(mInflater.getContext(), new Intent(mInflater.getContext(), CircleDetailsActivity.class).putExtra("keyId", newsListBean.getCircle().getId()));
                }
            });
        } else {
            bigPicViewHolder.tv_quanzi_num.setVisibility(View.GONE);
        }
        MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), newsListBean.getUserInfo().getAvatar(), bigPicViewHolder.iv_icon, R.mipmap.bg_preload_head);
        // The listener receives the adapter position captured at bind time. mListener has to be
        // set through setListener before the button is tapped.
        bigPicViewHolder.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onCustomerListener(view, position);
            }
        });
        UserBean bean = ProjectApplication.getCurrentUser();
        if (bean != null) {
            // The author id is turned into a string so it can be compared with the current user's
            // id. On a match, the follow button is hidden because the post is the user's own.
            if (ProjectApplication.getCurrentUser().getUserId().equals(newsListBean.getUserInfo().getId() + "")) {
                bigPicViewHolder.tv_right.setVisibility(View.GONE);
            } else {
                bigPicViewHolder.tv_right.setVisibility(View.VISIBLE);
                // getUserIsSubscribe() equal to 1 shows the followed text; any other value offers
                // to follow.
                bigPicViewHolder.tv_right.setText(newsListBean.getUserInfo().getUserIsSubscribe() != 1 ? "+ 关注" : "已关注");
            }
        } else {
            // With no logged-in user only the button text is set, and its visibility is left as it
            // was.
            bigPicViewHolder.tv_right.setText(newsListBean.getUserInfo().getUserIsSubscribe() != 1 ? "+ 关注" : "已关注");
        }

        // 在这里设置中间内容
        initCenter(newsListBean.getNewsListType(), bigPicViewHolder, newsListBean);

        // The divider line is shown only when the post has no author statement.
        if (TextUtils.isEmpty(newsListBean.getAuthorStatement())) {
            bigPicViewHolder.iv_line.setVisibility(View.VISIBLE);
        } else {
            bigPicViewHolder.iv_line.setVisibility(View.GONE);
        }

    }

    /**
     * Views are looked up in field initialisers, which Java runs after super(itemView) returns, so
     * getView works against the inflated item view.
     */
    static class BigPicViewHolder extends AbstractViewHolder {

        public BigPicViewHolder(View itemView) {
            super(itemView);
        }

        public TextView tv_time = getView(R.id.tv_time);
        /**
         * 搜索标签（无用）
         */
        public TextView tv_location = getView(R.id.tv_location);
        /**
         * 搜索标签（无用）
         */
        public TextView tv_like_num = getView(R.id.tv_like_num);
        /**
         * 号主头部
         */
        public ImageView iv_location = getView(R.id.iv_location);
        public TextView tv_quanzi_num = getView(R.id.tv_quanzi_num);
        public ImageView iv_line = getView(R.id.iv_line);
        public TextView tv_name = getView(R.id.tv_name);
        /**
         * 小图新闻、有图新闻链接
         */
        public LinearLayout ll_pic = getView(R.id.ll_pic);
        /**
         * 关注（无用）
         */
        public ImageView iv_sub = getView(R.id.iv_sub);
        /**
         * 号主头部
         */
        public TextView tv_man_name = getView(R.id.tv_man_name);
        /**
         * 微博特有背景
         */
        public ImageView iv_man_bottom = getView(R.id.iv_man_bottom);
        /**
         * 微博特有背景
         */
        public ImageView iv_bottom = getView(R.id.iv_bottom);
        /**
         * 微博特有图标
         */
        public ImageView iv_man_icon = getView(R.id.iv_man_icon);
        /**
         * 号主跳转按钮
         */
        public LinearLayout ll_man_top = getView(R.id.ll_man_top);
        /**
         * 底部分享
         */
        public TextView tv_share = getView(R.id.tv_share);
        /**
         * 底部评论
         */
        public TextView tv_comment = getView(R.id.tv_comment);
        public TextView tv_title = getView(R.id.tv_title);
        /**
         * 新闻时间
         */
        public TextView tv_summary = getView(R.id.tv_summary);
        /**
         * 头部描述（无用）
         */
        public TextView tv_description = getView(R.id.tv_description);
        /**
         * 号主头部（无用）
         */
        public TextView tv_man_description = getView(R.id.tv_man_description);
        /**
         * 搜索标签（无用）
         */
        public TextView tv_state = getView(R.id.tv_state);
        /**
         * 微博二级跳转按钮
         */
        public LinearLayout ll_top = getView(R.id.ll_top);
        /**
         * 微博特有headview
         */
        public LinearLayout ll_department_bottom = getView(R.id.ll_department_bottom);
        /**
         * 定位特有布局
         */
        public LinearLayout ll_location = getView(R.id.ll_location);
        /**
         * 微博特有新闻来源
         */
        public TextView tv_department_bottom = getView(R.id.tv_department_bottom);
        /**
         * 微博特有新闻图标
         */
        public CustomRoundAngleImageView iv_bottom_icon = getView(R.id.iv_bottom_icon);
        /**
         * 关注
         */
        public TextView tv_right = getView(R.id.tv_right);
        /**
         * 微博特有布局（分享转发评论）
         */
        public LinearLayout ll_share = getView(R.id.ll_share);
        /**
         * 底部标签（搜索用）
         */
        public TextView tv_bottom = getView(R.id.tv_bottom);
        /**
         * 视频特有布局
         */
        public LinearLayout rl_video = getView(R.id.rl_video);
        /**
         * 视频特有布局（黑条）
         */
        public View v_video = getView(R.id.v_video);
        /**
         * 视频特有布局（图标）
         */
        public CustomRoundAngleImageView iv_video = getView(R.id.iv_video);
        /**
         * 号主图标
         */
        public ImageView iv_icon = getView(R.id.iv_icon);
        /**
         * 号主图标（无用）
         */
        public TextView tv_icon = getView(R.id.tv_icon);
        /**
         * HeadView
         */
        public LinearLayout ll_bottom = getView(R.id.ll_bottom);
        /**
         * 有图特有布局
         */
        public RecyclerView rv_pic = getView(R.id.rv_pic);
        /**
         * 单图特有布局
         */
        public LinearLayout rl_pic = getView(R.id.rl_pic);
        /**
         * 单图新闻
         */
        public ImageView iv_single_pic = getView(R.id.iv_single_pic);
    }

    private static final int MIN_CLICK_DELAY_TIME = 900;

    private static long lastClickTime;

    /**
     * A throttle shared by every instance, because lastClickTime is static. It returns true and
     * records the time only if more than 900 ms have passed since the last accepted call. For
     * example, with lastClickTime at 1000, a call at 1500 returns false and one at 2000 returns
     * true, because the rejected call did not move lastClickTime.
     */
    public static boolean canJump() {
        boolean flag = false;
        long curClickTime = Calendar.getInstance().getTimeInMillis();
        if ((curClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            flag = true;
        }
        return flag;
    }

    private void initCenter(int type, BigPicViewHolder bigPicViewHolder, CommentAndDetailBean newsListBean) {
        // All three media containers are hidden first, so a recycled holder shows none of its
        // previous post's media. The checks below then reveal at most one of them.
        bigPicViewHolder.rl_pic.setVisibility(View.GONE);
        bigPicViewHolder.ll_pic.setVisibility(View.GONE);
        bigPicViewHolder.rl_video.setVisibility(View.GONE);
        // Type 601 has no media, so nothing is shown beyond the log line.
        if (newsListBean.getNewsListType() == 601) {
            LogUtil.d("title = " + newsListBean.getTitle() + "-- 无图稿件无需初始化");
        }
        // Type 602 displays only the first URL. A tap opens the gallery over the whole URL list,
        // starting at index 0.
        if (newsListBean.getNewsListType() == 602) {
            LogUtil.d("title = " + newsListBean.getTitle() + "-- 1图稿件初始化");
            bigPicViewHolder.rl_pic.setVisibility(View.VISIBLE);
            Glide.with(mInflater.getContext()).load(newsListBean.getNewsListpicurl().get(0)).into(bigPicViewHolder.iv_single_pic);
            bigPicViewHolder.rl_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImageGallery(newsListBean.getNewsListpicurl(), 0);
                }
            });
        }
        if (newsListBean.getNewsListType() == 603 || newsListBean.getNewsListType() == 604) {
            bigPicViewHolder.ll_pic.setVisibility(View.VISIBLE);
            // The grid layout manager is created once per holder and kept when the holder is
            // rebound.
            if (bigPicViewHolder.rv_pic.getLayoutManager() == null) {
                bigPicViewHolder.rv_pic.setLayoutManager(new GridLayoutManager(mInflater.getContext(), 3));
            }
            List<String> stringList;
            // Type 603 shows every URL, and 604 shows at most the first nine. For 604 the cell at
            // index 8 is labelled with the count of pictures beyond eight, so 12 URLs give cells 0
            // to 8 and "+4" on the URL at index 8.
            if (newsListBean.getNewsListType() == 603) {
                stringList = newsListBean.getNewsListpicurl();
            } else {
                stringList = newsListBean.getNewsListpicurl().subList(0, newsListBean.getNewsListpicurl().size() < 9 ? newsListBean.getNewsListpicurl().size() : 9);
            }
            // A new grid adapter is built from stringList on every bind, so gallery taps from the
            // grid cover only the URLs it displays.
            ListImageAdapterAdapter adapter = new ListImageAdapterAdapter(R.layout.item_circle_pic, stringList);
            bigPicViewHolder.rv_pic.setAdapter(adapter);
            if (newsListBean.getNewsListType() == 604) {
                adapter.setShowNum("+" + (newsListBean.getNewsListpicurl().size() - 8), stringList.get(8));
            }
        }
        // Type 605 first loads the cover centre-cropped. When the video info carries a pixel
        // value, it loads the cover again, sized from the stored width and height.
        if (newsListBean.getNewsListType() == 605) {
            LogUtil.d("title = " + newsListBean.getTitle() + "-- 视频稿件初始化--" + newsListBean.getNewsVideourl().getPicUrl());
            bigPicViewHolder.rl_video.setVisibility(View.VISIBLE);
            Glide.with(mInflater.getContext()).load(newsListBean.getNewsVideourl().getPicUrl()).centerCrop().into(bigPicViewHolder.iv_video);
            if (newsListBean.getNewsVideourl() != null && newsListBean.getNewsVideourl().getPixel() != null) {
                loadImageWithRatio(mInflater.getContext(), bigPicViewHolder.iv_video, newsListBean.getNewsVideourl().getPicUrl(), newsListBean.getNewsVideourl().getWidth(), newsListBean.getNewsVideourl().getHeight());
            }
            bigPicViewHolder.rl_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player is given a one-item list at index 0. That item is a new
                    // NewsListBean carrying only this post's video info.
                    List<NewsListBean> objects = new ArrayList<>();
                    NewsListBean newsListBean1 = new NewsListBean();
                    newsListBean1.setVideoUrl(newsListBean.getNewsVideourl());
                    objects.add(newsListBean1);
                    AiVideoActivity.start(mInflater.getContext(), 0, objects, false);
                }
            });
        }
    }

    /**
     * With a non-zero height, the target height is 200 dp in pixels and the width follows the
     * server's aspect ratio, then is multiplied by the screen density. For example, if 200 dp is
     * 600 px at density 3, a 1920 by 1080 image gives 600 * 1920 / 1080 = 1066 after truncation,
     * then 3198, so Glide is asked for 3198 by 600.
     */
    public static void loadImageWithRatio(Context context, ImageView imageView, String url, int serverWidth, int serverHeight) {
        if (serverHeight == 0) {  // 图片没有尺寸时固定显示200的高度
            Glide.with(context).load(url)
                    .override(Target.SIZE_ORIGINAL, DensityUtil.dip2px(200))
                    .into(imageView);
            return;
        }

        // 高度固定为 200dp，宽度按服务端宽高比计算
        int height = DensityUtil.dip2px(200);
        int minWidth = DensityUtil.dip2px(200);

        int remoteWidth = serverWidth;
        int remoteHeight = serverHeight;

        // The float cast makes the division fractional; the result is truncated only when it is
        // cast back to int.
        int width = (int) ((float) height * remoteWidth / remoteHeight);
        float density = context.getResources().getDisplayMetrics().density;
        width = (int) (width * density);

        // minWidth holds the same 200 dp value as height and is passed as the target height.
        Glide.with(context)
                .load(url)
                .override(width, minWidth)
                .into(imageView);
    }

    private void showImageGallery(List<String> imageUrls, int position) {
        final Activity activity = getCurrentActivity();
        // No dialog opens without a live Activity, so taps after the screen is finishing or
        // destroyed only log.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            LogUtil.d("activity = null");
            return;
        }

        // Closing the previous dialog first keeps at most one gallery open per delegate.
        dismissCurrentDialog();

        // 创建并显示对话框
        currentDialog = ImageGalleryDialog.newInstance(imageUrls, position, activity);

        // 设置dismiss监听器
        currentDialog.setOnDismissListener(new ImageGalleryDialog.OnDismissListener() {
            @Override
            public void onDismiss(ImageGalleryDialog dialog) {
            }
        });

        // If show() throws, the exception is printed and currentDialog is cleared, so the next
        // call starts fresh.
        try {
            currentDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            currentDialog = null;
        }
    }

    /**
     * An inner class rather than a static one, so cell taps can call the enclosing delegate's
     * showImageGallery. The list field keeps the same List handed to the superclass.
     */
    class ListImageAdapterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public List<String> list;
        public String num = "";
        public String url = "";

        public ListImageAdapterAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
            list = data;
        }

        /**
         * Both values must be non-empty for a badge to appear, and the badge goes on each cell
         * whose URL equals url.
         */
        public void setShowNum(String num, String url) {
            this.num = num;
            this.url = url;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            Glide.with(mContext).load(item).placeholder(R.mipmap.bg_preloadbig).into((ImageView) helper.getView(R.id.iv_image));
            if (num.length() > 0 && url.length() > 0 && TextUtils.equals(url, item)) {
                ((TextView) helper.getView(R.id.tv_num)).setText(num);
                helper.getView(R.id.tv_num).setVisibility(View.VISIBLE);
            }
            // indexOf returns the first match, so cells with duplicate URLs open the gallery at
            // the first occurrence.
            int position = list.indexOf(item);
            helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImageGallery(list, position);
                }
            });
        }
    }

    public void hintFollower() {
        isShowFollower = true;
    }

}
