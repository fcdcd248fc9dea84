// Stand-in for the app's servers (the main API, the club "YiYun" API, the start request's host and
// the image/video hosts): one small HTTP server on loopback that the JVM's http.proxyHost/Port
// setting points the app at. Its routes and records come from the seed files in stubs/server/data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

/**
 * Route kinds (a route is the request's path, whatever its host):
 * fixed (answer as given; with "by", the answer's member named by that parameter's value), file
 * (a file of data/files), list (records of a collection matching the request's "match" parameters,
 * paged by pageNo/pageSize), detail (one record by its key, else the route's "default"), add /
 * update / delete (write what was posted; add with "from" copies the record with the same key from that collection first, if any, with
 * "sum" adds that posted field to a record already holding the key), code (makes and logs a
 * verification code).
 * A route path may hold {name} segments: it answers any path of that shape, each such segment
 * becoming the parameter of that name.
 * "require" names the parameters without which the answer is an error. In every answer the text
 * {{host}} becomes this server's loopback address. Options: "set" (add, update) fields a write
 * stores after what was posted ("{{today}}" becomes the date); "data" (list) the answer's data, in
 * which "{{records}}" stands for the page of records; "pageParam" (list) the page number's name.
 * A record field holding a list matches a parameter equal to any of its items; a parameter may be
 * comma-joined (any of them matches).
 * "children" (list) {field, collection, on {their field: its field}}: each listed record's field
 * holds those records.
 * "checkCode" {"code": "phone"} answers an error unless parameter code holds the code last sent
 * to parameter phone; in "set", {param} becomes that parameter; "data" (add, update) names the one
 * field of the written record to answer. Uploaded files are served back at /files/<file name>.
 * More options: "cases" (a list of {"if": {param: value},
 * fields}: the first case whose params all match overrides the route's fields), "match" also picks the
 * record of detail/update/delete, "within" (list: a record's field must equal the "take" field of a
 * record of another collection whose "where" fields equal the given params), "nest" (list: puts under
 * "field" the last record of the collection whose "key" is the listed record's id, and sets "flag"),
 * "defaults" (add: fields a new record gets when not posted or empty), "first" (add: new records go first),
 * "answer" (add: the answer given instead of the stored record), "upsert" (update: a missing record
 * is made).
 * "flag" (list: sets the listed record's "field" to "value" while a record of "collection" has
 * the "where" fields equal to the listed record's named fields), "page" (detail: each list in the
 * record paged by pageNo/pageSize).
 * In a seed file {{date+N}} becomes the date N days
 * from today. List options: "like" {param: field} (the field contains the parameter), "max" {param:
 * field} (the field's number is at most the parameter's), "join" {collection, on {field: name},
 * fields} (copies the fields of the first record of that collection whose fields equal the listed
 * record's field of that name, else the parameter of that name; "fields" may be {field: their
 * field}). Add options: "set" (fields a new record gets besides what was posted), "join" (as in
 * list: the new record stores those fields), "files" {param: [fields]} (the served URLs of the
 * files uploaded as that parameter, as lists: one file to each field in turn, the rest to the last).
 */
public class StubServer {

    private static final Gson GSON = new Gson();
    private final Map<String, JsonObject> routes = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> collections = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final Path dataDir;
    private HttpServer server;
    private String host;

    public StubServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        try (Stream<Path> files = Files.list(dataDir)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".json")).sorted()::iterator) {
                JsonObject seed = JsonParser.parseString(Pattern.compile("\\{\\{date\\+(\\d+)}}").matcher(Files.readString(file))
                        .replaceAll(m -> LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString())).getAsJsonObject();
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

    /** The records of a collection, as the server holds them now; a test may read them while requests write. */
    public List<Map<String, Object>> records(String collection) {
        return collections.computeIfAbsent(collection, k -> new CopyOnWriteArrayList<>());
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
            if (System.getenv("STUB_LOG") != null) log(path + " " + params);
        }
        JsonObject route = routes.containsKey(path) ? routes.get(path) : template(path, params);
        try {
            byte[] upload = path.startsWith("/files/") ? uploads.get(path.substring(7)) : null;
            if (route == null && upload != null) {
                send(exchange, 200, "application/octet-stream", upload);
                return;
            }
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

    /** The {name} route of the path's shape, its segments put into params; null if none. */
    private JsonObject template(String path, Map<String, String> params) {
        String[] parts = path.split("/");
        for (Map.Entry<String, JsonObject> e : routes.entrySet()) {
            String[] keys = e.getKey().split("/");
            Map<String, String> found = new LinkedHashMap<>();
            boolean match = e.getKey().contains("{") && keys.length == parts.length;
            for (int i = 0; match && i < keys.length; i++) {
                if (keys[i].startsWith("{")) {
                    found.put(keys[i].substring(1, keys[i].length() - 1), parts[i]);
                } else {
                    match = keys[i].equals(parts[i]);
                }
            }
            if (match) {
                params.putAll(found);
                return e.getValue();
            }
        }
        return null;
    }

    private Object answer(JsonObject route, String kind, Map<String, String> params) {
        if (route.has("cases")) {
            for (JsonElement c : route.getAsJsonArray("cases")) {
                JsonObject when = c.getAsJsonObject().getAsJsonObject("if");
                if (when.entrySet().stream().allMatch(e -> e.getValue().getAsString().equals(params.get(e.getKey())))) {
                    route = route.deepCopy();
                    route.remove("cases");
                    for (Map.Entry<String, JsonElement> e : c.getAsJsonObject().entrySet()) {
                        route.add(e.getKey(), e.getValue());
                    }
                    break;
                }
            }
        }
        if (route.has("require")) {
            for (JsonElement name : route.getAsJsonArray("require")) {
                String value = params.get(name.getAsString());
                if (value == null || value.isEmpty()) {
                    return error("缺少参数 " + name.getAsString());
                }
            }
        }
        if (route.has("checkCode")) {
            for (Map.Entry<String, JsonElement> c : route.getAsJsonObject("checkCode").entrySet()) {
                String sent = codes.get(String.valueOf(params.get(c.getValue().getAsString())));
                if (sent == null || !sent.equals(params.get(c.getKey()))) {
                    return error("验证码错误");
                }
            }
        }
        List<Map<String, Object>> records = route.has("collection") ? records(route.get("collection").getAsString()) : null;
        String key = route.has("key") ? route.get("key").getAsString() : "id";
        String param = route.has("param") ? route.get("param").getAsString() : key;
        switch (kind) {
            case "fixed":
                if (route.has("by")) { // one answer per value of the "by" parameter
                    JsonElement one = route.getAsJsonObject("answer").get(params.get(route.get("by").getAsString()));
                    return one != null ? one : error("参数错误 " + route.get("by").getAsString());
                }
                return route.get("answer");
            case "list": {
                List<Map<String, Object>> found = new ArrayList<>();
                synchronized (records) {
                    for (Map<String, Object> record : records) {
                        if (matches(record, route, params) && within(record, route, params) && limits(record, route, params)) {
                            found.add(join(flag(route.has("children") ? childrenOf(nest(record, route, records), route.getAsJsonObject("children")) : nest(record, route, records), route), route, params));
                        }
                    }
                }
                int size = params.containsKey("pageSize") ? Integer.parseInt(params.get("pageSize")) : found.size();
                String pageParam = route.has("pageParam") ? route.get("pageParam").getAsString() : "pageNo";
                int page = params.containsKey(pageParam) ? Integer.parseInt(params.get(pageParam)) : 1;
                int from = Math.min(found.size(), Math.max(0, (page - 1) * size));
                Object data = new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)));
                if (route.has("data")) {
                    data = JsonParser.parseString(route.get("data").toString().replace("\"{{records}}\"", GSON.toJson(data)));
                }
                return ok(data);
            }
            case "detail": {
                Map<String, Object> record = find(records, route, key, params.get(param), params);
                if (record != null && route.has("page")) {
                    record = paged(record, params);
                }
                return record != null ? ok(record) : route.has("default") ? ok(route.get("default")) : error("记录不存在");
            }
            case "add": {
                Map<String, Object> record = new LinkedHashMap<>(params);
                if (route.has("defaults")) {
                    Map<String, Object> defaults = GSON.fromJson(route.get("defaults"), new TypeToken<Map<String, Object>>() { }.getType());
                    for (Map.Entry<String, Object> d : defaults.entrySet()) {
                        record.merge(d.getKey(), d.getValue(), (old, v) -> "".equals(old) ? v : old);
                    }
                }
                if (route.has("from")) { // the new record starts as a copy of the one with its key in "from"
                    Map<String, Object> base = find(records(route.get("from").getAsString()), key, params.get(param));
                    if (base != null) {
                        record = new LinkedHashMap<>(base);
                        record.putAll(params);
                    }
                }
                if (route.has("defaults")) {
                    Map<String, Object> defaults = GSON.fromJson(route.get("defaults"), new TypeToken<Map<String, Object>>() { }.getType());
                    for (Map.Entry<String, Object> d : defaults.entrySet()) {
                        record.merge(d.getKey(), d.getValue(), (old, v) -> "".equals(old) ? v : old);
                    }
                }
                record = join(record, route, params);
                if (route.has("files")) { // the served URLs of a parameter's uploaded files: one to each listed field, the rest to the last
                    for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("files").entrySet()) {
                        JsonArray fields = f.getValue().getAsJsonArray();
                        String[] names = params.getOrDefault(f.getKey(), "").split(",");
                        for (int i = 0; i < names.length && !names[i].isEmpty(); i++) {
                            String field = fields.get(Math.min(i, fields.size() - 1)).getAsString();
                            List<Object> urls = i < fields.size() ? new ArrayList<>() : (List<Object>) record.get(field);
                            urls.add("http://{{host}}/files/" + names[i]);
                            record.put(field, urls);
                        }
                    }
                }
                synchronized (records) {
                    Map<String, Object> old = route.has("sum") ? find(records, key, params.get(param)) : null;
                    if (old != null) { // a record with the same key adds the posted number to its "sum" field
                        String field = route.get("sum").getAsString();
                        old.put(field, Double.parseDouble(text(old.get(field))) + Double.parseDouble(params.get(field)));
                        return ok(old);
                    }
                    record.putIfAbsent(key, String.valueOf(records.size() + 1000));
                    set(route, record);
                    records.add(route.has("first") ? 0 : records.size(), record);
                }
                return route.has("answer") ? route.get("answer") : ok(route.has("data") ? record.get(route.get("data").getAsString()) : record);
            }
            case "update": {
                Map<String, Object> record = find(records, route, key, params.get(param), params);
                if (record == null && route.has("upsert")) { // a missing record is made, keyed by the parameter
                    record = new LinkedHashMap<>();
                    record.put(key, params.get(param));
                    records.add(record);
                }
                if (record == null) {
                    return error("记录不存在");
                }
                record.putAll(params);
                set(route, record);
                return ok(route.has("data") ? record.get(route.get("data").getAsString()) : record);
            }
            case "delete": {
                Map<String, Object> record = find(records, route, key, params.get(param), params);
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

    private static void set(JsonObject route, Map<String, Object> record) {
        if (route.has("set")) {
            Map<String, Object> values = GSON.fromJson(route.get("set"), new TypeToken<Map<String, Object>>() { }.getType());
            values.replaceAll((k, v) -> "{{today}}".equals(v) ? java.time.LocalDate.now().toString() : v);
            for (Map.Entry<String, Object> value : values.entrySet()) {
                if (value.getValue() instanceof String) {
                    for (Map.Entry<String, Object> field : record.entrySet()) {
                        value.setValue(((String) value.getValue()).replace("{" + field.getKey() + "}", String.valueOf(field.getValue())));
                    }
                }
            }
            record.putAll(values);
        }
    }

    /** A copy of the record whose field holds the records of another collection that match it "on" {their field: its field}. */
    private Map<String, Object> childrenOf(Map<String, Object> record, JsonObject nest) {
        List<Map<String, Object>> inner = new ArrayList<>();
        for (Map<String, Object> r : records(nest.get("collection").getAsString())) {
            if (nest.getAsJsonObject("on").entrySet().stream().allMatch(e -> text(r.get(e.getKey())).equals(text(record.get(e.getValue().getAsString()))))) {
                inner.add(r);
            }
        }
        Map<String, Object> copy = new LinkedHashMap<>(record);
        copy.put(nest.get("field").getAsString(), inner);
        return copy;
    }

    private static boolean matches(Map<String, Object> record, JsonObject route, Map<String, String> params) {
        if (!route.has("match")) {
            return true;
        }
        for (Map.Entry<String, JsonElement> m : route.getAsJsonObject("match").entrySet()) {
            String wanted = params.get(m.getKey());
            Object value = record.get(m.getValue().getAsString());
            if (wanted != null && !wanted.isEmpty() && !wanted.equals(text(value))
                    && !java.util.Arrays.asList(wanted.split(",")).contains(text(value))
                    && !(value instanceof List && ((List<?>) value).stream().anyMatch(v -> wanted.equals(text(v))))) {
                return false;
            }
        }
        return true;
    }

    private boolean within(Map<String, Object> record, JsonObject route, Map<String, String> params) {
        if (!route.has("within")) {
            return true;
        }
        JsonObject w = route.getAsJsonObject("within");
        List<Map<String, Object>> others = records(w.get("collection").getAsString());
        synchronized (others) {
            for (Map<String, Object> other : others) {
                if (w.getAsJsonObject("where").entrySet().stream().allMatch(e -> text(other.get(e.getKey())).equals(params.get(e.getValue().getAsString())))
                        && text(other.get(w.get("take").getAsString())).equals(text(record.get(w.get("field").getAsString())))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Map<String, Object> nest(Map<String, Object> record, JsonObject route, List<Map<String, Object>> records) {
        if (!route.has("nest")) {
            return record;
        }
        JsonObject n = route.getAsJsonObject("nest");
        Map<String, Object> copy = new LinkedHashMap<>(record);
        for (Map<String, Object> child : records) {
            if (text(record.get("id")).equals(text(child.get(n.get("key").getAsString())))) {
                copy.put(n.get("field").getAsString(), child);
                copy.put(n.get("flag").getAsString(), true);
            }
        }
        return copy;
    }

    private Map<String, Object> flag(Map<String, Object> record, JsonObject route) {
        if (!route.has("flag")) {
            return record;
        }
        JsonObject f = route.getAsJsonObject("flag");
        List<Map<String, Object>> others = records(f.get("collection").getAsString());
        synchronized (others) {
            for (Map<String, Object> other : others) {
                if (f.getAsJsonObject("where").entrySet().stream().allMatch(e -> text(other.get(e.getKey())).equals(text(record.get(e.getValue().getAsString()))))) {
                    Map<String, Object> copy = new LinkedHashMap<>(record);
                    copy.put(f.get("field").getAsString(), f.get("value"));
                    return copy;
                }
            }
        }
        return record;
    }

    /** The list options "like" (the field contains the parameter) and "max" (the field's number is at most the parameter's). */
    private static boolean limits(Map<String, Object> record, JsonObject route, Map<String, String> params) {
        for (String option : new String[] {"like", "max"}) {
            for (Map.Entry<String, JsonElement> m : route.has(option) ? route.getAsJsonObject(option).entrySet() : new JsonObject().entrySet()) {
                String wanted = params.get(m.getKey());
                String value = text(record.get(m.getValue().getAsString()));
                if (wanted != null && !wanted.isEmpty() && !(option.equals("like") ? value.contains(wanted)
                        : Double.parseDouble(value) <= Double.parseDouble(wanted))) {
                    return false;
                }
            }
        }
        return true;
    }

    private Map<String, Object> join(Map<String, Object> record, JsonObject route, Map<String, String> params) {
        if (!route.has("join")) {
            return record;
        }
        JsonObject join = route.getAsJsonObject("join");
        List<Map<String, Object>> others = records(join.get("collection").getAsString());
        synchronized (others) {
            for (Map<String, Object> other : others) {
                if (join.getAsJsonObject("on").entrySet().stream().allMatch(on -> {
                    String name = on.getValue().getAsString();
                    return text(other.get(on.getKey())).equals(record.containsKey(name) ? text(record.get(name)) : params.get(name));
                })) {
                    Map<String, Object> copy = new LinkedHashMap<>(record);
                    JsonElement fields = join.get("fields"); // a list of names, or {field: their field}
                    if (fields.isJsonArray()) {
                        fields.getAsJsonArray().forEach(f -> copy.put(f.getAsString(), other.get(f.getAsString())));
                    } else {
                        fields.getAsJsonObject().entrySet().forEach(f -> copy.put(f.getKey(), other.get(f.getValue().getAsString())));
                    }
                    return copy;
                }
            }
        }
        return record;
    }

    private static Map<String, Object> paged(Map<String, Object> record, Map<String, String> params) {
        int size = Integer.parseInt(params.getOrDefault("pageSize", "1000"));
        int from = (Integer.parseInt(params.getOrDefault("pageNo", "1")) - 1) * size;
        Map<String, Object> copy = new LinkedHashMap<>(record);
        copy.replaceAll((k, v) -> v instanceof List ? new ArrayList<>(((List<?>) v).subList(Math.min(from, ((List<?>) v).size()),
                Math.min(from + size, ((List<?>) v).size()))) : v);
        return copy;
    }

    private static Map<String, Object> find(List<Map<String, Object>> records, String key, String value) {
        return find(records, new JsonObject(), key, value, null);
    }

    private static Map<String, Object> find(List<Map<String, Object>> records, JsonObject route, String key, String value, Map<String, String> params) {
        synchronized (records) {
            for (Map<String, Object> record : records) {
                if (route.has("match") ? matches(record, route, params) : value != null && value.equals(text(record.get(key)))) {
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
        answer.put("timestamp", System.currentTimeMillis());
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

    /** Text parts become parameters; a file part becomes its file name, its content kept to serve;
     * repeated names join with ",". */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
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
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String value = file >= 0 ? headers.substring(file + 10, headers.indexOf('"', file + 10))
                    : new String(content, StandardCharsets.UTF_8);
            if (file >= 0) {
                uploads.put(value, content);
            }
            params.merge(key, value, (a, b) -> a + "," + b);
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
