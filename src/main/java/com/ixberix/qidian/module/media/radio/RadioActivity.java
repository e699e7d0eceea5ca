/*
 * Hosts the radio screen. It colors the status bar by night mode and copies the stream path, name,
 * channel and picture URL from its intent into a new RadioFragment. It then builds a
 * RadioPresenter for the same channel around that fragment.
 */
package com.ixberix.qidian.module.media.radio;

import android.os.Build;
import android.os.Bundle;

import com.ixberix.qidian.ContainerActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.model.program.radio.RadioProgrammModelImpl;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;

public class RadioActivity extends ContainerActivity<RadioFragment> {


    @Override
    protected RadioFragment getFragment() {
        if(ProjectApplication.isInNightMode()){
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
        }else{
            // In day mode the status bar becomes transparent (true is passed as the extra flag),
            // except on Android 8.0 (API 26), where it is left as it is.
            if (Build.VERSION.SDK_INT !=  Build.VERSION_CODES.O) {
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent),true);
            }
        }
        Bundle bundle = new Bundle();
        // None of these extras is "from", so a fragment built here always resets the player and
        // starts preparing the stream in initView.
        bundle.putString("path", getIntent().getStringExtra("path"));
        bundle.putString("radioName", getIntent().getStringExtra("radioName"));
        bundle.putString("channel", getIntent().getStringExtra("channel"));
        bundle.putString("radioPicurl", getIntent().getStringExtra("radioPicurl"));
        RadioFragment fragment = new RadioFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter getPresenter() {
        String channel = getIntent().getStringExtra("channel");
        // The RadioPresenter constructor calls bindPresenter on mFragment, which is how the
        // fragment receives its presenter.
        return new RadioPresenter(channel, mFragment, new RadioProgrammModelImpl());
    }

    @Override
    protected String getTag() {
        return "radio";
    }


}
