/*
 * Header view for SmartRefreshLayout. The layout calls onMoving while the header is pulled,
 * onStartAnimator when refreshing begins and onFinish when it ends, and all three drive one Lottie
 * view.
 */
package net.obvitra.common.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import net.obvitra.common.util.DensityUtil;

/**
 * SmartRefreshLayout 的下拉刷新头: 居中的红色 Lottie 动画(assets/refresh_red.json),
 * 下拉时随拉动距离走进度, 刷新时循环播放, 结束时停止.
 */
public class SmartHeaderRedLottieRefresh extends FrameLayout implements RefreshHeader {

    private final LottieAnimationView mLottieView;

    public SmartHeaderRedLottieRefresh(Context context) {
        super(context);
        mLottieView = new LottieAnimationView(context);
        mLottieView.setAnimation("refresh_red.json");
        // The infinite repeat makes playAnimation loop for the whole refresh.
        mLottieView.setRepeatCount(LottieDrawable.INFINITE);
        int size = DensityUtil.dip2px(40);
        // A 40dp square, converted to pixels, centered in the header.
        addView(mLottieView, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only finger drags scrub the animation, so the rebound after release leaves it alone.
        // percent passes 1 when the header is pulled beyond its height, hence the cap.
        if (isDragging) {
            mLottieView.setProgress(Math.min(1f, percent));
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mLottieView.playAnimation();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mLottieView.cancelAnimation();
        // Returning 0 lets the layout close the header without an extra delay.
        return 0;
    }
}
