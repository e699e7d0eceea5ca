/*
 * Groups lists and single items of NewsNoticeBean and NewsListBean into one serializable object
 * with package-private fields and plain accessors.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class UserAcountBean implements Serializable{

    List<NewsNoticeBean> mpAccount;
    List<NewsListBean> buttonList;
    NewsListBean qaData;
    NewsListBean mpState;

    public List<NewsNoticeBean> getMpAccount() {
        return mpAccount;
    }

    public void setMpAccount(List<NewsNoticeBean> mpAccount) {
        this.mpAccount = mpAccount;
    }

    public List<NewsListBean> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<NewsListBean> buttonList) {
        this.buttonList = buttonList;
    }

    public NewsListBean getQaData() {
        return qaData;
    }

    public void setQaData(NewsListBean qaData) {
        this.qaData = qaData;
    }

    public NewsListBean getMpState() {
        return mpState;
    }

    public void setMpState(NewsListBean mpState) {
        this.mpState = mpState;
    }
}
