/*
 * Each static helper builds one Glide request. Glide.with ties the load to the lifecycle of the
 * given context, and the helper picks the decode type (drawable, Bitmap or GIF), the
 * transformation, and optional placeholder and error images before into starts the load.
 * Round-corner radii go through DensityUtil.dip2px, so they depend on DensityUtil.init having run.
 * The pause, resume and clear helpers act on the request manager of the same context or fragment.
 */
package net.obvitra.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.rmt.qidiannews.R;

import java.util.concurrent.ExecutionException;

/**
 * Glide 图片加载. url 可以是 Glide 能加载的任何对象(地址, Uri, File, 资源 id...).
 * 圆角半径以 dp 计.
 */
public class MyGlideUtils {

    /**
     * With no transformation set, Glide picks one from the ImageView's scaleType.
     */
    public static void loadIv(Context context, Object url, ImageView iv) {
        Glide.with(context).load(url).into(iv);
    }

    /**
     * 以 Bitmap 加载到 target
     */
    public static void loadIv(Context context, Object url, Target<Bitmap> target) {
        // The caller's Target receives the decoded Bitmap instead of a view.
        Glide.with(context).asBitmap().load(url).into(target);
    }

    /**
     * The same holder resource is the placeholder while loading and the error image on failure.
     */
    public static void loadIv(Context context, Object url, int holder, ImageView iv) {
        Glide.with(context).load(url).placeholder(holder).error(holder).into(iv);
    }

    public static void loadIvCenterCrop(Context context, Object url, ImageView iv) {
        Glide.with(context).load(url).centerCrop().into(iv);
    }

    public static void loadIvCenterCrop(Context context, Object url, ImageView iv, int holder) {
        Glide.with(context).load(url).centerCrop().placeholder(holder).error(holder).into(iv);
    }

    /**
     * 不做任何变换, 按 ImageView 的 scaleType 显示
     */
    public static void loadIvCenterCropDontTransform(Context context, Object url, ImageView iv, int holder) {
        Glide.with(context).load(url).dontTransform().placeholder(holder).error(holder).into(iv);
    }

    public static void loadIvFitCenter(Context context, Object url, ImageView iv) {
        Glide.with(context).load(url).fitCenter().into(iv);
    }

    /**
     * asBitmap decodes a still image, so an animated GIF shows only a single frame.
     */
    public static void loadIvCircleBitmap(Context context, Object url, ImageView iv) {
        Glide.with(context).asBitmap().load(url).circleCrop().into(iv);
    }

    public static void loadIvCircleBitmap(Context context, Object url, ImageView iv, int holder) {
        Glide.with(context).asBitmap().load(url).circleCrop().placeholder(holder).error(holder).into(iv);
    }

    /**
     * 圆形, 不先按 ImageView 大小居中裁剪
     */
    public static void loadIvNoCenterCropCircleBitmap(Context context, Object url, ImageView iv) {
        // circleCrop is set after dontTransform, so the circle crop is the only transformation
        // applied.
        Glide.with(context).asBitmap().load(url).dontTransform().circleCrop().into(iv);
    }

    /**
     * CenterCrop fills the view first, then the corners of the cropped bitmap are rounded.
     * Example: 8 dp at density 3 gives a 24 px radius.
     */
    public static void loadIvRoundRectBitmap(Context context, Object url, ImageView iv, int radius) {
        Glide.with(context).asBitmap().load(url)
                .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(radius))).into(iv);
    }

    public static void loadIvRoundRectBitmapWithHolder(Context context, Object url, int holder, ImageView iv, int radius) {
        Glide.with(context).asBitmap().load(url).placeholder(holder).error(holder)
                .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(radius))).into(iv);
    }

    /**
     * 只设置占位图, 不设置失败图
     */
    public static void loadIvRoundRectBitmapHolder(Context context, Object url, int holder, ImageView iv, int radius) {
        Glide.with(context).asBitmap().load(url).placeholder(holder)
                .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(radius))).into(iv);
    }

    /**
     * 圆角, 图片拉伸填满 ImageView
     */
    public static void loadIvRoundRectBitmapWithHolderFitXY(Context context, Object url, int holder, ImageView iv, int radius) {
        // The scale type is set on the view itself, so it stays FIT_XY for later loads into this
        // view. With no crop before rounding, the corners are rounded on the whole bitmap.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).asBitmap().load(url).placeholder(holder).error(holder)
                .transform(new RoundedCorners(DensityUtil.dip2px(radius))).into(iv);
    }

    /**
     * 圆角, 图片完整显示在 ImageView 内
     */
    public static void loadIvRoundRectFitBitmapWithHolder(Context context, Object url, int holder, ImageView iv, int radius) {
        // FitCenter scales the image to fit inside the view before rounding, so the rounded
        // corners follow the scaled image rather than the view's edges.
        Glide.with(context).asBitmap().load(url).placeholder(holder).error(holder)
                .transform(new FitCenter(), new RoundedCorners(DensityUtil.dip2px(radius))).into(iv);
    }

    public static void loadIvRoundRectGIF(Context context, Object url, ImageView iv) {
        Glide.with(context).asGif().load(url).centerCrop().into(iv);
    }

    /**
     * The placeholder and error images are a fixed app resource, not a parameter.
     */
    public static void loadIvRoundRectGIFWithHolder(Context context, Object url, ImageView iv) {
        Glide.with(context).asGif().load(url).centerCrop()
                .placeholder(R.mipmap.bg_preloadbig).error(R.mipmap.bg_preloadbig).into(iv);
    }

    /**
     * 地址以 .gif 结尾时按动图加载, 否则按静态图加载
     */
    public static void loadIvGifOrPicWithHolder(Context context, String url, int holder, ImageView iv) {
        // The match is case-sensitive and looks only at the string's end. So "a.GIF" and
        // "a.gif?x=1" load as static images, and a null url takes the static branch.
        if (url != null && url.endsWith(".gif")) {
            Glide.with(context).asGif().load(url).centerCrop().placeholder(holder).error(holder).into(iv);
        } else {
            Glide.with(context).load(url).centerCrop().placeholder(holder).error(holder).into(iv);
        }
    }

    /**
     * 只加载不显示, 结果交给 listener. width/height 为 Target.SIZE_ORIGINAL 时按原图大小.
     */
    public static void loadIvListener(Context context, Object url, RequestListener<Drawable> listener, int width, int height) {
        // preload fetches and caches the image at the given size without a target view; the
        // listener reports success or failure.
        Glide.with(context).load(url).listener(listener).preload(width, height);
    }

    /**
     * 同步取得 Bitmap, 须在工作线程调用
     */
    public static Bitmap getBitMap(Context context, Object url, int holder, int width, int height)
            throws ExecutionException, InterruptedException {
        // submit(...).get() blocks until the load finishes. A failure surfaces as
        // ExecutionException and an interruption as InterruptedException.
        return Glide.with(context).asBitmap().load(url).placeholder(holder).error(holder).submit(width, height).get();
    }

    /**
     * Requests paused here stay paused until resumeRequests is called on the same context.
     */
    public static void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    public static void pauseRequests(Fragment fragment) {
        Glide.with(fragment).pauseRequests();
    }

    public static void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * Cancels any pending load for the view and releases what Glide holds for it.
     */
    public static void clear(Context context, View view) {
        Glide.with(context).clear(view);
    }
}
