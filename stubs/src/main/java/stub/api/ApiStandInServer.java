/*
 * Stand-in for the remote photo-sharing API (every path of ApiService under /api/v1/, plus media/{id}/info/ and
 * accounts/logout/) and for its web sign-in (/accounts/login/, which sets the sessionid and ds_user_id cookies).
 * Runs and tests point the app at baseUrl(); the real host is never called. Every answer is computed from one
 * JSON data file (default stubs/api-data.json), re-read whenever the file changes. Media URLs in the data are
 * written as "{base}/media/<file>" and served from the small files in stubs/media/.
 */
package stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public final class ApiStandInServer {

    private static final String API = "/api/v1/";
    private static final int SIZE = 120;               // width and height of the JPEGs in stubs/media
    private static final long DAY = 86400;

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataFile;
    private final File mediaDir;
    private final Map<String, Long> issuedSessions = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private JsonObject data;
    private long loadedStamp = -1, loadedLength = -1, loadedAtSec;

    private ApiStandInServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile.getAbsoluteFile();
        File sibling = new File(this.dataFile.getParentFile(), "media");
        this.mediaDir = sibling.isDirectory() ? sibling : new File("stubs/media");
        data();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-stand-in"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiStandInServer start(int port, File dataFile) throws IOException {
        return new ApiStandInServer(port, dataFile);
    }

    /** Port from system property insave.api.port (0 = any free port), data file from insave.api.data. */
    public static ApiStandInServer start() throws IOException {
        return start(Integer.getInteger("insave.api.port", 0),
                new File(System.getProperty("insave.api.data", "stubs/api-data.json")));
    }

    /** http://127.0.0.1:<port> (the sign-in page is rootUrl() + "/accounts/login/"). */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String baseUrl() {
        return rootUrl() + API;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start().baseUrl());
    }

    // ---------------------------------------------------------------- data

    private synchronized JsonObject data() throws IOException {
        // The modified time and the length are checked on every API request and sign-in, so an
        // edited data file is picked up without restarting the server.
        long stamp = dataFile.lastModified(), length = dataFile.length();
        if (data == null || stamp != loadedStamp || length != loadedLength) {
            String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
            try {
                data = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                if (data == null) throw new IOException("Bad data file " + dataFile, e);
                return data;                            // half-written copy: keep the old data, retry next time
            }
            loadedStamp = stamp;
            loadedLength = length;
            // Stories given as "ago" are timed from this reload moment, not from the request. For
            // example, "ago": 3600 loaded at second T gives taken_at T-3600 and, by default,
            // expiring_at T+82800.
            loadedAtSec = System.currentTimeMillis() / 1000;
        }
        return data;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) o.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static List<JsonObject> list(JsonObject o, String key, Predicate<JsonObject> filter) {
        List<JsonObject> out = list(o, key);
        out.removeIf(filter.negate());
        return out;
    }

    private static JsonObject first(JsonObject o, String key, Predicate<JsonObject> filter) {
        List<JsonObject> out = list(o, key, filter);
        return out.isEmpty() ? null : out.get(0);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static long num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static boolean contains(String text, String q) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT));
    }

    /** {"k1": v1, "k2": v2, ...}; values are JsonElements, numbers, booleans, strings or null. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonArray arr(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonObject user(JsonObject d, long pk) {
        return first(d, "users", u -> num(u, "pk") == pk);
    }

    /** A user's posts (all posts for pk < 0), newest first. */
    private static List<JsonObject> postsOf(JsonObject d, long pk) {
        List<JsonObject> out = list(d, "posts", p -> pk < 0 || num(p, "user") == pk);
        out.sort(Comparator.comparingLong((JsonObject p) -> num(p, "taken_at")).reversed());
        return out;
    }

    private static boolean isVideo(JsonObject p) {
        return num(p, "media_type") == 2;
    }

    private long takenAt(JsonObject s) {
        return s.has("taken_at") ? num(s, "taken_at") : loadedAtSec - num(s, "ago");
    }

    private long expiringAt(JsonObject s) {
        return s.has("expiring_at") ? num(s, "expiring_at") : takenAt(s) + DAY;
    }

    // ---------------------------------------------------------------- JSON shapes

    private static JsonObject userJson(JsonObject d, JsonObject u, boolean full) {
        long pk = num(u, "pk");
        JsonObject o = obj("pk", pk, "username", str(u, "username"), "full_name", str(u, "full_name"),
                "profile_pic_url", str(u, "pic"), "profile_pic_id", pk + "_pic",
                "is_private", flag(u, "is_private"), "is_verified", flag(u, "is_verified"));
        if (full) {
            List<JsonObject> posts = postsOf(d, pk);
            long videos = posts.stream().filter(ApiStandInServer::isVideo).count();
            o.addProperty("biography", str(u, "biography"));
            o.addProperty("follower_count", num(u, "followers"));
            o.addProperty("following_count", num(u, "following"));
            o.addProperty("media_count", posts.size());
            o.addProperty("has_videos", videos > 0);
            o.addProperty("total_igtv_videos", videos);
            o.addProperty("has_highlight_reels", first(d, "highlights", h -> num(h, "user") == pk) != null);
            o.addProperty("has_anonymous_profile_picture", false);
        }
        return o;
    }

    private static JsonObject image(String url) {
        return obj("url", url, "width", SIZE, "height", SIZE);
    }

    /** One media item in the API's form: id "<pk>_<owner pk>", image_versions2, video_versions, carousel_media. */
    private static JsonObject media(JsonObject d, JsonObject src, long ownerPk, long takenAt, boolean withUser) {
        long pk = num(src, "id");
        String id = pk + "_" + ownerPk;
        // The short code is the pk in upper-case base 36 after a "C"; for example, pk 100 gives
        // "C2S".
        JsonObject o = obj("id", id, "pk", pk, "code", "C" + Long.toString(pk, 36).toUpperCase(Locale.ROOT), "can_viewer_save", true);
        if (takenAt > 0) o.addProperty("taken_at", takenAt);
        if (withUser) o.add("user", userJson(d, user(d, ownerPk), false));
        if (src.has("caption") || withUser) o.add("caption", src.has("caption") ? obj("text", str(src, "caption"), "user_id", ownerPk) : null);
        List<JsonObject> children = list(src, "children");
        // A post with children becomes a carousel and gets no image_versions2 of its own. Its
        // children are built with takenAt 0, so they carry no taken_at, and each one is linked
        // back through carousel_parent_id.
        if (!children.isEmpty()) {
            JsonArray carousel = new JsonArray();
            for (JsonObject c : children) {
                JsonObject child = media(d, c, ownerPk, 0, false);
                child.addProperty("carousel_parent_id", id);
                carousel.add(child);
            }
            o.addProperty("media_type", 8);
            o.add("carousel_media", carousel);
            o.addProperty("carousel_media_count", children.size());
            return o;
        }
        o.addProperty("media_type", num(src, "media_type"));
        o.addProperty("original_width", SIZE);
        o.addProperty("original_height", SIZE);
        JsonArray candidates = new JsonArray();
        if (src.has("image")) candidates.add(image(str(src, "image")));
        o.add("image_versions2", obj("candidates", candidates));
        if (src.has("video")) {
            JsonObject v = image(str(src, "video"));
            v.addProperty("type", 101);
            o.add("video_versions", arr(List.of(v)));
        }
        return o;
    }

    private static JsonObject post(JsonObject d, JsonObject p) {
        return media(d, p, num(p, "user"), num(p, "taken_at"), true);
    }

    /** A user's story tray (id = user pk as a string) with its current stories, or null when there are none. */
    private JsonObject storyTray(JsonObject d, JsonObject u) {
        long pk = num(u, "pk"), now = System.currentTimeMillis() / 1000;
        // Only unexpired stories count, so a user whose stories have all expired gets a null tray.
        // Callers use that null to leave the user out.
        List<JsonObject> stories = list(d, "stories", s -> num(s, "user") == pk && expiringAt(s) > now);
        if (stories.isEmpty()) return null;
        stories.sort(Comparator.comparingLong(this::takenAt));
        List<JsonObject> items = new ArrayList<>();
        long latest = 0, expiring = 0;
        for (JsonObject s : stories) {
            JsonObject item = media(d, s, pk, takenAt(s), true);
            item.addProperty("expiring_at", expiringAt(s));
            item.addProperty("is_reel_media", true);
            items.add(item);
            latest = Math.max(latest, takenAt(s));
            expiring = Math.max(expiring, expiringAt(s));
        }
        return obj("id", String.valueOf(pk), "latest_reel_media", latest, "expiring_at", expiring, "seen", 0,
                "can_reply", true, "can_reshare", true, "muted", false, "prefetch_count", 0, "ranked_position", 1,
                "seen_ranked_position", 1, "reel_type", "user_reel", "user", userJson(d, u, false), "items", arr(items));
    }

    /** A highlight tray; its items only in feed/reels_media (highlights_tray lists the trays without them). */
    private static JsonObject highlightTray(JsonObject d, JsonObject h, int rank, boolean withItems) {
        long owner = num(h, "user"), latest = 0;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject i : list(h, "items")) {
            items.add(media(d, i, owner, num(i, "taken_at"), true));
            latest = Math.max(latest, num(i, "taken_at"));
        }
        JsonObject cover = obj("media_id", items.isEmpty() ? null : str(items.get(0), "id"),
                "cropped_image_version", image(str(h, "cover")), "full_image_version", image(str(h, "cover")));
        JsonObject t = obj("id", str(h, "id"), "title", str(h, "title"), "latest_reel_media", latest,
                "reel_type", "highlight_reel", "can_reply", false, "can_reshare", true, "prefetch_count", 0,
                "ranked_position", rank, "seen_ranked_position", rank, "cover_media", cover, "user", userJson(d, user(d, owner), false));
        if (withItems) t.add("items", arr(items));
        return t;
    }

    /** Tag and place feeds: {"story": {id, items (single photos and videos, newest first), owner, ...}}. */
    private static JsonObject feedStory(JsonObject d, String id, String type, String ownerPk, String name, List<JsonObject> posts) {
        posts.removeIf(p -> !list(p, "children").isEmpty());
        List<JsonObject> items = new ArrayList<>();
        posts.forEach(p -> items.add(post(d, p)));
        long latest = posts.stream().mapToLong(p -> num(p, "taken_at")).max().orElse(0);
        JsonObject owner = obj("type", type, "pk", ownerPk, "name", name, "profile_pic_username", name,
                "profile_pic_url", posts.isEmpty() ? null : str(posts.get(0), "image"));
        return obj("story", obj("id", id, "latest_reel_media", latest, "expiring_at", latest + DAY, "owner", owner,
                "unique_integer_reel_id", Long.parseLong("0" + ownerPk.replaceAll("\\D", "")), "items", arr(items)),
                "has_more", false, "status", "ok");
    }

    private static JsonObject fail(String message) {
        return obj("message", message, "status", "fail");
    }

    /**
     * One page (page_size items) after the cursor max_id (an item id "<pk>_<owner>" or a pk). next_max_id (only while
     * more_available) is the last item's pk as a number, or its id as a string when idCursor.
     */
    private static JsonObject paged(JsonObject d, List<JsonObject> all, String maxId, boolean idCursor) {
        // page_size comes from the data file and is at least 1. A cursor matches on the pk before
        // any "_", and if no item matches, the page is empty. For example, with five posts and a
        // page_size of 2, max_id "30_7" for the item at index 1 gives items 2–3 and more_available
        // true.
        int start = 0, size = (int) Math.max(1, num(d, "page_size"));
        if (maxId != null && !maxId.isEmpty()) {
            start = all.size();
            for (int i = 0; i < all.size(); i++) if (String.valueOf(num(all.get(i), "id")).equals(maxId.split("_")[0])) start = i + 1;
        }
        int end = Math.min(all.size(), start + size);
        List<JsonObject> items = new ArrayList<>();
        all.subList(Math.min(start, end), end).forEach(p -> items.add(post(d, p)));
        JsonObject o = obj("items", arr(items), "num_results", items.size(), "more_available", end < all.size(),
                "auto_load_more_enabled", true, "status", "ok");
        if (end < all.size()) {
            JsonObject last = items.get(items.size() - 1);
            o.add("next_max_id", idCursor ? last.get("id") : last.get("pk"));
        }
        return o;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/media/")) {
                serveMedia(ex, path.substring(7));
            } else if (path.equals("/accounts/login/") || path.equals("/accounts/login")) {
                login(ex);
            } else if (path.equals("/accounts/logout/") || path.equals(API + "accounts/logout/")) {
                String sid = cookies(ex).get("sessionid");
                if (sid != null) issuedSessions.remove(sid);
                ex.getResponseHeaders().add("Set-Cookie", "sessionid=; Path=/; Max-Age=0");
                send(ex, 200, obj("status", "ok"));
            } else if (path.startsWith(API)) {
                Long me = session(ex);
                if (me == null) send(ex, 403, obj("message", "login_required", "status", "fail", "error_title", "Session expired",
                        "error_body", "Please log in again.", "logout_reason", 2));
                else api(ex, me, path.substring(API.length()));
            } else {
                send(ex, 404, fail("Page not found"));
            }
        } catch (NumberFormatException e) {
            send(ex, 404, fail("Not found: " + e.getMessage()));
        } catch (RuntimeException | IOException e) {
            try { send(ex, 500, fail(String.valueOf(e))); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, long me, String rest) throws IOException {
        JsonObject d = data();
        String[] segments = rest.split("/");
        // A literal '+' is turned into "%2B" first, so decoding keeps it as a plus instead of
        // turning it into a space.
        for (int i = 0; i < segments.length; i++) segments[i] = URLDecoder.decode(segments[i].replace("+", "%2B"), StandardCharsets.UTF_8);
        Map<String, String> params = form(ex.getRequestURI().getRawQuery());
        String route = String.join("/", segments);          // the route with its id segment written as '*'
        if (segments.length >= 3 && segments[0].equals("feed")) route = "feed/" + segments[1] + "/*" + (segments.length > 3 ? "/" + segments[3] : "");
        else if (segments.length == 3) route = segments[0] + "/*/" + segments[2];
        String query = params.getOrDefault(route.equals("fbsearch/places") ? "query" : "q", "");
        JsonObject o;
        switch (route) {
            case "feed/liked": {
                JsonObject u = user(d, me);
                List<JsonObject> liked = new ArrayList<>();
                for (JsonElement id : u != null && u.has("liked") ? u.getAsJsonArray("liked") : new JsonArray()) {
                    JsonObject p = first(d, "posts", x -> num(x, "id") == id.getAsLong());
                    if (p != null) liked.add(p);
                }
                o = paged(d, liked, params.get("max_id"), false);
                break;
            }
            case "feed/user/*":
                o = paged(d, postsOf(d, Long.parseLong(segments[2])), params.get("max_id"), true);
                break;
            case "feed/user/*/reels":
            case "igtv/channel": {
                String id = route.equals("igtv/channel") ? params.getOrDefault("id", "") : segments[2];
                List<JsonObject> videos = postsOf(d, Long.parseLong(id.replace("user_", "")));
                videos.removeIf(p -> !isVideo(p));
                o = paged(d, videos, params.get("max_id"), true);
                JsonElement next = o.has("next_max_id") ? o.remove("next_max_id") : JsonNull.INSTANCE;
                if (route.equals("igtv/channel")) o.add("max_id", next);
                else o.add("paging_info", obj("max_id", next, "more_available", o.get("more_available")));
                if (route.equals("igtv/channel")) o.addProperty("id", id);
                break;
            }
            case "feed/user/*/story": {
                JsonObject u = user(d, Long.parseLong(segments[2]));
                o = obj("reel", u == null ? null : storyTray(d, u), "broadcast", null, "status", "ok");
                break;
            }
            case "feed/reels_tray": {
                List<JsonObject> trays = new ArrayList<>();
                for (JsonObject u : list(d, "users")) {
                    JsonObject t = storyTray(d, u);
                    if (t != null) trays.add(t);
                }
                trays.sort(Comparator.comparingLong((JsonObject t) -> num(t, "latest_reel_media")).reversed());
                for (int i = 0; i < trays.size(); i++) {
                    trays.get(i).addProperty("ranked_position", i + 1);
                    trays.get(i).addProperty("seen_ranked_position", i + 1);
                }
                o = obj("tray", arr(trays), "broadcasts", new JsonArray(), "story_ranking_token", "rank-" + me, "status", "ok");
                break;
            }
            case "feed/reels_media": {
                JsonObject reels = new JsonObject();
                for (String id : params.getOrDefault("user_ids", "").split(",")) {
                    JsonObject h = first(d, "highlights", x -> id.equals(str(x, "id")));
                    // An entry that matches a highlight id is answered as a highlight. Only a
                    // purely numeric entry is looked up as a user's story tray.
                    JsonObject u = id.matches("\\d+") ? user(d, Long.parseLong(id)) : null;
                    JsonObject tray = h != null ? highlightTray(d, h, 1, true) : u != null ? storyTray(d, u) : null;
                    if (tray != null) reels.add(id, tray);
                }
                o = obj("reels", reels, "status", "ok");
                break;
            }
            case "highlights/*/highlights_tray": {
                List<JsonObject> trays = new ArrayList<>();
                for (JsonObject h : list(d, "highlights", h -> num(h, "user") == Long.parseLong(segments[1])))
                    trays.add(highlightTray(d, h, trays.size() + 1, false));
                o = obj("tray", arr(trays), "broadcast", null, "status", "ok");
                break;
            }
            case "users/*/info": {
                JsonObject u = user(d, Long.parseLong(segments[1]));
                o = u == null ? null : obj("user", userJson(d, u, true), "status", "ok");
                break;
            }
            case "users/search": {
                List<JsonObject> users = new ArrayList<>();
                for (JsonObject u : list(d, "users", u -> contains(str(u, "username"), query) || contains(str(u, "full_name"), query)))
                    users.add(userJson(d, u, true));
                o = obj("users", arr(users), "num_results", users.size(), "has_more", false, "rank_token", "rank-" + me, "status", "ok");
                break;
            }
            case "tags/search": {
                List<JsonObject> results = new ArrayList<>();
                for (JsonObject t : list(d, "tags", t -> contains(str(t, "name"), query.replace("#", "")))) {
                    int count = tagged(d, str(t, "name")).size();
                    results.add(obj("id", str(t, "id"), "name", str(t, "name"), "media_count", count,
                            "search_result_subtitle", count + " posts"));
                }
                o = obj("results", arr(results), "has_more", false, "status", "ok");
                break;
            }
            case "fbsearch/places": {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject p : list(d, "places", p -> contains(str(p, "title"), query) || contains(str(p, "subtitle"), query))) {
                    JsonObject location = obj("pk", num(p, "id"), "facebook_places_id", num(p, "id"), "name", str(p, "title"),
                            "address", str(p, "subtitle"), "lat", p.get("lat"), "lng", p.get("lng"));
                    items.add(obj("location", location, "title", str(p, "title"), "subtitle", str(p, "subtitle")));
                }
                o = obj("items", arr(items), "has_more", false, "status", "ok");
                break;
            }
            case "feed/tag/*": {       // by tag id or name; an unknown name still answers the posts carrying it
                JsonObject t = first(d, "tags", x -> segments[2].equals(str(x, "id")) || segments[2].replace("#", "").equalsIgnoreCase(str(x, "name")));
                String name = t != null ? str(t, "name") : segments[2].replace("#", "");
                o = feedStory(d, "tag:" + name, "tag", t != null ? str(t, "id") : "0", name, tagged(d, name));
                break;
            }
            case "feed/location/*": {  // by place id or title (the app passes the title)
                JsonObject p = first(d, "places", x -> segments[2].equals(str(x, "id")) || segments[2].equalsIgnoreCase(str(x, "title")));
                List<JsonObject> posts = postsOf(d, -1);
                posts.removeIf(x -> p == null || !str(p, "id").equals(str(x, "place")));
                o = p == null ? null : feedStory(d, "location:" + str(p, "id"), "location", str(p, "id"), str(p, "title"), posts);
                break;
            }
            case "media/*/info": {
                JsonObject p = first(d, "posts", x -> String.valueOf(num(x, "id")).equals(segments[1].split("_")[0]));
                o = p == null ? null : obj("items", arr(List.of(post(d, p))), "num_results", 1, "more_available", false, "status", "ok");
                break;
            }
            default:
                o = null;
        }
        if (o == null) send(ex, 404, fail("Not found: " + rest));
        else send(ex, 200, o);
    }

    /** Posts whose caption carries #name (case-insensitive), newest first. */
    private static List<JsonObject> tagged(JsonObject d, String name) {
        // The lookahead stops "#cat" from matching inside "#cats" or "#cat_2".
        Pattern tag = Pattern.compile("#" + Pattern.quote(name) + "(?![\\p{L}\\p{N}_])", Pattern.CASE_INSENSITIVE);
        List<JsonObject> out = postsOf(d, -1);
        out.removeIf(p -> !p.has("caption") || !tag.matcher(str(p, "caption")).find());
        return out;
    }

    private void login(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            String page = "<!doctype html><html><body><h3>Sign in (API stand-in)</h3><form method=\"post\" action=\"/accounts/login/\">"
                    + "<input name=\"username\" placeholder=\"username\"><input name=\"password\" type=\"password\" placeholder=\"password\">"
                    + "<button type=\"submit\">Log in</button></form></body></html>";
            sendBytes(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        // The username is matched case-insensitively and the password exactly. A user with no
        // password in the data file cannot sign in.
        JsonObject u = first(data(), "users", x -> str(x, "password") != null
                && str(x, "username").equalsIgnoreCase(f.getOrDefault("username", "")) && str(x, "password").equals(f.get("password")));
        if (u == null) {
            send(ex, 400, obj("message", "The username or password you entered is incorrect.", "authenticated", false, "status", "fail"));
            return;
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sid = new StringBuilder();
        for (byte x : bytes) sid.append(String.format("%02x", x));
        // Issued sessions live only in memory and are lost when the server stops. The fixed ones
        // under "sessions" in the data file last as long as the file.
        issuedSessions.put(sid.toString(), num(u, "pk"));
        ex.getResponseHeaders().add("Set-Cookie", "sessionid=" + sid + "; Path=/");
        ex.getResponseHeaders().add("Set-Cookie", "ds_user_id=" + num(u, "pk") + "; Path=/");
        send(ex, 200, obj("authenticated", true, "user_id", num(u, "pk"), "username", str(u, "username"), "status", "ok"));
    }

    /** The signed-in user's pk: a session issued by /accounts/login/ or a fixed one from the data file's "sessions". */
    private Long session(HttpExchange ex) throws IOException {
        String sid = cookies(ex).get("sessionid");
        JsonObject fixed = data().getAsJsonObject("sessions");
        if (sid == null || sid.isEmpty()) return null;
        if (issuedSessions.containsKey(sid)) return issuedSessions.get(sid);
        return fixed != null && fixed.has(sid) ? fixed.get(sid).getAsLong() : null;
    }

    private static Map<String, String> cookies(HttpExchange ex) {
        Map<String, String> out = new HashMap<>();
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String part : header.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0) out.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
            }
        return out;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> out = new HashMap<>();
        for (String part : raw == null ? new String[0] : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private void serveMedia(HttpExchange ex, String name) throws IOException {
        File f = new File(mediaDir, name);
        // The name may hold only letters, digits, '.', '_' and '-', so it cannot contain a path
        // separator and leave mediaDir.
        if (!name.matches("[A-Za-z0-9._-]+") || !f.isFile()) {
            send(ex, 404, fail("No such media: " + name));
            return;
        }
        String type = name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        sendBytes(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    private void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        // "{base}" is filled in when each answer is sent, so URLs in the data file point at
        // whatever port this server got.
        String json = gson.toJson(body).replace("{base}", rootUrl());
        sendBytes(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        // For HEAD, or for an empty body, -1 tells the server that no body follows.
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
