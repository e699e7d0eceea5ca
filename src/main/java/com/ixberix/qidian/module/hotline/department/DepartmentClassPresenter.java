/*
 * Loads departments through the GetDepartment use case on UseCaseHandler and passes the list and
 * the chosen department's children to the view. Selecting a department needs no request, because
 * its children are already in the loaded bean. follow toggles an item's subscription through the
 * FollowUser use case and flips the item's local flag on success. The presenter binds itself to
 * the view in its constructor, so the view can call it as soon as it is built.
 */
package com.ixberix.qidian.module.hotline.department;

import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.HotDepartmentBean;
import com.ixberix.qidian.module.hotline.department.usecase.GetDepartment;
import com.ixberix.qidian.module.hotline.normal.usecase.FollowUser;
import com.ixberix.qidian.widget.ProgressButton;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.ToastUtil;

public class DepartmentClassPresenter implements DepartmentClassContract.Presenter {

    private DepartmentClassContract.View mView;
    private GetDepartment getDepartment;

    public DepartmentClassPresenter(DepartmentClassContract.View mView, GetDepartment getDepartment) {
        this.mView = mView;
        // Binding happens here, so a fragment is usable only after its presenter has been built.
        mView.bindPresenter(this);
        this.getDepartment = getDepartment;
    }

    @Override
    public void getAreaList(HotDepartmentBean subClassBean) {
    }

    @Override
    public void getSubscribeListByArea(HotDepartmentBean subClassBean) {
        // The bean's preloaded children are sent as a first page (loadMore false), and a null bean
        // ends the list through showNoMore.
        if (subClassBean != null) {
            mView.showListData(subClassBean.getSon(),false);
        } else {
            mView.showNoMore();
        }
    }


    @Override
    public void getSubscribeListByArea(HotDepartmentBean subClassBean, boolean loadMore, String mediaType) {

    }

    @Override
    public void subBean(int id) {

    }

    @Override
    public void unSubBean(int id) {

    }

    @Override
    public void loadMoreAreaList(final HotDepartmentBean subClassBean) {

    }

    @Override
    public void getArea(int index) {

        GetDepartment.RequestValues requestValues = new GetDepartment.RequestValues(1,false,"");
        UseCaseHandler.getInstance().execute(getDepartment, requestValues, new UseCase.UseCaseCallback<GetDepartment.ResponseValue>() {
            @Override
            public void onSuccess(GetDepartment.ResponseValue response) {

                final List<HotDepartmentBean>  stringList = response.getList();
                if (mView != null) {
                    mView.refreshComplete();
                    // An index outside the returned list ends the list through showNoMore.
                    if (index >= stringList.size()) {
                        mView.showNoMore();
                        return;
                    }
                    HotDepartmentBean currentBean = stringList.get(index);
                    mView.showArea(stringList, currentBean.getSon());
                }
            }

            @Override
            public void onError() {
                // On failure the refresh indicator stops before the error state shows, so the
                // spinner does not keep turning.
                if (mView != null) {
                    mView.refreshComplete();
                    mView.showNetError();
                }

            }
        });
    }


    @Override
    public void subscribe(final ProgressButton button, HotClassBean bean) {
    }

    @Override
    public void follow(final HotClassBean hotClassBean, final int position) {

        // FollowUser gets the item's oid and whether it is subscribed now (flag 1), and is run
        // with null request values.
        if (hotClassBean!=null){

            UseCase useCase = new FollowUser(hotClassBean.getOid(),hotClassBean.getSubscribe()==1);
            UseCaseHandler.getInstance().execute(useCase, null, new UseCase.UseCaseCallback<FollowUser.ResponseValues>() {
                @Override
                public void onSuccess(FollowUser.ResponseValues response) {

                    if (response.getNewsListBeans().isSuccess()){
                        // The flag is flipped only after the server reports success, from 0 to 1
                        // and from any other value to 0, before the view reads it.
                        if (hotClassBean.getSubscribe()==0){
                            hotClassBean.setSubscribe(1);
                        }else {
                            hotClassBean.setSubscribe(0);
                        }

                        mView.showFollowSuccess(position);
                    }else {
                        ToastUtil.showToast("关注失败");
                    }

                }

                @Override
                public void onError() {
                    // A failed request leaves the item's flag and the row as they were.
                    ToastUtil.showToast("关注失败");
                }
            });

        }else {
            ToastUtil.showToast("获取部门信息失败");
        }

    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }
}
