/*
 * Wraps the search page's response: status code, message, total and generic data payload, plus a
 * list of hot words (SearchTagBean) and a list of hot topics (HotTopicBean). isSuccess and
 * isAuthorization follow the same rules as in ResultBean: code 109 signs the user out and opens
 * login, and only 101 counts as success.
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

/**
 * 搜索页接口返回数据
 */

public class SearchHotResultBean<T> {
    @Expose
    public static final transient Type TYPE = new TypeToken<SearchHotResultBean>() {}.getType();
    public static final Type LIKE_TYPE = new TypeToken<SearchHotResultBean<NewsLikeBean>>() {}.getType();
    protected int total;
    protected T data;
    protected int code;
    protected String msg;

    private List<SearchTagBean> hotwords;//单词列表
    private List<HotTopicBean> hotpot;

    /**
     * Has side effects on 109: it clears ShareSDK authorization cookies, nulls the current user,
     * posts LogoutEvent and starts LoginActivity as a new task from the application context, then
     * returns false, and each such call repeats this. Any code other than 101 and 109 returns
     * false quietly.
     */
    public boolean isSuccess() {
        boolean isAuthorization = isAuthorization();
        if (isAuthorization) {
                //must clear the cookies when isAuthorization
            ShareSDK.removeCookieOnAuthorize(true);
            ProjectApplication.setCurrentUser(null);
            EventBus.getDefault().post(new LogoutEvent());
            Intent intent = new Intent(ProjectApplication.getInstance(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            IntentUtil.startIntent(ProjectApplication.getInstance(), intent);
            return false;
        }
        return code == 101;
    }

    public boolean isAuthorization() {
        return code == 109;
    }

    public List<SearchTagBean> getHotwords() {
        return hotwords;
    }

    public void setHotwords(List<SearchTagBean> hotwords) {
        this.hotwords = hotwords;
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
     * Never returns null; a missing message comes back as an empty string.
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

    public List<HotTopicBean> getHotpot() {
        return hotpot;
    }

    public void setHotpot(List<HotTopicBean> hotpot) {
        this.hotpot = hotpot;
    }
}
