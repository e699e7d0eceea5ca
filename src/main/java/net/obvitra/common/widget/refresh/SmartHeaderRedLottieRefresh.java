package net.obvitra.common.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import net.obvitra.common.util.DensityUtil;

/**
 * SmartRefreshLayout 的下拉刷新头: 居中播放红色 Lottie 动画(assets/refresh_red.json).
 */
public class SmartHeaderRedLottieRefresh extends FrameLayout {

    private final LottieAnimationView mLottieView;

    public SmartHeaderRedLottieRefresh(Context context) {
        super(context);
        mLottieView = new LottieAnimationView(context);
        mLottieView.setAnimation("refresh_red.json");
        mLottieView.setRepeatCount(LottieDrawable.INFINITE);
        int size = DensityUtil.dip2px(40);
        addView(mLottieView, new LayoutParams(size, size, Gravity.CENTER));
    }
}
