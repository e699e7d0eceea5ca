/*
 * Checks three core behaviours with Robolectric and JSON from Gson. Parsing a reply that carries
 * an integralMsg posts a CoreEvent, which onCore collects into cores, and later writes a GetCoins
 * entry to a gathers file. The Authorization values from SignUtils are compared with a SHA-1
 * worked out here by sha1. The current user set through ProjectApplication must come back after
 * onCreate runs again.
 */
package com.ixberix.qidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.eventbus.CoreEvent;
import com.ixberix.qidian.httpcommon.http.SignUtils;

import net.obvitra.common.util.Json2ObjUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

/**
 * Rules the core rests on: Json2ObjUtil's integralMsg, SignUtils' Authorization header, and the
 * current user kept across a restart by ProjectApplication and PreferencesUtil.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    /**
     * Only events posted while the test has registered this instance land here; JUnit makes a new
     * instance for each test, so the list starts empty.
     */
    private final List<String> cores = new ArrayList<>();

    /**
     * EventBus's default POSTING mode delivers on the posting thread, so the assertion right after
     * json2Obj already sees the message.
     */
    @Subscribe
    public void onCore(CoreEvent event) {
        cores.add(event.msg);
    }

    /**
     * Token t1 and token id k1 are the values the expected Authorization strings are built from.
     */
    private static UserBean user() {
        return new Gson().fromJson("{\"userId\":\"1\",\"nickName\":\"秦川\",\"token\":\"t1\",\"tokenId\":\"k1\"}", UserBean.class);
    }

    private static String sha1(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // Masking with 0xFF makes the signed byte 0 to 255, so a byte of -1 prints as "ff" and
            // not "ffffffff".
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }

    /** Points that came with an answer are announced, and the number after "+" is reported as coins gained. */
    @Test
    public void integralMsgAnnouncesThePointsAfterThePlus() {
        // Registering just around json2Obj limits cores to the events that parsing posts.
        EventBus.getDefault().register(this);
        ResultBean<?> result = Json2ObjUtil.json2Obj("{\"code\":101,\"msg\":\"\",\"integralMsg\":\"阅读奖励+7\"}", ResultBean.TYPE);
        EventBus.getDefault().unregister(this);
        assertTrue(result.isSuccess());
        assertEquals(Collections.singletonList("阅读奖励+7"), cores);

        // SmcicUtil.getCore posts the GetCoins gather, which the server keeps in its gathers list
        File gathers = new File(new File(System.getProperty("javax.net.ssl.trustStore")).getParentFile(), "data/gathers.json");
        // The gathers file is written later, so it is polled; a missing or half-written file
        // throws and counts as not yet.
        assertTrue(Screens.waitFor(() -> {
            try {
                for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(gathers.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()) {
                    JsonObject g = e.getAsJsonObject();
                    // The json field is itself a JSON string, so it is parsed a second time to
                    // read coins, which must equal the 7 after "+".
                    if (g.get("event").getAsString().equals("GetCoins")
                            && JsonParser.parseString(g.get("json").getAsString()).getAsJsonObject().get("coins").getAsInt() == 7) {
                        return true;
                    }
                }
            } catch (Exception e) {
                // not written yet
            }
            return false;
        }, 20000));
    }

    /** "Bearer " + the user's token id + SHA-1 of url?sorted parameters (null as empty) + token + time. */
    @Test
    public void authorizationSignsTheSortedParametersWithTheUsersToken() throws Exception {
        String url = "https://account.newsapp.example/rexian/v3/home";
        ProjectApplication.setCurrentUser(user());
        Map<String, String> params = new HashMap<>();
        params.put("page", "2");
        params.put("b", null);
        params.put("a", "x");
        // Worked example: keys sort as a, b, page, and the null b becomes "b=", giving
        // url?a=x&b=&page=2, then t1, then the time.
        assertEquals("Bearer k1" + sha1(url + "?a=x&b=&page=2" + "t1" + "1700000000"),
                SignUtils.createLB1_LB2Authorization(url, params, "1700000000"));

        // createLB1 picks its own time and returns it as AuthTime, so the expected hash reads it
        // back; empty params add no "?" part.
        Headers headers = SignUtils.createLB1(url, new HashMap<>());
        assertEquals("Bearer k1" + sha1(url + "t1" + headers.get("AuthTime")), headers.get("Authorization"));

        ProjectApplication.setCurrentUser(null);
        // With no user, "Bearer " has no token id after it and the hash covers only the url and
        // the time.
        assertEquals("Bearer " + sha1(url + "1700000000"), SignUtils.createLB1_LB2Authorization(url, new HashMap<>(), "1700000000"));
    }

    /** setCurrentUser stores the user; the next start reads it back; signing out (null) is kept too. */
    @Test
    public void currentUserSurvivesARestart() {
        UserBean user = user();
        ProjectApplication.setCurrentUser(user);
        // Running onCreate again on the same application stands for a restart; assertNotSame shows
        // the user was read back, not kept in memory.
        ProjectApplication.getInstance().onCreate();
        UserBean back = ProjectApplication.getCurrentUser();
        assertNotSame(user, back);
        assertEquals("1", back.getUserId());
        assertEquals("秦川", back.getNickName());
        assertEquals("t1", back.getToken());
        assertEquals("k1", back.getTokenId());

        ProjectApplication.setCurrentUser(null);
        ProjectApplication.getInstance().onCreate();
        assertNull(ProjectApplication.getCurrentUser());
    }
}
