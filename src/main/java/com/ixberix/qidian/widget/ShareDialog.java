/*
 * Bottom-anchored, full-window dialog for sharing a link either as a picture or as a plain link,
 * which reports the chosen platform and mode to an OnClickShareListener. The three-argument
 * constructor picks one of two layouts, depending on whether both pic and url are non-empty, then
 * wires the click handlers and starts a Glide load of the picture. isLoad records the load outcome
 * so that a tap on the picture can retry it. shareType is shared between the selection handlers
 * and onClick, and its current value goes to the listener. show() resizes the window and then runs
 * start(), whose animations use views that initView must already have bound.
 */
package com.ixberix.qidian.widget;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.rmt.qidiannews.R;

import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.ToastUtil;

public class ShareDialog extends Dialog implements View.OnClickListener {

    public interface OnClickShareListener {
        void onShare(String name, int type);
    }

    private OnClickShareListener mListener;
    private ImageView iv_wx, iv_qq, iv_weibo, iv_save;
    private TextView iv_circle;
    private View rootView;

    private TextView tv_cancel;
    private LinearLayout ll_share_moment, ll_select;
    private RelativeLayout rl_share_hai, rl_share_lian;

    private ImageView iv_share_hai, iv_share_lian;
    private ImageView iv_pic;


    private String   url = "";
    private String   pic = "";
    /**
     * Keyframes for the icons' translationY: from a density-scaled 18 dp down through 40, 30, 20
     * and 10 to 0, so each icon slides up into its final place.
     */
    float[] dis = new float[]{DensityUtil.dip2px(18), 40, 30, 20, 10, 0};
    /**
     * 0 is set by the rl_share_hai selection, and 1 by rl_share_lian, by the no-picture layout and
     * by a QQ click.
     */
    private int      shareType = 0;
    /**
     * Set only by the Glide listeners: true after a successful load, false after a failed one.
     */
    private boolean  isLoad    = false;

    public void setListener(OnClickShareListener mShare) {
        this.mListener = mShare;

    }


    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only this constructor builds the views; start() dereferences them, so show() needs a dialog
     * created this way.
     */
    public ShareDialog(Context activity, String url, String pic) {
        this(activity, R.style.DialogTheme);
        this.pic = pic;
        this.url = url;
        initView();
    }

    @Override
    public void show() {
        super.show();
        //设置宽度全屏，要设置在show的后面
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Anchors the window to the bottom of the screen and makes it fill the whole screen in
        // both directions.
        layoutParams.gravity = Gravity.BOTTOM;

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // Removes the decor view's default padding so the content reaches the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        // setClipToOutline exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setClipToOutline(false);
        }
        start();
    }

    private void initView() {
        // The picture layout needs a non-null, non-empty pic and a non-empty url; otherwise the
        // no-picture layout is used and link mode is forced.
        if (pic != null && !pic.equals("") && !url.equals("")) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null);
            rl_share_hai = rootView.findViewById(R.id.rl_share_hai);
            rl_share_lian = rootView.findViewById(R.id.rl_share_lian);
            iv_share_hai = rootView.findViewById(R.id.iv_share_hai);
            iv_share_lian = rootView.findViewById(R.id.iv_share_lian);

            rl_share_hai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    iv_share_hai.setBackgroundResource(R.mipmap.iv_share_select);
                    iv_share_lian.setBackgroundResource(R.mipmap.iv_share_nor);
                    shareType = 0;
                }
            });
            rl_share_lian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    iv_share_lian.setBackgroundResource(R.mipmap.iv_share_select);
                    iv_share_hai.setBackgroundResource(R.mipmap.iv_share_nor);
                    shareType = 1;
                }
            });
        } else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_no_pic, null);
            shareType = 1;
        }
        // These lookups run for both layouts; ll_share_moment gets a listener unconditionally, so
        // each layout must contain it.
        ll_select = rootView.findViewById(R.id.ll_select);
        ll_share_moment = rootView.findViewById(R.id.ll_share_moment);
        iv_pic = rootView.findViewById(R.id.iv_pic);
        if (pic != null && !pic.equals("")) {
            Glide.with(getContext()).load(pic).placeholder(R.mipmap.pre_postcard)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false in both callbacks lets Glide itself put the error
                            // drawable or the loaded image into iv_pic.
                            isLoad = false;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            isLoad = true;
                            return false;
                        }
                    }).transition(DrawableTransitionOptions.withCrossFade()).error(R.mipmap.postcard_fail).into(iv_pic);
            // retry loading the picture on tap if the previous load failed
            iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reloads only after a failed load, with the same placeholder, error image and
                    // cross-fade as the first request.
                    if (!isLoad) {
                        Glide.with(getContext()).load(pic).placeholder(R.mipmap.pre_postcard)
                                .listener(new RequestListener<Drawable>() {

                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        isLoad = false;
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        isLoad = true;
                                        return false;
                                    }
                                }).transition(DrawableTransitionOptions.withCrossFade()).error(R.mipmap.postcard_fail).into(iv_pic);
                    }
                }
            });
        }
        iv_qq = rootView.findViewById(R.id.iv_qq);
        iv_qq.setOnClickListener(this);
        iv_weibo = rootView.findViewById(R.id.iv_weibo);
        iv_weibo.setOnClickListener(this);
        iv_wx = rootView.findViewById(R.id.iv_wx);
        iv_wx.setOnClickListener(this);
        iv_circle = rootView.findViewById(R.id.tv_wx_circle);
        ll_share_moment.setOnClickListener(this);

        tv_cancel = rootView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        iv_save = rootView.findViewById(R.id.iv_save);
        iv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the url to the clipboard whatever the current share mode, then shows a
                // confirmation toast.
                ClipboardManager cm = (ClipboardManager) rootView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("share_url", url);
                cm.setPrimaryClip(mClipData);
                ToastUtil.showToast("链接已保存到剪切板");
            }
        });
        setContentView(rootView);
        // Outside taps do not dismiss the dialog, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
        this.setCancelable(true);
    }

    /**
     * Animates translationY through every value in disY in order over time milliseconds; with dis
     * the view starts offset downward and ends at 0.
     */
    private void _startAnimation(View view, int time, float[] disY) {
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "translationY", disY);
        animatorY.setDuration(time);
        animatorY.start();
    }

    public void start() {
        _startAnimation(iv_wx, 300, dis);
        _startAnimation(iv_qq, 350, dis);
        _startAnimation(iv_weibo, 350, dis);
        _startAnimation(iv_save, 400, dis);
        // The picture gets its own keyframes, starting 50 px low instead of the density-scaled
        // offset.
        _startAnimation(iv_pic, 300, new float[]{50, 40, 30, 20, 10, 0});

        // One AlphaAnimation instance, fading from 0.1 to 1.0 over 600 ms, is attached to both
        // rows, and only when a picture exists.
        AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(600);
        if (pic != null && !pic.equals("")) {
            ll_select.setAnimation(animation);
            ll_share_moment.setAnimation(animation);
        }


    }

    /**
     * Maps the clicked view's id to a platform NAME constant; an unmatched id leaves name empty,
     * and the listener is still called with it.
     */
    @Override
    public void onClick(View v) {
        String name = "";
        switch (v.getId()) {
            case R.id.iv_wx:
                name = Wechat.NAME;
                break;
            case R.id.ll_share_moment:
                name = WechatMoments.NAME;
                break;
            case R.id.iv_qq:
                // QQ always shares in link mode; the indicator swap mirrors the rl_share_lian
                // handler and runs only in the picture layout, where those views exist.
                shareType = 1;
                if (iv_share_hai != null && iv_share_hai != null) {
                    iv_share_lian.setBackgroundResource(R.mipmap.iv_share_select);
                    iv_share_hai.setBackgroundResource(R.mipmap.iv_share_nor);
                }
                name = QQ.NAME;
                break;
            case R.id.iv_weibo:
                name = SinaWeibo.NAME;
                break;
        }
        if (mListener != null) {
            mListener.onShare(name, shareType);
        }
    }
}
