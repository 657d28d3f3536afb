/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: a small
 * HTTP server on 127.0.0.1 that answers the app's Retrofit calls (app/network/*Api.java) from an
 * in-memory store (Store, seeded from seed.json). The app finds it through the system property
 * "api.base.url" (app.network.ApiManager.baseUrl()).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * The backend stand-in. Routes map "METHOD path" (path without the leading slash, e.g.
 * "boke/user/land" or "shop/v1/banner/list.do"; "{name}" segments match anything) to a Handler
 * and the Auth it needs; AccountRoutes, CommunityRoutes, HomeRoutes and OldHomeRoutes register
 * theirs in the constructor, and later groups add theirs the same way (post/get).
 *
 * Besides the routes it serves GET files/{name} (uploaded files), GET help/{name} (the help pages
 * in stubs/backend/help, e.g. QuestionAnswerActivity's help/QAH5.html) and GET img/{anything} (a
 * small grey PNG, so seed image addresses load). Replies are HTTP 200 with a JSON returncode; only an
 * unknown path (404), an unreadable body (400) or a handler crash (500) give another status.
 * Set -Dbackend.log=true to print one line per request.
 */
public class BackendServer {

    /** The property ApiManager.baseUrl() reads. */
    public static final String BASE_URL_PROPERTY = "api.base.url";
    public static final String UPLOAD_PATH = "resource/experience/upload";

    private static BackendServer shared;

    private final Store store;
    private final Map<String, Route> exact = new ConcurrentHashMap<>();
    private final List<Route> patterns = new CopyOnWriteArrayList<>();
    private HttpServer http;
    private ExecutorService executor;
    private volatile String baseUrl;
    private Path uploadDir;
    private byte[] placeholderPng;

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler.Auth auth;
        final Handler handler;

        Route(String method, String path, Handler.Auth auth, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        /** The {name} values when path matches this pattern, else null. */
        Map<String, String> match(String path) {
            String[] parts = path.split("/");
            if (parts.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), parts[i]);
                } else if (!s.equals(parts[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    public BackendServer() {
        this(Store.fromSeed());
    }

    public BackendServer(Store store) {
        this.store = store;
        AccountRoutes.register(this);
        CommunityRoutes.register(this);
        HomeRoutes.register(this);
        OldHomeRoutes.register(this);
        ProfileRoutes.register(this);
        ResourceRoutes.register(this);
        TaskRoutes.register(this);
        MallRoutes.register(this);
        WalletRoutes.register(this);
        NewsRoutes.register(this);
        CertificationRoutes.register(this);
        OrderRoutes.register(this);
        StoreRoutes.register(this);
        post(UPLOAD_PATH, Handler.Auth.NONE, this::upload);
    }

    // ---- routes ---------------------------------------------------------------------------

    public void post(String path, Handler.Auth auth, Handler handler) {
        route("POST", path, auth, handler);
    }

    public void get(String path, Handler.Auth auth, Handler handler) {
        route("GET", path, auth, handler);
    }

    /** Adds or replaces a route; path has no leading slash and may hold {name} segments. */
    public void route(String method, String path, Handler.Auth auth, Handler handler) {
        Route route = new Route(method, path, auth, handler);
        if (path.contains("{")) {
            patterns.add(0, route);
        } else {
            exact.put(method + " " + path, route);
        }
    }

    // ---- life cycle -----------------------------------------------------------------------

    /** Listens on 127.0.0.1 on a free port. */
    public synchronized BackendServer start() throws IOException {
        if (http != null) {
            return this;
        }
        uploadDir = Files.createTempDirectory("backend-uploads");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::dispatch);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** "http://127.0.0.1:PORT/" once started, else null. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public Store getStore() {
        return store;
    }

    /** The SMS code last issued to phone (and not yet used or expired), or null. */
    public String smsCode(String phone) {
        return store.smsCode(phone);
    }

    /** Back to the seed data: drops sessions, codes, sign-ups and every other change. */
    public void reset() {
        store.reset();
    }

    /** An absolute address on this server for a seed-relative one ("img/a.png"); others as given. */
    public String url(String relative) {
        if (relative == null || relative.isEmpty() || relative.contains("://")) {
            return relative;
        }
        return baseUrl + (relative.startsWith("/") ? relative.substring(1) : relative);
    }

    /** Starts a new server and points the app at it (sets "api.base.url"). */
    public static BackendServer startForApp() throws IOException {
        BackendServer server = new BackendServer().start();
        System.setProperty(BASE_URL_PROPERTY, server.getBaseUrl());
        return server;
    }

    /**
     * One server for the whole JVM (ApiManager keeps its Retrofit clients, so the address must
     * not change between tests): started on first use, "api.base.url" set, stopped at exit.
     * Tests call reset() for fresh data.
     */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = startForApp();
            final BackendServer server = shared;
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
        System.setProperty(BASE_URL_PROPERTY, shared.getBaseUrl());
        return shared;
    }

    /** Runs a server until killed and prints its base URL. */
    public static void main(String[] args) throws Exception {
        BackendServer server = startForApp();
        System.out.println(server.getBaseUrl());
        Thread.currentThread().join();
    }

    // ---- dispatch -------------------------------------------------------------------------

    private void dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase();
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        try {
            byte[] raw = readAll(exchange.getRequestBody());
            if ("GET".equals(method) && path.startsWith("files/")) {
                serveFile(exchange, uploadDir, path.substring("files/".length()));
                return;
            }
            if ("GET".equals(method) && path.startsWith("help/")) {
                serveFile(exchange, Paths.get(System.getProperty("user.dir"), "stubs", "backend", "help"),
                        path.substring("help/".length()));
                return;
            }
            if ("GET".equals(method) && path.startsWith("img/")) {
                send(exchange, 200, "image/png", placeholder());
                return;
            }
            Route route = exact.get(method + " " + path);
            Map<String, String> params = new HashMap<>();
            if (route == null) {
                for (Route candidate : patterns) {
                    Map<String, String> found = candidate.method.equals(method) ? candidate.match(path) : null;
                    if (found != null) {
                        route = candidate;
                        params = found;
                        break;
                    }
                }
            }
            if (route == null) {
                reply(exchange, method, path, 404, Json.fail(404, "no such endpoint: " + method + " " + path));
                return;
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = new JsonObject();
            boolean multipart = contentType != null && contentType.toLowerCase().startsWith("multipart/");
            if (!multipart && raw.length > 0) {
                try {
                    JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (!parsed.isJsonObject()) {
                        throw new JsonParseException("not an object");
                    }
                    body = parsed.getAsJsonObject();
                } catch (JsonParseException e) {
                    reply(exchange, method, path, 400, Json.fail(400, "请求格式错误"));
                    return;
                }
            }
            Call call = new Call(this, method, path, params, body, raw, contentType);
            JsonObject refused = authorize(route.auth, call);
            reply(exchange, method, path, 200, refused != null ? refused : route.handler.handle(call));
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, method, path, 500, Json.fail(500, "server error: " + e));
        } finally {
            exchange.close();
        }
    }

    /**
     * Checks the caller as the route asks. A refusal is returncode 1 (session expired or no such
     * user) or 2 (a later login on another device replaced this token): the codes the app's
     * views answer by deleting private.txt and opening LoginActivity.
     */
    private JsonObject authorize(Handler.Auth auth, Call call) {
        if (auth == Handler.Auth.NONE) {
            return null;
        }
        JsonObject user = store.user(call.uid());
        if (user == null) {
            return Json.fail(Store.TOKEN_INVALID, "登录已过期，请重新登录");
        }
        if (auth == Handler.Auth.TOKEN) {
            int check = store.checkToken(call.uid(), call.token());
            if (check == Store.TOKEN_REPLACED) {
                return Json.fail(Store.TOKEN_REPLACED, "账号已在其他设备登录，请重新登录");
            }
            if (check != Store.TOKEN_OK) {
                return Json.fail(Store.TOKEN_INVALID, "登录已过期，请重新登录");
            }
        }
        call.user = user;
        return null;
    }

    private void reply(HttpExchange exchange, String method, String path, int status, JsonObject reply) throws IOException {
        if (Boolean.getBoolean("backend.log")) {
            System.out.println("[backend] " + method + " " + path + " -> " + status + " " + Json.str(reply, "returncode"));
        }
        send(exchange, status, "application/json; charset=utf-8",
                Json.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- files ----------------------------------------------------------------------------

    /**
     * resource/experience/upload (ResourceApi.uploadFiles): multipart parts, each stored in a
     * temp dir; the body lists {"etag": address} per file, the address served by this server.
     */
    private JsonObject upload(Call call) throws IOException {
        String boundary = null;
        for (String piece : String.valueOf(call.contentType).split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                boundary = piece.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return Json.fail(3, "请选择要上传的文件");
        }
        List<JsonObject> stored = new ArrayList<>();
        byte[] raw = call.raw;
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (pos >= 0) {
            int start = pos + delimiter.length - 2;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headerEnd < 0 ? -1 : indexOf(raw, delimiter, headerEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            String fileName = headerParam(headers, "filename");
            if (fileName != null) {
                String name = store.newId("f") + "-" + URLDecoder.decode(fileName, "UTF-8").replaceAll("[^A-Za-z0-9._-]", "_");
                Files.write(uploadDir.resolve(name), Arrays.copyOfRange(raw, headerEnd + 4, next));
                stored.add(Json.obj("etag", url("files/" + name)));
            }
            pos = next + 2;
        }
        if (stored.isEmpty()) {
            return Json.fail(3, "请选择要上传的文件");
        }
        return Json.ok(Json.array(stored));
    }

    private static String headerParam(String headers, String param) {
        for (String piece : headers.split("[;\r\n]")) {
            piece = piece.trim();
            if (piece.startsWith(param + "=")) {
                return piece.substring(param.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The file name in dir, 404 when there is none. */
    private static void serveFile(HttpExchange exchange, Path dir, String name) throws IOException {
        Path file = name.contains("/") || name.contains("..") ? null : dir.resolve(name);
        if (file == null || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private synchronized byte[] placeholder() throws IOException {
        if (placeholderPng == null) {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 8; x++) {
                for (int y = 0; y < 8; y++) {
                    image.setRGB(x, y, 0xCCCCCC);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            placeholderPng = out.toByteArray();
        }
        return placeholderPng;
    }
}
