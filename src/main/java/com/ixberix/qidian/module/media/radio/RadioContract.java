/*
 * Pairs a list-showing radio view with a presenter that loads the broadcast programme list.
 */
package com.ixberix.qidian.module.media.radio;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;

public interface RadioContract {


    interface View extends CommonListView<Presenter> {
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取广播节目单
         */
        void getRadioPrograms();
    }

}
