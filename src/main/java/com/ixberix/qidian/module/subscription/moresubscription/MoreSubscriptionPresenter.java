/*
 * Connects the subscription-list screen to its background use cases. Each public method builds a
 * request, runs it through the shared UseCaseHandler and sends the result to the bound view,
 * either as list data or as a network error. Constructors differ only in which use cases they
 * supply, and every request method reads just its own field. Paging is chosen by each request's
 * refresh and load-more flags: first-page calls replace the view's list and load-more calls append
 * to it.
 */
package com.ixberix.qidian.module.subscription.moresubscription;

import com.ixberix.qidian.bean.SubClassBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.module.subscription.moresubscription.usecase.GetMoreSubscription;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetAreaDis;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetAreaList;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetAreaNew;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetAreaSubscription;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetMatrix;
import com.ixberix.qidian.module.subscription.usecase.SubscribeSubscription;
import com.ixberix.qidian.widget.ProgressButton;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.ToastUtil;

public class MoreSubscriptionPresenter implements MoreSubscriptionContract.Presenter {

    /**
     * Each use-case field is set only by the constructors that receive it and stays null
     * otherwise, so a presenter supports only the requests whose use case it was built with.
     */
    private GetMoreSubscription mGet;

    private SubscribeSubscription mSub;

    private MoreSubscriptionContract.View mView;
    private GetAreaNew getArea;
    private GetAreaList getAreaList;
    private GetAreaSubscription getAreaSubscription;
    private GetAreaDis getAreaDis;
    private GetMatrix getMatrix;

    /**
     * Only getMatrix and getMatrixById use the use case this constructor supplies; every
     * constructor ends by binding itself to the view.
     */
    public MoreSubscriptionPresenter(GetMatrix getMatrix, MoreSubscriptionContract.View view) {

        this.getMatrix = getMatrix;
        this.mView = view;
        mView.bindPresenter(this);
    }

    public MoreSubscriptionPresenter(GetMoreSubscription get, SubscribeSubscription sub, MoreSubscriptionContract.View view) {
        mGet = get;
        mSub = sub;
        mView = view;
        mView.bindPresenter(this);
    }

    public MoreSubscriptionPresenter(GetMoreSubscription get, SubscribeSubscription sub, MoreSubscriptionContract.View view, GetAreaNew getArea, GetAreaSubscription getAreaSubscription, GetAreaList
            getAreaList) {
        mGet = get;
        mSub = sub;
        mView = view;
        this.getArea = getArea;
        this.getAreaList = getAreaList;
        this.getAreaSubscription = getAreaSubscription;
        mView.bindPresenter(this);
    }

    public MoreSubscriptionPresenter(GetMoreSubscription get, SubscribeSubscription sub, MoreSubscriptionContract.View view, GetAreaNew getArea, GetAreaSubscription getAreaSubscription, GetAreaList
            getAreaList, GetAreaDis getAreaDis) {
        mGet = get;
        mSub = sub;
        mView = view;
        this.getArea = getArea;
        this.getAreaDis = getAreaDis;
        this.getAreaList = getAreaList;
        this.getAreaSubscription = getAreaSubscription;
        mView.bindPresenter(this);
    }

    /**
     * Does nothing; loading starts only when the view calls refreshData or one of the area
     * requests.
     */
    @Override
    public void start() {

    }

    @Override
    public void refreshData() {
        // The (true, false) flags make GetMoreSubscription reset its page index, so this always
        // fetches the first page and the view replaces its list.
        UseCaseHandler.getInstance().execute(mGet, new GetMoreSubscription.RequestValues(true, false), new UseCase.UseCaseCallback<GetMoreSubscription.ResponseValues>() {
            @Override
            public void onSuccess(GetMoreSubscription.ResponseValues response) {
                if (mView != null) {
                    List data = response.getData();
                    mView.showListData(data, false);
                }
            }

            @Override
            public void onError() {
                if (mView != null) {
                    mView.showNetError();
                }
            }
        });
    }

    @Override
    public void loadMoreData() {
        // The (false, true) flags skip the index reset, so the request continues from the
        // Indicator's current page and the result is appended.
        UseCaseHandler.getInstance().execute(mGet, new GetMoreSubscription.RequestValues(false, true), new UseCase.UseCaseCallback<GetMoreSubscription.ResponseValues>() {
            @Override
            public void onSuccess(GetMoreSubscription.ResponseValues response) {
                if (mView != null) {
                    // An empty or null page shows a reached-the-end toast, but the response is
                    // still passed on with append set, so the view gets the same call either way.
                    if (response.getData() == null || response.getData().size() == 0) {
                        ToastUtil.showToast("已经到底了");
                    }
                    mView.showListData(response.getData(), true);
                }
            }

            @Override
            public void onError() {
                // A failed load-more shows a toast rather than the view's network-error state, so
                // items already on screen stay visible.
                if (mView != null) {
                    ToastUtil.showToast("网络错误");
                }
            }
        });
    }

    @Override
    public void subscribe(final ProgressButton progressButton, final SubscriptionBean bean) {
        UseCaseHandler.getInstance().execute(mSub, new SubscribeSubscription.RequestValues(bean), new SubscribeSubscription.SubCallBack() {
            @Override
            public void onSuccess(SubscribeSubscription.ResponseValues response) {
                // Runs the base SubCallBack handling before the view is told, with the same
                // ProgressButton, so it can update that button.
                super.onSuccess(response);
                if (mView != null) {
                    mView.subscribeSuccess(progressButton, response.getSubscription());
                }
            }

            @Override
            public void onError() {
                if (mView != null) {
                    // The failure call passes the account id as an int; Integer.parseInt throws
                    // NumberFormatException if the id is not a decimal integer.
                    mView.subscribeFailure(progressButton, Integer.parseInt(bean.getAccountId()));
                }
            }
        });
    }

    @Override
    public void getAreaList(SubClassBean subClassBean) {
        // The subClassBean argument plays no part in the request; the area and media lists from
        // one response are shown together through showArea.
        UseCaseHandler.getInstance().execute(getArea, new GetAreaNew.RequestValues(), new UseCase.UseCaseCallback<GetAreaNew.ResponseValues>() {
            @Override
            public void onSuccess(GetAreaNew.ResponseValues response) {
                if (mView != null) {
                    List areaList = response.getData();
                    List mediaList = response.getmMediaList();
                    mView.showArea(areaList, mediaList);
                }
            }

            @Override
            public void onError() {
                if (mView != null) {
                    mView.showNetError();
                }
            }
        });
    }

    @Override
    public void getSubscribeListByArea(SubClassBean subClassBean, String siteId) {
        // A null category is replaced by one with id 0, so the request below can always read an
        // id.
        if (subClassBean == null) {
            subClassBean = new SubClassBean();
            subClassBean.setId(0);
        }
        // The id is sent as a string (id 12 becomes "12") together with siteId, with first-page
        // flags, so the view replaces its list.
        UseCaseHandler.getInstance().execute(getAreaSubscription, new GetAreaSubscription.RequestValues(true, false, subClassBean.getId() + "", siteId), new UseCase.UseCaseCallback<GetAreaSubscription
                .ResponseValues>() {
            @Override
            public void onSuccess(GetAreaSubscription.ResponseValues response) {
                if (mView != null) {
                    List data = response.getData();
                    mView.showListData(data, false);
                }
            }

            @Override
            public void onError() {
                if (mView != null) {
                    mView.showNetError();
                }
            }
        });
    }

    @Override
    public void loadMoreAreaList(SubClassBean subClassBean, String disId) {
        // Unlike getSubscribeListByArea there is no null substitute here, so subClassBean must be
        // non-null; load-more flags make the result append.
        UseCaseHandler.getInstance().execute(getAreaSubscription, new GetAreaSubscription.RequestValues(false, true, subClassBean.getId() + "", disId), new UseCase.UseCaseCallback<GetAreaSubscription
                .ResponseValues>() {
            @Override
            public void onSuccess(GetAreaSubscription.ResponseValues response) {
                if (mView != null) {
                    List data = response.getData();
                    mView.showListData(data, true);

                }
            }

            @Override
            public void onError() {
                if (mView != null) {
                    mView.showNetError();
                }
            }
        });
    }


    @Override
    public void getArea(final boolean loadMore) {
        // One boolean picks the paging mode: loadMore false sends (true, false) for a first page,
        // true sends (false, true), and the same flag tells showAreaList whether to append.
        UseCaseHandler.getInstance().execute(getAreaList, new GetAreaList.RequestValues(!loadMore, loadMore), new UseCase.UseCaseCallback<GetAreaList.ResponseValues>() {
            @Override
            public void onSuccess(GetAreaList.ResponseValues response) {
                if (mView != null) {
                    List data = response.getData();
                    mView.showAreaList(data, loadMore);
                }
            }

            @Override
            public void onError() {
                if (mView != null) {
                    mView.showNetError();
                }
            }
        });
    }

    @Override
    public void getMatrix(int siteId) {
        // Sends the area and media lists to showArea, as getAreaList does.
        UseCaseHandler.getInstance().execute(getMatrix, new GetMatrix.RequestValues(siteId), new UseCase.UseCaseCallback<GetMatrix.ResponseValues>() {
            @Override
            public void onSuccess(GetMatrix.ResponseValues response) {
                if (mView != null) {
                    List areaList = response.getData();
                    List mediaList = response.getmMediaList();
                    mView.showArea(areaList, mediaList);
                }
            }

            @Override
            public void onError() {
                if (mView != null) {
                    mView.showNetError();
                }
            }
        });
    }

    @Override
    public void getMatrixById(int siteId) {
        // Same request as getMatrix, but only the media list reaches the view, shown through
        // showListData as a replacement list.
        UseCaseHandler.getInstance().execute(getMatrix, new GetMatrix.RequestValues(siteId), new UseCase.UseCaseCallback<GetMatrix.ResponseValues>() {
            @Override
            public void onSuccess(GetMatrix.ResponseValues response) {
                if (mView != null) {
                    List areaList = response.getData();
                    List mediaList = response.getmMediaList();
                    mView.showListData(mediaList, false);
                }
            }

            @Override
            public void onError() {
                if (mView != null) {
                    mView.showNetError();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void getAreaDis(int id) {
        // Both paging flags are false and the id goes as a string (5 becomes "5"); the result
        // replaces the view's area list.
        UseCaseHandler.getInstance().execute(getAreaDis, new GetAreaDis.RequestValues(false, false, id + "", "0"), new UseCase.UseCaseCallback<GetAreaDis.ResponseValues>() {
            @Override
            public void onSuccess(GetAreaDis.ResponseValues response) {
                if (mView != null) {
                    List data = response.getData();
                    mView.showAreaList(data, false);
                }
            }

            @Override
            public void onError() {
                if (mView != null) {
                    mView.showNetError();
                }
            }
        });
    }
}
