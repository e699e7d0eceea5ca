/*
 * Builds the GET_SEARCH_NEWS request. getParams turns the page, size, keyword and type given at
 * construction into a fresh map and adds the signed-in user's id and the device id. It also looks
 * up a keywordId for the keyword in two shared tag lists, Constants.tagBeans and
 * ProjectApplication.tagBeans, which are read at call time.
 */
package com.ixberix.qidian.repository.news.specification;

import android.text.TextUtils;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.SearchTagBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;

import java.util.HashMap;
import java.util.List;

import net.obvitra.common.Specification;

public class KeyWordNewsSpecification implements Specification {

    private int mPageIndex;
    private int mPageSize;
    private String mKeyWord;
    private int mType;

    public KeyWordNewsSpecification(int pageIndex, int pageSize, String keyWord, int type) {
        mPageIndex = pageIndex;
        mPageSize = pageSize;
        mKeyWord = keyWord;
        mType = type;
    }

    @Override
    public HashMap<String, Object> getParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", mPageIndex);
        map.put("size", mPageSize);
        map.put("keyword",mKeyWord);
        map.put("type",mType);
        UserBean user = ProjectApplication.getCurrentUser();
        if (user != null) {
            map.put("userId", user.getUserId());
        }
        // Every tag whose keyword equals mKeyWord overwrites keywordId, so the last match wins;
        // TextUtils.equals also treats two nulls as equal. If neither list holds the keyword,
        // keywordId is not sent.
        if (Constants.tagBeans!=null&&Constants.tagBeans.size()>0){
            List<SearchTagBean> beans = Constants.tagBeans;
            for (int i = 0; i < beans.size(); i++) {
                SearchTagBean tagBean = beans.get(i);
                if(TextUtils.equals(tagBean.getKeyword(),mKeyWord)){
                    map.put("keywordId", tagBean.getKeywordId());
                }
            }
        }
        // This list is scanned after Constants.tagBeans, so a match here replaces one found there;
        // e.g. id 5 from the first list and 9 from this one sends 9.
        if (ProjectApplication.tagBeans!=null&&ProjectApplication.tagBeans.size()>0){
            List<SearchTagBean> beans = ProjectApplication.tagBeans;
            for (int i = 0; i < beans.size(); i++) {
                SearchTagBean tagBean = beans.get(i);
                if(TextUtils.equals(tagBean.getKeyword(),mKeyWord)){
                    map.put("keywordId", tagBean.getKeywordId());
                }
            }
        }
        map.put("deviceId", ProjectApplication.getAppDeviceId());
        return map;
    }

    @Override
    public String getSymbol() {
        return CNWestUrl.GET_SEARCH_NEWS;
    }

}
