package com.ixberix.qidian.widget.wheelDialog.BottomSheet;

import com.ixberix.qidian.bean.DivisionParentBean;

/**
 * Called when the AddressSelector reaches the last level of division (one with no children)
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(DivisionParentBean division);
}
