// Stand-in for the app's servers (the main API, the club "YiYun" API, the start request's host and
// the image/video hosts): one small HTTP server on loopback that the JVM's http.proxyHost/Port
// setting points the app at. Its routes and records come from the seed files in stubs/server/data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

/**
 * Route kinds (a route is the request's path, whatever its host):
 * fixed (answer as given), file (a file of data/files), list (records of a collection matching
 * the request's "match" parameters, paged by pageNo/pageSize), detail (one record by its key),
 * add / update / delete (write what was posted), code (makes and logs a verification code).
 * "require" names the parameters without which the answer is an error. A list's "match" value may
 * be comma-joined (any of them matches). An add with "from" starts as a copy of that collection's
 * record with its key (else an error); "set" adds fixed fields. In every answer the text
 * {{host}} becomes this server's loopback address.
 */
public class StubServer {

    private static final Gson GSON = new Gson();
    private final Map<String, JsonObject> routes = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> collections = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final Path dataDir;
    private HttpServer server;
    private String host;

    public StubServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        try (Stream<Path> files = Files.list(dataDir)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".json")).sorted()::iterator) {
                JsonObject seed = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                if (seed.has("routes")) {
                    seed.getAsJsonObject("routes").entrySet().forEach(e -> routes.put(e.getKey(), e.getValue().getAsJsonObject()));
                }
                if (seed.has("collections")) {
                    Map<String, List<Map<String, Object>>> c = GSON.fromJson(seed.get("collections"),
                            new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
                    c.forEach((name, records) -> records(name).addAll(records));
                }
            }
        }
    }

    /** The seed files on the class path (tests) or in stubs/server/data (the start). */
    public static Path defaultDataDir() throws Exception {
        URL url = StubServer.class.getResource("/stubdata");
        return url != null ? Paths.get(url.toURI()) : Paths.get("stubs/server/data");
    }

    /** Starts on the port of the http.proxyPort setting. */
    public static StubServer startOnProxyPort() throws Exception {
        StubServer stub = new StubServer(defaultDataDir());
        stub.start(Integer.getInteger("http.proxyPort"));
        return stub;
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        host = "127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
        log("listening on " + host);
    }

    public void stop() {
        server.stop(0);
    }

    /** The records of a collection, as the server holds them now. */
    public List<Map<String, Object>> records(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /** The routes by path; a test may put its own answer for one. */
    public Map<String, JsonObject> routes() {
        return routes;
    }

    /** The last verification code sent to a phone. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    /** The paths requested so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private static void log(String text) {
        System.out.println("[stub server] " + text);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(uri.getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        synchronized (this) {
            requests.add(path);
        }
        JsonObject route = routes.get(path);
        try {
            if (route == null) {
                send(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String kind = route.has("kind") ? route.get("kind").getAsString() : "fixed";
            if ("file".equals(kind)) {
                send(exchange, 200, "application/octet-stream", Files.readAllBytes(dataDir.resolve("files").resolve(route.get("file").getAsString())));
                return;
            }
            Object answer = answer(route, kind, params);
            send(exchange, 200, "application/json", GSON.toJson(answer).replace("{{host}}", host).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log(path + " failed: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object answer(JsonObject route, String kind, Map<String, String> params) {
        if (route.has("require")) {
            for (JsonElement name : route.getAsJsonArray("require")) {
                String value = params.get(name.getAsString());
                if (value == null || value.isEmpty()) {
                    return error("缺少参数 " + name.getAsString());
                }
            }
        }
        List<Map<String, Object>> records = route.has("collection") ? records(route.get("collection").getAsString()) : null;
        String key = route.has("key") ? route.get("key").getAsString() : "id";
        String param = route.has("param") ? route.get("param").getAsString() : key;
        switch (kind) {
            case "fixed":
                return route.get("answer");
            case "list": {
                List<Map<String, Object>> found = new ArrayList<>();
                synchronized (records) {
                    for (Map<String, Object> record : records) {
                        if (matches(record, route, params)) {
                            found.add(record);
                        }
                    }
                }
                int size = params.containsKey("pageSize") ? Integer.parseInt(params.get("pageSize")) : found.size();
                int page = params.containsKey("pageNo") ? Integer.parseInt(params.get("pageNo")) : 1;
                int from = Math.min(found.size(), Math.max(0, (page - 1) * size));
                return ok(new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
            }
            case "detail": {
                Map<String, Object> record = find(records, key, params.get(param));
                return record != null ? ok(record) : error("记录不存在");
            }
            case "add": {
                Map<String, Object> record = new LinkedHashMap<>(params);
                if (route.has("set")) {
                    route.getAsJsonObject("set").entrySet().forEach(e -> record.put(e.getKey(), e.getValue().getAsString()));
                }
                if (route.has("from")) {
                    Map<String, Object> base = find(records(route.get("from").getAsString()), key, params.get(param));
                    if (base == null) {
                        return error("记录不存在");
                    }
                    base.forEach(record::putIfAbsent);
                }
                synchronized (records) {
                    record.putIfAbsent(key, String.valueOf(records.size() + 1000));
                    records.add(record);
                }
                return ok(record);
            }
            case "update": {
                Map<String, Object> record = find(records, key, params.get(param));
                if (record == null) {
                    return error("记录不存在");
                }
                record.putAll(params);
                return ok(record);
            }
            case "delete": {
                Map<String, Object> record = find(records, key, params.get(param));
                synchronized (records) {
                    records.remove(record);
                }
                return record != null ? ok(null) : error("记录不存在");
            }
            case "code": {
                String phone = params.get(param);
                String code = String.format("%04d", new Random().nextInt(10000));
                codes.put(phone, code);
                log("verification code for " + phone + ": " + code);
                return ok(null);
            }
            default:
                throw new IllegalStateException("unknown route kind " + kind);
        }
    }

    private static boolean matches(Map<String, Object> record, JsonObject route, Map<String, String> params) {
        if (!route.has("match")) {
            return true;
        }
        for (Map.Entry<String, JsonElement> m : route.getAsJsonObject("match").entrySet()) {
            String wanted = params.get(m.getKey());
            Object value = record.get(m.getValue().getAsString());
            if (wanted != null && !wanted.isEmpty() && !wanted.equals(text(value))
                    && !java.util.Arrays.asList(wanted.split(",")).contains(text(value))) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, Object> find(List<Map<String, Object>> records, String key, String value) {
        synchronized (records) {
            for (Map<String, Object> record : records) {
                if (value != null && value.equals(text(record.get(key)))) {
                    return record;
                }
            }
        }
        return null;
    }

    /** Gson reads JSON numbers as doubles: 3.0 matches "3". */
    private static String text(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", 1);
        answer.put("message", "成功");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", 0);
        answer.put("message", message);
        return answer;
    }

    private static void parseForm(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Text parts become parameters; a file part is kept as its file name. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String key = headers.substring(name + 6, headers.indexOf('"', name + 6));
            int file = headers.indexOf("filename=\"");
            String value = file >= 0 ? headers.substring(file + 10, headers.indexOf('"', file + 10))
                    : new String(part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The start command's server alone: java stubserver.StubServer PORT */
    public static void main(String[] args) throws Exception {
        new StubServer(defaultDataDir()).start(Integer.parseInt(args[0]));
    }
}
