/*
 * Checks whether a phone number already has an account and tells the view: an existing account
 * goes to showValidateFalse, and any other answer under code 101 goes to showPhoneNum. It
 * registers itself with the view on construction and delegates the request to the injected model.
 */
package com.ixberix.qidian.module.mine.usercenter.bindphone;

import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import net.obvitra.common.http.JsonHttpCallBack;

import okhttp3.Call;

public class BindPhonePresenter implements BindPhoneContract.Presenter {
    private BindPhoneContract.View mView;
    private BindPhoneContract.Model model;

    public BindPhonePresenter(BindPhoneContract.View view, BindPhoneContract.Model model) {
        this.mView = view;
        mView.bindPresenter(this);
        this.model = model;

    }


    @Override
    public void validatePhoneNum(final String userId, final String phoneNum) {
        model.validatePhoneNum(userId, phoneNum, new JsonHttpCallBack<ResultBean<UserBean>>("", false) {
            @Override
            public Type getType() {
                return new TypeToken<ResultBean<UserBean>>() {
                }.getType();
            }

            @Override
            public void onSuccess(Call call, ResultBean<UserBean> responseData) {
                // Only code 101 reaches the view, and any other code leaves it untouched; e.g.
                // isExist 1 under code 101 shows the bind-info panel, while isExist 0 binds at
                // once.
                if (responseData.getCode() == 101) {
                    UserBean data = responseData.getData();
                    if (data.getIsExist() == 1) {
                        mView.showValidateFalse(phoneNum, data.getNickName(), userId);
                    } else {
                        mView.showPhoneNum(phoneNum, false, userId);
                    }
                }

            }
        });

    }
}
