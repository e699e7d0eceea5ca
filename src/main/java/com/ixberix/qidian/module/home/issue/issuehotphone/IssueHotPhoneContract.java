/*
 * Declares the contract between the publish screen's view, which shows the pick dialogs, and its
 * presenter, which loads columns and divisions and submits the upload.
 */
package com.ixberix.qidian.module.home.issue.issuehotphone;

import com.ixberix.qidian.bean.HotPhoneBean;

import java.util.List;

import net.obvitra.common.BaseView;

public interface IssueHotPhoneContract {

    interface View extends BaseView<Presenter> {

        void selectPics();

        void showCateDialog(List mData);

        /**
         * isSecond is true when the presenter requested the list with isRoot or isParent set.
         */
        void showDivisionDialog(List mData, boolean isSecond);

        void showSelectedDivision();
    }

    interface Presenter {

        void getDivision(String id, boolean isRoot, boolean isParent);

        void getColumn();

        void issueData(List lists, HotPhoneBean hotPhoneBean);
    }
}
