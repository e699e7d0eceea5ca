/*
 * Declares the view, presenter and model roles of the account-existence check:
 * Presenter.validatePhoneNum sends through Model with an HttpCallBack, then reports to View via
 * showPhoneNum or showValidateFalse.
 */
package com.ixberix.qidian.module.mine.usercenter.bindphone;

import net.obvitra.common.http.HttpCallBack;

/**
 * Description: 绑定手机契约类
 */

public interface BindPhoneContract {

    interface View{
        void bindPresenter(BindPhoneContract.Presenter presenter);
        void showPhoneNum(String phoneNum,boolean flag,String userId);
        void showValidateFalse(String phoneNum,String nickName,String userId);
    }
    interface Presenter{
        void validatePhoneNum(String userId,String phoneNum);
    }
    interface Model{
        void validatePhoneNum(String userId,String phoneNum,HttpCallBack callBack);
    }
}
