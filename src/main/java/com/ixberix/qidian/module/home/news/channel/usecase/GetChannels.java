/*
 * Loads the user's subscribed channels and the recommended channels from the on-disk channel
 * store. When a refresh is requested, or when no subscribed channels are stored, it first fetches
 * the full channel list from the network. After such a fetch it copies the start index and its
 * name into shared static fields of Constants, synchronizes the fetched channels into the store,
 * and then re-reads both lists. The response therefore always comes from the stored state, and
 * results or failures go to the use-case callback.
 */
package com.ixberix.qidian.module.home.news.channel.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.bean.NewsSubscribeHeaderBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.repository.channel.disk.DiskChannelDataSource;
import com.ixberix.qidian.repository.channel.specification.ChannelSpecification;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;

public class GetChannels extends UseCase<
        GetChannels.RequestValues,
        GetChannels.ResponseValues>{


    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            DiskChannelDataSource source = DiskChannelDataSource.getInstance();
            ChannelSpecification myChannelSpecification = new ChannelSpecification(true);
            List<ChannelBean> userChannels = source.getChannel(myChannelSpecification);
            ChannelSpecification recommendSpecification = new ChannelSpecification(false);
            List<ChannelBean> recommendChannels = source.getChannel(recommendSpecification);
            // The subscribed list decides whether to fetch: a null or empty list means the store
            // holds nothing yet, so the network is used even without a refresh request.
            if (requestValues.isNeedRefresh() || userChannels==null || userChannels.isEmpty()){
                ResultBean<List<ChannelBean>> newsChannels = CNWestApi.getNewsChannels();
                Constants.START_INDEX = newsChannels.getNewsClassTypeIndex();
                Constants.START_INDEX_NAME = newsChannels.getNewsClassTypeIndexName();
                source.synchronizeChannels(newsChannels.getData());
                //保存完之后再读数据
                userChannels = source.getChannel(myChannelSpecification);
                recommendChannels = source.getChannel(recommendSpecification);
            }
            ResponseValues values = new ResponseValues(userChannels,recommendChannels);
            getUseCaseCallback().onSuccess(values);
        } catch (Exception e) {
            // Any exception from the disk store, the network call or a null result ends in
            // onError, and no partial lists are delivered.
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {

        private boolean mNeedRefresh;

        public RequestValues(boolean needRefresh) {
            this.mNeedRefresh = needRefresh;
        }

        public boolean isNeedRefresh() {
            return mNeedRefresh;
        }
    }

    public static class ResponseValues implements UseCase.ResponseValue {

        private List<ChannelBean> mMyChannels;
        private List<ChannelBean> mRecommend;

        public ResponseValues(List<ChannelBean> myChannels, List<ChannelBean> recommend) {
            this.mMyChannels = myChannels;
            this.mRecommend = recommend;
        }

        /**
         * Builds one flat mixed list for display: a header bean, the subscribed channels, a second
         * header bean, then the recommended channels. For example, 3 subscribed and 5 recommended
         * give 10 items. Both lists must be non-null, because addAll is called on each.
         */
        public List getData(){
            List list = new ArrayList();
            list.add(new NewsSubscribeHeaderBean("点击进入频道","我的频道"));
            list.addAll(mMyChannels);
            list.add(new NewsSubscribeHeaderBean("点击添加频道","推荐频道"));
            list.addAll(mRecommend);
            return list;
        }


        public List<ChannelBean> getMyChannels() {
            return mMyChannels;
        }

        public List<ChannelBean> getRecommend() {
            return mRecommend;
        }
    }
}
