package com.ixberix.qidian.widget.skin;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Title of a channel tab strip: its colour fades between normal and selected; the page sets both
 * for day or night and sets them again on a skin change
 */
public class SkinTitleView extends ColorTransitionPagerTitleView {

    public SkinTitleView(Context context) {
        super(context);
    }
}
