// Stand-in API server, part: the state it keeps (seed data plus what requests change) and shared helpers.
package apistub;

import com.google.gson.*;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class State {
    static final String EXPIRED = "601501";
    final JsonObject db;
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>(); // phone -> {code, expiry ms, sent ms}
    final Map<String, String> lastSms = new java.util.concurrent.ConcurrentHashMap<>();
    final Map<String, Long> verified = new HashMap<>(); // phone -> until (SMS login passed)
    final SecureRandom rnd = new SecureRandom();
    final Map<String, byte[]> uploads = new HashMap<>();
    final long tokenMs = Long.getLong("apistub.tokenMinutes", 7 * 24 * 60) * 60_000;
    // How long a paid order waits to ship, a review takes, an order may stay unpaid.
    final long shipMs = Long.getLong("apistub.shipSeconds", 60) * 1000,
            reviewMs = Long.getLong("apistub.reviewSeconds", 30) * 1000, payMinutes = Long.getLong("apistub.payMinutes", 30);
    int seq = 100;
    String base = "";

    static final class Session {
        int userId, businessId;
        long expires;
    }

    State() {
        db = JsonParser.parseReader(new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    String url(String path) { return base + path; }

    JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> all(String name, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(name)) if (p.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject find(String name, String field, Object value) {
        for (JsonObject o : all(name, x -> true)) if (o.has(field) && o.get(field).getAsString().equals(String.valueOf(value))) return o;
        return null;
    }

    JsonObject need(String name, String field, Object value, String msg) {
        JsonObject o = find(name, field, value);
        if (o == null) throw new ApiStubServer.Fail("900000", msg);
        return o;
    }

    String id(String prefix) { return prefix + new SimpleDateFormat("yyMMdd").format(new Date()) + (++seq); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String money(double d) { return String.format("%.2f", d); }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    static int num(JsonObject o, String k) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? (int) o.get(k).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String k) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Builds a JSON object from name/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], ApiStubServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** One page (1-based) of items in the ListResp shape. */
    static JsonObject page(List<?> items, int page, int size) {
        int p = Math.max(page, 1), n = size > 0 ? size : 20, pages = (items.size() + n - 1) / n;
        List<?> sub = items.subList(Math.min((p - 1) * n, items.size()), Math.min(p * n, items.size()));
        return obj("total", items.size(), "pageNum", p, "pageSize", n, "pages", pages, "nextPage", p < pages ? p + 1 : 0, "list", sub);
    }

    // ---- SMS codes and tokens ----

    String sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) throw new ApiStubServer.Fail("601001", "请输入正确的手机号");
        String[] old = sms.get(phone);
        // One code a minute per phone, unless the last one has been used (the next step asks for a new one).
        if (old != null && !old[0].isEmpty() && System.currentTimeMillis() - Long.parseLong(old[2]) < 60_000) throw new ApiStubServer.Fail("601003", "验证码发送过于频繁，请稍后再试");
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        long t = System.currentTimeMillis();
        sms.put(phone, new String[]{code, String.valueOf(t + 5 * 60_000), String.valueOf(t)});
        lastSms.put(phone, code);
        // The code is only printed to standard output; no text message goes to the phone, so
        // whoever tests the login flow reads the code from the console log (the same code is also
        // kept in lastSms).
        System.out.println("[SMS] " + phone + " code " + code);
        return code;
    }

    void checkSms(String phone, String code) {
        String[] c = sms.get(phone);
        if (c == null || c[0].isEmpty() || code.isEmpty()) throw new ApiStubServer.Fail("601002", "请先获取验证码");
        if (System.currentTimeMillis() > Long.parseLong(c[1])) throw new ApiStubServer.Fail("601002", "验证码已过期，请重新获取");
        if (!c[0].equals(code)) throw new ApiStubServer.Fail("601002", "验证码错误");
        c[0] = "";
    }

    /** Opens a session for the user and returns its token. */
    String login(JsonObject user, int businessId) {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        String token = String.format("%032x", new java.math.BigInteger(1, b));
        Session s = new Session();
        s.userId = num(user, "id");
        List<Integer> sup = suppliers(user);
        s.businessId = sup.contains(businessId) ? businessId : sup.isEmpty() ? 0 : sup.get(0);
        s.expires = System.currentTimeMillis() + tokenMs;
        sessions.put(token, s);
        return token;
    }

    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expires < System.currentTimeMillis()) {
            if (s != null) sessions.remove(token);
            throw new ApiStubServer.Fail(EXPIRED, "登录已过期，请重新登录");
        }
        return s;
    }

    JsonObject user(String token) { return find("users", "id", session(token).userId); }

    static List<Integer> suppliers(JsonObject user) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : user.getAsJsonArray("suppliers")) l.add(e.getAsInt());
        return l;
    }

    JsonObject supplier(int id) { return need("suppliers", "id", id, "供应商不存在"); }

    /** UserAccountInfo for a user, with the token of its session. */
    JsonObject account(JsonObject u, String token) {
        Session s = token == null ? null : sessions.get(token);
        int cur = s == null ? 0 : s.businessId;
        List<JsonObject> sups = suppliers(u).stream().map(id -> obj("id", id, "businessName", str(supplier(id), "name"),
                "selection", id == cur ? 1 : 0, "lastLoginTime", now())).collect(Collectors.toList());
        return obj("id", num(u, "id"), "token", token, "salesmanId", num(u, "salesmanId"), "updateAccountStatus", u.has("updateAccountStatus") ? num(u, "updateAccountStatus") : 1,
                "username", str(u, "username"), "mobile", str(u, "mobile"), "enterprise", str(u, "enterprise"), "businessInfoVOS", sups);
    }

    /** StoreStBean for a user. */
    static JsonObject store(JsonObject u) {
        return obj("id", str(u, "id"), "username", str(u, "username"), "mobile", str(u, "mobile"), "selection", 0,
                "enterprise", str(u, "enterprise"), "province", str(u, "province"), "city", str(u, "city"),
                "district", str(u, "district"), "address", str(u, "address"), "perfect", 1);
    }
}
