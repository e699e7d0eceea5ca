/*
 * Fetches a news detail from CNWestApi, from the circle endpoint or the regular one, and flattens
 * it into one list of mixed items for a list adapter. The items are strings naming layout
 * delegates, attachment and news beans, tag beans, block titles and comment beans. A
 * PositionIndicator supplies the page index. A request that is not a load-more resets it, and each
 * successful fetch hands it the returned more-list. After the callback fires, on success or
 * failure, a read report goes to CNWestApi.readNews and its errors are swallowed. The flattening
 * also writes comment start and end positions back into the bean.
 */
package com.ixberix.qidian.module.home.news.detail.usecase;

import android.text.TextUtils;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.BiaoQianBean;
import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.NewsAttachment;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsDetailBlockTitle;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.indicator.PositionIndicator;
import net.obvitra.common.util.LogUtil;

/**
 * 获取新闻详情
 */

public class GetNewsDetail extends UseCase<GetNewsDetail.RequestValues,
       GetNewsDetail.ResponseValues> {

    /**
     * These ids are passed to every detail call and read call; traceId and position default to
     * empty strings with the single-argument constructor.
     */
    private String mNewsId;
    private String mTraceId;
    /**
     * Copied from each request and read by the list builders, so it is set before they run; when
     * it is true they return an empty list.
     */
    private boolean isLoadMore = false;

    /**
     * Supplies the index sent with each detail request and is handed the more-list of each
     * successful response.
     */
    protected Indicator mIndicator;

    private String mPosition;

    /**
     * Selects the circle endpoint when set through setCircle before execution; false by default.
     */
    private boolean isCircle = false;

    public GetNewsDetail(String newsId) {
        this(newsId,"","");
    }

    public GetNewsDetail(String newsId, String traceId ,String position) {
        mNewsId = newsId;
        mTraceId = traceId;
        mPosition = position;
        mIndicator = new PositionIndicator();
        LogUtil.d("进入：GetNewsDetail" + newsId);
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
    }

    /**
     * 运行时，这个调用
     * @param requestValues
     */
    @Override
    protected void executeUseCase(RequestValues requestValues) {


        // A fresh load resets the indicator's index, while a load-more keeps the index left by the
        // previous success.
        isLoadMore = requestValues.mIsLoadMore;
        if (!isLoadMore) {
            mIndicator.resetIndex();
        }
        NewsDetailBean result = null;
        try {
            //获取新闻详情
            ResultBean<NewsDetailBean> ret;
            if (isCircle) {
                ret = CNWestApi.getNewsDetailByCircle(mNewsId, mTraceId,mPosition,mIndicator.getCurrentIndex());
            } else {
                ret = CNWestApi.getNewsDetail(mNewsId, mTraceId,mPosition,mIndicator.getCurrentIndex());
            }
            if (ret.isSuccess()) {
                NewsDetailBean news = ret.getData();
                // The indicator is updated only on success, so a failed load-more asks again with
                // the same index.
                mIndicator.onLoadSuccess(news.getNewsMoreList());

                result = news;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // result stays null when the call throws or returns an unsuccessful result; both branches
        // still report the read, after the callback and with an empty last argument.
        if (result == null) {
            getUseCaseCallback().onError();
            try {
                CNWestApi.readNews(mNewsId, mTraceId,mPosition,"");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // The list is built by the new layout, and the bean goes along with it carrying the
            // comment positions written during the build.
            ResponseValues values = new ResponseValues(result, transNewsDetailToListNew(result));
            getUseCaseCallback().onSuccess(values);
            try {
                CNWestApi.readNews(mNewsId, mTraceId,mPosition,"");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * 旧的展示布局
     * @param newsDetailBean
     * @return
     */
    private List transNewsDetailToList(NewsDetailBean newsDetailBean){
        // Older flattening that follows the same steps as transNewsDetailToListNew except in the
        // comment block. Here every reply of a comment is inserted in full. The last reply gets
        // setShowReply(2), its parent, the reply page count and the reply-list switch, and the
        // others get 1. setShowLine is not called.
        List list = new ArrayList();
        if(newsDetailBean==null)return newsDetailBean.getNewsMoreList();
        if(!isLoadMore) {
            //添加各种布局
            if (newsDetailBean.getShowType() == 32){//如果是 图集 ，则显示标题
                list.add("DetailPicTitleDelegate");
            }

            List<NewsListBean> newsHotReadList = newsDetailBean.getNewsExtendList();
            newsDetailBean.getNewsExtendList();

            List<NewsAttachment> newsAttachmentList = newsDetailBean.getNewsAttachmentList();
            if(newsAttachmentList!=null&&newsAttachmentList.size()>0){
                for (NewsAttachment news: newsAttachmentList){
                    list.add(news);
                }
            }

            if (newsHotReadList != null && newsHotReadList.size() > 0) {

                list.add("DetailReadTitleDelegate");

                for (int i = 0; i < newsHotReadList.size(); i++) {
                    NewsListBean news = newsHotReadList.get(i);
                    news.setMyDetailType(10);
                    newsHotReadList.get(i).setListType(-86);
                }
               list.addAll(newsHotReadList);

               list.add("DetailBottomRead");
            }

            if(newsDetailBean.getShowType() != 32){//如果是 图集 ，则不显示作者信息布局
               list.add("DetailAuthorDelegate");
            }

            if(!TextUtils.isEmpty(newsDetailBean.getAuthorStatement())){//如果作者声明不为空

                //将作者声明显示为标签布局
               BiaoQianBean.TagsBean  bean = new BiaoQianBean.TagsBean();
                bean.setName(newsDetailBean.getAuthorStatement());
              list.add(bean);
            }
              list.add("SubscriptionLineAdapterDelegate");

            if (newsDetailBean.getComments() != null && newsDetailBean.getComments().size() > 0 &&
                    newsDetailBean.getmCommentSwitch() == 1) {
              list.add(new NewsDetailBlockTitle("热门评论"));
                List childList = new ArrayList();

                newsDetailBean.setCommentStartPosition(list.size());

                for (int i = 0; i < newsDetailBean.getComments().size(); i++) {
                    CommentBean commentBean = newsDetailBean.getComments().get(i);
                    childList.add(commentBean);

                    if (commentBean.getReplyList() != null &&
                            commentBean.getReplyList().getData() != null &&
                            commentBean.getReplyList().getData().size() > 0) {
                        for (int r = 0; r < commentBean.getReplyList().getData().size(); r++) {
                            CommentBean replyBean = commentBean.getReplyList().getData().get(r);
                            if (r == commentBean.getReplyList().getData().size() - 1) {
                                replyBean.setShowReply(2);
                                replyBean.setCommentParent(commentBean);
                                replyBean.setCount(commentBean.getReplyList().getPage().getCount());
                                replyBean.setOpenMore(commentBean.getReplyList().getmSwitch());
                            } else {
                                replyBean.setShowReply(1);
                            }
                            childList.add(replyBean);
                        }
                    }
                }

                childList.add("DetailCommentMore");

                list.addAll(childList);

               newsDetailBean.setCommentEndPosition(list.size()-1);

                list.add("SubscriptionLineAdapterDelegate");
            }else{
                newsDetailBean.setCommentStartPosition(list.size());
                newsDetailBean.setCommentEndPosition(list.size());
            }

            if (newsDetailBean.getNewsMoreList() != null && newsDetailBean.getNewsMoreList().size() > 0) {
               list.add(new NewsDetailBlockTitle("更多推荐"));
               list.addAll(newsDetailBean.getNewsMoreList());
            }
        }

        return list;
    }



    /**
     * 新的展示布局
     * @param newsDetailBean
     * @return
     */
    private List transNewsDetailToListNew(NewsDetailBean newsDetailBean){
        // Builds the list in this order when the request is not a load-more: the gallery title
        // when showType is 32, then attachments, then the extended list framed by its title and
        // bottom delegates. Next come the author delegate unless showType is 32, the author
        // statement as a tag, a separator, the hot comment block and the more-recommended block.
        // For a load-more the list comes back empty.
        List list = new ArrayList();
        if(newsDetailBean==null)return newsDetailBean.getNewsMoreList();
        if(!isLoadMore) {
            //添加各种布局
            if (newsDetailBean.getShowType() == 32){//如果是 图集 ，则显示标题
                list.add("DetailPicTitleDelegate");
            }

            List<NewsListBean> newsHotReadList = newsDetailBean.getNewsExtendList();
            newsDetailBean.getNewsExtendList();

            List<NewsAttachment> newsAttachmentList = newsDetailBean.getNewsAttachmentList();
            if(newsAttachmentList!=null&&newsAttachmentList.size()>0){
                for (NewsAttachment news: newsAttachmentList){
                    list.add(news);
                }
            }

            if (newsHotReadList != null && newsHotReadList.size() > 0) {

                list.add("DetailReadTitleDelegate");

                // Every extended item is given detail type 10 and list type -86 before being
                // added, which changes the beans held by the detail itself.
                for (int i = 0; i < newsHotReadList.size(); i++) {
                    NewsListBean news = newsHotReadList.get(i);
                    news.setMyDetailType(10);
                    newsHotReadList.get(i).setListType(-86);
                }
                list.addAll(newsHotReadList);

                list.add("DetailBottomRead");
            }

            if(newsDetailBean.getShowType() != 32){//如果是 图集 ，则不显示作者信息布局
                list.add("DetailAuthorDelegate");
            }

            // The statement is wrapped in a TagsBean so it uses the tag layout; TextUtils.isEmpty
            // treats null and empty alike.
            if(!TextUtils.isEmpty(newsDetailBean.getAuthorStatement())){//如果作者声明不为空
                //将作者声明显示为标签布局
                BiaoQianBean.TagsBean  bean = new BiaoQianBean.TagsBean();
                bean.setName(newsDetailBean.getAuthorStatement());
                list.add(bean);
            }
            list.add("SubscriptionLineAdapterDelegate");

            // The comment block appears only when comments exist and getmCommentSwitch returns 1.
            // Otherwise start and end are both set to the current size, an empty range at the next
            // slot.
            if (newsDetailBean.getComments() != null && newsDetailBean.getComments().size() > 0 &&
                    newsDetailBean.getmCommentSwitch() == 1) {
                list.add(new NewsDetailBlockTitle("热门评论"));
                List childList = new ArrayList();

                // Start is the index the first comment will take, because the block title is
                // already in the list. Example: with the title at index 4, start is 5. With two
                // comments, only one of them having replies, childList holds comment, reply entry,
                // comment and the more-marker. End is then 5+4-1 = 8, which points at the
                // more-marker.
                newsDetailBean.setCommentStartPosition(list.size());

                for (int i = 0; i < newsDetailBean.getComments().size(); i++) {
                    CommentBean commentBean = newsDetailBean.getComments().get(i);
                    childList.add(commentBean);

                    if (commentBean.getReplyList() != null &&
                            commentBean.getReplyList().getData() != null &&
                            commentBean.getReplyList().getData().size() > 0) {
                        // 有回复时只添加一个回复入口项
                        CommentBean replyBean = new CommentBean();
                        replyBean.setCommentParent(commentBean);
                        replyBean.setShowReply(5);
                        commentBean.setShowLine(false);
                        childList.add(replyBean);

                    }else {

                        commentBean.setShowLine(true);
                    }
                }

                childList.add("DetailCommentMore");

                list.addAll(childList);

                newsDetailBean.setCommentEndPosition(list.size()-1);

                list.add("SubscriptionLineAdapterDelegate");
            }else{
                newsDetailBean.setCommentStartPosition(list.size());
                newsDetailBean.setCommentEndPosition(list.size());
            }

            // The more-list is appended last; the same list was also handed to the indicator in
            // executeUseCase.
            if (newsDetailBean.getNewsMoreList() != null && newsDetailBean.getNewsMoreList().size() > 0) {
                LogUtil.d("更多推荐");
                list.add(new NewsDetailBlockTitle("更多推荐"));
                list.addAll(newsDetailBean.getNewsMoreList());
            }
        }

        return list;
    }

    /**
     * 实现接口
     */

    public static final class RequestValues implements UseCase.RequestValues{

        private boolean mNeedRefresh;
        /**
         * Public because executeUseCase reads it directly; true skips the index reset and makes
         * the list builder return an empty list.
         */
        public  boolean mIsLoadMore;


        public RequestValues(boolean needRefresh,boolean isLoadMore){

            mNeedRefresh = needRefresh;
            mIsLoadMore = isLoadMore;
        }

        public boolean isNeedRefresh() {
            return mNeedRefresh;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValue{

        private NewsDetailBean mNews;
        /**
         * A raw List of mixed item types in the order produced by transNewsDetailToListNew; empty
         * for a load-more.
         */
        private List mDetailList;

        public ResponseValues(NewsDetailBean news, List list){

            mNews = news;
            mDetailList = list;
        }

        public NewsDetailBean getNews() {
            return mNews;
        }

        public List getList() {

            return mDetailList;
        }
    }
}
