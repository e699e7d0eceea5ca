/*
 * Holds a storage path with free and total sizes. The getters turn the stored numbers, treated as
 * megabytes, into text such as "512M" or "1.5G".
 */
package com.ixberix.qidian.bean;

import java.text.DecimalFormat;

public class SdCardBean {
    private String path;
    private long free;
    public long all;
    
    /**
     * 获取路径
     * @return
     */
    public String getPath() {
        return path;
    }
    
    /**
     * 设置路径
     * @param path
     */
    public void setPath(String path) {
        this.path = path;
    }
    
    /**
     * 获得可用空间
     * @return
     */
    public String getFree() {
        // Below 1024 the raw number gets an M suffix. From 1024 up it is divided by 1024 and
        // formatted to one decimal, so 1536 becomes "1.5G" and 2048 becomes "2.0G"; the separator
        // follows the default locale.
        DecimalFormat df = new DecimalFormat("##0.0");
        if(free < 1024){
            return free +"M";
        }
        return df.format(free/1024f) + "G";
    }
    
    /**
     * 设置可用空间大小
     * @param free
     */
    public void setFree(long free) {
        this.free = free;
    }
    
    /**
     * 获得总共空间大小
     * @return
     */
    public String getAll() {
        // Same rule as getFree, applied to the total size.
        DecimalFormat df = new DecimalFormat("##0.0");
        if(all < 1024){
            return all +"M";
        }
        return df.format(all/1024f) + "G";
    }
    
    /**
     * 设置总共空间大小
     * @param all
     */
    public void setAll(long all) {
        this.all = all;
    }
}
