package com.ixberix.qidian.module.mine;

import com.ixberix.qidian.bean.MemberAssetsBean;
import com.ixberix.qidian.bean.MineDataBean;

import net.obvitra.common.BasePresenter;

/**
 * MVP contract of the mine tab: its discover and subscription lists, the member's points and
 * sign-in days, and the subscription count.
 */
public interface MineFragmentContract {

    interface View {
        /**
         * The discover entries and my subscriptions (GetMineData)
         */
        void onSuccess(MineDataBean result);

        void onError();

        /**
         * Points, level and the seven sign-in days (GetTodayData, and DoTodayData after signing in)
         */
        void updateStoreList(MemberAssetsBean memberAssetsBean);

        /**
         * The current user's subscription count was updated (GetSubNumData).
         */
        void refreshStore();
    }

    interface Presenter extends BasePresenter {
        void getMineData();

        void getToday();

        /**
         * Signs in for today
         */
        void doToday();

        void getSubNum();
    }
}
