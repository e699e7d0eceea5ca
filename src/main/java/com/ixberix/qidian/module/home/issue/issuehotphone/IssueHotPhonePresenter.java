/*
 * Connects the publish view to three use cases, running each through the shared UseCaseHandler
 * singleton and passing results back. Division and column lookups drive dialogs on the view.
 * Either lookup failing is posted as an IssueHotEvent on the default EventBus rather than
 * delivered to the view. The constructor registers itself with the view, so the view must accept
 * bindPresenter before construction finishes.
 */
package com.ixberix.qidian.module.home.issue.issuehotphone;

import com.ixberix.qidian.bean.HotPhoneBean;
import com.ixberix.qidian.eventbus.IssueHotEvent;
import com.ixberix.qidian.module.home.issue.issuehotphone.usecase.GetColumnData;
import com.ixberix.qidian.module.home.issue.issuehotphone.usecase.GetDivisionData;
import com.ixberix.qidian.module.home.issue.issuehotphone.usecase.IssueHotPhoneData;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;

import org.greenrobot.eventbus.EventBus;

public class IssueHotPhonePresenter implements IssueHotPhoneContract.Presenter {

    private IssueHotPhoneContract.View mView;
    private GetDivisionData mGet;
    private GetColumnData mColumn;
    private IssueHotPhoneData mIssue;

    public IssueHotPhonePresenter(GetDivisionData mGet, GetColumnData mColumn,
                                  IssueHotPhoneData mIssue, IssueHotPhoneContract.View mView) {
        this.mGet = mGet;
        this.mIssue = mIssue;
        this.mView = mView;
        this.mColumn = mColumn;
        // Binding here hands the view this presenter from the constructor, so callers need only
        // create the presenter.
        mView.bindPresenter(this);
    }

    @Override
    public void getDivision(String division_id, final boolean isRoot, final boolean isParent) {

        GetDivisionData.RequestValues requestValues = new GetDivisionData.RequestValues(
                division_id, isRoot, isParent);
        UseCaseHandler.getInstance()
                .execute(mGet, requestValues, new UseCase.UseCaseCallback<GetDivisionData.ResponseValues>() {
                    @Override
                    public void onSuccess(GetDivisionData.ResponseValues response) {
                        if (mView != null) {
                            // hasMore is true only when the server answered code 1. The list is
                            // then shown with isSecond true if either flag was set; for example,
                            // getDivision(id, false, true) passes true.
                            if (response.isHasMore()) {
                                mView.showDivisionDialog(response.getData(), isRoot || isParent);
                            } else {
                                // A code other than 1 gives an empty list with hasMore false, so
                                // the view is told to show the division already chosen instead of
                                // a dialog.
                                mView.showSelectedDivision();
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        // Errors go through EventBus rather than mView, so subscribers hear of
                        // them even if mView is null. getColumn posts the same event value.
                        EventBus.getDefault().post(new IssueHotEvent(4));

                    }
                });

    }

    @Override
    public void getColumn() {
        UseCaseHandler.getInstance()
                .execute(mColumn, null, new UseCase.UseCaseCallback<GetColumnData.ResponseValues>() {
                    @Override
                    public void onSuccess(GetColumnData.ResponseValues response) {
                        if (mView != null) {
                            // hasMore is not checked here, so on a code other than 1 the dialog
                            // receives the empty list as it is.
                            mView.showCateDialog(response.getData());
                        }
                    }

                    @Override
                    public void onError() {
                        EventBus.getDefault().post(new IssueHotEvent(4));
                    }
                });
    }

    @Override
    public void issueData(List lists, HotPhoneBean issueBean) {
        // Wraps the picture list and bean. The use case hands them to CnHotApi.upLoadBegin when a
        // user is logged in.
        IssueHotPhoneData.RequestValues requestValues = new IssueHotPhoneData.RequestValues(lists, issueBean);
        UseCaseHandler.getInstance()
                .execute(mIssue, requestValues, new UseCase.UseCaseCallback<IssueHotPhoneData.ResponseValues>() {
                    @Override
                    public void onSuccess(IssueHotPhoneData.ResponseValues response) {

                    }

                    @Override
                    public void onError() {

                    }

                });
    }
}
