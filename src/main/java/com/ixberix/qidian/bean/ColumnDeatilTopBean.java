/*
 * Mutable holder of a name, an image url, a description and a number, all strings, each with a
 * getter and a setter.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class ColumnDeatilTopBean implements Serializable {

    private String name;
    private String imageUrl;
    private String des;
    /**
     * The number is stored as text and is never parsed here.
     */
    private String num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
