/*
 * Runs the channel use cases through the UseCaseHandler singleton and passes their results to the
 * view. The constructor binds this presenter to the view, so the view holds it as soon as it is
 * built. Loading, subscribing and unsubscribing update the view only on success; each callback
 * checks that the view is not null first. Saving the order ignores both outcomes.
 */
package com.ixberix.qidian.module.home.news.channel;

import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.module.home.news.channel.usecase.GetChannels;
import com.ixberix.qidian.module.home.news.channel.usecase.ResetChannels;
import com.ixberix.qidian.module.home.news.channel.usecase.SubScribeChannel;

import java.util.LinkedList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;

public class ChannelPresenter implements ChannelContract.Presenter {

    private ChannelContract.View mView;
    private GetChannels mGetChannels;
    private SubScribeChannel mSubScribeChannel;
    private ResetChannels mResetChannels;

    public ChannelPresenter(ChannelContract.View view, GetChannels getChannels, SubScribeChannel subScribeChannel, ResetChannels resetChannels) {
        mView = view;
        mView.bindPresenter(this);
        mGetChannels = getChannels;
        mSubScribeChannel = subScribeChannel;
        mResetChannels = resetChannels;
    }

    @Override
    public void start() {

    }

    /**
     * 获取频道
     */
    @Override
    public void getData(boolean needRefresh) {
        // needRefresh goes to GetChannels unchanged; a result replaces the whole list because
        // isLoadMore is false, and an error shows the network error view.
        GetChannels.RequestValues requestValues = new GetChannels.RequestValues(needRefresh);
        UseCaseHandler.getInstance().execute(mGetChannels, requestValues, new UseCase.UseCaseCallback<GetChannels.ResponseValues>() {

            @Override
            public void onSuccess(GetChannels.ResponseValues response) {
                if (mView != null) {
                    mView.showListData(response.getData(), false);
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

    /**
     * 保存频道，顺序 可能会有变化
     */
    @Override
    public void saveLocalData(List mySubscribe, List recommend) {
        // Subscribed channels come first, then recommended ones, in one list, so a single
        // ResetChannels call saves the full order; for example, subscribed [A, B] and recommended
        // [C] are saved as [A, B, C].
        List list = new LinkedList();
        list.addAll(mySubscribe);
        list.addAll(recommend);
        ResetChannels.RequestValues requestValues = new ResetChannels.RequestValues(list);
        UseCaseHandler.getInstance().execute(mResetChannels, requestValues, new UseCase.UseCaseCallback<ResetChannels.ResponseValues>() {
            @Override
            public void onSuccess(ResetChannels.ResponseValues response) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 发送取消栏目请求
     */
    @Override
    public void unSubscribeChannel(final ChannelBean channelBean) {
        // false marks an unsubscribe request; if it fails, the list on screen stays as it was.
        SubScribeChannel.RequestValues requestValues = new SubScribeChannel.RequestValues(channelBean, false);
        UseCaseHandler.getInstance().execute(mSubScribeChannel, requestValues, new UseCase.UseCaseCallback<SubScribeChannel.ResponseValues>() {

            @Override
            public void onSuccess(SubScribeChannel.ResponseValues response) {
                if (mView != null) {
                    mView.unSubscribe(channelBean);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 订阅频道
     */
    @Override
    public void subscribeChannel(final ChannelBean channelBean) {
        // true marks a subscribe request; the channel moves only after success, through the view's
        // subscribe method.
        SubScribeChannel.RequestValues requestValues = new SubScribeChannel.RequestValues(channelBean, true);
        UseCaseHandler.getInstance().execute(mSubScribeChannel, requestValues, new UseCase.UseCaseCallback<SubScribeChannel.ResponseValues>() {

            @Override
            public void onSuccess(SubScribeChannel.ResponseValues response) {
                if (mView != null) {
                    mView.subscribe(channelBean);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onDestroy() {

    }

}
