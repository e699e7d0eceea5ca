/*
 * An entry of the left-hand list with its child rows in son. Its selected state is stored as an
 * int and read back as a boolean.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A department (or circle class) of the left-hand class list, with its children.
 */
public class HotDepartmentBean implements Serializable {

    private int oid;
    private String name;
    private String avatar;
    private List<HotClassBean> son;
    private int isSelect;  // 1 = the selected class

    /**
     * Only the value 1 counts as selected; for example, setIsSelect(2) makes this return false,
     * and so does the default of 0.
     */
    public boolean isSelect() {
        return isSelect == 1;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * son has no setter and no initial value, so this returns null unless the list is filled from
     * outside these methods; check before iterating.
     */
    public List<HotClassBean> getSon() {
        return son;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
