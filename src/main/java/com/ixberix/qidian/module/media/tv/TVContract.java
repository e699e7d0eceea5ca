/*
 * Pairs the TV screen's presenter, which loads TV lists, more pages and menus and tracks the
 * selected tab, with a list view that shows the menu tabs.
 */
package com.ixberix.qidian.module.media.tv;

import java.util.List;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;

public interface TVContract {

    interface Presenter extends BasePresenter {
        void getTVs(boolean needClear);

        void loadMore(int index);

        void getTVMenu(String menuId);

        void setNowSelectId(int selectId);
    }

    interface View extends CommonListView<Presenter> {

        void showTvMenu(List tvTabs, int nowSelectTabId);
    }
}
