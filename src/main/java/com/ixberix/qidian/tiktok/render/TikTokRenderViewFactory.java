/*
 * Supplies the player with a render view that wraps a TextureRenderView and picks its scale mode
 * from each video's size. Every call is forwarded to the wrapped view except setScaleType, which
 * is dropped, so the size rule in setVideoSize is the only thing that sets scaling.
 */
package com.ixberix.qidian.tiktok.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Short-video render view: portrait videos fill and crop, landscape videos keep their ratio,
 * centred
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        // Each call wraps a fresh TextureRenderView, so nothing is shared between the views it
        // returns.
        return new TikTokRenderView(new TextureRenderView(context));
    }

    private static class TikTokRenderView implements IRenderView {

        private final IRenderView mProxyRenderView;

        TikTokRenderView(IRenderView renderView) {
            mProxyRenderView = renderView;
        }

        @Override
        public void attachToPlayer(AbstractPlayer player) {
            mProxyRenderView.attachToPlayer(player);
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            // A size with a zero or negative side is ignored and not forwarded, so the previous
            // size and scale stay in force.
            if (videoWidth > 0 && videoHeight > 0) {
                mProxyRenderView.setVideoSize(videoWidth, videoHeight);
                // Portrait sizes such as 720x1280 are centre-cropped to fill the screen; landscape
                // 1280x720 and square 1080x1080 both get the default fitted scale.
                if (videoHeight > videoWidth) {
                    mProxyRenderView.setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
                } else {
                    mProxyRenderView.setScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                }
            }
        }

        @Override
        public void setVideoRotation(int degree) {
            mProxyRenderView.setVideoRotation(degree);
        }

        @Override
        public void setScaleType(int scaleType) {
            // The video's width and height decide the scale type
        }

        @Override
        public View getView() {
            return mProxyRenderView.getView();
        }

        @Override
        public Bitmap doScreenShot() {
            return mProxyRenderView.doScreenShot();
        }

        @Override
        public void release() {
            mProxyRenderView.release();
        }
    }
}
