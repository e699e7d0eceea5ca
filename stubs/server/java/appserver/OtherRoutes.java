// Stand-in for the app's servers: the calls outside the {code, msg, data} envelope. The media
// account system (api/cmstop: {state, data}, one area call {code: 101, data}), live streaming
// addresses (api/push: {code: 0, value}) and tip-offs to the hot line (api/cnhot: {code: 1, data})
// (data: media, areas, news, pushes, divisions, hotColumns).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import appserver.AppServer.Raw;
import appserver.AppServer.Req;

import static appserver.AppServer.db;
import static appserver.AppServer.route;

public class OtherRoutes {
    static void add() {
        route(OtherRoutes::cmsHome, "/cmstop/media/home");
        route(OtherRoutes::cmsAccount, "/cmstop/media/account");
        route(OtherRoutes::cmsMedia, "/cmstop/media");
        route(r -> raw("code", 101, "data", UserRoutes.listOf("areaList", db().all("areas"))), "/cmstop/media/area");
        route(OtherRoutes::cmsContent, "/cmstop/media/content");
        route(OtherRoutes::pushList, "/push/api/pushUrl/list");
        route(OtherRoutes::pushCreate, "/push/api/pushUrl/create");
        route(r -> raw("code", 1, "data", db().all("hotColumns")), "hotline.example/api/column");
        route(OtherRoutes::divisions, "hotline.example/api/division");
        route(OtherRoutes::tipOff, "hotline.example/api/submit");
    }

    /** {key: value, field: data}: state true and data (api/cmstop), code 0 and value (api/push), code 1 and data (api/cnhot). */
    static Raw raw(String key, Object value, String field, JsonElement data) {
        JsonObject o = new JsonObject();
        o.add(key, AppServer.GSON.toJsonTree(value));
        o.add(field, data);
        return new Raw(AppServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    /** A media account under the names the app's own readers take (gson/*SubscribeGsonAdapter). */
    static JsonObject account(Req r, JsonObject m) {
        JsonObject s = HotlineRoutes.mediaOut(r, java.util.Collections.singletonList(m)).get(0);
        s.addProperty("accountId", Store.s(m, "id"));
        s.addProperty("accountName", Store.s(m, "account_name"));
        s.addProperty("issubscribed", Store.i(s, "issubscribe"));
        s.addProperty("content_id", Store.s(s, "contentId"));
        s.addProperty("content_thumb", Store.s(m, "avatar"));
        return s;
    }

    static JsonArray accounts(Req r, List<JsonObject> media) {
        JsonArray out = new JsonArray();
        for (JsonObject m : media) out.add(account(r, m));
        return out;
    }

    /** The media home: accounts (page), areas and the caller's accounts. */
    static Object cmsHome(Req r) {
        JsonObject common = new JsonObject();
        common.add("list", UserRoutes.listOf("data", accounts(r, Store.page(db().where("media", m -> true), r.page(), r.size()))));
        common.add("area_list", db().all("areas"));
        common.add("subscribe_media", AppServer.GSON.toJsonTree(HotlineRoutes.mediaOut(r, UserRoutes.subscriptions(r))));
        common.add("faq", new JsonArray());
        return raw("state", true, "data", UserRoutes.listOf("common", common));
    }

    /** One account (accountid) and a page of its articles. */
    static Object cmsAccount(Req r) {
        JsonObject m = db().get("media", r.p("accountid", "accountId"));
        JsonObject account = new JsonObject();
        account.add("account", account(r, m));
        List<JsonObject> news = NewsRoutes.latest(db().where("news", n -> Store.s(n, "mediaAccountId").equals(Store.s(m, "id"))
                && !"0".equals(Store.s(n, "newsState"))));
        JsonArray items = new JsonArray();
        for (JsonObject n : Store.page(news, r.page(), r.size())) items.add(cmsItem(n, m));
        account.add("content", UserRoutes.listOf("data", items));
        return raw("state", true, "data", UserRoutes.listOf("account", account));
    }

    /**
     * An article as the media account system lists it: contentId, title, account_name, created,
     * thumb/thumbs, newsOuturl and model, the row kind (0 big picture, 1 small picture, 2 three
     * pictures, 3 text only) from the news' own list type.
     */
    static JsonObject cmsItem(JsonObject n, JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("contentId", Store.s(n, "id"));
        o.addProperty("title", Store.s(n, "newsTitle"));
        o.addProperty("account_name", Store.s(m, "account_name"));
        o.addProperty("created", Store.s(n, "createTime"));
        JsonArray pics = n.has("newsListpicurl") ? n.getAsJsonArray("newsListpicurl") : new JsonArray();
        int type = Store.i(n, "newsListType");
        o.addProperty("model", type == 3 ? "0" : type == 4 && pics.size() >= 3 ? "2" : pics.size() == 0 || type == 1 ? "3" : "1");
        o.addProperty("thumb", pics.size() == 0 ? "" : pics.get(0).getAsString());
        o.add("thumbs", pics);
        if (n.has("newsOuturl")) o.addProperty("newsOuturl", Store.s(n, "newsOuturl"));
        return o;
    }

    /** modules subscribe:1 / unsubscribe:1 (accountid), or subscribelist:1 (every account, with the caller's marks). */
    static Object cmsMedia(Req r) {
        String modules = r.p("modules");
        if (modules.startsWith("subscribelist")) {
            return raw("state", true, "data", UserRoutes.listOf("subscribelist", UserRoutes.listOf("data",
                    HotlineRoutes.mediaOut(r, Store.page(db().where("media", m -> true), r.page(), r.size())))));
        }
        JsonObject m = db().get("media", r.p("accountid", "accountId"));
        boolean on = modules.startsWith("subscribe");
        if (db().mark(r.who(), "subscribe", Store.s(m, "id"), on)) {
            Store.bump(m, "subscribeNum", on ? 1 : -1);
            db().save("media");
        }
        JsonObject data = new JsonObject();
        data.addProperty("subNum", UserRoutes.subscriptions(r).size());
        return raw("state", true, "data", data);
    }

    /** An article of a media account with its account (contentid). */
    static Object cmsContent(Req r) {
        JsonObject n = db().get("news", r.p("contentid", "contentId"));
        Store.bump(n, "readNum", 1);
        db().save("news");
        JsonObject content = new JsonObject();
        content.addProperty("title", Store.s(n, "newsTitle"));
        content.addProperty("content", Store.s(n, "newsContent"));
        content.addProperty("createdStr", Store.s(n, "createTimeStr"));
        content.addProperty("shareurl", Store.s(n, "shareUrl"));
        content.addProperty("praise", Store.i(n, "likeNum"));
        JsonObject data = new JsonObject();
        JsonObject m = db().find("media", "id", Store.s(n, "mediaAccountId"));
        data.add("account", m == null ? new JsonObject() : account(r, m));
        data.add("content", content);
        return raw("state", true, "data", data);
    }

    /** The caller's streams (memberId), page pageIndex. */
    static Object pushList(Req r) {
        String member = r.p("memberId");
        List<JsonObject> all = db().where("pushes", p -> Store.s(p, "memberId").equals(member));
        int page = Math.max(1, r.num(1, "pageIndex"));
        JsonObject value = new JsonObject();
        value.addProperty("pageIndex", page);
        value.add("data", AppServer.GSON.toJsonTree(Store.page(all, page, Math.max(1, r.num(10, "pageSize")))));
        return raw("code", 0, "value", value);
    }

    /** A new stream of the caller's, with its push address, starting now for two hours. */
    static Object pushCreate(Req r) {
        JsonObject p = new JsonObject();
        p.addProperty("memberId", Store.s(r.signedIn(), "userId"));
        p.addProperty("name", r.p("name"));
        long now = System.currentTimeMillis();
        p.addProperty("startTime", now);
        p.addProperty("endTime", now + 2 * 3600_000L);
        p.addProperty("startRemain", 0);
        db().add("pushes", p, "pushId");
        JsonObject url = new JsonObject();
        url.addProperty("pushUrl", "rtmp://push.example/live/" + Store.s(p, "pushId"));
        p.add("urlGroup", url);
        db().save("pushes");
        return raw("code", 0, "value", p);
    }

    /** Divisions: the top ones (isRoot), those under id, or the level of id's parent (isParent). */
    static Object divisions(Req r) {
        String parent = "true".equals(r.p("isRoot")) ? "" : r.p("id");
        if (!parent.isEmpty() && "true".equals(r.p("isParent"))) {
            JsonObject d = db().find("divisions", "oid", parent);
            parent = d == null ? "" : Store.s(d, "parent");
        }
        String p = parent;
        return raw("code", 1, "data", AppServer.GSON.toJsonTree(db().where("divisions", d -> Store.s(d, "parent").equals(p))));
    }

    /** A tip-off (content: the app's form, pics: its pictures): kept as a hotline post waiting for review. */
    static Object tipOff(Req r) {
        JsonObject u = r.signedIn();
        JsonObject form = com.google.gson.JsonParser.parseString(r.p("content")).getAsJsonObject();
        JsonObject n = HotlineRoutes.post(r, u);
        n.add("tipOff", form);
        n.addProperty("newsContent", "<p class=\"text\">" + form.toString() + "</p>");
        JsonObject rx = new JsonObject();
        rx.addProperty("kind", "爆料");
        n.add("rexian", rx);
        n.add("newsListpicurl", HotlineRoutes.pictures(r.p("pics")));
        db().add("news", n, "id");
        return raw("code", 1, "data", new JsonArray());
    }
}
