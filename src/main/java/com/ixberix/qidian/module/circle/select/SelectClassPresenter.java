/*
 * Serves SelectClassFragment through DepartmentClassContract. getArea makes one GetCircles request
 * whose response feeds both panes via showArea. getSubscribeListByArea fetches one department's
 * circles with GetCirclesById and passes them to showListData. Each constructor stores the view
 * and calls its bindPresenter, so building the presenter is what connects the view. Use-case
 * callbacks go through UseCaseHandler and check mView before using it.
 */
package com.ixberix.qidian.module.circle.select;

import com.ixberix.qidian.bean.CircleMainClassBean;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.HotDepartmentBean;
import com.ixberix.qidian.module.circle.detail.TopicDetailsPresenter;
import com.ixberix.qidian.module.hotline.department.DepartmentClassContract;
import com.ixberix.qidian.module.hotline.department.usecase.GetCircles;
import com.ixberix.qidian.module.hotline.department.usecase.GetCirclesById;
import com.ixberix.qidian.module.hotline.department.usecase.GetDepartment;
import com.ixberix.qidian.module.hotline.normal.usecase.FollowUser;
import com.ixberix.qidian.widget.ProgressButton;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.ToastUtil;

public class SelectClassPresenter implements DepartmentClassContract.Presenter {
    private DepartmentClassContract.View mView;
    private GetCircles getCircles;
    /**
     * Set only by the two-argument constructor, which leaves getCircles and getCirclesById null.
     * getArea and the three-argument getSubscribeListByArea rely on the other constructor.
     */
    private GetDepartment getDepartment;
    private GetCirclesById getCirclesById;

    public SelectClassPresenter(DepartmentClassContract.View ifView, GetCircles getUrlUseCase, GetCirclesById getCirclesById) {
        this.mView = ifView;
        this.getCircles = getUrlUseCase;
        this.getCirclesById = getCirclesById;
        ifView.bindPresenter(this);
    }

    public SelectClassPresenter(DepartmentClassContract.View ifView, GetDepartment getDepartment) {
        this.mView = ifView;
        mView.bindPresenter(this);
        this.getDepartment = getDepartment;
    }

    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void subscribe(ProgressButton view, HotClassBean hotClassBean) {
    }

    @Override
    public void getSubscribeListByArea(HotDepartmentBean subClassBean) {
        // No request is made: a department's getSon() list is shown as a single page, and a null
        // department gives showNoMore.
        if (subClassBean != null) {
            mView.showListData(subClassBean.getSon(), false);
        } else {
            mView.showNoMore();
        }
    }

    @Override
    public void getSubscribeListByArea(HotDepartmentBean subClassBean, boolean isLoadMore,String key) {
        if (subClassBean != null) {
            // The department oid, the paging flag and the search key form one request. isLoadMore
            // is handed back as showListData's hasMore, so the view can tell a next page from a
            // first page.
            GetCirclesById.RequestValues values = new GetCirclesById.RequestValues(subClassBean.getOid(), isLoadMore,key);
            UseCaseHandler.getInstance().execute(getCirclesById, values, new UseCase.UseCaseCallback<GetCirclesById.ResponseValue>() {
                @Override
                public void onSuccess(GetCirclesById.ResponseValue response) {
                    List<CircleMainClassBean.CirclesBean> hotClassList = response.getList();
                    if (null != mView) {
                        // The response list is set as the children of a new CircleMainClassBean
                        // and read back through getSon(), so the view receives that bean's
                        // getSon() form.
                        CircleMainClassBean bean = new CircleMainClassBean();
                        bean.setChildren(hotClassList);
                        mView.showListData(bean.getSon(), isLoadMore);
                    }
                }

                @Override
                public void onError() {
                    if (null != mView) {
                        // refreshComplete comes before showNetError so the spinner stops before
                        // the error view is shown.
                        mView.refreshComplete();
                        mView.showNetError();
                    }
                }
            });
        } else {
            mView.showNoMore();
        }
    }

    @Override
    public void getAreaList(HotDepartmentBean subClassBean) {
    }

    @Override
    public void loadMoreAreaList(HotDepartmentBean subClassBean) {
    }

    @Override
    public void getArea(int page) {
        // The request always asks for page 1 with no load-more flag and an empty key, whatever
        // page is passed.
        GetCircles.RequestValues values = new GetCircles.RequestValues(1, false,"");

        UseCaseHandler.getInstance().execute(
                getCircles, values, new UseCase.UseCaseCallback<GetCircles.ResponseValue>() {
                    @Override
                    public void onSuccess(GetCircles.ResponseValue response) {
                        CircleMainClassBean list = response.getList();
                        if (null != mView) {
                            mView.refreshComplete();
                            // getDepartMentBean() fills the left pane and getSon() fills the right
                            // pane from the same response.
                            mView.showArea(list.getDepartMentBean(),list.getSon());
                        }
                    }

                    @Override
                    public void onError() {
                        if (null != mView) {
                            mView.refreshComplete();
                            mView.showNetError();
                        }
                    }
                });
    }
    
    /**
     * Built with a null view. subBean and unSubBean forward to it with the fixed type string kx.
     */
    private TopicDetailsPresenter topicDetailsPresenter = new TopicDetailsPresenter(null);

    @Override
    public void follow(HotClassBean hotClassBean,int position) {

        if (hotClassBean!= null) {
            UseCaseHandler.getInstance().execute(
                    new FollowUser(hotClassBean.getOid(), hotClassBean.getSubscribe() == 1), null, new UseCase.UseCaseCallback<FollowUser.ResponseValues>() {
                        @Override
                        public void onSuccess(FollowUser.ResponseValues response) {
                            if (response.getNewsListBeans().isSuccess()) {
                                // The local flag is flipped (0 to 1, or 1 to 0) only on a
                                // successful response and before showFollowSuccess, which reads
                                // the new value to pick its toast.
                                if (hotClassBean.getSubscribe() == 0) {
                                    hotClassBean.setSubscribe(1);
                                } else {
                                    hotClassBean.setSubscribe(0);
                                }
                                mView.showFollowSuccess(position);
                            } else {
                                ToastUtil.showToast("关注失败");
                            }
                        }

                        @Override
                        public void onError() {
                            ToastUtil.showToast("关注失败");
                        }
                    });
        } else {
            ToastUtil.showToast("获取部门信息失败");
        }
    }

    @Override
    public void subBean(int id) {
        topicDetailsPresenter.subscribe("kx",id);
    }

    @Override
    public void unSubBean(int id) {
        topicDetailsPresenter.unSubscribe("kx",id);
    }
}
