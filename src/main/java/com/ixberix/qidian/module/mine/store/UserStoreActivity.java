/*
 * Hosts UserStoreFragment in the shared settings container under the tag USER_STORE. It wires the
 * fragment to a UserStorePresenter built with new GetUserCollection and DeleteUserCollection use
 * cases.
 */
package com.ixberix.qidian.module.mine.store;

import com.ixberix.qidian.ContainerSettingActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.module.mine.store.usecase.DeleteUserCollection;
import com.ixberix.qidian.module.mine.store.usecase.GetUserCollection;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;

import net.obvitra.common.BasePresenter;

public class UserStoreActivity extends ContainerSettingActivity<UserStoreFragment> {

    @Override
    protected UserStoreFragment getFragment() {
        // The status bar colour is set as a side effect of building the fragment: dark grey in
        // night mode, white otherwise.
        if (ProjectApplication.isInNightMode()) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.t373737));
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        }
        return new UserStoreFragment();
    }

    @Override
    protected String getTag() {
        return "USER_STORE";
    }

    @Override
    protected BasePresenter getPresenter() {
        // The presenter constructor calls bindPresenter on the view it receives, so mFragment must
        // already be set when this runs.
        return new UserStorePresenter(mFragment, new GetUserCollection(), new DeleteUserCollection());
    }
}
