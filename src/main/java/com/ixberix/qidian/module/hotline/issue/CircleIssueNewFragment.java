package com.ixberix.qidian.module.hotline.issue;

import android.os.Bundle;

import com.ixberix.qidian.ProjectApplication;

/**
 * 动态: the circle-post tab of IssueMainActivity (users without a media account). The same form
 * as 图文, posted under the user's own member account instead of a chosen media account.
 */
public class CircleIssueNewFragment extends HotIssueNewFragment {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (ProjectApplication.nowMemberData != null) {
            accountId = ProjectApplication.nowMemberData.getId();
        }
    }
}
