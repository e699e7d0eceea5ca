/*
 * Declares the three roles of the user-info screen: the Presenter takes profile edits, the Model
 * sends them and answers through an HttpCallBack, and the View redraws the affected part.
 */
package com.ixberix.qidian.module.mine.usercenter.userinfo;

import net.obvitra.common.http.HttpCallBack;

public interface UserInfoContract {

    interface View {

        /**
         * The presenter calls this from its constructor to hand itself to the view.
         */
        void bindPresenter(Presenter presenter);

        void showUserInfo();

        void showIconChange();

        void showDesChange();
    }

    /**
     * Every call names the account by oid and uname, plus the new value.
     */
    interface Presenter {

        void changeNickName(final String oid, final String uname, final String nickname);

        void changeIcon(final String oid, final String uname, final String photo);

        //修改简介信息
        void changeDes(final String oid, final String uname, final String description);

        //修改密码
        void changePassword(final String oid, final String uname,final String password,final String newPassword);

        void logout();
    }

    /**
     * Mirrors each Presenter edit with an extra callback for the server reply.
     */
    interface Model {

        void changeNickName(final String oid, final String uname, final String nickname, final HttpCallBack callback);

        void changeIcon(final String oid, final String uname, final String photo, final HttpCallBack callback);

        //修改简介信息
        void changeDes(final String oid, final String uname, final String description, final HttpCallBack callback);

        //修改密码
        void changePassword(final String oid, final String uname,final String password,final String newPassword, final HttpCallBack callback);


        /**
         * Takes no callback, so nothing reports back when logout finishes.
         */
        void logout();

    }
}
