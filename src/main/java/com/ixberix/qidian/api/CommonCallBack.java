/*
 * Callback interface that hands a UserBean back to the code that registered it.
 */
package com.ixberix.qidian.api;

import com.ixberix.qidian.bean.UserBean;

public interface CommonCallBack {
    /**
     *
     * @param entity 用户返回实体类
     */
    void onBack(UserBean entity);
}
