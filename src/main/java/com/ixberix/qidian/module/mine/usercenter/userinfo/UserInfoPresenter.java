/*
 * Sends user-profile edits through the Model and turns each server reply into app state and screen
 * updates. Each change method passes a JsonHttpCallBack whose getType lets the reply parse as
 * ResultBean<UserBean>. On code 101 the returned user replaces the application's current user, and
 * then whichever screen is attached refreshes from it. Each constructor sets only one of mView or
 * settingFragment, so every callback checks both for null.
 */
package com.ixberix.qidian.module.mine.usercenter.userinfo;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.module.mine.setting.SettingFragment;
import com.ixberix.qidian.module.mine.setting.usecase.AddMineData;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.http.JsonHttpCallBack;
import net.obvitra.common.util.ToastUtil;

import okhttp3.Call;

public class UserInfoPresenter implements UserInfoContract.Presenter {

    private String mMessageId;
    private UserInfoContract.Model model;
    private UserInfoContract.View mView;

    private SettingFragment settingFragment;
    /**
     * bindPresenter runs before model is assigned, so a presenter call made from inside
     * bindPresenter would find model null.
     */
    public UserInfoPresenter(UserInfoContract.View mView, UserInfoContract.Model model) {
        this.mView = mView;
        this.mView.bindPresenter(this);
        this.model = model;
    }

    public UserInfoPresenter(SettingFragment settingFragment, UserInfoContract.Model model) {
        this.settingFragment = settingFragment;
        this.settingFragment.bindPresenter(this);
        this.model = model;
    }


    /**
     * Wraps messageId in an AddMineData use case and runs it on the shared UseCaseHandler, passing
     * null for both other arguments, so nothing here sees its outcome.
     */
    public void changeMain(int messageId) {
        AddMineData addMineData = new AddMineData(messageId);
        UseCaseHandler.getInstance().execute(addMineData, null, null);
    }

    @Override
    public void changeNickName(String oid, String uname, String nickname) {
        model.changeNickName(oid, uname, nickname, new JsonHttpCallBack<ResultBean<UserBean>>("",false) {
            @Override
            public void onSuccess(Call call, ResultBean<UserBean> result) {
                // Only code 101 updates the stored user, but the refreshes below run for any code,
                // so a failed change just redraws the old user.
                if(result.getCode() == 101){
                    ProjectApplication.setCurrentUser(result.getData());
                }
                if(settingFragment!=null){
                    settingFragment.showUserInfo();
                }
                if(mView!=null){
                    mView.showUserInfo();
                }
            }

            @Override
            public Type getType() {
                // The anonymous TypeToken subclass keeps the full generic type that erasure would
                // drop, so the nested UserBean can be parsed.
                return new TypeToken<ResultBean<UserBean>>() {}.getType();
            }
        });
    }

    @Override
    public void changeIcon(String oid, String uname, String photo) {
        model.changeIcon(oid, uname, photo, new JsonHttpCallBack<ResultBean<UserBean>>("",false) {
            @Override
            public void onSuccess(Call call, ResultBean<UserBean> result) {
                if(result.getCode() == 101){
                    ProjectApplication.setCurrentUser(result.getData());
                }
                // Only the activity view is told; an attached SettingFragment is not refreshed
                // after an icon change.
                if(mView!=null){
                    mView.showIconChange();
                }
            }

            @Override
            public Type getType() {
                return new TypeToken<ResultBean<UserBean>>() {}.getType();
            }
        });
    }

    @Override
    public void changeDes(String oid, String uname, String description) {
        model.changeDes(oid, uname, description, new JsonHttpCallBack<ResultBean<UserBean>>("",false) {
            @Override
            public void onSuccess(Call call, ResultBean<UserBean> result) {
                if(result.getCode() == 101){
                    ProjectApplication.setCurrentUser(result.getData());
                }
                if(mView!=null){
                    mView.showDesChange();
                    // The success toast depends only on a view being attached, not on the reply
                    // code.
                    ToastUtil.showCenterToast("提交成功");
                }
            }

            @Override
            public Type getType() {
                return new TypeToken<ResultBean<UserBean>>() {}.getType();
            }
        });
    }


    @Override
    public void changePassword(String oid, String uname, String password, String newPassword) {

        model.changePassword(oid, uname, password, newPassword, new JsonHttpCallBack<ResultBean<UserBean>>("",false) {
            @Override
            public void onSuccess(Call call, ResultBean<UserBean> result) {
                // A successful change both stores the returned user and shows the server's own
                // message.
                if(result.getCode() == 101){//101：表示成功
                    ProjectApplication.setCurrentUser(result.getData());
                    if(settingFragment!=null){
                        settingFragment.showUserInfo();
                    }
                    ToastUtil.showToast(result.getMsg());
                }else{
                    // Any code other than 101 is reported as a wrong password, whatever the real
                    // cause.
                    ToastUtil.showToast("修改密码失败，"+"密码输入错误");
                }
            }

            @Override
            public Type getType() {
                return new TypeToken<ResultBean<UserBean>>() {}.getType();
            }
        });


    }

    @Override
    public void logout() {
        // Delegates directly, with no callback and no screen update here.
        model.logout();
    }
}
