/*
 * ViewPager for banners that keeps a row of dot indicators in step with the selected page.
 */
package net.obvitra.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.obvitra.common.util.DensityUtil;

/**
 * 轮播图使用的 ViewPager, 可带一排圆点指示器.
 */
public class BannerPager extends ViewPager {

    /**
     * The single listener added by setOvalLayout, kept so that a later call can remove it before
     * adding a new one.
     */
    private OnPageChangeListener mOvalListener;

    public BannerPager(Context context) {
        super(context);
    }

    public BannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 在 ovalLayout 中放 count 个圆点(背景 dotResId, 选中状态为当前页), 翻页时第 position % count 个圆点选中.
     */
    public void setOvalLayout(final LinearLayout ovalLayout, final int count, int dotResId) {
        ovalLayout.removeAllViews();
        // Removing the old listener stops repeated calls from stacking listeners that would update
        // the same dots with an old count.
        if (mOvalListener != null) {
            removeOnPageChangeListener(mOvalListener);
            mOvalListener = null;
        }
        // A count of 0 leaves the layout empty with no listener, which also keeps the modulo below
        // from dividing by zero.
        if (count <= 0) {
            return;
        }
        int margin = DensityUtil.dip2px(3);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(dotResId);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            ovalLayout.addView(dot, lp);
        }
        // Modulo maps pages beyond the dot count onto dots. For example, count 3 and page 7 select
        // dot 1.
        ovalLayout.getChildAt(getCurrentItem() % count).setSelected(true);
        mOvalListener = new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < ovalLayout.getChildCount(); i++) {
                    ovalLayout.getChildAt(i).setSelected(i == position % count);
                }
            }
        };
        addOnPageChangeListener(mOvalListener);
    }
}
