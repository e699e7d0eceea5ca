/*
 * Pairs the live screen's presenter and view, both plain specialisations of the common list
 * contract.
 */
package com.ixberix.qidian.module.media.live;

import net.obvitra.common.CommonListPresenter;
import net.obvitra.common.CommonListView;

public interface LiveContract {

    interface Presenter extends CommonListPresenter {
    }

    interface View extends CommonListView<LiveContract.Presenter> {
    }

}
