/*
 * Fetches one drama entry by id and expands its episode list into one list item per episode. Each
 * item copies the drama's shared fields and carries its own MediaBean. On page 1, with the CDN
 * switch on and a CDN URL set, it instead takes a ready-made list from the CDN request. Results
 * reach the use case callback as ResponseValues, and any exception goes to onError. setCdnUrl must
 * be called before execution for the CDN path to be possible.
 */
package com.ixberix.qidian.tiktok;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.MediaBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.indicator.PositionIndicator;

public class GetShortList extends UseCase<GetShortList.RequestValues, GetShortList.ResponseValues> {

    /**
     * Created and reset in the constructor and fed only the data of a successful CDN load.
     */
    private Indicator mIndicator;
    /**
     * Stays empty unless setCdnUrl is called, and an empty value keeps the CDN branch off.
     */
    private String cdnUrl = "";

    public GetShortList() {
        mIndicator = new PositionIndicator();
        mIndicator.resetIndex();
    }


    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            // All three conditions must hold, so pages after the first, and every call made while
            // cdnUrl is empty, take the per-episode branch.
            if (ProjectApplication.cdnSwitch && cdnUrl.length() > 0 && requestValues.page == 1) {
                ResultBean<List<NewsListBean>> resultBean = CNWestApi.getTikListCdn(requestValues.id,
                        requestValues.page, cdnUrl);
                if (resultBean.isSuccess()) {
                    mIndicator.onLoadSuccess(resultBean.getData());
                    ResponseValues values = new ResponseValues(resultBean.getData());
                    getUseCaseCallback().onSuccess(values);
                }

            } else {
                List<NewsListBean> newsListBeans = new ArrayList<>();
                // This request takes only the id, so requestValues.page matters only to the CDN
                // check above.
                ResultBean<NewsListBean> resultBean = CNWestApi.getShortList(requestValues.id);
                if (resultBean.isSuccess()) {
                    NewsListBean newsListBean = resultBean.getData();
                    // With no episodes the loop is skipped and onSuccess still receives an empty
                    // list.
                    if (newsListBean.getDramaEpisodes() != null && newsListBean.getDramaEpisodes().size() > 0) {
                        List<MediaBean> video = newsListBean.getDramaEpisodes();
                        for (int i = 0; i < video.size(); i++) {
                            MediaBean mediaBean = video.get(i);
                            NewsListBean dramaBean = new NewsListBean();
                            dramaBean.setId(newsListBean.getId());
                            dramaBean.setTitle(newsListBean.getTitle());
                            dramaBean.setListPicUrl(newsListBean.getListPicUrl());
                            // Prefixes the episode number to the drama description, so episode 3
                            // with description X becomes "第3集 | X".
                            dramaBean.setNewsDescription("第" + video.get(i).getEpisode() + "集 | " + newsListBean.getNewsDescription());
                            dramaBean.setNewsFullTitle(newsListBean.getTitle());
                            dramaBean.setDramaClassId(newsListBean.getDramaClassId());
                            dramaBean.setDramasInfo(newsListBean.getDramasInfo());
                            dramaBean.setUserInfo(newsListBean.getUserInfo());
                            dramaBean.setCreateTime(newsListBean.getCreateTime());
                            dramaBean.setLikeNum(newsListBean.getLikeNum());
                            dramaBean.setLikeNumStr(newsListBean.getLikeNumStr());
                            dramaBean.setNewsIsLike(newsListBean.getNewsIsLike());
                            dramaBean.setIsCollect(newsListBean.getIsCollect());
                            dramaBean.setShareUrl(newsListBean.getShareUrl());
                            dramaBean.setShareImageUrlV2(newsListBean.getShareImageUrlV2());
                            dramaBean.setShareTitleV2(newsListBean.getShareTitleV2());
                            dramaBean.setShareDescV2(newsListBean.getShareDescV2());
                            dramaBean.setmPostcard(newsListBean.getmPostcard());

                            // Only the video, the episode number and the description differ
                            // between items built from the same drama.
                            dramaBean.setVideoUrl(mediaBean);
                            dramaBean.setNewsEpisode(String.valueOf(mediaBean.getEpisode()));
                            // Every item keeps the drama's whole episode list, not just its own
                            // episode.
                            dramaBean.setDramaEpisodes(newsListBean.getDramaEpisodes());
                            dramaBean.setEpisodeCounts(newsListBean.getEpisodeCounts());
                            dramaBean.setUpdatedCompleteStr(newsListBean.getUpdatedCompleteStr());
                            dramaBean.setWatermarkType(newsListBean.getWatermarkType());
                            newsListBeans.add(dramaBean);
                        }
                    }
                    ResponseValues values = new ResponseValues(newsListBeans);
                    getUseCaseCallback().onSuccess(values);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }


    /**
     * The id selects the drama or list, and the page selects one page of it, where page 1 is the
     * page that may come from the CDN.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        public String id;
        public int page;


        public RequestValues(String id, int page) {
            this.id = id;
            this.page = page;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValue {
        private List<NewsListBean> mVideos;

        public ResponseValues(List<NewsListBean> videos) {
            this.mVideos = videos;
        }

        public List<NewsListBean> getVideos() {
            return mVideos;
        }

    }
}
