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
import java.util.regex.Pattern;

public final class ApiStandInServer {

    private static final String API = "/api/v1/";
    private static final int W = 120, H = 120;       // size of the JPEGs in stubs/media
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

    /** Port from system property insave.api.port (0 = any free port), data from insave.api.data. */
    public static ApiStandInServer start() throws IOException {
        return start(Integer.getInteger("insave.api.port", 0),
                new File(System.getProperty("insave.api.data", "stubs/api-data.json")));
    }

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
        ApiStandInServer s = start();
        System.out.println(s.baseUrl());
    }

    // ---------------------------------------------------------------- data

    private synchronized JsonObject data() throws IOException {
        long stamp = dataFile.lastModified(), length = dataFile.length();
        if (data == null || stamp != loadedStamp || length != loadedLength) {
            String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
            try {
                data = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                if (data == null) throw new IOException("Bad data file " + dataFile, e);
                return data;                          // half-written copy: keep the old data, retry next time
            }
            loadedStamp = stamp;
            loadedLength = length;
            loadedAtSec = System.currentTimeMillis() / 1000;
        }
        return data;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) o.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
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

    private JsonObject findUser(JsonObject d, long pk) {
        return list(d, "users").stream().filter(u -> num(u, "pk") == pk).findFirst().orElse(null);
    }

    private List<JsonObject> postsOf(JsonObject d, long pk) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list(d, "posts")) if (pk < 0 || num(p, "user") == pk) out.add(p);
        out.sort(Comparator.comparingLong((JsonObject p) -> num(p, "taken_at")).reversed());
        return out;
    }

    private static boolean isVideo(JsonObject p) {
        return num(p, "media_type") == 2;
    }

    private long storyTakenAt(JsonObject s) {
        return s.has("taken_at") ? num(s, "taken_at") : loadedAtSec - num(s, "ago");
    }

    private List<JsonObject> currentStories(JsonObject d, long pk) {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : list(d, "stories")) {
            long expiring = s.has("expiring_at") ? num(s, "expiring_at") : storyTakenAt(s) + DAY;
            if (num(s, "user") == pk && expiring > now) out.add(s);
        }
        out.sort(Comparator.comparingLong(this::storyTakenAt));
        return out;
    }

    // ---------------------------------------------------------------- JSON shapes

    private JsonObject userJson(JsonObject d, JsonObject u, boolean full) {
        long pk = num(u, "pk");
        JsonObject o = new JsonObject();
        o.addProperty("pk", pk);
        o.addProperty("username", str(u, "username"));
        o.addProperty("full_name", str(u, "full_name"));
        o.addProperty("profile_pic_url", str(u, "pic"));
        o.addProperty("profile_pic_id", pk + "_pic");
        o.addProperty("is_private", flag(u, "is_private"));
        o.addProperty("is_verified", flag(u, "is_verified"));
        if (full) {
            List<JsonObject> posts = postsOf(d, pk);
            long videos = posts.stream().filter(ApiStandInServer::isVideo).count();
            o.addProperty("biography", str(u, "biography"));
            o.addProperty("follower_count", num(u, "followers"));
            o.addProperty("following_count", num(u, "following"));
            o.addProperty("media_count", posts.size());
            o.addProperty("has_videos", videos > 0);
            o.addProperty("total_igtv_videos", videos);
            o.addProperty("has_highlight_reels", list(d, "highlights").stream().anyMatch(h -> num(h, "user") == pk));
            o.addProperty("has_anonymous_profile_picture", false);
        }
        return o;
    }

    private static JsonObject image(String url) {
        JsonObject c = new JsonObject();
        c.addProperty("url", url);
        c.addProperty("width", W);
        c.addProperty("height", H);
        return c;
    }

    /** One media item in the API's form: id "<pk>_<owner pk>", image_versions2, video_versions, carousel_media. */
    private JsonObject media(JsonObject d, JsonObject src, long ownerPk, long takenAt, boolean withUser) {
        long pk = num(src, "id");
        String id = pk + "_" + ownerPk;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("pk", pk);
        o.addProperty("code", "C" + Long.toString(pk, 36).toUpperCase(Locale.ROOT));
        if (takenAt > 0) o.addProperty("taken_at", takenAt);
        if (withUser) o.add("user", userJson(d, findUser(d, ownerPk), false));
        if (src.has("caption")) {
            JsonObject caption = new JsonObject();
            caption.addProperty("text", str(src, "caption"));
            caption.addProperty("user_id", ownerPk);
            o.add("caption", caption);
        } else if (withUser) {
            o.add("caption", JsonNull.INSTANCE);
        }
        o.addProperty("can_viewer_save", true);
        List<JsonObject> children = list(src, "children");
        if (!children.isEmpty()) {
            o.addProperty("media_type", 8);
            JsonArray carousel = new JsonArray();
            for (JsonObject c : children) {
                JsonObject child = media(d, c, ownerPk, 0, false);
                child.addProperty("carousel_parent_id", id);
                carousel.add(child);
            }
            o.add("carousel_media", carousel);
            o.addProperty("carousel_media_count", children.size());
            return o;
        }
        o.addProperty("media_type", num(src, "media_type"));
        o.addProperty("original_width", W);
        o.addProperty("original_height", H);
        JsonObject versions = new JsonObject();
        JsonArray candidates = new JsonArray();
        if (src.has("image")) candidates.add(image(str(src, "image")));
        versions.add("candidates", candidates);
        o.add("image_versions2", versions);
        if (src.has("video")) {
            JsonArray videos = new JsonArray();
            JsonObject v = image(str(src, "video"));
            v.addProperty("type", 101);
            videos.add(v);
            o.add("video_versions", videos);
        }
        return o;
    }

    private JsonObject post(JsonObject d, JsonObject p) {
        return media(d, p, num(p, "user"), num(p, "taken_at"), true);
    }

    /** A user's story tray (id = user pk as a string), or null when the user has no current story. */
    private JsonObject storyTray(JsonObject d, JsonObject u, int rank) {
        List<JsonObject> stories = currentStories(d, num(u, "pk"));
        if (stories.isEmpty()) return null;
        JsonArray items = new JsonArray();
        long latest = 0, expiring = 0;
        for (JsonObject s : stories) {
            long taken = storyTakenAt(s), exp = s.has("expiring_at") ? num(s, "expiring_at") : taken + DAY;
            JsonObject item = media(d, s, num(u, "pk"), taken, true);
            item.addProperty("expiring_at", exp);
            item.addProperty("is_reel_media", true);
            items.add(item);
            latest = Math.max(latest, taken);
            expiring = Math.max(expiring, exp);
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", String.valueOf(num(u, "pk")));
        t.addProperty("latest_reel_media", latest);
        t.addProperty("expiring_at", expiring);
        t.addProperty("seen", 0);
        t.addProperty("can_reply", true);
        t.addProperty("can_reshare", true);
        t.addProperty("muted", false);
        t.addProperty("prefetch_count", 0);
        t.addProperty("ranked_position", rank);
        t.addProperty("seen_ranked_position", rank);
        t.addProperty("reel_type", "user_reel");
        t.add("user", userJson(d, u, false));
        t.add("items", items);
        return t;
    }

    private JsonObject highlightTray(JsonObject d, JsonObject h, int rank, boolean withItems) {
        long owner = num(h, "user");
        JsonArray items = new JsonArray();
        long latest = 0;
        for (JsonObject i : list(h, "items")) {
            items.add(media(d, i, owner, num(i, "taken_at"), true));
            latest = Math.max(latest, num(i, "taken_at"));
        }
        JsonObject cover = new JsonObject();
        cover.addProperty("media_id", items.size() > 0 ? items.get(0).getAsJsonObject().get("id").getAsString() : null);
        cover.add("cropped_image_version", image(str(h, "cover")));
        cover.add("full_image_version", image(str(h, "cover")));
        JsonObject t = new JsonObject();
        t.addProperty("id", str(h, "id"));
        t.addProperty("title", str(h, "title"));
        t.addProperty("latest_reel_media", latest);
        t.addProperty("reel_type", "highlight_reel");
        t.addProperty("can_reply", false);
        t.addProperty("can_reshare", true);
        t.addProperty("prefetch_count", 0);
        t.addProperty("ranked_position", rank);
        t.addProperty("seen_ranked_position", rank);
        t.add("cover_media", cover);
        t.add("user", userJson(d, findUser(d, owner), false));
        if (withItems) t.add("items", items);
        return t;
    }

    /** Tag and place feeds: {"story": {id, items (photos and videos, newest first), owner, ...}}. */
    private JsonObject feedStory(JsonObject d, String id, String type, String ownerPk, String name, List<JsonObject> posts) {
        JsonArray items = new JsonArray();
        long latest = 0;
        String pic = null;
        for (JsonObject p : posts) {
            if (!list(p, "children").isEmpty()) continue;   // feed entries are single photos or videos
            items.add(post(d, p));
            latest = Math.max(latest, num(p, "taken_at"));
            if (pic == null) pic = str(p, "image");
        }
        JsonObject owner = new JsonObject();
        owner.addProperty("type", type);
        owner.addProperty("pk", ownerPk);
        owner.addProperty("name", name);
        owner.addProperty("profile_pic_url", pic);
        owner.addProperty("profile_pic_username", name);
        JsonObject story = new JsonObject();
        story.addProperty("id", id);
        story.addProperty("latest_reel_media", latest);
        story.addProperty("expiring_at", latest + DAY);
        story.addProperty("unique_integer_reel_id", Long.parseLong(ownerPk.replaceAll("\\D", "0")));
        story.add("owner", owner);
        story.add("items", items);
        JsonObject o = ok();
        o.add("story", story);
        o.addProperty("has_more", false);
        return o;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status", "fail");
        return o;
    }

    /** The items after the cursor (an item id "<pk>_<owner>" or a pk) up to page_size; next = last pk or null. */
    private static List<JsonObject> page(List<JsonObject> all, String maxId, int size, Long[] next) {
        int start = 0;
        if (maxId != null && !maxId.isEmpty()) {
            String pk = maxId.split("_")[0];
            start = all.size();
            for (int i = 0; i < all.size(); i++) if (String.valueOf(num(all.get(i), "id")).equals(pk)) start = i + 1;
        }
        int end = Math.min(all.size(), start + size);
        next[0] = end < all.size() ? num(all.get(end - 1), "id") : null;
        return new ArrayList<>(all.subList(Math.min(start, end), end));
    }

    private JsonObject pagedPosts(JsonObject d, List<JsonObject> all, String maxId, boolean numericCursor) {
        Long[] next = new Long[1];
        JsonArray items = new JsonArray();
        for (JsonObject p : page(all, maxId, (int) Math.max(1, num(d, "page_size")), next)) items.add(post(d, p));
        JsonObject o = ok();
        o.add("items", items);
        o.addProperty("num_results", items.size());
        o.addProperty("more_available", next[0] != null);
        o.addProperty("auto_load_more_enabled", true);
        if (next[0] != null) {
            if (numericCursor) o.addProperty("next_max_id", next[0]);
            else o.addProperty("next_max_id", next[0] + "_" + num(items.get(items.size() - 1).getAsJsonObject().getAsJsonObject("user"), "pk"));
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
                send(ex, 200, ok());
            } else if (path.startsWith(API)) {
                Long me = session(ex);
                if (me == null) {
                    JsonObject o = fail("login_required");
                    o.addProperty("error_title", "Session expired");
                    o.addProperty("error_body", "Please log in again.");
                    o.addProperty("logout_reason", 2);
                    send(ex, 403, o);
                } else {
                    api(ex, me, path.substring(API.length()));
                }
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
        String[] s = rest.split("/");
        for (int i = 0; i < s.length; i++) s[i] = decode(s[i]);
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        String p = String.join("/", s);                 // the route with its id segment as '*'
        if (s.length >= 3 && s[0].equals("feed")) p = "feed/" + s[1] + "/*" + (s.length > 3 ? "/" + s[3] : "");
        else if (s.length == 3) p = s[0] + "/*/" + s[2];
        switch (p) {
            case "feed/liked": {
                JsonObject u = findUser(d, me);
                List<JsonObject> liked = new ArrayList<>();
                for (JsonElement id : u != null && u.has("liked") ? u.getAsJsonArray("liked") : new JsonArray())
                    list(d, "posts").stream().filter(x -> num(x, "id") == id.getAsLong()).findFirst().ifPresent(liked::add);
                send(ex, 200, pagedPosts(d, liked, q.get("max_id"), true));
                return;
            }
            case "feed/user/*":
                send(ex, 200, pagedPosts(d, postsOf(d, Long.parseLong(s[2])), q.get("max_id"), false));
                return;
            case "feed/user/*/reels": {
                JsonObject o = pagedPosts(d, filterVideos(postsOf(d, Long.parseLong(s[2]))), q.get("max_id"), false);
                JsonObject paging = new JsonObject();
                paging.add("max_id", o.has("next_max_id") ? o.remove("next_max_id") : JsonNull.INSTANCE);
                paging.addProperty("more_available", o.get("more_available").getAsBoolean());
                o.add("paging_info", paging);
                send(ex, 200, o);
                return;
            }
            case "igtv/channel": {
                String id = q.getOrDefault("id", "");
                JsonObject o = pagedPosts(d, filterVideos(postsOf(d, Long.parseLong(id.replace("user_", "")))), q.get("max_id"), false);
                o.addProperty("id", id);
                o.add("max_id", o.has("next_max_id") ? o.remove("next_max_id") : JsonNull.INSTANCE);
                send(ex, 200, o);
                return;
            }
            case "feed/user/*/story": {
                JsonObject u = findUser(d, Long.parseLong(s[2]));
                JsonObject o = ok();
                o.add("reel", u == null ? null : storyTray(d, u, 0));
                o.add("broadcast", JsonNull.INSTANCE);
                send(ex, 200, o);
                return;
            }
            case "feed/reels_tray": {
                JsonArray tray = new JsonArray();
                List<JsonObject> trays = new ArrayList<>();
                for (JsonObject u : list(d, "users")) {
                    JsonObject t = storyTray(d, u, 0);
                    if (t != null) trays.add(t);
                }
                trays.sort(Comparator.comparingLong((JsonObject t) -> num(t, "latest_reel_media")).reversed());
                for (int i = 0; i < trays.size(); i++) {
                    trays.get(i).addProperty("ranked_position", i + 1);
                    trays.get(i).addProperty("seen_ranked_position", i + 1);
                    tray.add(trays.get(i));
                }
                JsonObject o = ok();
                o.add("tray", tray);
                o.add("broadcasts", new JsonArray());
                o.addProperty("story_ranking_token", "rank-" + me);
                send(ex, 200, o);
                return;
            }
            case "feed/reels_media": {
                JsonObject reels = new JsonObject();
                for (String id : q.getOrDefault("user_ids", "").split(",")) {
                    JsonObject tray = null;
                    for (JsonObject h : list(d, "highlights")) if (id.equals(str(h, "id"))) tray = highlightTray(d, h, 1, true);
                    if (tray == null && id.matches("\\d+")) {
                        JsonObject u = findUser(d, Long.parseLong(id));
                        if (u != null) tray = storyTray(d, u, 1);
                    }
                    if (tray != null) reels.add(id, tray);
                }
                JsonObject o = ok();
                o.add("reels", reels);
                send(ex, 200, o);
                return;
            }
            case "highlights/*/highlights_tray": {
                JsonArray tray = new JsonArray();
                for (JsonObject h : list(d, "highlights"))
                    if (num(h, "user") == Long.parseLong(s[1])) tray.add(highlightTray(d, h, tray.size() + 1, false));
                JsonObject o = ok();
                o.add("tray", tray);
                o.add("broadcast", JsonNull.INSTANCE);
                send(ex, 200, o);
                return;
            }
            case "users/*/info": {
                JsonObject u = findUser(d, Long.parseLong(s[1]));
                if (u == null) { send(ex, 404, fail("User not found")); return; }
                JsonObject o = ok();
                o.add("user", userJson(d, u, true));
                send(ex, 200, o);
                return;
            }
            case "users/search": {
                JsonArray users = new JsonArray();
                String query = q.getOrDefault("q", "");
                for (JsonObject u : list(d, "users"))
                    if (contains(str(u, "username"), query) || contains(str(u, "full_name"), query)) users.add(userJson(d, u, true));
                JsonObject o = ok();
                o.add("users", users);
                o.addProperty("num_results", users.size());
                o.addProperty("has_more", false);
                o.addProperty("rank_token", "rank-" + me);
                send(ex, 200, o);
                return;
            }
            case "tags/search": {
                JsonArray results = new JsonArray();
                for (JsonObject t : list(d, "tags")) {
                    if (!contains(str(t, "name"), q.getOrDefault("q", "").replace("#", ""))) continue;
                    JsonObject r = new JsonObject();
                    r.addProperty("id", str(t, "id"));
                    r.addProperty("name", str(t, "name"));
                    long count = tagged(d, str(t, "name")).size();
                    r.addProperty("media_count", count);
                    r.addProperty("search_result_subtitle", count + " posts");
                    results.add(r);
                }
                JsonObject o = ok();
                o.add("results", results);
                o.addProperty("has_more", false);
                send(ex, 200, o);
                return;
            }
            case "fbsearch/places": {
                JsonArray items = new JsonArray();
                String query = q.getOrDefault("query", "");
                for (JsonObject pl : list(d, "places")) {
                    if (!contains(str(pl, "title"), query) && !contains(str(pl, "subtitle"), query)) continue;
                    JsonObject loc = new JsonObject();
                    loc.addProperty("pk", num(pl, "id"));
                    loc.addProperty("facebook_places_id", num(pl, "id"));
                    loc.addProperty("name", str(pl, "title"));
                    loc.addProperty("address", str(pl, "subtitle"));
                    loc.add("lat", pl.get("lat"));
                    loc.add("lng", pl.get("lng"));
                    JsonObject item = new JsonObject();
                    item.add("location", loc);
                    item.addProperty("title", str(pl, "title"));
                    item.addProperty("subtitle", str(pl, "subtitle"));
                    items.add(item);
                }
                JsonObject o = ok();
                o.add("items", items);
                o.addProperty("has_more", false);
                send(ex, 200, o);
                return;
            }
            case "feed/tag/*": {
                JsonObject tag = list(d, "tags").stream().filter(t -> s[2].equals(str(t, "id")) || s[2].equalsIgnoreCase(str(t, "name")))
                        .findFirst().orElse(null);
                String name = tag != null ? str(tag, "name") : s[2].replace("#", "");
                String id = tag != null ? str(tag, "id") : "0";
                send(ex, 200, feedStory(d, "tag:" + name, "tag", id, name, tagged(d, name)));
                return;
            }
            case "feed/location/*": {
                JsonObject pl = list(d, "places").stream().filter(x -> s[2].equals(str(x, "id")) || s[2].equalsIgnoreCase(str(x, "title")))
                        .findFirst().orElse(null);
                if (pl == null) { send(ex, 404, fail("Location not found")); return; }
                List<JsonObject> posts = new ArrayList<>();
                for (JsonObject x : postsOf(d, -1)) if (str(pl, "id").equals(str(x, "place"))) posts.add(x);
                send(ex, 200, feedStory(d, "location:" + str(pl, "id"), "location", str(pl, "id"), str(pl, "title"), posts));
                return;
            }
            case "media/*/info": {
                String pk = s[1].split("_")[0];
                JsonObject post = list(d, "posts").stream().filter(x -> pk.equals(String.valueOf(num(x, "id")))).findFirst().orElse(null);
                if (post == null) { send(ex, 404, fail("Media not found")); return; }
                JsonArray items = new JsonArray();
                items.add(post(d, post));
                JsonObject o = ok();
                o.add("items", items);
                o.addProperty("num_results", 1);
                o.addProperty("more_available", false);
                send(ex, 200, o);
                return;
            }
            default:
                send(ex, 404, fail("Page not found: " + rest));
        }
    }

    private static List<JsonObject> filterVideos(List<JsonObject> posts) {
        posts.removeIf(p -> !isVideo(p));
        return posts;
    }

    /** Posts whose caption carries #name (case-insensitive), newest first. */
    private List<JsonObject> tagged(JsonObject d, String name) {
        Pattern tag = Pattern.compile("#" + Pattern.quote(name) + "(?![\\p{L}\\p{N}_])", Pattern.CASE_INSENSITIVE);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : postsOf(d, -1)) if (p.has("caption") && tag.matcher(str(p, "caption")).find()) out.add(p);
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
        JsonObject user = list(data(), "users").stream()
                .filter(u -> str(u, "password") != null && str(u, "username").equalsIgnoreCase(f.getOrDefault("username", ""))
                        && str(u, "password").equals(f.get("password")))
                .findFirst().orElse(null);
        if (user == null) {
            JsonObject o = fail("The username or password you entered is incorrect.");
            o.addProperty("authenticated", false);
            send(ex, 400, o);
            return;
        }
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sid = new StringBuilder();
        for (byte x : b) sid.append(String.format("%02x", x));
        long pk = num(user, "pk");
        issuedSessions.put(sid.toString(), pk);
        ex.getResponseHeaders().add("Set-Cookie", "sessionid=" + sid + "; Path=/");
        ex.getResponseHeaders().add("Set-Cookie", "ds_user_id=" + pk + "; Path=/");
        JsonObject o = ok();
        o.addProperty("authenticated", true);
        o.addProperty("user_id", pk);
        o.addProperty("username", str(user, "username"));
        send(ex, 200, o);
    }

    /** The signed-in user's pk: a session issued by /accounts/login/ or a fixed one from the data file's "sessions". */
    private Long session(HttpExchange ex) throws IOException {
        String sid = cookies(ex).get("sessionid");
        if (sid == null || sid.isEmpty()) return null;
        Long pk = issuedSessions.get(sid);
        JsonObject fixed = data().getAsJsonObject("sessions");
        if (pk == null && fixed != null && fixed.has(sid)) pk = fixed.get(sid).getAsLong();
        return pk;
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
        if (raw == null) return out;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Path segments keep '+' literally (only %XX is decoded). */
    private static String decode(String segment) {
        return URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private void serveMedia(HttpExchange ex, String name) throws IOException {
        File f = new File(mediaDir, name);
        if (!name.matches("[A-Za-z0-9._-]+") || !f.isFile()) {
            send(ex, 404, fail("No such media: " + name));
            return;
        }
        String type = name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        sendBytes(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    private void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        String json = gson.toJson(body).replace("{base}", rootUrl());
        sendBytes(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
