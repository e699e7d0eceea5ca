/*
 * Sends a subscribe or unsubscribe request for the given ids through CNWestApi, then broadcasts
 * the change on the default EventBus. With no current user, or when the user reports isCanToken,
 * the request goes out directly. Otherwise SignUtils.createRefreshToken is called first, and the
 * same request runs inside its onBack callback. On both paths onSuccess is called first, then a
 * SubMainChangeEvent and a SubListChangeEvent are posted with the ids and the new state. The posts
 * are skipped when setPostEvent(false) was called.
 */
package com.ixberix.qidian.module.subscription.usecase;

import android.text.TextUtils;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.api.CommonCallBack;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.eventbus.SubListChangeEvent;
import com.ixberix.qidian.eventbus.SubMainChangeEvent;
import com.ixberix.qidian.httpcommon.http.SignUtils;

import java.io.IOException;

import net.obvitra.common.UseCase;
import net.obvitra.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class SubData extends UseCase<SubData.RequestValues,SubData.ResponseValue> {

    /**
     * Read at the moment of posting, so setting it to false keeps the success callback but
     * suppresses both EventBus posts.
     */
    boolean  postEvent = true;

    public void setPostEvent(boolean postEvent) {
        this.postEvent = postEvent;
    }

    @Override
    protected void executeUseCase(final SubData.RequestValues requestValues) {
        try {

            // The direct path is taken when no user is logged in, as well as when isCanToken is
            // true.
            if (ProjectApplication.getCurrentUser() == null || ProjectApplication.getCurrentUser().isCanToken()){
                String ids=requestValues.getIds();
                String type=requestValues.getType();


                if (ids!=null&&ids.length()>0){
                    // subData runs on this thread; an exception it throws falls to the catch below
                    // and becomes onError.
                    ResultBean resultBean= CNWestApi.subData(ids,type);
                    if(resultBean.isSuccess()){
                        ResponseValue responseValue=new ResponseValue();

                        // onSuccess is called before the events are posted, so callback code runs
                        // before any subscriber hears of the change.
                        getUseCaseCallback().onSuccess(responseValue);

                        SubMainChangeEvent subMainChangeEvent = new SubMainChangeEvent();
                        SubListChangeEvent subListChangeEvent = new SubListChangeEvent();
                        subMainChangeEvent.openId = ids;
                        subListChangeEvent.openId = ids;
                        // Only the exact type "unsubscribe" gives isSub 0; any other value, null
                        // included, gives 1, because TextUtils.equals compares safely against
                        // null.
                        if (TextUtils.equals("unsubscribe",type)){
                            subMainChangeEvent.isSub = 0;
                            subListChangeEvent.isSub = 0;
                        }else{
                            subMainChangeEvent.isSub = 1;
                            subListChangeEvent.isSub = 1;
                        }
                        if (postEvent){
                            EventBus.getDefault().post(subMainChangeEvent);
                            EventBus.getDefault().post(subListChangeEvent);
                            LogUtil.d("post event");
                        }

                    }
                    else{
                        getUseCaseCallback().onError();
                    }

                }

            }else {
                // Token expired: refresh it first, then subscribe
                SignUtils.createRefreshToken(new CommonCallBack() {
                    // Runs after the token refresh, outside the outer try, so any failure here
                    // must be handled inside this method.
                    @Override
                    public void onBack(UserBean currenentUser) {
                        String ids=requestValues.getIds();
                        String type=requestValues.getType();


                        if (ids!=null&&ids.length()>0){
                            ResultBean resultBean = null;
                            // A failed call leaves resultBean null, and the check below turns that
                            // into onError.
                            try {
                                resultBean = CNWestApi.subData(ids,type);
                            } catch (IOException  e) {
                                e.printStackTrace();
                            }
                            if(resultBean != null && resultBean.isSuccess()){
                                ResponseValue responseValue=new ResponseValue();

                                getUseCaseCallback().onSuccess(responseValue);

                                SubMainChangeEvent subMainChangeEvent = new SubMainChangeEvent();
                                SubListChangeEvent subListChangeEvent = new SubListChangeEvent();
                                subMainChangeEvent.openId = ids;
                                subListChangeEvent.openId = ids;
                                if (TextUtils.equals("unsubscribe",type)){
                                    subMainChangeEvent.isSub = 0;
                                    subListChangeEvent.isSub = 0;
                                }else{
                                    subMainChangeEvent.isSub = 1;
                                    subListChangeEvent.isSub = 1;
                                }
                                if (postEvent){
                                    EventBus.getDefault().post(subMainChangeEvent);
                                    EventBus.getDefault().post(subListChangeEvent);
                                    LogUtil.d("post event");
                                }

                            }
                            else{
                                getUseCaseCallback().onError();
                            }

                        }

                    }
                });
            }




        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();

        }
    }





    /**
     * type is forwarded to CNWestApi unchanged and also decides the isSub value carried by the
     * events.
     */
    public static final class RequestValues implements UseCase.RequestValues  {
        String  ids;
        String type;

        public RequestValues(String ids,String  type){
            this.ids=ids;
            this.type=type;
        }

        public String getIds() {
            return ids;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Carries no data; success alone is the result.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

    }
}
