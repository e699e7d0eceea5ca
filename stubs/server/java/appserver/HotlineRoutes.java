// Stand-in for the app's servers: the hotline (posts to departments, replies, hot topics, ranking),
// departments, circles (circles, subjects, posts, joining, following people), media accounts and
// subscriptions, and the posting of articles and hotline messages (data: news with rexian/circleId,
// orgs, hotTopics, circles, subjects, media, areas).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import appserver.AppServer.Answer;
import appserver.AppServer.Fail;
import appserver.AppServer.Req;

import static appserver.AppServer.db;
import static appserver.AppServer.route;

/**
 * Answers the hotline, circle and media-account endpoints from the shared Store: add() registers
 * each handler under a path, or under host plus path, and every handler reads the request's
 * parameters through Req and builds JSON from copies of stored records with computed fields.
 * Follow, join and subscribe marks are kept per caller ("u" plus userId, or "d" plus device id)
 * through db().mark, has and targets. A counter such as subscribeNum or memberNum is changed and
 * saved only when mark reports a change. New hotline messages and articles are stored as news with
 * newsState 0, while circle posts get newsState 1.
 */
public class HotlineRoutes {
    static void add() {
        // ---- hotline
        route(r -> r.has("moreNewsClassId") ? topicItems(r) : NewsRoutes.list(r, Store.page(posts(""), r.page(), r.size())),
                "/rexian/v3/home");
        route(HotlineRoutes::more, "/rexian/v3/more");
        route(HotlineRoutes::own, "/rexian/owner/lists");
        route(HotlineRoutes::board, "/rexian/qd/bang", "/rexian/qd/tousu");
        route(r -> ownList(r, posts("huiying".equals(r.p("type")) ? "huiying" : "")), "/rexian/articles/list");
        route(HotlineRoutes::rank, "/rexian/rank/list");
        route(HotlineRoutes::hotDetail, "/rexian/v2/articles/content");
        route(r -> follow(r, true), "/api/v2/user/subscribe");
        route(r -> follow(r, false), "/api/v2/user/unsubscribe");
        route(HotlineRoutes::departments, "/api/v2/org/listRx");
        route(r -> orgsOut(r, db().where("orgs", o -> Store.matches(o, r.p("keyword", "key"), "name", "description"))), "/api/v2/org/search");
        route(HotlineRoutes::hotTopic, "/rexian/hotspot/articles/list");
        route(HotlineRoutes::department, "/rexian/orginfo/list");
        route(HotlineRoutes::myAttention, "/api/v2/user/subscribe/listRx");
        route(HotlineRoutes::myIssues, "/rexian/owner/comments/list");
        route(HotlineRoutes::submitHotline, "/rexian/message/submit");
        route(HotlineRoutes::submitArticle, "/api/mp/app/article/submit");
        route(HotlineRoutes::hotPhone, "/api/v1/getHotLineList");
        // ---- circles
        route(r -> page(r, "subject", db().get("subjects", r.p("id")), subjectPosts(r.p("id"))), "/circle/api-app/v1/subjects/threads");
        route(r -> page(r, "circle", db().get("circles", r.p("circle_id", "id")), db().where("news",
                n -> Store.s(n, "circleId").equals(r.p("circle_id", "id")))), "/circle/api-app/v1/threads/circle/list");
        route(HotlineRoutes::person, "/circle/api-app/v1/user/account-detail");
        route(r -> mark(r, "join", r.p("circle_id", "id"), true, "circles", "memberNum"), "/circle/api-app/v1/circles/join");
        route(r -> mark(r, "join", r.p("circle_id", "id"), false, "circles", "memberNum"), "/circle/api-app/v1/circles/leave");
        route(r -> mark(r, "followUser", r.p("user_id", "userId", "id"), true, "users", "fansNum"), "/circle/api-app/v1/user/follow");
        route(r -> mark(r, "followUser", r.p("user_id", "userId", "id"), false, "users", "fansNum"), "/circle/api-app/v1/user/unfollow");
        route(r -> subjectItems(r, Store.page(db().where("subjects", s -> true), r.page(), r.size())), "/circle/api-app/v1/subjects/index");
        route(HotlineRoutes::myCircles, "/circle/api-app/v1/threads/my-circle/list");
        route(r -> NewsRoutes.list(r, Store.page(NewsRoutes.latest(db().where("news", n -> n.has("circleId"))), r.page(), r.size())),
                "/circle/api-app/v1/threads/square/list");
        route(r -> classes(r, "circles", ""), "/circle/api-app/v1/circles/search/index");
        route(r -> classes(r, "subjects", r.p("classId", "id")), "/circle/api-app/v1/subjects/search/index");
        route(r -> byClass(r, "circles"), "/circle/api-app/v1/circles/search/by-class");
        route(r -> byClass(r, "subjects"), "/circle/api-app/v1/subjects/search/by-class");
        // ---- media accounts and subscriptions
        route(r -> mediaOut(r, Store.page(UserRoutes.subscriptions(r), r.page(), r.size())), "/api/v3/attention/member/listV2");
        route(HotlineRoutes::followPage, "/mp/attention");
        route(HotlineRoutes::mediaRecommend, "login.newsapp.example/mp/mediahome");
        route(HotlineRoutes::mediaHome, "/mp/mediahome");
        route(HotlineRoutes::subscribe, "/api/v3/attention/submit");
        route(HotlineRoutes::hour, "/mp/v2/gethot");
        route(HotlineRoutes::areas, "login.newsapp.example/mp/getarea");
        route(HotlineRoutes::areaDistricts, "/mp/getarea");
        route(r -> mediaOut(r, Store.page(db().where("media", m -> Store.s(m, "area_id").equals(r.p("areaId"))
                && (r.p("disId").isEmpty() || "0".equals(r.p("disId")) || Store.s(m, "district_id").equals(r.p("disId")))), r.page(), r.size())),
                "/mp/getareamore");
        route(HotlineRoutes::matrix, "/mp/getmatrix");
        route(r -> UserRoutes.listOf("listOld", mediaOut(r, Store.page(db().where("media",
                m -> Store.matches(m, r.p("key", "keyword"), "account_name", "description")), r.page(), r.size()))), "/mp/mediasearch");
        route(r -> mediaPage(r, false), "/api/qidianmp/homePage/visitor");
        route(r -> mediaPage(r, true), "/api/qidianmp/homePage/manager");
        route(HotlineRoutes::applyMedia, "/api/mp/app/mediaAccount/apply");
        route(HotlineRoutes::updateMedia, "/api/mp/app/mediaAccount/update");
    }

    // ---- hotline

    /** Hotline posts (news with "rexian"), newest first; "huiying" = replied, "投诉" = complaints. */
    static List<JsonObject> posts(String kind) {
        return NewsRoutes.latest(db().where("news", n -> n.has("rexian") && !"0".equals(Store.s(n, "newsState"))
                && ("huiying".equals(kind) ? n.getAsJsonObject("rexian").has("reply")
                : kind.isEmpty() || Store.s(n.getAsJsonObject("rexian"), "kind").equals(kind))));
    }

    /** A page of posts as NewsOwnListBean. */
    static JsonObject ownList(Req r, List<JsonObject> list) {
        JsonObject o = UserRoutes.listOf("newsList", NewsRoutes.list(r, Store.page(list, r.page(), r.size())));
        o.addProperty("total", list.size());
        return o;
    }

    /** Text as the app's content blocks (NewsHotDetailContentBean): one text block per paragraph, pictures after. */
    static JsonArray content(String html, JsonArray pictures) {
        JsonArray out = new JsonArray();
        for (String para : html.split("</p>")) {
            String text = para.replaceAll("<[^>]+>", "").trim();
            if (text.isEmpty()) continue;
            JsonObject value = new JsonObject();
            value.addProperty("str", text);
            JsonObject block = new JsonObject();
            block.addProperty("type", "text");
            block.add("value", value);
            out.add(block);
        }
        for (JsonElement p : pictures == null ? new JsonArray() : pictures) {
            JsonObject value = new JsonObject();
            value.addProperty("picurl", p.getAsString());
            value.addProperty("url", p.getAsString());
            JsonObject block = new JsonObject();
            block.addProperty("type", "image");
            block.add("value", value);
            out.add(block);
        }
        return out;
    }

    /** An article (NewsHotArticleDetailBean). */
    static JsonObject article(int id, String title, String source, String time, String text, String picture) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("title", title);
        a.addProperty("source", source);
        a.addProperty("pubTime", time);
        a.addProperty("shareUrl", "https://share.example/news/" + id);
        a.addProperty("type", 1);
        JsonObject author = new JsonObject();
        author.addProperty("name", source);
        author.addProperty("showTime", time);
        a.add("author", author);
        JsonArray pics = new JsonArray();
        if (!picture.isEmpty()) pics.add(picture);
        a.add("content", content("<p>" + text + "</p>", pics));
        return a;
    }

    /** Posts as TopicDetailsBean.ListBean (a titled page of news). */
    static JsonArray tab(Req r, String name, List<JsonObject> posts) {
        JsonObject t = new JsonObject();
        t.addProperty("typeName", name);
        t.addProperty("total", posts.size());
        t.addProperty("totalNumStr", posts.size() + "条");
        t.add("newsList", AppServer.GSON.toJsonTree(NewsRoutes.list(r, Store.page(posts, r.page(), r.size()))));
        JsonArray out = new JsonArray();
        out.add(t);
        return out;
    }

    static Object topicItems(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Store.page(db().where("hotTopics", t -> true), r.page(), r.size())) {
            JsonObject o = t.deepCopy();
            o.addProperty("topicId", Store.s(t, "id"));
            o.addProperty("topicName", Store.s(t, "name"));
            out.add(o);
        }
        return out;
    }

    static Object more(Req r) {
        JsonObject o = new JsonObject();
        String cate = r.p("subCateId");
        o.add("list", AppServer.GSON.toJsonTree(NewsRoutes.list(r, Store.page(db().where("news", n -> n.has("rexian")
                && (cate.isEmpty() || "0".equals(cate) || Store.s(n.getAsJsonObject("rexian"), "columnId").equals(cate))), r.page(), r.size()))));
        o.add("hotpot", AppServer.GSON.toJsonTree(Store.page(db().where("hotTopics", t -> true), 1, 5)));
        o.add("subcates", NewsRoutes.setting("hotlineColumns"));
        return o;
    }

    static Object own(Req r) {
        List<String> followed = db().targets(r.who(), "follow:org");
        JsonObject o = new JsonObject();
        o.add("newsList", ownList(r, posts(r.p("type"))));
        o.add("subscribeList", AppServer.GSON.toJsonTree(notices(r, orgsOut(r, db().where("orgs", x -> followed.contains(Store.s(x, "oid")))))));
        o.add("noticeList", AppServer.GSON.toJsonTree(NewsRoutes.list(r, db().where("news", n -> n.has("notice")))));
        return o;
    }

    static Object board(Req r) {
        JsonObject o = new JsonObject();
        o.add("diaocha", ownList(r, posts("调查")));
        o.add("huiying", ownList(r, posts("huiying")));
        o.add("slider", ownList(r, posts(r.p("type", "kind"))));
        o.add("orglist", AppServer.GSON.toJsonTree(notices(r, Store.page(orgsOut(r, db().where("orgs", x -> true)), 1, 6))));
        return o;
    }

    /** Departments ranked by how many of their posts are answered (HotRankBean). */
    static Object rank(Req r) {
        List<JsonObject> orgs = orgsOut(r, db().where("orgs", x -> true));
        orgs.sort(Comparator.comparing((JsonObject x) -> Store.i(x, "replyCount")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject org : orgs) {
            JsonObject c = new JsonObject();
            c.addProperty("orgid", Store.i(org, "oid"));
            c.addProperty("orgName", Store.s(org, "name"));
            c.addProperty("counts", Store.i(org, "replyCount"));
            list.add(c);
        }
        JsonObject page = new JsonObject();
        page.addProperty("rankName", "回复榜");
        page.add("list", list);
        JsonArray ranks = new JsonArray();
        ranks.add(page);
        JsonObject o = new JsonObject();
        o.add("banners", AppServer.GSON.toJsonTree(NewsRoutes.list(r, Store.page(posts("huiying"), 1, 3))));
        o.add("rankList", ranks);
        return o;
    }

    /** A hotline post (NewsHotDetailBean): the post, the department's reply, its timeline and comments. */
    static Object hotDetail(Req r) {
        JsonObject n = db().get("news", r.p("id"));
        Store.bump(n, "readNum", 1);
        db().save("news");
        JsonObject rx = n.getAsJsonObject("rexian");
        JsonObject org = db().find("orgs", "oid", Store.s(rx, "orgId"));
        JsonObject dept = new JsonObject();
        dept.addProperty("id", Store.i(org, "oid"));
        dept.addProperty("name", Store.s(org, "name"));
        dept.addProperty("avatar", Store.s(org, "avatar"));
        dept.addProperty("summary", Store.s(org, "description"));
        dept.addProperty("subscribe", org != null && db().has(r.who(), "follow:org", Store.s(org, "oid")) ? 1 : 0);
        dept.addProperty("orgState", org == null ? 0 : 1);
        JsonObject o = new JsonObject();
        JsonObject article = article(Store.i(n, "id"), Store.s(n, "newsTitle"), Store.s(rx, "nickname"), Store.s(n, "createTimeStr"), "", "");
        article.add("content", content(Store.s(n, "newsContent"), n.getAsJsonArray("newsListpicurl")));
        o.add("article", article);
        JsonArray feedback = new JsonArray();
        if (rx.has("reply")) {
            JsonObject reply = rx.getAsJsonObject("reply");
            JsonObject f = new JsonObject();
            f.add("org", dept);
            f.addProperty("title", Store.s(reply, "orgName") + "回复");
            f.addProperty("pubTime", Store.s(reply, "time"));
            f.add("content", content("<p>" + Store.s(reply, "content") + "</p>", null));
            feedback.add(f);
        }
        o.add("feedback", feedback);
        JsonArray timeline = new JsonArray();
        if (rx.has("timeline")) {
            for (JsonElement e : rx.getAsJsonArray("timeline")) {
                JsonObject t = new JsonObject();
                t.addProperty("msg", Store.s(e.getAsJsonObject(), "time"));
                t.addProperty("content", Store.s(e.getAsJsonObject(), "content"));
                t.addProperty("status", 1);
                JsonArray orgs = new JsonArray();
                orgs.add(dept);
                t.add("org", orgs);
                timeline.add(t);
            }
        }
        o.add("timeline", timeline);
        List<JsonObject> comments = NewsRoutes.latest(db().where("comments", c -> Store.s(c, "newsId").equals(Store.s(n, "id"))));
        o.add("commentList", AppServer.GSON.toJsonTree(NewsRoutes.commentsOut(r, Store.page(comments, r.page(), r.size()))));
        o.addProperty("commentNum", comments.size());
        o.add("commentSwitch", n.get("commentSwitch"));
        o.add("isComment", n.get("isComment"));
        o.addProperty("commentStartPosition", 0);
        o.addProperty("commentEndPosition", Math.min(comments.size(), r.size()));
        o.add("huiying", ownList(r, Store.page(posts("huiying"), 1, 3)));
        o.add("recommendList", ownList(r, Store.page(posts(""), 1, 3)));
        return o;
    }

    /** Follows or leaves a department, hotline topic or keyword (type names which; id or itemId). */
    static Object follow(Req r, boolean on) {
        String type = r.p("type").isEmpty() ? "org" : r.p("type");
        String id = r.p("itemId", "id");
        String who = "u" + Store.s(r.signedIn(), "userId");
        if (db().mark(who, "follow:" + type, id, on)) {
            JsonObject org = db().find("orgs", "oid", id);
            if (org != null && "org".equals(type)) {
                Store.bump(org, "subscribeNum", on ? 1 : -1);
                db().save("orgs");
            }
        }
        return new JsonObject();
    }

    /** Departments as the app lists them: the caller's follow mark, sub-departments under "son". */
    static List<JsonObject> orgsOut(Req r, List<JsonObject> orgs) {
        List<String> mine = db().targets(r.who(), "follow:org");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject org : orgs) {
            JsonObject o = org.deepCopy();
            String id = Store.s(org, "oid");
            o.addProperty("subscribe", mine.contains(id) ? 1 : 0);
            o.addProperty("is_joined", mine.contains(id) ? 1 : 0);
            o.addProperty("isSubscribed", mine.contains(id) ? 1 : 0);
            List<JsonObject> posts = db().where("news", n -> n.has("rexian") && Store.s(n.getAsJsonObject("rexian"), "orgId").equals(id));
            long replied = posts.stream().filter(n -> n.getAsJsonObject("rexian").has("reply")).count();
            o.addProperty("newsCount", posts.size());
            o.addProperty("replyCount", replied);
            o.addProperty("replyPercent", posts.isEmpty() ? "0%" : (replied * 100 / posts.size()) + "%");
            o.addProperty("count_str", posts.size() + "条诉求");
            out.add(o);
        }
        return out;
    }

    /** Departments as NewsNoticeBean (the hotline's account strips). */
    static List<JsonObject> notices(Req r, List<JsonObject> orgs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject org : orgs) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.i(org, "oid"));
            o.addProperty("name", Store.s(org, "name"));
            o.addProperty("atName", "@" + Store.s(org, "name"));
            o.addProperty("avatar", Store.s(org, "avatar"));
            o.addProperty("type", "org");
            o.addProperty("userType", 2);
            o.addProperty("attentive", Store.i(org, "subscribe") == 1);
            out.add(o);
        }
        return out;
    }

    static Object departments(Req r) {
        List<JsonObject> top = orgsOut(r, db().where("orgs", o -> Store.s(o, "parentId").isEmpty()));
        for (JsonObject o : top) o.add("son", AppServer.GSON.toJsonTree(orgsOut(r, db().where("orgs", x -> Store.s(x, "parentId").equals(Store.s(o, "oid"))))));
        return top;
    }

    /** A hotline hot topic with its posts (keyid; TopicDetailsBean). */
    static Object hotTopic(Req r) {
        JsonObject t = db().get("hotTopics", r.p("keyid", "id"));
        List<JsonObject> list = NewsRoutes.latest(db().where("news", n -> n.has("rexian") && Store.s(n, "topicId").equals(Store.s(t, "id"))));
        JsonObject o = new JsonObject();
        o.add("hotWordInfo", hotWord(r, t, list.size(), "follow:keyword"));
        o.add("list", tab(r, "全部", list));
        return o;
    }

    /** A topic head (HotWordInfoBean). */
    static JsonObject hotWord(Req r, JsonObject t, int count, String mark) {
        JsonObject h = new JsonObject();
        h.addProperty("id", Store.i(t, "id"));
        h.addProperty("name", Store.s(t, "name"));
        h.addProperty("description", Store.s(t, "description"));
        h.addProperty("cover", Store.s(t, "cover"));
        h.addProperty("bg_cover", Store.s(t, "cover"));
        JsonArray thumbs = new JsonArray();
        thumbs.add(Store.s(t, "cover"));
        h.add("thumbs", thumbs);
        h.addProperty("arcCount", count);
        h.addProperty("shareUrl", "https://share.example/topic/" + Store.s(t, "id"));
        h.addProperty("attentive", db().has(r.who(), mark, Store.s(t, "id")));
        JsonObject stat = new JsonObject();
        stat.addProperty("post_count_str", count + "条内容");
        h.add("stat", stat);
        return h;
    }

    static JsonObject value(Object v) {
        JsonObject o = new JsonObject();
        o.addProperty("value", String.valueOf(v));
        return o;
    }

    /** A department's page (DepartmentDetailsBean): its numbers and its posts. */
    static Object department(Req r) throws Exception {
        JsonObject org = db().find("orgs", "oid", r.p("orgId", "id"));
        if (org == null) throw new Fail(102, "单位不存在");
        JsonObject d = orgsOut(r, java.util.Collections.singletonList(org)).get(0);
        List<JsonObject> list = NewsRoutes.latest(db().where("news", n -> n.has("rexian") && Store.s(n.getAsJsonObject("rexian"), "orgId").equals(Store.s(org, "oid"))));
        long comments = db().where("comments", c -> list.stream().anyMatch(n -> Store.s(n, "id").equals(Store.s(c, "newsId")))).size();
        JsonObject info = new JsonObject();
        info.addProperty("id", Store.i(org, "oid"));
        info.addProperty("name", Store.s(org, "name"));
        info.addProperty("avatar", Store.s(org, "avatar"));
        info.addProperty("description", Store.s(org, "description"));
        info.addProperty("mediaIsVerify", "1");
        // the average time from a post (its first timeline step) to the reply, in days
        long hours = 0, replied = 0;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (JsonObject n : list) {
            JsonObject rx = n.getAsJsonObject("rexian");
            if (!rx.has("reply") || !rx.has("timeline")) continue;
            hours += (f.parse(Store.s(rx.getAsJsonObject("reply"), "time")).getTime()
                    - f.parse(Store.s(rx.getAsJsonArray("timeline").get(0).getAsJsonObject(), "time")).getTime()) / 3_600_000;
            replied++;
        }
        info.addProperty("duringTime", replied == 0 ? "暂无" : Math.max(1, Math.round(hours / 24.0 / replied)) + "天");
        info.add("newsCount", value(list.size()));
        info.add("subscribeNum", value(Store.i(org, "subscribeNum")));
        info.add("commentsCount", value(comments));
        info.add("acceptCount", value(list.size()));
        info.add("replyCount", value(Store.i(d, "replyCount")));
        info.add("replyPercent", value(Store.s(d, "replyPercent")));
        info.addProperty("isAttentive", Store.i(d, "subscribe") == 1);
        JsonObject o = new JsonObject();
        o.add("orgInfo", info);
        o.add("list", tab(r, "全部", list));
        return o;
    }

    static Object myAttention(Req r) {
        String who = "u" + Store.s(r.signedIn(), "userId");
        List<String> followed = db().targets(who, "follow:org");
        List<JsonObject> orgs = orgsOut(r, db().where("orgs", x -> followed.contains(Store.s(x, "oid"))));
        List<JsonObject> topics = NewsRoutes.byIds("hotTopics", db().targets(who, "follow:keyword"));
        JsonObject o = new JsonObject();
        JsonObject orgList = new JsonObject();
        orgList.addProperty("name", "关注的单位");
        orgList.addProperty("count", orgs.size());
        orgList.add("list", AppServer.GSON.toJsonTree(orgs));
        JsonObject kwList = new JsonObject();
        kwList.addProperty("name", "关注的话题");
        kwList.addProperty("count", topics.size());
        JsonArray kws = new JsonArray();
        for (JsonObject t : topics) {
            JsonObject k = new JsonObject();
            k.addProperty("id", Store.i(t, "id"));
            k.addProperty("name", Store.s(t, "name"));
            k.addProperty("avatar", Store.s(t, "cover"));
            k.addProperty("description", Store.s(t, "description"));
            kws.add(k);
        }
        kwList.add("list", kws);
        o.add("orgList", orgList);
        o.add("rxKwList", kwList);
        o.add("list", AppServer.GSON.toJsonTree(NewsRoutes.list(r, NewsRoutes.latest(db().where("news", n -> n.has("rexian")
                && followed.contains(Store.s(n.getAsJsonObject("rexian"), "orgId")))))));
        o.addProperty("count", orgs.size() + topics.size());
        return o;
    }

    static Object myIssues(Req r) {
        JsonObject u = r.signedIn();
        return UserRoutes.listOf("newsList", ownList(r, NewsRoutes.latest(db().where("news", n -> n.has("rexian") && Store.s(n, "userId").equals(Store.s(u, "userId"))))));
    }

    static JsonArray pictures(String ids) {
        JsonArray pics = new JsonArray();
        for (String id : AppServer.list(ids)) pics.add(Uploads.url(id));
        return pics;
    }

    /** A message to the hotline: a post of the caller's, waiting for review (newsState 0). */
    static Object submitHotline(Req r) {
        JsonObject u = r.signedIn();
        if (r.p("content").trim().isEmpty()) throw new Fail(102, "内容不能为空");
        JsonObject n = post(r, u);
        JsonObject rx = new JsonObject();
        rx.addProperty("kind", "投诉");
        rx.addProperty("orgId", r.p("orgId", "columnId"));
        rx.addProperty("columnId", r.p("columnId"));
        rx.addProperty("nickname", r.p("nickname"));
        n.add("rexian", rx);
        n.addProperty("newsShowType", 101);
        if (r.has("topicId")) n.addProperty("topicId", r.p("topicId"));
        n.add("newsListpicurl", pictures(r.p("attachments")));
        n.addProperty("newsListType", n.getAsJsonArray("newsListpicurl").size() > 0 ? 2 : 1);
        db().add("news", n, "id");
        return new JsonObject();
    }

    /** An article of a media account or a circle post (circleId), waiting for review (newsState 0). */
    static Object submitArticle(Req r) {
        JsonObject u = r.signedIn();
        if (r.p("title", "content").trim().isEmpty()) throw new Fail(102, "内容不能为空");
        JsonObject n = post(r, u);
        n.addProperty("newsSummary", r.p("decription", "description"));
        n.addProperty("mediaAccountId", r.p("mpAccountId"));
        JsonArray pics = pictures(r.p("attaIds"));
        if (r.has("thumbId") && !"null".equals(r.p("thumbId"))) pics.add(Uploads.url(r.p("thumbId")));
        n.add("newsListpicurl", pics);
        n.addProperty("newsListType", pics.size() > 0 ? 2 : 1);
        if (r.has("circleId")) {
            n.addProperty("circleId", r.p("circleId"));
            n.addProperty("newsShowType", 204);
            n.add("subjectIds", AppServer.GSON.toJsonTree(AppServer.list(r.p("subjects"))));
            n.addProperty("location", r.p("location"));
            n.addProperty("newsState", 1);
        }
        db().add("news", n, "id");
        return new JsonObject();
    }

    static JsonObject post(Req r, JsonObject u) {
        JsonObject n = new JsonObject();
        n.add("classIds", new JsonArray());
        n.addProperty("newsTitle", r.p("title").isEmpty() ? r.p("content").substring(0, Math.min(20, r.p("content").length())) : r.p("title"));
        n.addProperty("newsContent", "<p class=\"text\">" + r.p("content") + "</p>");
        n.addProperty("newsFrom", Store.s(u, "nickName"));
        n.addProperty("userId", Store.s(u, "userId"));
        n.addProperty("newsShowType", 1);
        n.addProperty("isSupport", true);
        n.addProperty("newsState", 0);
        n.addProperty("createTime", NewsRoutes.now());
        n.addProperty("createTimeStr", NewsRoutes.now().substring(0, 16));
        for (String f : new String[]{"likeNum", "commentNum", "collectNum", "readNum"}) n.addProperty(f, 0);
        for (String f : new String[]{"likeSwitch", "commentSwitch", "collectSwitch", "isComment"}) n.addProperty(f, 1);
        return n;
    }

    static Object hotPhone(Req r) {
        String cate = r.p("cate");
        return NewsRoutes.list(r, Store.page(NewsRoutes.latest(db().where("news", n -> Store.i(n, "newsListType") == 9
                && (cate.isEmpty() || Store.s(n, "cate").equals(cate)))), r.page(), r.size()));
    }

    // ---- circles

    /**
     * The posts of the caller's circles; on page 1 first the circles themselves (list type 630: a
     * strip whose head opens the circle classes), or, with none joined, the entry to the classes (632).
     */
    static Object myCircles(Req r) {
        List<String> mine = db().targets(r.who(), "join");
        List<JsonObject> out = NewsRoutes.list(r, Store.page(NewsRoutes.latest(db().where("news", n -> mine.contains(Store.s(n, "circleId")))), r.page(), r.size()));
        if (r.page() > 1) return out;
        JsonObject head = new JsonObject();
        head.addProperty("newsTitle", "我的圈子");
        head.addProperty("newsListType", mine.isEmpty() ? 632 : 630);
        JsonArray circles = new JsonArray();
        for (JsonObject c : NewsRoutes.byIds("circles", mine)) {
            circles.add(NewsRoutes.row(c.get("id"), c.get("name"), c.get("avatar"), 210));
        }
        head.add("newslist", circles);
        out.add(0, head);
        return out;
    }

    /** A subject, circle or person page (TopicDetailsBean): the head, its posts (page, sort_by "hot"). */
    static Object page(Req r, String kind, JsonObject head, List<JsonObject> posts) {
        if ("hot".equals(r.p("sort_by"))) posts.sort(Comparator.comparing((JsonObject n) -> Store.i(n, "likeNum")).reversed());
        else NewsRoutes.latest(posts);
        JsonObject o = new JsonObject();
        o.add("list", tab(r, "subject".equals(kind) ? "话题" : "circle".equals(kind) ? "圈子" : "动态", posts));
        if ("subject".equals(kind)) o.add("hotWordInfo", hotWord(r, head, posts.size(), "follow:subject"));
        if ("circle".equals(kind)) {
            JsonObject c = new JsonObject();
            for (String f : new String[]{"id", "name", "cover", "description"}) c.add(f, head.get(f));
            c.addProperty("bg_cover", Store.s(head, "cover"));
            c.addProperty("shareUrl", "https://share.example/circle/" + Store.s(head, "id"));
            c.addProperty("member_count_str", Store.i(head, "memberNum") + "成员");
            c.addProperty("threads_count_str", posts.size() + "帖子");
            c.addProperty("is_joined", db().has(r.who(), "join", Store.s(head, "id")) ? 1 : 0);
            JsonObject u = db().find("users", "userId", Store.s(head, "creatorId"));
            JsonObject creator = man(u);
            creator.addProperty("isSubscribe", db().has(r.who(), "followUser", Store.s(u, "userId")) ? 1 : 0);
            c.add("creator", creator);
            c.add("users", AppServer.GSON.toJsonTree(people(Store.s(head, "id"))));
            c.add("joined_users", c.get("users"));
            o.add("circleInfo", c);
        }
        return o;
    }

    static List<JsonObject> people(String circle) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db().all("actions")) {
            JsonObject a = e.getAsJsonObject();
            if ("join".equals(Store.s(a, "type")) && circle.equals(Store.s(a, "target"))) {
                JsonObject u = db().find("users", "userId", Store.s(a, "who").substring(1));
                if (u != null) out.add(man(u));
            }
        }
        return out;
    }

    /** A user as the circle pages show one: id, nickname, avatar. */
    static JsonObject man(JsonObject u) {
        JsonObject m = new JsonObject();
        m.addProperty("id", Store.s(u, "userId"));
        m.addProperty("nickname", Store.s(u, "nickName"));
        m.addProperty("avatar", Store.s(u, "facePicurl"));
        return m;
    }

    /** A person's page: their circle posts, with the head as CircleManBean. */
    static Object person(Req r) {
        JsonObject u = db().find("users", "userId", r.p("id", "userId"));
        if (u == null) throw new Fail(102, "用户不存在");
        String id = Store.s(u, "userId");
        JsonObject o = (JsonObject) page(r, "person", u, db().where("news", n -> Store.s(n, "userId").equals(id) && n.has("circleId")));
        JsonObject man = man(u);
        man.addProperty("cover", Store.s(u, "facePicurl"));
        man.addProperty("description", Store.s(u, "description"));
        man.addProperty("followerCount", Store.i(u, "fansNum"));
        man.addProperty("followingCount", db().targets("u" + id, "followUser").size());
        man.addProperty("isFollowing", db().has(r.who(), "followUser", id) ? 1 : 0);
        man.addProperty("shareUrl", "https://share.example/user/" + id);
        o.add("userInfo", man);
        return o;
    }

    static Object mark(Req r, String type, String id, boolean on, String name, String counter) {
        String who = "u" + Store.s(r.signedIn(), "userId");
        JsonObject target = db().find(name, "circles".equals(name) ? "id" : "userId", id);
        if (target == null) throw new Fail(102, "内容不存在");
        if (db().mark(who, type, id, on)) {
            Store.bump(target, counter, on ? 1 : -1);
            db().save(name);
        }
        return new JsonObject();
    }

    static List<JsonObject> subjectPosts(String subject) {
        return db().where("news", n -> n.has("subjectIds") && n.getAsJsonArray("subjectIds").toString().contains("\"" + subject + "\""));
    }

    static Object subjectItems(Req r, List<JsonObject> subjects) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : subjects) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.i(s, "id"));
            o.addProperty("newsTitle", Store.s(s, "name"));
            o.addProperty("newsSummary", Store.s(s, "description"));
            o.add("newsListpicurl", AppServer.GSON.toJsonTree(java.util.Collections.singletonList(Store.s(s, "cover"))));
            o.addProperty("newsListType", 2);
            o.addProperty("topicId", Store.i(s, "id"));
            o.addProperty("topicName", Store.s(s, "name"));
            o.addProperty("isSupport", true);
            // the time of its newest post, else its own
            List<JsonObject> posts = NewsRoutes.latest(subjectPosts(Store.s(s, "id")));
            o.addProperty("createTime", Store.s(posts.isEmpty() ? s : posts.get(0), "createTime"));
            out.add(o);
        }
        return out;
    }

    /**
     * Circles or subjects by class (CircleMainClassBean): the classes with theirs under "son"
     * (departMentBean), and those of the first class, or of classId, as "children".
     */
    static Object classes(Req r, String name, String only) {
        JsonArray groups = new JsonArray();
        JsonArray children = new JsonArray();
        for (JsonElement e : NewsRoutes.setting("circleClasses").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            List<JsonObject> items = withJoin(r, name, db().where(name, x -> Store.s(x, "classId").equals(Store.s(c, "id"))));
            JsonObject g = new JsonObject();
            g.addProperty("oid", Store.i(c, "id"));
            g.addProperty("name", Store.s(c, "name"));
            g.add("son", AppServer.GSON.toJsonTree(items));
            groups.add(g);
            if (only.isEmpty() ? children.size() == 0 : Store.s(c, "id").equals(only)) items.forEach(children::add);
        }
        JsonObject o = new JsonObject();
        o.add("departMentBean", groups);
        o.add("children", children);
        return o;
    }

    static List<JsonObject> withJoin(Req r, String name, List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : items) {
            JsonObject o = x.deepCopy();
            o.addProperty("is_joined", db().has(r.who(), "circles".equals(name) ? "join" : "follow:subject", Store.s(x, "id")) ? 1 : 0);
            o.addProperty("oid", Store.i(x, "id"));
            o.addProperty("count_str", "circles".equals(name) ? Store.i(x, "memberNum") + "人加入" : "");
            o.addProperty("topic", "subjects".equals(name));
            out.add(o);
        }
        return out;
    }

    static Object byClass(Req r, String name) {
        String type = r.p("type", "classId");
        String word = r.p("keyword", "key");
        return withJoin(r, name, Store.page(db().where(name, x -> (type.isEmpty() || "0".equals(type) || Store.s(x, "classId").equals(type))
                && Store.matches(x, word, "name", "description")), r.page(), r.size()));
    }

    // ---- media accounts

    /** Media accounts as SubscriptionBean: the caller's mark, the latest article. */
    static List<JsonObject> mediaOut(Req r, List<JsonObject> media) {
        List<String> mine = db().targets(r.who(), "subscribe");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : media) {
            JsonObject o = m.deepCopy();
            o.addProperty("issubscribe", mine.contains(Store.s(m, "id")) ? 1 : 0);
            List<JsonObject> news = NewsRoutes.latest(db().where("news", n -> Store.s(n, "mediaAccountId").equals(Store.s(m, "id"))));
            o.addProperty("mediaNewsListTotal", news.size());
            if (!news.isEmpty()) {
                o.addProperty("content_title", Store.s(news.get(0), "newsTitle"));
                o.addProperty("content_time", Store.s(news.get(0), "createTime"));
                o.addProperty("contentId", Store.s(news.get(0), "id"));
            }
            out.add(o);
        }
        return out;
    }

    /** The articles of these media accounts, newest first. */
    static List<JsonObject> mediaNews(List<JsonObject> media) {
        List<String> ids = new ArrayList<>();
        for (JsonObject m : media) ids.add(Store.s(m, "id"));
        return NewsRoutes.latest(db().where("news", n -> ids.contains(Store.s(n, "mediaAccountId"))));
    }

    static Object followPage(Req r) {
        List<JsonObject> mine = UserRoutes.subscriptions(r);
        JsonObject o = new JsonObject();
        o.add("list", AppServer.GSON.toJsonTree(NewsRoutes.list(r, Store.page(mediaNews(mine), r.page(), r.size()))));
        o.addProperty("accountListType", mine.isEmpty() ? "512" : "513"); // 512 follows none (recommended accounts), 513 follows some
        o.add("accountListOld", AppServer.GSON.toJsonTree(mediaOut(r, mine.isEmpty() ? db().where("media", m -> true) : mine)));
        return o;
    }

    static Object mediaRecommend(Req r) {
        return UserRoutes.listOf("listData", UserRoutes.listOf("accountNewsData",
                NewsRoutes.list(r, Store.page(mediaNews(db().where("media", m -> true)), r.page(), r.size()))));
    }

    /**
     * The media page of a channel (id/type): the feed of its accounts' articles, like the recommended news page; 推荐 (id 0)
     * with the cards of no account (list types 510 hour list, 511 accounts to follow), the latter again for 换一换 (changeaccount).
     */
    static Object mediaHome(Req r) {
        boolean all = r.p("id").isEmpty() || "0".equals(r.p("id"));
        List<JsonObject> media = db().where("media", m -> all || Store.s(m, "area_id").equals(r.p("id")));
        List<JsonObject> cards = db().where("news", n -> all && (Store.i(n, "newsListType") == 510 || Store.i(n, "newsListType") == 511));
        List<JsonObject> news = mediaNews(media);
        news.addAll(cards);
        JsonObject o = NewsRoutes.feed(r, NewsRoutes.latest(news), r.page());
        for (JsonObject c : NewsRoutes.list(r, cards)) if (Store.i(c, "newsListType") == 511) o.add("changeaccount", c);
        o.add("realms", NewsRoutes.setting("mediaRealms"));
        return o;
    }

    /** Follows or leaves media accounts (ids, type subscribe/unsubscribe). */
    static Object subscribe(Req r) {
        boolean on = !"unsubscribe".equals(r.p("type"));
        String who = r.who();
        for (String id : AppServer.list(r.p("ids", "id"))) {
            JsonObject m = db().find("media", "id", id);
            if (m != null && db().mark(who, "subscribe", id, on)) Store.bump(m, "subscribeNum", on ? 1 : -1);
        }
        db().save("media");
        return new JsonObject();
    }

    static Object hour(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("mpRankBanner", "https://cdn.newsapp.example/pic/rank-banner.png");
        List<JsonObject> news = mediaNews(db().where("media", m -> true));
        news.sort(Comparator.comparing((JsonObject n) -> Store.i(n, "readNum")).reversed());
        List<JsonObject> rank = NewsRoutes.list(r, Store.page(news, 1, 10));
        for (JsonObject n : rank) n.addProperty("readNumStr", Store.s(n, "readNum")); // the count after each title
        o.add("mpRankList", AppServer.GSON.toJsonTree(rank));
        return o;
    }

    static Object areas(Req r) {
        JsonObject o = new JsonObject();
        o.add("area_list", db().all("areas"));
        JsonObject first = db().all("areas").get(0).getAsJsonObject();
        o.add("districts", first.get("districts"));
        o.add("media_list", AppServer.GSON.toJsonTree(mediaOut(r, db().where("media", m -> Store.s(m, "area_id").equals(Store.s(first, "id"))))));
        return o;
    }

    static Object areaDistricts(Req r) {
        JsonObject area = db().get("areas", r.p("areaId", "id"));
        JsonObject o = new JsonObject();
        o.add("areaList", db().all("areas"));
        o.add("districts", area.get("districts"));
        return o;
    }

    static Object matrix(Req r) {
        JsonObject o = new JsonObject();
        o.add("area_list", db().all("areas"));
        JsonArray groups = new JsonArray();
        String matrix = r.p("id"); // 0 (or none): every matrix
        for (JsonElement e : db().all("areas")) {
            JsonObject area = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("catename", Store.s(area, "name"));
            g.add("list", AppServer.GSON.toJsonTree(mediaOut(r, db().where("media", m -> (matrix.isEmpty() || "0".equals(matrix)
                    || Store.s(m, "matrixId").equals(matrix)) && Store.s(m, "area_id").equals(Store.s(area, "id"))))));
            groups.add(g);
        }
        o.add("media_list", groups);
        return o;
    }

    /** A new media account of the caller: name, description, avatar (pic, a data: URI, else avatar), categoryId, intro. */
    static Object applyMedia(Req r) throws Exception {
        JsonObject u = r.signedIn();
        if (r.p("name").isEmpty()) throw new Fail(102, "请填写名称");
        if (!db().where("media", m -> Store.s(m, "account_name").equals(r.p("name"))).isEmpty()) throw new Fail(102, "名称已被使用");
        JsonObject m = new JsonObject();
        m.addProperty("ownerId", Store.s(u, "userId"));
        m.addProperty("categoryId", r.p("categoryId"));
        m.addProperty("intro", r.p("intro"));
        m.addProperty("subscribeNum", "0");
        m.addProperty("is_verify", "0");
        m.addProperty("createTime", NewsRoutes.now());
        db().add("media", m, "id");
        m.addProperty("account_id", Store.s(m, "id"));
        return mediaFields(r, m);
    }

    /** Changes the caller's own media account (id): name, description, and the avatar when pic is sent. */
    static Object updateMedia(Req r) throws Exception {
        JsonObject u = r.signedIn();
        JsonObject m = db().get("media", r.p("id"));
        if (!Store.s(m, "ownerId").equals(Store.s(u, "userId"))) throw new Fail(102, "无权修改该账号");
        return mediaFields(r, m);
    }

    static Object mediaFields(Req r, JsonObject m) throws Exception {
        if (r.has("name")) m.addProperty("account_name", r.p("name"));
        if (r.has("description")) {
            m.addProperty("description", r.p("description"));
            m.addProperty("desc", r.p("description"));
        }
        String pic = r.p("pic");
        if (pic.startsWith("data:image") && pic.contains(",")) {
            File f = new File(Uploads.dir("uploads"), "media-" + Store.s(m, "id") + "-" + System.currentTimeMillis() + ".png");
            Files.write(f.toPath(), Base64.getMimeDecoder().decode(pic.substring(pic.indexOf(',') + 1)));
            m.addProperty("avatar", "https://cdn.newsapp.example/uploads/" + f.getName());
        } else if (r.has("avatar")) {
            m.addProperty("avatar", r.p("avatar"));
        }
        db().save("media");
        return m;
    }

    /** A media account's page (DepartmentDetailsBean): its numbers and articles; the manager view (own account) adds those waiting. */
    static Object mediaPage(Req r, boolean manager) {
        JsonObject m = db().get("media", r.p("mpAccountId", "id"));
        if (manager && !Store.s(m, "ownerId").equals(Store.s(r.signedIn(), "userId"))) throw new Fail(102, "无权查看");
        JsonObject d = mediaOut(r, java.util.Collections.singletonList(m)).get(0);
        String state = r.p("newsState");
        List<JsonObject> news = NewsRoutes.latest(db().where("news", n -> Store.s(n, "mediaAccountId").equals(Store.s(m, "id"))
                && (manager ? state.isEmpty() || "999".equals(state) || Store.s(n, "newsState").equals(state) : !"0".equals(Store.s(n, "newsState")))));
        JsonObject info = new JsonObject();
        info.addProperty("id", Store.i(m, "id"));
        info.addProperty("name", Store.s(m, "account_name"));
        info.addProperty("avatar", Store.s(m, "avatar"));
        info.addProperty("description", Store.s(m, "description"));
        info.addProperty("mediaOpenid", Store.s(m, "id"));
        info.addProperty("mediaIsVerify", Store.s(m, "is_verify"));
        info.add("newsCount", value(news.size()));
        info.add("subscribeNum", value(Store.s(m, "subscribeNum")));
        info.addProperty("isAttentive", Store.i(d, "issubscribe") == 1);
        JsonObject o = new JsonObject();
        o.add("orgInfo", info);
        JsonArray list = tab(r, manager ? "我的作品" : "作品", news);
        if (manager) { // the manager's filters (settings): state 999 and type 0 are every one
            for (Map.Entry<String, JsonElement> f : NewsRoutes.setting("managerFilters").getAsJsonObject().entrySet()) list.get(0).getAsJsonObject().add(f.getKey(), f.getValue());
        }
        o.add("list", list);
        return new Answer(o).put("total", news.size());
    }
}
