package com.ixberix.qidian.module.mine.myart.usecase;

import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.UserBean;

import java.util.HashMap;

/**
 * 修改起点号信息: the name and introduction, and a new avatar as base64 in pic ("" keeps the
 * current avatar). The server's result is passed on whatever its code; only a failed request
 * reaches onError.
 */
public class ChangeArt extends PostFormUseCase {

    private String description;
    private String avatar;
    private String name;
    private String id;
    private String pic;

    public ChangeArt(String description, String avatar, String name, String id, String pic) {
        super(CNWestUrl.UPDATE_MEDIA);
        this.description = description;
        this.avatar = avatar;
        this.name = name;
        this.id = id;
        this.pic = pic;
    }

    @Override
    protected void putParams(HashMap<String, Object> map, UserBean user) {
        if (user != null) {
            map.put("token", user.getToken());
        }
        map.put("id", id);
        map.put("name", name);
        map.put("description", description);
        map.put("avatar", avatar);
        map.put("pic", pic);
    }
}
