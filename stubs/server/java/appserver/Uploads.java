// Stand-in for the app's servers: uploads and statistics. Chunked upload (ums/upload/init, part,
// complete, and upload/init on the upload address port 9005), the raw-TCP upload ports 5113/5114
// (one header line "platform=..;Content-Length=N;filename=..;token=..;deviceId=..[;useUserId=1;
// typeId=..]\r\n", answered "filename=KEY;position=OFFSET;code=0\r\n", then the bytes from OFFSET and
// "break..."), and the statistics posts of sxlogkit (collect.example:8443/logger), kept as received
// and decoded with the app's own protobuf classes.
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import appserver.AppServer.Fail;
import appserver.AppServer.Raw;
import appserver.AppServer.Req;

public class Uploads {
    static final int CHUNK = 512 * 1024;

    static void add() {
        AppServer.route(Uploads::init, "/ums/upload/init", "/upload/init");
        AppServer.route(Uploads::part, "/ums/upload/part");
        AppServer.route(Uploads::complete, "/ums/upload/complete");
        AppServer.route(Uploads::log, "/logger");
        AppServer.PREFIXES.put("/check-v2/", Uploads::check);
        AppServer.route(r -> new Raw(AppServer.GSON.toJson(AppServer.store.object("settings").get("logger"))
                .getBytes(StandardCharsets.UTF_8), "application/json"), "/operate/config/logger.conf.json");
    }

    static File dir(String name) {
        File d = new File(AppServer.store.dir, "files/" + name);
        d.mkdirs();
        return d;
    }

    /** An upload id and the chunk size; the file is then sent in numbered parts. */
    static Object init(Req r) {
        JsonObject up = new JsonObject();
        up.addProperty("uploadId", UUID.randomUUID().toString().replace("-", ""));
        up.addProperty("fileName", r.p("fileName", "name"));
        up.addProperty("fileSize", r.p("fileSize", "size"));
        up.addProperty("type", r.p("type"));
        up.addProperty("expireAt", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        up.addProperty("chunkSize", CHUNK);
        AppServer.store.all("uploads").add(up);
        AppServer.store.save("uploads");
        return up;
    }

    static Object part(Req r) throws Exception {
        JsonObject up = AppServer.store.find("uploads", "uploadId", r.header("UploadId"));
        if (up == null) throw new Fail(102, "上传不存在");
        int n = Integer.parseInt(r.header("PartNumber"));
        Files.write(new File(dir("parts"), up.get("uploadId").getAsString() + "." + n).toPath(), r.body);
        JsonObject part = new JsonObject();
        part.addProperty("partNumber", n);
        part.addProperty("etag", digest("MD5", r.body));
        return part;
    }

    /** Joins the parts in the order the client lists them (their etags must match) into one file. */
    static Object complete(Req r) throws Exception {
        JsonObject body = r.json.getAsJsonObject();
        JsonObject up = AppServer.store.find("uploads", "uploadId", Store.s(body, "uploadId"));
        if (up == null) throw new Fail(102, "上传不存在");
        String id = Store.s(up, "uploadId");
        File out = new File(dir("uploads"), id + ("video".equals(Store.s(up, "fileName")) ? ".mp4" : ".png"));
        try (OutputStream os = new FileOutputStream(out)) {
            for (JsonElement e : body.getAsJsonArray("parts")) {
                JsonObject p = e.getAsJsonObject();
                byte[] bytes = Files.readAllBytes(new File(dir("parts"), id + "." + Store.s(p, "partNumber")).toPath());
                if (!digest("MD5", bytes).equals(Store.s(p, "etag"))) throw new Fail(102, "分片校验失败");
                os.write(bytes);
            }
        }
        up.addProperty("fileId", id);
        up.addProperty("url", "https://cdn.newsapp.example/uploads/" + out.getName());
        AppServer.store.save("uploads");
        JsonObject now = new JsonObject();
        now.addProperty("fileId", id);
        now.addProperty("url", Store.s(up, "url"));
        return now;
    }

    /** The address of an uploaded file by its id (chunked fileId or TCP key), else the id itself. */
    static String url(String fileId) {
        JsonObject up = AppServer.store.find("uploads", "fileId", fileId);
        return up == null ? fileId : Store.s(up, "url");
    }

    static void listen(int port) throws Exception {
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket s = ss.accept();
                    Thread w = new Thread(() -> receive(s, port), "appserver-upload");
                    w.setDaemon(true);
                    w.start();
                } catch (Exception e) {
                    return;
                }
            }
        }, "appserver-upload-" + port);
        t.setDaemon(true);
        t.start();
    }

    /** One raw-TCP upload; a file begun before goes on from what is held (the answer's position). */
    static void receive(Socket s, int port) {
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            Map<String, String> head = new HashMap<>();
            for (String item : line(in).split(";")) {
                int i = item.indexOf('=');
                if (i > 0) head.put(item.substring(0, i), item.substring(i + 1));
            }
            long length = Long.parseLong(head.get("Content-Length"));
            String key = digest("MD5", (head.get("deviceId") + "/" + head.get("filename") + "/" + length).getBytes(StandardCharsets.UTF_8))
                    + "-" + head.get("filename").replaceAll("[^A-Za-z0-9._-]", "_");
            File f = new File(dir("uploads"), key);
            long position = f.length();
            OutputStream out = socket.getOutputStream();
            out.write(("filename=" + key + ";position=" + position + ";code=0\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            try (OutputStream file = new FileOutputStream(f, true)) {
                byte[] buf = new byte[8192];
                long left = length - position;
                while (left > 0) {
                    int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                    if (n < 0) break;
                    file.write(buf, 0, n);
                    left -= n;
                }
            }
            synchronized (AppServer.store) {
                if (f.length() == length && AppServer.store.find("uploads", "fileId", key) == null) {
                    JsonObject up = new JsonObject();
                    up.addProperty("fileId", key);
                    up.addProperty("fileName", head.get("filename"));
                    up.addProperty("deviceId", head.get("deviceId"));
                    up.addProperty("typeId", head.getOrDefault("typeId", ""));
                    up.addProperty("port", port);
                    up.addProperty("url", "https://cdn.newsapp.example/uploads/" + key);
                    AppServer.store.all("uploads").add(up);
                    AppServer.store.save("uploads");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String line(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') if (c != '\r') b.write(c);
        return b.toString("UTF-8");
    }

    /**
     * A statistics post: the protobuf bytes kept as received (work folder's stats/N-EVENT.pb, kept
     * when the tests put the data back, as the app posts some once a process) and their text
     * decoded with the app's own message classes (pb.EVENTProto.EVENT; a "UnionData" batch is a
     * pb.UnionProto.Union whose items are decoded by their own events) beside them (N-EVENT.txt).
     */
    static Object log(Req r) throws Exception {
        String event = r.p("log_func").replaceAll("[^A-Za-z0-9_]", "");
        File dir = new File(AppServer.work, "stats");
        dir.mkdirs();
        String name = String.format("%05d-%s", dir.list().length / 2 + 1, event);
        Files.write(new File(dir, name + ".pb").toPath(), r.body);
        Files.write(new File(dir, name + ".txt").toPath(), decode(event, r.body).getBytes(StandardCharsets.UTF_8));
        return new JsonObject();
    }

    static String decode(String event, byte[] body) throws Exception {
        String proto = "UnionData".equals(event) ? "Union" : event;
        Class<?> c;
        try {
            c = Class.forName("com.obvalio.sxlogkit.pb." + proto + "Proto$" + proto);
        } catch (ClassNotFoundException e) {
            return event + ": (no message class " + proto + " in the app)\n";
        }
        Object message = c.getMethod("parseFrom", byte[].class).invoke(null, (Object) body);
        if (!"Union".equals(proto)) return event + " {\n" + message + "}\n";
        StringBuilder out = new StringBuilder();
        for (Object item : (java.util.List<?>) c.getMethod("getItemsList").invoke(message)) {
            Object data = item.getClass().getMethod("getData").invoke(item);
            out.append(decode((String) item.getClass().getMethod("getEvent").invoke(item),
                    (byte[]) data.getClass().getMethod("toByteArray").invoke(data)));
        }
        return out.toString();
    }

    /** The words check before a search is reported: errLevel 1 when the text holds a word of settings.bannedWords. */
    static Object check(Req r) {
        String text = r.p("text");
        int level = 0;
        for (JsonElement w : AppServer.store.object("settings").getAsJsonArray("bannedWords")) {
            if (text.contains(w.getAsString())) level = 1;
        }
        JsonObject o = new JsonObject();
        o.addProperty("errLevel", level);
        return o;
    }

    /** The digest (MD5, SHA-1) of the bytes in hex. */
    static String digest(String algorithm, byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance(algorithm).digest(bytes)) hex.append(String.format("%02x", b & 0xFF));
        return hex.toString();
    }
}
