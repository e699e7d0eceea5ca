/*
 * Caches recommended videos in memory, and serves them only for the first page of the recommend
 * request. saveVideos adds each recommended video whose id has not been seen before, and
 * refreshVideos empties both the cache and the id set. One shared instance is created on the first
 * getInstance call.
 */
package com.ixberix.qidian.repository.video.memory;

import android.text.TextUtils;

import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.repository.video.VideoDataSource;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import net.obvitra.common.Specification;

public class MemoryVideoDataSource implements VideoDataSource {

    private static MemoryVideoDataSource INSTANCE;

    private MemoryVideoDataSource() {

    }

    public static MemoryVideoDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MemoryVideoDataSource();
        }
        return INSTANCE;
    }

    /**
     * Cached videos, in the order they were saved; getVideos hands out this live list itself.
     */
    private List<VideoBean> mMemoryCache = new LinkedList<>();

    /**
     * Every id passed to saveVideos since the last refresh, recommended or not.
     */
    private HashSet<String> mIds = new HashSet<>();

    @Override
    public List<VideoBean> getVideos(Specification specification) {
        boolean isRecommend = TextUtils.equals(specification.getSymbol(), CNWestUrl.GET_RECOMMEND_VIDEO);
        // Unboxes the Integer that the specification stored under "page"; page 0 or 1 gets the
        // cache, while page 2 gets null so the caller must look elsewhere.
        int pageIndex = (int) specification.getParams().get("page");
        if (isRecommend && pageIndex <= 1) {
            return mMemoryCache;
        }
        return null;
    }

    @Override
    public void saveVideos(List<VideoBean> data) {
        if (data != null) {
            for (VideoBean bean : data) {
                // add returns false for an id already seen, which skips duplicates; a
                // non-recommended video still records its id, so a later recommended copy with
                // that id is dropped.
                if (mIds.add(bean.getId()) && bean.isRecommend()) {
                    mMemoryCache.add(bean);
                }
            }
        }
    }

    @Override
    public void refreshVideos() {
        mIds.clear();
        mMemoryCache.clear();
    }
}
