package com.ixberix.qidian.adapter;

import android.content.Context;

import com.ixberix.qidian.bean.NewsListBean;

import java.util.List;

/**
 * 我的页面的发现入口列表，行与 AllMineDiscoverAdapter 相同。
 */
public class MineDiscoverAdapter extends AllMineDiscoverAdapter {

    public MineDiscoverAdapter(Context context, List<NewsListBean> list) {
        super(context, list);
    }
}
