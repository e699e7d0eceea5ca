/*
 * Presents a hot-phone news list: each method asks the model for a batch of NewsListBean items and
 * passes the parsed ResultBean to the view. refreshData resets mIndicator before calling
 * model.refreshData, requestList asks for page 1, and loadMore asks for the page that mIndicator
 * reports at that moment. Paging therefore depends on the indicator receiving each successful
 * batch. When a refresh or request fails, the list last cached in preferences for that class is
 * shown; if nothing is cached, the network-error view is shown.
 */
package com.ixberix.qidian.module.home.news.hotphone;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import net.obvitra.common.http.JsonHttpCallBack;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.util.PreferencesUtil;

import okhttp3.Call;

public class HotPhonePresenter implements HotPhoneContract.Presenter{
    private HotPhoneContract.Model model;
    private HotPhoneContract.View view;
    /**
     * Paging state shared by refreshData and loadMore: refreshData resets it, it receives each
     * successful batch through onLoadSuccess, and loadMore reads its current index as the page
     * number.
     */
    private Indicator mIndicator;

    public HotPhonePresenter(HotPhoneContract.Model model, HotPhoneContract.View view, Indicator mIndicator) {
        this.model = model;
        this.view = view;
        this.mIndicator = mIndicator;
        // The presenter registers itself with the view at construction, so the view holds it
        // before any load is requested.
        view.bindPresenter(this);
    }

    @Override
    public void refreshData(final String newsClassId) {
        mIndicator.resetIndex();
        model.refreshData(newsClassId, new JsonHttpCallBack<ResultBean<List<NewsListBean>>>("",false) {
            @Override
            public Type getType() {
                // The TypeToken subclass keeps the generic ResultBean<List<NewsListBean>> type at
                // runtime, so the callback can parse the JSON into it; each callback in this class
                // repeats it.
                return new TypeToken<ResultBean<List<NewsListBean>>>() {
                }.getType();
            }

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onSuccess(Call call, ResultBean<List<NewsListBean>> data) {
                view.hideLoading();
                // Only result code 101 updates the list and the indicator; any other code hides
                // the loading state and leaves the list unchanged.
                if (data.getCode() == 101) {
                    view.showList(true, data.getData());
                    mIndicator.onLoadSuccess(data.getData());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                view.hideLoading();
                // The cache key is "class" plus the class id, so id "12" reads "class12". The
                // stored object is cast to List<NewsListBean>, and when nothing is stored the
                // network-error view is shown instead.
                if (PreferencesUtil.getPreferences(ProjectApplication.getInstance(),"class" + newsClassId) != null) {
                    view.showList(true, (List<NewsListBean>)PreferencesUtil.getPreferences(ProjectApplication.getInstance(),"class" + newsClassId));
                } else {
                    view.showNetError();
                }
                view.showLoadingTips();
            }
        });
    }

    @Override
    public void requestList(final String newsClassId) {
        model.getList(newsClassId, 1, new JsonHttpCallBack<ResultBean<List<NewsListBean>>>("",false) {
            @Override
            public Type getType() {
                return new TypeToken<ResultBean<List<NewsListBean>>>() {
                }.getType();
            }

            @Override
            public void onSuccess(Call call, ResultBean<List<NewsListBean>> data) {
                // Unlike the other two loads, this one shows the data without checking the result
                // code and does not hide loading.
                view.showList(true, data.getData());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                view.hideLoading();
                if (PreferencesUtil.getPreferences(ProjectApplication.getInstance(),"class" + newsClassId) != null) {
                    view.showList(true, (List<NewsListBean>)PreferencesUtil.getPreferences(ProjectApplication.getInstance(),"class" + newsClassId));
                } else {
                    view.showNetError();
                }
                view.showLoadingTips();
            }
        });
    }

    @Override
    public void loadMore(String newsClassId) {
        // The requested page is whatever mIndicator reports now, so it depends on an earlier
        // refreshData reset and on earlier successes having been recorded.
        model.getList(newsClassId, mIndicator.getCurrentIndex(), new JsonHttpCallBack<ResultBean<List<NewsListBean>>>("",false) {
            @Override
            public Type getType() {
                return new TypeToken<ResultBean<List<NewsListBean>>>() {
                }.getType();
            }

            @Override
            public void onSuccess(Call call, ResultBean<List<NewsListBean>> data) {
                if (data.getCode() == 101) {
                    // This passes false where the other loads pass true. No failure handler is
                    // overridden here, so failures are left to JsonHttpCallBack's own handling.
                    view.showList(false, data.getData());
                    mIndicator.onLoadSuccess(data.getData());
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadSuccess() {

    }

    @Override
    public void showLoadError() {

    }


}
