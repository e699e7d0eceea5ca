// Stand-in for the app's servers: start-up settings, channels, news lists and details, topics,
// comments and search (data: settings, channels, news, comments, topics, searches, complaints).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import appserver.AppServer.Answer;
import appserver.AppServer.Fail;
import appserver.AppServer.Req;

import static appserver.AppServer.db;
import static appserver.AppServer.route;

public class NewsRoutes {
    static JsonElement setting(String name) {
        return db().object("settings").get(name);
    }

    static void add() {
        // ---- start-up
        route(r -> setting("switch"), "/data/json/setting/switchV6.json");
        route(r -> setting("hadoop"), "/api/v3/hadoop/switch");
        route(NewsRoutes::regeo, "/geo/regeo");
        route(NewsRoutes::weather, "/sxtoutiao/getNewsWeatherV11", "/data/json/setting/getNewsWeatherV11.json");
        route(NewsRoutes::welcome, "/sxtoutiao/getWelcomeNewsV6", "/data/json/setting/getWelcomeNewsV6.json");
        route(NewsRoutes::theme, "/sxtoutiao/skin/extra");
        route(NewsRoutes::update, "/api/v3/app/updateData/android", "/data/json/nav/getUpdateInfo_android.json");
        route(r -> setting("about"), "/api/v3/aboutUsList");
        route(r -> UserRoutes.record(r, "devices"), "/api/v1/sxtoutiao/deviceBaseInfo", "/sxtoutiao/addPushToken");
        // ---- channels and lists
        route(NewsRoutes::channels, "/sxtoutiao/getNewsClassListV11", "/data/json/setting/getNewsClassListV9.json");
        route(NewsRoutes::newsList, "/sxtoutiao/getNewsListByClassIdV11");
        AppServer.PREFIXES.put("/data/json/nav/getNewsListByClassIdV10_", NewsRoutes::newsListCdn);
        route(NewsRoutes::banner, "/sxtoutiao/getBannerListByClassId");
        route(r -> pick("weathers", "weaCityname", r.p("className", "city")), "/api/v1/getWeatherInfo");
        route(r -> db().where("counties", c -> Store.s(c, "classId").equals(r.p("classId", "id"))), "/api/v1/news/AreaId");
        route(r -> db().get("channels", r.p("classId", "id")), "/sxtoutiao/getNewsClassDetailV11");
        route(NewsRoutes::personal, "/sxtoutiao/getPersonalV3");
        AppServer.PREFIXES.put("/data/json/nav/getPersonalV3_", NewsRoutes::personal);
        // ---- topics
        route(r -> Store.page(list(r, db().all("topics")), r.page(), r.size()), "/sxtoutiao/getTopicListV3");
        route(r -> Store.page(list(r, db().where("news", n -> Store.s(n, "topicClassId").equals(r.p("classId", "id")))),
                r.page(), r.size()), "/sxtoutiao/getTopicClassNewsListV11");
        route(NewsRoutes::topicDetail, "/sxtoutiao/getTopicClassAndNewsListV11");
        // ---- details and actions on news
        route(NewsRoutes::detail, "/sxtoutiao/getNewsDetailsV11");
        route(r -> r.has("commentId") ? thread(r) : detail(r), "/circle/api-app/v1/threads/detail");
        route(r -> {
            Store.bump(news(r), "readNum", 1);
            db().save("news");
            return new JsonObject();
        }, "/sxtoutiao/addNewsStatistics");
        route(r -> like(r, true), "/api/v1/sxtoutiao/newsLike");
        route(r -> like(r, false), "/api/v1/sxtoutiao/newsLikeCancel");
        route(r -> collect(r, true), "/api/v2/member/addCollect");
        route(r -> collect(r, false), "/api/v2/member/removeCollect");
        route(r -> list(r, Store.page(byIds("news", db().targets("u" + Store.s(r.signedIn(), "userId"), "collect")),
                r.page(), r.size())), "/api/v2/member/getCollectList");
        route(NewsRoutes::delete, "/api/mp/app/article/delect", "/circle/api-app/v1/threads/delete");
        route(r -> UserRoutes.record(r, "complaints"), "/api/v1/sxtoutiao/newsFeedback", "/api/v3/member/news/complaint");
        route(r -> {
            Store.bump(news(r), "shareNum", 1);
            db().save("news");
            return new JsonObject();
        }, "/api/v1/sxtoutiao/addShareCount");
        route(r -> {
            JsonObject n = news(r);
            JsonObject vr = new JsonObject();
            vr.addProperty("rate", Store.s(n, "vrRate").isEmpty() ? "1" : Store.s(n, "vrRate"));
            vr.add("newsVideourl", n.get("newsVideourl"));
            vr.addProperty("timedifference", 0);
            vr.addProperty("videoplaytime", Store.s(n, "videoplaytime"));
            return vr;
        }, "/sxtoutiao/getVRPlayRate");
        // ---- comments
        route(NewsRoutes::comments, "/sxtoutiao/getNewsCommentListV2");
        route(NewsRoutes::replies, "/sxtoutiao/getHostCommentList");
        route(NewsRoutes::submitComment, "/api/v2/comment/submit", "/api/v2/comment/submit/lb5");
        route(r -> likeComment(r, true), "/api/v2/comment/commentLike");
        route(r -> likeComment(r, false), "/api/v2/comment/commentLikeCancle");
        route(r -> commentsOut(r, Store.page(newestComments(db().where("comments", c -> Store.s(c, "userId").equals(r.p("userId")))),
                r.page(), r.size())), "/sxtoutiao/getUserCommentList");
        route(NewsRoutes::deleteComment, "/sxtoutiao/removeComment");
        // ---- search
        route(NewsRoutes::search, "/api/v1/sxtoutiao/searchByKeywordV11", "/sxtoutiao/searchByKeyword");
        route(NewsRoutes::hotSearch, "/api/v1/sxtoutiao/getHotRecentV11");
        route(NewsRoutes::discovery, "/sxtoutiao/getDiscoverData");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The record of lists and settings whose field holds the value, else the first. */
    static JsonObject pick(String name, String field, String value) {
        JsonArray all = db().all(name);
        for (JsonElement e : all) {
            if (!value.isEmpty() && value.contains(Store.s(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return all.get(0).getAsJsonObject();
    }

    /** The nearest city of the data to "lng,lat". */
    static Object regeo(Req r) {
        String[] at = r.p("location").split(",");
        JsonObject best = null;
        double d = Double.MAX_VALUE;
        for (JsonElement e : db().all("cities")) {
            JsonObject c = e.getAsJsonObject();
            try {
                double dx = Double.parseDouble(at[0]) - c.get("lng").getAsDouble();
                double dy = Double.parseDouble(at[1]) - c.get("lat").getAsDouble();
                if (dx * dx + dy * dy < d) {
                    d = dx * dx + dy * dy;
                    best = c;
                }
            } catch (RuntimeException ignored) {
            }
        }
        if (best == null) best = db().all("cities").get(0).getAsJsonObject();
        JsonObject out = new JsonObject();
        out.add("city", best.get("city"));
        return out;
    }

    static Object weather(Req r) {
        return pick("weathers", "newsCity", r.p("cnwestLbs", "city"));
    }

    /**
     * The first splash whose run has not ended ("until", epoch seconds; the server's own field).
     * playExpire is the display time in seconds of a picture, playExpireTimeout that of each
     * carousel item (welcomePicurlArr).
     */
    static Object welcome(Req r) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : db().all("welcome")) {
            if (e.getAsJsonObject().get("until").getAsLong() > now) return e;
        }
        return new JsonObject();
    }

    /** The tab bar themes (light, dark; five colours each), icons in the caller's ppi ("2x", "3x"). */
    static Object theme(Req r) {
        String ppi = r.p("ppi").isEmpty() ? "2x" : r.p("ppi");
        return com.google.gson.JsonParser.parseString(setting("theme").toString().replace("@2x.", "@" + ppi + "."));
    }

    /** The latest version; "isforce" when the caller's version is below lastVersion. */
    static Object update(Req r) {
        JsonObject u = setting("update").getAsJsonObject().deepCopy();
        String version = r.p("version");
        if (r.json == null && !r.p("json").isEmpty()) {
            version = Store.s(com.google.gson.JsonParser.parseString(r.p("json")).getAsJsonObject(), "version");
        }
        if (!version.isEmpty() && compare(version, Store.s(u, "lastVersion")) < 0) u.addProperty("isforce", "1");
        return u;
    }

    static int compare(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** The channels; with city, the city channels; with subNewsClassTypeId, that channel's sub-channels. */
    static Object channels(Req r) {
        String parent = r.p("subNewsClassTypeId");
        if (!parent.isEmpty()) return db().where("channels", c -> Store.s(c, "parentId").equals(parent));
        boolean city = "1".equals(r.p("city"));
        List<JsonObject> list = db().where("channels", c -> Store.s(c, "parentId").isEmpty() && (!city || !Store.s(c, "city").isEmpty()));
        return new Answer(list).put("newsClassTypeIndex", 1).put("newsClassTypeIndexName", Store.s(list.get(0), "newsClassName"));
    }

    // ---- news

    static boolean inClass(JsonObject n, String cls) {
        for (JsonElement e : n.getAsJsonArray("classIds")) if (e.getAsString().equals(cls)) return true;
        return false;
    }

    /** Comments, the latest (highest id) first. */
    static List<JsonObject> newestComments(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject o) -> Store.i(o, "id")).reversed());
        return list;
    }

    static List<JsonObject> latest(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject o) -> Store.s(o, "createTime")).reversed());
        return list;
    }

    /** News of a class (page, size), newest first; on page 1 the hot words too. */
    static Object newsList(Req r) {
        return classPage(r, r.p("newsclassid", "classId"), r.page(), r.size());
    }

    static Object newsListCdn(Req r) {
        String[] parts = r.path.replaceAll(".*V10_|\\.json$", "").split("_");
        return classPage(r, parts[0], Integer.parseInt(parts[1]), 10);
    }

    static Object classPage(Req r, String cls, int page, int size) {
        List<JsonObject> all = latest(db().where("news", n -> inClass(n, cls) && !n.has("threadOf")));
        List<JsonObject> items = list(r, Store.page(all, page, size));
        StringBuilder exclude = new StringBuilder();
        for (JsonObject n : items) exclude.append(exclude.length() == 0 ? "" : ",").append(Store.s(n, "id"));
        Answer a = new Answer(items).put("total", all.size()).put("exclude", exclude.toString());
        if (page == 1) a.put("hotSearchArr", hotWords());
        return a;
    }

    static Object banner(Req r) {
        String cls = r.p("classId", "newsclassid", "id");
        List<JsonObject> all = latest(db().where("news", n -> inClass(n, cls) && n.getAsJsonArray("newsListpicurl") != null
                && n.getAsJsonArray("newsListpicurl").size() > 0));
        return list(r, Store.page(all, 1, 3));
    }

    /** News as list items: without the body, with the full title, a live's times, the caller's like and collection marks. */
    static List<JsonObject> list(Req r, Iterable<? extends JsonElement> news) {
        List<JsonObject> out = new ArrayList<>();
        String who = r.who();
        for (JsonElement e : news) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.remove("newsContent");
            n.remove("newsPicurl");
            n.addProperty("isLike", db().has(who, "like", Store.s(n, "id")) ? 1 : 0);
            n.addProperty("isCollect", db().has(who, "collect", Store.s(n, "id")) ? 1 : 0);
            n.addProperty("newsLikeNumStr", Store.s(n, "likeNum"));
            n.addProperty("newsCommentNumStr", Store.s(n, "commentNum"));
            if (!n.has("newsFullTitle")) n.addProperty("newsFullTitle", Store.s(n, "newsTitle"));
            if (n.has("liveAt")) MediaRoutes.liveTimes(n);
            mediaState(n, who);
            if (n.has("newslist")) for (JsonElement c : n.getAsJsonArray("newslist")) mediaState(c.getAsJsonObject(), who);
            out.add(n);
        }
        return out;
    }

    /** Of an article of a media account: the account takes followers (mediaSubState "1"), and whether the caller follows it. */
    static void mediaState(JsonObject n, String who) {
        if (db().find("media", "id", Store.s(n, "mediaAccountId")) == null) return;
        n.addProperty("mediaSubState", "1");
        n.addProperty("mediaIsSubscribe", db().has(who, "subscribe", Store.s(n, "mediaAccountId")) ? 1 : 0);
    }

    static List<JsonObject> list(Req r, List<JsonObject> news) {
        return list(r, (Iterable<JsonObject>) news);
    }

    static List<JsonObject> byIds(String name, List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject o = db().find(name, "id", id);
            if (o != null) out.add(o);
        }
        return out;
    }

    static JsonObject news(Req r) {
        return db().get("news", r.p("newsId", "id", "newsid", "contentId"));
    }

    /**
     * A page of a feed (NewsRecommendBean): on page 1 its first news on top, the page's news, and
     * the page's share of the feed's news the caller read before (history, which the app pages on).
     */
    static JsonObject feed(Req r, List<JsonObject> news, int page) {
        JsonObject out = new JsonObject();
        out.addProperty("page", page);
        out.add("top", AppServer.GSON.toJsonTree(page == 1 ? list(r, Store.page(news, 1, 1)) : new ArrayList<>()));
        out.add("news", AppServer.GSON.toJsonTree(list(r, Store.page(news, page, r.size()))));
        List<JsonObject> read = byIds("news", db().targets(r.who(), "read"));
        read.retainAll(news);
        out.add("history", AppServer.GSON.toJsonTree(list(r, Store.page(read, page, r.size()))));
        return out;
    }

    /** The recommended page: the feed of the recommend class, with the media channels (realms). */
    static Object personal(Req r) {
        int page = r.page();
        if (r.path.startsWith("/data/")) page = Integer.parseInt(r.path.replaceAll(".*_|\\.json$", ""));
        List<JsonObject> rec = latest(db().where("news", n -> inClass(n, "1")));
        JsonObject out = feed(r, rec, page);
        out.add("changeaccount", list(r, Store.page(rec, 1, 1)).get(0));
        JsonArray realms = new JsonArray();
        for (JsonObject c : db().where("channels", c -> Store.i(c, "isbook") == 1)) {
            JsonObject realm = new JsonObject();
            realm.addProperty("newsClassName", Store.s(c, "newsClassName"));
            realm.addProperty("navid", Store.i(c, "id"));
            realms.add(realm);
        }
        out.add("realms", realms);
        return out;
    }

    static Object topicDetail(Req r) {
        JsonObject t = db().get("topics", r.p("topicId", "id")).deepCopy();
        String who = r.who();
        JsonArray classes = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("classlist")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            List<JsonObject> items = list(r, db().where("news", n -> Store.s(n, "topicClassId").equals(Store.s(c, "id"))));
            c.addProperty("newsNum", items.size());
            c.addProperty("pageSize", 10);
            items.forEach(all::add);
            classes.add(c);
        }
        t.add("classlist", classes);
        t.add("newslist", all);
        t.addProperty("isCollect", db().has(who, "collect", "topic" + Store.s(t, "id")) ? 1 : 0);
        t.addProperty("isLike", db().has(who, "like", "topic" + Store.s(t, "id")) ? 1 : 0);
        t.add("mcn", mcn(t));
        return t;
    }

    /** The counts and tags of a news item or topic that the app's statistics read (DetailStaticsBean). */
    static JsonObject mcn(JsonObject n) {
        JsonObject mcn = new JsonObject();
        mcn.addProperty("collectNum", Store.i(n, "collectNum"));
        mcn.addProperty("commentNum", Store.i(n, "commentNum"));
        mcn.add("tagsAndroid", n.has("newsListTags") ? n.get("newsListTags") : new JsonArray());
        return mcn;
    }

    /** A news page: body, pictures, the first comments, related news, the counts for statistics (mcn); counts as a read. */
    static Object detail(Req r) {
        JsonObject n = news(r);
        Store.bump(n, "readNum", 1);
        db().save("news");
        JsonObject u = r.user();
        if (u != null) db().mark("u" + Store.s(u, "userId"), "read", Store.s(n, "id"), true);
        JsonObject d = n.deepCopy();
        for (String f : new String[]{"newsVideourl", "newsAudiourl"}) {
            if (d.has(f) && d.get(f).isJsonObject()) {
                JsonArray one = new JsonArray();
                one.add(d.get(f));
                d.add(f, one);
            }
        }
        String who = r.who();
        d.addProperty("isLike", db().has(who, "like", Store.s(n, "id")) ? 1 : 0);
        d.addProperty("isCollect", db().has(who, "collect", Store.s(n, "id")) ? 1 : 0);
        d.addProperty("likeNumStr", Store.s(n, "likeNum"));
        d.addProperty("traceId", r.p("traceId"));
        mediaState(d, who);
        d.add("mcn", mcn(n));
        List<JsonObject> top = newestComments(db().where("comments", c -> Store.s(c, "newsId").equals(Store.s(n, "id"))
                && Store.i(c, "hostCommentId") == 0));
        d.add("commentList", AppServer.GSON.toJsonTree(commentsOut(r, Store.page(top, 1, 5))));
        d.addProperty("commentStartPosition", 0);
        d.addProperty("commentEndPosition", Math.min(5, top.size()));
        JsonArray classes = n.getAsJsonArray("classIds");
        String cls = classes == null || classes.size() == 0 ? "" : classes.get(0).getAsString();
        d.add("recommendlist", AppServer.GSON.toJsonTree(list(r, Store.page(latest(
                db().where("news", o -> o != n && (cls.isEmpty() ? Store.s(o, "circleId").equals(Store.s(n, "circleId")) : inClass(o, cls)))), 1, 3))));
        if (!Store.s(n, "liveId").isEmpty()) d.add("newsLive", AppServer.GSON.toJsonTree(AppServer.GSON.fromJson(
                LiveChat.baseInfo(LiveChat.live(Store.s(n, "liveId"))), JsonObject.class).get("data")));
        return d;
    }

    /** A circle post with its comments (CirclePageBean, the post as CommentAndDetailBean). */
    static Object thread(Req r) {
        JsonObject n = db().get("news", r.p("commentId", "id"));
        JsonObject out = new JsonObject();
        String who = r.who();
        JsonObject t = n.deepCopy();
        t.addProperty("title", Store.s(n, "newsTitle"));
        t.addProperty("created_at", Store.s(n, "createTime"));
        JsonObject author = db().find("users", "userId", Store.s(n, "userId"));
        JsonObject info = new JsonObject();
        info.addProperty("id", Store.i(author, "userId"));
        info.addProperty("nickname", author == null ? Store.s(n, "newsFrom") : Store.s(author, "nickName"));
        info.addProperty("avatar", Store.s(author, "facePicurl"));
        info.addProperty("userIsSubscribe", author != null && db().has(who, "followUser", Store.s(author, "userId")) ? 1 : 0);
        t.add("userInfo", info);
        JsonObject circle = db().find("circles", "id", Store.s(n, "circleId"));
        if (circle != null) {
            JsonObject c = new JsonObject();
            c.addProperty("id", Store.i(circle, "id"));
            c.addProperty("name", Store.s(circle, "name"));
            t.add("circle", c);
        }
        JsonArray subjects = new JsonArray();
        if (n.has("subjectIds")) {
            for (JsonElement e : n.getAsJsonArray("subjectIds")) {
                JsonObject sub = db().find("subjects", "id", e.getAsString());
                if (sub == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.i(sub, "id"));
                o.addProperty("name", Store.s(sub, "name"));
                subjects.add(o);
            }
        }
        t.add("subjects", subjects);
        t.addProperty("is_like", db().has(who, "like", Store.s(n, "id")) ? 1 : 0);
        t.addProperty("is_collect", db().has(who, "collect", Store.s(n, "id")) ? 1 : 0);
        t.addProperty("is_comment", Store.i(n, "isComment"));
        out.add("thread", t);
        List<JsonObject> all = newestComments(db().where("comments", c -> Store.s(c, "newsId").equals(Store.s(n, "id"))));
        out.add("comments", AppServer.GSON.toJsonTree(commentsOut(r, Store.page(all, r.page(), r.size()))));
        out.addProperty("comment_count", String.valueOf(all.size()));
        out.addProperty("isLike", db().has(who, "like", Store.s(n, "id")) ? 1 : 0);
        out.addProperty("likeNum", Store.i(n, "likeNum"));
        out.addProperty("likeNumStr", Store.s(n, "likeNum"));
        out.addProperty("isCollect", db().has(who, "collect", Store.s(n, "id")) ? 1 : 0);
        out.addProperty("collectNum", Store.i(n, "collectNum"));
        for (String f : new String[]{"commentSwitch", "isComment", "likeSwitch", "collectSwitch", "authorStatement"}) out.add(f, n.get(f));
        out.addProperty("mediaSubState", 1);
        out.addProperty("mediaIsSubscribe", db().has(who, "subscribe", Store.s(n, "mediaAccountId")) ? 1 : 0);
        return out;
    }

    /** Likes a news; with likeNum, adds that many likes (to a live and its room when newsId names a live). */
    static Object like(Req r, boolean on) {
        JsonObject live = r.has("likeNum") ? db().find("lives", "id", r.p("newsId")) : null;
        List<JsonObject> ofLive = db().where("news", o -> live != null && Store.s(o, "liveId").equals(Store.s(live, "id")));
        JsonObject n = ofLive.isEmpty() ? news(r) : ofLive.get(0);
        if (r.has("likeNum")) {
            int by = Math.max(1, r.num(1, "likeNum"));
            Store.bump(n, "likeNum", by);
            if (live != null) {
                Store.bump(live, "like", by);
                db().save("lives");
                if (LiveChat.server != null) LiveChat.server.getRoomOperations(Store.s(live, "id")).sendEvent("baseinfo", LiveChat.baseInfo(live));
            }
        } else if (db().mark(r.who(), "like", Store.s(n, "id"), on)) {
            Store.bump(n, "likeNum", on ? 1 : -1);
        }
        db().save("news");
        JsonObject out = new JsonObject();
        out.addProperty("likeNum", Store.i(n, "likeNum"));
        out.addProperty("newsLikeNumStr", Store.s(n, "likeNum"));
        return out;
    }

    /** Collects one news, or removes one or several (ids as a list). */
    static Object collect(Req r, boolean on) {
        String who = "u" + Store.s(r.signedIn(), "userId");
        JsonObject last = null;
        for (String id : AppServer.list(r.p("newsId", "id", "ids", "newsIds", "list"))) {
            JsonObject n = db().find("news", "id", id);
            if (n == null && (n = db().find("topics", "id", id.replace("topic", ""))) == null) continue;
            if (db().mark(who, "collect", id, on)) Store.bump(n, "collectNum", on ? 1 : -1);
            last = n;
        }
        db().save("news");
        db().save("topics");
        JsonObject out = new JsonObject();
        out.addProperty("collectNum", last == null ? "0" : Store.s(last, "collectNum"));
        return out;
    }

    /** Deletes an article or circle post of the caller's own. */
    static Object delete(Req r) {
        JsonObject u = r.signedIn();
        JsonObject n = news(r);
        if (!Store.s(n, "userId").equals(Store.s(u, "userId"))) throw new Fail(102, "只能删除自己发布的内容");
        db().all("news").remove(n);
        db().save("news");
        return new JsonObject();
    }

    // ---- comments

    /** Comments as the app shows them: the caller's like mark, replies under their comment. */
    static List<JsonObject> commentsOut(Req r, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        String who = r.who();
        for (JsonObject c : list) {
            JsonObject o = c.deepCopy();
            o.addProperty("isLike", db().has(who, "commentLike", Store.s(c, "id")) ? "1" : "0");
            o.addProperty("memberIsLike", db().has(who, "commentLike", Store.s(c, "id")) ? 1 : 0);
            List<JsonObject> replies = db().where("comments", x -> Store.s(x, "hostCommentId").equals(Store.s(c, "id")));
            o.addProperty("count", replies.size());
            o.addProperty("hasReply", !replies.isEmpty());
            if (!replies.isEmpty()) {
                JsonObject child = new JsonObject();
                child.add("data", AppServer.GSON.toJsonTree(Store.page(replies, 1, 2)));
                JsonObject count = new JsonObject();
                count.addProperty("count", replies.size());
                child.add("page", count);
                child.addProperty("switch", 1);
                o.add("replyList", child);
            }
            JsonObject par = db().find("comments", "id", Store.s(c, "parCommentId"));
            if (par != null) {
                o.addProperty("parUsernickanme", Store.s(par, "nickname"));
                o.addProperty("parUserfacePicurl", Store.s(par, "facePicurl"));
            }
            out.add(o);
        }
        return out;
    }

    static Object comments(Req r) {
        String id = r.p("newsId", "id");
        List<JsonObject> top = newestComments(db().where("comments", c -> Store.s(c, "newsId").equals(id) && Store.i(c, "hostCommentId") == 0));
        return new Answer(commentsOut(r, Store.page(top, r.page(), r.size()))).put("total", top.size());
    }

    static Object replies(Req r) {
        String id = r.p("id", "commentId", "hostCommentId");
        List<JsonObject> all = db().where("comments", c -> Store.s(c, "hostCommentId").equals(id));
        // the first page: no lastCommentId, 0, or "null" (the app's unset id)
        String last = r.p("lastCommentId");
        if (!last.isEmpty() && !"0".equals(last) && !"null".equals(last)) {
            all.removeIf(c -> Store.i(c, "id") <= Integer.parseInt(last));
            return commentsOut(r, Store.page(all, 1, r.size()));
        }
        return commentsOut(r, Store.page(all, r.page(), r.size()));
    }

    /** A comment (or a reply to commentId); a live comment (appKey) goes to the live chat. */
    static Object submitComment(Req r) {
        JsonObject u = r.signedIn();
        String content = r.p("comContent", "content", "commentContent");
        if (content.trim().isEmpty()) throw new Fail(102, "评论内容不能为空");
        if (!r.p("appKey").isEmpty()) {
            LiveChat.comment(r.p("newsId", "liveId"), u, content);
            return new JsonObject();
        }
        JsonObject n = news(r);
        JsonObject c = new JsonObject();
        c.addProperty("newsId", Store.i(n, "id"));
        c.addProperty("userId", Store.i(u, "userId"));
        c.addProperty("nickname", Store.s(u, "nickName"));
        c.addProperty("facePicurl", Store.s(u, "facePicurl"));
        c.addProperty("comContent", content);
        c.addProperty("createTime", now());
        JsonObject parent = db().find("comments", "id", r.p("commentId", "replyCommentId", "comParentid", "parCommentId"));
        c.addProperty("parCommentId", parent == null ? 0 : Store.i(parent, "id"));
        c.addProperty("parUserId", parent == null ? 0 : Store.i(parent, "userId"));
        c.addProperty("hostCommentId", parent == null ? 0
                : Store.i(parent, "hostCommentId") != 0 ? Store.i(parent, "hostCommentId") : Store.i(parent, "id"));
        c.addProperty("comLikeNum", 0);
        c.addProperty("likeNum", 0);
        c.addProperty("comState", 2);
        c.addProperty("isHot", r.p("isHot"));
        db().add("comments", c, "id");
        Store.bump(n, "commentNum", 1);
        db().save("news");
        return commentsOut(r, java.util.Collections.singletonList(c)).get(0);
    }

    static Object likeComment(Req r, boolean on) {
        JsonObject c = db().get("comments", r.p("commentId", "id"));
        if (db().mark(r.who(), "commentLike", Store.s(c, "id"), on)) {
            Store.bump(c, "comLikeNum", on ? 1 : -1);
            Store.bump(c, "likeNum", on ? 1 : -1);
            db().save("comments");
        }
        return commentsOut(r, java.util.Collections.singletonList(c)).get(0);
    }

    static Object deleteComment(Req r) {
        JsonObject u = r.signedIn();
        JsonObject c = db().get("comments", r.p("commentId", "id"));
        if (!Store.s(c, "userId").equals(Store.s(u, "userId"))) throw new Fail(102, "只能删除自己的评论");
        db().all("comments").remove(c);
        db().save("comments");
        JsonObject n = db().find("news", "id", Store.s(c, "newsId"));
        if (n != null) {
            Store.bump(n, "commentNum", -1);
            db().save("news");
        }
        return new JsonObject();
    }

    // ---- search

    /** The words searched most (searches.json counts every search), then the shipped ones. */
    static List<JsonObject> hotWords() {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (JsonElement e : db().all("searches")) count.merge(Store.s(e.getAsJsonObject(), "keyword"), 1, Integer::sum);
        List<Map.Entry<String, Integer>> top = new ArrayList<>(count.entrySet());
        top.sort((a, b) -> b.getValue() - a.getValue());
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : top) {
            JsonObject t = new JsonObject();
            t.addProperty("keywordId", "s" + (out.size() + 1));
            t.addProperty("keyword", e.getKey());
            t.addProperty("alias", e.getKey());
            t.addProperty("hot", e.getValue());
            out.add(t);
        }
        for (JsonElement e : db().object("settings").getAsJsonArray("hotSearch")) {
            if (!count.containsKey(Store.s(e.getAsJsonObject(), "keyword"))) out.add(e.getAsJsonObject());
        }
        return Store.page(out, 1, 8);
    }

    static Object search(Req r) {
        String word = r.p("keyword", "key", "keywords", "word").trim();
        if (!word.isEmpty() && r.page() == 1) {
            JsonObject s = new JsonObject();
            s.addProperty("keyword", word);
            s.addProperty("who", r.who());
            s.addProperty("time", now());
            db().all("searches").add(s);
            db().save("searches");
        }
        List<JsonObject> all = found(r.path.endsWith("V11") ? r.p("type") : "6", word);
        List<String> guess = new ArrayList<>();
        for (JsonObject t : hotWords()) if (!Store.s(t, "keyword").equals(word)) guess.add(Store.s(t, "keyword"));
        return new Answer(list(r, Store.page(all, r.page(), r.size()))).put("total", all.size())
                .put("keywords", Store.page(guess, 1, 6)).put("hotSearchArr", hotWords());
    }

    /** A list row of something that is not an article: its id, title, one picture and the show type that opens it. */
    static JsonObject row(JsonElement id, JsonElement title, JsonElement pic, int showType) {
        JsonObject o = new JsonObject();
        o.add("id", id);
        o.add("newsTitle", title);
        JsonArray pics = new JsonArray();
        pics.add(pic);
        o.add("newsListpicurl", pics);
        o.addProperty("newsShowType", showType);
        return o;
    }

    /**
     * What a search tab (SearchFragmentAdapter's type) finds: 1 all news, 2 topics, 7 TV channels
     * (rows that open the TV page), else news of one kind; the hotline's search finds its posts.
     */
    static List<JsonObject> found(String type, String word) {
        if ("2".equals(type)) return db().where("topics", t -> Store.matches(t, word, "newsTitle", "topicSummary"));
        if ("7".equals(type)) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db().where("tv", c -> Store.matches(c, word, "onlineName"))) {
                JsonObject o = row(c.get("id"), c.get("onlineName"), c.get("onlinePicurl"), 26);
                o.addProperty("newsListType", 2);
                o.addProperty("createTime", now());
                out.add(o);
            }
            return out;
        }
        // by the field that marks the kind: 3 videos, 4 articles of media accounts, 5 lives, 6 hotline posts
        String field = "3".equals(type) ? "videoClassId" : "4".equals(type) ? "mediaAccountId" : "5".equals(type) ? "liveId" : "6".equals(type) ? "rexian" : "";
        return latest(db().where("news", n -> (field.isEmpty() || !Store.s(n, field).isEmpty()) && Store.matches(n, word, "newsTitle", "newsSummary", "keywords")));
    }

    /** The most read news, the hot words and the hot topics (SearchHotResultBean). */
    static Object hotSearch(Req r) {
        List<JsonObject> all = db().where("news", n -> true);
        all.sort(Comparator.comparing((JsonObject n) -> Store.i(n, "readNum")).reversed());
        return new Answer(list(r, Store.page(all, 1, 10))).put("hotwords", hotWords())
                .put("hotpot", Store.page(db().where("hotTopics", t -> true), 1, 5));
    }

    static Object discovery(Req r) {
        JsonObject out = new JsonObject();
        out.add("bannerlist", AppServer.GSON.toJsonTree(banner(r)));
        List<JsonObject> lives = db().where("news", n -> !Store.s(n, "liveId").isEmpty());
        out.add("live", lives.isEmpty() ? new JsonObject() : list(r, lives).get(0));
        out.add("website", setting("website"));
        return out;
    }
}
