/*
 * Carries a total count, one NewsHotArticleDetailBean and a list of NewsListBean items, each with
 * a plain getter and setter; it is Serializable, so when written with Java serialization, its
 * non-null referenced objects must be serializable too.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelDetailBean implements Serializable {

    private int total;
    private NewsHotArticleDetailBean audioDetail;
    private List<NewsListBean> datalists;

    public List<NewsListBean> getDatalists() {
        return datalists;
    }

    public void setDatalists(List<NewsListBean> datalists) {
        this.datalists = datalists;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public NewsHotArticleDetailBean getAudioDetail() {
        return audioDetail;
    }

    public void setAudioDetail(NewsHotArticleDetailBean audioDetail) {
        this.audioDetail = audioDetail;
    }
}
