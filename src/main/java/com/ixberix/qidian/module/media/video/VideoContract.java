/*
 * Pairs a view and presenter for the video list, adding nothing beyond the common list contracts.
 */
package com.ixberix.qidian.module.media.video;

import net.obvitra.common.CommonListPresenter;
import net.obvitra.common.CommonListView;

public interface VideoContract {

    interface View extends CommonListView<Presenter> {
    }

    interface Presenter extends CommonListPresenter {
    }

}
