// Stand-in for the app's servers: sign-in (password with the issued token, SMS codes it issues,
// account with a random code), the profile, points (daily sign-in, points log), the points mall
// (goods, orders), messages and the "mine" pages (data: users, sms, integral, goods, orders,
// messages, notifications, settings).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import appserver.AppServer.Answer;
import appserver.AppServer.Fail;
import appserver.AppServer.Req;

import static appserver.AppServer.db;
import static appserver.AppServer.route;

public class UserRoutes {
    /** Tokens given out before a password sign-in: tokenId -> token (what the password is hashed with). */
    static final Map<String, String> TOKENS = new HashMap<>();
    static final long SESSION = 30L * 24 * 3600 * 1000;
    static final Random RANDOM = new Random();

    static void add() {
        route(UserRoutes::token, "/api/v2/passport/token");
        route(UserRoutes::passwordLogin, "/api/v2/passport/login");
        route(UserRoutes::smsCode, "/api/v2/sms/smsCode/app");
        route(r -> signIn(userOfPhone(r, codeChecked(r))), "/api/v2/passport/phoneLogin");
        route(r -> r.has("phone") ? token(r, codeChecked(r)) : checkSmsCode(r), "/api/v2/passport/verify/sms");
        route(UserRoutes::changePassword, "/api/v2/passport/changePassword/app");
        route(UserRoutes::logout, "/api/v2/passport/logout", "/api/v2/passport/refreshLogin");
        route(UserRoutes::bindPhone, "/api/v2/user/bindPhoneNum", "/sxtoutiao/bindPhoneNum", "/sxtoutiao/v1/bindPhoneNum");
        route(UserRoutes::unset, "/api/v2/member/accountUnset");
        route(UserRoutes::randomCode, "/sxtoutiao/getRandomCode");
        route(UserRoutes::accountLogin, "/sxtoutiao/accountLogin");
        route(UserRoutes::legacyPhoneLogin, "/sxtoutiao/phoneLogin");
        route(UserRoutes::thirdLogin, "/sxtoutiao/thirdLogin");
        route(UserRoutes::phoneExist, "/sxtoutiao/phoneExist");
        route(r -> md5(Store.s(r.signedIn(), "token")), "/sxtoutiao/getUserToken");
        route(UserRoutes::update, "/api/v2/member/update", "/sxtoutiao/updateUserInfo");
        route(UserRoutes::uploadCollections, "/api/v1/sxtoutiao/uploadCollectList");
        route(r -> record(r, "feedback"), "/api/v1/sxtoutiao/addUserReply");
        // ---- points and mall
        route(r -> assets(r, false), "/api/v3/member/signIn/list");
        route(r -> assets(r, true), "/api/v3/member/signIn/do");
        route(UserRoutes::integralList, "/api/v3/member/integral/listV2");
        route(UserRoutes::account, "/api/mp/app/member/accountLB1");
        route(UserRoutes::mall, "/api/mall/homeV2");
        route(r -> good(r, db().get("goods", r.p("id", "goodsUuid", "uuid"))), "/api/mall/goods/details");
        route(UserRoutes::buy, "/api/mall/goods/buy");
        route(r -> order(r, db().get("orders", r.p("orderId", "id"))), "/api/mall/order/detail");
        route(UserRoutes::orders, "/api/mall/order/list");
        route(UserRoutes::deleteOrder, "/api/mall/order/delete");
        route(r -> listOf("list", Store.page(db().where("goods", g -> "0".equals(r.p("cateId")) || r.p("cateId").isEmpty()
                || Store.s(g, "cateId").equals(r.p("cateId"))), r.page(), r.size())), "/api/mall/goods/recommend/list");
        route(UserRoutes::payOrder, "/piao/api-weapp/v1/app/pay/createPayOrder");
        route(UserRoutes::payment, "/api/mall/paymentOrder");
        // ---- mine and messages
        route(UserRoutes::messages, "/sxtoutiao/pushnotice");
        route(UserRoutes::myComments, "/api/v3/member/comment/list");
        route(UserRoutes::readHistory, "/api/v3/member/viewHistory/list");
        route(UserRoutes::notifications, "/api/v3/Notification");
        route(UserRoutes::mineTools, "/api/v1/myinfo/MediaAndTool");
        route(UserRoutes::mineAll, "/sxtoutiao/personal/extra");
        route(r -> {
            JsonObject o = new JsonObject();
            o.addProperty("subNum", subscriptions(r).size());
            return o;
        }, "/api/v3/attention/subNum");
        route(r -> record(r, "gathers"), "/api/v3/member/action/gather");
        route(r -> record(r, "liveChannels"), "/sxtoutiao/submitLiveChannelV11");
        route(UserRoutes::tags, "/api/v3/member/action/liketag");
        route(UserRoutes::saveTags, "/api/v3/member/action/liketag/submit");
        route(r -> {
            db().mark(r.who(), "homeIndex", r.p("id", "homeIndex"), true);
            return new JsonObject();
        }, "/sxtoutiao/submitUserHomeIndexV11");
        route(UserRoutes::qrInit, "/api/v2/passport/openLogin/qrInit");
        route(UserRoutes::qrConfirm, "/api/v2/passport/openLogin/qrConfirm");
        route(r -> {
            JsonObject u = r.signedIn();
            u.addProperty("dingtalkInstall", r.p("dingtalkInstall"));
            db().save("users");
            return new JsonObject();
        }, "/api/v3/member/dingtalk/signIn");
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String md5(String s) throws Exception {
        return Uploads.digest("MD5", s.getBytes("UTF-8"));
    }

    static String sha1(String s) throws Exception {
        return Uploads.digest("SHA-1", s.getBytes("UTF-8"));
    }

    /** The user as the app keeps it (UserBean): no password, with the current session. */
    static JsonObject out(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.addProperty("isExist", 1);
        o.addProperty("canToken", true);
        return o;
    }

    /**
     * The user's session: the one still running (so other devices stay signed in), else a new token
     * and tokenId; it runs for SESSION from now.
     */
    static JsonObject signIn(JsonObject u) {
        if (Store.s(u, "token").isEmpty() || !u.has("expireAt") || u.get("expireAt").getAsLong() < System.currentTimeMillis()) {
            u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            u.addProperty("tokenId", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        }
        u.addProperty("expireAt", System.currentTimeMillis() + SESSION);
        u.addProperty("lastLogin", NewsRoutes.now());
        db().save("users");
        return out(u);
    }

    static JsonObject byName(String name) {
        JsonObject u = db().find("users", "userName", name);
        return u != null ? u : db().find("users", "phoneNum", name);
    }

    /** A one-time token for a password sign-in (or for the signature of an SMS request). */
    static Object token(Req r) {
        return token(r, r.p("userName"));
    }

    static Object token(Req r, String name) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(id, token + "\n" + name);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("token_id", id);
        return o;
    }

    /** password = SHA1(salt + token + MD5(password) + authTime), with the token given for this name. */
    static Object passwordLogin(Req r) throws Exception {
        String[] issued = TOKENS.getOrDefault(r.p("tokenId"), "\n").split("\n", -1);
        JsonObject u = byName(r.p("userName"));
        if (u == null || !issued[1].equals(r.p("userName"))
                || !sha1("YOUR_APP_SALT" + issued[0] + md5(Store.s(u, "password")) + r.p("authTime")).equals(r.p("password"))) {
            throw new Fail(102, "用户名或密码错误");
        }
        TOKENS.remove(r.p("tokenId"));
        return signIn(u);
    }

    /** Issues a six-digit code for the phone (kept in sms.json, where a tester reads it). */
    static Object smsCode(Req r) {
        String phone = r.p("phone", "phoneNum", "mobile");
        if (!phone.matches("1\\d{10}")) throw new Fail(102, "手机号格式不正确");
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        sms.addProperty("uuid", r.p("uuid", "imeiId"));
        sms.addProperty("time", System.currentTimeMillis());
        sms.addProperty("used", false);
        db().all("sms").add(sms);
        db().save("sms");
        JsonObject o = new JsonObject();
        o.addProperty("express_in", "60");
        return o;
    }

    /** The phone whose latest unused code (ten minutes) is the one sent (header "code" or a parameter). */
    static String codeChecked(Req r) {
        String phone = r.p("phone", "phoneNum", "mobile");
        String code = r.header("code").isEmpty() ? r.p("code", "checkCode") : r.header("code");
        JsonObject latest = null;
        for (JsonElement e : db().all("sms")) {
            if (Store.s(e.getAsJsonObject(), "phone").equals(phone)) latest = e.getAsJsonObject();
        }
        if (latest == null || latest.get("used").getAsBoolean() || !Store.s(latest, "code").equals(code)
                || latest.get("time").getAsLong() < System.currentTimeMillis() - 600_000) {
            throw new Fail(102, "验证码错误或已过期");
        }
        latest.addProperty("used", true);
        db().save("sms");
        return phone;
    }

    /** The user of this phone; a new phone becomes a new user. */
    static JsonObject userOfPhone(Req r, String phone) {
        JsonObject u = byName(phone);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("userName", phone);
            u.addProperty("phoneNum", phone);
            u.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
            u.addProperty("facePicurl", "https://cdn.newsapp.example/pic/face-new.png");
            u.addProperty("description", "");
            u.addProperty("sex", "0");
            u.addProperty("password", "");
            u.addProperty("invite", r.p("invite", "inviteNum"));
            newUser(u);
        }
        return u;
    }

    /** Adds a user with no points yet and the next userId (also its uid). */
    static void newUser(JsonObject u) {
        u.addProperty("integral", 0);
        db().add("users", u, "userId");
        u.addProperty("userId", Store.s(u, "userId"));
        u.addProperty("uid", Store.s(u, "userId"));
    }

    static Object changePassword(Req r) {
        JsonObject u = byName(r.p("phone", "phoneNum"));
        if (u == null) throw new Fail(102, "用户不存在");
        if (r.p("password").length() < 6) throw new Fail(102, "密码至少6位");
        u.addProperty("password", r.p("password"));
        db().save("users");
        return new JsonObject();
    }

    static Object logout(Req r) {
        JsonObject u = r.user();
        if (u != null) {
            u.addProperty("expireAt", 0);
            u.addProperty("token", "");
            u.addProperty("tokenId", "");
            db().save("users");
        }
        return new JsonObject();
    }

    static Object bindPhone(Req r) {
        JsonObject u = r.signedIn();
        String phone = codeChecked(r);
        JsonObject other = byName(phone);
        if (other != null && other != u) throw new Fail(102, "该手机号已绑定其他账号");
        u.addProperty("phoneNum", phone);
        db().save("users");
        return out(u);
    }

    static Object unset(Req r) {
        JsonObject u = r.signedIn();
        db().all("users").remove(u);
        db().save("users");
        JsonObject gone = new JsonObject();
        gone.addProperty("userId", Store.s(u, "userId"));
        gone.addProperty("contactWay", r.p("contactWay"));
        gone.addProperty("time", NewsRoutes.now());
        db().all("unset").add(gone);
        db().save("unset");
        return new JsonObject();
    }

    static Object randomCode(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("randomCode", String.format("%04d", RANDOM.nextInt(10000)));
        o.addProperty("sessionId", UUID.randomUUID().toString());
        TOKENS.put(Store.s(o, "sessionId"), Store.s(o, "randomCode") + "\n");
        return o;
    }

    /** Account and password, with the random code given to this session (plain or MD5 password). */
    static Object accountLogin(Req r) throws Exception {
        String issued = TOKENS.getOrDefault(r.p("sessionId"), "\n").split("\n", -1)[0];
        if (!issued.equals(r.p("randomCode"))) throw new Fail(102, "验证码错误");
        JsonObject u = byName(r.p("account", "userName"));
        String pw = u == null ? null : Store.s(u, "password");
        if (u == null || !(r.p("password").equals(pw) || r.p("password").equalsIgnoreCase(md5(pw)))) {
            throw new Fail(102, "用户名或密码错误");
        }
        TOKENS.remove(r.p("sessionId"));
        return signIn(u);
    }

    /** The code of the app's legacy SMS sign-in: right when an unused code of the last ten minutes matches. */
    static Object checkSmsCode(Req r) {
        String code = r.p("checkCode", "code");
        for (JsonElement e : db().all("sms")) {
            JsonObject s = e.getAsJsonObject();
            if (Store.s(s, "code").equals(code) && !s.get("used").getAsBoolean()
                    && s.get("time").getAsLong() > System.currentTimeMillis() - 600_000) {
                s.addProperty("checked", System.currentTimeMillis());
                db().save("sms");
                return new JsonObject();
            }
        }
        throw new Fail(102, "验证码错误或已过期");
    }

    static Object legacyPhoneLogin(Req r) {
        String phone = r.p("phone", "phoneNum");
        for (JsonElement e : db().all("sms")) {
            JsonObject s = e.getAsJsonObject();
            if (Store.s(s, "phone").equals(phone) && s.has("checked") && !s.get("used").getAsBoolean()) {
                s.addProperty("used", true);
                db().save("sms");
                return signIn(userOfPhone(r, phone));
            }
        }
        throw new Fail(102, "请先获取并校验验证码");
    }

    /** A sign-in through another platform: the user of that platform id, made on first use. */
    static Object thirdLogin(Req r) {
        String key = r.p("platform") + ":" + r.p("uid");
        JsonObject u = db().find("users", "thirdId", key);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("thirdId", key);
            u.addProperty("userName", key);
            u.addProperty("nickName", r.p("name"));
            u.addProperty("facePicurl", r.p("avatar"));
            u.addProperty("unionid", r.p("unionid"));
            u.addProperty("phoneNum", "");
            newUser(u);
        }
        return signIn(u);
    }

    /** Whether a user has this phone (UserBean: isExist, and that user's nickname). */
    static Object phoneExist(Req r) {
        JsonObject u = byName(r.p("phoneNum", "phone"));
        JsonObject o = new JsonObject();
        o.addProperty("isExist", u == null ? 0 : 1);
        o.addProperty("nickName", u == null ? "" : Store.s(u, "nickName"));
        return o;
    }

    /** Changes nickname, picture (an uploaded file id), description, sex, or the password (password: the new one, newPassword: the old one, checked); answers the user. */
    static Object update(Req r) {
        JsonObject u = r.signedIn();
        if (r.has("password")) {
            if (!r.p("newPassword").equals(Store.s(u, "password"))) throw new Fail(102, "原密码错误");
            u.addProperty("password", r.p("password"));
        }
        if (r.has("nickname") || r.has("nickName")) u.addProperty("nickName", r.p("nickname", "nickName"));
        if (r.has("uname")) u.addProperty("userName", r.p("uname"));
        if (r.has("photo")) u.addProperty("facePicurl", Uploads.url(r.p("photo")));
        for (String f : new String[]{"description", "sex", "email"}) if (r.has(f)) u.addProperty(f, r.p(f));
        db().save("users");
        // the fields this change set, also under the names the profile screen shows a change by (UserBean's *_ds)
        JsonObject o = out(u);
        for (String[] f : new String[][]{{"nickname", "nickName"}, {"nickName", "nickName"}, {"photo", "facePicurl"}, {"description", "description"}}) {
            if (r.has(f[0])) o.addProperty(f[1] + "_ds", Store.s(u, f[1]));
        }
        return o;
    }

    static Object uploadCollections(Req r) {
        String who = "u" + Store.s(r.signedIn(), "userId");
        for (String id : AppServer.list(r.p("list", "ids"))) {
            JsonObject n = db().find("news", "id", id);
            if (n != null && db().mark(who, "collect", id, true)) Store.bump(n, "collectNum", 1);
        }
        db().save("news");
        return new JsonObject();
    }

    /** Keeps a post as sent (every parameter, and the time) in a list of the data folder. */
    static Object record(Req r, String list) {
        JsonObject f = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) f.addProperty(e.getKey(), e.getValue());
        f.addProperty("time", NewsRoutes.now());
        db().all(list).add(f);
        db().save(list);
        return new JsonObject();
    }

    // ---- points

    static void integral(JsonObject u, String event, int n) {
        Store.bump(u, "integral", n);
        JsonObject log = new JsonObject();
        log.addProperty("userId", Store.s(u, "userId"));
        log.addProperty("event", event);
        log.addProperty("dateStr", NewsRoutes.now());
        log.addProperty("integral", (n > 0 ? "+" : "") + n);
        db().all("integral").add(log);
        db().save("integral");
        db().save("users");
    }

    /**
     * The points page (MemberAssetsBean): this week's sign-ins, the run of days, points and level,
     * the media accounts the user owns (mpState, userType 1); with doIt, signs in for today first (5 points, once a day).
     */
    static Object assets(Req r, boolean doIt) {
        JsonObject u = r.signedIn();
        String who = "u" + Store.s(u, "userId");
        String integralMsg = null;
        if (doIt) {
            if (!db().mark(who, "signIn", today(), true)) throw new Fail(102, "今天已经签到过了");
            integral(u, "签到", 5);
            integralMsg = "签到成功+5";
        }
        JsonObject o = db().object("settings").getAsJsonObject("assets").deepCopy();
        o.add("userInfo", out(u));
        JsonArray accounts = new JsonArray();
        for (JsonObject m : db().where("media", m -> Store.s(m, "ownerId").equals(Store.s(u, "userId")))) {
            JsonObject a = new JsonObject();
            a.addProperty("id", Store.s(m, "id"));
            a.addProperty("name", Store.s(m, "account_name"));
            a.addProperty("description", Store.s(m, "description"));
            a.addProperty("avatar", Store.s(m, "avatar"));
            a.addProperty("userType", 1);
            accounts.add(a);
        }
        o.getAsJsonObject("extBarConfig").getAsJsonObject("mpState").add("memberMediaAccount", accounts);
        JsonObject sign = new JsonObject();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        int run = 0;
        while (db().has(who, "signIn", day.format(new Date(now - run * 86_400_000L)))) run++;
        JsonArray week = new JsonArray();
        for (int i = 0; i < 7; i++) {
            String d = day.format(new Date(now + (i - 3) * 86_400_000L));
            JsonObject item = new JsonObject();
            item.addProperty("isSignIn", db().has(who, "signIn", d) ? 1 : 0);
            item.addProperty("dateStr", d.substring(5).replace('-', '.'));
            item.addProperty("integral", "+5");
            week.add(item);
        }
        sign.addProperty("todaySignIn", db().has(who, "signIn", today()) ? 1 : 0);
        sign.addProperty("runningDays", run);
        sign.addProperty("hint", "已连续签到" + run + "天");
        sign.add("list", week);
        o.add("signInData", sign);
        JsonObject points = new JsonObject();
        int integral = Store.i(u, "integral");
        points.addProperty("integral", integral);
        points.addProperty("level", 1 + integral / 100);
        points.addProperty("levelIcon", "https://cdn.newsapp.example/pic/level-" + (1 + integral / 100) + "-icon.png");
        o.add("integralData", points);
        Answer a = new Answer(o);
        if (integralMsg != null) a.put("integralMsg", integralMsg);
        return a;
    }

    static Object integralList(Req r) {
        JsonObject u = r.signedIn();
        List<JsonObject> log = db().where("integral", l -> Store.s(l, "userId").equals(Store.s(u, "userId")));
        java.util.Collections.reverse(log);
        JsonObject o = new JsonObject();
        o.addProperty("integralAll", Store.i(u, "integral"));
        o.add("list", AppServer.GSON.toJsonTree(Store.page(log, r.page(), 20)));
        return o;
    }

    /** The media accounts the user runs, their buttons and whether the user publishes as one (UserAcountBean). */
    static Object account(Req r) {
        JsonObject u = r.signedIn();
        JsonObject o = db().object("settings").getAsJsonObject("account").deepCopy();
        JsonArray mine = new JsonArray();
        for (JsonObject m : db().where("media", m -> Store.s(m, "ownerId").equals(Store.s(u, "userId")))) {
            JsonObject n = new JsonObject();
            n.addProperty("id", Store.i(m, "id"));
            n.addProperty("name", Store.s(m, "account_name"));
            n.addProperty("avatar", Store.s(m, "avatar"));
            n.addProperty("type", "media");
            mine.add(n);
        }
        o.add("mpAccount", mine);
        // state (NewsListBean's newsState) 1: the user publishes as a media account (all of IssueMainActivity's tabs), 0: hotline posts only
        o.getAsJsonObject("mpState").addProperty("newsState", mine.size() > 0 ? 1 : 0);
        return o;
    }

    // ---- mall

    static JsonObject listOf(String field, Object list) {
        JsonObject o = new JsonObject();
        o.add(field, AppServer.GSON.toJsonTree(list));
        return o;
    }

    /**
     * The mall's first page (JiFenMainListBean): banners, the categories with their goods (cateId
     * picks one; costIntegral "lo-hi" or a cap limits the price; sortType "price" sorts by it), the
     * member's points and the range they afford (iCanBuy, "0-points").
     */
    static Object mall(Req r) {
        JsonObject o = db().object("settings").getAsJsonObject("mall").deepCopy();
        String cate = r.p("cateId");
        String[] range = r.p("costIntegral").split("-");
        int low = range.length == 2 ? Req.parse(range[0], 0) : 0;
        int cap = Req.parse(range[range.length - 1], Integer.MAX_VALUE);
        JsonArray list = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("list")) {
            JsonObject c = e.getAsJsonObject();
            if (!cate.isEmpty() && !"0".equals(cate) && !Store.s(c, "cateId").equals(cate)) continue;
            List<JsonObject> goods = db().where("goods", g -> Store.s(g, "cateId").equals(Store.s(c, "cateId")) && Store.i(g, "cost_integral") >= low && Store.i(g, "cost_integral") <= cap);
            if ("price".equals(r.p("sortType"))) goods.sort((a, b) -> Store.i(a, "cost_integral") - Store.i(b, "cost_integral"));
            JsonArray items = new JsonArray();
            for (JsonObject g : Store.page(goods, r.page(), r.size())) {
                JsonObject item = new JsonObject();
                for (String f : new String[]{"id", "name", "thumbs", "cost_integral"}) item.add(f, g.get(f));
                items.add(item);
            }
            c.add("goodsList", items);
            list.add(c);
        }
        o.add("list", list);
        JsonObject u = r.user();
        JsonObject member = new JsonObject();
        member.addProperty("integral", u == null ? 0 : Store.i(u, "integral"));
        member.addProperty("iCanBuy", "0-" + (u == null ? 0 : Store.i(u, "integral")));
        o.add("memberData", member);
        return o;
    }

    static Object good(Req r, JsonObject g) {
        JsonObject o = g.deepCopy();
        JsonObject u = r.user();
        o.addProperty("owner_integral", u == null ? 0 : Store.i(u, "integral"));
        // 0 立即兑换, 1 积分不足 (立即登陆 when signed out), 2 库存不足
        o.addProperty("button_type", u == null ? 1 : Store.i(g, "stock") <= 0 ? 2 : Store.i(u, "integral") >= Store.i(g, "cost_integral") ? 0 : 1);
        return o;
    }

    /** Buys a good with points: the order, its redeem code (good for a year), the points taken. */
    static Object buy(Req r) {
        JsonObject u = r.signedIn();
        JsonObject g = db().find("goods", "uuid", r.p("goodsUuid", "uuid"));
        if (g == null) throw new Fail(102, "商品不存在");
        if (Store.i(g, "stock") <= 0) throw new Fail(102, "商品已兑完");
        if (Store.i(u, "integral") < Store.i(g, "cost_integral")) throw new Fail(102, "积分不足");
        integral(u, "兑换" + Store.s(g, "name"), -Store.i(g, "cost_integral"));
        Store.bump(g, "stock", -1);
        db().save("goods");
        JsonObject o = new JsonObject();
        o.addProperty("member_id", Store.i(u, "userId"));
        o.addProperty("goods_id", Store.i(g, "id"));
        o.addProperty("goods_name", Store.s(g, "name"));
        o.addProperty("goods_thumbs", g.getAsJsonArray("thumbs").get(0).getAsString());
        o.addProperty("goods_description", Store.s(g, "subtitle"));
        o.addProperty("pay_integral", Store.i(g, "cost_integral"));
        o.addProperty("num_cost_str", Store.s(g, "cost_integral") + "积分");
        o.addProperty("order_state", 1);
        o.addProperty("order_number", "QD" + System.currentTimeMillis());
        o.addProperty("redeem_code", String.format("%08d", RANDOM.nextInt(100000000)));
        o.addProperty("redeem_qrcode", "https://cdn.newsapp.example/pic/qrcode-" + Store.s(o, "redeem_code") + ".png");
        o.addProperty("redeem_code_state", 0);
        o.addProperty("redeem_code_state_str", "未使用");
        o.addProperty("redeem_code_exp_time_str", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 365 * 86_400_000L)));
        o.addProperty("rule", Store.s(g, "rule"));
        o.addProperty("order_delete_switch", 1);
        o.addProperty("order_created_at", NewsRoutes.now());
        o.addProperty("member_phone", Store.s(u, "phoneNum"));
        o.add("shops_info", g.get("shops_info"));
        o.addProperty("buy_result_state", 1);
        o.addProperty("buy_result", "兑换成功");
        db().add("orders", o, "order_id");
        o.addProperty("id", Store.i(o, "order_id"));
        db().save("orders");
        return o;
    }

    static Object order(Req r, JsonObject o) {
        if (!Store.s(o, "member_id").equals(Store.s(r.signedIn(), "userId"))) throw new Fail(102, "订单不存在");
        return o;
    }

    static Object orders(Req r) {
        JsonObject u = r.signedIn();
        String state = r.p("orderState");
        List<JsonObject> all = db().where("orders", o -> Store.s(o, "member_id").equals(Store.s(u, "userId"))
                && (state.isEmpty() || "0".equals(state) || Store.s(o, "order_state").equals(state)));
        java.util.Collections.reverse(all);
        return listOf("list", Store.page(all, r.page(), r.size()));
    }

    static Object deleteOrder(Req r) {
        JsonObject o = (JsonObject) order(r, db().get("orders", r.p("orderId", "id")));
        db().all("orders").remove(o);
        db().save("orders");
        return new JsonObject();
    }

    /** A payment order to hand to the payment SDK (which, here, never pays). */
    static Object payOrder(Req r) {
        JsonObject p = new JsonObject();
        p.addProperty("out_trade_no", "PAY" + System.currentTimeMillis());
        p.addProperty("prepayid", UUID.randomUUID().toString().replace("-", ""));
        p.addProperty("partnerid", "partner");
        p.addProperty("nonceStr", UUID.randomUUID().toString().substring(0, 8));
        p.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.addProperty("sign", "unsigned");
        p.addProperty("price", r.p("price"));
        p.addProperty("paid", false);
        db().all("payments").add(p);
        db().save("payments");
        return p;
    }

    static Object payment(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("payChannel", r.p("payChannel"));
        o.add("paymentData", (JsonObject) payOrder(r));
        return o;
    }

    // ---- messages and mine

    /** A list with the tabs (settings: messageTabs, commentTabs, readTabs) that pick the pages showing it. */
    static JsonObject pushMain(String tabs, List<JsonObject> list) {
        JsonObject o = new JsonObject();
        o.add("tab", db().object("settings").get(tabs));
        o.add("list", AppServer.GSON.toJsonTree(list));
        return o;
    }

    static Object messages(Req r) {
        String tab = r.p("id", "type");
        List<JsonObject> all = db().where("messages", m -> tab.isEmpty() || "0".equals(tab) || Store.s(m, "tab").equals(tab));
        return pushMain("messageTabs", NewsRoutes.list(r, Store.page(NewsRoutes.latest(all), r.page(), r.size())));
    }

    static Object myComments(Req r) {
        JsonObject u = r.signedIn();
        List<JsonObject> mine = NewsRoutes.latest(db().where("comments", c -> Store.s(c, "userId").equals(Store.s(u, "userId"))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.page(mine, r.page(), r.size())) {
            JsonObject n = db().find("news", "id", Store.s(c, "newsId"));
            if (n == null) continue;
            JsonObject item = NewsRoutes.list(r, java.util.Collections.singletonList(n)).get(0);
            item.addProperty("newsCommentContent", Store.s(c, "comContent"));
            item.addProperty("newsCommentSubTime", Store.s(c, "createTime"));
            out.add(item);
        }
        return pushMain("commentTabs", out);
    }

    static Object readHistory(Req r) {
        JsonObject u = r.signedIn();
        List<String> ids = db().targets("u" + Store.s(u, "userId"), "read");
        return pushMain("readTabs", NewsRoutes.list(r, Store.page(NewsRoutes.byIds("news", ids), r.page(), r.size())));
    }

    static Object notifications(Req r) {
        JsonObject u = r.signedIn();
        String type = r.p("typeId", "type");
        JsonObject o = new JsonObject();
        o.add("typeList", db().object("settings").get("notifyTypes"));
        List<JsonObject> all = db().where("notifications", n -> Store.s(n, "userId").equals(Store.s(u, "userId"))
                && (type.isEmpty() || "0".equals(type) || Store.s(n, "type").equals(type)));
        o.add("list", AppServer.GSON.toJsonTree(Store.page(all, r.page(), r.size())));
        return o;
    }

    static Object mineTools(Req r) {
        JsonObject o = new JsonObject();
        o.add("website", NewsRoutes.setting("website"));
        o.add("subscribe_media", AppServer.GSON.toJsonTree(HotlineRoutes.mediaOut(r, subscriptions(r))));
        return o;
    }

    /** Media accounts the caller follows. */
    static List<JsonObject> subscriptions(Req r) {
        return NewsRoutes.byIds("media", db().targets(r.who(), "subscribe"));
    }

    static Object mineAll(Req r) {
        JsonObject o = new JsonObject();
        o.add("bannerlist", AppServer.GSON.toJsonTree(NewsRoutes.banner(r)));
        o.add("newslist", AppServer.GSON.toJsonTree(NewsRoutes.list(r, Store.page(db().where("news", n -> Store.i(n, "readNum") > 500), 1, 4))));
        o.addProperty("subNum", subscriptions(r).size());
        return o;
    }

    /** Whether to offer the interest tags (BiaoQianBean.tagsShow 1 while the caller has chosen none), and the tags. */
    static Object tags(Req r) {
        JsonObject o = db().object("settings").getAsJsonObject("tags").deepCopy();
        o.addProperty("tagsShow", db().targets(r.who(), "tag").isEmpty() ? 1 : 0);
        return o;
    }

    static Object saveTags(Req r) {
        String who = r.who();
        for (String t : db().targets(who, "tag")) db().mark(who, "tag", t, false);
        for (String t : AppServer.list(r.p("tags"))) db().mark(who, "tag", t, true);
        JsonObject profile = new JsonObject();
        profile.addProperty("who", who);
        for (String f : new String[]{"lbs", "age", "gender"}) profile.addProperty(f, r.p(f));
        db().all("profiles").add(profile);
        db().save("profiles");
        return new JsonObject();
    }

    /** A scan-to-sign-in request of another app (qrcodes.json): what it asks for, then the caller's yes. */
    static Object qrInit(Req r) {
        JsonObject q = db().find("qrcodes", "qr", r.p("code"));
        if (q == null) throw new Fail(102, "二维码已失效");
        return q;
    }

    static Object qrConfirm(Req r) {
        JsonObject u = r.signedIn();
        JsonObject q = (JsonObject) qrInit(r);
        q.addProperty("confirmedBy", Store.s(u, "userId"));
        q.addProperty("type", r.p("type"));
        db().save("qrcodes");
        return q;
    }
}
