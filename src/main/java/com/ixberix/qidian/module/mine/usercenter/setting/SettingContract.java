/*
 * Groups the settings screen's model, view and presenter roles; only View declares a method,
 * bindPresenter.
 */
package com.ixberix.qidian.module.mine.usercenter.setting;

public interface SettingContract {

    interface Model {

    }

    interface View {
        void bindPresenter(Presenter presenter);
    }

    interface Presenter {

    }
}
