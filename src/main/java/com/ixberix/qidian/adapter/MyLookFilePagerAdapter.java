/*
 * Pages through a list of LocalMedia files, building a zoomable PhotoView loaded by Glide for each
 * image and a VideoView for each file whose MIME type contains "video". Only the page at the
 * selected position starts playing as soon as it is created. The host controls one video through
 * stopVideo, pauseVideo and startVideo, and destroyItem drops that reference when its page is
 * removed, after which those calls do nothing.
 */
package com.ixberix.qidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class MyLookFilePagerAdapter extends PagerAdapter {
    private List<LocalMedia> fileList;
    private VideoView mVideoView;
    private Context context;
    private int mSelectPosition;

    public MyLookFilePagerAdapter(Context context, List<LocalMedia> fileList, int mSelectPosition) {
        this.fileList = fileList;
        this.context = context;
        this.mSelectPosition = mSelectPosition;
    }

    @Override
    public int getCount() {
        return fileList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LocalMedia path = fileList.get(position);
        if (path.getMimeType().contains("video")) {// 是视频文件
            // mVideoView refers to the selected video page, or else the first video page created.
            // stopVideo, pauseVideo and startVideo act on that view only.
            VideoView videoView = new VideoView(context);
            if (mSelectPosition == position || null == mVideoView) {
                mVideoView = videoView;
            }
            // Other video pages get no path, so they stay blank unless startVideo is called while
            // they are the referenced view.
            if (mSelectPosition == position) {
                videoView.setVideoPath(path.getPath());
                videoView.start();
            }
            container.addView(videoView);
            return videoView;
        } else {// 是图片文件
            PhotoView imageView = new PhotoView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(context).load(path.getPath()).into(imageView);
            container.addView(imageView);
            return imageView;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        if (object == mVideoView) {
            mVideoView = null;
        }
    }

    /**
     * 停止视频播放
     */
    public void stopVideo() {
        if (null != mVideoView) {
            mVideoView.stopPlayback();
            mVideoView.suspend();
        }
    }

    /**
     * 暂停视频播放
     */
    public void pauseVideo() {
        if (null != mVideoView) {
            mVideoView.pause();
        }
    }

    /**
     * Replaces whatever the referenced view was playing; does nothing when no video page is
     * referenced.
     */
    public void startVideo(String path) {
        if (null != mVideoView) {
            mVideoView.setVideoPath(path);
            mVideoView.start();
        }
    }
}
