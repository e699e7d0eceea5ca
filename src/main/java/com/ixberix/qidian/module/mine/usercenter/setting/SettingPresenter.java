/*
 * Connects a settings view to a model: the constructor stores the view, immediately hands itself
 * to the view's bindPresenter, and then stores the model.
 */
package com.ixberix.qidian.module.mine.usercenter.setting;

public class SettingPresenter implements SettingContract.Presenter {
    private SettingContract.Model model;
    private SettingContract.View mView;
    private String mMessageId;

    public SettingPresenter(SettingContract.View mView, SettingContract.Model model) {
        this.mView = mView;
        mView.bindPresenter(this);
        this.model = model;
    }

}
