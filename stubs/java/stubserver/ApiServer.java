// Stand-in for the app's REST server behind Constants.API_BASE_URL: every endpoint the presenters call, answered from stubs/seed.json and in-memory per-user state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private static final int PAGE_SIZE = 10;
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static ApiServer shared;

    private interface Handler {
        JsonObject handle(Matcher path, JsonObject body);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String regex, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final String root;
    private final JsonObject seed;
    private final Map<Integer, JsonObject> posts = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> lists = new HashMap<>();
    private final Map<Integer, JsonObject> hindiActs = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> cases = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> calendarEntries = new HashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, Set<Integer>> favourites = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> savedActs = new HashMap<>();
    private final JsonArray suggestions = new JsonArray();

    private ApiServer(String seedPath) throws IOException, InterruptedException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try (Reader r = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        load();
        routes();
        server.createContext("/", this::serve);
        // Started from a daemon thread so the dispatcher thread does not keep a test JVM alive.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    public static synchronized ApiServer shared() {
        if (shared == null) {
            try {
                shared = new ApiServer(System.getProperty("selvebex.seed", "stubs/seed.json"));
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("API stand-in could not start", e);
            }
            System.setProperty("selvebex.api.base.url", shared.baseUrl());
        }
        return shared;
    }

    public String baseUrl() {
        return root + "api/";
    }

    /** Suggestions received through user/offline/suggestion (a copy), as they arrived. */
    public synchronized JsonArray suggestions() {
        return suggestions.deepCopy();
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(shared().baseUrl());
        Thread.currentThread().join();
    }

    // ---- seed -> store

    private void load() {
        JsonObject catNames = seed.getAsJsonObject("categories");
        JsonObject tagNames = seed.getAsJsonObject("tags");
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject p = article(s);
            Set<String> in = new LinkedHashSet<>();
            p.add("categories", terms(s, "cats", catNames, "posts/", in));
            p.add("tags", terms(s, "tags", tagNames, "tags/", in));
            p.add("comments", s.has("comments") ? s.get("comments") : new JsonArray());
            if (s.has("in")) for (JsonElement k : s.getAsJsonArray("in")) in.add(k.getAsString());
            posts.put(p.get("id").getAsInt(), p);
            for (String k : in) lists.computeIfAbsent(k, x -> new ArrayList<>()).add(p);
        }
        for (JsonElement e : seed.getAsJsonArray("hindiActs")) {
            JsonObject p = article(e.getAsJsonObject());
            hindiActs.put(p.get("id").getAsInt(), p);
        }
        for (JsonElement e : seed.getAsJsonArray("cases")) cases.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement y : seed.getAsJsonArray("calendars"))
            for (JsonElement e : y.getAsJsonObject().getAsJsonArray("entries"))
                calendarEntries.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
    }

    /** A post-shaped record: the seed's id, title, date and content plus computed slug, image, link and excerpt. */
    private JsonObject article(JsonObject s) {
        JsonObject p = pick(s, "id", "title", "date", "content");
        int id = s.get("id").getAsInt();
        String slug = s.get("title").getAsString().toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        if (!slug.matches(".*[a-z].*")) slug = "post-" + id;
        p.addProperty("slug", slug);
        p.addProperty("image", root + "img/post-" + id + ".png");
        p.addProperty("link", "https://www.legalportal.example/" + slug + "/");
        String text = s.get("content").getAsString().replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        p.addProperty("excerpt", text.length() > 120 ? text.substring(0, 120) + "…" : text);
        p.add("categories", new JsonArray());
        p.add("tags", new JsonArray());
        p.add("comments", new JsonArray());
        return p;
    }

    private static JsonArray terms(JsonObject s, String key, JsonObject names, String listPrefix, Set<String> in) {
        JsonArray out = new JsonArray();
        if (!s.has(key)) return out;
        for (JsonElement e : s.getAsJsonArray(key)) {
            String slug = e.getAsString();
            JsonObject t = new JsonObject();
            t.addProperty("title", names.get(slug).getAsString());
            t.addProperty("slug", slug);
            out.add(t);
            in.add(listPrefix + slug);
        }
        return out;
    }

    // ---- routes (paths relative to /api/; the first matching pattern wins)

    private void routes() {
        get("campuss-buzz", (m, b) -> ok("list", categoryList("campusBuzz")));
        get("adr", (m, b) -> ok("list", categoryList("adr")));
        get("calendars", (m, b) -> {
            JsonArray years = new JsonArray();
            for (JsonElement y : seed.getAsJsonArray("calendars")) years.add(pick(y.getAsJsonObject(), "year"));
            return ok("years", years);
        });
        get("calendars/year/(-?\\d{1,9})", (m, b) -> {
            JsonArray out = new JsonArray();
            for (JsonElement y : seed.getAsJsonArray("calendars"))
                if (y.getAsJsonObject().get("year").getAsInt() == num(m, 1)) out = y.getAsJsonObject().getAsJsonArray("entries").deepCopy();
            return ok("list", out);
        });
        get("calendars/detail/(-?\\d{1,9})", (m, b) -> found("object", calendarEntries.get(num(m, 1))));
        get("acts/hindi/details/(-?\\d{1,9})", (m, b) -> found("object", detail(hindiActs.get(num(m, 1)), null)));
        get("acts/hindi/(-?\\d{1,9})", (m, b) -> ok("list", page(new ArrayList<>(hindiActs.values()), num(m, 1), true)));
        get("caselaws/(-?\\d{1,9})", (m, b) -> ok("list", page(new ArrayList<>(cases.values()), num(m, 1), false)));
        get("case-detail/(-?\\d{1,9})", (m, b) -> found("object", cases.get(num(m, 1))));
        get("page/?(.*)", (m, b) -> found("page", seed.getAsJsonObject("pages").getAsJsonObject(m.group(1))));
        get("user/favourite/list/([^/]+)", (m, b) -> {
            List<JsonObject> favs = new ArrayList<>();
            for (int id : favourites.getOrDefault(m.group(1), Set.of())) favs.add(posts.get(id));
            return ok("list", page(favs, 1, true, Integer.MAX_VALUE));
        });
        get("user/data/([^/]+)", (m, b) -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : savedActs.getOrDefault(m.group(1), Map.of()).values()) {
                JsonObject a = new JsonObject();
                a.add("sectionName", s.get("section_name"));
                a.add("chapterId", number(s.get("chapter_id")));
                a.add("actId", number(s.get("act_id")));
                a.add("chapterName", s.get("chapter_name"));
                a.add("sectionId", number(s.get("section_id")));
                a.add("userId", s.get("user_id"));
                a.add("actName", s.get("act_name"));
                out.add(a);
            }
            return ok("response", out);
        });
        get("act/get/([^/]+)/([^/]+)", (m, b) -> {
            JsonObject s = savedActs.getOrDefault(m.group(2), Map.of()).get(m.group(1));
            if (s == null) return status("not_found");
            JsonObject d = new JsonObject();
            d.add("highlight_index", array(s.get("highlight_index")));
            d.add("note", array(s.get("note")));
            return ok("response", d);
        });
        get("(.+)/(-?\\d{1,9})", (m, b) -> ok("list", page(lists.getOrDefault(m.group(1), List.of()), num(m, 2), true)));

        post("postdetails/(-?\\d{1,9})", (m, b) -> found("object", detail(posts.get(num(m, 1)), str(b, "user_id"))));
        post("user/favourite/save", (m, b) -> {
            String user = str(b, "user_id");
            Integer id = b.has("post_id") ? parseInt(str(b, "post_id")) : null;
            if (user == null || id == null || !posts.containsKey(id)) return status("not_found");
            Set<Integer> favs = favourites.computeIfAbsent(user, x -> new LinkedHashSet<>());
            if (b.has("favourite") && b.get("favourite").getAsInt() == 1) favs.add(id);
            else favs.remove(id);
            return status("success");
        });
        post("act/save", (m, b) -> {
            String user = str(b, "user_id"), section = str(b, "section_id");
            if (user == null || section == null) return status("error");
            savedActs.computeIfAbsent(user, x -> new LinkedHashMap<>()).put(section, b);
            return ok("object", b);
        });
        post("user/offline/suggestion", (m, b) -> {
            String content = str(b, "content");
            if (content == null || content.trim().isEmpty()) return status("error");
            suggestions.add(b);
            return status("success");
        });
        post("user/save", (m, b) -> {
            String user = str(b, "user_id");
            if (user == null) return status("error");
            JsonObject u = users.computeIfAbsent(user, x -> new JsonObject());
            for (Map.Entry<String, JsonElement> e : b.entrySet()) if (!e.getValue().isJsonNull()) u.add(e.getKey(), e.getValue());
            if (!u.has("notification_status")) u.addProperty("notification_status", 1);
            return ok("object", u, "exists");
        });
        post("user/notification/update", (m, b) -> {
            String user = str(b, "user_id");
            if (user == null || !b.has("notification_status") || b.get("notification_status").isJsonNull()) return status("error");
            JsonObject u = users.computeIfAbsent(user, x -> new JsonObject());
            u.addProperty("user_id", user);
            u.add("notification_status", b.get("notification_status"));
            return ok("object", u);
        });
    }

    private void get(String regex, Handler h) {
        routes.add(new Route("GET", regex, h));
    }

    private void post(String regex, Handler h) {
        routes.add(new Route("POST", regex, h));
    }

    // ---- answers

    private JsonArray categoryList(String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject c = pick(e.getAsJsonObject(), "id", "slug", "title", "excerpt");
            c.addProperty("image", root + "img/category-" + c.get("slug").getAsString() + ".png");
            out.add(c);
        }
        return out;
    }

    private JsonArray page(List<JsonObject> all, int page, boolean asListItems) {
        return page(all, page, asListItems, PAGE_SIZE);
    }

    private JsonArray page(List<JsonObject> all, int page, boolean asListItems, int size) {
        JsonArray out = new JsonArray();
        if (page < 1) return out;
        for (long i = (long) (page - 1) * size; i < all.size() && i < (long) page * size; i++) {
            JsonObject p = all.get((int) i);
            out.add(asListItems ? pick(p, "id", "slug", "title", "image", "date", "excerpt") : p.deepCopy());
        }
        return out;
    }

    private JsonObject detail(JsonObject p, String user) {
        if (p == null) return null;
        JsonObject d = pick(p, "id", "title", "date", "content", "image", "link", "categories", "tags", "comments");
        boolean fav = user != null && favourites.getOrDefault(user, Set.of()).contains(p.get("id").getAsInt());
        d.addProperty("favourite", fav ? 1 : 0);
        return d;
    }

    private static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private static JsonObject ok(String key, JsonElement value) {
        return ok(key, value, "success");
    }

    private static JsonObject ok(String key, JsonElement value, String status) {
        JsonObject o = status(status);
        o.add(key, value.deepCopy());
        return o;
    }

    private static JsonObject found(String key, JsonObject value) {
        return value == null ? status("not_found") : ok(key, value);
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    private static int num(Matcher m, int group) {
        return Integer.parseInt(m.group(group));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Integer parseInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A numeric string becomes a JSON number (ActSavedModel's ids are Int); anything else stays as is. */
    private static JsonElement number(JsonElement e) {
        Integer n = e == null || e.isJsonNull() ? null : parseInt(e.getAsString());
        return n != null ? new JsonPrimitive(n) : e;
    }

    private static JsonArray array(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/") && ex.getRequestMethod().equals("GET")) {
                send(ex, 200, "image/png", PNG);
                return;
            }
            JsonObject body = new JsonObject();
            try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
                JsonElement parsed = JsonParser.parseReader(r);
                if (parsed.isJsonObject()) body = parsed.getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
            JsonObject answer = path.startsWith("/api/") ? answer(ex.getRequestMethod(), path.substring(5), body) : null;
            send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8",
                    gson.toJson(answer == null ? status("not_found") : answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized JsonObject answer(String method, String path, JsonObject body) {
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (r.method.equals(method) && m.matches()) return r.handler.handle(m, body);
        }
        return null;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
