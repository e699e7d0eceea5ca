/*
 * Loads one hotline item's detail from CNWestApi and flattens it into a single mixed-type row list
 * for a multi-view list. executeUseCase picks the page from the optional PositionIndicator and
 * calls the API. On page 1 it builds the full detail through transNewsDetailToList: article header
 * and content, department replies, event timeline, hot comments and related news. On any other
 * page it keeps only the recommended news through getMoreList. The rows and the raw bean are
 * passed back through the UseCase callback, and the indicator is told of the loaded rows. Building
 * page 1 also writes display state into the fetched beans: titles, times, a colour flag, reply
 * flags and the comment row range.
 */
package com.ixberix.qidian.module.hotline.detail.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.NewsDetailBlockTitle;
import com.ixberix.qidian.bean.NewsHotArticleDetailBean;
import com.ixberix.qidian.bean.NewsHotDetailAuthorBean;
import com.ixberix.qidian.bean.NewsHotDetailBean;
import com.ixberix.qidian.bean.NewsHotDetailDepartmentBean;
import com.ixberix.qidian.bean.NewsHotDetailFeedBackBean;
import com.ixberix.qidian.bean.NewsHotDetailSource;
import com.ixberix.qidian.bean.NewsHotDetailTimeLineBean;
import com.ixberix.qidian.bean.NewsOwnListBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.PositionIndicator;

/**
 * 资讯新闻详情use case
 */

public class GetHotDetail extends UseCase<GetHotDetail.RequestValues, GetHotDetail.ResponseValues> {

    /**
     * Item id sent to the API on every run; executeUseCase uses this field, not the id stored in
     * RequestValues.
     */
    public int id;
    private PositionIndicator mIndicator;
    /**
     * Chooses the section order in transNewsDetailToList: true puts department replies first under
     * a "留言详情" block, false puts the article first.
     */
    private boolean isShow = false;

    /**
     * With this constructor mIndicator stays null, so page is fixed at 1 and every run builds the
     * full detail list.
     */
    public GetHotDetail(int id) {
        this.id = id;
    }

    public GetHotDetail(int id, boolean showHotInChat, PositionIndicator indicator) {
        this.id = id;
        isShow = showHotInChat;
        this.mIndicator = indicator;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            if (mIndicator != null && !requestValues.isLoadMore()) {
                // Only the three-argument constructor sets mIndicator; without it every run loads
                // the first page. A fresh load or refresh starts back at the first page; a
                // load-more keeps the current page.
                mIndicator.resetIndex();
            }
            // Only a page value of exactly 1 produces the full detail list; any other index takes
            // the recommendation-only path.
            int page = mIndicator != null ? mIndicator.getCurrentIndex() : 1;
            ResultBean<NewsHotDetailBean> bean = CNWestApi.getNewsHotDetail(id, page);
            ResponseValues responseValues;
            // The raw List mixes beans, block titles and plain marker strings that stand for
            // non-data rows such as dividers.
            List list = new ArrayList();
            if (page == 1) {
                list = transNewsDetailToList(bean.getData(), isShow);
            } else {
                // Later pages contribute only the recommended news entries, with no header row.
                list = getMoreList(bean.getData());
            }
            responseValues = new ResponseValues(list, bean.getData());
            if (mIndicator != null) {
                // The indicator is updated only after a successful build; on IOException neither
                // it nor onSuccess runs, only onError.
                mIndicator.onLoadSuccess(list);
            }
            getUseCaseCallback().onSuccess(responseValues);
        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }

    }

    /**
     * A null bean yields an empty list. Both branches emit the same kinds of sections but in a
     * different order and with different block titles, so a change to one section usually needs
     * the same change in both branches.
     */
    private List transNewsDetailToList(NewsHotDetailBean bean, boolean showInChat) {
        List list = new ArrayList();
        if (bean != null) {
            if (showInChat) {
                NewsHotArticleDetailBean articleDetailBean = bean.getArticle();
                // In chat mode each feedback entry becomes its department row, then its content
                // rows, then a divider, with no per-entry "部门回复" title.
                if (bean.getFeedback() != null && bean.getFeedback().size() > 0) {
                    for (int i = 0; i < bean.getFeedback().size(); i++) {
                        NewsHotDetailFeedBackBean feedBackBean = bean.getFeedback().get(i);
                        NewsHotDetailDepartmentBean departmentBean = feedBackBean.getOrg();
                        // The org bean is mutated to carry the feedback's time and title, so the
                        // department row displays the feedback's own data.
                        departmentBean.setShowTime(feedBackBean.getPubTime());
                        departmentBean.setTitle(feedBackBean.getTitle());
                        list.add(departmentBean);
                        if (feedBackBean.getContent() != null && feedBackBean.getContent().size() > 0) {
                            list.addAll(feedBackBean.getContent());
                        }
                        // 分割线
                        list.add("SubscriptionLineAdapterDelegate");
                    }
                }
                list.add(new NewsDetailBlockTitle("留言详情"));
                // Type 1 articles get an author header and type 2 get a source header; any other
                // type gets no header, only its content rows.
                if (articleDetailBean.getType() == 1) {
                    NewsHotDetailAuthorBean author = articleDetailBean.getAuthor();
                    author.setTitle(articleDetailBean.getTitle());
                    if (bean.getTimeline() != null && bean.getTimeline().size() > 0) {
                        // The newest-first assumption is not checked: whatever timeline entry sits
                        // at index 0 supplies the author row's status text and is flagged for
                        // colour; with no timeline the status falls back to "已受理".
                        NewsHotDetailTimeLineBean timeLineBean = bean.getTimeline().get(0);
                        author.setRight(timeLineBean.getMsg());
                        timeLineBean.setShowColor(true);
                    } else {
                        author.setRight("已受理");
                    }
                    author.setShowTime(articleDetailBean.getPubTime());
                    list.add(author);
                }
                if (articleDetailBean.getType() == 2) {
                    NewsHotDetailSource source = new NewsHotDetailSource();
                    source.setTitle(articleDetailBean.getTitle());
                    // The source line is the source and the publish time joined by one space.
                    source.setSource(articleDetailBean.getSource() + " " + articleDetailBean.getPubTime());
                    list.add(source);
                }
                if (articleDetailBean.getContent() != null && articleDetailBean.getContent().size() > 0) {
                    list.addAll(articleDetailBean.getContent());
                }
                // 分割线
                list.add("SubscriptionLineAdapterDelegate");
                if (bean.getTimeline() != null && bean.getTimeline().size() > 0) {
                    list.add(new NewsDetailBlockTitle("事件进度"));
                    for (int i = 0; i < bean.getTimeline().size(); i++) {
                        NewsHotDetailTimeLineBean timeLineBean = bean.getTimeline().get(i);
                        list.add(timeLineBean);
                    }
                    // 分割线
                    list.add("SubscriptionLineAdapterDelegate");
                }
                // Comments appear only when the list is non-empty and commentSwitch equals exactly
                // 1.
                if (bean.getCommentList() != null && bean.getCommentList().size() > 0 && bean.getCommentSwitch() == 1) {
                    list.add(new NewsDetailBlockTitle("热门评论"));
                    List totalComment = new ArrayList();
                    // Records the index the first comment row will occupy, just after the "热门评论"
                    // title. Example: if list holds 10 rows here and there are 2 comments with one
                    // reply each, comment rows take indices 10 to 13 and the end position is 14 -
                    // 1 = 13.
                    bean.setCommentStartPosition(list.size());
                    for (int i = 0; i < bean.getCommentList().size(); i++) {
                        CommentBean commentBean = bean.getCommentList().get(i);
                        totalComment.add(commentBean);
                        if (commentBean.getReplyList() != null && commentBean.getReplyList().getData() != null && commentBean.getReplyList().getData().size() > 0) {
                            for (int j = 0; j < commentBean.getReplyList().getData().size(); j++) {
                                CommentBean replyBean = commentBean.getReplyList().getData().get(j);
                                // Replies follow their parent directly. The last reply of a thread
                                // gets showReply 2 plus its parent, the thread's total reply count
                                // and the open-more switch. Earlier replies get 1, so only the
                                // last reply row carries what is needed to expand the thread.
                                if (j == commentBean.getReplyList().getData().size() - 1) {
                                    replyBean.setShowReply(2);
                                    replyBean.setCommentParent(commentBean);
                                    replyBean.setCount(commentBean.getReplyList().getPage().getCount());
                                    replyBean.setOpenMore(commentBean.getReplyList().getmSwitch());
                                } else {
                                    replyBean.setShowReply(1);
                                }
                                totalComment.add(replyBean);
                            }
                        }
                    }
                    // The "DetailCommentMore" row counts only top-level comments, not replies, and
                    // it falls inside the recorded start–end range because it is added before the
                    // end position is set.
                    if (bean.getCommentList().size() >= 5) {
                        totalComment.add("DetailCommentMore");
                    }
                    list.addAll(totalComment);
                    // End position is inclusive: the index of the last row added for the comment
                    // block.
                    bean.setCommentEndPosition(list.size() - 1);
                }
            } else {
                // Non-chat order: article header, article content, a divider, each feedback under
                // its own "部门回复" title, then timeline and comments.
                NewsHotArticleDetailBean articleDetailBean = bean.getArticle();
                if (articleDetailBean.getType() == 1) {
                    NewsHotDetailAuthorBean author = articleDetailBean.getAuthor();
                    author.setTitle(articleDetailBean.getTitle());
                    if (bean.getTimeline() != null && bean.getTimeline().size() > 0) {
                        NewsHotDetailTimeLineBean timeLineBean = bean.getTimeline().get(0);
                        // Same status rule as the chat branch: the entry at index 0 colours and
                        // labels the author row.
                        timeLineBean.setShowColor(true);
                        author.setRight(timeLineBean.getMsg());
                    } else {
                        author.setRight("已受理");
                    }
                    author.setShowTime(articleDetailBean.getPubTime());
                    list.add(author);
                }
                if (articleDetailBean.getType() == 2) {
                    NewsHotDetailSource source = new NewsHotDetailSource();
                    source.setTitle(articleDetailBean.getTitle());
                    source.setSource(articleDetailBean.getSource() + " " + articleDetailBean.getPubTime());
                    list.add(source);
                }
                if (articleDetailBean.getContent() != null && articleDetailBean.getContent().size() > 0) {
                    list.addAll(articleDetailBean.getContent());
                }
                // 分割线
                list.add("SubscriptionLineAdapterDelegate");
                if (bean.getFeedback() != null && bean.getFeedback().size() > 0) {
                    for (int i = 0; i < bean.getFeedback().size(); i++) {
                        NewsHotDetailFeedBackBean feedBackBean = bean.getFeedback().get(i);
                        list.add(new NewsDetailBlockTitle("部门回复"));
                        NewsHotDetailDepartmentBean departmentBean = feedBackBean.getOrg();
                        departmentBean.setShowTime(feedBackBean.getPubTime());
                        departmentBean.setTitle(feedBackBean.getTitle());
                        list.add(departmentBean);
                        if (feedBackBean.getContent() != null && feedBackBean.getContent().size() > 0) {
                            list.addAll(feedBackBean.getContent());
                        }
                        // 分割线
                        list.add("SubscriptionLineAdapterDelegate");
                    }
                }
                if (bean.getTimeline() != null && bean.getTimeline().size() > 0) {
                    list.add(new NewsDetailBlockTitle("事件进度"));
                    for (int i = 0; i < bean.getTimeline().size(); i++) {
                        NewsHotDetailTimeLineBean timeLineBean = bean.getTimeline().get(i);
                        list.add(timeLineBean);
                    }
                    // 分割线
                    list.add("SubscriptionLineAdapterDelegate");
                }

                // Identical to the comment block in the chat branch; the start and end positions
                // depend on everything added before it.
                if (bean.getCommentList() != null && bean.getCommentList().size() > 0 && bean.getCommentSwitch() == 1) {
                    list.add(new NewsDetailBlockTitle("热门评论"));
                    List totalComment = new ArrayList();
                    bean.setCommentStartPosition(list.size());
                    for (int i = 0; i < bean.getCommentList().size(); i++) {
                        CommentBean commentBean = bean.getCommentList().get(i);
                        totalComment.add(commentBean);
                        if (commentBean.getReplyList() != null && commentBean.getReplyList().getData() != null && commentBean.getReplyList().getData().size() > 0) {
                            for (int j = 0; j < commentBean.getReplyList().getData().size(); j++) {
                                CommentBean replyBean = commentBean.getReplyList().getData().get(j);
                                if (j == commentBean.getReplyList().getData().size() - 1) {
                                    replyBean.setShowReply(2);

                                    replyBean.setCommentParent(commentBean);
                                    replyBean.setCount(commentBean.getReplyList().getPage().getCount());

                                    replyBean.setOpenMore(commentBean.getReplyList().getmSwitch());
                                } else {
                                    replyBean.setShowReply(1);
                                }
                                totalComment.add(replyBean);
                            }
                        }
                    }
                    if (bean.getCommentList().size() >= 5) {
                        totalComment.add("DetailCommentMore");
                    }
                    list.addAll(totalComment);
                    bean.setCommentEndPosition(list.size() - 1);
                }
            }
            // These rows follow the comment range, so they lie outside the recorded comment
            // positions; huiying news is added with no title, while recommended news gets a "热点关注"
            // title.
            NewsOwnListBean huiying = bean.getHuiying();
            NewsOwnListBean reletive = bean.getRecommendList();
            if (huiying != null && huiying.getNewsList() != null) {
                list.addAll(huiying.getNewsList());
            }
            if (reletive != null && reletive.getNewsList() != null) {
                list.add(new NewsDetailBlockTitle("热点关注"));
                list.addAll(reletive.getNewsList());
            }
        }
        return list;
    }

    /**
     * Reads bean.getData() as given and returns the recommended news list alone, or an empty list
     * when it is absent.
     */
    private List getMoreList(NewsHotDetailBean bean) {
        List list = new ArrayList();
        NewsOwnListBean reletive = bean.getRecommendList();
        if (reletive != null && reletive.getNewsList() != null) {
            list.addAll(reletive.getNewsList());
        }
        return list;
    }

    /**
     * Within this class only isLoadMore is read: when true the indicator is not reset. The refresh
     * flag and id are only stored and exposed.
     */
    public static class RequestValues implements UseCase.RequestValues {
        private boolean mNeedRefresh;
        private int mId;
        private boolean mIsLoadMore;

        public RequestValues(boolean mNeedRefresh, int id, boolean mLoadMore) {
            this.mNeedRefresh = mNeedRefresh;
            this.mId = id;
            this.mIsLoadMore = mLoadMore;
        }

        public int getmId() {
            return mId;
        }

        public boolean isNeedRefresh() {
            return mNeedRefresh;
        }

        public boolean isLoadMore() {
            return mIsLoadMore;
        }
    }

    /**
     * Carries the flat row list together with the raw bean; on page 1 that bean also holds the
     * comment start and end positions set while building the rows.
     */
    public static class ResponseValues implements UseCase.ResponseValue {
        private List newsListBeans;

        private NewsHotDetailBean newsHotDetailBean;

        public ResponseValues(List newsListBeans, NewsHotDetailBean newsInflammatoryBean) {
            this.newsListBeans = newsListBeans;
            this.newsHotDetailBean = newsInflammatoryBean;
        }

        public List getNewsListBeans() {
            return newsListBeans;
        }

        public NewsHotDetailBean getNewsHotDetailBean() {
            return newsHotDetailBean;
        }
    }
}
