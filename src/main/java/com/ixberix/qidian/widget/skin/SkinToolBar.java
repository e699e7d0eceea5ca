package com.ixberix.qidian.widget.skin;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Title bar of a detail page (a RelativeLayout): on a SkinChangeEvent it sets its background from
 * the current skin
 */
public class SkinToolBar extends SkinRelativeLayout {

    public SkinToolBar(Context context) {
        this(context, null);
    }

    public SkinToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
