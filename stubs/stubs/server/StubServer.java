/*
 * Stand-in for the app's servers, which can't be had here: the HTTP gateway (ApiClient.apiRootUrl
 * ".../gateway/", the Retrofit clients on it, VehicleApi's ".../evapp/vehicle/", the older
 * CheryApi/TboxApi bases), the vehicle key server that app/api's VehicleService, VehicleApi and
 * VehicleRequestApi sign and encrypt for (KeyServer), and the MQTT broker (MqttBroker). It serves on
 * 127.0.0.1 on free ports and keeps its data in memory; every reply is computed from the request and
 * what earlier requests stored. The car itself is a plain stand-in (Vehicles): a command is recorded
 * and changes the status that the next status query returns.
 * Gateway replies have the app's envelope {resultCode, resultMsg, data}: 0 is success, 2005 an
 * unknown or expired token (ResponseCallback raises LoginEvent, ResultParser maps it to 501).
 * The app is pointed at it by the system properties ev.server and ev.mqtt (startAndPoint()).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** resultCode of an unknown or expired token (ResponseCallback: LoginEvent; ResultParser: 501). */
    public static final int AUTH_FAIL = 2005;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public interface Handler {
        Object handle(Req r);
    }

    /** A failed call: its code and message go into the reply's resultCode and resultMsg. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its normalised path, query, JSON body, path groups and the logged-in user. */
    public static class Req {
        public String method;
        public String path;
        public Map<String, String> query = new HashMap<>();
        public Map<String, String> headers = new HashMap<>();
        public JsonObject body = new JsonObject();
        public String raw = "";
        public String[] groups = new String[0];
        public JsonObject user;

        public String str(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(key);
        }

        public String str(String key, String def) {
            String v = str(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (RuntimeException e) {
                return def;
            }
        }

        public String group(int i) {
            return groups[i - 1];
        }

        public String userId() {
            return user == null ? null : user.get("userId").getAsString();
        }
    }

    static class Route {
        String method;
        Pattern pattern;
        boolean auth;
        boolean raw;
        Handler handler;
    }

    final List<Route> routes = new ArrayList<>();
    /** Files the server holds (pictures, uploads), served as they are at /files/<name>. */
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    public final Accounts accounts = new Accounts(this);
    public final Community community = new Community(this);
    public final Shop shop = new Shop(this);
    public final Vehicles vehicles = new Vehicles(this);
    public final KeyServer keyServer = new KeyServer(this);
    public final Services services = new Services(this);
    public final MqttBroker mqtt = new MqttBroker();
    HttpServer http;

    public StubServer() {
        services.register();
        accounts.register();
        community.register();
        shop.register();
        vehicles.register();
    }

    /** Adds a gateway route: method "GET", "POST" or "*"; regex over the normalised path. */
    Route on(String method, String regex, boolean auth, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.pattern = Pattern.compile(regex);
        r.auth = auth;
        r.handler = handler;
        routes.add(r);
        return r;
    }

    /** Starts HTTP on a free port (0) or the one given, and the MQTT broker likewise. */
    public int start(int httpPort, int mqttPort) throws IOException {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(local, httpPort), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        mqtt.start(mqttPort);
        return port();
    }

    public int start() throws IOException {
        return start(0, 0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public String mqttUrl() {
        return "tcp://127.0.0.1:" + mqtt.port();
    }

    public void stop() {
        if (http != null) http.stop(0);
        mqtt.stop();
    }

    /**
     * Starts a server and points the app at it (ev.server, ev.mqtt, ev.rsaPubKey): on the ports that
     * ev.server and ev.mqtt already name (the app's clients read them once, when they load), else on free ones.
     */
    public static StubServer startAndPoint() throws IOException {
        StubServer server = new StubServer();
        server.start(portOf(System.getProperty("ev.server")), portOf(System.getProperty("ev.mqtt")));
        System.setProperty("ev.server", server.baseUrl());
        System.setProperty("ev.mqtt", server.mqttUrl());
        System.setProperty("ev.rsaPubKey", server.keyServer.publicKey());
        return server;
    }

    static int portOf(String url) {
        return url == null || !url.matches(".*:\\d+/?") ? 0 : Integer.parseInt(url.replaceAll(".*:(\\d+)/?$", "$1"));
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 18080, args.length > 1 ? Integer.parseInt(args[1]) : 11883);
        System.out.println("stub server: ev.server=" + server.baseUrl() + " ev.mqtt=" + server.mqttUrl());
        System.out.println("ev.rsaPubKey=" + server.keyServer.publicKey());
    }

    /** Drops the base parts the app's clients put before an area (gateway/, braderia/, evapp/ ...). */
    static String normalise(String path) {
        String p = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
        String before;
        do {
            before = p;
            p = p.replaceFirst("^(gateway|braderia|evapp|cheryev|ev)/", "");
        } while (!p.equals(before));
        if (p.startsWith("api/vehicle/")) p = "vehicle/" + p.substring("api/vehicle/".length());
        return p;
    }

    /** Stores a one-colour PNG picture under name and gives its address. */
    String picture(String name, int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(360, 640, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.put(name, png.toByteArray());
        return "/files/" + name;
    }

    static final Pattern RANGE = Pattern.compile("bytes=(\\d{1,9})-(\\d{0,9})");

    void serve(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/obs/") && "PUT".equals(ex.getRequestMethod())) {
            storeObject(ex);
            return;
        }
        String path = ex.getRequestURI().getPath();
        byte[] file = path.startsWith("/files/") ? files.get(path.substring(7)) : path.startsWith("/obs/") ? files.get(path.substring(1)) : null;
        if (file != null) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            // a byte range is answered with just those bytes, as a file server does (a download asks for one to resume from)
            Matcher range = RANGE.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
            boolean part = range.matches() && Integer.parseInt(range.group(1)) < file.length;
            int from = part ? Integer.parseInt(range.group(1)) : 0;
            int to = part && !range.group(2).isEmpty() ? Math.min(Integer.parseInt(range.group(2)), file.length - 1) : file.length - 1;
            if (part) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
            ex.sendResponseHeaders(part ? 206 : 200, to - from + 1);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(file, from, to - from + 1);
            }
            return;
        }
        String reply, type = "application/json; charset=utf-8";
        try {
            Req r = read(ex);
            synchronized (this) {
                // one request at a time, so the stored data is never changed by two at once
                if (r.path.equals("realname")) {
                    reply = keyServer.realNamePage(r);
                    type = "text/html; charset=utf-8";
                } else if (r.path.equals("ota/disclaimer")) {
                    reply = keyServer.disclaimerPage();
                    type = "text/html; charset=utf-8";
                } else {
                    reply = r.body.has("apiCode") ? keyServer.handle(r) : GSON.toJson(dispatch(r));
                }
            }
        } catch (RuntimeException e) {
            reply = GSON.toJson(envelope(500, String.valueOf(e), null));
        }
        if (Boolean.getBoolean("stub.log")) {
            System.err.println("stub: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.substring(0, Math.min(reply.length(), 200)));
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An uploaded object (ObsClient's PUT): kept under obs/<bucket>/<key> and served back at the same path. */
    void storeObject(HttpExchange ex) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(body);
        }
        files.put(ex.getRequestURI().getPath().substring(1), body.toByteArray());
        ex.sendResponseHeaders(200, -1);
        ex.close();
    }

    /** An object uploaded to /obs/<bucket>/<key>, or null. */
    public byte[] object(String bucket, String key) {
        return files.get("obs/" + bucket + "/" + key);
    }

    /** Runs the route for the path; one for another method answers when none is for this one (the older clients differ). */
    JsonObject dispatch(Req r) {
        for (int pass = 0; pass < 2; pass++) for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches() || pass == 0 && !(route.method.equals("*") || route.method.equals(r.method))) continue;
            r.groups = new String[m.groupCount()];
            for (int i = 0; i < m.groupCount(); i++) r.groups[i] = m.group(i + 1);
            String token = bearer(r);
            r.user = accounts.userForToken(token);
            if (r.user == null && (route.auth || !token.isEmpty())) {
                return envelope(AUTH_FAIL, "登录已过期，请重新登录", null);
            }
            try {
                if (route.raw) return (JsonObject) route.handler.handle(r);
                return envelope(0, "操作成功", toJson(route.handler.handle(r)));
            } catch (ApiError e) {
                return envelope(e.code, e.getMessage(), null);
            }
        }
        return envelope(404, "接口不存在：" + r.path, null);
    }

    static String bearer(Req r) {
        String h = r.headers.getOrDefault("authorization", "");
        String token = h.startsWith("Bearer") ? h.substring(6).trim() : h.trim();
        return token; // before a login the app's interceptor sends "Bearer " and nothing after it
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultMsg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonElement toJson(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        return GSON.toJsonTree(o);
    }

    static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = normalise(ex.getRequestURI().getPath());
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                r.query.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        r.raw = buf.toString("UTF-8");
        try {
            JsonElement e = JsonParser.parseString(r.raw);
            if (e.isJsonObject()) r.body = e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // a body that is not JSON (e.g. "") leaves body empty
        }
        return r;
    }

    // small JSON helpers for the handlers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], toJson(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** A page of items after the one whose idKey equals lastId (empty or unknown: from the start). */
    static JsonArray pageAfter(List<JsonObject> items, String idKey, String lastId, int size) {
        int start = 0;
        if (lastId != null && !lastId.isEmpty() && !"0".equals(lastId)) {
            for (int i = 0; i < items.size(); i++) {
                if (lastId.equals(items.get(i).get(idKey).getAsString())) start = i + 1;
            }
        }
        return arr(items.subList(Math.min(start, items.size()), Math.min(start + Math.max(size, 1), items.size())));
    }

    /** Page number pageNum (from 1) of pageSize items, as {list, total, pageNum, pageSize}. */
    static JsonObject page(List<JsonObject> items, int pageNum, int pageSize) {
        int from = Math.max(pageNum - 1, 0) * pageSize;
        List<JsonObject> part = items.subList(Math.min(from, items.size()), Math.min(from + pageSize, items.size()));
        return obj("list", arr(part), "total", items.size(), "pageNum", pageNum, "pageSize", pageSize);
    }

    static final AtomicLong IDS = new AtomicLong(1000);

    /** Stores a copy of the request's body as the caller's new record: an id under idKey and "id", and the fields. */
    static JsonObject add(List<JsonObject> list, Req r, String idKey, Object... fields) {
        JsonObject o = r.body.deepCopy();
        o.remove("");
        String id = String.valueOf(IDS.incrementAndGet());
        merge(o, obj(idKey, id, "id", id, "userId", r.userId(), "createdTime", now()));
        merge(o, obj(fields));
        list.add(0, o);
        return o;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** Copies the request's fields into a stored record, except those named. */
    static void merge(JsonObject into, JsonObject from, String... keep) {
        List<String> skip = List.of(keep);
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!skip.contains(e.getKey()) && !e.getKey().isEmpty()) into.add(e.getKey(), e.getValue());
        }
    }
}
