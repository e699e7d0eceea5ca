/*
 * Pagination cursor. Callers reset it to the first page, read getCurrentIndex for each request,
 * and report each loaded page so the index can advance.
 */
package net.obvitra.common.indicator;

import java.util.List;

/**
 * 分页指示器: 记录当前页码
 */
public interface Indicator {

    /**
     * 是否已加载过起始页之后的页
     */
    boolean isLoadMore();

    /**
     * 一页加载成功, 非空时页码后移
     */
    void onLoadSuccess(List newList);

    int getCurrentIndex();

    /**
     * 回到起始页
     */
    void resetIndex();

    void setCurrentIndex(int index);
}
