/*
 * A draggable floating radio button. It wraps a given layout in a FrameLayout subclass that hosts
 * a small spinning image. The user can drag the image; on release it snaps to a side edge and its
 * position is saved to SharedPreferences. Tapping the image fans out menu items along an arc, and
 * the menu closes by itself after three seconds or when a drag starts. The outer class ties the
 * menu to the app-wide radio player through a RadioMediaController and keeps the play icon in step
 * with the player. A shared singleton Observable tells every registered FloatButton to re-read the
 * saved position when any drag starts settling.
 */
package com.ixberix.qidian.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.customview.widget.ViewDragHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.RadioListEvent;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.video.MediaController;
import com.ixberix.qidian.widget.video.RadioMediaController;
import com.obvalio.sxlogkit.pb.LiveInOutProto;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;

/**
 * Registers itself with the shared PositionObservable in the constructor and unregisters when its
 * dragged view detaches from the window.
 */
public class FloatButton implements Observer {

    private Context context;
    private View floatingView;
    public FloatingDraggedView floatingDraggedView;
    /**
     * These are inflated once in the constructor and reused. Each time the menu opens they are
     * added to floatingDraggedView, and they are removed again when it closes.
     */
    private View view1, view2, view3, view4;
    /**
     * One process-wide instance shared by every FloatButton, so a settle in one instance
     * repositions the image in all of them.
     */
    private PositionObservable observable = PositionObservable.getInstance();
    /**
     * The endless-looking rotation of the float image. It is created on attach and cancelled on
     * detach.
     */
    ObjectAnimator objectAnimator;
    /**
     * Pixel distance of a menu item from its start point: the full radius vertically and three
     * fifths of it horizontally.
     */
    private int radius = DensityUtil.dip2px(100);
    /**
     * True from showMenu until closeMenu or closeMenuQuick. It decides whether a tap opens or
     * closes the menu, and whether CloseRunnable acts.
     */
    private boolean isMenuShow = false;
    /**
     * Positions 1..itemNum pick view1, view2, view3 and their angles. With 3 the angles are 22.5,
     * 67.5 and 112.5 degrees on the left side.
     */
    private int itemNum = 3;
    /**
     * Side length in pixels of the square floatingView (45dp). It is also used to centre the
     * smaller menu items over the image.
     */
    private int centerImageRadius;
    private Drawable radioDrawable;

    /**
     * The image inside view3. Its selected state stands for "player is playing" and drives the
     * play/pause look of item_video_play_selector.
     */
    public ImageView play;

    /**
     * The application's single radio player, read once when this object is built.
     */
    private CustomIjkPlayer mPlayer = ProjectApplication.getRadioPlayer();

    /**
     * Order matters here: floatingDraggedView must exist and hold both children before
     * RadioMediaController receives it. The content fills the frame at index 0, and floatingView
     * (which contains float_img) sits above it at index 1.
     */
    public FloatButton(Context context, int resouceId) {
        LogUtil.d("floatbutton init");
        this.context = context;
        centerImageRadius = dip2px(context, 45);
        View contentView = LayoutInflater.from(context).inflate(resouceId, null);
        floatingView = LayoutInflater.from(context).inflate(R.layout.layout_floating_dragged, null);
        floatingDraggedView = new FloatingDraggedView(context);
        floatingDraggedView.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        floatingDraggedView.addView(floatingView, new FrameLayout.LayoutParams(centerImageRadius, centerImageRadius));
        floatingDraggedView.postDelayed(floatingDraggedView.mFadeOutRunnable, 3000);

        view1 = LayoutInflater.from(context).inflate(R.layout.float_btn, null);
        view2 = LayoutInflater.from(context).inflate(R.layout.float_btn, null);
        view3 = LayoutInflater.from(context).inflate(R.layout.float_btn, null);

        // play must be looked up from view3 here because view3 is not attached yet, so the frame's
        // findViewById could not reach it.
        play = (ImageView) view3.findViewById(R.id.menu_item_img);
        ((ImageView) view2.findViewById(R.id.menu_item_img)).setImageResource(R.mipmap.iv_close);
        ((ImageView) view3.findViewById(R.id.menu_item_img)).setImageResource(R.drawable.item_video_play_selector);

        // Sets the initial icon state from the player, using the same rule as updatePlay.
        if (mPlayer.isPlaying()) {
            play.setSelected(true);
        } else {
            play.setSelected(false);
        }
        // Play clicks and progress reports from the controller are routed to the two listeners
        // defined below.
        mItemMediaController = new RadioMediaController(floatingDraggedView, play);
        mItemMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mItemMediaController.setOnProgressChangeListener(mOnProgressChangeListener);
        observable.addObserver(this);
    }

    /**
     * An optional observer of play/pause changes. Every call site checks it for null first.
     */
    private OnPlayChange onPlayChange;

    public interface OnPlayChange {
        void showPlay();

        void showPause();
    }

    public void setOnPlayChange(OnPlayChange onPlayChange) {
        this.onPlayChange = onPlayChange;
    }
    /**
     * Re-syncs the play icon with the player. It runs before the menu opens, so changes made
     * elsewhere show up on the item.
     */
    public void updatePlay(){
        if (play!=null){
            if (mPlayer!=null && mPlayer.isPlaying()){
                play.setSelected(true);
            }else {
                play.setSelected(false);
            }
        }
    }

    /**
     * isPlaying is the state the controller reports: true leads to a pause, false to play. Each
     * branch also updates the icon, the audio notification if one exists, and onPlayChange.
     */
    MediaController.OnPlayClickListener mOnPlayClickListener = new MediaController.OnPlayClickListener() {
        @Override
        public void onClickPlay(boolean isPlaying) {
            if (mPlayer.isPrepared()) {
                if (isPlaying) {
                    mPlayer.pause();
                    if (play != null) {
                        play.setSelected(false);
                    }
                    if (ProjectApplication.getInstance().getAudioNotification() != null) {
                        ProjectApplication.getInstance().getAudioNotification().playPlayer();
                    }

                    if (onPlayChange != null) {
                        onPlayChange.showPlay();
                    }
                } else {
                    mPlayer.play();
                    if (onPlayChange != null) {
                        onPlayChange.showPause();
                    }
                    if (play != null) {
                        play.setSelected(true);
                    }
                    if (ProjectApplication.getInstance().getAudioNotification() != null) {
                        ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                    }

                }
            } else {
                // When the player is not prepared yet, preparation starts asynchronously and the
                // icon is marked as playing ahead of time. An IllegalStateException from
                // prepareAsync is only printed, and the icon is then left unchanged.
                try {
                    mPlayer.prepareAsync();
                    if (play != null) {
                        play.setSelected(true);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }

        }
    };
    /**
     * When stop reaches or passes start (for example 5000 and 5000), the float is hidden and the
     * listener is told to show play. For 4999 against 5000 nothing happens beyond the log.
     */
    MediaController.OnProgressChangeListener mOnProgressChangeListener = new MediaController.OnProgressChangeListener() {
        @Override
        public void onProgress(long stop, long start) {
            LogUtil.d("progress = " + stop + "---" + start);
            if (stop >= start) {
                dismissFloat();
                if (onPlayChange != null) {
                    onPlayChange.showPlay();
                }
            }
        }

    };

    private RadioMediaController mItemMediaController;


    /**
     * Hides only the floating image container. The outer frame and its content stay visible,
     * whereas showFloat makes both visible.
     */
    public void dismissFloat() {
        floatingView.setVisibility(View.GONE);
    }

    public void showFloat() {
        floatingView.setVisibility(View.VISIBLE);
        floatingDraggedView.setVisibility(View.VISIBLE);
    }

    /**
     * Adds 0.5 before truncating so positive values round to nearest. For example, 45 dip at
     * density 2.75 gives 123.75 + 0.5, which truncates to 124 px.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * The inverse of dip2px with the same rounding: 124 px at density 2.75 gives 45.09 + 0.5,
     * which truncates to 45.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public View getView() {
        return floatingDraggedView;
    }

    /**
     * Called through PositionObservable.notifyObservers. It lays the float image out again from
     * the values saved in preferences.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (floatingDraggedView != null) {
            floatingDraggedView.restorePosition();
        }
    }

    /**
     * An inner class, so it shares the outer instance's menu views, isMenuShow, player and
     * observable. ViewDragHelper moves only floatImageView, never the content beneath it.
     */
    public class FloatingDraggedView extends FrameLayout {
        ViewDragHelper dragHelper;
        ImageView floatImageView;

        /**
         * Both keys live in the preferences file "FloatingDraggedView", so every instance reads
         * and writes the same saved position.
         */
        public static final String KEY_FLOATING_Y = "KEY_FLOATING_Y";
        public static final String KEY_FLOATING_X = "KEY_FLOATING_X";

        /**
         * Field initialisers run after the FrameLayout super constructor, so getContext() is
         * already available here.
         */
        SharedPreferences sp = getContext().getSharedPreferences("FloatingDraggedView", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        public FloatingDraggedView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        public FloatingDraggedView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public FloatingDraggedView(Context context) {
            super(context);
            init();
        }

        private int moveLeftOnTheRight = 100;

        /**
         * Every layout pass first lets FrameLayout place the children, then moves the image back
         * to its saved spot. Without this, any relayout would put it back at the frame's default
         * position.
         */
        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            restorePosition();
        }

        /**
         * The sensitivity argument 1l is a long literal widened to the float 1.0.
         */
        void init() {
            dragHelper = ViewDragHelper.create(this, 1l, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(View child, int pointerId) {
                    Log("tryCaptureView:" + child + "," + pointerId);
                    closeMenu();
                    return child == floatImageView;
                }

                @Override
                public int clampViewPositionVertical(View child, int top, int dy) {
                    Log("clampViewPositionVertical:" + child + "," + top + "," + dy);
                    if (top > getHeight() - child.getMeasuredHeight()) {
                        top = getHeight() - child.getMeasuredHeight();
                    } else if (top < 0) {
                        top = 0;
                    }
                    return top;
                }

                @Override
                public int clampViewPositionHorizontal(View child, int left, int dx) {
                    Log("clampViewPositionHorizontal:" + child + "," + left + dx);
                    if (left > getWidth() - child.getMeasuredWidth()) {
                        left = getWidth() - child.getMeasuredWidth();
                    } else if (left < 0) {
                        left = 0;
                    }
                    return left;
                }

                @Override
                public int getViewVerticalDragRange(View child) {
                    Log("getViewVerticalDragRange:" + child);
                    return getMeasuredHeight() - child.getMeasuredHeight();
                }

                @Override
                public int getViewHorizontalDragRange(View child) {
                    Log("getViewHorizontalDragRange:" + child);
                    return getMeasuredWidth() - child.getMeasuredWidth();
                }

                @Override
                public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                    Log("onViewPositionChanged:" + changedView + "," + left + "," + top + "," + dx + "," + dy);
                    super.onViewPositionChanged(changedView, left, top, dx, dy);
                    savePosition();
                }

                @Override
                public void onViewDragStateChanged(int state) {
                    Log("onViewDragStateChanged:" + state);
                    super.onViewDragStateChanged(state);
                    closeMenuQuick();
                    if (state == ViewDragHelper.STATE_SETTLING) {
                        observable.update();
                    }
                }

                @Override
                public void onViewReleased(View releasedChild, float xvel, float yvel) {
                    Log("onViewReleased:" + releasedChild + "," + xvel + "," + yvel);
                    super.onViewReleased(releasedChild, xvel, yvel);
                    if (releasedChild == floatImageView) {
                        ImageView child = (ImageView) releasedChild;
                        final float x = child.getX();
                        float y = child.getY();
                        float moveX = 0;
                        // Snap to the nearer side edge and keep clear of the top and bottom
                        if (x < getMeasuredWidth() / 2f - releasedChild.getMeasuredWidth() / 2f) {
                            moveX = 0;
                            if (y < releasedChild.getMeasuredHeight() * 2) {
                                y = DensityUtil.dip2px(120);
                            } else if (y > getMeasuredHeight() - releasedChild.getMeasuredHeight() * 2) {
                                y = getMeasuredHeight() - releasedChild.getMeasuredHeight() - DensityUtil.dip2px(100);
                            }
                        } else {
                            moveX = getMeasuredWidth() - releasedChild.getMeasuredWidth();
                            if (y < releasedChild.getMeasuredHeight() * 2) {
                                y = DensityUtil.dip2px(120);
                            } else if (y > getMeasuredHeight() - releasedChild.getMeasuredHeight() * 2) {
                                y = (getMeasuredHeight() - releasedChild.getMeasuredHeight() - DensityUtil.dip2px(100));
                            }
                        }

                        // This only starts the slide; invalidate makes computeScroll run, and it
                        // keeps advancing the slide frame by frame.
                        dragHelper.smoothSlideViewTo(releasedChild, (int) moveX, (int) y);
                        invalidate();
                        // Posts mFadeOutRunnable again to run three seconds after the release.
                        postDelayed(mFadeOutRunnable, 3000);
                    }
                }

                @Override
                public void onViewCaptured(View capturedChild, int activePointerId) {
                    Log("onViewCaptured:" + capturedChild + "," + activePointerId);
                    super.onViewCaptured(capturedChild, activePointerId);
                }

                @Override
                public void onEdgeTouched(int edgeFlags, int pointerId) {
                    Log("onEdgeTouched:" + edgeFlags + "," + pointerId);
                    super.onEdgeTouched(edgeFlags, pointerId);
                }

                @Override
                public boolean onEdgeLock(int edgeFlags) {
                    Log("onEdgeLock:" + edgeFlags);
                    return super.onEdgeLock(edgeFlags);
                }

                @Override
                public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                    Log("onEdgeDragStarted:" + edgeFlags + "," + pointerId);
                    super.onEdgeDragStarted(edgeFlags, pointerId);
                }

                @Override
                public int getOrderedChildIndex(int index) {
                    Log("getOrderedChildIndex:" + index);
                    return super.getOrderedChildIndex(index);
                }
            });
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            savePosition();
            observable.deleteObserver(FloatButton.this);
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
        }

        /**
         * getX and getY include any translation. floatImageView must already be set, which happens
         * in onAttachedToWindow.
         */
        void savePosition() {
            float positionX = floatImageView.getX();
            float positionY = floatImageView.getY();
            editor.putFloat(KEY_FLOATING_X, positionX);
            editor.putFloat(KEY_FLOATING_Y, positionY);
            editor.commit();
        }

        @Override
        protected void onAttachedToWindow() {
            Log("onAttachedToWindow");
            super.onAttachedToWindow();
            floatImageView = (ImageView) findViewById(R.id.float_img);

            objectAnimator = ObjectAnimator.ofFloat(floatImageView, "rotation", 0, 360 * 3);
            objectAnimator.setRepeatCount(500);
            objectAnimator.setDuration(10 * 1000);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.start();

            floatImageView.setOnClickListener(v -> {
                showMenuDialog();
            });
            if (ProjectApplication.radioDrawable != null) {
                floatingDraggedView.setFloatImage(ProjectApplication.radioDrawable);
            } else {
                floatingDraggedView.setFloatImage(R.mipmap.iv_radio_float);
            }

        }

        /**
         * Starts at creation time, so taps in the first 600 ms are ignored.
         */
        long lastClickTime = System.currentTimeMillis();

        /**
         * A toggle debounced to 600 ms. closeMenu pushes lastClickTime 100 ms into the future, so
         * reopening needs 700 ms after a close.
         */
        public void showMenuDialog() {
            LogUtil.d("showMenuDialog---");
            if ((System.currentTimeMillis() - lastClickTime) > 600) {
                lastClickTime = System.currentTimeMillis();
                if (!isMenuShow) {
                    updatePlay();
                    LogUtil.d(radioDrawable + "---");
                    showMenu(ProjectApplication.radioDrawable);
                } else {
                    closeMenu();
                }
            }
        }

        /**
         * Removes the items at once. Removing a view that is not currently a child has no effect,
         * so this is safe to call on every drag state change.
         */
        private void closeMenuQuick() {
            isMenuShow = false;
            floatingDraggedView.removeView(view1);
            floatingDraggedView.removeView(view2);
            floatingDraggedView.removeView(view3);
        }

        /**
         * Cancels the pending auto-close, reschedules the fade-out, and animates each item from
         * its fanned position back to the image before removing it. Delays of 0, 200 and 300 ms
         * for view1 to view3 reverse the opening order.
         */
        private void closeMenu() {
            lastClickTime = System.currentTimeMillis() + 100;
            removeCallbacks(closeRunnable);
            postDelayed(mFadeOutRunnable, 3000);
            isMenuShow = false;
            for (int position = 1; position <= itemNum; position++) {
                float startX = floatImageView.getX();
                float startY = floatImageView.getY();
                final int leftOrRight = floatingDraggedView.getWidth() / 2;
                floatingDraggedView.getHeight();


                // The left half uses 22.5, 67.5 and 112.5 degrees; the right half mirrors them as
                // 337.5, 292.5 and 247.5. Sine gives the horizontal offset and cosine the vertical
                // one. At 22.5 on the left, toX is about 0.38 * 0.6 * radius to the right and toY
                // about 0.92 * radius downward; at 112.5, toY is about 0.38 * radius upward.
                double angle = startX < leftOrRight ? position * 45 - 22.5f : 360 - (position * 45 - 22.5f);

                final float toX = (float) Math.sin(angle * Math.PI / 180) * radius * 3f / 5f;
                final float toY = (float) Math.cos(angle * Math.PI / 180) * radius;

                // Both operands are ints, so the division truncates before widening. At density 3,
                // (135 - 75) / 2 gives 30 px, centring a 25dp item over the 45dp image.
                float imageOffset = (centerImageRadius - FloatButton.dip2px(context, 25)) / 2;
                int delay = 0;
                final View view;
                startX += imageOffset;
                startY += imageOffset;
                if (position == 1) {
                    delay = 0;
                    view = view1;
                } else if (position == 2) {
                    delay = 200;
                    view = view2;
                } else if (position == 3) {
                    view = view3;
                    delay = 300;
                } else {
                    view = view4;
                    delay = 100;
                }

                Log("toX:" + toX);
                Log("toY:" + toY);

                final AnimatorSet set = new AnimatorSet();

                // Starts from startX + toX, the same point showMenu animated to.
                // AnticipateInterpolator pulls the item slightly outward before it returns.
                ObjectAnimator rotationAnimator1 = ObjectAnimator.ofFloat(view, "X", startX + toX, startX);
                rotationAnimator1.setInterpolator(new AnticipateInterpolator());
                rotationAnimator1.setDuration(300);

                ObjectAnimator rotationAnimator2 = ObjectAnimator.ofFloat(view, "Y", startY + toY, startY);
                rotationAnimator2.setInterpolator(new AnticipateInterpolator());
                rotationAnimator2.setDuration(300);

                set.setStartDelay(delay);
                set.play(rotationAnimator1).with(rotationAnimator2);
                set.start();
                final View floatView = view;
                // Attached right after start; the animation runs on later frames, so
                // onAnimationEnd still fires and removes the item.
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        floatingDraggedView.removeView(floatView);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                    @Override
                    public void onAnimationStart(Animator animation) {

                    }
                });
            }

        }

        /**
         * Updates the float image to the given drawable, or to the default when it is null,
         * without opening the menu.
         */
        public void showMenuDraw(Drawable resource) {
            if (resource != null) {
                setFloatImage(resource);
            } else {
                setFloatImage(R.mipmap.iv_radio_float);
            }
        }

        /**
         * Stops the fade-out, then clears any items still attached, such as ones whose closing
         * animation has not ended. Each item is placed at the image and slides outward with an
         * overshoot. Delays of 300, 100 and 0 ms for view1 to view3 make view3 appear first.
         */
        private void showMenu(Drawable resource) {
            if (resource != null) {
                setFloatImage(resource);
            } else {
                setFloatImage(R.mipmap.iv_radio_float);
            }

            removeCallbacks(mFadeOutRunnable);
            isMenuShow = true;
            floatingDraggedView.removeView(view1);
            floatingDraggedView.removeView(view2);
            floatingDraggedView.removeView(view3);
            floatingDraggedView.removeView(view4);
            for (int position = 1; position <= itemNum; position++) {
                float startX = floatImageView.getX();
                float startY = floatImageView.getY();
                final int leftOrRight = floatingDraggedView.getWidth();
                floatingDraggedView.getHeight();
                // leftOrRight here is the full width and is halved only in the comparison, giving
                // the same split as closeMenu.
                double angle = startX < leftOrRight / 2 ? position * 45 - 22.5f : 360 - (position * 45 - 22.5f);

                final float toX = (float) Math.sin(angle * Math.PI / 180) * radius * 3f / 5f;
                final float toY = (float) Math.cos(angle * Math.PI / 180) * radius;

                float imageOffset = (centerImageRadius - FloatButton.dip2px(context, 25)) / 2;
                int delay = 0;
                View view;
                startX += imageOffset;
                startY += imageOffset;
                float startXRadius;
                if (startX < leftOrRight / 2) {
                    startXRadius = startX + FloatButton.dip2px(context, 45);
                } else {
                    startXRadius = startX + FloatButton.dip2px(context, 50);
                }

                float pedding = (FloatButton.dip2px(context, 45) - FloatButton.dip2px(context, 15.5f)) / 2;
                if (position == 1) {
                    view = view1;
                    // Listeners are set again on every opening, each one replacing the previous.
                    view.setOnClickListener(v -> {
                        closeMenu();
                    });
                    delay = 300;
                } else if (position == 2) {
                    delay = 100;
                    view = view2;
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Stops and resets the player only when it is playing, then clears the
                            // app's showRadio flag. If a programme name is set, a live-out
                            // statistics event is reported before the float is hidden.
                            if (mPlayer.isPlaying() ) {
                                mPlayer.pause();
                                mPlayer.reset();
                            }
                            ProjectApplication.showRadio = false;
                            if (onPlayChange != null) {
                                onPlayChange.showPlay();
                            }
                            if (ProjectApplication.nowName.length()>0) {
                                SmcicUtil.LiveInOut(ProjectApplication.nowPlayId, "", ProjectApplication.nowName, "", "", ProjectApplication.nowPlayName, LiveInOutProto.LiveType.AUDIO, "", "", false);
                            }
                            dismissFloat();
                            closeMenu();
                        }

                    });
                } else if (position == 3) {
                    // view3 gets no listener here. Its image, play, was handed to
                    // RadioMediaController in the constructor.
                    delay = 0;
                    view = view3;
                } else {
                    delay = 200;
                    view = view4;
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(context, "D", Toast.LENGTH_SHORT).show();
                            closeMenu();
                        }
                    });
                }
                view.setX(startX);
                view.setY(startY);
                // Index 1 puts the item above the content (index 0) and below floatingView, so the
                // item is drawn beneath the float image.
                floatingDraggedView.addView(view, 1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

                final AnimatorSet set = new AnimatorSet();

                ObjectAnimator rotationAnimator1 = ObjectAnimator.ofFloat(view, "X", startX, startX + toX);
                rotationAnimator1.setInterpolator(new OvershootInterpolator());
                rotationAnimator1.setDuration(300);

                ObjectAnimator rotationAnimator2 = ObjectAnimator.ofFloat(view, "Y", startY, startY + toY);
                rotationAnimator2.setInterpolator(new OvershootInterpolator());
                rotationAnimator2.setDuration(300);

                set.setStartDelay(delay);
                set.play(rotationAnimator1).with(rotationAnimator2);

                set.start();

            }
            // Schedules the automatic close three seconds after opening.
            postDelayed(closeRunnable, 3000);
        }


        /**
         * Defaults are x 0 and y two thirds of the height, computed in int arithmetic; for a
         * height of 1800 that is 1200. A stored pair of -1 and -1 places the image at the right
         * edge instead. Layout is set directly and any translation is left as it is.
         */
        public void restorePosition() {
            float x = sp.getFloat(KEY_FLOATING_X, 0);
            float y = sp.getFloat(KEY_FLOATING_Y, getMeasuredHeight() * 2 / 3);
            if (x == -1 && y == -1) {
                x = getMeasuredWidth() - floatImageView.getMeasuredWidth();
                y = getMeasuredHeight() * 2 / 3;
            }
            // Any x at or beyond the measured width is treated as invalid and moved to the left
            // edge; y is not clamped here.
            if (x < 0 || x >= getMeasuredWidth()) {
                x = 0;
            }

            floatImageView.layout((int) x, (int) y, (int) x + floatImageView.getMeasuredWidth(), (int) y + floatImageView.getMeasuredHeight());
        }

        /**
         * Runs three seconds after showMenu. closeMenu removes it when the menu is closed sooner.
         */
        Runnable closeRunnable = new CloseRunnable();

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // The superclass result is discarded; only the drag helper decides whether this frame
            // takes over the gesture.
            super.onInterceptTouchEvent(ev);
            return dragHelper.shouldInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Every event reaches the drag helper, while the return value comes from FrameLayout's
            // own handling.
            dragHelper.processTouchEvent(event);
            return super.onTouchEvent(event);
        }

        private float mLastX;
        private float mLastY;

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            Log("dispatchTouchEvent");
            int action = ev.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mLastX = ev.getRawX();
                    mLastY = ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isTouchFloatBall(ev)) {
                        removeCallbacks(mFadeOutRunnable);
                    }
                    float x = ev.getRawX();
                    float y = ev.getRawY();
                    int dx = (int) (x - mLastX);
                    int dy = (int) (y - mLastY);
                    if (dx > 10 || dy > 10) {
                        closeMenu();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    postDelayed(mFadeOutRunnable, 3000);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    postDelayed(mFadeOutRunnable, 3000);
                    break;
                default:
                    break;
            }

            return super.dispatchTouchEvent(ev);
        }

        @Override
        public void computeScroll() {
            if (dragHelper.continueSettling(true)) {
                invalidate();
            }
        }

        /**
         * Compares the image's horizontal centre on screen with half of this view's measured
         * width; the centre exactly on the midline counts as left.
         */
        private boolean isOnLeft() {
            int[] position = new int[2];
            floatImageView.getLocationOnScreen(position);
            if (position[0] + floatImageView.getWidth() / 2 <= getMeasuredWidth() / 2) {
                return true;
            }
            return false;
        }

        /**
         * Returns false when the image is missing or not visible. Otherwise it tests the event
         * point against the image's rectangle from getGlobalVisibleRect.
         */
        private boolean isTouchFloatBall(MotionEvent event) {
            if (floatImageView == null || floatImageView.getVisibility() != View.VISIBLE) {
                return false;
            }

            Rect rect = new Rect();
            floatImageView.getGlobalVisibleRect(rect);
            return rect.contains((int) event.getX(), (int) event.getY());
        }

        public void setFloatImage(int resourceId) {
            floatImageView.setImageResource(resourceId);
        }

        public void setFloatImage(Drawable resource) {
            floatImageView.setImageDrawable(resource);
        }

        /**
         * Posted after releases, touches and closes, and removed while the menu is open or the
         * image is touched.
         */
        private Runnable mFadeOutRunnable = new FadeOutRunnable();

        private class FadeOutRunnable implements Runnable {
            @Override
            public void run() {
                if (isMenuShow) {

                } else {

                }
            }
        }

        private class CloseRunnable implements Runnable {
            @Override
            public void run() {
                // Acts only if the menu is still open, so a menu already closed by hand is left
                // alone.
                if (isMenuShow) {
                    closeMenu();
                }
            }
        }


        /**
         * Routes all drag-trace messages to the error log under the tag "Tag".
         */
        private void Log(String str) {
            Log.e("Tag", str);
        }
    }

    /**
     * The player must get this controller before loading, so its play and progress callbacks reach
     * the listeners above.
     */
    public void initRadio(RadioListEvent event) {
        List<NewsListBean> list = new ArrayList<>();
        mPlayer.setController(mItemMediaController);
        NewsListBean listBean = event.now;
        list.add(listBean);
        updateRadio(listBean);
    }

    /**
     * Does nothing if floatingView is null. It records the track id in the app's checkPosition. A
     * prepared player is reset before the new path is set. The cover is loaded at original size
     * (Integer.MIN_VALUE) into the app-wide cache and only shown when the menu opens or the view
     * attaches. With no pictures the cache is cleared, so the default image is used.
     */
    public void updateRadio(NewsListBean listBean) {
        if (floatingView != null) {
            ImageView iv = floatingView.findViewById(R.id.float_img);
            ProjectApplication.checkPosition = listBean.getId();
            if (!mPlayer.isPrepared()) {
                try {
                    mPlayer.setPath(listBean.getAudioUrl().getUrl());
                    mPlayer.prepareAsync();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else {
                LogUtil.d("path = " + listBean.getAudioUrl().getUrl()+"----"+mPlayer.getUrl()+"---"+listBean.getListPicUrl());
                mPlayer.reset();
                mPlayer.setPath(listBean.getAudioUrl().getUrl());
                mPlayer.prepareAsync();
            }
            if (listBean.getListPicUrl() != null && listBean.getListPicUrl().size() > 0) {
                LogUtil.d("load listBean.getListPicUrl().get(0)");
                Glide.with(ProjectApplication.getInstance()).asDrawable().load(listBean.getListPicUrl().get(0)).fitCenter().into(new SimpleTarget<Drawable>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ProjectApplication.radioDrawable = resource;
                        LogUtil.d("radioDrawable =" + resource);
                    }
                });
            } else {
                ProjectApplication.radioDrawable = null;
            }
        }
    }

    /**
     * A lazily created singleton. update calls setChanged first because java.util.Observable only
     * notifies observers after a change has been marked.
     */
    private static class PositionObservable extends Observable {
        static PositionObservable sInstance;

        public static PositionObservable getInstance() {
            if (null == sInstance) {
                sInstance = new PositionObservable();
            }
            return sInstance;
        }

        void update() {
            setChanged();
            notifyObservers();
        }
    }
}
