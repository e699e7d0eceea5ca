// Stand-in for the app's servers: TV and radio channels with the day's programmes (what plays now
// and next is worked out from the clock), video columns, videos, short videos and dramas, online
// (live) videos (data: tv, radio, programmes, columns, news).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import appserver.AppServer.Answer;
import appserver.AppServer.Req;

import static appserver.AppServer.db;
import static appserver.AppServer.route;

public class MediaRoutes {
    static void add() {
        // ColumnMainBean when an id or tag is sent (even empty), the plain list of columns when neither is
        route(r -> r.params.containsKey("id") || r.params.containsKey("tag") ? columnMain(r) : db().all("columns"),
                "/sxtoutiao/video/categoriesV2");
        route(MediaRoutes::tv, "/sxtoutiao/getLiveTvV11");
        route(r -> channels(r, "radio"), "/sxtoutiao/video/radio");
        route(r -> programmes(r.p("onlineid", "id"), day(r)), "/sxtoutiao/getOnlineMenuList");
        route(MediaRoutes::radio, "/sxtoutiao/getLiveProgramListV11");
        route(MediaRoutes::radioProgrammes, "/sxtoutiao/getRadioMenuList");
        route(r -> db().all("videoChannels"), "/sxtoutiao/getLiveTvRadioClassV11", "/sxtoutiao/getLiveClassListV2");
        route(MediaRoutes::radioMain, "/sxtoutiao/getLiveRadioV11");
        route(MediaRoutes::channelDetail, "/sxtoutiao/video/radio/detail");
        route(r -> NewsRoutes.classPage(r, r.p("classId", "newsclassid", "id"), r.page(), r.size()), "/sxtoutiao/getBannerNewsListByClassId");
        route(r -> NewsRoutes.list(r, Store.page(videos(""), r.page(), r.size())), "/sxtoutiao/video/index");
        route(MediaRoutes::videoDetail, "/sxtoutiao/video/detailV2");
        route(MediaRoutes::recommendDetail, "/sxtoutiao/getVideoDetailV2");
        route(r -> videoBeans(r, Store.page(videos(""), r.page(), r.size())), "/sxtoutiao/getVideoRecommendListV2");
        route(r -> videoBeans(r, Store.page(videos(r.p("newsclassid", "classId")), r.page(), r.size())), "/sxtoutiao/getVideoListByClassId");
        route(MediaRoutes::online, "/api/index.php");
        route(MediaRoutes::tik, "/sxtoutiao/getNewsVideoDetailsV11");
        route(MediaRoutes::drama, "/sxtoutiao/getDramaDetailsV11");
    }

    static String day(Req r) {
        return r.p("date", "day").isEmpty() ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : r.p("date", "day");
    }

    /**
     * The programmes of a channel on a day (programmes.json holds each channel's daily schedule):
     * state 0 over (replay), 1 on now, 2 to come.
     */
    static List<JsonObject> programmes(String channel, String day) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db().where("programmes", p -> Store.s(p, "channelId").equals(channel))) {
            JsonObject o = p.deepCopy();
            String start = day + " " + Store.s(p, "olmStart");
            String end = day + " " + Store.s(p, "olmEnd");
            int state = end.compareTo(now) <= 0 ? 0 : start.compareTo(now) <= 0 ? 1 : 2;
            o.addProperty("state", state);
            o.addProperty("nowPlay", state == 1);
            o.addProperty("olmStartFull", start);
            o.addProperty("olmAllowLive", state == 2 ? 0 : 1);
            o.addProperty("olmReplayUrl", state == 0 ? "https://cdn.newsapp.example/media/replay-" + channel + "-"
                    + day + "-" + Store.s(p, "olmStart").replace(":", "") + ".m3u8" : "");
            o.addProperty("olmReplayMsg", state == 2 ? "节目未开始" : "");
            o.addProperty("olmReplayName", Store.s(p, "olmName"));
            out.add(o);
        }
        return out;
    }

    /** A channel with what plays now and next, today's programmes and the week's days. */
    static JsonObject withSchedule(JsonObject c) {
        JsonObject o = c.deepCopy();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> list = programmes(Store.s(c, "id"), today);
        String now = "", next = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("state").getAsInt() == 1) {
                now = Store.s(list.get(i), "olmName");
                next = i + 1 < list.size() ? Store.s(list.get(i + 1), "olmName") : "";
            }
        }
        o.addProperty("nowPlayingName", now.isEmpty() ? "暂无节目" : now);
        o.addProperty("nextPlayingName", next);
        o.add("onlineMenuList", AppServer.GSON.toJsonTree(list));
        JsonArray days = new JsonArray();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat w = new SimpleDateFormat("EEE", java.util.Locale.CHINA);
        for (int i = -6; i <= 0; i++) {
            Date d = new Date(System.currentTimeMillis() + i * 86_400_000L);
            JsonObject day = new JsonObject();
            day.addProperty("id", i + 7);
            day.addProperty("day", f.format(d));
            day.addProperty("week", i == 0 ? "今天" : w.format(d));
            day.addProperty("active", i == 0 ? 1 : 0);
            days.add(day);
        }
        o.add("onlineMenuDays", days);
        return o;
    }

    static List<JsonObject> channels(Req r, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db().all(name)) out.add(withSchedule(e.getAsJsonObject()));
        return out;
    }

    /** The TV channels (channelids picks some); a typeid that is some channel's kind filters by it, any other none. */
    static Object tv(Req r) {
        List<String> ids = AppServer.list(r.p("channelids"));
        String type = r.p("typeid");
        List<JsonObject> all = channels(r, "tv");
        boolean byType = !type.isEmpty() && all.stream().anyMatch(c -> Store.s(c, "typeid").equals(type));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : all) {
            if ((ids.isEmpty() || ids.contains(Store.s(c, "id"))) && (!byType || Store.s(c, "typeid").equals(type))) {
                c.add("cateLists", AppServer.GSON.toJsonTree(NewsRoutes.list(r, Store.page(videos(Store.s(c, "videoClassId")), 1, 4))));
                out.add(c);
            }
        }
        return out;
    }

    static Object radioProgrammes(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : programmes(r.p("channel", "id"), day(r))) {
            JsonObject o = new JsonObject();
            o.addProperty("ramStart", Store.s(p, "olmStart"));
            o.addProperty("ramEnd", Store.s(p, "olmEnd"));
            o.addProperty("ramName", Store.s(p, "olmName"));
            out.add(o);
        }
        return out;
    }

    /** One radio channel (id), else the first. */
    static Object radio(Req r) {
        List<JsonObject> all = channels(r, "radio");
        for (JsonObject c : all) if (Store.s(c, "id").equals(r.p("id"))) return c;
        return all.get(0);
    }

    static Object radioMain(Req r) {
        JsonObject o = new JsonObject();
        o.add("radio", AppServer.GSON.toJsonTree(channels(r, "radio")));
        o.add("topLists", AppServer.GSON.toJsonTree(NewsRoutes.list(r, Store.page(videos(""), 1, 3))));
        o.add("cateLists", AppServer.GSON.toJsonTree(NewsRoutes.list(r, db().where("news", n -> Store.i(n, "newsListType") == 9))));
        return o;
    }

    /** A radio or TV channel's page (ChannelDetailBean): the channel as an article, its own videos, paged. */
    static Object channelDetail(Req r) {
        String id = r.p("id");
        JsonObject c = db().find("radio", "id", id);
        if (c == null) c = db().get("tv", id);
        List<JsonObject> all = videos(Store.s(c, "videoClassId"));
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("audioDetail", HotlineRoutes.article(Store.i(c, "id"), Store.s(c, "radioName") + Store.s(c, "onlineName"),
                Store.s(c, "radioChannel"), "", Store.s(c, "radioReMark"), Store.s(c, "radioPicurl") + Store.s(c, "onlinePicurl")));
        o.add("datalists", AppServer.GSON.toJsonTree(NewsRoutes.list(r, Store.page(all, r.page(), r.size()))));
        return o;
    }

    static Object columnMain(Req r) {
        JsonObject o = new JsonObject();
        o.add("topLists", db().all("columns"));
        List<String> tags = new ArrayList<>();
        for (JsonObject v : videos("")) for (JsonElement t : v.getAsJsonArray("newsListTags")) if (!tags.contains(t.getAsString())) tags.add(t.getAsString());
        o.add("tagLists", AppServer.GSON.toJsonTree(tags));
        String tag = r.p("tag");
        String id = r.p("id");
        List<JsonObject> list = db().where("news", n -> n.has("videoClassId") && (id.isEmpty() || Store.s(n, "videoClassId").equals(id))
                && (tag.isEmpty() || n.getAsJsonArray("newsListTags").toString().contains("\"" + tag + "\"")));
        o.add("cateLists", AppServer.GSON.toJsonTree(NewsRoutes.list(r, list)));
        return o;
    }

    /** Video news (those with a video class), of one class if given, newest first. */
    static List<JsonObject> videos(String cls) {
        return NewsRoutes.latest(db().where("news", n -> n.has("videoClassId") && (cls.isEmpty() || Store.s(n, "videoClassId").equals(cls))));
    }

    /** Videos as VideoBean: with the caller's like and collection marks. */
    static List<JsonObject> videoBeans(Req r, List<JsonObject> videos) {
        List<JsonObject> out = NewsRoutes.list(r, videos);
        for (JsonObject v : out) {
            v.addProperty("newsCateId", Store.s(v, "videoClassId"));
            JsonObject c = db().find("columns", "id", Store.s(v, "videoClassId"));
            v.addProperty("newsCateName", c == null ? "" : Store.s(c, "videoClassName"));
            v.addProperty("readNumStr", Store.s(v, "readNum"));
        }
        return out;
    }

    /** A video with its column's videos and the others; id 0 (no current video): only the videos of classId's column, else all. */
    static Object videoDetail(Req r) {
        JsonObject o = new JsonObject();
        if ("0".equals(r.p("id", "newsId"))) {
            boolean column = db().find("columns", "id", r.p("classId")) != null;
            o.add("recommendLists", AppServer.GSON.toJsonTree(videoBeans(r, Store.page(videos(column ? r.p("classId") : ""), r.page(), r.size()))));
            return o;
        }
        JsonObject v = NewsRoutes.news(r);
        Store.bump(v, "readNum", 1);
        db().save("news");
        o.add("videoDetail", videoBeans(r, java.util.Collections.singletonList(v)).get(0));
        String cls = r.p("classId").isEmpty() ? Store.s(v, "videoClassId") : r.p("classId");
        o.add("cateLists", AppServer.GSON.toJsonTree(videoBeans(r, videos(cls))));
        List<JsonObject> others = videos("");
        others.remove(v);
        o.add("recommendLists", AppServer.GSON.toJsonTree(videoBeans(r, Store.page(others, r.page(), r.size()))));
        return o;
    }

    static Object recommendDetail(Req r) {
        JsonObject v = NewsRoutes.news(r);
        List<JsonObject> others = videos("");
        others.remove(v);
        JsonObject o = new JsonObject();
        o.add("recommendList", AppServer.GSON.toJsonTree(videoBeans(r, Store.page(others, r.page(), r.size()))));
        o.addProperty("collectNum", Store.i(v, "collectNum"));
        return o;
    }

    /**
     * Online videos (stream host). Without a class name the lives not yet over, soonest first (the
     * preview); "afterLives" the lives that are over, "h24" the lives and videos begun in the last
     * 24 hours, newest first; another class name its lives and videos.
     */
    static Object online(Req r) {
        String cls = r.p("className", "classname");
        long now = System.currentTimeMillis();
        List<JsonObject> all;
        if (cls.isEmpty()) {
            all = db().where("news", n -> n.has("liveAt") && liveEnd(n) > now);
            all.sort(Comparator.comparingLong(MediaRoutes::liveStart));
        } else if ("afterLives".equals(cls)) {
            all = db().where("news", n -> n.has("liveAt") && liveEnd(n) <= now);
            all.sort(Comparator.comparingLong(MediaRoutes::liveStart).reversed());
        } else if ("h24".equals(cls)) {
            all = db().where("news", n -> (n.has("liveId") || n.has("videoClassId")) && begun(n) <= now && begun(n) > now - 86_400_000L);
            all.sort(Comparator.comparingLong(MediaRoutes::begun).reversed());
        } else {
            all = NewsRoutes.latest(db().where("news", n -> (n.has("liveId") || n.has("videoClassId")) && Store.s(n, "onlineClass").equals(cls)));
        }
        List<JsonObject> out = NewsRoutes.list(r, Store.page(all, Math.max(1, r.num(0, "page") + 1), r.size()));
        for (JsonObject n : out) if (!n.has("startTime")) n.addProperty("startTime", Store.s(n, "createTime").replaceAll(":\\d\\d$", ""));
        return out;
    }

    /** A live's start: liveDay days from today at liveAt ("HH:mm"); the server's own fields. */
    static long liveStart(JsonObject n) {
        String[] at = Store.s(n, "liveAt").split(":");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(at[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(at[1]));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, Store.i(n, "liveDay"));
        return c.getTimeInMillis();
    }

    static long liveEnd(JsonObject n) {
        return liveStart(n) + Store.i(n, "liveMinutes") * 60_000L;
    }

    /** When a live starts, or a video was published. */
    static long begun(JsonObject n) {
        if (n.has("liveAt")) return liveStart(n);
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Store.s(n, "createTime")).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /**
     * A live's times as the app reads them, from the clock: startTime ("yyyy-MM-dd HH:mm"),
     * startTime2 ("MM-dd HH:mm"), liveState and newsState (prevLives 0, lives 1, afterLives 2),
     * duringTime (0 this week, 1 next week, else -1; weeks begin on Monday).
     */
    static void liveTimes(JsonObject n) {
        long start = liveStart(n), now = System.currentTimeMillis();
        n.addProperty("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(start)));
        n.addProperty("startTime2", new SimpleDateFormat("MM-dd HH:mm").format(new Date(start)));
        int state = now < start ? 0 : now < liveEnd(n) ? 1 : 2;
        n.addProperty("liveState", new String[]{"prevLives", "lives", "afterLives"}[state]);
        n.addProperty("newsState", state);
        long weeks = Math.round((weekStart(start) - weekStart(now)) / (7 * 86_400_000.0));
        n.addProperty("duringTime", weeks == 0 || weeks == 1 ? (int) weeks : -1);
    }

    static long weekStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return c.getTimeInMillis();
    }

    /** The video news from this one on, for swiping through. */
    static Object tik(Req r) {
        List<JsonObject> all = videos("");
        JsonObject first = db().find("news", "id", r.p("id", "newsId"));
        if (first != null) {
            all.remove(first);
            all.add(0, first);
        }
        return NewsRoutes.list(r, Store.page(all, r.page(), r.size()));
    }

    /** A drama with its episodes (news with dramaId). */
    static Object drama(Req r) {
        JsonObject d = db().get("news", r.p("id"));
        JsonObject o = NewsRoutes.list(r, java.util.Collections.singletonList(d)).get(0);
        List<JsonObject> episodes = db().where("news", n -> Store.s(n, "dramaId").equals(Store.s(d, "id")));
        o.add("newslist", AppServer.GSON.toJsonTree(NewsRoutes.list(r, episodes)));
        o.addProperty("episodeCounts", episodes.size());
        return o;
    }
}
