/*
 * Likes a news item, likes it through the online endpoint, or removes the like, depending on the
 * key set before execution. Each attempt and its successful result are reported through SmcicUtil.
 * On a successful result the callback receives the like count, its display string and the key. If
 * postEvent is true, two EventBus events carrying the news id and a 1 or 0 like flag are then
 * posted. Failed results and exceptions lead to onError.
 */
package com.ixberix.qidian.module.home.news.detail.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsLikeBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.eventbus.LikeArtChangeEvent;
import com.ixberix.qidian.eventbus.LikeMainChangeEvent;
import com.ixberix.qidian.repository.newsdetail.memory.MemoryNewsDetailDataSource;
import com.ixberix.qidian.util.stastics.SmcicUtil;

import net.obvitra.common.UseCase;

import org.greenrobot.eventbus.EventBus;

/**
 * 点赞新闻
 */

public class LikeNewsDetail extends UseCase {

    private String mNewsId;
    /**
     * Selects the action: "add" likes, "online" likes with LikeNum, and any other value, including
     * the default empty string, removes the like.
     */
    private String key = "";

    /**
     * When false, no change events are posted; it can be changed only through the boolean
     * constructors.
     */
    private boolean postEvent = true;

    /**
     * Sent only with the online like; it defaults to "1" and can be replaced with setLikeNum
     * before execution.
     */
    private String LikeNum = "1";

    /**
     * Passed unchanged to every SmcicUtil report; it is 1 unless a constructor is given another
     * value.
     */
    private int isOrign = 1;

    public void setLikeNum(String likeNum) {
        LikeNum = likeNum;
    }

    private MemoryNewsDetailDataSource mSource;

    public LikeNewsDetail(String newsId) {
        mNewsId = newsId;
        mSource = MemoryNewsDetailDataSource.getInstance();
    }

    public LikeNewsDetail(String newsId, int isOrign) {
        mNewsId = newsId;
        this.isOrign = isOrign;
        mSource = MemoryNewsDetailDataSource.getInstance();
    }

    public LikeNewsDetail(String newsId, boolean postEvent) {
        mNewsId = newsId;
        mSource = MemoryNewsDetailDataSource.getInstance();

        this.postEvent = postEvent;
    }

    public LikeNewsDetail(String newsId, boolean postEvent , int isOrign) {
        mNewsId = newsId;
        mSource = MemoryNewsDetailDataSource.getInstance();
        this.isOrign = isOrign;
        this.postEvent = postEvent;
    }

    /**
     * 运行时，这个调用
     *
     * @param requestValues
     */
    @Override
    protected void executeUseCase(RequestValues requestValues) {

        try {
            ResultBean ret;
            boolean isLike;
            // key must not be null here, because setKey(null) would make equals throw, and the
            // catch would turn that into onError.
            if (key.equals("add")) {
                SmcicUtil.aLiSupport(mNewsId,"新闻","","点赞",true,isOrign);
                ret = CNWestApi.likeNews(mNewsId);
                isLike = true;
            } else if (key.equals("online")) {
                SmcicUtil.aLiSupport(mNewsId,"新闻","","点赞",true,isOrign);
                ret = CNWestApi.likeOnLineNews(mNewsId, LikeNum);
                isLike = true;
            } else {
                SmcicUtil.aLiSupport(mNewsId,"新闻","","取消点赞",false,isOrign);
                ret = CNWestApi.removeLikeNews(mNewsId);
                isLike = false;
            }

            if (ret.isSuccess()) {
               // The data is cast to NewsLikeBean, so each like endpoint must return that type;
               // the bean is then tagged with the key.
               NewsLikeBean newslike = (NewsLikeBean) ret.getData();
                newslike.setTag(key);

                // Appending an empty string turns the count into its string form whatever type
                // getLikeNum returns.
                ResponseValues values = new ResponseValues(newslike.getLikeNum() + "");
                values.setNewsLikeNumStr(newslike.getNewsLikeNumStr());
                values.tag = (key);
                getUseCaseCallback().onSuccess(values);
                // The result report is sent after the callback and reuses the action label and
                // flag chosen above.
                if(!isLike){
                    SmcicUtil.aLiSupportResult(mNewsId,"新闻","","取消点赞",false,isOrign);
                }else{
                    SmcicUtil.aLiSupportResult(mNewsId,"新闻","","点赞",true,isOrign);
                }

                if(postEvent){
                    LikeMainChangeEvent event = new LikeMainChangeEvent();
                    event.newsId = mNewsId;
                    // Both events carry 1 for a like and 0 for a removed like.
                    event.isLike = isLike ? 1 : 0;
                    EventBus.getDefault().post(event);

                    LikeArtChangeEvent event1 = new LikeArtChangeEvent();
                    event1.newsId = mNewsId;
                    event1.isLike = isLike ? 1 : 0;
                    EventBus.getDefault().post(event1);
                }

            } else {
                getUseCaseCallback().onError();
            }

        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }

    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * 实现接口
     */

    public static final class ResponseValues implements UseCase.ResponseValue {

        private String likeNum;
        private String newsLikeNumStr;
        private String tag;

        public ResponseValues(String likeNum) {
            this.likeNum = likeNum;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setNewsLikeNumStr(String newsLikeNumStr) {
            this.newsLikeNumStr = newsLikeNumStr;
        }

        public String getNewsLikeNumStr() {
            return newsLikeNumStr;
        }

        public String getTag() {
            return tag;
        }
    }
}
