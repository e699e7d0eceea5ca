package com.ixberix.qidian.module.home.news.search;

import com.ixberix.qidian.ProjectApplication;

import java.io.File;

/**
 * 语音识别初始化用到的小工具。
 */
public class Utils {

    /**
     * 目录不存在时创建（含上级目录）
     */
    public static boolean createDir(String dirPath) {
        File dir = new File(dirPath);
        return dir.exists() || dir.mkdirs();
    }

    /**
     * 语音服务用的设备标识，与请求里的设备号一致
     */
    public static String getDeviceId() {
        return ProjectApplication.getDeviceId_2();
    }
}
