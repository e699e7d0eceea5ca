/*
 * Binds circle posts of list types 601 to 605 into one shared card layout inside a delegate-based
 * RecyclerView adapter. isForViewType claims those items, and onCreateViewHolder inflates a
 * BigPicViewHolder. onBindViewHolder fills in the title with clickable topic tags, the author, the
 * circle, and the delete and like controls, then hands the media area to initCenter. initCenter
 * picks no image, one image, a three-column grid or a video cover by list type. Image taps go
 * through showImageGallery, which keeps one ImageGalleryDialog in currentDialog, tied to the
 * Activity held weakly from the inflater's context.
 */
package com.ixberix.qidian.adapter.delegate.circle;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ThreadBean;
import com.ixberix.qidian.module.circle.ImageGalleryDialog;
import com.ixberix.qidian.module.circle.detail.CircleDetailsActivity;
import com.ixberix.qidian.module.circle.detail.ManDetailsActivity;
import com.ixberix.qidian.module.circle.detail.TopicDetailsActivity;
import com.ixberix.qidian.module.home.news.detail.usecase.DeleteCircleNews;
import com.ixberix.qidian.module.home.news.detail.usecase.LikeNewsDetail;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.util.AESUtils;
import com.ixberix.qidian.util.CustomRoundAngleImageView;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.adapter.delegate.AdapterDelegate;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.Json2ObjUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.MyDialog;

/**
 * Delegate over a raw List of mixed items. Each method receives the whole list plus a position and
 * casts the entry itself, so only items accepted by isForViewType may reach onCreateViewHolder and
 * onBindViewHolder.
 */
public class CircleCommonAdapterDelegate extends AdapterDelegate<List> {

    private String mKeyWord;
    private OnCustomClickListener mListener;
    private boolean isShowFollower = false;
    private boolean isShowDelete = false;
    /**
     * Static, so every instance of this delegate shares one timestamp; canJump compares against it
     * with the 900 ms gap below.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 900;
    /**
     * Weak so the delegate does not keep the Activity alive. It stays null when the inflater's
     * context is not an Activity, and then showImageGallery always returns early.
     */
    private WeakReference<Activity> activityRef;
    // 当前显示的对话框（用于管理）
    private ImageGalleryDialog currentDialog;
    // 已提交删除的稿件id
    private final Set<String> deletingIds = new HashSet<>();

    /**
     * Only an Activity context is captured; other contexts such as application or wrapper contexts
     * leave activityRef null.
     */
    public CircleCommonAdapterDelegate(LayoutInflater inflater) {
        super(inflater);
        if (inflater.getContext() instanceof Activity) {
            activityRef = new WeakReference<>((Activity)inflater.getContext());
        }
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    /**
     * Read during onBindViewHolder, so changing it affects only rows bound afterwards until the
     * adapter rebinds.
     */
    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public void setListener(OnCustomClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Clears the reference only when the dialog is still showing; a dialog that is already closed
     * stays referenced until showImageGallery replaces it.
     */
    private void dismissCurrentDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    private Activity getCurrentActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }

        return null;
    }

    /**
     * 显示图片查看对话框
     */
    private void showImageGallery(List<String> imageUrls, int initialPosition) {
        // A dialog cannot be shown on a finishing or destroyed Activity's window, so the request
        // is dropped instead of letting show() fail.
        Activity activity = getCurrentActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            LogUtil.d("activity = null");
            return;
        }

        // 去除正在显示的弹窗
        dismissCurrentDialog();

        // The previous dialog is dismissed first, so currentDialog always points at the latest
        // gallery, opened at initialPosition within imageUrls.
        currentDialog = ImageGalleryDialog.newInstance(imageUrls, initialPosition, activity);

        currentDialog.setOnDismissListener(new ImageGalleryDialog.OnDismissListener() {
            @Override
            public void onDismiss(ImageGalleryDialog dialog) {

            }
        });
        // If show() throws, the stack trace is printed and currentDialog is reset, so a later
        // dismissCurrentDialog does not act on a dialog that never appeared.
        try {
            currentDialog.show();
        }catch (Exception e) {
            e.printStackTrace();

            currentDialog = null;
        }

    }

    public interface OnDismissListener {
        void onDismiss(ImageGalleryDialog dialog);
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    @Override
    protected boolean isForViewType(@NonNull List items, int position) {
        // Checks the entry's runtime class before casting; entries of other classes are left for
        // other delegates.
        Object item = items.get(position);
        LogUtil.d("circlemain" + item.getClass());
        if (item.getClass().isAssignableFrom(NewsListBean.class)) {
            NewsListBean bean = (NewsListBean) item;
            LogUtil.d("circlemain" + bean.getListType() + "----" + bean.getTitle());
            // Accepts exactly the five list types that initCenter lays out: 601 has no image, 602
            // a single picture, 603 and 604 a grid, and 605 a video cover.
            return bean.getListType() == 601 || bean.getListType() == 602 || bean.getListType() == 603
                    || bean.getListType() == 604 || bean.getListType() == 605;
        }

        return false;
    }


    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Every accepted list type shares this one layout; initCenter hides or shows its media
        // sections per bind.
        return new BigPicViewHolder(mInflater.inflate(R.layout.item_circle_common_top, parent, false));

    }

    @Override
    protected void onBindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The item is the bean accepted by isForViewType for this position. Its getThread() is
        // dereferenced here and further down without a check, so bound beans need a thread.
        final NewsListBean newsListBean = (NewsListBean) items.get(position);
        final BigPicViewHolder bigPicViewHolder = (BigPicViewHolder) holder;

        //图标类型
        bigPicViewHolder.tv_icon.setVisibility(View.GONE);

        // With topics, each one becomes a "#name " prefix before the title. For example, topics A
        // and BC give the prefix "#A #BC " of length 7, with tag offsets 0 and 3.
        if (newsListBean.getThread().getSubjects() != null && newsListBean.getThread().getSubjects().size() > 0) {
            int start = 0;
            List<String> strList = new ArrayList<>();
            List<Integer> starList = new ArrayList<>();
            List<ClickableSpan> listClick = new ArrayList<>();

            String str = "";
            for (final ThreadBean.SubjectsBean subjectsBean : newsListBean.getThread().getSubjects()) {
                strList.add("#" + subjectsBean.getName() + " ");
                str += "#" + subjectsBean.getName() + " ";

                // One span per topic, created inside the loop so each click opens
                // TopicDetailsActivity with that topic's own id.
                listClick.add(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(mInflater.getContext(), TopicDetailsActivity.class);
                        intent.putExtra("id", subjectsBean.getId());
                        IntentUtil.startIntent(mInflater.getContext(), intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);//去除超链接的下划线
                    }
                });
            }
            // Running offsets: each tag starts where the previous one ended. With "#A " (length 3)
            // and "#BC " (length 4), starList becomes [0, 3].
            for (int i = 0; i < strList.size(); i++) {
                starList.add(start);
                start += strList.get(i).length();
            }

            int numEnd = 0;
            SpannableStringBuilder spannable;

            numEnd = str.length();
            // The title is appended after the tags, so the colour span covering [0, numEnd) never
            // reaches the title text.
            spannable = new SpannableStringBuilder(str + newsListBean.getTitle());

            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff22A3FF")), 0, numEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan span;
            // Matching indices in listClick, starList and strList place each click span over its
            // own tag, e.g. [0,3) and [3,7) in the example above.
            for (int i = 0; i < listClick.size(); i++) {
                span = listClick.get(i);
                spannable.setSpan(span, starList.get(i), starList.get(i) + strList.get(i).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//动作
            }

            bigPicViewHolder.tv_title.setText(spannable);
            bigPicViewHolder.tv_title.setVisibility(View.VISIBLE);
            // ClickableSpan onClick only fires when the TextView has LinkMovementMethod; without
            // it, tapping a tag does nothing.
            bigPicViewHolder.tv_title.setMovementMethod(LinkMovementMethod.getInstance());

        } else if (TextUtils.isEmpty(newsListBean.getTitle())) {
            bigPicViewHolder.tv_title.setVisibility(View.GONE);
        } else {
            bigPicViewHolder.tv_title.setText(newsListBean.getTitle());
            bigPicViewHolder.tv_title.setVisibility(View.VISIBLE);

        }

        //头像,昵称
        if (newsListBean.getUserInfo() != null) {
            // Without user info, the name text, avatar and avatar click listener are not touched
            // in this bind.
            bigPicViewHolder.tv_name.setText(newsListBean.getUserInfo().getNickname());
            MyGlideUtils.loadIvCircleBitmap(mInflater.getContext(), newsListBean.getUserInfo().getAvatar(),bigPicViewHolder.iv_icon,R.mipmap.bg_preload_head);

            bigPicViewHolder.iv_icon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A user type of 2 opens ManDetailsActivity with the id as "keyId"; every
                    // other type opens ArtDetailsActivity with it as "orgId".
                    if (newsListBean.getUserInfo().getUserType() == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("keyId", newsListBean.getUserInfo().getId());
                        intent.setClass(mInflater.getContext(), ManDetailsActivity.class);
                        IntentUtil.startIntent(mInflater.getContext(), intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mInflater.getContext(), ArtDetailsActivity.class);
                        intent.putExtra("orgId", newsListBean.getUserInfo().getId());
                        IntentUtil.startIntent(mInflater.getContext(), intent);
                    }
                }
            });
        }

        // 圈子
        if (newsListBean.getThread().getCircle() != null) {
            // Shows the circle name after " @" and links it to CircleDetailsActivity by the
            // circle's id.
            bigPicViewHolder.tv_description.setVisibility(View.VISIBLE);
            bigPicViewHolder.tv_description.setText(" @" + newsListBean.getThread().getCircle().getName());
            bigPicViewHolder.tv_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mInflater.getContext(), CircleDetailsActivity.class).putExtra("keyId", newsListBean.getThread().getCircle().getId());
                    IntentUtil.startIntent(mInflater.getContext(), intent);
                }
            });
        } else {
            bigPicViewHolder.tv_description.setVisibility(View.GONE);
        }

        // The like count comes as an encoded string decoded by AESUtils, and only on API 26 (Oreo)
        // or newer. When the string is empty, the API is older, or decoding throws, tv_like_num
        // keeps its current text.
        if (!TextUtils.isEmpty(newsListBean.getLikeNumStr())) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    bigPicViewHolder.tv_like_num.setText(AESUtils.decodeFromBase64String(newsListBean.getLikeNumStr()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 位置布局暂不显示
        if (newsListBean.getThread().getLocation() != null && newsListBean.getThread().getLocation().length() > 0) {
            bigPicViewHolder.ll_location.setVisibility(View.INVISIBLE);
        } else {
            bigPicViewHolder.ll_location.setVisibility(View.INVISIBLE);
        }

        // In delete mode, the deleting label wins for ids in deletingIds. Otherwise the holder's
        // layout defaults for text and visibility are restored, so a recycled row does not keep
        // another post's label.
        if (isShowDelete) {
            bigPicViewHolder.ll_delete.setVisibility(View.VISIBLE);
            if (deletingIds.contains("" + newsListBean.getId())) {
                bigPicViewHolder.tv_delete.setVisibility(View.VISIBLE);
                bigPicViewHolder.tv_delete.setText("删除中");
            } else {
                bigPicViewHolder.tv_delete.setVisibility(bigPicViewHolder.deleteVisibility);
                bigPicViewHolder.tv_delete.setText(bigPicViewHolder.deleteText);
            }
            bigPicViewHolder.ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The visible "删除中" label doubles as the in-progress flag: while it is shown,
                    // a tap only shows a toast.
                    if (!TextUtils.equals(bigPicViewHolder.tv_delete.getText().toString(),"删除中")) {
                        MyDialog myDialog = new MyDialog();
                        myDialog.showConfirm(mInflater.getContext(), "是否删除此稿件", "", "确认", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only after the user confirms the dialog. Cancelling does
                                // nothing.
                                DeleteCircleNews useCase = new DeleteCircleNews("" + newsListBean.getId());
                                UseCaseHandler.getInstance().execute(useCase, null, new UseCase.UseCaseCallback<DeleteCircleNews.ResponseValues>() {
                                    @Override
                                    public void onSuccess(DeleteCircleNews.ResponseValues response) {
                                        // The id is recorded only after the server call succeeds.
                                        // On error, nothing changes and the row can be deleted
                                        // again.
                                        deletingIds.add("" + newsListBean.getId());
                                        bigPicViewHolder.tv_delete.setVisibility(View.VISIBLE);
                                        bigPicViewHolder.tv_delete.setText("删除中");
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                    } else {
                        ToastUtil.showToast("该稿件正在删除中...");
                    }
                }
            });
        } else {
            bigPicViewHolder.ll_delete.setVisibility(View.GONE);
        }

        // 设置图片
        initCenter(newsListBean.getListType(), bigPicViewHolder, newsListBean);

        // The row and the title both get the same jump from NewsListUtil, using "圈子" as the source
        // label.
        NewsListUtil.showList(bigPicViewHolder.tv_right, newsListBean.getListType());
        NewsListUtil.setNewsJumpWithSearchOrHome(bigPicViewHolder.itemView, newsListBean, "", "圈子");
        NewsListUtil.setNewsJumpWithSearchOrHome(bigPicViewHolder.tv_title, newsListBean, "", "圈子");
        NewsListUtil.setNewsDate(bigPicViewHolder.tv_time, newsListBean.getCreateTime());

        // Only the first mark in the list is shown; an empty or null list hides the label image.
        if (newsListBean.getNewsListMarkArr() != null && newsListBean.getNewsListMarkArr().size() > 0) {
            bigPicViewHolder.iv_label_1.setVisibility(View.VISIBLE);
            NewsListUtil.setCircleMark(bigPicViewHolder.iv_label_1, newsListBean.getNewsListMarkArr().get(0));
        } else {
            bigPicViewHolder.iv_label_1.setVisibility(View.GONE);
        }


        //点赞状态
        if (newsListBean.getNewsIsLike() == 1) {
            // A newsIsLike value of 1 means liked; any other value shows the plain icon.
            bigPicViewHolder.iv_like.setImageResource(R.mipmap.iv_like_tab_press);
        } else {
            bigPicViewHolder.iv_like.setImageResource(R.mipmap.iv_like_tab);
        }


        // The like handler hangs on ll_share, and it reads the bean's current state at tap time,
        // not at bind time.
        bigPicViewHolder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user who is not logged in gets a toast and is sent to LoginActivity instead of
                // sending a like request.
                if (ProjectApplication.getCurrentUser() != null) { //有登录

                    LikeNewsDetail useCase = new LikeNewsDetail("" + newsListBean.getId(), false, newsListBean.getIsOriginal());
                    // The request key follows the current state: "remove" when liked, "add"
                    // otherwise.
                    if (newsListBean.getNewsIsLike() == 1) {
                        useCase.setKey("remove");
                    } else {
                        useCase.setKey("add");
                    }
                    UseCaseHandler.getInstance().execute(useCase, null, new UseCase.UseCaseCallback<LikeNewsDetail.ResponseValues>() {
                        @Override
                        public void onSuccess(LikeNewsDetail.ResponseValues response) {


                            // Stays "0" when the response is null or carries an empty count, which
                            // selects the "点赞" placeholder below. A non-empty count is also saved
                            // on the bean for later reads.
                            String likeNumStr = "0";
                            if (response != null) {
                                response.getLikeNum();
                                likeNumStr = response.getNewsLikeNumStr();
                                if (!TextUtils.isEmpty(likeNumStr)) {
                                    newsListBean.setNewsLikeNumStr(likeNumStr);
                                }
                            }

                            //点赞状态反转
                            if (newsListBean.getNewsIsLike() == 1) {
                                // The state is flipped locally only on success, so the icon and
                                // bean change only once the server accepts the request.
                                newsListBean.setNewsIsLike(0);
                            } else {
                                newsListBean.setNewsIsLike(1);
                            }

                            //点赞状态
                            if (newsListBean.getNewsIsLike() == 1) {
                                bigPicViewHolder.iv_like.setImageResource(R.mipmap.iv_like_tab_press);
                            } else {
                                bigPicViewHolder.iv_like.setImageResource(R.mipmap.iv_like_tab);
                            }

                            // A returned count other than "0" is decoded from the bean's stored
                            // string on API 26 or newer; on older versions the count text is
                            // cleared.
                            if (!"0".equals(likeNumStr)) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && newsListBean.getNewsLikeNumStr() != null && newsListBean.getNewsLikeNumStr().length() > 0) {
                                    try {
                                        bigPicViewHolder.tv_like_num.setText(AESUtils.decodeFromBase64String(newsListBean.getNewsLikeNumStr()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    bigPicViewHolder.tv_like_num.setText("");
                                }
                            } else {
                                bigPicViewHolder.tv_like_num.setText("点赞");
                            }


                        }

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
    }

    /**
     * Returns true at most once per 900 ms across all instances. For example, with calls at 1000
     * ms and 1500 ms, the second returns false because 500 is not greater than 900, and
     * lastClickTime stays at 1000.
     */
    public static boolean canJump() {

        long currentTime = Calendar.getInstance().getTimeInMillis();

        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * Every media section is hidden first, so a recycled holder shows only the section for this
     * item's type. The branches test the bean's own list type.
     */
    private void initCenter(int listType, BigPicViewHolder bigPicViewHolder, NewsListBean newsListBean) {

        bigPicViewHolder.rl_pic.setVisibility(View.GONE);
        bigPicViewHolder.ll_pic.setVisibility(View.GONE);
        bigPicViewHolder.rl_video.setVisibility(View.GONE);

        if(newsListBean.getListType() == 601){
            LogUtil.d("title = " +newsListBean.getTitle()+ "-- 无图稿件无需初始化");
        }

        if (newsListBean.getListType() == 602) {
            LogUtil.d("title = " +newsListBean.getTitle()+ "-- 1图稿件初始化");
            bigPicViewHolder.rl_pic.setVisibility(View.VISIBLE);
            // Type 602 reads the first URL, so such beans need at least one picture. Tapping opens
            // the gallery at index 0.
            Glide.with(mInflater.getContext()).load(newsListBean.getListPicUrl().get(0)).placeholder(R.mipmap.bg_ad_preload).into(bigPicViewHolder.iv_single_pic);
            bigPicViewHolder.rl_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showImageGallery(newsListBean.getListPicUrl(), 0);
                }
            });
        }

        if (newsListBean.getListType() == 603 || newsListBean.getListType() == 604) {
            bigPicViewHolder.ll_pic.setVisibility(View.VISIBLE);
            // The grid layout manager is set only once per holder and reused on later binds; a new
            // image adapter is attached on every bind.
            if (bigPicViewHolder.rv_pic.getLayoutManager() == null) {
                bigPicViewHolder.rv_pic.setLayoutManager(new GridLayoutManager(mInflater.getContext(), 3));
            }

            List<String> list;
            // Type 603 shows every picture. Type 604 caps the grid at nine.
            if (newsListBean.getListType() == 603) {
                list = newsListBean.getListPicUrl();
            } else {
                int length = 9;
                if (length > newsListBean.getListPicUrl().size()) {
                    length = newsListBean.getListPicUrl().size();
                }
                // subList is a view of the bean's own list, holding the first min(9, size) URLs.
                list = newsListBean.getListPicUrl().subList(0, length);
            }

            ListImageAdapterAdapter listImageAdapterAdapter = new ListImageAdapterAdapter(R.layout.item_circle_pic, list);
            bigPicViewHolder.rv_pic.setAdapter(listImageAdapterAdapter);

            if (newsListBean.getListType() == 604) {
                // The ninth tile gets a count overlay for the pictures past the eighth. For
                // example, 12 pictures give "+4" on list.get(8).
                listImageAdapterAdapter.setShowNum("+" + (newsListBean.getListPicUrl().size() - 8), list.get(8));
            }
        }

        if(newsListBean.getListType() == 605){
            bigPicViewHolder.rl_video.setVisibility(View.VISIBLE);
            // Without a video object, the video section stays visible but no cover is loaded.
            if (newsListBean.getVideoUrl() != null) {

                // The cover is sized from the server's width and height through
                // loadImageWithRatio.
                loadImageWithRatio(mInflater.getContext(),bigPicViewHolder.iv_video,newsListBean.getVideoUrl().getPicUrl(),newsListBean.getVideoUrl().getWidth(),newsListBean.getVideoUrl().getHeight());
                LogUtil.d("url = " + newsListBean.getVideoUrl().getPicUrl() + "---"+newsListBean.getTitle()+ "--" + Json2ObjUtil.obj2Json(newsListBean.getVideoUrl()));
            }
        }

    }

    /**
     * Sizes the Glide request from the server's aspect ratio, keeping a fixed height of 200 dp
     * converted by DensityUtil.
     */
    public static void loadImageWithRatio(Context context,ImageView imageView, String imageUrl, int serverWidth, int serverHeight) {
        // A zero height would divide by zero, so the original width is kept with the fixed height.
        if (serverHeight == 0) {
            // 高度为0，无法计算比例，使用默认高度
            Glide.with(context)
                    .load(imageUrl)
                    .override(Target.SIZE_ORIGINAL, DensityUtil.dip2px(200))
                    .into(imageView);
            return;
        }

        // 1. 设置目标高度（固定200dp）
        int targetHeight = DensityUtil.dip2px(200);

        // 2. 按服务器返回的宽高比计算目标宽度（像素）
        int targetWidth = (int)((float) targetHeight * serverWidth / serverHeight);

        // 3. 再乘以设备密度
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The width is then scaled by the display density. With density 2, 711 becomes 1422, while
        // the height stays at 400.
        targetWidth = (int)(targetWidth * metrics.density);

        Glide.with(context)
                .load(imageUrl)
                .override(targetWidth, targetHeight)
                .into(imageView);

    }

    public void hintFollower() {
        isShowFollower = true;
    }

    /**
     * Looks up every view once per inflated row so binds reuse the references. Many of these
     * fields are not read by this delegate.
     */
    static class BigPicViewHolder extends AbstractViewHolder {
        public TextView tv_time;//时间
        public TextView tv_location;//位置
        public TextView tv_like_num;//点赞数
        public ImageView iv_like;//点赞状态

        public LinearLayout ll_delete;//删除
        public TextView tv_delete;
        /**
         * Holds the layout's own text for tv_delete, taken at construction, so onBindViewHolder
         * can restore it on rows that are not being deleted.
         */
        public CharSequence deleteText;
        /**
         * Holds the layout's initial visibility for tv_delete; it is restored alongside
         * deleteText.
         */
        public int deleteVisibility;

        public TextView tv_name;//发表人
        public LinearLayout ll_pic;//图片包裹层,未知几张图
        public ImageView iv_sub;

        public ImageView iv_label_1;//最新,热点
        public TextView tv_man_name;//发表人

        public ImageView iv_man_bottom;

        public ImageView iv_bottom;
        public ImageView iv_man_icon;
        public LinearLayout ll_man_top;//政务号头像

        public TextView tv_share;//分享
        public TextView tv_comment;//评论

        public TextView tv_title;//标题
        public TextView tv_summary;//摘要
        public TextView tv_description;//栏目
        public TextView tv_man_description;//推荐理由
        public TextView tv_state;//状态
        public LinearLayout ll_top;//政务号布局
        public LinearLayout ll_department_bottom;//部门布局

        public LinearLayout ll_location;//位置布局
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
        public LinearLayout rl_pic;
        public ImageView iv_single_pic;

        public BigPicViewHolder(View itemView) {
            super(itemView);
            tv_time = getView(R.id.tv_time);
            tv_location = getView(R.id.tv_location);
            tv_like_num = getView(R.id.tv_like_num);
            iv_like = getView(R.id.iv_like);
            ll_delete = getView(R.id.ll_delete);
            tv_delete = getView(R.id.tv_delete);
            // These must be read before any bind changes tv_delete; otherwise the defaults would
            // capture another post's deleting state.
            deleteText = tv_delete.getText();
            deleteVisibility = tv_delete.getVisibility();
            tv_name = getView(R.id.tv_name);
            ll_pic = getView(R.id.ll_pic);
            iv_sub = getView(R.id.iv_sub);
            iv_label_1 = getView(R.id.iv_label_1);
            tv_man_name = getView(R.id.tv_man_name);
            iv_man_bottom = getView(R.id.iv_man_bottom);
            iv_bottom = getView(R.id.iv_bottom);
            iv_man_icon = getView(R.id.iv_man_icon);
            ll_man_top = getView(R.id.ll_man_top);
            tv_share = getView(R.id.tv_share);
            tv_comment = getView(R.id.tv_comment);
            tv_title = getView(R.id.tv_title);
            tv_summary = getView(R.id.tv_summary);
            tv_description = getView(R.id.tv_description);
            tv_man_description = getView(R.id.tv_man_description);
            tv_state = getView(R.id.tv_state);
            ll_top = getView(R.id.ll_top);
            ll_department_bottom = getView(R.id.ll_department_bottom);
            ll_location = getView(R.id.ll_location);
            tv_department_bottom = getView(R.id.tv_department_bottom);
            iv_bottom_icon = getView(R.id.iv_bottom_icon);
            tv_right = getView(R.id.tv_right);
            ll_share = getView(R.id.ll_share);
            tv_bottom = getView(R.id.tv_bottom);

            rl_video = getView(R.id.rl_video);
            v_video = getView(R.id.v_video);
            iv_video = getView(R.id.iv_video);
            iv_icon = getView(R.id.iv_icon);
            tv_icon = getView(R.id.tv_icon);
            ll_bottom = getView(R.id.ll_bottom);
            rv_pic = getView(R.id.rv_pic);
            rl_pic = getView(R.id.rl_pic);
            iv_single_pic = getView(R.id.iv_single_pic);
        }
    }


    /**
     * Inner rather than static so its item clicks can call the enclosing delegate's
     * showImageGallery.
     */
    class ListImageAdapterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Same list object passed to the base adapter. Tap positions are looked up in it, and the
         * whole list is handed to the gallery.
         */
        public List<String> list;

        public String num = "";
        public String url = "";

        /**
         * Marks the tile whose URL equals url with the num text. Until it is called, both strings
         * are empty and no tile shows a count.
         */
        public void setShowNum(String num, String url) {
            this.num = num;
            this.url = url;
        }

        public ListImageAdapterAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
            list = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            // mContext is the base adapter's context field, used here to load each grid picture
            // with a placeholder.
            Glide.with(mContext).load(item).placeholder(R.mipmap.bg_preloadbig).into((ImageView) helper.getView(R.id.iv_image));

            // The count overlay needs both strings to be non-empty and only appears on the tile
            // whose URL matches.
            if (num.length() > 0 && url.length() > 0) {
                if (TextUtils.equals(url, item)) {
                    ((TextView) helper.getView(R.id.tv_num)).setText(num);
                    helper.getView(R.id.tv_num).setVisibility(View.VISIBLE);
                }
            }

            // indexOf returns the first match, so duplicate URLs all open the gallery at the first
            // copy's position.
            final int position = list.indexOf(item);
            helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showImageGallery(list,position);
                }
            });
        }
    }
}
