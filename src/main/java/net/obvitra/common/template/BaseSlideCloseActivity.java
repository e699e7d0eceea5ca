/*
 * Turns the activity into a swipe-to-close screen. The window's content is lifted out of the decor
 * view and made the sliding pane of a PagerSlidingPaneLayout, with a translucent view beneath it
 * as the pane the swipe uncovers. The activity listens to the panel and finishes when it opens,
 * unless the layout's isCan flag is true; needSlideClose sets that flag. onDestroy also stops this
 * activity's HTTP requests and hands the instance to the leak watcher.
 */
package net.obvitra.common.template;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.ixberix.qidian.widget.PagerSlidingPaneLayout;
import com.rmt.qidiannews.R;

import java.lang.reflect.Field;

import net.obvitra.common.http.HttpManager;
import net.obvitra.common.leak.LeakManager;
import net.obvitra.common.util.LogUtil;

/**
 * 滑动返回的Activity
 */
public abstract class BaseSlideCloseActivity extends BaseActivity implements SlidingPaneLayout.PanelSlideListener {

    private View leftView;
    public PagerSlidingPaneLayout slidingPaneLayout;

    public Context mContext;


    public BaseSlideCloseActivity(int layoutId) {
        super(layoutId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // initSlideBackClose runs after super.onCreate, so it moves whatever the decor view's
        // first child holds at that point.
        mContext = this;
        initSlideBackClose();

    }

    /**
     * 是否支持滑动
     *
     * @return 竖屏时不支持
     */
    protected boolean isSupportSwipeBack() {
        int mOrientation = getResources().getConfiguration().orientation;
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            LogUtil.d("不允许滑动退出");
            return false;
        }
        LogUtil.d("允许滑动退出");
        return true;
    }


    /**
     * 控制是否允许滑动关闭，传 false 时滑动打开面板不会关闭页面
     *
     * @param enable 是否允许滑动关闭
     */
    public void needSlideClose(boolean enable) {
        if (slidingPaneLayout != null) {
            // Does nothing until initSlideBackClose has created the layout in onCreate.
            slidingPaneLayout.setCanClose(!enable); //使用反向值
        }
    }

    /**
     * 初始化 竖式滑动back
     */
    private void initSlideBackClose() {
        slidingPaneLayout = new PagerSlidingPaneLayout(BaseSlideCloseActivity.this);
        // Starts from the same state that needSlideClose(true) sets.
        slidingPaneLayout.setCanClose(false);
        try {
            // mOverhangSize is a private SlidingPaneLayout field, so it is written by reflection;
            // if the field is missing or cannot be set, the error is printed and the default
            // overhang stays.
            Field f_overHang = SlidingPaneLayout.class.getDeclaredField("mOverhangSize");
            f_overHang.setAccessible(true);
            f_overHang.set(slidingPaneLayout, 55);
        } catch (Exception e) {
            e.printStackTrace();
        }
        slidingPaneLayout.setPanelSlideListener(this);
        // A transparent fade colour keeps the content from being dimmed while it slides.
        slidingPaneLayout.setSliderFadeColor(getResources().getColor(android.R.color.transparent));
        // 左侧的透明视图
        leftView = new View(this);
        leftView.setBackgroundColor(ContextCompat.getColor(this, R.color.t30000000));
        ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftView.setLayoutParams(lp1);
        // Index 0 makes this view the left pane that the swipe uncovers.
        slidingPaneLayout.addView(leftView, 0);

        // 右侧的内容视图
        ViewGroup vg = (ViewGroup) getWindow().getDecorView();
        ViewGroup decor = (ViewGroup) vg.getChildAt(0);
        //至此 DecorView的内容成功提取出来
        decor.setBackgroundColor(getResources().getColor(android.R.color.white));
        // The content must leave the decor view before it can be added elsewhere, because a view
        // can have only one parent.
        vg.removeView(decor);
        vg.addView(slidingPaneLayout);
        // Index 1 makes the old content the sliding pane that lies over leftView.
        slidingPaneLayout.addView(decor, 1);
    }


    /**
     * 隐藏软键盘
     *
     * @param view
     */
    @Override
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the focused view's window token, not the view passed in,
        // and nothing happens when no view has focus; HIDE_NOT_ALWAYS leaves open a keyboard the
        // user opened explicitly.
        if (inputMethodManager != null && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        HttpManager.getInstance().stopRequests(this);
        LeakManager.getInstance().watch(this);
        super.onDestroy();
    }


    /**
     * 滑动退出功能实现
     *
     * @param view
     */
    @Override
    public void onPanelOpened(View view) {
        LogUtil.d("onPanelOpened =" + slidingPaneLayout.isCan());
        // An opened panel means the content was swiped fully aside, so the activity finishes
        // unless isCan is true.
        if (!slidingPaneLayout.isCan()) {
            finish();
        }
    }

    @Override
    public void onPanelSlide(View view, float v) {
    }

    @Override
    public void onPanelClosed(View view) {
    }

}
