/*
 * Stand-in for the app's backend server (which can't be had): a small working replacement, plain
 * Java on the JDK's HTTP server and Gson, state in memory, seeded from the seed-*.json files
 * beside it. It answers the app's form POSTs to /dms/<path> with {"data": {"rs": 1, ...}}.
 * The app reaches it through the JVM proxy setting (http.proxyHost/http.proxyPort); its hosts stay
 * as written.
 */
package server;

import com.google.gson.Gson;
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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DecorateServer {

    /** Answers one path: returns the fields of "data" besides rs, or throws Failure. */
    public interface Handler {
        Map<String, Object> handle(Call call) throws Exception;
    }

    /** A refused request: {"data": {"rs": 0, "errorCode": code, "message": message}}. */
    public static class Failure extends Exception {
        final String errorCode;

        public Failure(String errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }
    }

    /** One user of the app, made by user/login. */
    public static class User {
        public int userId;
        public String cellphone;
        public String nickname;
        public String headImagePath;
        public String easemobPassword;
        public final Map<String, Object> extra = new HashMap<>();
    }

    /** One request: its form fields and, through user(), the signed-in caller. */
    public class Call {
        public final String path;
        public final Map<String, String> form;

        Call(String path, Map<String, String> form) {
            this.path = path;
            this.form = form;
        }

        public String param(String name) {
            return form.get(name);
        }

        public int intParam(String name, int fallback) {
            String value = form.get(name);
            try {
                return value == null ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The caller behind accessToken: 10005 without one, 10002 for an unknown one, 10003 once it expired. */
        public User user() throws Failure {
            String token = form.get("accessToken");
            if (token == null || token.isEmpty()) {
                throw new Failure("10005", "no token");
            }
            Token t = accessTokens.get(token);
            if (t == null) {
                throw new Failure("10002", "bad token");
            }
            if (t.expired) {
                throw new Failure("10003", "token expired");
            }
            return users.get(t.userId);
        }

        /** The caller when a token is sent and valid, else null (for lists that mark the caller's own items). */
        public User userOrNull() {
            try {
                return user();
            } catch (Failure e) {
                return null;
            }
        }
    }

    static class Token {
        final int userId;
        boolean expired;

        Token(int userId) {
            this.userId = userId;
        }
    }

    public final Gson gson = new Gson();
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    final Map<String, Token> accessTokens = new ConcurrentHashMap<>();
    final Map<String, Integer> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    /** The seed data: each seed-*.json file's top-level members. */
    public final JsonObject seed = new JsonObject();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final List<String> log = new ArrayList<>();
    private HttpServer http;

    public DecorateServer() {
        loadSeed();
        on("user/refreshtoken", call -> {
            Integer userId = refreshTokens.remove(String.valueOf(call.param("refreshToken")));
            if (userId == null) {
                throw new Failure("10002", "bad refresh token");
            }
            return issueTokens(users.get(userId));
        });
        on("system/now", call -> map("now", System.currentTimeMillis()));
        SystemPaths.register(this);
        PersonalPaths.register(this);
        FriendsPaths.register(this);
        ArticlesPaths.register(this);
        OrdersPaths.register(this);
        ReservationPaths.register(this);
    }

    private void loadSeed() {
        File dir = new File("stubs/server");
        File[] files = dir.listFiles((d, name) -> name.startsWith("seed") && name.endsWith(".json"));
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                JsonObject part = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                    seed.add(e.getKey(), e.getValue());
                }
            } catch (IOException e) {
                throw new IllegalStateException("can't read " + file, e);
            }
        }
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    /** Writes a line to the server's log (standard out and the in-memory log). */
    public synchronized void log(String line) {
        log.add(line);
        System.out.println("[server] " + line);
    }

    public synchronized List<String> getLog() {
        return new ArrayList<>(log);
    }

    /** New access and refresh tokens for the user, as the login and refresh answers carry them. */
    public Map<String, Object> issueTokens(User user) {
        String access = "at" + nextId() + Long.toHexString(System.nanoTime());
        String refresh = "rt" + nextId() + Long.toHexString(System.nanoTime());
        accessTokens.put(access, new Token(user.userId));
        refreshTokens.put(refresh, user.userId);
        return map("accessToken", access, "refreshToken", refresh);
    }

    /** Marks every access token of the user expired, so the next call answers 10003. */
    public void expireTokens(int userId) {
        for (Token t : accessTokens.values()) {
            if (t.userId == userId) {
                t.expired = true;
            }
        }
    }

    public void dropTokens(String accessToken) {
        accessTokens.remove(accessToken);
    }

    /** A map of alternating keys and values, in order. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    public static DecorateServer start(int port) throws IOException {
        DecorateServer server = new DecorateServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        server.log("listening on 127.0.0.1:" + server.getPort());
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        // Through a proxy the request line holds the whole URL; only its path counts.
        String path = exchange.getRequestURI().getPath();
        int dms = path.indexOf("/dms/");
        path = dms >= 0 ? path.substring(dms + 5) : path.replaceFirst("^/", "");
        Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form.putAll(parseForm(query));
        }
        Handler handler = handlers.get(path);
        Map<String, Object> data;
        int status = 200;
        if (handler == null) {
            status = 404;
            data = map("rs", 0, "errorCode", "404", "message", "no such path: " + path);
        } else {
            try {
                data = new LinkedHashMap<>();
                data.put("rs", 1);
                Map<String, Object> fields = handler.handle(new Call(path, form));
                if (fields != null) {
                    data.putAll(fields);
                }
            } catch (Failure f) {
                data = map("rs", 0, "errorCode", f.errorCode, "message", f.getMessage());
            } catch (Exception e) {
                status = 500;
                data = map("rs", 0, "errorCode", "500", "message", String.valueOf(e));
                e.printStackTrace();
            }
        }
        log(path + " " + form.keySet() + " -> " + data.get("rs"));
        // Fields a handler returns under "topLevel" stand beside "data" (some beans read them there).
        Map<String, Object> answer = map("data", data);
        Object topLevel = data.remove("topLevel");
        if (topLevel instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) topLevel).entrySet()) {
                answer.put((String) e.getKey(), e.getValue());
            }
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) {
            return form;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** Runs the stand-in on its own: java server.DecorateServer [port]. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }
}
