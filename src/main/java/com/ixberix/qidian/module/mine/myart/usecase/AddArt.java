package com.ixberix.qidian.module.mine.myart.usecase;

import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.UserBean;

import java.util.HashMap;

/**
 * 新增入驻起点号 (a new own media account): posts the name, introduction, avatar (base64) and
 * category. The server's result is passed on whatever its code, so the caller shows its message;
 * only a failed request reaches onError.
 */
public class AddArt extends PostFormUseCase {

    private String description;
    private String avatar;
    private String name;
    private String pic;
    private String categoryId;
    private String intro;

    public AddArt(String description, String avatar, String name, String pic, String categoryId, String intro) {
        super(CNWestUrl.ADD_MEDIA);
        this.description = description;
        this.avatar = avatar;
        this.name = name;
        this.pic = pic;
        this.categoryId = categoryId;
        this.intro = intro;
    }

    @Override
    protected void putParams(HashMap<String, Object> map, UserBean user) {
        if (user != null) {
            map.put("token", user.getToken());
        }
        map.put("name", name);
        map.put("description", description);
        map.put("avatar", avatar);
        map.put("pic", pic);
        map.put("categoryId", categoryId);
        map.put("intro", intro);
    }
}
