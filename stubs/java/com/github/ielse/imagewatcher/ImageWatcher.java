// Stand-in for ImageWatcher (com.github.ielse, not served): a hidden full-screen black layer. show()
// opens it on the tapped image, and the other images of its group can be swiped to; a tap on an
// image closes it.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ImageWatcher extends FrameLayout {

    /** Puts the image at uri into target. */
    public interface Loader {
        void load(Context context, Uri uri, ImageView target);
    }

    private final Loader mLoader;
    private final ViewPager mPager;

    ImageWatcher(Context context, Loader loader) {
        super(context);
        mLoader = loader;
        mPager = new ViewPager(context);
        addView(mPager);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
    }

    /**
     * urls.get(key) is the image of imageGroup's view under that key; the page of the key that holds
     * tapped is shown first.
     */
    public void show(ImageView tapped, SparseArray<ImageView> imageGroup, final List<Uri> urls) {
        int first = 0;
        for (int i = 0; i < imageGroup.size(); i++) {
            if (imageGroup.valueAt(i) == tapped) {
                first = imageGroup.keyAt(i);
            }
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setVisibility(GONE);
                    }
                });
                mLoader.load(container.getContext(), urls.get(position), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.setCurrentItem(first, false);
        setVisibility(VISIBLE);
        bringToFront();
    }
}
