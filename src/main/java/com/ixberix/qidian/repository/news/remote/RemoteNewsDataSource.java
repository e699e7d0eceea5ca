/*
 * Fetches one page of news over HTTP and publishes side data from the reply through static
 * ProjectApplication fields and EventBus events. The Specification's params get defaults first;
 * then, with the CDN switch on, ordinary requests read a static per-class page file, keyword
 * requests read a .json address directly, and everything else is a form POST. Saving and
 * refreshing do nothing.
 */
package com.ixberix.qidian.repository.news.remote;

import android.text.TextUtils;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.eventbus.ChangeErSiSearch;
import com.ixberix.qidian.eventbus.ChangeSearch;
import com.ixberix.qidian.eventbus.CityShowEmptyEvent;
import com.ixberix.qidian.repository.news.NewsDataSource;
import com.ixberix.qidian.repository.news.specification.KeyWordNewsSpecification;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.obvitra.common.Specification;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 新闻远程数据库
 */

public class RemoteNewsDataSource implements NewsDataSource {

	private static RemoteNewsDataSource INSTANCE;

	private RemoteNewsDataSource() {
	}

	public static RemoteNewsDataSource getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new RemoteNewsDataSource();
		}
		return INSTANCE;
	}

	@Override
	public List<NewsListBean> getNews(Specification specification) throws Exception {
		Type type = new TypeToken<ResultBean<List<NewsListBean>>>(){}.getType();

		String url = specification.getSymbol();
		Map<String, Object> params = specification.getParams();

		// classId keys idsMap and adMap and picks the search event; "1" is used when no class is
		// given.
		String classId = "1";
		if (params.get("newsclassid") != null) {
			classId = params.get("newsclassid").toString();
		}
		// "-1" means no drama class and selects the shorter CDN file name.
		String dramaClassId = "-1";
		if (params.get("dramaClassId") != null) {
			dramaClassId = params.get("dramaClassId").toString();
		}
		// Existing cnwestCdnmode is overwritten with the current switch; these puts write into the
		// map that getParams returned.
		if (params.get("cnwestCdnmode") != null) {
			params.put("cnwestCdnmode", ProjectApplication.cdnSwitch ? "on" : "off");
		}
		if (params.get("imeiId") == null) {
			params.put("imeiId", ProjectApplication.getInstance().getUUid());
		}

		// Class "164" also sends the stored location preference, or the given default when none is
		// stored.
		if (params.get("newsclassid") != null && params.get("newsclassid").toString().equals("164")) {
			params.put("city", PreferencesUtil.getStringPreferences(ProjectApplication.getInstance(),
					"location", "西安市"));
		}

		ResultBean<List<NewsListBean>> getResult = new ResultBean<>();
		// Here page must be an Integer in params; e.g. class "12", page 2 gives GET_NEWS_CDN +
		// "12_2.json", and drama class "5" gives "12_2_5.json".
		if (ProjectApplication.cdnSwitch && !(specification instanceof KeyWordNewsSpecification)) {
			String page = ((Integer) params.get("page")).intValue() + "";
			String newsClassId = (String) params.get("newsclassid");
			if (dramaClassId.equals("-1")) {
				getResult = HttpManager.getInstance().getSync(CNWestUrl.GET_NEWS_CDN + newsClassId
						+ "_" + page + ".json", null, type);
			} else {
				getResult = HttpManager.getInstance().getSync(CNWestUrl.GET_NEWS_CDN + newsClassId
						+ "_" + page + "_" + dramaClassId + ".json", null, type);
			}
		} else if (ProjectApplication.cdnSwitch && specification instanceof KeyWordNewsSpecification) {
			if(url.contains(".json")){
				getResult = HttpManager.getInstance().getSync(url, null, type);
			}else{
				getResult = HttpManager.getInstance().postSyncByForm(url, params, type);
			}
		} else {
			getResult = HttpManager.getInstance().postSyncByForm(url, params, type);
		}

		// An empty keyword list in the reply keeps the previously stored keywords.
		if (TextUtils.equals(url, CNWestUrl.GET_SEARCH_NEWS)) {
			if (getResult.getKeywords() != null && getResult.getKeywords().size() > 0) {
				ProjectApplication.searchKeyWords = getResult.getKeywords();
			}
		}
		String exclude = getResult.getExclude();
		if (exclude != null && exclude.length() > 0) {
			ProjectApplication.idsMap.put(classId, exclude);
		}
		// The ad entry for classId is rewritten on every reply, with null when there is no modal
		// data.
		NewsListBean modalData = getResult.getModalData();
		if (modalData != null) {
			ProjectApplication.adMap.put(classId, modalData);
		} else {
			ProjectApplication.adMap.put(classId, modalData);
		}
		// On page 1, a stored tag list of the same nonzero size is kept with firstChange false;
		// otherwise the new list replaces it with firstChange true. Class "10325" then gets
		// ChangeErSiSearch and other classes ChangeSearch.
		if (getResult.getHotSearchArr() != null && getResult.getHotSearchArr().size() > 0) {
			if ((int) specification.getParams().get("page") == 1) {
				LogUtil.d("ChangeSearch size = " + getResult.getHotSearchArr()
						.size() + "------" + classId);
				if (ProjectApplication.tagBeans != null && ProjectApplication.tagBeans.size() > 0
						&& ProjectApplication.tagBeans.size() == getResult.getHotSearchArr().size()) {
					ProjectApplication.hasbean = true;
					ProjectApplication.firstChange = false;
				} else {
					ProjectApplication.tagBeans = getResult.getHotSearchArr();
					ProjectApplication.hasbean = true;
					ProjectApplication.firstChange = true;
				}
				if (TextUtils.equals("10325", classId)) {
					EventBus.getDefault().post(new ChangeErSiSearch());
				} else {
					EventBus.getDefault().post(new ChangeSearch());
				}
			} else {
				ProjectApplication.hasbean = false;
			}
		} else {
			// Without hot searches, page 1 clears the stored tags; every page without them clears
			// hasbean.
			if ((int) specification.getParams().get("page") == 1) {
				ProjectApplication.tagBeans = new ArrayList<>();
			}
			ProjectApplication.hasbean = false;
		}
		// Posted for any class whose reply reports a total of 0.
		if (getResult.getTotal() == 0) {
			// 显示 暂无数据
			EventBus.getDefault().post(new CityShowEmptyEvent());
		}

		return getResult.getData();
	}

	@Override
	public void saveNews(List<NewsListBean> newsListBeen) throws Exception {

	}

	@Override
	public void refreshNews(Specification specification) throws Exception {

	}
}
