/*
 * Stand-in for the app's remote content server (its template list with categories, templates by
 * category, short videos, games, own-promotion banners and apps, and the media and template zips
 * those answers point to), which can't be reached here. Every answer is computed from the data
 * files under stubs/contentserver/data; media URLs are absolute, built from the request's Host
 * header. It listens on this machine's loopback address only. A template zip is built
 * on request from the folder data/zips/<name>/ (python.json, pictures, background video).
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ContentServer {

    static final int PAGE_SIZE = 6;
    static final File DATA = new File("stubs/contentserver/data");
    private static HttpServer server;

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        startOnce(port);
        System.out.println("Content server listening on http://localhost:" + port + "/ (data: " + DATA.getAbsolutePath() + ")");
        Thread.currentThread().join();
    }

    /** Starts the server on the port unless it already runs; its threads are daemons. */
    public static synchronized void startOnce(int port) {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        server.createContext("/", ContentServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread takes its daemon flag from the thread that starts the server.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        try {
            if (path.equals("/templates") || path.equals("/templates/category")) {
                JsonArray templates = new JsonArray();
                for (JsonObject t : sorted(list("templates.json"), q.get("sort"))) {
                    if (path.equals("/templates") || t.get("category_id").getAsString().equals(q.get("category_id"))) {
                        templates.add(template(t, base));
                    }
                }
                JsonObject data = new JsonObject();
                data.add("templates", templates);
                if (path.equals("/templates")) {
                    data.add("categories", read("categories.json"));
                }
                JsonObject body = new JsonObject();
                body.add("data", data);
                json(ex, body);
            } else if (path.equals("/games")) {
                JsonObject games = read("games.json").getAsJsonObject();
                media(games.getAsJsonArray("games"), "image", base);
                json(ex, games);
            } else if (path.equals("/promotion/banners")) {
                json(ex, media(read("banners.json").getAsJsonArray(), "banner", base));
            } else if (path.equals("/promotion/apps")) {
                json(ex, media(read("apps.json").getAsJsonArray(), "logo", base));
            } else if (path.equals("/videos")) {
                json(ex, videos(q.get("type"), Integer.parseInt(q.get("page")), base));
            } else if (path.startsWith("/media/") && new File(DATA, path).isFile()) {
                send(ex, 200, type(path), Files.readAllBytes(new File(DATA, path).toPath()));
            } else if (path.startsWith("/zips/") && path.endsWith(".zip") && new File(DATA, path.substring(0, path.length() - 4)).isDirectory()) {
                send(ex, 200, "application/zip", zip(new File(DATA, path.substring(0, path.length() - 4))));
            } else {
                send(ex, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** newest / oldest by "date", popular by "views" (most first), random shuffled; newest otherwise. */
    static List<JsonObject> sorted(List<JsonObject> list, String sort) {
        if ("random".equals(sort)) {
            Collections.shuffle(list);
        } else if ("popular".equals(sort)) {
            list.sort(Comparator.comparingInt((JsonObject t) -> t.get("views").getAsInt()).reversed());
        } else if ("oldest".equals(sort)) {
            list.sort(Comparator.comparing((JsonObject t) -> t.get("date").getAsString()));
        } else {
            list.sort(Comparator.comparing((JsonObject t) -> t.get("date").getAsString()).reversed());
        }
        return list;
    }

    static JsonObject template(JsonObject t, String base) {
        String name = t.get("zip").getAsString().replace(".zip", "");
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.add("title", t.get("title"));
        o.add("zip", t.get("zip"));
        o.addProperty("zip_url", base + "/zips/" + t.get("zip").getAsString());
        o.addProperty("thumb_url", base + "/media/" + name + ".png");
        o.addProperty("video_url", base + "/media/" + name + ".mp4");
        o.add("width", t.get("width"));
        o.add("height", t.get("height"));
        o.add("is_hot", t.get("is_hot"));
        o.add("is_new", t.get("is_new"));
        return o;
    }

    /** hot: most liked first; trending: newest first; PAGE_SIZE a page from page 0. */
    static JsonArray videos(String type, int page, String base) {
        List<JsonObject> all = list("videos.json");
        if ("hot".equals(type)) {
            all.sort(Comparator.comparingInt((JsonObject v) -> v.get("likes").getAsInt()).reversed());
        } else {
            all.sort(Comparator.comparing((JsonObject v) -> v.get("date").getAsString()).reversed());
        }
        JsonArray out = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(all.size(), (page + 1) * PAGE_SIZE); i++) {
            String m = base + "/media/" + all.get(i).get("media").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("thumbnail_original", m + ".png");
            o.addProperty("thumbnail", m + "_small.png");
            o.add("user", all.get(i).get("user"));
            o.addProperty("video_url", m + ".mp4");
            out.add(o);
        }
        return out;
    }

    /** Turns the file names in field key into absolute media URLs. */
    static JsonArray media(JsonArray items, String key, String base) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty(key, base + "/media/" + o.get(key).getAsString());
        }
        return items;
    }

    static byte[] zip(File dir) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            File[] files = dir.listFiles();
            Arrays.sort(files);
            for (File f : files) {
                zip.putNextEntry(new ZipEntry(f.getName()));
                zip.write(Files.readAllBytes(f.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    static JsonElement read(String name) {
        try (Reader r = Files.newBufferedReader(new File(DATA, name).toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static List<JsonObject> list(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : read(name).getAsJsonArray()) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    static String type(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    static void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
