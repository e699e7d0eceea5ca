package com.ixberix.qidian.widget.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * 看大图时用 Glide 加载图片
 */
public class GlideImageLoader implements ImageWatcher.Loader {

    @Override
    public void load(Context context, Uri uri, ImageView target) {
        Glide.with(context).load(uri).into(target);
    }
}
