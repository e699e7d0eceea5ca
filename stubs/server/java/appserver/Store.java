// Stand-in for the app's servers: the data folder. Each collection is one JSON file (an array of
// records, or one object for settings); a change is written back to the work copy at once.
package appserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    final File dir;
    private final Map<String, JsonElement> cache = new HashMap<>();

    Store(File dir) {
        this.dir = dir;
    }

    /** Replaces the work copy with the shipped data folder, so every start begins from the same data. */
    static void copy(File from, File to) throws Exception {
        File[] files = from.listFiles();
        if (files == null) throw new IllegalStateException("no data folder " + from);
        delete(to);
        to.mkdirs();
        for (File f : files) {
            File t = new File(to, f.getName());
            if (f.isDirectory()) copy(f, t);
            else Files.copy(f.toPath(), t.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void delete(File f) {
        File[] files = f.listFiles();
        if (files != null) for (File c : files) delete(c);
        f.delete();
    }

    JsonElement load(String name) {
        return cache.computeIfAbsent(name, n -> {
            try {
                File f = new File(dir, n + ".json");
                if (!f.exists()) return new JsonArray();
                return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("data file " + n, e);
            }
        });
    }

    JsonArray all(String name) {
        return load(name).getAsJsonArray();
    }

    JsonObject object(String name) {
        return load(name).getAsJsonObject();
    }

    void save(String name) {
        try {
            String text = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(load(name));
            Files.write(new File(dir, name + ".json").toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("data file " + name, e);
        }
    }

    JsonObject find(String name, String field, String value) {
        for (JsonElement e : all(name)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(s(o, field))) return o;
        }
        return null;
    }

    /** The record of this id; a missing one answers code 102. */
    JsonObject get(String name, String id) {
        JsonObject o = find(name, "id", id);
        if (o == null) throw new AppServer.Fail(102, "内容不存在");
        return o;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(name)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** Adds a record with the next free numeric id. */
    JsonObject add(String name, JsonObject o, String idField) {
        long max = 0;
        for (JsonElement e : all(name)) {
            try {
                max = Math.max(max, Long.parseLong(s(e.getAsJsonObject(), idField)));
            } catch (NumberFormatException ignored) {
            }
        }
        o.addProperty(idField, max + 1);
        all(name).add(o);
        save(name);
        return o;
    }

    // ---- actions: likes, collections, follows, joins ... as {who, type, target}

    boolean has(String who, String type, String target) {
        return action(who, type, target) != null;
    }

    private JsonObject action(String who, String type, String target) {
        for (JsonElement e : all("actions")) {
            JsonObject o = e.getAsJsonObject();
            if (who.equals(s(o, "who")) && type.equals(s(o, "type")) && target.equals(s(o, "target"))) return o;
        }
        return null;
    }

    /** Sets or clears an action; true when that changed anything. */
    boolean mark(String who, String type, String target, boolean on) {
        JsonObject o = action(who, type, target);
        if (on == (o != null)) return false;
        if (on) {
            o = new JsonObject();
            o.addProperty("who", who);
            o.addProperty("type", type);
            o.addProperty("target", target);
            o.addProperty("time", System.currentTimeMillis());
            all("actions").add(o);
        } else {
            all("actions").remove(o);
        }
        save("actions");
        return true;
    }

    /** Targets of one kind of action of one user, the latest first. */
    List<String> targets(String who, String type) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : all("actions")) {
            JsonObject o = e.getAsJsonObject();
            if (who.equals(s(o, "who")) && type.equals(s(o, "type"))) out.add(0, s(o, "target"));
        }
        return out;
    }

    static String s(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String field) {
        try {
            return Integer.parseInt(s(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Adds n to a counter field. */
    static int bump(JsonObject o, String field, int n) {
        int v = Math.max(0, i(o, field) + n);
        o.addProperty(field, v);
        return v;
    }

    /** One page of a list (pages count from 1). */
    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** True when any of these fields holds the word. */
    static boolean matches(JsonObject o, String word, String... fields) {
        if (word.isEmpty()) return true;
        for (String f : fields) if (s(o, f).contains(word)) return true;
        return false;
    }
}
