/*
 * Wraps a server response: a status code, message, total count and generic data payload, plus
 * extra fields for hot searches, keywords, a points message, mode flags and overlay data.
 * isSuccess reads the code: 109 signs the user out and opens the login screen, and only 101 counts
 * as success. TYPE and LIKE_TYPE are Gson TypeTokens for parsing into the raw type and into
 * ResultBean<NewsLikeBean>.
 */
package com.ixberix.qidian.bean;

import android.content.Intent;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import net.obvitra.common.util.IntentUtil;

import org.greenrobot.eventbus.EventBus;

public class ResultBean<T> {
    @Expose
    public static final transient Type TYPE = new TypeToken<ResultBean>() {}.getType();
    public static final Type LIKE_TYPE = new TypeToken<ResultBean<NewsLikeBean>>() {}.getType();

    protected int total;
    protected T data;
    protected int code;
    protected String msg;
    private List<SearchTagBean> hotSearchArr;//热词数据泽汇
    private String integralMsg;
    private List<String> keywords; //猜你想搜
    private String cdnMode;             //cdnMode：true代表迪拍模式 false代表虹拍模式
    private String redSkinMode;     //红色皮肤 yes 走红
    private String exclude;     //排除红拍新闻数据，不强制插入广告数据
    
    
    private NewsListBean  modalData;//遮罩层数据
    
    /**
     * Starts at 1, so a response not marked otherwise counts as refreshed data.
     */
    protected int newsClassTypeIndex=1; //新闻数据来源 0:本地数据 1:刷新数据
    protected String newsClassTypeIndexName; //新闻分类名称
    
    /**
     * Has side effects. On code 109 it clears ShareSDK authorization cookies, drops the current
     * user, posts a LogoutEvent and starts LoginActivity, then returns false, and every call with
     * 109 repeats this. Otherwise it returns true only for 101, so a code of 200 gives false with
     * no sign-out.
     */
    public boolean isSuccess() {
        boolean isAuthorization = isAuthorization();
        if (isAuthorization) {
            //must clear the cookies when isAuthorization 
            ShareSDK.removeCookieOnAuthorize(true);
            // The user is cleared before the event is posted, so LogoutEvent subscribers already
            // see no current user.
            ProjectApplication.setCurrentUser(null);
            EventBus.getDefault().post(new LogoutEvent());
            Intent intent = new Intent(ProjectApplication.getInstance(), LoginActivity.class);
            // This flag is needed because the activity is started from the application context
            // rather than from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            IntentUtil.startIntent(ProjectApplication.getInstance(), intent);
            return false;
        } else {
            return code == 101;
        }
    }

    /**
     * A pure check with no side effects, unlike isSuccess.
     */
    public boolean isAuthorization() {
        return code == 109;
    }

    

    
    
    public String getNewsClassTypeIndexName() {
        return newsClassTypeIndexName;
    }

    public void setNewsClassTypeIndexName(String newsClassTypeIndexName) {
        this.newsClassTypeIndexName = newsClassTypeIndexName;
    }

    public int getNewsClassTypeIndex() {
        return newsClassTypeIndex;
    }

    public void setNewsClassTypeIndex(int newsClassTypeIndex) {
        this.newsClassTypeIndex = newsClassTypeIndex;
    }

    public NewsListBean getModalData() {
        return modalData;
    }

    public void setModalData(NewsListBean modalData) {
        this.modalData = modalData;
    }

    public String getExclude() {
        return exclude;
    }

    public void setExclude(String exclude) {
        this.exclude = exclude;
    }

    public List<SearchTagBean> getHotSearchArr() {
        return hotSearchArr;
    }

    public void setHotSearchArr(List<SearchTagBean> hotSearchArr) {
        this.hotSearchArr = hotSearchArr;
    }

    public String getCdnMode() {
        return cdnMode;
    }

    public void setCdnMode(String cdnMode) {
        this.cdnMode = cdnMode;
    }

    public String getIntegralMsg() {
        return integralMsg;
    }

    public void setIntegralMsg(String integralMsg) {
        this.integralMsg = integralMsg;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Never returns null; a missing message reads as an empty string, so callers can show or
     * compare it directly.
     */
    public String getMsg() {
        if (msg == null) {
            return "";
        } else {
            return msg;
        }
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRedSkinMode() {
        return redSkinMode;
    }

    public void setRedSkinMode(String redSkinMode) {
        this.redSkinMode = redSkinMode;
    }
}
