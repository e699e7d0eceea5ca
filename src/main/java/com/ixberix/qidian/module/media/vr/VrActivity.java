/*
 * Hosts a VrFragment in a full-screen window through the container base class, tagged "video",
 * with no presenter and a custom opening animation.
 */
package com.ixberix.qidian.module.media.vr;

import android.os.Bundle;
import android.view.WindowManager;

import com.ixberix.qidian.ContainerActivity;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;

public class VrActivity extends ContainerActivity<VrFragment> {

    /**
     * Sets the full-screen window flag as a side effect before handing the fragment to the
     * container.
     */
    @Override
    protected VrFragment getFragment() {
        // 设置窗体全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return new VrFragment();
    }

    @Override
    protected String getTag() {
        return "video";
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default enter transition; zero means no exit animation for the previous
        // screen.
        overridePendingTransition(R.anim.activity_common_open, 0);
    }
}
