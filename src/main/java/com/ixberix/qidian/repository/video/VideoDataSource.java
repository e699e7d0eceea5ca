/*
 * Contract for video sources: fetch a list for a request specification, mark cached data for
 * refresh, and store a list; every call may throw.
 */
package com.ixberix.qidian.repository.video;

import com.ixberix.qidian.bean.VideoBean;

import java.util.List;

import net.obvitra.common.Specification;

public interface VideoDataSource {

    List<VideoBean> getVideos(Specification specification) throws Exception;

    void refreshVideos() throws Exception;

    void saveVideos(List<VideoBean> newsBeans) throws Exception;

}
