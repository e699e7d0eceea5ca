package com.ixberix.qidian.module.mine.myart.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;

import java.util.HashMap;

import net.obvitra.common.UseCase;
import net.obvitra.common.http.HttpManager;

/**
 * Form use case: posts the logged-in user's userId and the fields that putParams adds to url. The
 * server's result is passed on whatever its code; only a failed request reaches onError.
 */
public abstract class PostFormUseCase extends UseCase<PostFormUseCase.RequestValues, PostFormUseCase.ResponseValues> {

    private final String url;

    protected PostFormUseCase(String url) {
        this.url = url;
    }

    /**
     * user is null when nobody is logged in.
     */
    protected abstract void putParams(HashMap<String, Object> map, UserBean user);

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        HashMap<String, Object> map = new HashMap<>();
        UserBean user = ProjectApplication.getCurrentUser();
        if (user != null) {
            map.put("userId", user.getUserId());
        }
        putParams(map, user);
        try {
            ResultBean result = HttpManager.getInstance().postSyncByForm(url, map, ResultBean.TYPE);
            getUseCaseCallback().onSuccess(new ResponseValues(result));
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {

    }

    public static class ResponseValues implements UseCase.ResponseValue {
        private ResultBean result;

        public ResponseValues(ResultBean result) {
            this.result = result;
        }

        public ResultBean getResult() {
            return result;
        }

        /**
         * The name the 起点号 screens read the result by.
         */
        public ResultBean getTopic() {
            return result;
        }
    }
}
