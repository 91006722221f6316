/*
 * Stand-in for the app's REST server, which can't be had here: a small working replacement that answers
 * only the paths the app calls (Injection/ApiInterface and the Retrofit interfaces under features/). It
 * keeps its state in memory, seeded from the plain data files in stubs/server/seed/, and computes every
 * answer from the request and that state. It listens on 127.0.0.1 only. The paths are registered by the
 * *Routes classes beside it, one per part of the app.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** Answers one request; returns a JsonElement (sent as JSON), a String (sent as HTML) or a byte[] file. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request as the handlers see it. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        /** Form fields (urlencoded or multipart text parts); repeated names such as user_groups[] are joined. */
        public final Map<String, List<String>> form = new HashMap<>();
        /** Multipart file parts by name. */
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonObject json = new JsonObject();
        /** The signed-in user the bearer token belongs to, or null. */
        public JsonObject user;
        public String token;

        Call(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String field(String name) {
            List<String> values = form.get(name);
            if (values != null && !values.isEmpty()) return values.get(0);
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int intParam(String name) {
            return Integer.parseInt(params.get(name));
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuilder regex = new StringBuilder();
            Matcher m = Pattern.compile("\\{([a-z_]+)}").matcher(template);
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    /** All state: the seed files merged, then changed by the calls. */
    public final JsonObject db = new JsonObject();
    /** Every SMS the server would send, in order ("mobile: text"); it is also printed to the log. */
    public final List<String> smsLog = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private HttpServer http;
    /** Milliseconds every answer waits before it goes out (0 = none); lets a test act before an answer arrives. */
    public volatile long delay;
    private final PrintStream log = System.out;

    public BackendServer() throws IOException {
        File dir = new File(seedDir());
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IOException("no seed files in " + dir);
        java.util.Arrays.sort(files);
        for (File f : files) {
            JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : part.entrySet()) db.add(e.getKey(), e.getValue());
        }
        StartRoutes.register(this);
        OrderRoutes.register(this);
        CartRoutes.register(this);
        AddressRoutes.register(this);
        ProfileRoutes.register(this);
        FavoriteRoutes.register(this);
        ShopRoutes.register(this);
        MarketCommentRoutes.register(this);
        AuthRoutes.register(this);
        ChatRoutes.register(this);
        PaymentRoutes.register(this);
        ContentRoutes.register(this);
    }

    static String seedDir() {
        return System.getProperty("backend.seed", System.getProperty("user.dir") + "/stubs/server/seed");
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        server.log.println("backend: listening on " + server.baseUrl());
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app is pointed at (it ends with "/api/", like the given one). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    // ---- helpers for the route classes ----

    /** The success shape every app response extends (BaseResponse). */
    public JsonObject ok(JsonElement results) {
        JsonObject o = new JsonObject();
        o.addProperty("success", 1);
        o.addProperty("user_message", "");
        if (results != null) o.add("results", results);
        return o;
    }

    public JsonObject fail(String userMessage) {
        JsonObject o = new JsonObject();
        o.addProperty("success", 0);
        o.addProperty("user_message", userMessage);
        return o;
    }

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public JsonObject find(String table, int id) {
        for (JsonElement e : table(table)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** A new id for a row of the given table: one more than the largest there. */
    public synchronized int nextId(String table) {
        int max = counters.getOrDefault(table, 0);
        for (JsonElement e : table(table)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        counters.put(table, max + 1);
        return max + 1;
    }

    public JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /** Pagination block in the app's shape, with the page slice of the list. */
    public JsonArray page(JsonArray all, int page, int perPage, JsonObject paginationOut) {
        int size = perPage > 0 ? perPage : 10;
        int current = Math.max(page, 1);
        int last = Math.max(1, (all.size() + size - 1) / size);
        JsonArray slice = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) slice.add(all.get(i));
        paginationOut.addProperty("current_page", current);
        paginationOut.addProperty("last_page", last);
        paginationOut.addProperty("per_page", size);
        paginationOut.addProperty("total", all.size());
        return slice;
    }

    public String fileUrl(String name) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/files/" + name;
    }

    public void sms(String mobile, String text) {
        smsLog.add(mobile + ": " + text);
        log.println("backend: SMS to " + mobile + ": " + text);
    }

    // ---- HTTP ----

    /** Requests being answered right now, and when the last answer went out (for tests that wait for quiet). */
    public final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    public volatile long lastAnswer;

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastAnswer = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String rawPath = ex.getRequestURI().getRawPath();
        Call call;
        Object answer;
        try {
            if (rawPath.startsWith("/files/")) {
                answer = file(rawPath.substring("/files/".length()));
                call = null;
            } else {
                String path = rawPath.startsWith("/api/") ? rawPath.substring(5) : rawPath.substring(1);
                call = new Call(method, URLDecoder.decode(path, "UTF-8"));
                parseQuery(ex.getRequestURI().getRawQuery(), call.query);
                parseBody(ex, call);
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth != null && auth.startsWith("Bearer ")) {
                    call.token = auth.substring(7).trim();
                    call.user = userByToken(call.token);
                }
                answer = dispatch(call);
            }
        } catch (Exception e) {
            e.printStackTrace(log);
            answer = fail("server error: " + e);
        }
        if (delay > 0) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException ignored) {
                // answer now
            }
        }
        byte[] bytes;
        String type;
        if (answer == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        } else if (answer instanceof byte[]) {
            bytes = (byte[]) answer;
            type = rawPath.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
        } else if (answer instanceof String) {
            bytes = ((String) answer).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            bytes = gson.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        log.println("backend: " + method + " " + rawPath + " -> " + (bytes.length > 300 || answer instanceof byte[]
                ? bytes.length + " bytes" : new String(bytes, StandardCharsets.UTF_8)));
        send(ex, 200, type, bytes);
    }

    private Object dispatch(Call call) throws Exception {
        for (Route r : routes) {
            if (!r.method.equals(call.method)) continue;
            Matcher m = r.pattern.matcher(call.path);
            if (!m.matches()) continue;
            for (int i = 0; i < r.names.size(); i++) call.params.put(r.names.get(i), m.group(i + 1));
            return r.handler.handle(call);
        }
        return null;
    }

    private JsonObject userByToken(String token) {
        for (JsonElement e : table("users")) {
            JsonElement t = e.getAsJsonObject().get("token");
            if (t != null && !t.isJsonNull() && t.getAsString().equals(token)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Seeded files under stubs/server/files, and uploaded ones kept in memory. */
    public final Map<String, byte[]> uploads = new HashMap<>();

    private byte[] file(String name) throws IOException {
        if (uploads.containsKey(name)) return uploads.get(name);
        File f = new File(new File(seedDir()).getParentFile(), "files/" + name);
        return f.isFile() && !name.contains("..") ? Files.readAllBytes(f.toPath()) : null;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                    URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseBody(HttpExchange ex, Call call) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) return;
        if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) call.json = e.getAsJsonObject();
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                call.form.computeIfAbsent(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), k -> new ArrayList<>())
                        .add(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), call);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Call call) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0 || start >= body.length) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (headers.contains("filename=")) call.files.put(name.group(1), content);
                else call.form.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                        .add(new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
