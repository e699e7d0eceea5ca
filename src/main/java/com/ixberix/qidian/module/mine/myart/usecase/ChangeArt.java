package com.ixberix.qidian.module.mine.myart.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;

import java.util.HashMap;

import net.obvitra.common.UseCase;
import net.obvitra.common.http.HttpManager;

/**
 * 修改起点号信息: 名称、简介, and a new avatar as base64 in pic ("" keeps the current avatar). The
 * server's result is passed on whatever its code; only a failed request reaches onError.
 */
public class ChangeArt extends UseCase<ChangeArt.RequestValues, ChangeArt.ResponseValues> {

    private String description;
    private String avatar;
    private String name;
    private String id;
    private String pic;

    public ChangeArt(String description, String avatar, String name, String id, String pic) {
        this.description = description;
        this.avatar = avatar;
        this.name = name;
        this.id = id;
        this.pic = pic;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        HashMap<String, Object> map = new HashMap<>();
        UserBean user = ProjectApplication.getCurrentUser();
        if (user != null) {
            map.put("userId", user.getUserId());
            map.put("token", user.getToken());
        }
        map.put("id", id);
        map.put("name", name);
        map.put("description", description);
        map.put("avatar", avatar);
        map.put("pic", pic);
        try {
            ResultBean result = HttpManager.getInstance().postSyncByForm(CNWestUrl.UPDATE_MEDIA, map, ResultBean.TYPE);
            getUseCaseCallback().onSuccess(new ResponseValues(result));
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {

    }

    public static class ResponseValues implements UseCase.ResponseValue {
        private ResultBean topic;

        public ResponseValues(ResultBean topic) {
            this.topic = topic;
        }

        public ResultBean getTopic() {
            return topic;
        }
    }
}
