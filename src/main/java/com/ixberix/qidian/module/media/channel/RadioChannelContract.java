/*
 * Pairs the radio channel screen, which adds a program-list callback to the shared list view
 * callbacks, with a presenter that loads channels or one channel's programs.
 */
package com.ixberix.qidian.module.media.channel;

import com.ixberix.qidian.bean.RadioProgramBean;

import java.util.List;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;

public interface RadioChannelContract {

    interface View extends CommonListView<Presenter> {

        void showRadioProgramList (List<RadioProgramBean> radioProgramBeans);
    }

    interface Presenter extends BasePresenter {

        void getRadioChanel(boolean isCacheDirty);

        void getRadioPrograms(String mChannel);
    }
}
