/*
 * Pairs the column list view, which can swap in a new bottom channel list, with a presenter that
 * loads the full list or just that bottom part for a tag.
 */
package com.ixberix.qidian.module.media.column;

import com.ixberix.qidian.bean.RadioChannelListBean;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;

public interface ColumnContract {
    interface View extends CommonListView<Presenter> {
        void updateBottom(RadioChannelListBean bean);
    }

    interface Presenter extends BasePresenter {
        void getColumns(boolean isCacheDirty, String tag);
        void getBottomByTag(String tag);
    }
}
