package com.ixberix.qidian.widget.wheelDialog.BottomSheet;

import com.ixberix.qidian.bean.DivisionParentBean;

/**
 * AddressSelector 选到最后一级区划（没有下级）时回调
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(DivisionParentBean division);
}
