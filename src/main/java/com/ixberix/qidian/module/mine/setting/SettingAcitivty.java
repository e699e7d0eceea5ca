/*
 * Hosts the settings screen. When the container asks for its fragment, the status bar is tinted
 * for day or night mode, a new SettingFragment gets a UserInfoPresenter with a fresh
 * UserInfoModel, and the fragment is returned under the tag "setting".
 */
package com.ixberix.qidian.module.mine.setting;

import com.ixberix.qidian.ContainerSettingActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.model.UserInfoModel;
import com.ixberix.qidian.module.mine.usercenter.userinfo.UserInfoPresenter;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;

/**
 * Description：设置
 *
 */
public class SettingAcitivty extends ContainerSettingActivity<SettingFragment> {

    @Override
    protected SettingFragment getFragment() {
        // The tint is applied here, so it follows the night-mode flag as it stands when the
        // container calls getFragment.
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        }
        SettingFragment settingFragment = new SettingFragment();
        // The presenter attaches itself to the fragment as its view
        new UserInfoPresenter(settingFragment, new UserInfoModel());
        return settingFragment;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No activity-level presenter; the fragment's presenter is created in getFragment instead.
        return null;
    }

    @Override
    protected String getTag() {
        return "setting";
    }

}
