/*
 * Lets the user pick one of five theme colours. Each colour has its own image view for picking and
 * a tick view marking the current choice. On start it reads the saved colour, shows the matching
 * tick and paints the background with it. A tap on a colour copies that palette's tab lists and
 * colours into static fields of ProjectApplication, saves the colour under "themeColor" and posts
 * a ThemeChangeEvent. On focus changes, a bottom margin equal to the navigation bar's height is
 * applied when that bar exists.
 */
package com.ixberix.qidian.module.mine.usercenter;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.WindowUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 用途：自选顔色
 */
public class ChooseThemeActivity extends BaseSlideCloseActivity implements View.OnClickListener {

    private CommonTitleBar commonTitleBar;
    private ImageView iv_background;
    private LinearLayout rootView;
    private ImageView iv_theme_blue;
    private ImageView iv_theme_shen;
    private ImageView iv_theme_qin;
    private ImageView iv_theme_green;
    private ImageView iv_theme_red;
    private ImageView blue_select;
    private ImageView shen_select;
    private ImageView qin_select;
    private ImageView green_select;
    private ImageView red_select;
    /**
     * This list and selectViews are parallel. Index i in themeColors is the colour whose tick is
     * selectViews.get(i), so both lists must be filled in the same order.
     */
    private List<Integer> themeColors = new ArrayList<Integer>();
    private List<View> selectViews = new ArrayList<View>();

    public ChooseThemeActivity() {
        super(R.layout.act_choose_theme);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Status bar theming runs in initView here, with the same rule as the other screens: night
        // colour, or transparent in day mode except on API level 26.
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
        } else {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);
            }
        }
        commonTitleBar = new CommonTitleBar(this);
        commonTitleBar.showTitleText("自选颜色");
        commonTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_background = findViewById(R.id.iv_background);
        rootView = findViewById(R.id.rootView);
        iv_theme_blue = findViewById(R.id.iv_theme_blue);
        iv_theme_blue.setOnClickListener(this);
        iv_theme_shen = findViewById(R.id.iv_theme_shen);
        iv_theme_shen.setOnClickListener(this);
        iv_theme_qin = findViewById(R.id.iv_theme_qin);
        iv_theme_qin.setOnClickListener(this);
        iv_theme_green = findViewById(R.id.iv_theme_green);
        iv_theme_green.setOnClickListener(this);
        iv_theme_red = findViewById(R.id.iv_theme_red);
        iv_theme_red.setOnClickListener(this);
        blue_select = findViewById(R.id.blue_select);
        shen_select = findViewById(R.id.shen_select);
        qin_select = findViewById(R.id.qin_select);
        green_select = findViewById(R.id.green_select);
        red_select = findViewById(R.id.red_select);

        selectViews.add(blue_select);
        selectViews.add(shen_select);
        selectViews.add(qin_select);
        selectViews.add(green_select);
        selectViews.add(red_select);

        // The order blue, deep, qing, green, red matches the order of the tick views added above.
        themeColors.add(Constants.THEME_COLOR_BLUE);
        themeColors.add(Constants.THEME_COLOR_DEEP);
        themeColors.add(Constants.THEME_COLOR_QING);
        themeColors.add(Constants.THEME_COLOR_GREEN);
        themeColors.add(Constants.THEME_COLOR_RED);
        // The stored value is the colour itself, not an index. Blue is the default when nothing
        // has been saved yet.
        int id = PreferencesUtil.getIntPreferences(this, "themeColor", Constants.THEME_COLOR_BLUE);
        changeSelect(id);
        // Because the id is a colour value, it can be used directly as the background colour.
        iv_background.setBackgroundColor(id);
    }

    /**
     * Shows the tick whose colour equals id and hides all the others. If the id matches none of
     * the five colours, every tick is hidden. Each Integer element is unboxed before the
     * comparison, so the colours are compared by value.
     */
    private void changeSelect(int id) {
        for (int i = 0; i < themeColors.size(); i++) {
            if (themeColors.get(i) == id) {
                selectViews.get(i).setVisibility(View.VISIBLE);
            } else {
                selectViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        // Blue is the fallback if the clicked view matches none of the cases, although only the
        // five colour views use this listener.
        int id = Constants.THEME_COLOR_BLUE;
        switch (view.getId()) {
            case R.id.iv_theme_blue:
                id = Constants.THEME_COLOR_BLUE;
                break;
            case R.id.iv_theme_shen:
                id = Constants.THEME_COLOR_DEEP;
                break;
            case R.id.iv_theme_green:
                id = Constants.THEME_COLOR_GREEN;
                break;
            case R.id.iv_theme_qin:
                id = Constants.THEME_COLOR_QING;
                break;
            case R.id.iv_theme_red:
                id = Constants.THEME_COLOR_RED;
                break;
        }
        changeSelect(id);
        iv_background.setBackgroundColor(id);

        // Exactly one of these blocks matches the picked colour. It swaps the shared static tab
        // icon lists and tab colours in ProjectApplication to that palette, and every screen
        // reading these fields sees the change.
        if (id == Constants.THEME_COLOR_BLUE) {
            ProjectApplication.lightCheckList = ProjectApplication.BLUE.lightCheckList;
            ProjectApplication.lightNormalList = ProjectApplication.BLUE.lightNormalList;
            ProjectApplication.darkCheckList = ProjectApplication.BLUE.darkCheckList;
            ProjectApplication.darkNormalList = ProjectApplication.BLUE.darkNormalList;

            ProjectApplication.tabBg = ProjectApplication.BLUE.tabBg;
            ProjectApplication.tabBarTextColorActive = ProjectApplication.BLUE.tabBarTextColorActive;
            ProjectApplication.tabBarTextColor = ProjectApplication.BLUE.tabBarTextColor;
        }
        if (id == Constants.THEME_COLOR_DEEP) {
            ProjectApplication.lightCheckList = ProjectApplication.DEEP.lightCheckList;
            ProjectApplication.lightNormalList = ProjectApplication.DEEP.lightNormalList;
            ProjectApplication.darkCheckList = ProjectApplication.DEEP.darkCheckList;
            ProjectApplication.darkNormalList = ProjectApplication.DEEP.darkNormalList;

            ProjectApplication.tabBg = ProjectApplication.DEEP.tabBg;
            ProjectApplication.tabBarTextColorActive = ProjectApplication.DEEP.tabBarTextColorActive;
            ProjectApplication.tabBarTextColor = ProjectApplication.DEEP.tabBarTextColor;
        }
        if (id == Constants.THEME_COLOR_GREEN) {
            ProjectApplication.lightCheckList = ProjectApplication.GREEN.lightCheckList;
            ProjectApplication.lightNormalList = ProjectApplication.GREEN.lightNormalList;
            ProjectApplication.darkCheckList = ProjectApplication.GREEN.darkCheckList;
            ProjectApplication.darkNormalList = ProjectApplication.GREEN.darkNormalList;

            ProjectApplication.tabBg = ProjectApplication.GREEN.tabBg;
            ProjectApplication.tabBarTextColorActive = ProjectApplication.GREEN.tabBarTextColorActive;
            ProjectApplication.tabBarTextColor = ProjectApplication.GREEN.tabBarTextColor;
        }
        if (id == Constants.THEME_COLOR_QING) {
            ProjectApplication.lightCheckList = ProjectApplication.QING.lightCheckList;
            ProjectApplication.lightNormalList = ProjectApplication.QING.lightNormalList;
            ProjectApplication.darkCheckList = ProjectApplication.QING.darkCheckList;
            ProjectApplication.darkNormalList = ProjectApplication.QING.darkNormalList;

            ProjectApplication.tabBg = ProjectApplication.QING.tabBg;
            ProjectApplication.tabBarTextColorActive = ProjectApplication.QING.tabBarTextColorActive;
            ProjectApplication.tabBarTextColor = ProjectApplication.QING.tabBarTextColor;
        }
        if (id == Constants.THEME_COLOR_RED) {
            ProjectApplication.lightCheckList = ProjectApplication.RED.lightCheckList;
            ProjectApplication.lightNormalList = ProjectApplication.RED.lightNormalList;
            ProjectApplication.darkCheckList = ProjectApplication.RED.darkCheckList;
            ProjectApplication.darkNormalList = ProjectApplication.RED.darkNormalList;

            ProjectApplication.tabBg = ProjectApplication.RED.tabBg;
            ProjectApplication.tabBarTextColorActive = ProjectApplication.RED.tabBarTextColorActive;
            ProjectApplication.tabBarTextColor = ProjectApplication.RED.tabBarTextColor;
        }
        // The statics are updated and the colour is saved before the event is posted. That way,
        // subscribers that react to ThemeChangeEvent by reading ProjectApplication or the
        // preference get the new palette.
        PreferencesUtil.setPreferences(this, "themeColor", id);
        EventBus.getDefault().post(new ThemeChangeEvent(id));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (WindowUtil.isNavigationBarExist(this)) {
            // Adds the navigation bar height as a bottom margin so the content is not drawn under
            // the bar. Reapplying it on later focus changes gives the same result.
            rootView.setLayoutParams(MyViewUtil.setViewMargin(rootView, 0, 0, 0, WindowUtil.getNavigationHeight(ChooseThemeActivity.this)));
        }
    }
}
