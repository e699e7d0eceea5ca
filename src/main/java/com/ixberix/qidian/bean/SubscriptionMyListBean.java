/*
 * Holds the user's SubscriptionBean entries and flips the subscription flag of the first one
 * matching an account id.
 */
package com.ixberix.qidian.bean;

import java.util.List;

import net.obvitra.common.util.LogUtil;

public class SubscriptionMyListBean {
    private List<SubscriptionBean> mList;

    public List<SubscriptionBean> getList() {
        return mList;
    }

    public void setList(List<SubscriptionBean> list) {
        mList = list;
    }

    /**
     * Stops at the first match and returns true; false means no id matched. Requires a non-null
     * list, and entries checked before a match need non-null ids.
     */
    public boolean setBean(String id, int sub) {
        LogUtil.d("id = " + id);
        boolean isHas = false;
        for (int i = 0; i < mList.size(); i++) {
            LogUtil.d("AccountId  = " + mList.get(i).getAccountId());

            if (mList.get(i).getAccountId().equals(id)) {
                SubscriptionBean.Subscribe(mList.get(i));
                isHas = true;
                break;
            }
        }return isHas;
    }
}
