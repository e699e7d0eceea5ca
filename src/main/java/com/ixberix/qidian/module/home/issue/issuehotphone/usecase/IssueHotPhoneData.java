/*
 * Submits a hot item. For a logged-in user it hands the picture list and HotPhoneBean to
 * CnHotApi.upLoadBegin; otherwise it shows a login toast.
 */
package com.ixberix.qidian.module.home.issue.issuehotphone.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.cnhot.CnHotApi;
import com.ixberix.qidian.bean.HotPhoneBean;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.util.ToastUtil;

public class IssueHotPhoneData extends UseCase<IssueHotPhoneData.RequestValues, IssueHotPhoneData.ResponseValues>{

    @Override
    protected void executeUseCase(final RequestValues useCaseRequest) {
        if (ProjectApplication.getCurrentUser() != null) {
            // pics is passed as given, so its element type is whatever the caller put in the list.
            CnHotApi.upLoadBegin(useCaseRequest.getPics(),useCaseRequest.getmHotPhoneBean());
        } else {
            ToastUtil.showToast("\u767b\u5f55\u8d26\u53f7,\u4f53\u9a8c\u66f4\u591a\u529f\u80fd");
        }
    }

    /**
     * Holds the picture list and the bean describing the item, both passed straight through to the
     * upload call.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private List pics;
        private HotPhoneBean mHotPhoneBean;

        public RequestValues( List pics,HotPhoneBean mHotPhoneBean  ){
            this.pics=pics;
            this.mHotPhoneBean =mHotPhoneBean;
        }

        public List getPics() {
            return pics;
        }

        public HotPhoneBean getmHotPhoneBean() {
            return mHotPhoneBean;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValue {

        private List mData;

        public ResponseValues(List data) {
            mData = data;
        }

        public List getData() {
            return mData;
        }
    }
}
