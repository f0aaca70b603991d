// Stand-in for the app's web server (AppConfig.siteUrl and AppConfig.serverUrl): one local HTTP server on
// 127.0.0.1 serving every path the app calls, from an in-memory store seeded by data/seed.tsv.
// The data folder is taken from -Dstubserver.data, else stubs/server/data or data under the working folder.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class StubServer {

    public record Report(int userId, int itemId, String message) {}

    public record Review(int userId, String text, int score) {}

    private record Reply(int status, String type, byte[] body) {}

    private static final String JSON = "application/json; charset=utf-8";
    private static final String WRONG_LOGIN = "Wrong e-mail or password";
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path data;
    private final Store store;

    private StubServer(int port, Path data) throws IOException {
        this.data = data;
        this.store = new Store(data.resolve("seed.tsv"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) {
        String dir = System.getProperty("stubserver.data");
        Path data = dir != null ? Path.of(dir) : Path.of("stubs/server/data");
        if (dir == null && !Files.isRegularFile(data.resolve("seed.tsv"))) data = Path.of("data");
        try {
            return new StubServer(port, data);
        } catch (IOException e) {
            throw new IllegalStateException("stubserver: cannot start with data folder " + data.toAbsolutePath(), e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public List<Report> reports() {
        synchronized (store) { return List.copyOf(store.reports); }
    }

    public List<Review> reviews() {
        synchronized (store) { return List.copyOf(store.reviews); }
    }

    /** A skin's count by stat name (viewed, downloaded, favorited, shared, used); -1 for an unknown skin. */
    public int count(int skinId, String stat) {
        synchronized (store) {
            Store.Skin s = store.skin(skinId);
            if (s == null) return -1;
            switch (stat) {
                case "viewed": return s.viewed;
                case "downloaded": return s.downloaded;
                case "favorited": return s.favorited;
                case "shared": return s.shared;
                case "used": return s.used;
                default: throw new IllegalArgumentException(stat);
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getRawPath().substring(1);
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
            // the log-in comes in an HTTP Basic Authorization header; a password in the URL is not read
            q.remove("password");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Basic ")) {
                String[] login = new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8).split(":", 2);
                q.put("email", login[0]);
                q.put("password", login[1]);
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            synchronized (store) {
                r = route(ex.getRequestMethod() + " " + path, q, type, body);
            }
        } catch (Exception e) {
            r = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        ex.getResponseBody().write(r.body);
        ex.close();
    }

    private Reply route(String call, Map<String, String> q, String type, byte[] body) throws IOException {
        if (call.startsWith("GET ru/android/skin-") || call.startsWith("GET api/wallpaper/")) {
            Store.Skin s = store.skin(Store.num(call.substring(call.lastIndexOf(call.startsWith("GET api/") ? '/' : '-') + 1)));
            return s == null ? notFound() : json(skinJson(s, null));
        }
        if (call.startsWith("GET files/")) return file("files", call.substring("GET files/".length()));
        if (call.startsWith("GET uploads/")) {
            String name = call.substring("GET uploads/".length());
            byte[] up = store.uploads.get(name);
            return up != null ? new Reply(200, "image/jpeg", up) : file("uploads", name);
        }
        Map<String, String> form = type.startsWith("multipart/") ? Map.of() : parse(new String(body, StandardCharsets.UTF_8));
        switch (call) {
            case "GET ru/android/skins": return skinList(q);
            case "POST ru/android/stat": return stat(q.get("type"), Store.num(String.valueOf(q.get("id"))));
            case "GET api/categories": return categories(q);
            case "GET api/colors":
            case "GET api/colors/": {
                List<String> items = new ArrayList<>();
                for (Store.Color c : store.colors)
                    items.add("{\"id\":" + c.id + ",\"colorname\":" + str(c.name) + ",\"code\":" + str(c.code) + "}");
                return json("[" + String.join(",", items) + "]");
            }
            case "GET api/comments": {
                List<String> items = new ArrayList<>();
                for (Store.Comment c : store.comments)
                    if (String.valueOf(c.itemId).equals(q.get("itemid")))
                        items.add("{\"id\":" + c.id + ",\"name\":" + str(c.name) + ",\"text\":" + str(c.text)
                                + ",\"rating\":" + c.rating + ",\"date\":" + str(c.date) + "}");
                return json("[" + String.join(",", items) + "]");
            }
            case "POST api/report": {
                Store.User u = store.login(q.get("email"), q.get("password"));
                if (u == null) return error(WRONG_LOGIN);
                store.reports.add(new Report(u.id, Store.num(String.valueOf(form.get("itemid"))), form.get("message")));
                return ok();
            }
            case "POST api/review": {
                Store.User u = store.login(q.get("email"), q.get("password"));
                if (u == null) return error(WRONG_LOGIN);
                store.reviews.add(new Review(u.id, form.get("text"), Store.num(String.valueOf(form.get("placeid")))));
                return ok();
            }
            case "GET privacypolicy": return page("privacypolicy.html");
            case "GET terms": return page("terms.html");
            case "GET api/faq": return page("faq.html");
            case "GET api/flags": {
                String v = store.flags.get(q.get("key"));
                return v == null ? notFound() : new Reply(200, "text/plain; charset=utf-8", v.getBytes(StandardCharsets.UTF_8));
            }
            case "GET api/login": {
                Store.User u = store.login(q.get("email"), q.get("password"));
                return u == null ? error(WRONG_LOGIN) : loggedIn(u);
            }
            case "POST api/register": {
                if (q.getOrDefault("email", "").isEmpty() || q.getOrDefault("password", "").isEmpty())
                    return error("E-mail and password are required");
                if (store.userByEmail(q.get("email")) != null) return error("This e-mail is already registered");
                return loggedIn(store.addUser(q.get("name"), q.get("email"), q.get("password"), null));
            }
            case "POST api/facebook-login": {
                String token = q.get("password");
                for (Store.User u : store.users) if (u.fbToken != null && u.fbToken.equals(token)) return loggedIn(u);
                // a new account for an unknown token; its password is the token
                Store.User u = store.addUser("Facebook user", null, token, token);
                u.email = "facebook-" + u.id + "@users.invalid";
                return loggedIn(u);
            }
            case "GET api/user": {
                Store.User u = q.containsKey("id") ? store.user(Store.num(q.get("id"))) : store.login(q.get("email"), q.get("password"));
                if (u == null) return error(q.containsKey("id") ? "No such user" : WRONG_LOGIN);
                return json("{\"id\":" + u.id + ",\"name\":" + str(u.name) + ",\"email\":" + str(u.email) + "}");
            }
            case "POST api/profile": return profile(q, form);
            case "POST api/upload": return upload(q, type, body);
            default: return notFound();
        }
    }

    private Reply skinList(Map<String, String> q) {
        List<Store.Skin> list = new ArrayList<>(store.skins);
        list.sort(Comparator.comparing((Store.Skin s) -> s.lastUpdate).thenComparingInt(s -> s.id).reversed());
        if (q.containsKey("id")) {
            List<String> ids = Arrays.asList(q.get("id").replaceAll("[\\[\\]\\s]", "").split(","));
            list.removeIf(s -> !ids.contains(String.valueOf(s.id)));
        }
        String search = q.getOrDefault("search", "").toLowerCase();
        list.removeIf(s -> !s.name.toLowerCase().contains(search));
        if (q.containsKey("author_id")) list.removeIf(s -> s.authorId != Store.num(q.get("author_id")));
        if (q.containsKey("category_id")) list.removeIf(s -> s.categoryId != Store.num(q.get("category_id")));
        if (q.containsKey("color_id")) list.removeIf(s -> s.colorId != Store.num(q.get("color_id")));
        String sort = q.getOrDefault("sort", q.containsKey("views") ? "views" : ""), tag = null; // bare "views": most viewed
        switch (sort) {
            case "weekly_top":
            case "views": list.sort(Comparator.comparingInt((Store.Skin s) -> -s.viewed)); break;
            case "downloads": list.sort(Comparator.comparingInt((Store.Skin s) -> -s.downloaded)); break;
            case "rating": list.sort(Comparator.comparingDouble((Store.Skin s) -> -s.avgRating)); tag = "r"; break;
            case "favourites": list.sort(Comparator.comparingInt((Store.Skin s) -> -s.favorited)); tag = "f"; break;
            case "64x32":
            case "64x64": list.removeIf(s -> !sort.equals(s.width + "x" + s.height)); break;
            case "steve":
            case "alex": list.removeIf(s -> !sort.equals(s.model)); break;
            case "random": Collections.shuffle(list); break;
            default: break;
        }
        int offset = Math.max(0, Store.num(q.getOrDefault("offset", "0")));
        int limit = q.containsKey("limit") ? Math.max(0, Store.num(q.get("limit"))) : list.size();
        List<String> items = new ArrayList<>();
        for (int i = offset; i < list.size() && i < offset + limit; i++) items.add(skinJson(list.get(i), tag));
        return json("[" + String.join(",", items) + "]");
    }

    private static String skinJson(Store.Skin s, String sort) {
        return "{\"id\":" + s.id + ",\"name\":" + str(s.name) + ",\"viewed\":" + s.viewed
                + ",\"downloaded\":" + s.downloaded + ",\"favorited\":" + s.favorited + ",\"model\":" + str(s.model)
                + ",\"last_update\":" + str(s.lastUpdate) + ",\"width\":" + s.width + ",\"height\":" + s.height
                + ",\"avgrating\":" + s.avgRating + ",\"totalratings\":" + s.totalRatings
                + ",\"vote_up\":" + s.voteUp + ",\"vote_down\":" + s.voteDown + (sort == null ? "" : ",\"sort\":" + str(sort))
                + ",\"skinUrl\":" + str(s.skinFile) + ",\"pageUrl\":" + str("/skin-" + s.id)
                + ",\"preview\":" + str(s.previewFile) + "}";
    }

    private Reply stat(String type, int id) {
        Store.Skin s = store.skin(id);
        if (s == null) return error("No such skin");
        switch (String.valueOf(type)) {
            case "viewed": s.viewed++; break;
            case "downloaded": s.downloaded++; break;
            case "favorite_add": s.favorited++; break;
            case "favorite_remove": s.favorited = Math.max(0, s.favorited - 1); break;
            case "shared": s.shared++; break;
            case "used": s.used++; break;
            default: return error("Unknown stat " + type);
        }
        return ok();
    }

    private Reply categories(Map<String, String> q) {
        String search = q.getOrDefault("search", "").toLowerCase();
        List<String> items = new ArrayList<>();
        for (Store.Category c : store.categories) {
            if (q.containsKey("parent") && c.parent != Store.num(q.get("parent"))) continue;
            if (!c.name.toLowerCase().contains(search)) continue;
            items.add("{\"id\":" + c.id + ",\"parent\":" + c.parent + ",\"is_category_group\":" + c.group
                    + ",\"name\":" + str(c.name) + ",\"icon\":" + str(c.icon) + ",\"description\":" + str(c.description)
                    + ",\"image\":" + str(c.image) + "}");
        }
        return json("[" + String.join(",", items) + "]");
    }

    private Reply profile(Map<String, String> q, Map<String, String> form) {
        Store.User u = store.login(q.get("email"), q.get("password"));
        if (u == null) return error(WRONG_LOGIN);
        String email = form.getOrDefault("email", ""), password = form.getOrDefault("password", ""), name = form.getOrDefault("name", "");
        Store.User other = store.userByEmail(email);
        if (other != null && other != u) return error("This e-mail is already registered");
        if (!email.isEmpty()) u.email = email;
        if (!password.isEmpty()) u.password = password;
        if (!name.isEmpty()) u.name = name;
        return ok();
    }

    private Reply upload(Map<String, String> q, String type, byte[] body) throws IOException {
        Store.User u = store.login(q.get("email"), q.get("password"));
        if (u == null) return error(WRONG_LOGIN);
        Map<String, byte[]> parts = multipart(type, body);
        BufferedImage picture = parts.containsKey("image") ? ImageIO.read(new ByteArrayInputStream(parts.get("image"))) : null;
        if (picture == null) return error("No image");
        Store.Skin s = new Store.Skin();
        s.id = store.nextSkinId++;
        s.name = new String(parts.getOrDefault("name", new byte[0]), StandardCharsets.UTF_8);
        s.authorId = u.id;
        s.categoryId = Store.num(new String(parts.getOrDefault("category[]", "0".getBytes()), StandardCharsets.UTF_8));
        s.model = "steve";
        s.width = picture.getWidth();
        s.height = picture.getHeight();
        s.lastUpdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"));
        String file = "upload-" + s.id + ".jpg";
        store.uploads.put(file, parts.get("image"));
        s.skinFile = s.previewFile = "uploads/" + file;
        store.skins.add(s);
        return json("{\"success\":true,\"id\":" + s.id + "}");
    }

    /** The parts of a multipart/form-data body by name; the boundary comes from the Content-Type. */
    private static Map<String, byte[]> multipart(String type, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int b = type.indexOf("boundary=");
        if (b < 0) return parts;
        byte[] delim = ("--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length, next = indexOf(body, delim, start), head = indexOf(body, blank, start);
            if (next < 0 || head < 0 || head > next) break;
            Matcher m = PART_NAME.matcher(new String(body, start, head - start, StandardCharsets.UTF_8));
            if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2)));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Query or form pairs, URL-decoded ('+' is a space); a bare key has the value "". */
    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private Reply file(String dir, String name) throws IOException {
        Path p = data.resolve(dir).resolve(name);
        if (!name.matches("[\\w.-]+") || !Files.isRegularFile(p)) return notFound();
        return new Reply(200, name.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(p));
    }

    private Reply page(String name) throws IOException {
        return new Reply(200, "text/html; charset=utf-8", Files.readAllBytes(data.resolve(name)));
    }

    private static Reply loggedIn(Store.User u) {
        return json("{\"success\":true,\"email\":" + str(u.email) + ",\"id\":" + u.id + ",\"name\":" + str(u.name) + "}");
    }

    private static Reply ok() {
        return json("{\"success\":true}");
    }

    private static Reply error(String message) {
        return json("{\"success\":false,\"error\":" + str(message) + "}");
    }

    private static Reply notFound() {
        return new Reply(404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private static Reply json(String text) {
        return new Reply(200, JSON, text.getBytes(StandardCharsets.UTF_8));
    }

    /** A JSON string literal; null gives null. */
    private static String str(String s) {
        if (s == null) return "null";
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
            }
        }
        return b.append('"').toString();
    }
}
