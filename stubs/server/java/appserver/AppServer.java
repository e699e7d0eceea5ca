// Stand-in for the app's servers (not to be had): one small server that answers every host of the
// hosts file from the data folder stubs/server/data, copied to a work folder at start.
// Settings that point the app here: -Djdk.net.hosts.file=stubs/server/hosts (every host name ->
// 127.0.0.1, the live chat host -> 127.0.0.2) and -Djavax.net.ssl.trustStore=<work>/truststore.p12
// (written here at start, holding the certificate made for those names); the work folder is the
// trust store's folder. Ports: 443 and 8443 (HTTPS), 80 and 9005 (HTTP), 5113/5114 (raw TCP uploads),
// 127.0.0.2:443 (socket.io live chat).
package appserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AppServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String PASSWORD = "changeit";
    /** Path ("/a/b") or host + path ("host/a/b") -> handler; routes of the route classes. */
    static final Map<String, Handler> ROUTES = new HashMap<>();
    /** Path prefixes, for names that carry their parameters (CDN files named by class and page). */
    static final Map<String, Handler> PREFIXES = new LinkedHashMap<>();
    static Store store;
    static File work;
    static File home;

    static Store db() {
        return store;
    }

    static void route(Handler h, String... paths) {
        for (String p : paths) ROUTES.put(p, h);
    }

    /** What a handler answers: the data, or a whole body of its own. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An answer with another code than 101. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Data plus top-level fields beside it in the envelope (total, exclude, hotSearchArr ...). */
    public static class Answer {
        final Object data;
        final Map<String, Object> extra = new LinkedHashMap<>();

        public Answer(Object data) {
            this.data = data;
        }

        public Answer put(String key, Object value) {
            extra.put(key, value);
            return this;
        }
    }

    /** A body that is sent as it is (pages, pictures, files, CDN answers). */
    public static class Raw {
        final byte[] body;
        final String type;

        public Raw(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    /**
     * Starts the server once per JVM (test classes run in several class loaders, so the guard is a
     * system property, and the lock a string literal, one object for all loaders: locking the
     * properties themselves deadlocks with a request that loads a native library meanwhile).
     * Reads its folders from the settings above.
     */
    public static void start() {
        synchronized ("appserver.started") {
            if (System.getProperty("appserver.started") != null) return;
            try {
                File hosts = new File(System.getProperty("jdk.net.hosts.file", "stubs/server/hosts"));
                File trust = new File(System.getProperty("javax.net.ssl.trustStore", "target/server/truststore.p12"));
                run(hosts.getAbsoluteFile().getParentFile(), trust.getAbsoluteFile().getParentFile(), trust);
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            System.setProperty("appserver.started", "true");
        }
    }

    /** Puts the shipped data back, once the requests under way are answered (before each test). */
    static void reset() throws Exception {
        synchronized (store) {
            Store.copy(new File(home, "data"), store.dir);
            store = new Store(store.dir);
        }
    }

    /** Standalone: the same settings as the tests (see README); runs until stopped. */
    public static void main(String[] args) {
        start();
    }

    static void run(File home, File workDir, File trust) throws Exception {
        work = workDir;
        AppServer.home = home;
        File data = new File(work, "data");
        Store.copy(new File(home, "data"), data);
        Store.delete(new File(work, "stats"));
        store = new Store(data);
        SSLContext ssl = certificate(new File(home, "hosts"), trust);
        NewsRoutes.add();
        UserRoutes.add();
        MediaRoutes.add();
        HotlineRoutes.add();
        OtherRoutes.add();
        Uploads.add();
        for (int port : new int[]{443, 8443}) {
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            serve(s);
        }
        for (int port : new int[]{80, 9005}) serve(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50));
        Uploads.listen(5113);
        Uploads.listen(5114);
        LiveChat.start(new File(work, "server.p12"));
    }

    static void serve(HttpServer s) {
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "appserver");
            t.setDaemon(true);
            return t;
        }));
        s.createContext("/", AppServer::exchange);
        s.start();
    }

    /**
     * Makes a key pair and a self-signed certificate for every host name of the hosts file (keytool
     * of this JDK), and the trust store that holds that certificate.
     */
    static SSLContext certificate(File hosts, File trust) throws Exception {
        StringBuilder san = new StringBuilder();
        for (String line : Files.readAllLines(hosts.toPath())) {
            String[] parts = line.trim().split("\\s+");
            for (int i = 1; i < parts.length && !line.trim().startsWith("#"); i++) {
                san.append(san.length() == 0 ? "SAN=" : ",").append("dns:").append(parts[i]);
            }
        }
        File key = new File(work, "server.p12");
        File cer = new File(work, "server.cer");
        key.delete();
        trust.delete();
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        String pass = System.getProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        keytool(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=newsapp.example", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", key.getPath(), "-storepass", PASSWORD);
        keytool(keytool, "-exportcert", "-rfc", "-alias", "server", "-keystore", key.getPath(), "-storepass", PASSWORD,
                "-file", cer.getPath());
        keytool(keytool, "-importcert", "-noprompt", "-alias", "server", "-file", cer.getPath(), "-storetype", "PKCS12",
                "-keystore", trust.getPath(), "-storepass", pass);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(key)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        // Robolectric puts Conscrypt first among the JVM's security providers; the JDK's TLS, which
        // this server speaks, builds its table of curves once, and fails to with Conscrypt first.
        // So it is built here, with Conscrypt set aside for that moment.
        Provider first = Security.getProviders()[0];
        boolean aside = "Conscrypt".equals(first.getName());
        if (aside) Security.removeProvider(first.getName());
        try {
            ctx.createSSLEngine();
        } finally {
            if (aside) Security.insertProviderAt(first, 1);
        }
        return ctx;
    }

    static void keytool(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(bytes(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("keytool: " + out);
    }

    static void exchange(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            Handler h = ROUTES.get(r.host + r.path);
            if (h == null) h = ROUTES.get(r.path);
            if (h == null) {
                for (Map.Entry<String, Handler> e : PREFIXES.entrySet()) {
                    if (r.path.startsWith(e.getKey())) h = e.getValue();
                }
            }
            if (h == null) h = AppServer::file;
            Object out;
            int code = 101;
            String msg = "success";
            try {
                synchronized (store) {
                    out = h.handle(r);
                }
            } catch (Fail f) {
                out = null;
                code = f.code;
                msg = f.getMessage();
            }
            if (out instanceof Raw) {
                send(ex, 200, ((Raw) out).type, ((Raw) out).body);
                return;
            }
            JsonObject env = new JsonObject();
            env.addProperty("code", code);
            env.addProperty("msg", msg);
            Answer a = out instanceof Answer ? (Answer) out : new Answer(out);
            JsonElement data = GSON.toJsonTree(a.data);
            env.add("data", data);
            if (!a.extra.containsKey("total") && data.isJsonArray()) env.addProperty("total", data.getAsJsonArray().size());
            for (Map.Entry<String, Object> e : a.extra.entrySet()) env.add(e.getKey(), GSON.toJsonTree(e.getValue()));
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (NotFound e) {
            send(ex, 404, "text/plain", ("not found: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (Exception ignored) {
            ex.close();
        }
    }

    static class NotFound extends RuntimeException {
        NotFound(String what) {
            super(what);
        }
    }

    /**
     * Anything without a route: a file of the data folder's files/ (pages, media) by its path, or,
     * for a picture name, a small placeholder picture in a colour taken from the name.
     */
    static Object file(Req r) throws Exception {
        File f = new File(store.dir, "files" + r.path);
        if (!r.path.contains("..") && f.isFile()) {
            String n = f.getName();
            String type = n.endsWith(".html") || !n.contains(".") ? "text/html;charset=utf-8" : n.endsWith(".json") ? "application/json"
                    : n.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "application/octet-stream";
            return new Raw(Files.readAllBytes(f.toPath()), type);
        }
        if (r.path.matches(".*\\.(png|jpg|jpeg|gif|webp)$")) return new Raw(picture(r.path), "image/png");
        throw new NotFound(r.host + r.path);
    }

    /** A selected-state picture ("x-active.png") is its plain twin's colour at half brightness. */
    static byte[] picture(String name) throws Exception {
        int hash = name.replace("-active", "").hashCode();
        boolean wide = !name.contains("icon") && !name.contains("avatar") && !name.contains("face");
        BufferedImage img = new BufferedImage(wide ? 48 : 24, wide ? 32 : 24, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        Color c = new Color(0x404040 | (hash & 0xBFBFBF));
        g.setColor(name.contains("-active") ? new Color(c.getRed() / 2, c.getGreen() / 2, c.getBlue() / 2) : c);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One request: host, path, the parameters of query, form or JSON body, and the caller. */
    public static class Req {
        final HttpExchange ex;
        final String host;
        final String path;
        final String method;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        JsonElement json;

        Req(HttpExchange ex) throws Exception {
            this.ex = ex;
            method = ex.getRequestMethod();
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h.replaceAll(":\\d+$", "");
            path = ex.getRequestURI().getRawPath().replaceAll("//+", "/");
            parse(ex.getRequestURI().getRawQuery());
            body = bytes(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            } else if (type.contains("json") && body.length > 0) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            }
        }

        private void parse(String query) throws Exception {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }

        /** The first non-empty parameter of these names, else "". */
        public String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) return v;
            }
            return "";
        }

        public boolean has(String name) {
            return !p(name).isEmpty();
        }

        public int num(int def, String... names) {
            return parse(p(names), def);
        }

        static int parse(String s, int def) {
            try {
                return Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public int page() {
            return Math.max(1, num(1, "page", "pageNum", "pageNo"));
        }

        public int size() {
            return Math.max(1, num(10, "size", "pagesize", "pageSize", "page_size", "limit"));
        }

        public String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /**
         * The caller: the session named by the Authorization header ("Bearer " + tokenId + 40 hex
         * digits of signature) or a token parameter, else the user of the userId parameter. A session
         * that has run out answers 109. Signatures are not checked (their keys are placeholders).
         */
        public JsonObject user() {
            String auth = header("Authorization");
            String tokenId = auth.startsWith("Bearer ") && auth.length() > 47 ? auth.substring(7, auth.length() - 40) : "";
            JsonObject u = null;
            if (!tokenId.isEmpty()) u = store.find("users", "tokenId", tokenId);
            if (u == null && !p("token").isEmpty()) u = store.find("users", "token", p("token"));
            for (String name : new String[]{"userId", "uid", "memberId", "memberid"}) {
                if (u == null && !p(name).isEmpty()) u = store.find("users", "userId", p(name));
            }
            if (u != null && u.has("expireAt") && u.get("expireAt").getAsLong() < System.currentTimeMillis()) {
                throw new Fail(109, "登录已过期,请重新登录");
            }
            return u;
        }

        /** The caller, who must be signed in. */
        public JsonObject signedIn() {
            JsonObject u = user();
            if (u == null) throw new Fail(109, "请先登录");
            return u;
        }

        /** Who likes or collects: the user, else the device. */
        public String who() {
            JsonObject u = user();
            return u != null ? "u" + Store.s(u, "userId") : "d" + p("deviceId", "imeiId");
        }
    }

    static byte[] bytes(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static List<String> list(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.replaceAll("[\\[\\]\"]", "").split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }
}
