/*
 * One named ranking page holding a list of HotRankClassBean entries; its fields are public and
 * also reachable through getters and setters.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class HotRankPageBean implements Serializable {
    public String rankName;
    public List<HotRankClassBean> list;

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public List<HotRankClassBean> getList() {
        return list;
    }

    public void setList(List<HotRankClassBean> list) {
        this.list = list;
    }
}
