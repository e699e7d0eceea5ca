/*
 * Read-only wrapper whose data is a list of LiveShopBean entries.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class LiveSocketShop implements Serializable {

    private List<LiveShopBean> data;

    public List<LiveShopBean> getData() {
        return data;
    }
}
