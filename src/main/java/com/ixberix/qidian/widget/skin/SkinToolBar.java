package com.ixberix.qidian.widget.skin;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 详情页顶部标题栏（RelativeLayout）：收到 SkinChangeEvent 时按当前皮肤重设背景
 */
public class SkinToolBar extends SkinRelativeLayout {

    public SkinToolBar(Context context) {
        this(context, null);
    }

    public SkinToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
