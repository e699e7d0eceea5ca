package com.ixberix.qidian.module.home.news.search;

import com.ixberix.qidian.ProjectApplication;

import java.io.File;

/**
 * Small helpers of the speech recognition set-up.
 */
public class Utils {

    /**
     * Creates the folder (and its parents) when it does not exist
     */
    public static boolean createDir(String dirPath) {
        File dir = new File(dirPath);
        return dir.exists() || dir.mkdirs();
    }

    /**
     * The device id for the speech service, the same as the requests' device number
     */
    public static String getDeviceId() {
        return ProjectApplication.getAppDeviceId();
    }
}
