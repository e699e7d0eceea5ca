/*
 * Holds SubscriptionBean entries and toggles the subscription flag of the first entry whose
 * account id matches.
 */
package com.ixberix.qidian.bean;

import java.util.List;

import net.obvitra.common.util.LogUtil;

public class SubscriptionListBean {
	private List<SubscriptionBean> mList;

	public List<SubscriptionBean> getList() {
		return mList;
	}

	public void setList(List<SubscriptionBean> list) {
		mList = list;
	}
	/**
	 * Returns true after flipping the first match and false when none match; the list must already
	 * be set.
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
