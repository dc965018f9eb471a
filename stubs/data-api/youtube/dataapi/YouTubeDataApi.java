/*
 * Stand-in for the YouTube Data API v3 (the real one can't be reached here): serves, from
 * channel.json beside it, the requests the app sends. Every answer is computed from that data
 * and the query. Timestamps in the data share one fixed format, so they sort as strings.
 * It also serves the thumbnail and avatar URLs it hands out: a small JPEG of one solid colour,
 * computed from the video's or comment's id.
 */
package youtube.dataapi;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public final class YouTubeDataApi {
    /**
     * With HTML escaping off, characters such as '<', '>', '&' and '=' in titles and comments go
     * out as written.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * b is compared to a, reversing the natural order, so of two timestamps the greater string,
     * the later one, comes first.
     */
    private static final Comparator<JsonObject> NEWEST_FIRST =
            (a, b) -> str(b, "publishedAt").compareTo(str(a, "publishedAt"));

    private final String channelId;
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final Map<String, JsonObject> playlists = new LinkedHashMap<>();
    private final Set<String> commentIds = new HashSet<>();

    /** A failed request: answered with the API's error JSON and this HTTP status. */
    private static final class ApiError extends RuntimeException {
        final int code; final String reason;
        ApiError(int code, String reason, String message) {
            super(message);
            this.code = code;
            this.reason = reason;
        }
    }

    /**
     * Numbers each video's comments in file order as <videoId>.c1, .c2 and so on (the third of
     * vid00000009 is vid00000009.c3) and writes the id into the comment object, so it survives
     * later sorting. Every video needs a comments array and every playlist a videoIds array.
     */
    private YouTubeDataApi(JsonObject data) {
        channelId = str(data, "channelId");
        for (JsonElement e : data.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            JsonArray comments = v.getAsJsonArray("comments");
            for (int i = 0; i < comments.size(); i++) {
                String id = str(v, "id") + ".c" + (i + 1);
                comments.get(i).getAsJsonObject().addProperty("id", id);
                commentIds.add(id);
            }
            videos.put(str(v, "id"), v);
        }
        // Playlists come after all videos because each of their video ids is checked against the
        // video map.
        for (JsonElement e : data.getAsJsonArray("playlists")) {
            JsonObject p = e.getAsJsonObject();
            for (JsonElement id : p.getAsJsonArray("videoIds")) {
                // Failing here keeps playlistItems from ever looking up a video that does not
                // exist.
                if (!videos.containsKey(id.getAsString())) throw new IllegalStateException("unknown video " + id);
            }
            playlists.put(str(p, "id"), p);
        }
    }

    /**
     * channel.json is read relative to the working directory, so the server must be started from
     * the project root; port 0 asks the system for a free port, reported by getAddress().
     */
    public static HttpServer start(int port) throws IOException {
        byte[] bytes = Files.readAllBytes(Paths.get("stubs/data-api/channel.json"));
        JsonObject data = new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        YouTubeDataApi api = new YouTubeDataApi(data);
        // Bound to the loopback address only; a backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", api::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("YouTube Data API stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Routes in order: a thumbnail for a known video, an avatar for a known comment, then anything
     * else as an API call. Image paths naming unknown ids fall through to answer, which gives 404
     * JSON as they lack the /youtube/v3/ prefix.
     */
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // The leading slash yields an empty first segment: "/vi/vid00000009/mqdefault.jpg" splits
        // into "", "vi", "vid00000009", "mqdefault.jpg", hence length 4 and seg[1].
        String[] seg = path.split("/");
        if (seg.length == 4 && seg[1].equals("vi") && seg[3].equals("mqdefault.jpg") && videos.containsKey(seg[2])) {
            image(ex, seg[2]);
            return;
        }
        if (seg.length == 3 && seg[1].equals("avatar") && seg[2].endsWith(".jpg")
                && commentIds.contains(seg[2].substring(0, seg[2].length() - 4))) {
            image(ex, seg[2]);
            return;
        }
        int status = 200;
        JsonObject body;
        try {
            // Echoing the client's Host makes the image URLs in the answer point at the host and
            // port the client reached; without the header the loopback address and this server's
            // port are used.
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            // The raw query keeps its percent escapes, so query() can split on '&' and '=' before
            // decoding; decoding first would let an encoded '&' in a value split it.
            body = answer(path, query(ex.getRequestURI().getRawQuery()), "http://" + host);
        } catch (ApiError e) {
            status = e.code;
            JsonArray errors = new JsonArray();
            errors.add(obj("message", e.getMessage(), "domain", "youtube.parameter", "reason", e.reason));
            body = obj("error", obj("code", e.code, "message", e.getMessage(), "errors", errors));
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        // The declared length is the UTF-8 byte count, not the character count, so non-ASCII text
        // still matches it.
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** A 32x32 JPEG in one colour taken from the id's hash, so different ids differ. */
    private static void image(HttpExchange ex, String id) throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        // Masking to 16 bits and dividing by 65536 gives a hue in [0, 1); saturation and
        // brightness are fixed, so only the hue varies by id.
        int rgb = Color.HSBtoRGB((id.hashCode() & 0xffff) / 65536f, 0.6f, 0.8f);
        for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream os = ex.getResponseBody()) { out.writeTo(os); }
    }

    private JsonObject answer(String path, Map<String, String> q, String base) {
        // Paths outside /youtube/v3/ map to the empty name, and they and unknown resources such as
        // /youtube/v3/channels all reach the default 404.
        String name = path.startsWith("/youtube/v3/") ? path.substring("/youtube/v3/".length()) : "";
        switch (name) {
            case "search": return search(q, base);
            case "videos": return videos(q, base);
            case "playlists": return playlists(q, base);
            case "playlistItems": return playlistItems(q, base);
            case "commentThreads": return commentThreads(q, base);
            default: throw new ApiError(404, "notFound", "Not found: " + path);
        }
    }

    /**
     * Matches q as a case-insensitive substring of title or description; a missing q is the empty
     * string, which everything contains. type picks the map searched, hits go newest first, and
     * page cuts 5 per page unless maxResults says otherwise.
     */
    private JsonObject search(Map<String, String> q, String base) {
        Set<String> parts = parts(q, "snippet");
        String type = required(q, "type");
        boolean video = type.equals("video");
        if (!video && !type.equals("playlist")) throw bad("invalidParameter", "type must be video or playlist");
        String text = q.containsKey("q") ? q.get("q").toLowerCase(Locale.ROOT) : "";
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : (video ? videos : playlists).values()) {
            if (str(o, "title").toLowerCase(Locale.ROOT).contains(text)
                    || str(o, "description").toLowerCase(Locale.ROOT).contains(text)) hits.add(o);
        }
        hits.sort(NEWEST_FIRST);
        JsonObject resp = obj("kind", "youtube#searchListResponse");
        JsonArray items = new JsonArray();
        // page writes nextPageToken and pageInfo into resp itself, which is why resp is created
        // before the items.
        for (JsonObject o : page(hits, q, 5, resp)) {
            JsonObject item = obj("kind", "youtube#searchResult", "id", video
                    ? obj("kind", "youtube#video", "videoId", str(o, "id"))
                    : obj("kind", "youtube#playlist", "playlistId", str(o, "id")));
            if (parts.contains("snippet")) item.add("snippet", snippet(o, base, video ? str(o, "id") : thumbVideo(o)));
            items.add(item);
        }
        resp.add("items", items);
        return resp;
    }

    /**
     * One item per requested id, in the order asked; unknown ids are skipped instead of failing,
     * and a repeated id repeats its item. commentCount is the size of the comments array, e.g.
     * "25" for 25, matching what commentThreads pages through.
     */
    private JsonObject videos(Map<String, String> q, String base) {
        Set<String> parts = parts(q, "snippet", "contentDetails", "statistics");
        JsonArray items = new JsonArray();
        for (String id : ids(required(q, "id"))) {
            JsonObject v = videos.get(id);
            if (v == null) continue;
            JsonObject item = obj("kind", "youtube#video", "id", id);
            if (parts.contains("snippet")) item.add("snippet", snippet(v, base, id));
            if (parts.contains("contentDetails")) item.add("contentDetails", obj("duration", str(v, "duration")));
            if (parts.contains("statistics")) {
                item.add("statistics", obj("viewCount", str(v, "viewCount"), "likeCount", str(v, "likeCount"),
                        "dislikeCount", str(v, "dislikeCount"),
                        "commentCount", String.valueOf(v.getAsJsonArray("comments").size())));
            }
            items.add(item);
        }
        return list("youtube#videoListResponse", items);
    }

    private JsonObject playlists(Map<String, String> q, String base) {
        Set<String> parts = parts(q, "snippet", "contentDetails");
        JsonArray items = new JsonArray();
        for (String id : ids(required(q, "id"))) {
            JsonObject p = playlists.get(id);
            if (p == null) continue;
            JsonObject item = obj("kind", "youtube#playlist", "id", id);
            if (parts.contains("snippet")) item.add("snippet", snippet(p, base, thumbVideo(p)));
            JsonObject details = obj("itemCount", p.getAsJsonArray("videoIds").size());
            if (parts.contains("contentDetails")) item.add("contentDetails", details);
            items.add(item);
        }
        return list("youtube#playlistListResponse", items);
    }

    /**
     * Pages over positions rather than ids, so each item keeps its index even if a video appears
     * twice. With 7 videos and the default 5, the first page holds positions 0 to 4 with
     * nextPageToken p5, the second 5 and 6 with no token.
     */
    private JsonObject playlistItems(Map<String, String> q, String base) {
        Set<String> parts = parts(q, "snippet");
        String playlistId = required(q, "playlistId");
        JsonObject p = playlists.get(playlistId);
        // An unknown playlist is a 404 here, whereas the id lookups in videos and playlists just
        // skip it.
        if (p == null) throw new ApiError(404, "playlistNotFound", "No playlist has the id " + playlistId);
        JsonArray videoIds = p.getAsJsonArray("videoIds");
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < videoIds.size(); i++) positions.add(i);
        JsonObject resp = obj("kind", "youtube#playlistItemListResponse");
        JsonArray items = new JsonArray();
        for (int i : page(positions, q, 5, resp)) {
            String videoId = videoIds.get(i).getAsString();
            JsonObject item = obj("kind", "youtube#playlistItem", "id", playlistId + ".i" + i);
            if (parts.contains("snippet")) {
                // The constructor rejected unknown video ids, so this lookup always finds the
                // video.
                JsonObject snippet = snippet(videos.get(videoId), base, videoId);
                // snippet builds a fresh object, so these extra fields never reach the stored
                // data.
                snippet.addProperty("playlistId", playlistId);
                snippet.addProperty("position", i);
                snippet.add("resourceId", obj("kind", "youtube#video", "videoId", videoId));
                item.add("snippet", snippet);
            }
            items.add(item);
        }
        resp.add("items", items);
        return resp;
    }

    /**
     * Comments go newest first, 20 per page by default: 25 comments give a page of 20 with
     * nextPageToken p20, then 5 with no token. Each thread holds only its top-level comment.
     */
    private JsonObject commentThreads(Map<String, String> q, String base) {
        Set<String> parts = parts(q, "snippet");
        String videoId = required(q, "videoId");
        JsonObject v = videos.get(videoId);
        if (v == null) throw new ApiError(404, "videoNotFound", "No video has the id " + videoId);
        List<JsonObject> comments = new ArrayList<>();
        for (JsonElement e : v.getAsJsonArray("comments")) comments.add(e.getAsJsonObject());
        comments.sort(NEWEST_FIRST);
        JsonObject resp = obj("kind", "youtube#commentThreadListResponse");
        JsonArray items = new JsonArray();
        for (JsonObject c : page(comments, q, 20, resp)) {
            String id = str(c, "id");
            JsonObject item = obj("kind", "youtube#commentThread", "id", id);
            if (parts.contains("snippet")) {
                JsonObject inner = obj("authorDisplayName", str(c, "author"),
                        "authorProfileImageUrl", base + "/avatar/" + id + ".jpg",
                        "textDisplay", str(c, "text"), "publishedAt", str(c, "publishedAt"));
                item.add("snippet", obj("videoId", videoId, "totalReplyCount", 0,
                        "topLevelComment", obj("kind", "youtube#comment", "id", id, "snippet", inner)));
            }
            items.add(item);
        }
        resp.add("items", items);
        return resp;
    }

    /** The common snippet of a video or playlist; thumbVideoId picks the thumbnail. */
    private JsonObject snippet(JsonObject o, String base, String thumbVideoId) {
        JsonObject medium = obj("url", base + "/vi/" + thumbVideoId + "/mqdefault.jpg");
        return obj("publishedAt", str(o, "publishedAt"), "channelId", channelId, "title", str(o, "title"),
                "description", str(o, "description"), "thumbnails", obj("medium", medium));
    }

    private static String thumbVideo(JsonObject playlist) {
        JsonArray ids = playlist.getAsJsonArray("videoIds");
        return ids.size() > 0 ? ids.get(0).getAsString() : str(playlist, "id");
    }

    /** Cuts one page out of all, adding nextPageToken (only while more remain) and pageInfo to resp. */
    private static <T> List<T> page(List<T> all, Map<String, String> q, int defaultMax, JsonObject resp) {
        // maxResults from 0 to 50 is accepted; anything else, including text, which number turns
        // into -1, is a 400.
        int max = defaultMax;
        if (q.containsKey("maxResults")) {
            max = number(q.get("maxResults"));
            if (max < 0 || max > 50) throw bad("invalidParameter", "maxResults must be between 0 and 50");
        }
        int from = 0;
        String token = q.get("pageToken");
        if (token != null && !token.isEmpty()) {
            // A token is "p" plus the start offset. Without the "p", or with a non-number after
            // it, it becomes -1 and is rejected; an offset equal to the list size gives an empty
            // page.
            from = token.startsWith("p") ? number(token.substring(1)) : -1;
            if (from < 0 || from > all.size()) throw bad("invalidPageToken", "The page token is not valid");
        }
        // from is at most the size and max at most 50, so from + max cannot overflow.
        int to = Math.min(all.size(), from + max);
        // e.g. 25 items, from 0, max 20: to is 20 < 25, so the token is p20; the call with p20
        // gives to = 25 and no token, ending the paging.
        if (to < all.size()) resp.addProperty("nextPageToken", "p" + to);
        resp.add("pageInfo", obj("totalResults", all.size(), "resultsPerPage", max));
        return all.subList(from, to);
    }

    private static JsonObject list(String kind, JsonArray items) {
        return obj("kind", kind, "pageInfo", obj("totalResults", items.size(), "resultsPerPage", items.size()),
                "items", items);
    }

    /** The required part parameter as a set; "id" is always allowed besides the given names. */
    private static Set<String> parts(Map<String, String> q, String... allowed) {
        // part is required, and the set drops repeated names; e.g. search accepts part=id,snippet,
        // while part=statistics there is a 400 unknownPart.
        Set<String> parts = new HashSet<>(ids(required(q, "part")));
        for (String p : parts) {
            if (!p.equals("id") && !Arrays.asList(allowed).contains(p)) throw bad("unknownPart", "Unknown part: " + p);
        }
        return parts;
    }

    private static List<String> ids(String commaList) {
        List<String> out = new ArrayList<>();
        for (String s : commaList.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static String required(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.trim().isEmpty()) throw bad("required", "Required parameter: " + name);
        return v;
    }

    private static int number(String s) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return -1; }
    }

    /**
     * A repeated name keeps its last value, and a pair without '=' maps to the empty string.
     * URLDecoder turns '+' into a space and %XX escapes into characters, e.g. %231 into "#1"; a
     * bad escape throws and is answered 400.
     */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                throw bad("invalidParameter", "Malformed query string");
            }
        }
        return q;
    }

    private static ApiError bad(String reason, String message) {
        return new ApiError(400, reason, message);
    }

    /** A JSON object from name/value pairs; values are JSON elements, numbers or strings. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            // Names and values alternate; JSON elements go in as they are, numbers stay JSON
            // numbers, and anything else becomes String.valueOf, so null turns into the string
            // "null".
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static String str(JsonObject o, String name) {
        return o.get(name).getAsString();
    }
}
