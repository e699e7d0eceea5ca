// Stand-in for the app's servers: the live chat of a live broadcast (socket.io, netty-socketio,
// engine.io 3 as the app's socket.io-client 1.0.2 speaks it) on push.example = 127.0.0.2:443, path
// /a2704frdec15ef9c/. A viewer joins the room of its contentId and gets "news" (init), "shop" and
// "baseinfo"; "add" with type "like" counts a like and sends "baseinfo" to the room; a live comment
// posted over HTTP (api/v2/comment/submit with appKey) goes to the room as "news" (push).
package appserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;

public class LiveChat {
    static SocketIOServer server;

    static void start(File keyStore) throws Exception {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.2");
        config.setPort(443);
        config.setContext("/a2704frdec15ef9c");
        config.setTransports(Transport.WEBSOCKET);
        config.setKeyStoreFormat("PKCS12");
        config.setKeyStore(new FileInputStream(keyStore));
        config.setKeyStorePassword(AppServer.PASSWORD);
        config.setSSLProtocol("TLS");
        server = new SocketIOServer(config);
        server.addConnectListener(client -> {
            String room = client.getHandshakeData().getSingleUrlParam("contentId");
            client.joinRoom(room);
            synchronized (AppServer.store) {
                JsonObject live = live(room);
                Store.bump(live, "view", 1);
                AppServer.store.save("lives");
                JsonObject news = new JsonObject();
                news.addProperty("event", "init");
                JsonObject data = new JsonObject();
                data.add("toplists", live.get("toplists"));
                data.add("datalists", live.get("datalists"));
                news.add("data", data);
                client.sendEvent("news", news.toString());
                JsonObject shop = new JsonObject();
                shop.add("data", live.get("shop"));
                client.sendEvent("shop", shop.toString());
                server.getRoomOperations(room).sendEvent("baseinfo", baseInfo(live));
            }
        });
        server.addEventListener("add", String.class, (client, text, ack) -> {
            String room = client.getHandshakeData().getSingleUrlParam("contentId");
            JsonObject msg = JsonParser.parseString(text).getAsJsonObject();
            synchronized (AppServer.store) {
                JsonObject live = live(room);
                if ("like".equals(Store.s(msg, "type"))) {
                    Store.bump(live, "like", 1);
                    server.getRoomOperations(room).sendEvent("baseinfo", baseInfo(live));
                } else {
                    // "env": the viewer's device, kept with the live
                    live.getAsJsonArray("viewers").add(msg.get("data"));
                }
                AppServer.store.save("lives");
            }
        });
        server.start();
    }

    /** The live of this id (its record in lives.json). */
    static JsonObject live(String id) {
        JsonObject live = AppServer.store.get("lives", id);
        for (String list : new String[]{"toplists", "datalists", "shop", "viewers"}) {
            if (!live.has(list)) live.add(list, new JsonArray());
        }
        return live;
    }

    static String baseInfo(JsonObject live) {
        JsonObject data = new JsonObject();
        for (String f : new String[]{"view", "like", "status", "media"}) data.add(f, live.get(f));
        JsonObject msg = new JsonObject();
        msg.add("data", data);
        return msg.toString();
    }

    /** A live comment: kept with the live and pushed to its room. */
    static void comment(String liveId, JsonObject user, String content) {
        JsonObject live = live(liveId);
        JsonObject item = new JsonObject();
        item.addProperty("content", content);
        item.addProperty("userType", 0);
        JsonObject who = new JsonObject();
        who.addProperty("name", user == null ? "游客" : Store.s(user, "nickName"));
        who.addProperty("icon", user == null ? "" : Store.s(user, "facePicurl"));
        item.add("user", who);
        live.getAsJsonArray("datalists").add(item);
        AppServer.store.save("lives");
        JsonObject news = new JsonObject();
        news.addProperty("event", "push");
        JsonObject data = new JsonObject();
        JsonArray one = new JsonArray();
        one.add(item);
        data.add("datalists", one);
        news.add("data", data);
        if (server != null) server.getRoomOperations(liveId).sendEvent("news", news.toString());
    }
}
