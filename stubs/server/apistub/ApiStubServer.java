// Stand-in for the app's one HTTP API (no such server is reachable here): a small working server on
// 127.0.0.1 that answers every path the app's API interfaces declare from its own state (seed.json).
package apistub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.Executors;

public final class ApiStubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final java.util.concurrent.ExecutorService pool = Executors.newFixedThreadPool(4);
    final State st;
    private final List<Object[]> routes = new ArrayList<>();

    interface Handler { Object handle(Req r) throws IOException; }

    /** An answer with an error code and the message the app shows. */
    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    private ApiStubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        st = new State();
        AccountRoutes.register(this);
        GoodsRoutes.register(this);
        OrderRoutes.register(this);
        FinanceRoutes.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
        st.base = baseUrl();
    }

    public static ApiStubServer start(int port) {
        try {
            return new ApiStubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** How many push device tokens the server keeps for a user. */
    public int deviceTokens(int userId) {
        synchronized (st) {
            return st.all("deviceTokens", t -> State.num(t, "userId") == userId).size();
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String lastSmsCode(String phone) { return st.lastSms.get(phone); }

    private static ApiStubServer shared;

    /** One server for a whole test run, started on first use; the app is pointed at it (collect.api.url). */
    public static synchronized ApiStubServer shared() {
        if (shared == null) {
            shared = start(0);
            System.setProperty("collect.api.url", shared.baseUrl());
        }
        return shared;
    }

    public static void main(String[] args) {
        ApiStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stand-in listening on " + s.baseUrl() + " (SMS codes are printed here)");
    }

    /** Registers a handler for "METHOD path"; {name} matches one path segment. */
    void on(String method, String path, Handler h) {
        routes.add(new Object[]{method, path.replaceAll("/+", "/").split("/"), h});
    }

    final class Req {
        final HttpExchange ex;
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final byte[] raw;
        JsonElement body = JsonNull.INSTANCE;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            raw = ex.getRequestBody().readAllBytes();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (raw.length > 0 && !ct.startsWith("multipart")) {
                try {
                    body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                } catch (JsonParseException e) {
                    body = new JsonPrimitive(new String(raw, StandardCharsets.UTF_8));
                }
            }
        }

        JsonObject b() { return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }

        /** A value from the path, the query or the JSON body, as text ("" when absent). */
        String s(String k) {
            if (vars.containsKey(k)) return vars.get(k);
            if (query.containsKey(k)) return query.get(k);
            JsonElement e = b().get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String k) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String header(String k) { return ex.getRequestHeaders().getFirst(k); }

        /** The logged-in user of the request's token, or the token-expired answer. */
        JsonObject user() { return st.user(header("token")); }

        State.Session session() { return st.session(header("token")); }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            String[] segs = path.split("/");
            if (Files.serve(this, ex, segs)) return;
            Req r = new Req(ex);
            Object[] hit = null;
            for (Object[] rt : routes) {
                String[] p = (String[]) rt[1];
                if (!rt[0].equals(ex.getRequestMethod()) || p.length != segs.length) continue;
                Map<String, String> vars = new HashMap<>();
                boolean ok = true;
                for (int i = 0; i < p.length && ok; i++) {
                    if (p[i].startsWith("{")) vars.put(p[i].substring(1, p[i].length() - 1), dec(segs[i]));
                    else ok = p[i].equals(segs[i]);
                }
                if (ok) { hit = rt; r.vars.putAll(vars); break; }
            }
            JsonObject out = new JsonObject();
            if (hit == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                checkSignature(r);
                Object content;
                synchronized (st) {
                    OrderRoutes.tick(st);
                    content = ((Handler) hit[2]).handle(r);
                }
                out.addProperty("code", "000000");
                out.addProperty("message", "操作成功");
                out.add("content", GSON.toJsonTree(content));
            } catch (Fail f) {
                out.addProperty("code", f.code);
                out.addProperty("message", f.getMessage());
                out.add("content", JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                e.printStackTrace();
                out.addProperty("code", "900000");
                out.addProperty("message", "服务异常：" + e);
                out.add("content", JsonNull.INSTANCE);
            }
            out.add("failedServiceList", new JsonArray());
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The app signs with secretKey = md5(systemtimestamp + salt)[8..24]; a signed request must match. */
    private static void checkSignature(Req r) {
        String ts = r.header("systemtimestamp");
        if (ts == null) return;
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((ts + "YOUR_SIGN_SALT").getBytes(StandardCharsets.UTF_8));
            String hex = String.format("%032x", new java.math.BigInteger(1, d));
            if (!hex.substring(8, 24).equals(r.header("secretKey"))) throw new Fail("900000", "签名校验失败");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(data);
        }
    }
}
