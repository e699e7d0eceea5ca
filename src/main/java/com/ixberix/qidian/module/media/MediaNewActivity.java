/*
 * Shows a MediaNewFragment in a container activity, set to the "tv" or "radio" type from the "frg"
 * intent extra, with needSlideClose(false) and all system bars hidden.
 */
package com.ixberix.qidian.module.media;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixberix.qidian.ContainerSliderCloseActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.template.BaseFragment;

public class MediaNewActivity extends ContainerSliderCloseActivity {
    private ImmersionBar immersionBar;
    private String mFrgName;

    @Override
    protected BaseFragment getFragment() {
        ImmersionBar.with(this).init();
        mFrgName = getIntent().getStringExtra("frg");
        MediaNewFragment fragment = new MediaNewFragment();
       // Only the exact value "tv" picks TV; any other value, or a missing extra (null), gives
       // "radio".
       if (TextUtils.equals(mFrgName, "tv")) {
            fragment.setType("tv");
        } else {
            fragment.setType("radio");
        }
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        needSlideClose(false);
        immersionBar = ImmersionBar.with(this);
        // BarHide.FLAG_HIDE_BAR hides both the status bar and the navigation bar.
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @Override
    protected String getTag() {
        // Using this instance's hash code makes the tag differ between activity instances.
        return "" + hashCode();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
