/*
 * Defines the model, view and presenter interfaces of the VR guide screen. The presenter fetches
 * details by news id and tells the view to show a countdown, open the player or stop loading.
 */
package com.ixberix.qidian.module.home.news.vr;

import net.obvitra.common.http.HttpCallBack;

public interface UtoVRGuideContract {
    interface Model {
        void getVRDetail(String newsId,HttpCallBack callBack);
    }

    interface View {
        void showDetails(String rateTime);
        void JumpToVRDetail(String rate,String url);
        void hideLoading();
    }

    interface Presenter {
        void getDetails(String newsId);
    }
}
