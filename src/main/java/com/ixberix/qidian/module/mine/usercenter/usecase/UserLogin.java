/*
 * Runs one of three interchangeable login strategies through the UseCase pipeline: phone plus SMS
 * code, third-party platform, or account and password. executeUseCase calls the strategy held in
 * RequestValues and reports through the use-case callback. It stores the user as current only when
 * the call succeeds and the user has a phone number. Each strategy calls CNWestApi synchronously
 * and either throws or returns a result for executeUseCase to inspect.
 */
package com.ixberix.qidian.module.mine.usercenter.usecase;

import android.text.TextUtils;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.RandomCodeBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.repository.newsdetail.NewsDetailDataSource;
import com.ixberix.qidian.repository.newsdetail.database.DBNewsDetailDataSource;
import com.ixberix.qidian.repository.newsdetail.memory.MemoryNewsDetailDataSource;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;

public class UserLogin extends UseCase<UserLogin.RequestValues, UserLogin.ResponseValues> {

    /**
     * Local collection stores that uploadData reads from and refreshes.
     */
    private NewsDetailDataSource mDBSource = DBNewsDetailDataSource.getInstances();
    private NewsDetailDataSource mMemorySource = MemoryNewsDetailDataSource.getInstance();

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        ResultBean<UserBean> result;
        try {
            result = requestValues.mAction.login();
            // A non-success result is not treated as an error here. It still reaches onSuccess, so
            // callers must check getResult().isSuccess().
            if (result.isSuccess()) {
                UserBean user = result.getData();
                // A successful user with an empty phone number is still returned but is not stored
                // as the current user.
                if (!TextUtils.isEmpty(user.getPhoneNum())) ProjectApplication.setCurrentUser(user);
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
            return;
        }
        getUseCaseCallback().onSuccess(new ResponseValues(result));
    }

    /**
     * Sends the locally stored collections as newsId/createtime pairs. Only if the upload succeeds
     * are both the database and memory sources refreshed.
     */
    private void uploadData() throws Exception{
        List<NewsDetailBean> collections = mDBSource.getCollections();
        List<JsonObject> list = new ArrayList<>();
        for (NewsDetailBean collection : collections) {
            JsonObject object = new JsonObject();
            object.addProperty("newsId", collection.getId());
            object.addProperty("createtime", collection.getCreateTime());
            list.add(object);
        }
        if (CNWestApi.upLoadLocalCollections(list).isSuccess()) {
            mDBSource.refreshAll();
            mMemorySource.refreshAll();
        }
    }

    /**
     * Strategy contract: return the server result or throw; executeUseCase handles both.
     */
    public interface LoginAction {
        ResultBean<UserBean> login() throws Exception;
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private LoginAction mAction;

        public RequestValues(LoginAction action) {
            this.mAction = action;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValue {
        private ResultBean<UserBean> mUser;

        public ResponseValues(ResultBean<UserBean> user) {
            this.mUser = user;
        }

        public UserBean getUser() {
            // Returns the data of whatever result was stored, whether it succeeded or not.
            return mUser.getData();
        }

        public ResultBean<UserBean> getResult() {
            return mUser;
        }
    }

    public static class PhoneLoginAction implements LoginAction {
        private String mPhoneNum;
        private String mCheckCode;
        private String mUUid;
        private String mInviteNum;

        public PhoneLoginAction(String phoneNum, String checkCode, String UUid, String inviteNum) {
            this.mPhoneNum = phoneNum;
            this.mCheckCode = checkCode;
            this.mUUid = UUid;
            this.mInviteNum = inviteNum;
        }

        @Override
        public ResultBean<UserBean> login() throws Exception {
            // The code is checked against mUUid before logging in. An invalid code throws, which
            // executeUseCase turns into onError.
            if (!isValidateCode()) throw new IllegalStateException("invalid code");
            return CNWestApi.phoneLogin(mPhoneNum, mInviteNum);
        }

        private boolean isValidateCode() throws Exception{
            return CNWestApi.checkSmsCode(mCheckCode, mUUid);
        }
    }

    public static class ThirdLoginAction implements LoginAction {
        private String mPlatFrom;
        private String mUid;
        private String mName;
        private String mAvatar;
        private String mUnionid;

        public ThirdLoginAction(String platFrom, String uid, String name, String avatar, String unionid) {
            this.mPlatFrom = trans(platFrom);
            this.mUid = uid;
            this.mName = name;
            this.mAvatar = avatar;
            this.mUnionid = unionid;
        }

        /**
         * Maps a ShareSDK platform name to the server's label. Anything that is not SinaWeibo or
         * QQ, null included, becomes "wechat"; for example, QQ.NAME yields "qq".
         */
        private String trans(String plat) {
            if (TextUtils.equals(SinaWeibo.NAME, plat)) return "weibo";
            if (TextUtils.equals(QQ.NAME, plat)) return "qq";
            return "wechat";
        }

        @Override
        public ResultBean<UserBean> login() throws Exception {
            ResultBean<UserBean> result = CNWestApi.thirdLogin(mUid, mPlatFrom, mName, mAvatar, mUnionid);
            // The user is marked as a third-party login only when the call succeeds.
            if (result.isSuccess()) result.getData().setIsThirdLogin(true);
            return result;
        }
    }

    public static class CustomLoginAction implements LoginAction {
        private String mAccount;
        private String mPassword;
        private String mInvite;

        public CustomLoginAction(String account, String password, String invite) {
            this.mAccount = account;
            this.mPassword = password;
            this.mInvite = invite;
        }

        @Override
        public ResultBean<UserBean> login() throws Exception {
            // A login random code and session id are fetched first, then passed to login together
            // with the password.
            ResultBean<RandomCodeBean> randomCode = CNWestApi.getLoginRandomCode();
            if (randomCode.isSuccess()) {
                RandomCodeBean random = randomCode.getData();
                ResultBean<UserBean> result = CNWestApi.login(mAccount, random.getRandomCode(), random.getSessionId(), mPassword, mInvite);
                if (result.isSuccess()) {
                    UserBean user = result.getData();
                    // The random code and session id are copied onto the returned user so they
                    // stay with it afterwards.
                    user.setRandomCode(random.getRandomCode());
                    user.setSessionId(random.getSessionId());
                }
                return result;
            }
            // Returning null after a failed random-code request makes executeUseCase throw on
            // isSuccess and report onError.
            return null;
        }
    }
}
