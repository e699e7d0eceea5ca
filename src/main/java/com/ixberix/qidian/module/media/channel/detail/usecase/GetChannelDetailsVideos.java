/*
 * Fetches one page of a channel's videos by id and reports them through the use case callback. The
 * page position lives in an Indicator field on the use case instance, so it carries over from one
 * call to the next. A request that is not load-more resets it first, each successful page is
 * handed to it, and every request reads its current index. An unsuccessful result and any thrown
 * exception both end in onError.
 */
package com.ixberix.qidian.module.media.channel.detail.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ChannelDetailBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.indicator.PositionIndicator;

public class GetChannelDetailsVideos extends UseCase<GetChannelDetailsVideos.RequestValues, GetChannelDetailsVideos.ResponseValues> {

    /**
     * 页码指示器
     */
    protected Indicator mIndicator = new PositionIndicator();

    @Override
    protected void executeUseCase(GetChannelDetailsVideos.RequestValues requestValues) {
        try {
            if (!requestValues.ismIsLoadMore()) {
                // A refresh starts again from the indicator's reset position before the request
                // reads the current index.
                mIndicator.resetIndex();
            }
            ResultBean resultBean = CNWestApi.getChannelDetails(mIndicator.getCurrentIndex(), requestValues.mId);
            if (resultBean.isSuccess()) {
                // The first item's comment count field is overwritten with the response total; the
                // size check keeps get(0) from throwing on an empty page.
                if (((ChannelDetailBean) resultBean.getData()).getDatalists().size() > 0) {
                    ((ChannelDetailBean) resultBean.getData()).getDatalists().get(0).setCommentNum(((ChannelDetailBean) resultBean.getData()).getTotal());
                }
                // The loaded list is given to the indicator, whose state the next call reads
                // through getCurrentIndex.
                mIndicator.onLoadSuccess(((ChannelDetailBean) resultBean.getData()).getDatalists());

                GetChannelDetailsVideos.ResponseValues responseValues = new GetChannelDetailsVideos.ResponseValues(((ChannelDetailBean) resultBean.getData()).getDatalists());
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            // Any exception from the request or from the casts to ChannelDetailBean is printed and
            // turned into onError.
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static final class  RequestValues implements UseCase.RequestValues {
        private boolean needRefresh;
        private int mPageIndex;
        private boolean mIsLoadMore;

        private String mId;

        public RequestValues(boolean needRefresh, boolean isLoadMore, int pageIndex, String id) {
            this.needRefresh = needRefresh;
            this.mPageIndex = pageIndex;
            mIsLoadMore = isLoadMore;
            mId = id;
        }

        public String getId() {
            return mId;
        }

        public boolean isNeedRefresh() {
            return needRefresh;
        }

        public boolean ismIsLoadMore() {
            return mIsLoadMore;
        }

        public int getPageIndex() {
            return mPageIndex;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValue {
        private List<NewsListBean> mVideos;

        public ResponseValues(List<NewsListBean> videos) {
            mVideos = videos;
        }

        public List<NewsListBean> getVideos() {
            return mVideos;
        }
    }
}
