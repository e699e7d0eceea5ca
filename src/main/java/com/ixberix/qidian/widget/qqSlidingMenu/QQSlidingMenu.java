/*
 * Horizontal scroll view that hides a left menu and slides it in over a dimmed content page.
 * onFinishInflate wraps the second child of the inner layout in a FrameLayout with a translucent
 * shadow and sizes the menu and the content. onLayout scrolls to the menu width, so the view
 * starts closed, and the touch handling decides between the nested children and this view. On
 * release or fling it calls openMenu or closeMenu, which scroll to 0 or mMenuWidth, set
 * mMenuIsOpen and notify the listener. onScrollChanged then moves the menu and fades the shadow
 * from the scroll position.
 */
package com.ixberix.qidian.widget.qqSlidingMenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.rmt.qidiannews.R;

import net.obvitra.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * QQ侧滑栏
 */
public class QQSlidingMenu extends HorizontalScrollView {

    //关闭状态/打开状态
    public boolean mMenuIsOpen = false;
    private static final String TAG = "HorizontalScrollView";
    /**
     * Set by a horizontal move in onInterceptTouchEvent, and cleared on ACTION_DOWN or through the
     * public setter. Once set, it keeps intercepting for the rest of the gesture.
     */
    private boolean mIsBeingDragged = false;//判断是否需要拦截;
    private boolean mIsAlreadySetViewState;
    //菜单的宽
    private int mMenuWidth;
    //按下，移动，抬起临时存放坐标
    private float mLastMotionX;
    private float mLastMotionY;

    private ImageView mShadowIv;
    private View mMenuView;
    private ViewGroup mContentView;
    private Context mContext;
    private SlidingMenuLinster slidingMenuLinster;
    private GestureDetector mGestureDetector;

    public QQSlidingMenu(Context context) {
        this(context, null);
    }

    public QQSlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //设置是否拦截触摸事件
    public void mIsBeingDragged(boolean isBeingDragged) {
        mIsBeingDragged = isBeingDragged;
    }

    public QQSlidingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //获取style属性值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingMenu);
        // 50dp converted to pixels for the current density. On a 1080px-wide screen at density 3
        // this is 150px, giving a menu width of 930px.
        float menuRightPadding = dip2px(50);//dp
        //屏幕的宽
        int screenWidth = getScreenWidth();
        //求菜单的宽=屏幕宽-右侧间隔
        mMenuWidth = (int) (screenWidth - menuRightPadding);

        a.recycle();

        // onTouchEvent passes each event to this detector first, so GestureListener handles a
        // fling before the release snap logic runs.
        mGestureDetector = new GestureDetector(context, new GestureListener());

        mContext = context;
    }

    private float dip2px(int dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Expects the single child of this view to be a ViewGroup holding the menu at index 0 and
        // the content at index 1. More than two children throws below.
        ViewGroup linearLayout = (ViewGroup) getChildAt(0);
        int childCount = linearLayout.getChildCount();
        if (childCount > 2) {
            throw new IllegalStateException("SlidingMenu 根布局LinearLayout下面只允许两个布局,菜单布局和主页内容布局");
        }

        //1.拿到menuView
        mMenuView = linearLayout.getChildAt(0);

        //2.把内容布局包进带阴影层的FrameLayout
        mContentView = new FrameLayout(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = linearLayout.getChildAt(1);
        // The content view is detached first because a view can have only one parent; adding it to
        // the FrameLayout while still attached would fail.
        linearLayout.removeView(contentView);
        mContentView.addView(contentView);

        mShadowIv = new ImageView(mContext);
        mShadowIv.setBackgroundColor(Color.parseColor("#99000000"));
        // Added after the content, so the shadow is drawn on top of it. Its alpha is set from the
        // scroll position in onScrollChanged.
        mContentView.addView(mShadowIv);

        // Appended after the menu, so the content wrapper takes the place of the removed child at
        // index 1.
        linearLayout.addView(mContentView);

        //3.给布局设置宽度
        mMenuView.getLayoutParams().width = mMenuWidth;
        // The menu takes mMenuWidth and the content a full screen width. When this view is as wide
        // as the screen, scrolling runs from 0 (menu fully shown) to mMenuWidth (menu hidden).
        mContentView.getLayoutParams().width = getScreenWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The superclass still sees every event, so its own drag tracking stays in step. Its
        // return value is ignored in favour of mIsBeingDragged.
        super.onInterceptTouchEvent(ev);
        System.out.println("SlidingView onInterceptTouchEvent");
        int action = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mIsAlreadySetViewState = false;
                //记录按下的x坐标
                mLastMotionX = x;
                mLastMotionY = y;
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //移动的x
                float moveX = x - mLastMotionX;
                //水平滑动时拦截子view
                if (Math.abs(moveX) > Math.abs(y - mLastMotionY)) {
                    mIsBeingDragged = true;
                    // Only the X anchor moves forward. mLastMotionY stays at the down position for
                    // the whole gesture.
                    mLastMotionX = x;
                }
                break;

            case MotionEvent.ACTION_UP:
            default:
        }
        // ACTION_UP and other actions leave the flag unchanged, so a gesture already judged
        // horizontal is still intercepted at release.
        return mIsBeingDragged;
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        super.onInterceptHoverEvent(event);
        int action = event.getAction();
        // Returns false only for ACTION_DOWN and ACTION_UP; any other hover action is intercepted
        // by this view.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                return false;
            default:
                return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogUtil.d("x =" + ev.getX() + "---y =" + ev.getY());
        // A fling recognised by GestureListener opens or closes the menu and ends handling here,
        // skipping the snap below.
        if (mGestureDetector.onTouchEvent(ev)) {
            return mGestureDetector.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                //抬起时根据滚动位置决定打开或关闭菜单
                int currentScrollX = getScrollX();
                int displayWidth = getScrollY();
                LogUtil.d("currentScrollX =" + currentScrollX);
                // With mMenuWidth 930, a release at scrollX 600 (over 465) closes the menu, while
                // one at scrollX 300 opens it. The snap runs only when getScrollY() is below
                // scrollX, so a release at scrollX 0 with no vertical offset does nothing.
                if (displayWidth < currentScrollX) {
                    if (currentScrollX > mMenuWidth / 2) {
                        closeMenu();
                    } else {
                        openMenu();
                    }
                }
                // Returning here means the superclass never receives ACTION_UP and starts no
                // scroll of its own from it.
                return false;
        }
        return super.onTouchEvent(ev);
    }

    //滚动监听，根据滚动位置平移菜单并调整阴影透明度
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        //l = 当前滚动的位置，最左为0
        LogUtil.d("scroll =" + l);

        //菜单移动的X轴的距离
        mMenuView.setTranslationX(l * 0.6f);
        //当菜单关闭时l=menuWidth，alpha=0；菜单完全打开时l=0，alpha=1
        float alpha = 1.0f - l * 1.0f / mMenuWidth;
        // With mMenuWidth 1000 and l = 500, the menu is shifted 300px right and the shadow alpha
        // is 0.5, so the menu trails the content as it scrolls.
        mShadowIv.setAlpha(alpha);
    }

    /**
     * 打开菜单-平滑打开
     */
    public void openMenu() {
        // The scroll is posted to the view's message queue. The listener, mMenuIsOpen and the
        // MenuOpenEvent are all updated at once, before the animation starts.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, 0);
            }
        });
        if (slidingMenuLinster != null) {
            slidingMenuLinster.open();
        }
        mMenuIsOpen = true;
        // Only opening posts an event; closeMenu and quickCloseMenu do not.
        EventBus.getDefault().post(new MenuOpenEvent());
    }

    /**
     * 关闭菜单-平滑关闭
     */
    public void closeMenu() {
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(mMenuWidth, 0);
            }
        });
        if (slidingMenuLinster != null) {
            slidingMenuLinster.close();
        }
        mMenuIsOpen = false;
    }

    /**
     * 关闭菜单-无动画直接关闭
     */
    public void quickCloseMenu() {
        post(new Runnable() {
            @Override
            public void run() {
                // Jumps straight to the closed position. onScrollChanged still runs, so the menu
                // offset and the shadow update in one step.
                scrollTo(mMenuWidth, 0);
            }
        });
        if (slidingMenuLinster != null) {
            slidingMenuLinster.close();
        }
        mMenuIsOpen = false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        //布局后保持原来的滚动位置
        int oldScrollX = getScrollX();
        // The superclass layout may change the scroll offset. The previous offset is put back so a
        // relayout does not move an open or half-open menu.
        super.onLayout(changed, l, t, r, b);
        int newScrollX = getScrollX();
        if (oldScrollX != newScrollX) {
            scrollTo(oldScrollX, 0);
        }

        if (changed) {
            //scrollTo与scrollBy的区别，scrollTo：移动到指定坐标；scrollBy：移动指定的距离。
            //移动内容区域隐藏菜单布局（x = menuView.width()；y = 0）
            LogUtil.d("scroll to " + mMenuWidth);
            // Any layout with changed bounds, including the first, forces the closed position and
            // overrides the offset restored above. mMenuIsOpen is not touched here.
            scrollTo(mMenuWidth, 0);
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * @param e1        第一次按下的事件
         * @param e2        当前事件
         * @param velocityX x轴上的速度  ,向左滑动速度是负数
         * @param velocityY y轴上的速度
         * @return 是否消费了该事件
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            LogUtil.d("srcoll velocityX =" + velocityX);
            //1.快速打开
            //2.快速关闭
            //3.consume:true 完全消费true 不再传递了
            if (mMenuIsOpen) {//当菜单打开的时候
                // An open menu closes only on a leftward fling and a closed menu opens only on a
                // rightward one. A fling the other way returns false and falls through to the
                // release snap in onTouchEvent.
                if (velocityX < 0) {//向左滑动
                    toggleMenu();
                    return true;
                }
            } else {//当菜单关闭的时候
                if (velocityX > 0) {//向右滑动
                    toggleMenu();
                    return true;
                }
            }
            return false;
        }
    }

    //通过速度控制显示隐藏菜单
    private void toggleMenu() {
        // Chooses the action from mMenuIsOpen, not from the scroll position, so a fling acts on
        // the last state set by openMenu, closeMenu or quickCloseMenu.
        if (mMenuIsOpen) {
            closeMenu();
        } else {
            openMenu();
        }
    }

    //设置菜单打开/关闭监听
    public void setSlidingMenuListener(SlidingMenuLinster slidingMenuListener) {
        // Only one listener is kept: a new call replaces the previous one, and null stops the
        // notifications.
        slidingMenuLinster = slidingMenuListener;
    }

    public int getScreenWidth() {
        // Display width in pixels, used for both the menu width and the content width.
        return getResources().getDisplayMetrics().widthPixels;
    }
}
