/*
 * Adds a back button to the ItemMediaController layout: after the parent constructor sets
 * mRootView, iv_back is looked up there, and setBackClickListener attaches a listener only when
 * that view exists.
 */
package com.ixberix.qidian.widget.video;

import android.view.View;
import android.widget.ImageView;

import com.rmt.qidiannews.R;

public class RecommendMediaController extends ItemMediaController {

    private ImageView iv_back;


    public RecommendMediaController(View rootView) {
        super(rootView);
        initView();
    }

    private void initView() {
        iv_back = (ImageView) mRootView.findViewById(R.id.iv_back);
    }

    public void setBackClickListener(View.OnClickListener onClickListener) {
        if (iv_back != null) {
            iv_back.setOnClickListener(onClickListener);
        }
    }


}
