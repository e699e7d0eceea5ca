package com.ixberix.qidian.widget.skin;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 频道标签栏的标题：颜色在普通色和选中色之间渐变，两种颜色由页面按日间/夜间模式设置，
 * 换肤时页面重新设置
 */
public class SkinTitleView extends ColorTransitionPagerTitleView {

    public SkinTitleView(Context context) {
        super(context);
    }
}
