// Stand-in for the app's backend server: a small HTTP server on 127.0.0.1 that speaks the app's signed, AES-encrypted protocol and does each endpoint's work on an in-memory store seeded from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import navigation.PasswordUtils;

/**
 * Stand-in for the app's own server, which can't be had. Every path except {@code file/upload_base64},
 * {@code storage/*} and GETs takes an AES body (key {@link #AES_KEY}) holding the JSON of all params
 * plus {@code timestamp}, {@code clientVersion}, {@code token} and {@code sign}; the sign is checked
 * and the answer is {@code {"code":C,"rtnInfo":..,"data":"<AES of {code,rtnInfo,data,expandData}>"}}.
 * <p>
 * The whole store is one Gson {@link JsonObject} read from the seed file (see {@link #store()}):
 * accounts, notices, trades, banks, ... are changed in place by the endpoints, and the runtime
 * tables {@code tokens}, {@code smsCodes} and {@code files} live in it too. In seed text,
 * {@code {month}} / {@code {lastMonth}} become the current / previous "yyyy-MM", and in answers
 * {@code {base}} becomes the base URL. Use: {@code String url = new BackendServer().start(0)}.
 */
public class BackendServer {

    /** AES key of request bodies and answer data (the app's placeholder key). */
    public static final String AES_KEY = "YOUR_AES_KEY";
    /** Code of a successful answer. */
    public static final int OK = 1;
    /** Code of a failed answer (message in rtnInfo). */
    public static final int FAIL = 0;
    /** Token missing or invalid: the app opens the login screen. */
    public static final int TOKEN_INVALID = 7;
    /** Login needs an SMS code (device check); also "work area missing" when regionRequired. */
    public static final int NEED_CODE = 49;
    /** Forced update: data = UpdateInfoBean. */
    public static final int FORCE_UPDATE = 51;
    /** Register password refused. */
    public static final int PASSWORD_REFUSED = 910;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final long CODE_TTL_MS = 5 * 60 * 1000L;
    /** Account keys that user/info never shows. */
    private static final String[] HIDDEN = {"password", "payPassword", "deviceAuth", "readNotices",
            "deletedNotices"};

    private final Random random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;
    private JsonObject db;
    private String base;

    /** A refused request: code and message of the answer. */
    private static final class Fail extends RuntimeException {
        final int code;
        final JsonElement data;

        Fail(int code, String message, JsonElement data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** What an endpoint answers: data, optional expandData and message. */
    private static final class Answer {
        JsonElement data = JsonNull.INSTANCE;
        JsonElement expand;
        String info = "操作成功";

        Answer data(JsonElement d) {
            data = d == null ? JsonNull.INSTANCE : d;
            return this;
        }

        Answer info(String i) {
            info = i;
            return this;
        }
    }

    /** Starts on {@code port} (0 = any free port) with the default seed file; returns the base URL. */
    public String start(int port) throws IOException {
        return start(port, null);
    }

    /**
     * Starts on {@code port} (0 = any free port) with {@code seedFile}, or when null the file named by
     * the system property {@code backend.seed}, else {@code stubs/backend/seed.json} under the
     * working directory, else the class path resource {@code /backend/seed.json}. Returns the base
     * URL "http://127.0.0.1:PORT/api/" (what {@code UserEntity.setAppDomain} takes).
     */
    public String start(int port, Path seedFile) throws IOException {
        db = loadSeed(seedFile);
        for (String table : new String[]{"tokens", "smsCodes", "files"}) {
            if (!db.has(table)) {
                db.add(table, new JsonObject());
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        return base;
    }

    /** Stops the server (open exchanges get up to one second). */
    public void stop() {
        if (server != null) {
            server.stop(1);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The base URL, "http://127.0.0.1:PORT/api/". */
    public String baseUrl() {
        return base;
    }

    /**
     * The live store (the seed tables plus tokens, smsCodes and files); requests are served while
     * holding its monitor, so synchronize on it to read or change it while the server runs.
     */
    public JsonObject store() {
        return db;
    }

    /** The code last issued for (mobile, scene) and not yet used, or null. */
    public String smsCode(String mobile, String scene) {
        synchronized (db) {
            JsonObject c = obj(db.getAsJsonObject("smsCodes").get(mobile + "|" + scene));
            return c == null ? null : str(c, "code");
        }
    }

    /** Runs the stand-in alone: {@code java backend.BackendServer [port] [seed.json]}. */
    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer();
        String url = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8190,
                args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("Backend stand-in at " + url);
    }

    // ------------------------------------------------------------------ HTTP and protocol

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("api/")) {
                path = path.substring(4);
            }
            byte[] body = readAll(ex.getRequestBody());
            String method = ex.getRequestMethod();
            if (method.equals("GET")) {
                serveFile(ex, path);
            } else if (path.startsWith("storage/")) {
                String url;
                synchronized (db) {
                    url = saveFile(path, body);
                }
                send(ex, 200, "application/json", plain(OK, "上传成功", url.replace("{base}", base)));
            } else if (path.endsWith("upload_base64")) {
                String text;
                synchronized (db) {
                    text = uploadBase64(new String(body, StandardCharsets.UTF_8));
                }
                send(ex, 200, "application/json", text);
            } else {
                String text;
                synchronized (db) {
                    text = api(path, new String(body, StandardCharsets.UTF_8).trim());
                }
                send(ex, 200, "application/json", text);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", "server error: " + e);
        } finally {
            ex.close();
        }
    }

    /** Decrypts and checks one request, runs its endpoint and encrypts the answer. */
    private String api(String path, String body) {
        String json = PasswordUtils.decrypt(body, AES_KEY).trim();
        if (!json.startsWith("{")) {
            return wrap(FAIL, "请求数据解析失败", JsonNull.INSTANCE, null);
        }
        JsonObject p = JsonParser.parseString(json).getAsJsonObject();
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!e.getKey().equals("sign")) {
                signed.append(signed.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                        .append(e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            }
        }
        if (!PasswordUtils.sign(signed.toString()).equalsIgnoreCase(str(p, "sign"))) {
            return wrap(FAIL, "签名错误", JsonNull.INSTANCE, null);
        }
        try {
            JsonObject app = db.getAsJsonObject("app");
            String min = str(app, "minVersion");
            if (!min.isEmpty() && !path.equals("app/checkUpdate")
                    && compareVersions(str(p, "clientVersion"), min) < 0) {
                throw new Fail(FORCE_UPDATE, "当前版本过低，请更新", updateInfo(0, ""));
            }
            Answer a = route(path, p);
            return wrap(OK, a.info, a.data, a.expand);
        } catch (Fail f) {
            return wrap(f.code, f.getMessage(), f.data, null);
        }
    }

    private String wrap(int code, String info, JsonElement data, JsonElement expand) {
        JsonObject inner = new JsonObject();
        inner.addProperty("code", code);
        inner.addProperty("rtnInfo", info);
        inner.add("data", data);
        if (expand != null) {
            inner.add("expandData", expand);
        }
        JsonObject outer = new JsonObject();
        outer.addProperty("code", code);
        outer.addProperty("rtnInfo", info);
        outer.addProperty("data", PasswordUtils.encrypt(GSON.toJson(inner).replace("{base}", base), AES_KEY));
        return GSON.toJson(outer);
    }

    private static String plain(int code, String info, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("rtnInfo", info);
        o.addProperty("data", data);
        return GSON.toJson(o);
    }

    /** The unencrypted, self-signed form upload of DataService.uploadFile. */
    private String uploadBase64(String form) {
        Map<String, String> f = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                f.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String ts = f.getOrDefault("timestamp", "");
        String expected = PasswordUtils.sign(PasswordUtils.md5("timestamp=" + ts + "&clientFlag="
                + f.getOrDefault("clientFlag", "")));
        if (!expected.equalsIgnoreCase(f.getOrDefault("sign", ""))) {
            return plain(FAIL, "签名错误", null);
        }
        byte[] image = decodeBase64(f.get("image"));
        if (image == null || image.length == 0) {
            return plain(FAIL, "图片不能为空", null);
        }
        return plain(OK, "上传成功", saveFile("storage/upload/" + sha256(image) + ".jpg", image)
                .replace("{base}", base));
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        synchronized (db) {
            JsonElement b64 = db.getAsJsonObject("files").get(path);
            bytes = b64 == null ? null : Base64.getDecoder().decode(b64.getAsString());
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found: " + path);
            return;
        }
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Stores bytes under a key (a path below the base URL); returns their URL with {base}. */
    private String saveFile(String key, byte[] bytes) {
        db.getAsJsonObject("files").addProperty(key, Base64.getEncoder().encodeToString(bytes));
        return "{base}" + key;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ------------------------------------------------------------------ endpoints

    private Answer route(String path, JsonObject p) {
        Answer a = new Answer();
        switch (path) {
            // ---- start-up, home
            case "app/checkUpdate":
                return a.data(updateInfo(num(p, "type"), str(p, "version")));
            case "app/sysData": {
                JsonObject app = db.getAsJsonObject("app");
                JsonObject d = new JsonObject();
                d.addProperty("merchant_region_list_cache", GSON.toJson(db.get("regions")));
                d.addProperty("bank_region_list_cache", GSON.toJson(db.has("bankRegions")
                        ? db.get("bankRegions") : db.get("regions")));
                d.addProperty("bank_list_cache", GSON.toJson(db.get("banks")));
                d.addProperty("aboutUs", str(app, "aboutUs"));
                d.addProperty("consumeMobile", str(app, "consumeMobile"));
                return a.data(d);
            }
            case "home/banners": {
                JsonArray out = new JsonArray();
                for (JsonObject b : rows("banners")) {
                    if (!b.has("position") || num(b, "position") == num(p, "type")) {
                        out.add(b);
                    }
                }
                return a.data(out);
            }
            case "home/data": {
                JsonObject u = user(p);
                if (db.getAsJsonObject("app").has("regionRequired")
                        && db.getAsJsonObject("app").get("regionRequired").getAsBoolean()
                        && str(u, "regionName").isEmpty()) {
                    throw new Fail(NEED_CODE, "请先设置工作区域", null);
                }
                String month = new SimpleDateFormat("yyyy-MM").format(new Date());
                double sum = 0;
                int count = 0;
                for (JsonObject t : trades(u)) {
                    if (str(t, "payDateTime").startsWith(month) && num(t, "status") == 1) {
                        sum += t.get("amount").getAsDouble();
                        count++;
                    }
                }
                JsonObject d = new JsonObject();
                d.addProperty("tradeAmount", round2(sum));
                d.addProperty("tradeTotal", count);
                JsonObject x = new JsonObject();
                x.add("vipSwitch", db.getAsJsonObject("app").get("vipSwitch"));
                x.add("activityRule", db.get("activityRules"));
                a.expand = x;
                return a.data(d);
            }
            // ---- SMS codes and account
            case "sms/send": {
                String scene = str(p, "scene");
                String mobile = str(p, "mobile");
                if (scene.equals("changeMobile")) {
                    JsonObject u = account(db.getAsJsonObject("tokens").get(mobile) != null ? mobile : str(p, "token"));
                    String target = str(p, "newMobile");
                    checkMobile(target);
                    failIf(target.equals(str(u, "mobile")), "新手机号不能与原手机号相同");
                    failIf(byMobile(target) != null, "该手机号已被使用");
                    return a.data(issueCode(target, scene)).info("验证码已发送");
                }
                checkMobile(mobile);
                switch (scene) {
                    case "register":
                        failIf(byMobile(mobile) != null, "该手机号已注册");
                        break;
                    case "login":
                    case "deviceAuth":
                    case "forgetPassword":
                        failIf(byMobile(mobile) == null, "该手机号未注册");
                        break;
                    default:
                        throw fail("不支持的验证码类型");
                }
                return a.data(issueCode(mobile, scene)).info("验证码已发送");
            }
            case "sms/sendToUser": {
                JsonObject u = user(p);
                String scene = str(p, "scene");
                failIf(!scene.equals("updatepassword") && !scene.equals("updatePayPassword"), "不支持的验证码类型");
                return a.data(issueCode(str(u, "mobile"), scene)).info("验证码已发送");
            }
            case "user/register": {
                String mobile = str(p, "mobile");
                checkMobile(mobile);
                failIf(byMobile(mobile) != null, "该手机号已注册");
                String pwd = str(p, "password");
                if (pwd.isEmpty() || pwd.equals(PasswordUtils.md5(""))) {
                    throw new Fail(PASSWORD_REFUSED, "密码不能为空", null);
                }
                for (JsonElement weak : db.getAsJsonObject("app").getAsJsonArray("weakPasswords")) {
                    if (PasswordUtils.md5(weak.getAsString()).equalsIgnoreCase(pwd)) {
                        throw new Fail(PASSWORD_REFUSED, "密码过于简单，请重新设置", null);
                    }
                }
                JsonObject referrer = null;
                String invite = str(p, "inviteCode");
                if (!invite.isEmpty()) {
                    referrer = find("accounts", "referKey", invite);
                    failIf(referrer == null, "邀请码不存在");
                }
                useCode(mobile, "register", str(p, "code"));
                JsonObject u = new JsonObject();
                u.addProperty("id", nextId("accounts"));
                u.addProperty("mobile", mobile);
                u.addProperty("password", pwd.toLowerCase());
                u.addProperty("name", "");
                u.addProperty("showName", mobile.substring(0, 3) + "****" + mobile.substring(7));
                u.addProperty("realname", "");
                u.addProperty("status", 0);
                u.addProperty("regionName", "");
                u.addProperty("referKey", Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase());
                u.addProperty("referId", referrer == null ? 0 : num(referrer, "id"));
                u.addProperty("referName", referrer == null ? "" : str(referrer, "realname"));
                u.addProperty("createTime", now());
                u.addProperty("updateTime", now());
                db.getAsJsonArray("accounts").add(u);
                return a.data(tokenOf(u)).info("注册成功");
            }
            case "user/login": {
                String mobile = str(p, "mobile");
                failIf(mobile.isEmpty(), "手机号不能为空");
                JsonObject u = byMobile(mobile);
                failIf(u == null, "该手机号未注册");
                String code = str(p, "code");
                String pwd = str(p, "password");
                if (!code.isEmpty()) {
                    String scene = codeFor(mobile, "deviceAuth", code) ? "deviceAuth" : "login";
                    useCode(mobile, scene, code);
                    u.addProperty("deviceAuth", false);
                } else {
                    failIf(pwd.isEmpty() || pwd.equalsIgnoreCase(PasswordUtils.md5("")), "请输入密码");
                    failIf(!pwd.equalsIgnoreCase(str(u, "password")), "密码错误");
                    if (u.has("deviceAuth") && u.get("deviceAuth").getAsBoolean()) {
                        throw new Fail(NEED_CODE, "当前设备需短信验证，请输入验证码", null);
                    }
                }
                return a.data(tokenOf(u)).info("登录成功");
            }
            case "user/info":
                return a.data(profile(user(p)));
            case "user/logout": {
                JsonObject tokens = db.getAsJsonObject("tokens");
                tokens.remove(str(p, "logoutToken"));
                tokens.remove(str(p, "token"));
                return a.info("退出成功");
            }
            case "user/resetPassword": {
                String mobile = str(p, "mobile");
                checkMobile(mobile);
                JsonObject u = byMobile(mobile);
                failIf(u == null, "该手机号未注册");
                String pwd = needPassword(p, "password");
                useCode(mobile, "forgetPassword", str(p, "code"));
                u.addProperty("password", pwd);
                dropTokens(u);
                return a.info("修改密码成功");
            }
            case "user/changePassword": {
                JsonObject u = user(p);
                String pwd = needPassword(p, "password");
                useCode(str(u, "mobile"), "updatepassword", str(p, "code"));
                u.addProperty("password", pwd);
                dropTokens(u);
                return a.info("修改密码成功，请重新登录");
            }
            case "user/setPayPassword": {
                JsonObject u = user(p);
                String pwd = needPassword(p, "payPassword");
                useCode(str(u, "mobile"), "updatePayPassword", str(p, "code"));
                u.addProperty("payPassword", pwd);
                return a.info("支付密码设置成功");
            }
            case "user/changeMobile": {
                JsonObject u = user(p);
                String target = str(p, "newMobile");
                checkMobile(target);
                failIf(!str(p, "oldMobile").equals(str(u, "mobile")), "原手机号不正确");
                failIf(byMobile(target) != null, "该手机号已被使用");
                useCode(target, "changeMobile", str(p, "code"));
                u.addProperty("mobile", target);
                dropTokens(u);
                return a.info("手机号修改成功，请重新登录");
            }
            case "user/region": {
                JsonObject u = user(p);
                String province = str(p, "provinceName");
                String city = str(p, "cityName");
                String county = str(p, "countyName");
                failIf(province.isEmpty() || city.isEmpty(), "请选择工作区域");
                for (String k : new String[]{"provinceName", "cityName", "countyName", "provinceId", "cityId", "countyId"}) {
                    u.add(k, p.get(k));
                }
                u.addProperty("regionName", (province + " " + city + " " + county).trim());
                u.addProperty("fullName", province + city + county);
                return a.info("保存成功");
            }
            // ---- notices and feedback
            case "notice/list": {
                JsonObject u = user(p);
                String keyword = str(p, "keyword");
                String last = str(p, "lastTime");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject n : notices(u)) {
                    if (num(n, "groupType") == num(p, "type") && (keyword.isEmpty()
                            || str(n, "title").contains(keyword) || str(n, "detail").contains(keyword))
                            && (last.isEmpty() || str(n, "createTime").compareTo(last) < 0)) {
                        list.add(n);
                    }
                }
                return a.data(page(list, last.isEmpty() ? num(p, "page") : 1, num(p, "pageSize")));
            }
            case "notice/latest": {
                JsonObject u = user(p);
                List<JsonObject> all = notices(u);
                int unread = 0;
                JsonObject latest = null;
                for (JsonObject n : all) {
                    if (num(n, "status") == 0) {
                        unread++;
                        latest = latest == null ? n : latest;
                    }
                }
                latest = latest == null && !all.isEmpty() ? all.get(0) : latest;
                JsonObject d = new JsonObject();
                d.addProperty("title", latest == null ? "" : str(latest, "title"));
                d.addProperty("detail", latest == null ? "暂无新消息" : str(latest, "detail"));
                d.addProperty("type", latest == null ? 1 : num(latest, "groupType"));
                d.addProperty("count", unread);
                return a.data(d);
            }
            case "notice/handle": {
                JsonObject u = user(p);
                int action = num(p, "action");
                JsonArray read = arr(u, "readNotices");
                if (action == 3) {
                    for (JsonObject n : notices(u)) {
                        if (num(n, "groupType") == num(p, "groupType") && !read.contains(n.get("id"))) {
                            read.add(n.get("id"));
                        }
                    }
                    return a.info("已全部标为已读");
                }
                JsonObject target = null;
                for (JsonObject n : notices(u)) {
                    target = num(n, "id") == num(p, "id") ? n : target;
                }
                failIf(target == null, "消息不存在");
                if (!read.contains(target.get("id"))) {
                    read.add(target.get("id"));
                }
                if (action == 2) {
                    arr(u, "deletedNotices").add(target.get("id"));
                    return a.info("删除成功");
                }
                return a.info("已读");
            }
            case "feedback/types":
                return a.data(db.get("feedbackTypes"));
            case "feedback/submit": {
                JsonObject u = user(p);
                JsonObject type = find("feedbackTypes", "sort", num(p, "type"));
                String content = str(p, "content");
                failIf(type == null, "请选择反馈类型");
                failIf(content.trim().length() < 5, "反馈内容不能少于5个字");
                JsonObject f = new JsonObject();
                f.addProperty("id", nextId("feedbacks"));
                f.addProperty("userId", num(u, "id"));
                f.addProperty("makerId", num(u, "id"));
                f.addProperty("makerRealname", str(u, "realname"));
                f.addProperty("mobile", str(u, "mobile"));
                f.addProperty("suggestTypeId", num(type, "id"));
                f.addProperty("typeName", str(type, "name"));
                f.addProperty("content", content);
                f.addProperty("picture", str(p, "images"));
                f.addProperty("reply", "");
                f.addProperty("bFavorite", 0);
                f.addProperty("createTime", now());
                f.addProperty("updateTime", now());
                db.getAsJsonArray("feedbacks").add(f);
                return a.info("提交成功");
            }
            case "feedback/list":
                return a.data(page(newestFirst(owned("feedbacks", user(p))), num(p, "page"), num(p, "pageSize")));
            // ---- addresses
            case "address/list": {
                List<JsonObject> list = newestFirst(owned("addresses", user(p)));
                list.sort((x, y) -> num(y, "isDefault") - num(x, "isDefault"));
                return a.data(toArray(list));
            }
            case "address/detail":
                return a.data(ownedRow("addresses", user(p), num(p, "id")));
            case "address/add":
            case "address/update": {
                JsonObject u = user(p);
                JsonObject row = path.equals("address/add") ? new JsonObject() : ownedRow("addresses", u, num(p, "id"));
                failIf(str(p, "name").trim().isEmpty(), "请输入收货人姓名");
                checkMobile(str(p, "mobile"));
                failIf(str(p, "area").isEmpty(), "请选择所在地区");
                failIf(str(p, "address").trim().isEmpty(), "请输入详细地址");
                if (num(p, "isDefault") == 1) {
                    for (JsonObject other : owned("addresses", u)) {
                        other.addProperty("isDefault", 0);
                    }
                }
                if (!row.has("id")) {
                    row.addProperty("id", nextId("addresses"));
                    row.addProperty("userId", num(u, "id"));
                    db.getAsJsonArray("addresses").add(row);
                }
                for (String k : new String[]{"name", "mobile", "area", "address"}) {
                    row.addProperty(k, str(p, k));
                }
                row.addProperty("isDefault", num(p, "isDefault") == 1 ? 1 : 0);
                return a.info("保存成功");
            }
            case "address/delete": {
                JsonObject u = user(p);
                List<String> ids = List.of(str(p, "ids").split(","));
                int removed = 0;
                JsonArray all = db.getAsJsonArray("addresses");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject r = all.get(i).getAsJsonObject();
                    if (num(r, "userId") == num(u, "id") && ids.contains(String.valueOf(num(r, "id")))) {
                        all.remove(i);
                        removed++;
                    }
                }
                failIf(removed == 0, "请选择要删除的地址");
                return a.info("删除成功");
            }
            // ---- banks and settlement card
            case "bank/names": {
                JsonArray out = new JsonArray();
                for (JsonObject b : rows("banks")) {
                    out.add(pick(b, "id", "name"));
                }
                return a.data(out);
            }
            case "bank/search": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject b : rows("banks")) {
                    if (str(b, "name").contains(str(p, "keyword"))) {
                        JsonObject o = new JsonObject();
                        o.add("id", b.get("id"));
                        o.add("bankName", b.get("name"));
                        list.add(o);
                    }
                }
                return a.data(page(list, num(p, "page"), num(p, "pageSize")));
            }
            case "bank/branches": {
                failIf(find("banks", "id", num(p, "bankId")) == null, "请先选择开户银行");
                JsonArray out = new JsonArray();
                for (JsonObject b : rows("branches")) {
                    if (num(b, "bankId") == num(p, "bankId")
                            && (num(p, "cityId") <= 0 || num(b, "cityId") == num(p, "cityId"))
                            && str(b, "name").contains(str(p, "keyword"))) {
                        JsonObject o = pick(b, "id", "bankId", "name", "branchBankCode");
                        o.addProperty("cityId", String.valueOf(num(b, "cityId")));
                        o.addProperty("provinceId", String.valueOf(num(b, "provinceId")));
                        out.add(o);
                    }
                }
                return a.data(out);
            }
            case "bank/save": {
                JsonObject u = user(p);
                String cardNo = str(p, "cardNo").replace(" ", "");
                failIf(!cardNo.matches("\\d{12,19}"), "银行卡号格式不正确");
                JsonObject bank = find("banks", "id", num(p, "bankId"));
                failIf(bank == null, "请选择开户银行");
                JsonObject branch = find("branches", "id", num(p, "branchId"));
                failIf(branch == null || num(branch, "bankId") != num(bank, "id"), "请选择开户支行");
                failIf(num(p, "cityId") <= 0, "请选择开户地区");
                checkMobile(str(p, "mobile"));
                JsonArray cards = db.getAsJsonArray("bankCards");
                JsonObject card = owned("bankCards", u).stream().findFirst().orElse(null);
                if (card == null) {
                    card = new JsonObject();
                    card.addProperty("userId", num(u, "id"));
                    cards.add(card);
                }
                for (String k : new String[]{"provinceName", "cityName", "provinceId", "cityId", "branchId", "bankId", "mobile"}) {
                    card.add(k, p.get(k));
                }
                card.addProperty("cardNo", cardNo);
                card.addProperty("bankName", str(bank, "name"));
                card.addProperty("bankBranchName", str(branch, "name"));
                JsonObject rec = new JsonObject();
                rec.addProperty("id", nextId("bankRecords"));
                rec.addProperty("userId", num(u, "id"));
                rec.addProperty("status", 1);
                rec.addProperty("cardNo", cardNo);
                rec.addProperty("bankName", str(bank, "name"));
                rec.addProperty("createTime", now());
                db.getAsJsonArray("bankRecords").add(rec);
                return a.info("保存成功");
            }
            case "bank/card": {
                JsonObject card = owned("bankCards", user(p)).stream().findFirst().orElse(new JsonObject());
                JsonObject d = new JsonObject();
                for (String k : new String[]{"cardNo", "bankName", "bankBranchName"}) {
                    d.addProperty(k, str(card, k));
                }
                return a.data(d);
            }
            case "bank/records":
                return a.data(toArray(newestFirst(owned("bankRecords", user(p)))));
            // ---- merchant onboarding and certification
            case "merchant/ranges":
                return a.data(db.get("ranges"));
            case "merchant/ocr":
                return a.data(ocr(p));
            case "merchant/applyStep": {
                JsonObject m = merchant(user(p), true);
                String[] keys = {"idCardFrontPic", "idCardBackPic", "handInIdCardPic"};
                int step = num(p, "step");
                failIf(step < 0 || step > 2 || str(p, "url").isEmpty(), "参数错误");
                m.addProperty(keys[step], str(p, "url"));
                return a.info("已记录");
            }
            case "merchant/applyResult":
                return a.data(merchant(user(p), true));
            case "merchant/apply":
                return a.info(apply(user(p), p));
            case "merchant/verify": {
                user(p);
                String name = str(p, "name");
                String idCard = str(p, "idCard").toUpperCase();
                failIf(name.isEmpty() || !idCard.matches("\\d{17}[0-9X]"), "请输入正确的姓名和身份证号");
                String known = null;
                List<JsonObject> people = new ArrayList<>(rows("persons"));
                people.addAll(rows("accounts"));
                for (JsonObject x : people) {
                    known = str(x, "idCard").equalsIgnoreCase(idCard) ? str(x, "realname") : known;
                }
                if (known == null) {
                    return a.data(new JsonPrimitive(2)).info("未查询到该身份证信息");
                }
                return known.equals(name) ? a.data(new JsonPrimitive(0)).info("姓名与身份证号一致")
                        : a.data(new JsonPrimitive(1)).info("姓名与身份证号不一致");
            }
            case "credit/list":
                return a.data(page(newestFirst(owned("credits", user(p))), num(p, "page"), num(p, "pageSize")));
            case "credit/certifySelf":
            case "credit/certifyOther": {
                JsonObject u = user(p);
                boolean self = path.endsWith("Self");
                String card = str(p, "creditCard").replace(" ", "");
                String holder = self ? str(u, "realname") : str(p, "name");
                failIf(self && (num(u, "status") != 2 || holder.isEmpty()), "请先完成商户实名认证");
                failIf(!card.matches("\\d{13,19}"), "信用卡号格式不正确");
                checkMobile(str(p, "mobile"));
                failIf(!self && (holder.isEmpty() || !str(p, "idCard").toUpperCase().matches("\\d{17}[0-9X]")), "请输入正确的持卡人姓名和身份证号");
                for (JsonObject c : owned("credits", u)) {
                    failIf(str(c, "cardNo").equals(card), "该信用卡已认证");
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", nextId("credits"));
                c.addProperty("userId", num(u, "id"));
                c.addProperty("createTime", now());
                c.addProperty("cardholder", holder);
                c.addProperty("cardNo", card);
                c.addProperty("mobile", str(p, "mobile"));
                c.addProperty("idCard", self ? str(u, "idCard") : str(p, "idCard").toUpperCase());
                c.addProperty("self", self);
                db.getAsJsonArray("credits").add(c);
                return a.info("认证成功");
            }
            // ---- trades, tickets, signatures, machines
            case "trade/list":
                return tradeList(user(p), p, a);
            case "trade/detail": {
                JsonObject t = trade(user(p), num(p, "id"));
                JsonObject d = t.deepCopy();
                d.remove("signImage");
                d.addProperty("isDownTicket", num(t, "status") == 1 ? 1 : 0);
                JsonObject x = new JsonObject();
                x.addProperty("isDownTicket", num(t, "status") == 1 ? 1 : 0);
                a.expand = x;
                return a.data(d);
            }
            case "trade/ticket":
                return a.data(ticket(user(p), num(p, "id")));
            case "trade/signature": {
                JsonObject t = trade(user(p), num(p, "id"));
                byte[] image = decodeBase64(str(p, "image"));
                failIf(image == null || image.length == 0, "签名图片不能为空");
                t.addProperty("isSign", 1);
                t.addProperty("signImage", saveFile("storage/sign/" + num(t, "id") + ".png", image));
                return a.info("签名上传成功");
            }
            case "machine/bind": {
                JsonObject u = user(p);
                String sn = str(p, "sn").trim();
                failIf(sn.isEmpty(), "请输入机具编号");
                JsonObject m = find("machines", "sn", sn);
                failIf(m == null, "机具不存在");
                failIf(num(m, "userId") == num(u, "id"), "该机具已绑定");
                failIf(num(m, "userId") != 0, "该机具已被其他商户绑定");
                m.addProperty("userId", num(u, "id"));
                m.addProperty("bindType", num(p, "type"));
                m.addProperty("bindTime", now());
                return a.info("绑定成功");
            }
            case "machine/unbind": {
                JsonObject u = user(p);
                JsonObject m = find("machines", "sn", str(p, "sn").trim());
                failIf(m == null || num(m, "userId") != num(u, "id"), "该机具未绑定到当前商户");
                m.addProperty("userId", 0);
                return a.info("解绑成功");
            }
            default:
                throw new Fail(FAIL, "接口不存在: " + path, null);
        }
    }

    // ------------------------------------------------------------------ endpoint helpers

    /** UpdateInfoBean: the newest edition of the type when {@code version} is older, else lastEdition null. */
    private JsonObject updateInfo(int type, String version) {
        JsonObject newest = null;
        for (JsonObject e : rows("updates")) {
            if (num(e, "type") == type && (newest == null
                    || compareVersions(str(e, "number"), str(newest, "number")) > 0)) {
                newest = e;
            }
        }
        JsonObject d = new JsonObject();
        if (newest == null || compareVersions(version, str(newest, "number")) >= 0) {
            d.add("lastEdition", JsonNull.INSTANCE);
        } else {
            JsonObject e = new JsonObject();
            e.add("number", newest.get("number"));
            e.addProperty("download", "{base}download/" + str(newest, "file"));
            e.add("description", newest.get("description"));
            e.add("bCompel", newest.get("bCompel"));
            d.add("lastEdition", e);
        }
        return d;
    }

    /** Reads an ID card photo: looks its SHA-256 up in ocrCards; stores the photo. */
    private JsonObject ocr(JsonObject p) {
        byte[] image = decodeBase64(str(p, "image"));
        failIf(image == null || image.length == 0, "图片不能为空");
        String hash = sha256(image);
        String side = str(p, "side");
        String url = saveFile("storage/ocr/" + hash + ".jpg", image);
        for (JsonObject c : rows("ocrCards")) {
            if (str(c, "sha256").equalsIgnoreCase(hash) && (str(c, "side").isEmpty() || str(c, "side").equals(side))) {
                JsonObject d = new JsonObject();
                for (String k : new String[]{"realname", "idCard", "startDate", "endDate"}) {
                    d.addProperty(k, str(c, k));
                }
                d.addProperty("imageUrl", url);
                return d;
            }
        }
        throw fail(side.equals("back") ? "身份证国徽面识别失败，请重新拍摄" : "身份证人像面识别失败，请重新拍摄");
    }

    /** Checks and stores a merchant application; the account goes to status 1 (auditing). */
    private String apply(JsonObject u, JsonObject p) {
        failIf(num(u, "status") == 1, "资料审核中，请勿重复提交");
        failIf(num(u, "status") == 2, "您已完成商户认证");
        String[][] needs = {{"idCardFrontPic", "请上传身份证人像面"}, {"idCardBackPic", "请上传身份证国徽面"},
                {"realname", "请输入姓名"}, {"idCard", "请输入身份证号"}, {"cardNo", "请输入结算卡号"},
                {"address", "请输入详细地址"}};
        for (String[] n : needs) {
            failIf(str(p, n[0]).trim().isEmpty(), n[1]);
        }
        failIf(!str(p, "idCard").toUpperCase().matches("\\d{17}[0-9X]"), "身份证号格式不正确");
        JsonObject range = find("ranges", "id", num(p, "merchantMccId"));
        JsonObject bank = find("banks", "id", num(p, "bankId"));
        JsonObject branch = find("branches", "id", num(p, "bankBranchId"));
        failIf(range == null, "请选择经营范围");
        failIf(bank == null || branch == null || num(branch, "bankId") != num(bank, "id"), "请选择结算银行和支行");
        failIf(num(p, "provinceId") <= 0 || num(p, "cityId") <= 0, "请选择经营地区");
        JsonObject m = merchant(u, true);
        for (String k : new String[]{"idCardFrontPic", "idCardBackPic", "handInIdCardPic", "idCard", "realname",
                "cerStrDate", "cerExpDate", "cardNo", "address"}) {
            m.addProperty(k, str(p, k));
        }
        for (String k : new String[]{"merchantMccId", "provinceId", "cityId", "countyId", "bankId", "bankBranchId",
                "settProvinceId", "settCityId"}) {
            m.addProperty(k, p.has(k) ? num(p, k) : -1);
        }
        m.addProperty("merchantMccName", str(range, "smallType").isEmpty() ? str(range, "bigType") : str(range, "smallType"));
        m.addProperty("bankName", str(bank, "name"));
        m.addProperty("bankBranchName", str(branch, "name"));
        m.addProperty("fullName", regionPath("regions", num(p, "provinceId"), num(p, "cityId"), num(p, "countyId")));
        m.addProperty("settFullName", regionPath(db.has("bankRegions") ? "bankRegions" : "regions",
                num(p, "settProvinceId"), num(p, "settCityId"), -1));
        m.addProperty("name", str(p, "realname"));
        m.addProperty("remark", "");
        m.addProperty("status", 1);
        m.addProperty("createTime", now());
        u.addProperty("status", 1);
        u.addProperty("realname", str(p, "realname"));
        u.addProperty("idCard", str(p, "idCard").toUpperCase());
        return "提交成功，请等待审核";
    }

    private Answer tradeList(JsonObject u, JsonObject p, Answer a) {
        String from = str(p, "startDate") + " 00:00:00";
        String to = str(p, "endDate") + " 23:59:59";
        List<JsonObject> list = new ArrayList<>();
        double sum = 0;
        for (JsonObject t : trades(u)) {
            String when = str(t, "payDateTime");
            double amount = t.get("amount").getAsDouble();
            if (when.compareTo(from) >= 0 && when.compareTo(to) <= 0
                    && (!p.has("tradeType") || num(t, "tradeType") == num(p, "tradeType"))
                    && (!p.has("minAmount") || amount >= Double.parseDouble(str(p, "minAmount")))
                    && (!p.has("maxAmount") || amount <= Double.parseDouble(str(p, "maxAmount")))) {
                list.add(t);
                sum += num(t, "status") == 1 ? amount : 0;
            }
        }
        list.sort((x, y) -> str(y, "payDateTime").compareTo(str(x, "payDateTime")));
        Map<String, Integer> perMonth = new LinkedHashMap<>();
        int succeeded = 0;
        for (JsonObject t : list) {
            perMonth.merge(str(t, "payDateTime").substring(0, 7), 1, Integer::sum);
            succeeded += num(t, "status") == 1 ? 1 : 0;
        }
        JsonArray out = new JsonArray();
        JsonObject group = null;
        for (JsonElement e : page(list, num(p, "pageNum"), num(p, "pageSize"))) {
            JsonObject t = e.getAsJsonObject();
            String month = str(t, "payDateTime").substring(0, 7);
            if (group == null || !str(group, "month").equals(month)) {
                group = new JsonObject();
                group.addProperty("month", month);
                group.addProperty("count", perMonth.get(month));
                group.add("list", new JsonArray());
                out.add(group);
            }
            group.getAsJsonArray("list").add(pick(t, "id", "amount", "cardNo", "isSign", "payCardAttr",
                    "payDateTime", "status", "tradeType", "productType"));
        }
        JsonObject x = new JsonObject();
        x.addProperty("tradeAmount", round2(sum));
        x.addProperty("tradeTotal", succeeded);
        a.expand = x;
        return a.data(out);
    }

    /** The receipt (DownTicketBean) of a successful trade. */
    private JsonObject ticket(JsonObject u, int id) {
        JsonObject t = trade(u, id);
        failIf(num(t, "status") != 1, "该交易暂无电子签购单");
        JsonObject d = pick(t, "acquirerBank", "authCode", "batchNo", "cardNo", "merchantName", "merchantSn",
                "operator", "orderNo", "payBankName", "payDateTime", "refNo", "serialNo", "termOfValidity", "tradeType");
        d.addProperty("amount", String.format("%.2f", t.get("amount").getAsDouble()));
        d.addProperty("machineSn", str(t, "sn"));
        d.addProperty("merchantRealname", str(u, "realname"));
        d.addProperty("remarks", str(t, "remark"));
        d.addProperty("isSignImageUrl", str(t, "signImage"));
        // the slip's signature picture (Base64), as the signature upload stored it
        String image = str(t, "signImage").replace("{base}", "");
        JsonObject files = db.getAsJsonObject("files");
        d.addProperty("sign", files.has(image) ? files.get(image).getAsString() : "");
        return d;
    }

    private JsonObject trade(JsonObject u, int id) {
        for (JsonObject t : trades(u)) {
            if (num(t, "id") == id) {
                return t;
            }
        }
        throw fail("交易记录不存在");
    }

    private List<JsonObject> trades(JsonObject u) {
        return owned("trades", u);
    }

    /** The user's merchant record (created empty when {@code create}). */
    private JsonObject merchant(JsonObject u, boolean create) {
        JsonObject m = owned("merchants", u).stream().findFirst().orElse(null);
        if (m == null && create) {
            m = new JsonObject();
            m.addProperty("userId", num(u, "id"));
            m.addProperty("status", 0);
            db.getAsJsonArray("merchants").add(m);
        }
        return m;
    }

    /** Notices the user sees (own and broadcast, minus deleted), newest first, with read status. */
    private List<JsonObject> notices(JsonObject u) {
        JsonArray read = arr(u, "readNotices");
        JsonArray deleted = arr(u, "deletedNotices");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : rows("notices")) {
            if ((num(n, "userId") == 0 || num(n, "userId") == num(u, "id")) && !deleted.contains(n.get("id"))) {
                JsonObject c = n.deepCopy();
                c.remove("userId");
                c.addProperty("status", read.contains(n.get("id")) ? 1 : 0);
                list.add(c);
            }
        }
        list.sort((x, y) -> {
            int byTime = str(y, "createTime").compareTo(str(x, "createTime"));
            return byTime != 0 ? byTime : num(y, "id") - num(x, "id");
        });
        return list;
    }

    /** The profile (UserEntity) of an account, with its machines and without secrets. */
    private JsonObject profile(JsonObject u) {
        JsonObject d = u.deepCopy();
        for (String k : HIDDEN) {
            d.remove(k);
        }
        d.add("password", JsonNull.INSTANCE);
        JsonArray sns = new JsonArray();
        for (JsonObject m : owned("machines", u)) {
            sns.add(str(m, "sn"));
        }
        d.addProperty("machineSn", sns.size() == 0 ? "" : sns.get(sns.size() - 1).getAsString());
        d.addProperty("machineStatus", sns.size() == 0 ? 0 : 1);
        d.add("machineList", sns);
        return d;
    }

    /** The account of the request's token; code 7 when missing or unknown. */
    private JsonObject user(JsonObject p) {
        return account(str(p, "token"));
    }

    private JsonObject account(String token) {
        JsonElement id = token.isEmpty() ? null : db.getAsJsonObject("tokens").get(token);
        JsonObject u = id == null ? null : find("accounts", "id", id.getAsInt());
        if (u == null) {
            throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录", null);
        }
        return u;
    }

    /** Issues a new token for the account: {"token": ...}. */
    private JsonObject tokenOf(JsonObject u) {
        byte[] raw = new byte[16];
        random.nextBytes(raw);
        StringBuilder token = new StringBuilder();
        for (byte b : raw) {
            token.append(String.format("%02x", b));
        }
        db.getAsJsonObject("tokens").addProperty(token.toString(), num(u, "id"));
        JsonObject d = new JsonObject();
        d.addProperty("token", token.toString());
        return d;
    }

    private void dropTokens(JsonObject u) {
        db.getAsJsonObject("tokens").entrySet().removeIf(e -> e.getValue().getAsInt() == num(u, "id"));
    }

    private JsonObject byMobile(String mobile) {
        return mobile.isEmpty() ? null : find("accounts", "mobile", mobile);
    }

    private static void checkMobile(String mobile) {
        failIf(mobile.isEmpty(), "手机号不能为空");
        failIf(!mobile.matches("1\\d{10}"), "手机号格式不正确");
    }

    private static String needPassword(JsonObject p, String key) {
        String pwd = str(p, key);
        failIf(pwd.isEmpty() || pwd.equalsIgnoreCase(PasswordUtils.md5("")), "密码不能为空");
        return pwd.toLowerCase();
    }

    /** Issues a 6-digit code for (mobile, scene); answers it as a number (a development server). */
    private JsonPrimitive issueCode(String mobile, String scene) {
        int code = 100000 + random.nextInt(900000);
        JsonObject c = new JsonObject();
        c.addProperty("code", String.valueOf(code));
        c.addProperty("time", System.currentTimeMillis());
        db.getAsJsonObject("smsCodes").add(mobile + "|" + scene, c);
        return new JsonPrimitive(code);
    }

    private boolean codeFor(String mobile, String scene, String code) {
        JsonObject c = obj(db.getAsJsonObject("smsCodes").get(mobile + "|" + scene));
        return c != null && str(c, "code").equals(code)
                && System.currentTimeMillis() - c.get("time").getAsLong() <= CODE_TTL_MS;
    }

    /** Checks and spends the code of (mobile, scene). */
    private void useCode(String mobile, String scene, String code) {
        failIf(code.isEmpty(), "请输入验证码");
        failIf(!codeFor(mobile, scene, code), "验证码错误或已失效");
        db.getAsJsonObject("smsCodes").remove(mobile + "|" + scene);
    }

    private String regionPath(String table, int provinceId, int cityId, int countyId) {
        StringBuilder sb = new StringBuilder();
        JsonArray level = db.getAsJsonArray(table);
        for (int id : new int[]{provinceId, cityId, countyId}) {
            JsonObject hit = null;
            for (JsonElement e : level == null ? new JsonArray() : level) {
                hit = num(e.getAsJsonObject(), "id") == id ? e.getAsJsonObject() : hit;
            }
            if (hit == null) {
                break;
            }
            sb.append(str(hit, "name"));
            level = hit.has("children") && hit.get("children").isJsonArray() ? hit.getAsJsonArray("children") : null;
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ store helpers

    private List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        if (!db.has(table)) {
            db.add(table, new JsonArray());
        }
        for (JsonElement e : db.getAsJsonArray(table)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private List<JsonObject> owned(String table, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rows(table)) {
            if (num(r, "userId") == num(u, "id")) {
                list.add(r);
            }
        }
        return list;
    }

    private JsonObject ownedRow(String table, JsonObject u, int id) {
        for (JsonObject r : owned(table, u)) {
            if (num(r, "id") == id) {
                return r;
            }
        }
        throw fail("记录不存在");
    }

    private JsonObject find(String table, String key, Object value) {
        for (JsonObject r : rows(table)) {
            if (r.has(key) && !r.get(key).isJsonNull() && r.get(key).getAsString().equals(String.valueOf(value))) {
                return r;
            }
        }
        return null;
    }

    private int nextId(String table) {
        int max = 0;
        for (JsonObject r : rows(table)) {
            max = Math.max(max, num(r, "id"));
        }
        return max + 1;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort((x, y) -> num(y, "id") - num(x, "id"));
        return list;
    }

    /** One page (1-based) of a list; a size of 0 or less gives the whole list. */
    private static JsonArray page(List<JsonObject> list, int page, int size) {
        int from = size <= 0 ? 0 : (Math.max(page, 1) - 1) * size;
        int to = size <= 0 ? list.size() : Math.min(list.size(), from + size);
        return toArray(from >= to ? new ArrayList<>() : list.subList(from, to));
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, from.has(k) ? from.get(k) : JsonNull.INSTANCE);
        }
        return o;
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static JsonObject obj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** A param or field as a string; "" when absent or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A param or field as an int; -1 when absent or not a number. */
    private static int num(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Refuses the request with {@code message} when {@code condition} holds. */
    private static void failIf(boolean condition, String message) {
        if (condition) {
            throw fail(message);
        }
    }

    private static Fail fail(String message) {
        return new Fail(FAIL, message, null);
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Compares dotted versions numerically ("" counts as 0). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static byte[] decodeBase64(String text) {
        try {
            String t = text == null ? "" : text.replaceFirst("^data:[^,]*,", "");
            return Base64.getMimeDecoder().decode(t);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Lower-case hex SHA-256 of the bytes (the key of ocrCards). */
    public static String sha256(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static JsonObject loadSeed(Path seedFile) throws IOException {
        String text;
        Path path = seedFile != null ? seedFile : System.getProperty("backend.seed") != null
                ? Paths.get(System.getProperty("backend.seed")) : Paths.get("stubs", "backend", "seed.json");
        if (Files.exists(path)) {
            text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
                if (in == null) {
                    throw new IOException("seed file not found: " + path.toAbsolutePath());
                }
                text = new String(readAll(in), StandardCharsets.UTF_8);
            }
        }
        Calendar c = Calendar.getInstance();
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        text = text.replace("{month}", month.format(c.getTime()));
        c.add(Calendar.MONTH, -1);
        text = text.replace("{lastMonth}", month.format(c.getTime()));
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
