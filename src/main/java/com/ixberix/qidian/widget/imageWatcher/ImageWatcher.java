/*
 * Builds its own children in code: a full-size ViewPager over a shared URL list, and a white index
 * label pinned to the bottom centre. show copies the URLs, sets a new adapter, jumps to the
 * current picture and makes the view visible. Each page is a plain ImageView that Glide fills.
 * Closing only sets GONE, so the list and pager stay until the next show replaces them.
 */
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
 * Full-screen picture viewer: hidden until show(current, all), then fills the screen and pages from
 * the current picture, with "n/total" below; a tap or back (handleBackPressed) closes it, a long
 * press calls OnPictureLongPressListener (save the picture)
 */
public class ImageWatcher extends FrameLayout {

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView imageView, String url, int position);
    }

    private final ViewPager mPager;
    private final TextView mIndex;
    /**
     * The one list that both the adapter and the index label read; show clears and refills it
     * before setting the new adapter.
     */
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
        // Keeps the label in step when the user swipes; show updates it directly for the first
        // page.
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
     * Takes the whole screen height (inside a layout that is too short)
     */
    public void setShowHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            // Sets the full display height in pixels; if there are no layout params yet, nothing
            // changes.
            params.height = getResources().getDisplayMetrics().heightPixels;
            setLayoutParams(params);
        }
    }

    /**
     * Shows the pictures of urls from current on (from the first when current is not among them)
     */
    public void show(String current, List<String> urls) {
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        // A null or empty list falls back to the single current URL, so there is still a page;
        // with both missing there are no pages.
        if (mUrls.isEmpty() && current != null) {
            mUrls.add(current);
        }
        // indexOf returns -1 when current is absent, which is clamped to 0. With current at index
        // 2 of 5, the third page opens and the label reads 3/5.
        int first = Math.max(0, mUrls.indexOf(current));
        // A new adapter on each call means pages from an earlier list are rebuilt rather than
        // reused.
        mPager.setAdapter(new ImagePagerAdapter());
        mPager.setCurrentItem(first, false);
        showIndex(first);
        setVisibility(VISIBLE);
    }

    /**
     * Closes and returns true while showing, so the page ignores the back key
     */
    public boolean handleBackPressed() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            return true;
        }
        return false;
    }

    private void showIndex(int position) {
        // One picture, or none, shows an empty label; otherwise positions are counted from 1.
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
            // A tap on any page hides the whole viewer.
            image.setOnClickListener(v -> setVisibility(GONE));
            image.setOnLongClickListener(v -> {
                if (mLongPressListener != null) {
                    mLongPressListener.onPictureLongPress(image, mUrls.get(position), position);
                }
                // Returns true even without a listener, so the long press is always consumed.
                return true;
            });
            // Glide is bound to the container's context, so the load follows that context's
            // lifecycle.
            Glide.with(container.getContext()).load(mUrls.get(position)).into(image);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the ImageView itself, matching the identity check in
            // isViewFromObject.
            container.removeView((View) object);
        }
    }
}
