package com.ixberix.qidian.widget.imageWatcher;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看大图：平时隐藏，show(当前图, 全部图) 后铺满并从当前图开始左右翻看，底部显示“第几张/共几张”；
 * 点击图片或按返回键（handleBackPressed）关闭，长按图片回调 OnPictureLongPressListener（保存图片）
 */
public class ImageWatcher extends FrameLayout {

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView imageView, String url, int position);
    }

    private final ViewPager mPager;
    private final TextView mIndex;
    private final List<String> mUrls = new ArrayList<>();
    private OnPictureLongPressListener mLongPressListener;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndex = new TextView(context);
        mIndex.setTextColor(Color.WHITE);
        LayoutParams indexParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indexParams.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        addView(mIndex, indexParams);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        setVisibility(GONE);
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        mLongPressListener = listener;
    }

    /**
     * 铺满整个屏幕高度（放在高度不够的布局里时）
     */
    public void setShowHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = getResources().getDisplayMetrics().heightPixels;
            setLayoutParams(params);
        }
    }

    /**
     * 显示 urls 中的图片，从 current 开始（不在列表里时从第一张开始）
     */
    public void show(String current, List<String> urls) {
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        if (mUrls.isEmpty() && current != null) {
            mUrls.add(current);
        }
        int first = Math.max(0, mUrls.indexOf(current));
        mPager.setAdapter(new ImagePagerAdapter());
        mPager.setCurrentItem(first, false);
        showIndex(first);
        setVisibility(VISIBLE);
    }

    /**
     * 正在看图时关闭并返回 true，页面不再处理返回键
     */
    public boolean handleBackPressed() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            return true;
        }
        return false;
    }

    private void showIndex(int position) {
        mIndex.setText(mUrls.size() > 1 ? (position + 1) + "/" + mUrls.size() : "");
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> setVisibility(GONE));
            image.setOnLongClickListener(v -> {
                if (mLongPressListener != null) {
                    mLongPressListener.onPictureLongPress(image, mUrls.get(position), position);
                }
                return true;
            });
            Glide.with(container.getContext()).load(mUrls.get(position)).into(image);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
