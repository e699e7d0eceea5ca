/*
 * Combines a remote and a memory VideoDataSource behind one shared instance. getVideos prefers
 * fresh remote data, caches it in memory and falls back to the memory copy when the remote call
 * fails. refreshVideos only sets a flag, so the memory source is cleared lazily on the next
 * successful fetch.
 */
package com.ixberix.qidian.repository.video;

import com.ixberix.qidian.bean.VideoBean;

import java.util.List;

import net.obvitra.common.Specification;

public class VideoRepository implements VideoDataSource {

    private static VideoRepository INSTANCES = null;

    /**
     * Set by refreshVideos and cleared after a successful save, so repeated refreshes cause at
     * most one memory clear.
     */
    private boolean mIsMemoryCacheDirty = false;

    /** 远程数据源 **/
    private VideoDataSource mRemoteSource;
    /** 内存数据源 **/
    private VideoDataSource mMemorySource;

    public VideoRepository(VideoDataSource remote, VideoDataSource memory) {
        mRemoteSource = remote;
        mMemorySource = memory;
    }

    /**
     * The arguments matter only on the first call; later calls return the existing instance with
     * its original sources.
     */
    public static VideoRepository getInstances(VideoDataSource remote, VideoDataSource memory) {
        if (INSTANCES == null) {
            INSTANCES = new VideoRepository(remote, memory);
        }
        return INSTANCES;
    }

    /**
     * Memory is read first so it can be returned if the remote call throws (the exception is
     * rethrown when memory holds no list); on success the remote list is cached and returned.
     */
    @Override
    public List<VideoBean> getVideos(Specification specification) throws Exception {
        List<VideoBean> videos = mMemorySource.getVideos(specification);
        List<VideoBean> newVideos;
        try {
            newVideos = mRemoteSource.getVideos(specification);
        } catch (Exception e) {
            e.printStackTrace();
            if (videos == null) {
                throw e;
            }
            return videos;
        }
        // Clearing waits until the remote call has succeeded, so a failed fetch after a refresh
        // still leaves the old memory list as fallback.
        if (mIsMemoryCacheDirty) {
            mMemorySource.refreshVideos();
        }
        mMemorySource.saveVideos(newVideos);
        mIsMemoryCacheDirty = false;
        return newVideos;
    }

    @Override
    public void refreshVideos() throws Exception {
        mIsMemoryCacheDirty = true;
    }

    @Override
    public void saveVideos(List<VideoBean> newsBeans) throws Exception {

    }

}
