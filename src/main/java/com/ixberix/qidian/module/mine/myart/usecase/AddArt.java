package com.ixberix.qidian.module.mine.myart.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;

import java.util.HashMap;

import net.obvitra.common.UseCase;
import net.obvitra.common.http.HttpManager;

/**
 * 新增入驻起点号: 提交名称、简介、头像(base64)和类别. The server's result is passed on whatever its
 * code, so the caller shows its message; only a failed request reaches onError.
 */
public class AddArt extends UseCase<AddArt.RequestValues, AddArt.ResponseValues> {

    private String description;
    private String avatar;
    private String name;
    private String pic;
    private String categoryId;
    private String intro;

    public AddArt(String description, String avatar, String name, String pic, String categoryId, String intro) {
        this.description = description;
        this.avatar = avatar;
        this.name = name;
        this.pic = pic;
        this.categoryId = categoryId;
        this.intro = intro;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        HashMap<String, Object> map = new HashMap<>();
        UserBean user = ProjectApplication.getCurrentUser();
        if (user != null) {
            map.put("userId", user.getUserId());
            map.put("token", user.getToken());
        }
        map.put("name", name);
        map.put("description", description);
        map.put("avatar", avatar);
        map.put("pic", pic);
        map.put("categoryId", categoryId);
        map.put("intro", intro);
        try {
            ResultBean result = HttpManager.getInstance().postSyncByForm(CNWestUrl.ADD_MEDIA, map, ResultBean.TYPE);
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
