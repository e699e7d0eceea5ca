package com.ixberix.qidian.adapter;

import android.content.Context;

import com.ixberix.qidian.bean.NewsListBean;

import java.util.List;

/**
 * The discover entries of the mine page; the rows are AllMineDiscoverAdapter's.
 */
public class MineDiscoverAdapter extends AllMineDiscoverAdapter {

    public MineDiscoverAdapter(Context context, List<NewsListBean> list) {
        super(context, list);
    }
}
