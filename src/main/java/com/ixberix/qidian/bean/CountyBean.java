/*
 * Describes a county with an id, a name and an update flag from JSON, plus a client-side selection
 * flag. TABLE_NAME gives its table name and LIST_TYPE gives its Gson list type.
 */
package com.ixberix.qidian.bean;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class CountyBean implements Serializable {
    public static final String TABLE_NAME = "county";
    public static final Type LIST_TYPE = new TypeToken<ResultBean<List<CountyBean>>>() {
    }.getType();

    /**
     * With no no-arg constructor, Gson creates parsed instances without running this one. Only
     * JSON values fill the fields, and isSelect stays false unless the JSON has an isSelect key.
     */
    public CountyBean(int id,String name){
        this.mId = id;
        this.countName = name;
    }

    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String countName;

    @SerializedName("is_update")
    private int is_update;

    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getIs_update() {
        return is_update;
    }

    public void setIs_update(int is_update) {
        this.is_update = is_update;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getCountName() {
        return countName;
    }

    public void setCountName(String countName) {
        this.countName = countName;
    }
}
