/*
 * Records user and app events by sending each call to up to four analytics outputs: the
 * smcicLogger SDK held in ProjectApplication, MobclickAgent through pushToUmeng, QtTrackAgent, and
 * an AddGather use case queued through execup. Most methods first check
 * ProjectApplication.smcicLogger. When it is set, they call the matching SDK method and send a
 * HashMap of camel-case fields through pushToUmeng, which adds shared app and user fields before
 * sending. Many then build a JsonObject with snake-case keys and queue it as AddGather outside
 * that check. Several detail helpers split a "name<a>id" channel string and pass the pieces to
 * commodityDetail, share, shareClick or support, so one call can produce several records.
 */
package com.ixberix.qidian.util.stastics;

import android.content.Context;
import android.text.TextUtils;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsHotDetailBean;
import com.ixberix.qidian.bean.TopicDetailBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.mine.myart.usecase.AddGather;
import com.obvalio.sxlogkit.pb.LiveInOutProto;
import com.obvalio.sxlogkit.reporter.DateUtil;
import com.obvalio.sxlogkit.reporter.DeviceInfo;
import com.quick.qt.analytics.QtTrackAgent;
import com.umeng.analytics.MobclickAgent;
import com.utovr.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.TimeUtil;

/**
 * Holds no fields of its own. The methods read ProjectApplication.smcicLogger and the current user
 * at call time, so what a call sends depends on whether those are set at that moment.
 */
public class SmcicUtil {

	/**
	 * Sends only an AppStart event through pushToUmeng, with fixed values for a first launch that
	 * did not resume from background. It makes no SDK call, queues no JSON, and sends nothing when
	 * smcicLogger is null.
	 */
	public static void appHomeStart() {
		if (ProjectApplication.smcicLogger != null) {
			HashMap<String, Object> config = new HashMap<>();
			config.put("isFirstTime", 1);
			config.put("resumeFromBackground", 0);
			pushToUmeng("AppStart", config);
		}
	}

	/**
	 * Records a comment posted in a live stream. The SDK call and the map get the live id, the
	 * text and the comment id.
	 */
	public static void liveComment(String id, String content, String commentId) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Live().LiveComment(id, content, commentId);
			HashMap<String, Object> config = new HashMap<>();
			config.put("liveId", id);
			config.put("content", content);
			config.put("commentId", commentId);
			pushToUmeng("LiveComment", config);
		}
		// The JSON record is queued even when smcicLogger is null, which is the pattern most
		// methods here follow. Only the SDK call and the pushToUmeng event depend on the logger.
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("id", id);
		jsonObject.addProperty("content", content);
		jsonObject.addProperty("commentId", commentId);

		execup(new AddGather(jsonObject.toString(), "LiveComment"));
	}

	/**
	 * Hands the AddGather use case to the UseCaseHandler singleton, with the two remaining
	 * arguments passed as null. Every JSON record in this class goes through here. The second
	 * AddGather constructor argument is an event name string that, in most methods, matches the
	 * name given to pushToUmeng.
	 */
	public static void execup(AddGather addActionAddGather) {
		UseCaseHandler.getInstance().execute(addActionAddGather, null, null);
	}

	/**
	 * Reports app exit for the fixed screen name main, with a duration of 0. It runs only when
	 * smcicLogger exists, and no JSON record is queued.
	 */
	public static void appEnd() {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Systematic().AppEnd("main");
			HashMap<String, Object> config = new HashMap<>();
			config.put("screenName", "main");
			config.put("eventDuration", 0);
			pushToUmeng("AppEnd", config);
		}
	}

	public static void appStart() {
	}

	public static void liveOut(int duration) {
	}

	/**
	 * Returns the device UUID from the smcicLogger DeviceInfo instance, which is looked up twice:
	 * once for the debug log and once for the return value. There are three outcomes. A logger and
	 * a successful lookup give the UUID. Any exception gives an empty string. A null logger gives
	 * a fixed non-empty marker string, so callers can tell the last two apart by whether the
	 * result is empty.
	 */
	public static String getUUID() {
		if (ProjectApplication.smcicLogger != null) {
			try {
				LogUtil.d("id = " + ProjectApplication.smcicLogger.getDeviceInfoInstance().getUUID());
				return ProjectApplication.smcicLogger.getDeviceInfoInstance().getUUID();
			} catch (Exception e) {
				return "";
			}
		}
		return "未初始化";
	}

	/**
	 * Reports entering (pagIn true) or leaving a screen. With a logger, it calls AppViewScreen
	 * with an empty channel name and sends the same fields to pushToUmeng, where screenName is the
	 * current activity name from DeviceInfo and pageIn is 1 or 0. The queued JSON carries pageIn
	 * as a boolean. Unlike the five-argument overload, it never calls QtTrackAgent.
	 */
	public static void appViewScreen(String title, String content_id, String channel_id, boolean pagIn) {
		LogUtil.d("调用启动的appViewScreen---" + ProjectApplication.smcicLogger + "---" + ProjectApplication.smcicLogger);
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Systematic().AppViewScreen(title, content_id, channel_id, "", pagIn);
			HashMap<String, Object> config = new HashMap<>();
			config.put("screenName", DeviceInfo.getCurrentActivityName(ProjectApplication.getInstance()));
			config.put("title", title);
			config.put("contentId", content_id);
			config.put("channelId", channel_id);
			config.put("channelName","");
			config.put("pageIn", pagIn ? 1 : 0);
			pushToUmeng("AppViewScreen", config);
		}
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("title", title);
		jsonObject.addProperty("content_id", content_id);
		jsonObject.addProperty("channel_id", channel_id);
		jsonObject.addProperty("pageIn", pagIn);

		execup(new AddGather(jsonObject.toString(), "AppViewScreen"));
	}


	/**
	 * Follows the same flow as the four-argument overload, but with a channel name from the
	 * caller, which reaches the SDK, the map and the JSON record. It also adds QtTrackAgent page
	 * tracking. onPageStart on enter and onPageEnd on leave use the same home_pg page name, so
	 * callers should report each visit as an enter followed by a leave.
	 */
	public static void appViewScreen(String title, String content_id, String channel_id, String channel_name, boolean pagIn) {
		LogUtil.d("调用appViewScreen---" + ProjectApplication.smcicLogger + "---- screenName = " + DeviceInfo.getCurrentActivityName(ProjectApplication.getInstance()));
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Systematic().AppViewScreen(title, content_id, channel_id, channel_name, pagIn);
			HashMap<String, Object> config = new HashMap<>();
			config.put("screenName", DeviceInfo.getCurrentActivityName(ProjectApplication.getInstance()));
			config.put("title", title);
			config.put("contentId", content_id);
			config.put("channelId", channel_id);
			config.put("channelName",channel_name);
			config.put("pageIn", pagIn ? 1 : 0);
			pushToUmeng("AppViewScreen", config);
		}

		// QtTrackAgent page tracking fires only when the current activity name is exactly
		// "com.ixberix.qidian.MainActivity". Other screens send nothing to QtTrackAgent here, even
		// when the page is entered.
		if (TextUtils.equals(DeviceInfo.getCurrentActivityName(ProjectApplication.getInstance()), "com.ixberix.qidian.MainActivity")){
			if (pagIn) {
				QtTrackAgent.onPageStart("home_pg");
				Map<String, Object> pagePropertiesMap = new HashMap<>();
				pagePropertiesMap.put("current_page_name", title);
				pagePropertiesMap.put("current_page_id", "2001");
				// For example, title "News" with channel_name "" gives current_channel_name
				// "News", while channel_name "Sports" stays "Sports". A null channel_name does not
				// equal "" under TextUtils.equals, so null is stored unchanged.
				pagePropertiesMap.put("current_channel_name", TextUtils.equals(channel_name,"") ?  title :channel_name);
				QtTrackAgent.setPageProperty(ProjectApplication.getInstance(), "home_pg", pagePropertiesMap);
			} else {
				QtTrackAgent.onPageEnd("home_pg");
			}
		}

		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("title", title);
		jsonObject.addProperty("content_id", content_id);
		jsonObject.addProperty("channel_id", channel_id);
		jsonObject.addProperty("channel_name", channel_name);
		jsonObject.addProperty("pageIn", pagIn);

		execup(new AddGather(jsonObject.toString(), "AppViewScreen"));

	}


	/**
	 * Drives only QtTrackAgent. pageIn true starts the article_details_pg page and attaches
	 * article properties, and false ends it, so calls should come in enter and leave pairs. It
	 * does not check smcicLogger and sends nothing to pushToUmeng or execup. An isOriginal of 1
	 * selects the first of two fixed labels, and any other value selects the second.
	 */
	public static void appDetailViewScreen(String title, String content_id, int isOriginal, String date, boolean pageIn) {
		LogUtil.d("appDetailViewScreen = " + title + "---" + content_id + "----" + isOriginal + "---" + date + "____" + pageIn);

		if (pageIn) {
			QtTrackAgent.onPageStart("article_details_pg");
			Map<String, Object> pagePropertiesMap = new HashMap<>();
			pagePropertiesMap.put("article_name", title);
			pagePropertiesMap.put("article_type", "新闻稿件");
			pagePropertiesMap.put("article_author", "");
			pagePropertiesMap.put("article_id", content_id);
			pagePropertiesMap.put("originality", isOriginal == 1 ? "是" : "否");
			pagePropertiesMap.put("current_page_name", "稿件详情页");
			pagePropertiesMap.put("current_page_id", "2001");
			// An empty date string gives 0. Any other value is parsed by TimeUtil.toDate and
			// stored as epoch milliseconds, so a non-empty date must be in a format
			// TimeUtil.toDate accepts.
			pagePropertiesMap.put("current_create_date", TextUtils.equals("", date) ? 0 : TimeUtil.toDate(date).getTime());
			pagePropertiesMap.put("special_topic_name", "");
			QtTrackAgent.setPageProperty(ProjectApplication.getInstance(), "article_details_pg", pagePropertiesMap);
		} else {
			QtTrackAgent.onPageEnd("article_details_pg");
		}


	}


	/**
	 * Records a click identified by key. The pushToUmeng map adds the current activity name as
	 * pageName and sends key as eventType, while the JSON record carries only key.
	 */
	public static void appClick(String key) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Interactive().AppClick(key);
			HashMap<String, Object> config = new HashMap<>();
			String page = DeviceInfo.getCurrentActivityName(ProjectApplication.getInstance());
			config.put("pageName", page);
			config.put("eventType", key);
			pushToUmeng("AppClick", config);
		}
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("key", key);
		execup(new AddGather(jsonObject.toString(), "AppClick"));
	}

	/**
	 * Always records a successful registration. The SDK call gets true followed by two empty
	 * strings, the map gets isSuccess 1 with an empty failReason and invitorId, and the JSON gets
	 * is_success true. No failure variant exists here, unlike login.
	 */
	public static void register(String register_method, String account) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Interactive().User().Register(register_method, account, true, "", "");
			HashMap<String, Object> config = new HashMap<>();
			config.put("registerMethod", register_method);
			config.put("account", account);
			config.put("isSuccess", 1);
			config.put("failReason", "");
			config.put("invitorId", "");
			pushToUmeng("Register", config);
		}
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("register_method", register_method);
		jsonObject.addProperty("account", account);
		jsonObject.addProperty("is_success", true);
		execup(new AddGather(jsonObject.toString(), "Register"));

	}

	/**
	 * Records a successful login. The SDK Login call takes account before the method, which is the
	 * reverse of this method's parameter order. quick is sent as 1 or 0 in the map and as a
	 * boolean in the JSON. The four-argument overload is the failure counterpart and differs only
	 * in the success flags and the error text.
	 */
	public static void login(String register_method, String account, boolean quick) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.User().Login(account, register_method, quick, true, "");
			HashMap<String, Object> config = new HashMap<>();
			config.put("loginMethod", register_method);
			config.put("account", account);
			config.put("quickLogin", quick ? 1 : 0);
			config.put("isSuccess", 1);
			config.put("failReason", "");
			pushToUmeng("Login", config);
		}

		// The QtTrackAgent profile sign-in uses ProjectApplication.getCurrentUser(), not account,
		// and is skipped entirely when no user is stored. The current user must therefore be set
		// before this call for the profile to be linked. The $$_user_profile event carries the
		// user id and empty profile fields.
		if (ProjectApplication.getCurrentUser() != null) {
			QtTrackAgent.onProfileSignIn(ProjectApplication.getCurrentUser().getUserId());
			Map<String, Object> userProfileMap = new HashMap<>();
			userProfileMap.put("_user_id", ProjectApplication.getCurrentUser().getUserId());
			userProfileMap.put("gender","");
			userProfileMap.put("age", "");
			userProfileMap.put("registration_source","");
			userProfileMap.put("first_account_regist_date","");
			QtTrackAgent.onEventObject(ProjectApplication.getInstance(), "$$_user_profile", userProfileMap);
		}


		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("account", account);
		jsonObject.addProperty("register_method", register_method);
		jsonObject.addProperty("quick", quick);
		jsonObject.addProperty("is_success", true);
		execup(new AddGather(jsonObject.toString(), "Login"));

	}

	/**
	 * Reports a daily sign-in with a fixed reward of 2 coins. day is passed unchanged to the SDK,
	 * to the map's continuousDays and to the JSON's day key.
	 */
	public static void signIn(int day) {
		int coins = 2;
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.User().SignIn(coins, day);
			HashMap<String, Object> config = new HashMap<>();
			config.put("coinsCount", coins);
			config.put("continuousDays", day);
			pushToUmeng("SignIn", config);
		}
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("coins_count", coins);
		jsonObject.addProperty("day", day);
		execup(new AddGather(jsonObject.toString(), "SignIn"));
	}

	/**
	 * Reports earned coins with a fixed coin type label. coins is passed unchanged to the SDK, to
	 * the map's coinsCount and to the JSON's coins key.
	 */
	public static void getCore(int coins) {
		String cType = "任务";
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.User().GetCoins(cType, coins);
			HashMap<String, Object> config = new HashMap<>();
			config.put("coinsType", cType);
			config.put("coinsCount", coins);
			pushToUmeng("GetCoins", config);
		}
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("coins_type", cType);
		jsonObject.addProperty("coins", coins);
		execup(new AddGather(jsonObject.toString(), "GetCoins"));

	}


	/**
	 * Failure counterpart of login. isSuccess is false or 0, and error goes to the SDK's last
	 * argument, the map's failReason and the JSON's error key. The QtTrackAgent sign-in block
	 * below still runs whenever a current user exists, whatever the outcome of this login.
	 */
	public static void login(String register_method, String account, boolean quick, String error) {

		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.User().Login(account, register_method, quick, false, error);
			HashMap<String, Object> config = new HashMap<>();
			config.put("loginMethod", register_method);
			config.put("account", account);
			config.put("quickLogin", quick ? 1 : 0);
			config.put("isSuccess", 0);
			config.put("failReason", error);
			pushToUmeng("Login", config);
		}

		if (ProjectApplication.getCurrentUser() != null) {
			QtTrackAgent.onProfileSignIn(ProjectApplication.getCurrentUser().getUserId());
			Map<String, Object> userProfileMap = new HashMap<>();
			userProfileMap.put("_user_id", ProjectApplication.getCurrentUser().getUserId());
			userProfileMap.put("gender","");
			userProfileMap.put("age", "");
			userProfileMap.put("registration_source","");
			userProfileMap.put("first_account_regist_date","");
			QtTrackAgent.onEventObject(ProjectApplication.getInstance(), "$$_user_profile", userProfileMap);
		}


		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("account", account);
		jsonObject.addProperty("register_method", register_method);
		jsonObject.addProperty("quick", quick);
		jsonObject.addProperty("is_success", false);
		jsonObject.addProperty("error", error);
		execup(new AddGather(jsonObject.toString(), "Login"));

	}


	/**
	 * Sends the stored current user's id, nickname, sex, phone and email to the SDK, to
	 * pushToUmeng and to the JSON queue. Everything, including the JSON record, is skipped when
	 * either smcicLogger or the current user is null. context is used only by the SDK call, and
	 * the map fills birthday, area and extra with empty strings.
	 */
	public static void setUserInfo(Context context) {
		if (ProjectApplication.smcicLogger != null) {
			UserBean currentUser = ProjectApplication.getCurrentUser();
			if (currentUser != null) {
				ProjectApplication.smcicLogger.Systematic().SetUserInfo(context, currentUser.getUserId(), currentUser.getNickName(), currentUser.getSex(), null, "", "", "", currentUser.getPhoneNum(), currentUser.getEmail(), "");
				HashMap<String, Object> config = new HashMap<>();
				config.put("userid", currentUser.getUserId());
				config.put("username", currentUser.getNickName());
				config.put("sex", currentUser.getSex());
				config.put("birthday", "");
				config.put("area", "");
				config.put("extra", "");
				config.put("mobile", currentUser.getPhoneNum());
				config.put("email", currentUser.getEmail());
				pushToUmeng("SetUserInfo", config);

				// This JSON record is built inside both null checks. Unlike most methods here, no
				// record is queued for an anonymous user or when there is no logger.
				JsonObject jsonObject = new JsonObject();
				jsonObject.addProperty("userId", currentUser.getUserId());
				jsonObject.addProperty("nickName", currentUser.getNickName());
				jsonObject.addProperty("sex", currentUser.getSex());
				jsonObject.addProperty("phoneNum", currentUser.getPhoneNum());
				jsonObject.addProperty("email", currentUser.getEmail());

				execup(new AddGather(jsonObject.toString(), "SetUserInfo"));
			}

		}
	}

	/**
	 * Clears user info in the SDK when the logger exists. QtTrackAgent.onProfileSignOff and the
	 * queued JSON record run regardless, which makes this the sign-out counterpart of the profile
	 * sign-in done in login. No pushToUmeng event is sent.
	 */
	public static void cleanUserInfo(Context context) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Systematic().cleanUserInfo(context);
		}
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("clear", true);
		QtTrackAgent.onProfileSignOff();
		execup(new AddGather(jsonObject.toString(), "cleanUserInfo"));
	}

	public static void aLiVideoPlay(String contentPreseat, String contentID, String contentTitle, int contentDuration, int likeCount, Date publishTime, boolean collect, int isOriginal) {
	}



	/**
	 * Sends a single QtTrackAgent home_clk event, scoped to home_pg, for a tap that plays a video.
	 * Only the title, id, isOriginal and publishTime go into the properties. publishTime must be
	 * non-null because getTime is called on it directly. current_page_id reuses contentID.
	 */
	public static void aLiVideoPlayClick(String contentPreseat, String contentID, String contentTitle, int contentDuration, int likeCount, Date publishTime, boolean collect, int isOriginal) {
		LogUtil.d("调用视频播发上传埋点 = home_clk manuscript_play");
		Map<String, Object> pagePropertiesMap = new HashMap<>();
		pagePropertiesMap.put("article_name", contentTitle);
		pagePropertiesMap.put("article_type", "其他");
		pagePropertiesMap.put("article_author", "");
		pagePropertiesMap.put("article_id", contentID);
		pagePropertiesMap.put("originality", isOriginal == 1 ? "是" : "否");
		pagePropertiesMap.put("current_page_name", "app页面");
		pagePropertiesMap.put("current_page_id", contentID);
		pagePropertiesMap.put("current_create_date", publishTime.getTime());
		pagePropertiesMap.put("special_topic_name", "");


		QtTrackAgent.onEventObject(ProjectApplication.getInstance(), "home_clk", pagePropertiesMap,"home_pg");
	}

	/**
	 * Records a search request. The SDK receives the full arrays. The map and the JSON get only
	 * the first element of key_word, and the map also gets the first element of key_word_classify,
	 * with a null or empty array becoming "".
	 */
	public static void searchRequest(String[] key_word, String[] key_word_classify, boolean is_history_word_used, boolean is_recommend_word_used, int result_number, String[]
			result_ids) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Search().SearchRequest(key_word, key_word_classify, is_history_word_used, is_recommend_word_used, result_number, result_ids);
			HashMap<String, Object> config = new HashMap<>();
			if (key_word != null && key_word.length > 0) {
				config.put("keyWord", key_word[0]);
			} else {
				config.put("keyWord", "");
			}
			if (key_word_classify != null && key_word_classify.length > 0) {
				config.put("keyWordClassify", key_word_classify[0]);
			} else {
				config.put("keyWordClassify", "");
			}
			config.put("isHistoryWordUsed", is_history_word_used ? 1 : 0);
			config.put("isRecommendWordUsed", is_recommend_word_used ? 1 : 0);
			config.put("resultNumber", result_number);
			if (result_ids != null && result_ids.length > 0) {
				// Joins result_ids with commas and no trailing separator, so {"a","b","c"} gives
				// "a,b,c" and a single id gives just that id. A null element becomes the text null
				// through string concatenation.
				String ss = "";
				for (int i = 0; i < result_ids.length; i++) {
					if (i == result_ids.length - 1) {
						ss += result_ids[i];
					} else {
						ss += result_ids[i] + ",";
					}
				}
				config.put("resultIds", ss);
			} else {
				config.put("resultIds", "");
			}
			pushToUmeng("SearchRequest", config);
		}

		// The queued JSON keeps only the first keyword, under keywords, and always sends empty
		// key_word_classify and result_ids. The joined ids therefore exist only in the pushToUmeng
		// map.
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("keywords", key_word != null && key_word.length > 0 ? key_word[0] : "");
		jsonObject.addProperty("key_word_classify", "");
		jsonObject.addProperty("is_history_word_used", is_history_word_used);
		jsonObject.addProperty("is_recommend_word_used", is_recommend_word_used);
		jsonObject.addProperty("result_number", result_number);
		jsonObject.addProperty("result_ids", "");
		execup(new AddGather(jsonObject.toString(), "SearchRequest"));
	}

	/**
	 * Passes the result click to the SDK but sends nothing to pushToUmeng. The JSON record carries
	 * the keyword, the position and the clicked item's id and name, with key_word_classify always
	 * empty.
	 */
	public static void searchResultClick(String keyword, String[] keyword_classify, int position, String commodity_id, String commodity_name) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Search().SearchResultClick(keyword, keyword_classify, position, commodity_id, commodity_name);
		}

		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("keyword", keyword);
		jsonObject.addProperty("key_word_classify", "");
		jsonObject.addProperty("position", position);
		jsonObject.addProperty("commodity_id", commodity_id);
		jsonObject.addProperty("commodity_name", commodity_name);
		execup(new AddGather(jsonObject.toString(), "SearchResultClick"));

	}

	/**
	 * Follows the same pattern as searchResultClick: an SDK call when the logger exists, no
	 * pushToUmeng event, and a JSON record with all six banner fields queued regardless of the
	 * logger.
	 */
	public static void bannerClick(String page_type, String banner_belong_area, String banner_name, String banner_id, String banner_url, int banner_rank) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Content().BannerClick(page_type, banner_belong_area, banner_name, banner_id, banner_url, banner_rank);
		}
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("page_type", page_type);
		jsonObject.addProperty("banner_belong_area", banner_belong_area);
		jsonObject.addProperty("banner_name", banner_name);
		jsonObject.addProperty("banner_id", banner_id);
		jsonObject.addProperty("banner_url", banner_url);
		jsonObject.addProperty("banner_rank", banner_rank);
		execup(new AddGather(jsonObject.toString(), "BannerClick"));
	}

	/**
	 * Records a view of a content detail page. With a logger, it calls the SDK with three trailing
	 * empty strings and sends a map whose tag holds only the first element of tags ("" for null or
	 * empty) and whose publishTime is the Date object itself. The detailStatics overloads reach
	 * this method after splitting their channel strings.
	 */
	public static void commodityDetail(String commodity_detail_source, String commodity_id, String commodity_name, String supplier_id, String supplier_name, String content_type_name,
									   String author_name, Date publish_time, String channel_id, String channel_name, String[] tags, int review_count, String link, int comment_count, int collect_count, int share_count, int like_count, int isOriginal) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Content().CommodityDetail(commodity_detail_source, commodity_id, commodity_name, supplier_id, supplier_name, content_type_name, author_name, publish_time, channel_id, channel_name, tags, review_count, link, comment_count, collect_count, share_count, like_count, "", "", "");
			HashMap<String, Object> config = new HashMap<>();
			config.put("commodityId", commodity_id);
			config.put("commodityDetailSource", commodity_detail_source);
			config.put("commodityName", commodity_name);
			config.put("supplierId", supplier_id);
			config.put("supplierName", supplier_name);
			config.put("contentTypeName", content_type_name);
			config.put("authorName", author_name);
			config.put("publishTime", publish_time);
			config.put("channelId", channel_id);
			config.put("channelName", channel_name);
			config.put("reviewCount",review_count);
			config.put("link", link);
			config.put("commentCount", comment_count);
			config.put("collectCount", collect_count);
			config.put("shareCount", share_count);
			config.put("likeCount", like_count);
			config.put("publisherName", "");
			config.put("authPhone", "");
			if (tags != null && tags.length > 0) {
				config.put("tag", tags[0]);
			} else {
				config.put("tag", "");
			}
			pushToUmeng("CommodityDetail", config);
		}
		// The JSON record leaves out publish_time, channel_name and tags, which appear only in the
		// SDK call and the map.
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("commodity_detail_source", commodity_detail_source);
		jsonObject.addProperty("commodity_id", commodity_id);
		jsonObject.addProperty("commodity_name", commodity_name);
		jsonObject.addProperty("supplier_id", supplier_id);
		jsonObject.addProperty("supplier_name", supplier_name);
		jsonObject.addProperty("content_type_name", content_type_name);
		jsonObject.addProperty("author_name", author_name);
		jsonObject.addProperty("channel_id", channel_id);

		jsonObject.addProperty("review_count", review_count);
		jsonObject.addProperty("link", link);
		jsonObject.addProperty("comment_count", comment_count);
		jsonObject.addProperty("collect_count", collect_count);
		jsonObject.addProperty("share_count", share_count);
		jsonObject.addProperty("like_count", like_count);
		execup(new AddGather(jsonObject.toString(), "CommodityDetail"));
		// This VISIT_EVENT goes straight to MobclickAgent outside the logger check, without the
		// shared fields pushToUmeng would add. Every call here reaches MobclickAgent even when
		// smcicLogger is null.
		LogUtil.d("调用详情页的访问事件 MobclickAgent");
		HashMap<String, Object> config = new HashMap<>();
		config.put("article_id", commodity_id);
		config.put("article_title", commodity_name);
		config.put("app_name", "起点新闻ANDROID");
		config.put("app_id", "qidianxinwen");
		config.put("channel_id", channel_id);
		config.put("channel_name", channel_id);
		MobclickAgent.onEventObject(ProjectApplication.getInstance(), "VISIT_EVENT", config);
	}

	/**
	 * Records a collect (status true) or an un-collect (false). status is 1 or 0 in the map and a
	 * boolean in the JSON. detailCollect does the same work from a combined channel string, but
	 * only when the logger exists.
	 */
	public static void collect(String commodity_id, String commodity_name, String channel_id, String channel_name, boolean status) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Content().Collect(commodity_id, commodity_name, channel_id, channel_name, status);
			HashMap<String, Object> config = new HashMap<>();
			config.put("commodityId", commodity_id);
			config.put("commodityName", commodity_name);
			config.put("channelId", channel_id);
			config.put("channelName", channel_name);
			config.put("status", status?1:0);
			pushToUmeng("Collect", config);
		}
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("commodity_id", commodity_id);
		jsonObject.addProperty("commodity_name", commodity_name);
		jsonObject.addProperty("channel_name", channel_name);
		jsonObject.addProperty("status", status);
		jsonObject.addProperty("channel_id", channel_id);
		execup(new AddGather(jsonObject.toString(), "Collect"));
	}

	/**
	 * Records a comment on an item, with the four fields passed unchanged to the SDK, the map and
	 * the JSON. detailComment is the variant that takes a combined "name<a>id" channel string.
	 */
	public static void comment(String commodity_id, String commodity_name, String channel_id, String channel_name) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Content().Comment(commodity_id, commodity_name, channel_id, channel_name);
			HashMap<String, Object> config = new HashMap<>();
			config.put("commodityId", commodity_id);
			config.put("commodityName", commodity_name);
			config.put("channelId", channel_id);
			config.put("channelName", channel_name);
			pushToUmeng("Comment", config);
		}
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("commodity_id", commodity_id);
		jsonObject.addProperty("commodity_name", commodity_name);
		jsonObject.addProperty("channel_name", channel_name);
		jsonObject.addProperty("channel_id", channel_id);
		execup(new AddGather(jsonObject.toString(), "Comment"));
	}


	/**
	 * Records binding a phone to a third-party account. platformId is sent under the key thirdid
	 * in both the map and the JSON.
	 */
	public static void bindPhone(String platform, String platformId, String phone) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.User().BindPhone(platform, platformId, phone);
			HashMap<String, Object> config = new HashMap<>();
			config.put("platform", platform);
			config.put("thirdid", platformId);
			config.put("phone", phone);
			pushToUmeng("BindPhone", config);
		}
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("platform", platform);
		jsonObject.addProperty("thirdid", platformId);
		jsonObject.addProperty("phone", phone);
		execup(new AddGather(jsonObject.toString(), "BindPhone"));
	}

	/**
	 * Records that a push notification was shown. The SDK call and the map fill the link, target
	 * type and segmentation fields with empty strings, while the JSON holds only the four given
	 * fields.
	 */
	public static void pushShow(String push_title, String push_resource_id, String push_content, String push_type) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Interactive().PushShow(push_title, push_resource_id, push_content, push_type, "", "", "", "");
			HashMap<String, Object> config = new HashMap<>();
			config.put("pushTitle", push_title);
			config.put("pushResourceId", push_resource_id);
			config.put("pushType", push_type);
			config.put("linkUrl", "");
			config.put("pushContent", push_content);
			config.put("pushTargetType", "");
			config.put("segmentationId", "");
			config.put("segmentationName", "");
			pushToUmeng("PushShow", config);
		}

		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("push_title", push_title);
		jsonObject.addProperty("push_resource_id", push_resource_id);
		jsonObject.addProperty("push_content", push_content);
		jsonObject.addProperty("push_type", push_type);
		execup(new AddGather(jsonObject.toString(), "PushShow"));

	}

	/**
	 * Records a tap on a push notification. The fields and empty fillers match pushShow exactly;
	 * only the SDK method and the PushClick event name differ.
	 */
	public static void pushClick(String push_title, String push_resource_id, String push_content, String push_type) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Interactive().PushClick(push_title, push_resource_id, push_content, push_type, "", "", "", "");
			HashMap<String, Object> config = new HashMap<>();
			config.put("pushTitle", push_title);
			config.put("pushResourceId", push_resource_id);
			config.put("pushType", push_type);
			config.put("linkUrl", "");
			config.put("pushContent", push_content);
			config.put("pushTargetType", "");
			config.put("segmentationId", "");
			config.put("segmentationName", "");
			pushToUmeng("PushClick", config);
		}

		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("push_title", push_title);
		jsonObject.addProperty("push_resource_id", push_resource_id);
		jsonObject.addProperty("push_content", push_content);
		jsonObject.addProperty("push_type", push_type);
		execup(new AddGather(jsonObject.toString(), "PushClick"));
	}
    //点赞取消点赞
	public static void support(String content_id, String content_title, String content_show_type, String channel_id, String channel_name, boolean isLike) {
		// Records a like (isLike true) or an unlike for main article content, using a fixed
		// support target and position pair. mediaSupport sends a different fixed pair for video
		// list items. The MobclickAgent PRAISE_EVENT at the end fires for both like and unlike,
		// regardless of the logger.
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Content().Support("主内容", "文章页", content_id, content_title, content_show_type, channel_id, channel_name, isLike);
			HashMap<String, Object> config = new HashMap<>();
			config.put("supportTarget", "主内容");
			config.put("supportPosition", "文章页");
			config.put("contentID", content_id);
			config.put("contentTitle", content_title);
			config.put("contentShowType", content_show_type);
			config.put("channelId", channel_id);
			config.put("channelName", channel_name);
			config.put("status", isLike?1:0);
			pushToUmeng("Support", config);
		}
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("support_target", "主内容");
		jsonObject.addProperty("support_position", "文章页");
		jsonObject.addProperty("content_id", content_id);
		jsonObject.addProperty("content_title", content_title);
		jsonObject.addProperty("content_show_type", content_show_type);
		jsonObject.addProperty("channel_id", channel_id);
		jsonObject.addProperty("channel_name", channel_name);
		jsonObject.addProperty("isLike", isLike);
		execup(new AddGather(jsonObject.toString(), "Support"));

		LogUtil.d("调用点赞事件 MobclickAgent");
		HashMap<String, Object> config = new HashMap<>();
		config.put("article_id", content_id);
		config.put("article_title", content_title);
		config.put("app_name", "起点新闻ANDROID");
		config.put("app_id", "qidianxinwen");
		config.put("channel_id", channel_id);
		config.put("channel_name", channel_id);
		MobclickAgent.onEventObject(ProjectApplication.getInstance(), "PRAISE_EVENT", config);

	}

	/**
	 * Works like support but with the fixed target and position pair for video list items and
	 * without the MobclickAgent PRAISE_EVENT. List likes therefore reach only the SDK, pushToUmeng
	 * and the JSON queue.
	 */
	public static void mediaSupport(String content_id, String content_title, String content_show_type, String channel_id, String channel_name, boolean isLike) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Content().Support("列表", "视频列表", content_id, content_title, content_show_type, channel_id, channel_name, isLike);
			HashMap<String, Object> config = new HashMap<>();
			config.put("supportTarget", "列表");
			config.put("supportPosition", "视频列表");
			config.put("contentID", content_id);
			config.put("contentTitle", content_title);
			config.put("contentShowType", content_show_type);
			config.put("channelId", channel_id);
			config.put("channelName", channel_name);
			config.put("status", isLike?1:0);
			pushToUmeng("Support", config);
		}
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("support_target", "列表");
		jsonObject.addProperty("support_position", "视频列表");
		jsonObject.addProperty("content_id", content_id);
		jsonObject.addProperty("content_title", content_title);
		jsonObject.addProperty("content_show_type", content_show_type);
		jsonObject.addProperty("channel_id", channel_id);
		jsonObject.addProperty("channel_name", channel_name);
		jsonObject.addProperty("isLike", isLike);
		execup(new AddGather(jsonObject.toString(), "Support"));

	}


	/**
	 * Records a completed share of the given share_type. Success is always reported, as true in
	 * the SDK call and JSON and as 1 in the map. detailShare calls this after splitting its
	 * channel string.
	 */
	public static void share(String commodity_id, String commodity_name, String channel_id, String channel_name, String share_type) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Content().Share(commodity_id, commodity_name, channel_id, channel_name, share_type, true);
			HashMap<String, Object> config = new HashMap<>();
			config.put("commodityId", commodity_id);
			config.put("commodityName", commodity_name);
			config.put("channelId", channel_id);
			config.put("channelName", channel_name);
			config.put("shareType", share_type);
			config.put("is_success", 1);
			pushToUmeng("Share", config);
		}

		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("commodity_id", commodity_id);
		jsonObject.addProperty("commodity_name", commodity_name);
		jsonObject.addProperty("channel_name", channel_name);
		jsonObject.addProperty("channel_id", channel_id);
		jsonObject.addProperty("share_type", share_type);
		jsonObject.addProperty("is_success", true);
		execup(new AddGather(jsonObject.toString(), "Share"));

		// SHARE_EVENT goes to MobclickAgent whenever share runs, whether or not smcicLogger
		// exists, and without the shared fields that pushToUmeng adds.
		LogUtil.d("调用分享的访问事件 MobclickAgent");
		HashMap<String, Object> config = new HashMap<>();
		config.put("article_id", commodity_id);
		config.put("article_title", commodity_name);
		config.put("app_name", "起点新闻ANDROID");
		config.put("app_id", "qidianxinwen");
		config.put("channel_id", channel_id);
		config.put("channel_name", channel_id);
		MobclickAgent.onEventObject(ProjectApplication.getInstance(), "SHARE_EVENT", config);

	}

	/**
	 * Records opening the share action, before any share completes. Unlike share, it sends no
	 * success flag and no MobclickAgent event.
	 */
	public static void shareClick(String commodity_id, String commodity_name, String channel_id, String channel_name) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Content().ShareClick(commodity_id, commodity_name, channel_id, channel_name);
			HashMap<String, Object> config = new HashMap<>();
			config.put("commodityId", commodity_id);
			config.put("commodityName", commodity_name);
			config.put("channelId", channel_id);
			config.put("channelName", channel_name);
			pushToUmeng("ShareClick", config);
		}

		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("commodity_id", commodity_id);
		jsonObject.addProperty("commodity_name", commodity_name);
		jsonObject.addProperty("channel_name", channel_name);
		jsonObject.addProperty("channel_id", channel_id);

		execup(new AddGather(jsonObject.toString(), "ShareClick"));
	}


	/**
	 * Records a follow (status true) or an unfollow with a fixed follow type label. The JSON uses
	 * the short keys id and name in place of the map's targetId and targetName.
	 */
	public static void follow(String followID, String followTitle, boolean status) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Content().Follow(followID, followTitle, "起点号", status);
			HashMap<String, Object> config = new HashMap<>();
			config.put("targetId", followID);
			config.put("targetName", followTitle);
			config.put("type", "起点号");
			config.put("status", status?1:0);
			pushToUmeng("Follow", config);
		}
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("id", followID);
		jsonObject.addProperty("name", followTitle);
		jsonObject.addProperty("status", status);
		jsonObject.addProperty("type", "起点号");
		execup(new AddGather(jsonObject.toString(), "Follow"));
	}

	/**
	 * Records a submitted manuscript from only its name and author. The content id, show type and
	 * channel fields are sent empty, and the content source is a fixed label.
	 */
	public static void publishManuScript(String content_name, String author) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.User().PublishManuScript("", content_name, "", "", "", "起点新闻投稿", author);
			HashMap<String, Object> config = new HashMap<>();
			config.put("contentId", "");
			config.put("contentName", content_name);
			config.put("contentShowType", "");
			config.put("channelId", "");
			config.put("channelName", "");
			config.put("contentSource", "起点新闻投稿");
			config.put("authorName", author);
			pushToUmeng("PublishManuScript", config);
		}
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("content_name", content_name);
		jsonObject.addProperty("content_source", "起点新闻投稿");
		jsonObject.addProperty("author", author);
		execup(new AddGather(jsonObject.toString(), "PublishManuScript"));
	}

	/**
	 * Records an actively started video play with an explicit finished flag. Channel, tags and
	 * author are sent empty, and every count except likeCount is 0. The map formats publishTime as
	 * "yyyy-MM-dd HH:mm:ss", and the JSON adds isFinish.
	 */
	public static void videoPlay(String contentPreseat, String contentID, String contentTitle, int contentDuration, int likeCount, Date publishTime, boolean collect, boolean isFinished) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Content().VideoPlay(contentPreseat, "主动播放", contentID, contentTitle, "", "", contentDuration, isFinished, 0, new String[0], "", publishTime, 0, 0, 0, 0, likeCount, collect, "", "", "");
			HashMap<String, Object> config = new HashMap<>();
			config.put("contentPreseat", contentPreseat);
			config.put("playType", "主动播放");
			config.put("contentID", contentID);
			config.put("contentTitle", contentTitle);
			config.put("contentTime", contentDuration);
			config.put("isFinish", isFinished ? 1 : 0);
			config.put("channelId", "");
			config.put("channelName", "");
			config.put("playDuration", 0);
			config.put("tag", "");
			config.put("author", "");
			config.put("publishTime", DateUtil.ConverToString(publishTime, "yyyy-MM-dd HH:mm:ss"));
			config.put("playCount", 0);
			config.put("commentCount", 0);
			config.put("collectCount", 0);
			config.put("shareCount", 0);
			config.put("likeCount", likeCount);
			config.put("status", collect?1:0);
			config.put("publisherName", "");
			config.put("publisherId", "");
			config.put("authPhone", "");
			pushToUmeng("VideoPlay", config);
		}
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("content_preseat", contentPreseat);
		jsonObject.addProperty("play_type", "主动播放");
		jsonObject.addProperty("content_id", contentID);
		jsonObject.addProperty("content_title", contentTitle);
		jsonObject.addProperty("content_time", contentDuration);
		jsonObject.addProperty("isFinish", isFinished);
		// The date key is added only for a non-null publishTime; otherwise it is absent.
		// toLocaleString follows the device locale, so this text can differ from the fixed-pattern
		// publishTime in the map.
		if (publishTime != null) {
			jsonObject.addProperty("date", publishTime.toLocaleString());
		}
		execup(new AddGather(jsonObject.toString(), "VideoPlay"));
	}



	/**
	 * Variant that takes isOriginal instead of a finished flag. Finished is always reported as
	 * false or 0, and the JSON has no isFinish key. Its arguments are also passed on to
	 * aLiVideoPlay.
	 */
	public static void videoPlay(String contentPreseat, String contentID, String contentTitle, int contentDuration, int likeCount, Date publishTime, boolean collect, int isOriginal) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Content().VideoPlay(contentPreseat, "主动播放", contentID, contentTitle, "", "", contentDuration, false, 0, new String[0], "", publishTime, 0, 0, 0, 0, likeCount, collect, "", "", "");
			HashMap<String, Object> config = new HashMap<>();
			config.put("contentPreseat", contentPreseat);
			config.put("playType", "主动播放");
			config.put("contentID", contentID);
			config.put("contentTitle", contentTitle);
			config.put("contentTime", contentDuration);
			config.put("isFinish", 0);
			config.put("channelId", "");
			config.put("channelName", "");
			config.put("playDuration", 0);
			config.put("tag", "");
			config.put("author", "");
			config.put("publishTime", DateUtil.ConverToString(publishTime, "yyyy-MM-dd HH:mm:ss"));
			config.put("playCount", 0);
			config.put("commentCount", 0);
			config.put("collectCount", 0);
			config.put("shareCount", 0);
			config.put("likeCount", likeCount);
			config.put("status", collect?1:0);
			config.put("publisherName", "");
			config.put("publisherId", "");
			config.put("authPhone", "");
			pushToUmeng("VideoPlay", config);
		}
		aLiVideoPlay(contentPreseat,contentID, contentTitle, contentDuration, likeCount, publishTime, collect, isOriginal);

		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("content_preseat", contentPreseat);
		jsonObject.addProperty("play_type", "主动播放");
		jsonObject.addProperty("content_id", contentID);
		jsonObject.addProperty("content_title", contentTitle);
		jsonObject.addProperty("content_time", contentDuration);
		if (publishTime != null) {
			jsonObject.addProperty("date", publishTime.toLocaleString());
		}
		execup(new AddGather(jsonObject.toString(), "VideoPlay"));
	}



	/**
	 * Variant with a channel id and name. These reach the SDK call and the short-video VISIT_EVENT
	 * below. Finished is always reported as false or 0, and the JSON record has no channel keys.
	 */
	public static void videoPlay(String contentPreseat, String contentID, String contentTitle, String channelId, String channelName, int contentDuration, int likeCount, Date publishTime, boolean collect) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Content().VideoPlay(contentPreseat, "主动播放", contentID, contentTitle, channelId, channelName, contentDuration, false, 0, new String[0], "", publishTime, 0, 0, 0, 0, likeCount, collect, "", "", "");
			HashMap<String, Object> config = new HashMap<>();
			config.put("contentPreseat", contentPreseat);
			config.put("playType", "主动播放");
			config.put("contentID", contentID);
			config.put("contentTitle", contentTitle);
			config.put("contentTime", contentDuration);
			config.put("isFinish", 0);
			config.put("channelId", "");
			config.put("channelName", "");
			config.put("playDuration", 0);
			config.put("tag", "");
			config.put("author", "");
			config.put("publishTime", DateUtil.ConverToString(publishTime, "yyyy-MM-dd HH:mm:ss"));
			config.put("playCount", 0);
			config.put("commentCount", 0);
			config.put("collectCount", 0);
			config.put("shareCount", 0);
			config.put("likeCount", likeCount);
			config.put("status", collect?1:0);
			config.put("publisherName", "");
			config.put("publisherId", "");
			config.put("authPhone", "");
			pushToUmeng("VideoPlay", config);
		}

		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("content_preseat", contentPreseat);
		jsonObject.addProperty("play_type", "主动播放");
		jsonObject.addProperty("content_id", contentID);
		jsonObject.addProperty("content_title", contentTitle);
		jsonObject.addProperty("content_time", contentDuration);
		if (publishTime != null) {
			jsonObject.addProperty("date", publishTime.toLocaleString());
		}
		execup(new AddGather(jsonObject.toString(), "VideoPlay"));
		// A MobclickAgent VISIT_EVENT with the given channel id and name is sent only when
		// contentPreseat equals this fixed label, compared null-safely by TextUtils.equals. Other
		// placements send no visit event.
		if (TextUtils.equals("短视频", contentPreseat)) {
			LogUtil.d("调用短视频内的访问事件 MobclickAgent");
			HashMap<String, Object> config = new HashMap<>();
			config.put("article_id", contentID);
			config.put("article_title", contentTitle);
			config.put("app_name", "起点新闻ANDROID");
			config.put("app_id", "qidianxinwen");
			config.put("channel_id", channelId);
			config.put("channel_name", channelName);
			MobclickAgent.onEventObject(ProjectApplication.getInstance(), "VISIT_EVENT", config);
		}

	}

	/**
	 * Records entering (pagin true) or leaving a live stream. The SDK gets a review flag of false
	 * and a tag array holding one empty string. Unlike most methods, the pushToUmeng map and the
	 * JSON record are produced only when smcicLogger exists.
	 */
	public static void LiveInOut(String liveId, String supplierId, String supplierName, String publisherId, String publishName, String liveTitle, LiveInOutProto.LiveType type, String channelId, String channelName, boolean
			pagin) {
		if (ProjectApplication.smcicLogger != null) {
			ProjectApplication.smcicLogger.Live().LiveInOut(liveId, supplierId, supplierName, liveTitle, false, type, new String[]{""}, channelId, channelName, pagin, publisherId, publishName, "");
			HashMap<String, Object> config = new HashMap<>();
			config.put("liveId", liveId);
			config.put("supplierId", supplierId);
			config.put("supplierName", supplierName);
			config.put("liveTitle", liveTitle);
			config.put("liveReview", 0);
			// type is turned into a number for the map: TV gives 0, AUDIO gives 2, and any other
			// value, including null, gives 3. The JSON record carries no type.
			if (type == LiveInOutProto.LiveType.TV) {
				config.put("type", 0);
			}else if(type == LiveInOutProto.LiveType.AUDIO){
				config.put("type", 2);
			}else{
				config.put("type", 3);
			}
			config.put("tag", "");
			config.put("channelName", channelName);
			config.put("channelId", channelId);
			config.put("pageIn", pagin ? 1 : 0);
			config.put("publisherName", publishName);
			config.put("publisherId", publisherId);
			config.put("env", 0);
			config.put("authPhone", "");
			pushToUmeng("LiveInOut", config);
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("liveId", liveId);
			jsonObject.addProperty("supplierId", supplierId);
			jsonObject.addProperty("supplierName", supplierName);
			jsonObject.addProperty("liveTitle", liveTitle);
			jsonObject.addProperty("live_review", false);
			jsonObject.addProperty("channelId", channelId);
			jsonObject.addProperty("channelName", channelName);
			jsonObject.addProperty("pageIn", pagin);
			execup(new AddGather(jsonObject.toString(), "LiveInOut"));
		}
		// Both checks below use the same pagin flag. On entering, a MobclickAgent VISIT_EVENT is
		// sent regardless of the logger, and then aLiVideoPlay is called with a fixed placement
		// label, zero duration and likes, the current time and isOriginal 1. Leaving sends
		// neither.
		if (pagin) {
			LogUtil.d("调用广播电视的访问事件 MobclickAgent");
			HashMap<String, Object> config = new HashMap<>();
			config.put("article_id", liveId);
			config.put("article_title", liveTitle);
			config.put("app_name", "起点新闻ANDROID");
			config.put("app_id", "qidianxinwen");
			config.put("channel_id", channelId);
			config.put("channel_name", channelName);
			MobclickAgent.onEventObject(ProjectApplication.getInstance(), "VISIT_EVENT", config);
		}
		if (pagin) {
			aLiVideoPlay("广播电视", liveId, liveTitle, 0, 0, new Date(), pagin, 1);
		}
	}


	/**
	 * Turns a NewsDetailBean into a detail-view record and does nothing at all when smcicLogger is
	 * null. type "fromSearch" selects source "搜索"; otherwise title decides the channel. Each
	 * branch calls commodityDetail, which queues its own CommodityDetail record and sends
	 * VISIT_EVENT. Each branch then queues a second CommodityDetail JSON that also carries the raw
	 * title as mHome and the original create-time string.
	 */
	public static void detailStatics(NewsDetailBean data, String type, String title) {
		if (ProjectApplication.smcicLogger != null) {
			if (TextUtils.equals("fromSearch", type)) {
				String[] tagsAnd;
				// Tags come from the bean's Android tag list when both the mcn object and the list
				// exist; otherwise the array is empty. The comment and collect counts fall back to
				// 0 when mcn is null.
				if (data.getMcn() != null && data.getMcn().getTagsAndroid() != null) {
					tagsAnd = data.getMcn().getTagsAndroid().toArray(new String[0]);
				} else {
					tagsAnd = new String[0];
				}
				commodityDetail("搜索", data.getId(), data.getTitle(), "", data.getSource(), "图文",
								data.getCreator(), TimeUtil.toDate(data.getCreateTime()), "", title, tagsAnd, 0, data.getShareUrl(), data.getMcn() != null ? data.getMcn().getCommentNum() : 0, data.getMcn() != null ? data.getMcn().getCollectNum() : 0, 0, 0, data.getIsOriginal());
				JsonObject jsonObject = new JsonObject();
				jsonObject.addProperty("commodity_detail_source", "搜索");
				jsonObject.addProperty("commodity_id", data.getId());
				jsonObject.addProperty("commodity_name", data.getTitle());
				jsonObject.addProperty("supplier_id", "");
				jsonObject.addProperty("mHome", title);
				jsonObject.addProperty("supplier_name", data.getSource());
				jsonObject.addProperty("content_type_name", "图文");
				jsonObject.addProperty("author_name", data.getCreator());
				jsonObject.addProperty("publish_time", data.getCreateTime());
				jsonObject.addProperty("channel_id", "");
				jsonObject.addProperty("link", data.getShareUrl());
				jsonObject.addProperty("comment_count", data.getMcn() != null ? data.getMcn().getCommentNum() : 0);
				jsonObject.addProperty("collect_count", data.getmCollectNum());
				jsonObject.addProperty("share_count", "");
				execup(new AddGather(jsonObject.toString(), "CommodityDetail"));
			} else {
				//头条
				if (TextUtils.equals("头条<a>1", title)) {
					String[] tagsAnd;
					if (data.getMcn() != null && data.getMcn().getTagsAndroid() != null) {
						// The first-screen tag is appended to the bean's own list, not to a copy.
						// The bean keeps the extra element after this call, and each later call on
						// the same bean appends it once more.
						data.getMcn().getTagsAndroid().add("首屏");
						tagsAnd = data.getMcn().getTagsAndroid().toArray(new String[0]);
					} else {
						List<String> list = new ArrayList<String>();
						list.add("首屏");
						tagsAnd = list.toArray(new String[0]);
					}
					commodityDetail("列表", data.getId(), data.getTitle(), "", data.getSource(), "图文",
									data.getCreator(), TimeUtil.toDate(data.getCreateTime()), title.split("<a>")[1], title.split("<a>")[0], tagsAnd, 0, data.getShareUrl(), data.getMcn() != null ? data.getMcn().getCommentNum() : 0, data.getMcn() != null ? data.getMcn().getCollectNum() : 0, 0, 0, data.getIsOriginal());
					JsonObject jsonObject = new JsonObject();
					jsonObject.addProperty("commodity_detail_source", "列表");
					jsonObject.addProperty("commodity_id", data.getId());
					jsonObject.addProperty("commodity_name", data.getTitle());
					jsonObject.addProperty("supplier_id", "");
					jsonObject.addProperty("supplier_name", data.getSource());
					jsonObject.addProperty("content_type_name", "图文");
					jsonObject.addProperty("author_name", data.getCreator());
					jsonObject.addProperty("publish_time", data.getCreateTime());
					jsonObject.addProperty("channel_id", "");
					jsonObject.addProperty("mHome", title);
					jsonObject.addProperty("link", data.getShareUrl());
					jsonObject.addProperty("comment_count", data.getMcn() != null ? data.getMcn().getCommentNum() : 0);
					jsonObject.addProperty("collect_count", data.getmCollectNum());
					jsonObject.addProperty("share_count", "");
					execup(new AddGather(jsonObject.toString(), "CommodityDetail"));
				} else {
					//列表
					String channelId = "";
					String channelName = title;
					// Other titles are split as "name<a>id", so "Sports<a>42" gives channelId "42"
					// and channelName "Sports". A null title, or one without the marker, is used
					// whole as channelName with channelId "". The text after the marker must be
					// non-empty, because split drops trailing empty pieces and index 1 would then
					// be missing.
					if (title != null && title.contains("<a>")) {
						channelId = title.split("<a>")[1];
						channelName = title.split("<a>")[0];
					}
					String[] tagsAnd;
					if (data.getMcn() != null && data.getMcn().getTagsAndroid() != null) {
						tagsAnd = data.getMcn().getTagsAndroid().toArray(new String[0]);
					} else {
						tagsAnd = new String[0];
					}
					commodityDetail("列表", data.getId(), data.getTitle(), "", data.getSource(), "图文",
									data.getCreator(), TimeUtil.toDate(data.getCreateTime()), channelId, channelName, tagsAnd, 0, data.getShareUrl(), data.getMcn() != null ? data.getMcn().getCommentNum() : 0, data.getMcn() != null ? data.getMcn().getCollectNum() : 0, 0, 0, data.getIsOriginal());
					// This second record always sends channel_id as "", so the channel can only be
					// recovered from the raw mHome string.
					JsonObject jsonObject = new JsonObject();
					jsonObject.addProperty("commodity_detail_source", "列表");
					jsonObject.addProperty("commodity_id", data.getId());
					jsonObject.addProperty("mHome", title);
					jsonObject.addProperty("commodity_name", data.getTitle());
					jsonObject.addProperty("supplier_id", "");
					jsonObject.addProperty("supplier_name", data.getSource());
					jsonObject.addProperty("content_type_name", "图文");
					jsonObject.addProperty("author_name", data.getCreator());
					jsonObject.addProperty("publish_time", data.getCreateTime());
					jsonObject.addProperty("channel_id", "");
					jsonObject.addProperty("link", data.getShareUrl());
					jsonObject.addProperty("comment_count", data.getMcn() != null ? data.getMcn().getCommentNum() : 0);
					jsonObject.addProperty("collect_count", data.getmCollectNum());
					jsonObject.addProperty("share_count", "");
					execup(new AddGather(jsonObject.toString(), "CommodityDetail"));
				}
			}
		}

	}


	/**
	 * Hot-news variant that reads everything from data.getArticle(). It always uses source "列表",
	 * an empty tag array, collect, share and like counts of 0, isOriginal 1, and the caller's
	 * title as the channel name with an empty channel id. data, its article and the article's
	 * author must be non-null because they are dereferenced without checks.
	 */
	public static void detailStatics(NewsHotDetailBean data, String title, String content_type_name) {
		if (ProjectApplication.smcicLogger != null) {
			String[] tagsAnd = new String[0];
			commodityDetail("列表", data.getArticle().getId() + "", data.getArticle().getTitle(), "",
							data.getArticle().getSource(), content_type_name,
							data.getArticle().getAuthor().getName(), TimeUtil.toDate(data.getArticle().getPubTime()), "", title, tagsAnd, 0, data.getArticle().getShareUrl(), data.getCommentNum(), 0, 0, 0, 1);
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("commodity_detail_source", "列表");
			jsonObject.addProperty("commodity_id", data.getArticle().getId());
			jsonObject.addProperty("commodity_name", data.getArticle().getTitle());
			jsonObject.addProperty("supplier_id", "");
			jsonObject.addProperty("supplier_name", data.getArticle().getSource());
			jsonObject.addProperty("content_type_name", content_type_name);
			jsonObject.addProperty("mHome", title);
			jsonObject.addProperty("author_name", data.getArticle().getAuthor().getName());
			jsonObject.addProperty("publish_time", data.getArticle().getPubTime());
			jsonObject.addProperty("channel_id", "");
			jsonObject.addProperty("link", data.getArticle().getShareUrl());
			jsonObject.addProperty("share_count", "");
			execup(new AddGather(jsonObject.toString(), "CommodityDetail"));
		}
	}

	/**
	 * Uses the same three-branch logic as the three-argument NewsDetailBean overload. The
	 * differences are that content_type_name is passed to commodityDetail instead of a fixed
	 * label, and that the general branch logs the split channel id and name.
	 */
	public static void detailStatics(NewsDetailBean data, String type, String title, String content_type_name) {
		if (ProjectApplication.smcicLogger != null) {
			if (TextUtils.equals("fromSearch", type)) {
				String[] tagsAnd;
				if (data.getMcn() != null && data.getMcn().getTagsAndroid() != null) {
					tagsAnd = data.getMcn().getTagsAndroid().toArray(new String[0]);
				} else {
					tagsAnd = new String[0];
				}
				commodityDetail("搜索", data.getId(), data.getTitle(), "", data.getSource(), content_type_name,
								data.getCreator(), TimeUtil.toDate(data.getCreateTime()), "", title, tagsAnd, 0, data.getShareUrl(), data.getMcn() != null ? data.getMcn().getCommentNum() : 0, data.getMcn() != null ? data.getMcn().getCollectNum() : 0, 0, 0, data.getIsOriginal());
				JsonObject jsonObject = new JsonObject();
				jsonObject.addProperty("commodity_detail_source", "搜索");
				jsonObject.addProperty("commodity_id", data.getId());
				jsonObject.addProperty("commodity_name", data.getTitle());
				jsonObject.addProperty("supplier_id", "");
				jsonObject.addProperty("supplier_name", data.getSource());
				// The queued JSON keeps the fixed content type label rather than
				// content_type_name, so only the outputs of commodityDetail show the caller's
				// type.
				jsonObject.addProperty("content_type_name", "图文");
				jsonObject.addProperty("author_name", data.getCreator());
				jsonObject.addProperty("publish_time", data.getCreateTime());
				jsonObject.addProperty("channel_id", "");
				jsonObject.addProperty("mHome", title);
				jsonObject.addProperty("link", data.getShareUrl());
				jsonObject.addProperty("comment_count", data.getMcn() != null ? data.getMcn().getCommentNum() : 0);
				jsonObject.addProperty("collect_count", data.getmCollectNum());
				jsonObject.addProperty("share_count", "");
				execup(new AddGather(jsonObject.toString(), "CommodityDetail"));
			} else {
				if (TextUtils.equals("头条<a>1", title)) {
					String[] tagsAnd;
					if (data.getMcn() != null && data.getMcn().getTagsAndroid() != null) {
						data.getMcn().getTagsAndroid().add("首屏");
						tagsAnd = data.getMcn().getTagsAndroid().toArray(new String[0]);
					} else {
						List<String> list = new ArrayList<String>();
						list.add("首屏");
						tagsAnd = list.toArray(new String[0]);
					}
					commodityDetail("列表", data.getId(), data.getTitle(), "", data.getSource(), content_type_name,
									data.getCreator(), TimeUtil.toDate(data.getCreateTime()), title.split("<a>")[1], title.split("<a>")[0], tagsAnd, 0, data.getShareUrl(), data.getMcn() != null ? data.getMcn().getCommentNum() : 0, data.getMcn() != null ? data.getMcn().getCollectNum() : 0, 0, 0, data.getIsOriginal());
					JsonObject jsonObject = new JsonObject();
					jsonObject.addProperty("commodity_detail_source", "列表");
					jsonObject.addProperty("commodity_id", data.getId());
					jsonObject.addProperty("commodity_name", data.getTitle());
					jsonObject.addProperty("supplier_id", "");
					jsonObject.addProperty("supplier_name", data.getSource());
					jsonObject.addProperty("content_type_name", "图文");
					jsonObject.addProperty("mHome", title);
					jsonObject.addProperty("author_name", data.getCreator());
					jsonObject.addProperty("publish_time", data.getCreateTime());
					jsonObject.addProperty("channel_id", "");
					jsonObject.addProperty("link", data.getShareUrl());
					jsonObject.addProperty("comment_count", data.getMcn() != null ? data.getMcn().getCommentNum() : 0);
					jsonObject.addProperty("collect_count", data.getmCollectNum());
					jsonObject.addProperty("share_count", "");
					execup(new AddGather(jsonObject.toString(), "CommodityDetail"));
				} else {
					String channelId = "";
					String channelName = title;
					if (title != null && title.contains("<a>")) {
						channelId = title.split("<a>")[1];
						channelName = title.split("<a>")[0];
					}
					LogUtil.d("channelId = " + channelId + "---channelName = " + channelName);


					String[] tagsAnd;
					if (data.getMcn() != null && data.getMcn().getTagsAndroid() != null) {
						tagsAnd = data.getMcn().getTagsAndroid().toArray(new String[0]);
					} else {
						tagsAnd = new String[0];
					}
					commodityDetail("列表", data.getId(), data.getTitle(), "", data.getSource(), content_type_name,
									data.getCreator(), TimeUtil.toDate(data.getCreateTime()), channelId, channelName, tagsAnd, 0, data.getShareUrl(), data.getMcn() != null ? data.getMcn().getCommentNum() : 0, data.getMcn() != null ? data.getMcn().getCollectNum() : 0, 0, 0, data.getIsOriginal());
					JsonObject jsonObject = new JsonObject();
					jsonObject.addProperty("commodity_detail_source", "列表");
					jsonObject.addProperty("commodity_id", data.getId());
					jsonObject.addProperty("commodity_name", data.getTitle());
					jsonObject.addProperty("supplier_id", "");
					jsonObject.addProperty("supplier_name", data.getSource());
					jsonObject.addProperty("content_type_name", "图文");
					jsonObject.addProperty("mHome", title);
					jsonObject.addProperty("author_name", data.getCreator());
					jsonObject.addProperty("publish_time", data.getCreateTime());
					jsonObject.addProperty("channel_id", "");
					jsonObject.addProperty("link", data.getShareUrl());
					jsonObject.addProperty("comment_count", data.getMcn() != null ? data.getMcn().getCommentNum() : 0);
					jsonObject.addProperty("collect_count", data.getmCollectNum());
					jsonObject.addProperty("share_count", "");
					execup(new AddGather(jsonObject.toString(), "CommodityDetail"));
				}
			}
		}
	}


	/**
	 * TopicDetailBean version of detailStatics with the same branch structure. The name, source
	 * and author come from getTopicTitle, getNewsFrom and getNewsAuthor, isOriginal is always 1,
	 * and channel_headlines takes the role of title, including the "name<a>id" split.
	 */
	public static void detailStatics(TopicDetailBean data, String type, String channel_headlines, String content_type_name) {
		if (ProjectApplication.smcicLogger != null) {
			if (TextUtils.equals("fromSearch", type)) {
				String[] tagsAnd;
				if (data.getMcn() != null && data.getMcn().getTagsAndroid() != null) {
					tagsAnd = data.getMcn().getTagsAndroid().toArray(new String[0]);
				} else {
					tagsAnd = new String[0];
				}
				commodityDetail("搜索", data.getId(), data.getTopicTitle(), "", data.getNewsFrom(), content_type_name,
								data.getNewsAuthor(), TimeUtil.toDate(data.getCreateTime()), "", channel_headlines, tagsAnd, 0, data.getShareUrl(), data.getMcn() != null ? data.getMcn().getCommentNum() : 0, data.getMcn() != null ? data.getMcn().getCollectNum() : 0, 0, 0, 1);
				JsonObject jsonObject = new JsonObject();
				jsonObject.addProperty("commodity_detail_source", "列表");
				jsonObject.addProperty("commodity_id", data.getId());
				jsonObject.addProperty("commodity_name", data.getTopicTitle());
				jsonObject.addProperty("supplier_id", "");
				jsonObject.addProperty("supplier_name", data.getNewsFrom());
				jsonObject.addProperty("content_type_name", "图文");
				jsonObject.addProperty("author_name", data.getNewsAuthor());
				jsonObject.addProperty("publish_time", data.getCreateTime());
				jsonObject.addProperty("channel_id", "");
				jsonObject.addProperty("mHome", channel_headlines);
				jsonObject.addProperty("link", data.getShareUrl());
				jsonObject.addProperty("comment_count", data.getMcn() != null ? data.getMcn().getCommentNum() : 0);
				jsonObject.addProperty("collect_count", data.getmCollectNum());
				jsonObject.addProperty("share_count", "");
				execup(new AddGather(jsonObject.toString(), "CommodityDetail"));
			} else {
				if (TextUtils.equals("头条<a>1", channel_headlines)) {
					String[] tagsAnd;
					if (data.getMcn() != null && data.getMcn().getTagsAndroid() != null) {
						data.getMcn().getTagsAndroid().add("首屏");
						tagsAnd = data.getMcn().getTagsAndroid().toArray(new String[0]);
					} else {
						List<String> list = new ArrayList<String>();
						list.add("首屏");
						tagsAnd = list.toArray(new String[0]);
					}
					commodityDetail("列表", data.getId(), data.getTopicTitle(), "", data.getNewsFrom(), content_type_name,
									data.getNewsAuthor(), TimeUtil.toDate(data.getCreateTime()), channel_headlines.split("<a>")[1], channel_headlines.split("<a>")[0], tagsAnd, 0, data.getShareUrl(), data.getMcn() != null ? data.getMcn().getCommentNum() : 0, data.getMcn() != null ? data.getMcn().getCollectNum() : 0, 0, 0, 1);
					JsonObject jsonObject = new JsonObject();
					jsonObject.addProperty("commodity_detail_source", "列表");
					jsonObject.addProperty("commodity_id", data.getId());
					jsonObject.addProperty("commodity_name", data.getTopicTitle());
					jsonObject.addProperty("supplier_id", "");
					jsonObject.addProperty("supplier_name", data.getNewsFrom());
					jsonObject.addProperty("content_type_name", "图文");
					jsonObject.addProperty("author_name", data.getNewsAuthor());
					jsonObject.addProperty("publish_time", data.getCreateTime());
					jsonObject.addProperty("channel_id", "");
					jsonObject.addProperty("mHome", channel_headlines);
					jsonObject.addProperty("link", data.getShareUrl());
					jsonObject.addProperty("comment_count", data.getMcn() != null ? data.getMcn().getCommentNum() : 0);
					jsonObject.addProperty("collect_count", data.getmCollectNum());
					jsonObject.addProperty("share_count", "");
					execup(new AddGather(jsonObject.toString(), "CommodityDetail"));
				} else {
					String channel_id = "";
					String channel_name = channel_headlines;
					if (channel_headlines != null && channel_headlines.contains("<a>")) {
						channel_id = channel_headlines.split("<a>")[1];
						channel_name = channel_headlines.split("<a>")[0];
					}

					String[] tagsAnd;
					if (data.getMcn() != null && data.getMcn().getTagsAndroid() != null) {
						tagsAnd = data.getMcn().getTagsAndroid().toArray(new String[0]);
					} else {
						tagsAnd = new String[0];
					}
					commodityDetail("列表", data.getId(), data.getTopicTitle(), "", data.getNewsFrom(), content_type_name,
									data.getNewsAuthor(), TimeUtil.toDate(data.getCreateTime()), channel_id, channel_name, tagsAnd, 0, data.getShareUrl(), data.getMcn() != null ? data.getMcn().getCommentNum() : 0, data.getMcn() != null ? data.getMcn().getCollectNum() : 0, 0, 0, 1);
					JsonObject jsonObject = new JsonObject();
					jsonObject.addProperty("commodity_detail_source", "列表");
					jsonObject.addProperty("commodity_id", data.getId());
					jsonObject.addProperty("commodity_name", data.getTopicTitle());
					jsonObject.addProperty("supplier_id", "");
					jsonObject.addProperty("supplier_name", data.getNewsFrom());
					jsonObject.addProperty("content_type_name", "图文");
					jsonObject.addProperty("author_name", data.getNewsAuthor());
					jsonObject.addProperty("publish_time", data.getCreateTime());
					jsonObject.addProperty("channel_id", "");
					jsonObject.addProperty("mHome", channel_headlines);
					jsonObject.addProperty("link", data.getShareUrl());
					jsonObject.addProperty("comment_count", data.getMcn() != null ? data.getMcn().getCommentNum() : 0);
					jsonObject.addProperty("collect_count", data.getmCollectNum());
					jsonObject.addProperty("share_count", "");
					execup(new AddGather(jsonObject.toString(), "CommodityDetail"));
				}
			}
		}
	}


	/**
	 * Splits tag as "name<a>id" like the detail helpers, then sends the collect to the SDK, to
	 * pushToUmeng and to the JSON queue. All of it, including the JSON, is skipped when
	 * smcicLogger is null. The JSON names the flag isCollect, where collect uses status.
	 */
	public static void detailCollect(String id, String title, String tag, boolean status) {
		if (ProjectApplication.smcicLogger != null) {
			String channel_id = "";
			String channel_name = tag;
			if (tag != null && tag.contains("<a>")) {
				channel_id = tag.split("<a>")[1];
				channel_name = tag.split("<a>")[0];
			}
			LogUtil.d("name = " + title + "---channel name =" + channel_name + "---" + tag);
			ProjectApplication.smcicLogger.Content().Collect(id, title, channel_id, channel_name, status);
			HashMap<String, Object> config = new HashMap<>();
			config.put("commodityId", id);
			config.put("commodityName", title);
			config.put("channelId", channel_id);
			config.put("channelName", channel_name);
			config.put("status", status?1:0);
			pushToUmeng("Collect", config);
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("commodity_id", id);
			jsonObject.addProperty("commodity_name", title);
			jsonObject.addProperty("channel_id", channel_id);
			jsonObject.addProperty("channel_name", channel_name);
			jsonObject.addProperty("isCollect", status);
			execup(new AddGather(jsonObject.toString(), "Collect"));
		}


	}

	/**
	 * Sends a Heartbeat event through pushToUmeng from a map that starts empty, so it carries only
	 * the shared fields pushToUmeng adds. Nothing is sent when smcicLogger is null.
	 */
	public static void Heartbeat() {
		if (ProjectApplication.smcicLogger != null) {
			HashMap<String, Object> config = new HashMap<>();
			pushToUmeng("Heartbeat", config);
		}
	}


	/**
	 * Splits tag into a channel id and name as detailCollect does, and records the comment only
	 * when smcicLogger exists. For tag "News<a>5", the SDK, the map and the JSON all get channel
	 * id "5" and name "News".
	 */
	public static void detailComment(String id, String title, String tag) {
		if (ProjectApplication.smcicLogger != null) {
			String channel_id = "";
			String channel_name = tag;
			if (tag != null && tag.contains("<a>")) {
				channel_id = tag.split("<a>")[1];
				channel_name = tag.split("<a>")[0];
			}
			ProjectApplication.smcicLogger.Content().Comment(id, title, channel_id, channel_name);
			HashMap<String, Object> config = new HashMap<>();
			config.put("commodityId", id);
			config.put("commodityName", title);
			config.put("channelId", channel_id);
			config.put("channelName", channel_name);
			pushToUmeng("Comment", config);
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("commodity_id", id);
			jsonObject.addProperty("commodity_name", title);
			jsonObject.addProperty("channel_id", channel_id);
			jsonObject.addProperty("channel_name", channel_name);
			execup(new AddGather(jsonObject.toString(), "Comment"));
		}

	}

	/**
	 * Splits mHome into a channel id and name and calls share, but only when smcicLogger exists.
	 * share adds the SDK, pushToUmeng, JSON and SHARE_EVENT outputs. The two QtTrackAgent events
	 * after that run regardless of the logger.
	 */
	public static void detailShare(String commodity_id, String commodity_name, String mHome, String type, int isOriginal) {
		if (ProjectApplication.smcicLogger != null) {
			String channel_id = "";
			String channel_name = mHome;
			if (mHome != null && mHome.contains("<a>")) {
				channel_id = mHome.split("<a>")[1];
				channel_name = mHome.split("<a>")[0];
			}
			share(commodity_id, commodity_name, channel_id, channel_name, type);
		}

		// Two QtTrackAgent events scoped to article_details_pg: article_details_clk for the button
		// tap, then article_details_result, which carries the same fields plus button_status. In
		// both, type is reported as the share channel name and current_page_name is the current
		// activity name.
		Map<String, Object> pagePropertiesMap = new HashMap<>();
		pagePropertiesMap.put("button_name", "转发");
		pagePropertiesMap.put("article_name", commodity_name);
		pagePropertiesMap.put("article_type", "新闻稿件");
		pagePropertiesMap.put("article_author", "");
		pagePropertiesMap.put("article_id", commodity_id);
		pagePropertiesMap.put("originality", isOriginal == 1 ? "是" : "否");
		pagePropertiesMap.put("current_page_name", DeviceInfo.getCurrentActivityName(ProjectApplication.getInstance()));
		pagePropertiesMap.put("current_page_id","2001");
		pagePropertiesMap.put("share_channel_name", type);
		pagePropertiesMap.put("special_topic_name", "");
		QtTrackAgent.onEventObject(ProjectApplication.getInstance(), "article_details_clk", pagePropertiesMap,"article_details_pg");

		Map<String, Object> pagePropertieMap = new HashMap<>();
		pagePropertieMap.put("button_name", "转发");
		pagePropertieMap.put("article_name", commodity_name);
		pagePropertieMap.put("article_type", "新闻稿件");
		pagePropertieMap.put("article_author", "");
		pagePropertieMap.put("article_id", commodity_id);
		pagePropertieMap.put("originality", isOriginal == 1 ? "是" : "否");
		pagePropertieMap.put("button_status", "转发");
		pagePropertieMap.put("current_page_name",DeviceInfo.getCurrentActivityName(ProjectApplication.getInstance()));
		pagePropertieMap.put("current_page_id", "2001");
		pagePropertieMap.put("share_channel_name", type);
		pagePropertieMap.put("special_topic_name", "");
		QtTrackAgent.onEventObject(ProjectApplication.getInstance(), "article_details_result", pagePropertieMap,"article_details_pg");


	}

	/**
	 * Splits mHome and passes the pieces to shareClick, but only when smcicLogger exists. With no
	 * logger, nothing is recorded, because shareClick's JSON step is never reached.
	 */
	public static void detailShareClick(String commodity_id, String commodity_name, String mHome) {
		if (ProjectApplication.smcicLogger != null) {
			String channel_id = "";
			String channel_name = mHome;
			if (mHome != null && mHome.contains("<a>")) {
				channel_id = mHome.split("<a>")[1];
				channel_name = mHome.split("<a>")[0];
			}
			shareClick(commodity_id, commodity_name, channel_id, channel_name);
		}
	}

	/**
	 * Splits mHome, calls support, and then sends a QtTrackAgent article_details_clk event whose
	 * button name depends on isLike. The whole method, including the QtTrackAgent event, is
	 * skipped when smcicLogger is null.
	 */
	public static void detailSupport(String commodity_id, String commodity_name, String mHome, String type, boolean isLike, int isOriginal) {
		if (ProjectApplication.smcicLogger != null) {
			String channel_id = "";
			String channel_name = mHome;
			if (mHome != null && mHome.contains("<a>")) {
				channel_id = mHome.split("<a>")[1];
				channel_name = mHome.split("<a>")[0];
			}
			// type goes into support's content_show_type parameter, so the show type recorded
			// there is the caller's type string.
			support(commodity_id, commodity_name, type, channel_id, channel_name, isLike);
			Map<String, Object> pagePropertiesMap = new HashMap<>();
			pagePropertiesMap.put("button_name", isLike?"点赞":"取消点赞");
			pagePropertiesMap.put("article_name", commodity_name);
			pagePropertiesMap.put("article_type", "新闻稿件");
			pagePropertiesMap.put("article_author", "");
			pagePropertiesMap.put("article_id", commodity_id);
			pagePropertiesMap.put("originality", isOriginal == 1 ? "是" : "否");
			pagePropertiesMap.put("current_page_name", DeviceInfo.getCurrentActivityName(ProjectApplication.getInstance()));
			pagePropertiesMap.put("current_page_id", "2001");
			pagePropertiesMap.put("special_topic_name", "");
			QtTrackAgent.onEventObject(ProjectApplication.getInstance(), "article_details_clk", pagePropertiesMap,"article_details_pg");
		}
	}

	/**
	 * Sends only a QtTrackAgent article_details_clk event, scoped to article_details_pg, with type
	 * as the button name. smcicLogger is not checked, so the event is sent even without the
	 * logger.
	 */
	public static void aLiSupport(String commodity_id, String commodity_name, String mHome, String type, boolean isLike, int isOriginal) {
		Map<String, Object> pagePropertiesMap = new HashMap<>();
		pagePropertiesMap.put("button_name", type);
		pagePropertiesMap.put("article_name", commodity_name);
		pagePropertiesMap.put("article_type", "新闻稿件");
		pagePropertiesMap.put("article_author", "");
		pagePropertiesMap.put("article_id", commodity_id);
		pagePropertiesMap.put("originality", isOriginal == 1 ? "是" : "否");
		pagePropertiesMap.put("current_page_name", DeviceInfo.getCurrentActivityName(ProjectApplication.getInstance()));
		pagePropertiesMap.put("current_page_id", "2001");
		pagePropertiesMap.put("special_topic_name", "");


		QtTrackAgent.onEventObject(ProjectApplication.getInstance(), "article_details_clk", pagePropertiesMap,"article_details_pg");
	}


	/**
	 * Result counterpart of aLiSupport. It sends article_details_result with type as both
	 * button_name and button_status, without checking smcicLogger.
	 */
	public static void aLiSupportResult(String commodity_id, String commodity_name, String mHome, String type, boolean isLike, int isOriginal) {
		Map<String, Object> paProperties = new HashMap<>();
		paProperties.put("button_name", type);
		paProperties.put("article_name", commodity_name);
		paProperties.put("article_type", "新闻稿件");
		paProperties.put("article_author", "");
		paProperties.put("article_id", commodity_id);
		paProperties.put("originality", isOriginal == 1 ? "是" : "否");
		paProperties.put("button_status", type);
		paProperties.put("current_page_name", DeviceInfo.getCurrentActivityName(ProjectApplication.getInstance()));
		paProperties.put("current_page_id", "2001");
		paProperties.put("special_topic_name", "");


		QtTrackAgent.onEventObject(ProjectApplication.getInstance(), "article_details_result", paProperties, "article_details_pg");

	}

	/**
	 * Adds shared fields to the caller's map and sends it to MobclickAgent under name. The map is
	 * changed in place, and these puts overwrite any caller entry with the same key, such as
	 * userid from setUserInfo. The Constants values are read at call time, and event repeats name
	 * inside the payload.
	 */
	public static void pushToUmeng(String name, HashMap<String, Object> config) {
		LogUtil.d("调用友盟自定义事件 =" + name);
		config.put("app_name", "起点新闻ANDROID");
		config.put("appid", Constants.umengBigDataId);
		config.put("event", name);
		config.put("uuid", Constants.uuid);
		config.put("meid", Constants.meid);
		config.put("lib", Constants.libName);
		config.put("libVersion", Constants.libVersion);
		config.put("appVersion", Constants.appVersion);
		// createtime is the moment of sending, formatted "yyyy-MM-dd HH:mm:ss". It is not a time
		// taken from the event's own data.
		config.put("createtime", DateUtil.ConverToString(new Date(), "yyyy-MM-dd HH:mm:ss"));

		// userid is added only when a current user exists. Events sent without a user have no
		// userid key, unless the caller put one in the map.
		if (ProjectApplication.getCurrentUser() != null) {
			config.put("userid", ProjectApplication.getCurrentUser().getUserId());
		}
		MobclickAgent.onEventObject(ProjectApplication.getInstance(), name, config);
	}

	public static void pushToAli(String name, Map config) {
	}
}
