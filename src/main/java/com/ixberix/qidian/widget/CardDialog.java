/*
 * A bottom share dialog that shows a picture card and offers share targets plus a save-to-gallery
 * button. The three-argument constructor stores the share URL and picture URL and then builds the
 * views; the theme-only constructor builds nothing on its own. A share tap maps the tapped row to
 * a platform name and passes it with shareType to OnClickShareListener; the dialog does no sharing
 * itself. The picture is loaded with Glide into a rounded target, and isLoad records whether the
 * last load succeeded, so a tap on the picture retries only after a failure.
 */
package com.ixberix.qidian.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.widget.image.RoundBitmapImageViewTarget;
import com.luck.picture.lib.gallery.PictureFileUtils;
import com.rmt.qidiannews.R;

import net.obvitra.common.util.ToastUtil;

/**
 * <p/>
 * 分享弹窗
 **/
public class CardDialog extends Dialog implements View.OnClickListener {
    private View rootView;
    private LinearLayout ll_share_moment, ll_download, ll_qq, ll_weibo, ll_weChat;
    private TextView tv_cancel;
    private ImageView  iv_pic, iv_qq, iv_download, iv_moment, iv_ground, iv_weChat, iv_weibo;
    private OnClickShareListener mListener;
    private String url = "", pic = "";
    /**
     * Written by the Glide listeners: true after a successful load, false after a failure. The
     * picture's click handler reloads only while it is false.
     */
    private boolean isLoad = false;

    public void setListener(OnClickShareListener listener) {
        mListener = listener;
    }

    /**
     * Nothing in this class changes it, so onShare always receives 0.
     */
    private int shareType = 0;

    /**
     * pic and url are assigned after the delegated constructor and before initView, because
     * initView reads pic.
     */
    public CardDialog(Context context, String share_url,String pic) {
        this(context, R.style.DialogTheme);
        this.pic = pic;
        this.url = share_url;
        initView();
    }

    public CardDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Window attributes are applied after super.show(), once the window is set up. MATCH_PARENT in
     * both directions with zero decor padding lets the dialog fill the screen, with gravity at the
     * bottom.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        // setClipToOutline exists only from API 21. Turning it off lets content draw outside the
        // decor view's outline.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setClipToOutline(false);
        }

    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_card, null);
        ll_share_moment = rootView.findViewById(R.id.ll_moment);
        ll_download = rootView.findViewById(R.id.ll_download);
        ll_share_moment.setOnClickListener(this);
        // Each tap starts a new Glide bitmap load of pic. The bitmap is saved to the gallery on
        // success, and a toast reports the outcome either way.
        ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(getContext()).asBitmap().load(pic).into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ToastUtil.showToast("下载成功，图片已保存到相册");
                        PictureFileUtils.saveImageToGallery(getContext(), resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        ToastUtil.showToast("下载失败，请检查网络重试");
                        super.onLoadFailed(errorDrawable);
                    }
                });
            }
        });

        iv_pic = rootView.findViewById(R.id.iv_pic);

        iv_download = rootView.findViewById(R.id.iv_download);
        iv_moment = rootView.findViewById(R.id.iv_moment);
        iv_ground = rootView.findViewById(R.id.iv_ground);
        iv_qq = rootView.findViewById(R.id.iv_qq);
        iv_weChat = rootView.findViewById(R.id.iv_weChat);
        iv_weibo = rootView.findViewById(R.id.iv_weibo);

        // When pic is null or empty, iv_pic gets no image load and no click handler.
        if (!(pic == null) && !pic.equals("")){

            // The placeholder shows while loading and the error image on failure. Both listener
            // methods return false, so Glide still delivers the bitmap or error image to the
            // rounded target, which uses a 15f radius.
            Glide.with(getContext())
                    .asBitmap()
                    .load(pic)
                    .placeholder(R.mipmap.pre_postcard)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            isLoad = false;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            isLoad = true;
                            return false;
                        }
                    })
                    .error(R.mipmap.postcard_fail)
            .into(new RoundBitmapImageViewTarget(iv_pic,15f));

            // Repeats the same request only while isLoad is false. After a successful load, taps
            // do nothing.
            iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!isLoad){
                        Glide.with(getContext())
                                .asBitmap()
                                .load(pic)
                                .placeholder(R.mipmap.pre_postcard)
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        isLoad = false;
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        isLoad = true;
                                        return false;
                                    }
                                })
                                .error(R.mipmap.postcard_fail)
                                .into(new RoundBitmapImageViewTarget(iv_pic,15f));
                    }
                }
            });
        }

        ll_qq = rootView.findViewById(R.id.ll_qq);
        ll_qq.setOnClickListener(this);
        ll_weibo = rootView.findViewById(R.id.ll_weibo);
        ll_weibo.setOnClickListener(this);
        ll_weChat = rootView.findViewById(R.id.ll_weChat);
        ll_weChat.setOnClickListener(this);
        tv_cancel = rootView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        // All views were found through the inflated rootView, so the content is set only after
        // they are wired.
        setContentView(rootView);
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        // Runs last so that the dark icons replace the layout's default resources.
        setNighNode();

    }

    /**
     * In night mode, swaps the share and save icons for dark variants and makes iv_ground visible.
     * In day mode the layout's own resources stay unchanged.
     */
    private void setNighNode() {
        if (ProjectApplication.isInNightMode()) {

            iv_weChat.setBackgroundResource(R.mipmap.iv_share_wechat_dark);
            iv_moment.setBackgroundResource(R.mipmap.iv_share_moment_dark);
            iv_weibo.setBackgroundResource(R.mipmap.iv_share_weibo_dark);
            iv_qq.setBackgroundResource(R.mipmap.iv_share_qq_dark);
            iv_download.setBackgroundResource(R.mipmap.baocuntupian_dark);
            iv_ground.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Handles the four share rows; download and cancel have their own listeners. An id that
     * matches no case passes an empty platform name.
     */
    @Override
    public void onClick(View v) {

        String platform = "";
        switch (v.getId()) {
            case R.id.ll_weChat:
                platform = Wechat.NAME;
                break;
            case R.id.ll_moment:
                platform = WechatMoments.NAME;
                break;
            case R.id.ll_qq:
                platform = QQ.NAME;
                break;
            case R.id.ll_weibo:
                platform = SinaWeibo.NAME;
                break;
        }

        // Without a listener a tap does nothing, and the dialog does not dismiss itself here in
        // either case.
        if (mListener != null)
            mListener.onShare(platform, shareType);

    }

    public interface OnClickShareListener {
        void onShare(String platform, int shareType);
    }
}
