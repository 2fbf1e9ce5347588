package backend;

import app.featureusage.AesDecryptor;
import app.featureusage.CipherHelper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * A stand-in for the app's backend, which can't be had here: a small local HTTP server on the
 * JDK's com.sun.net.httpserver that answers the PhotoApi paths the start, the home screen and the
 * phone-and-password sign-in call. Its data lives in memory (accounts, sessions keyed by the
 * accessToken the client sends, the seeded lists), seeded from backend/seed.json; every answer is
 * computed from the request and that store.
 * <p>
 * Every answer is what the client's NetCallback and NetRequestKt read: HTTP 200 with an
 * EncodeResponseBody {"data": ...}, data being the NetResponseBody JSON {code, status, message,
 * body} encrypted with the client's own key code (CipherHelper), so that
 * app.featureusage.AesDecryptor.decrypt turns it back. Success is code and status "200"; a path
 * that needs sign-in without a session answers "406", which NetCallback treats as an expired
 * session; an unknown path answers "404". The request sign is not checked. Payments, VIP and
 * points answer unpaid and none. Images named in the seed are served as small plain PNGs.
 */
public final class StandInServer {

    public static final String OK = "200";
    public static final String SESSION_EXPIRED = "406";
    public static final String NOT_FOUND = "404";
    public static final String FAILED = "500";

    /** The seed, a class path resource (the build copies it from stubs/java). */
    public static final String SEED_RESOURCE = "/backend/seed.json";

    private final Gson gson = new Gson();
    private final Map<String, Function<Map<String, String>, JsonElement>> routes = new HashMap<>();
    /** Accounts by phone number: {phone, password, user, deviceToken, tasks}. */
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** The phone number signed in under each issued access token. */
    private final Map<String, String> sessions = new HashMap<>();
    private JsonObject seed;
    /** The last verification code sent to each phone number (the stand-in's text messages). */
    private final Map<String, String> smsCodes = new HashMap<>();
    private HttpServer server;
    private String baseUrl;

    /** A failed request: its code and message go into the envelope. */
    private static final class Failure extends RuntimeException {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public StandInServer() {
        routes.put("/photo/setting/find.htm", this::findSetting);
        routes.put("/photo/app/getByVersion.htm", this::getByVersion);
        routes.put("/photo/basic/findBasicConfigList.htm", p -> gson.toJsonTree(configList(p.get("type"))));
        routes.put("/photo/basic/v2/findBasicConfigList.htm", this::findBasicConfigListV2);
        routes.put("/photo/ad/list.htm", this::listAds);
        routes.put("/photo/promotion/checkBirthAvailable.htm", this::checkBirthAvailable);
        routes.put("/photo/basic/page/home/v8.htm", p -> page("home"));
        routes.put("/photo/basic/page/toolkit/v8.htm", p -> page("toolkit"));
        routes.put("/photo/jigsawTemplate/list.htm", this::listJigsawTemplates);
        routes.put("/photo/user/signIn.htm", this::signIn);
        routes.put("/photo/user/signOut.htm", this::signOut);
        routes.put("/photo/user/getPhotoUserInfo.htm", p -> account(p).get("user"));
        routes.put("/photo/user/editUser.htm", this::editUser);
        routes.put("/photo/userMember/findAuthority.htm", this::findAuthority);
        routes.put("/photo/userMember/listPayFeatures.htm", this::listPayFeatures);
        routes.put("/photo/userMember/getUserProfile.htm", this::getUserProfile);
        routes.put("/photo/statsAppFeature/appFeatureUseTimes.htm", this::appFeatureUseTimes);
        routes.put("/photo/userMember/uploadUmengDeviceToken.htm", p -> deviceToken(p, p.get("deviceToken")));
        routes.put("/photo/userMember/unbindUmengDeviceToken.htm", p -> deviceToken(p, null));
        routes.put("/photo/userAccessory/uploadToken.htm", this::uploadToken);
        routes.put("/photo/3d/getApiTaskNum.htm", this::getApiTaskNum);
        // Account, VIP, payments and withdrawals (issue 8)
        routes.put("/photo/userMember/addWithdrawalAccount.htm", this::addWithdrawalAccount);
        routes.put("/photo/userMember/findWithdrawalAccount.htm", this::findWithdrawalAccount);
        routes.put("/photo/userMember/listMemberCards.htm", p -> {
            account(p);
            return seed.getAsJsonObject("memberCards");
        });
        routes.put("/photo/app/adviceType.htm", p -> seed.getAsJsonArray("adviceTypes"));
        routes.put("/photo/app/advice.htm", this::submitAdvice);
        routes.put("/photo/user/sendSms.htm", this::sendSms);
        routes.put("/photo/miniapp/send/sms.htm", p -> textCode(p.getOrDefault("phoneNum", "")));
        routes.put("/photo/user/forget.htm", this::forgetPassword);
        routes.put("/photo/user/canceled.htm", this::cancelUser);
        routes.put("/photo/userMember/findCommissionList.htm", p -> pageOf(account(p), "commissions", p));
        routes.put("/photo/userMember/findInviteList.htm", p -> pageOf(account(p), "invites", p));
        routes.put("/photo/category/findList.htm", p -> categories(account(p)));
        routes.put("/photo/category/addOrEdit.htm", this::addOrEditCategory);
        routes.put("/photo/category/delete.htm", this::deleteCategory);
        routes.put("/photo/userMember/applyWithdrawal.htm", this::applyWithdrawal);
        routes.put("/photo/userMember/myMember.htm", this::myMember);
        routes.put("/photo/userMember/findPresentRecordList.htm", this::findPresentRecords);
        routes.put("/photo/userMember/getPresentRecordDetail.htm", this::presentRecordDetail);
        routes.put("/photo/promotion/snExchangeApp.htm", p -> {
            account(p);
            // No exchange codes are issued here, so none redeems.
            throw new Failure(FAILED, "兑换码无效或已使用");
        });
        // AI chat and plans (ai2): the plan screen's scene subjects, as a basic resource of the seed.
        routes.put("/photo/basic/resource/get.htm", this::getBasicResource);
    }

    /**
     * Starts on 127.0.0.1 (port 0 takes a free one), seeds the store and returns the base URL,
     * "http://127.0.0.1:PORT/", for the system property "asp.baseUrl" that ApiClient reads.
     */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        seed(readSeed().replace("{base}", baseUrl));
        server.createContext("/", this::handle);
        server.start();
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    private String readSeed() throws IOException {
        try (InputStream stream = StandInServer.class.getResourceAsStream(SEED_RESOURCE)) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void seed(String json) {
        seed = JsonParser.parseString(json).getAsJsonObject();
        accounts.clear();
        sessions.clear();
        for (JsonElement element : seed.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject().deepCopy();
            account.add("tasks", new JsonArray());
            accounts.put(account.get("phone").getAsString(), account);
        }
    }

    // =========================================================================
    //  Transport
    // =========================================================================

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] answer;
        String contentType;
        int status = 200;
        if (path.startsWith("/static/")) {
            answer = image(path);
            contentType = "image/png";
        } else {
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            }
            JsonObject envelope = new JsonObject();
            Function<Map<String, String>, JsonElement> route = routes.get(path);
            try {
                if (route == null) {
                    throw new Failure(NOT_FOUND, "no such endpoint: " + path);
                }
                JsonElement body = route.apply(params);
                envelope.addProperty("code", OK);
                envelope.addProperty("status", OK);
                envelope.addProperty("message", "success");
                envelope.add("body", body == null ? JsonNull.INSTANCE : body);
            } catch (Failure failure) {
                envelope.addProperty("code", failure.code);
                envelope.addProperty("status", failure.code);
                envelope.addProperty("message", failure.getMessage());
            }
            contentType = "application/json;charset=utf-8";
            try {
                answer = object("data", encrypt(gson.toJson(envelope))).toString().getBytes(StandardCharsets.UTF_8);
            } catch (IllegalStateException | LinkageError e) {
                // Without a key from the client's key code no answer can be encoded: HTTP 500,
                // which NetCallback reports as "-9998".
                answer = ("stand-in: " + e).getBytes(StandardCharsets.UTF_8);
                contentType = "text/plain;charset=utf-8";
                status = 500;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * Encrypts with the client's own key code: the key AesDecryptor decrypts with (AesDecryptor.key) and
     * CipherHelper's algorithm and transformation, in ENCRYPT mode, then Base64 without wrapping.
     */
    private static String encrypt(String json) {
        try {
            String key = AesDecryptor.key();
            if (key == null || key.isEmpty()) {
                throw new IllegalStateException("CipherHelper gives no key");
            }
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), CipherHelper.getAlgorithm());
            Cipher cipher = Cipher.getInstance(CipherHelper.getTransformation());
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException("cannot encrypt the answer", e);
        }
    }

    /** A small PNG in a colour taken from the file name, for the image addresses in the seed. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode() & 0xFFFFFF).getRGB();
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // =========================================================================
    //  Store helpers
    // =========================================================================

    /** The account signed in under the request's accessToken, or a "406" answer. */
    private JsonObject account(Map<String, String> params) {
        JsonObject account = accountOrNull(params);
        if (account == null) {
            throw new Failure(SESSION_EXPIRED, "登录过期,请重新登录");
        }
        return account;
    }

    private JsonObject accountOrNull(Map<String, String> params) {
        String phone = sessions.get(params.get("accessToken"));
        return phone == null ? null : accounts.get(phone);
    }

    private static JsonObject object(String key, Object value) {
        JsonObject object = new JsonObject();
        if (value instanceof JsonElement) {
            object.add(key, (JsonElement) value);
        } else {
            object.addProperty(key, String.valueOf(value));
        }
        return object;
    }

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? parseInt(left[i]) : 0;
            int r = i < right.length ? parseInt(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean within(Date now, String start, String end, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        try {
            return (start.isEmpty() || !now.before(dateFormat.parse(start)))
                    && (end.isEmpty() || !now.after(dateFormat.parse(end)));
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    // =========================================================================
    //  Start and home
    // =========================================================================

    /** The photo settings (watermark, sizes), marked with the signed-in user's id. */
    private JsonElement findSetting(Map<String, String> params) {
        JsonObject setting = seed.getAsJsonObject("setting").deepCopy();
        JsonObject account = accountOrNull(params);
        setting.addProperty("userId", account == null ? "" : text(account.getAsJsonObject("user"), "uid"));
        return setting;
    }

    /** Compares the version the client sends with the seeded release: newer means an update. */
    private JsonElement getByVersion(Map<String, String> params) {
        JsonObject release = seed.getAsJsonObject("release");
        String version = params.getOrDefault("version", "");
        boolean newer = compareVersions(text(release, "version"), version) > 0;
        JsonObject info = new JsonObject();
        info.addProperty("id", text(release, "id"));
        info.addProperty("version", version);
        info.addProperty("newVersion", newer ? text(release, "version") : "");
        info.addProperty("updateFlag", newer && release.get("force").getAsBoolean());
        info.addProperty("url", newer ? text(release, "url") : "");
        info.addProperty("downloadSource", text(release, "downloadSource"));
        info.addProperty("msg", newer ? text(release, "msg") : "已是最新版本");
        return info;
    }

    /** The seeded config entries of one type; asp_config gets today's launch-screen ad in front. */
    private List<JsonObject> configList(String type) {
        List<JsonObject> list = new ArrayList<>();
        if ("asp_config".equals(type)) {
            // Dates are "yyyy-MM-dd", compared as text; both ends count, as LaunchActivity counts them.
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (JsonElement element : seed.getAsJsonArray("launchAds")) {
                JsonObject ad = element.getAsJsonObject();
                if (text(ad, "startDate").compareTo(today) <= 0 && text(ad, "endDate").compareTo(today) >= 0) {
                    JsonObject item = new JsonObject();
                    item.addProperty("code", "launch_screen");
                    item.addProperty("name", ad.toString());
                    item.addProperty("dataVersion", "10000");
                    list.add(item);
                    break;
                }
            }
        }
        JsonObject configs = seed.getAsJsonObject("configs");
        if (type != null && configs.has(type)) {
            for (JsonElement element : configs.getAsJsonArray(type)) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonElement findBasicConfigListV2(Map<String, String> params) {
        JsonObject answer = new JsonObject();
        answer.addProperty("dataVersion", params.getOrDefault("dataVersion", ""));
        answer.addProperty("forceUp", false);
        answer.add("list", gson.toJsonTree(configList(params.get("type"))));
        return answer;
    }

    /** The home ads that are on (status "1") and running now, by their sort order. */
    private JsonElement listAds(Map<String, String> params) {
        List<JsonObject> ads = new ArrayList<>();
        Date now = new Date();
        for (JsonElement element : seed.getAsJsonArray("ads")) {
            JsonObject ad = element.getAsJsonObject();
            if ("1".equals(text(ad, "status")) && within(now, text(ad, "startTime"), text(ad, "endTime"), "yyyy-MM-dd HH:mm:ss")) {
                ads.add(ad);
            }
        }
        ads.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
        return object("adList", gson.toJsonTree(ads));
    }

    /** The signed-in user's birthday; the birthday gift is available on that day of the year. */
    private JsonElement checkBirthAvailable(Map<String, String> params) {
        String birthday = text(account(params).getAsJsonObject("user"), "birthday");
        boolean today = birthday.length() == 10 && birthday.endsWith(new SimpleDateFormat("MM-dd").format(new Date()));
        JsonObject answer = new JsonObject();
        answer.addProperty("userBirthday", birthday);
        answer.addProperty("available", today ? 1 : 0);
        answer.addProperty("message", birthday.isEmpty() ? "未设置生日" : today ? "生日快乐" : "");
        return answer;
    }

    /** A page (home or toolkit) of the seed, each div's entries by their seq. */
    private JsonElement page(String name) {
        JsonObject page = seed.getAsJsonObject("pages").getAsJsonObject(name).deepCopy();
        for (JsonElement div : page.getAsJsonArray("divs")) {
            List<JsonElement> children = new ArrayList<>();
            div.getAsJsonObject().getAsJsonArray("children").forEach(children::add);
            children.sort((a, b) -> Integer.compare(a.getAsJsonObject().get("seq").getAsInt(), b.getAsJsonObject().get("seq").getAsInt()));
            div.getAsJsonObject().add("children", gson.toJsonTree(children));
        }
        return page;
    }

    private JsonElement listJigsawTemplates(Map<String, String> params) {
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("jigsawTemplates")) {
            if (text(element.getAsJsonObject(), "type").equals(params.get("type"))) {
                list.add(element);
            }
        }
        return object("list", list);
    }

    // =========================================================================
    //  Accounts and sessions
    // =========================================================================

    /** Sign-in by phone and password: issues a new access token for the account. */
    private JsonElement signIn(Map<String, String> params) {
        JsonObject account = accounts.get(params.getOrDefault("phoneNum", ""));
        if (account == null) {
            throw new Failure(FAILED, "账号不存在");
        }
        if (!text(account, "password").equals(params.get("password"))) {
            throw new Failure(FAILED, "密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, text(account, "phone"));
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.add("user", account.get("user"));
        return answer;
    }

    private JsonElement signOut(Map<String, String> params) {
        sessions.remove(params.get("accessToken"));
        return null;
    }

    /** Changes the profile fields the request names and answers the edited user. */
    private JsonElement editUser(Map<String, String> params) {
        JsonObject user = account(params).getAsJsonObject("user");
        for (String field : new String[]{"nickName", "slogan", "userAddress", "mobile", "userProfile", "photo", "birthday"}) {
            if (params.containsKey(field)) {
                user.addProperty(field, params.get(field));
            }
        }
        return user;
    }

    private JsonElement deviceToken(Map<String, String> params, String token) {
        account(params).addProperty("deviceToken", token == null ? "" : token);
        return null;
    }

    // =========================================================================
    //  Membership, payments and points: unpaid and none
    // =========================================================================

    /** No membership: expired, unpaid, and no privilege on any of the seeded features. */
    private JsonElement findAuthority(Map<String, String> params) {
        JsonObject user = account(params).getAsJsonObject("user");
        JsonObject answer = new JsonObject();
        answer.addProperty("id", text(user, "uid"));
        answer.addProperty("memberType", "0");
        answer.addProperty("memberTypeStr", "普通用户");
        answer.addProperty("agentId", text(user, "agentId"));
        answer.addProperty("memberId", "");
        answer.addProperty("exprieTime", "");
        answer.addProperty("memberAddTime", "");
        answer.addProperty("memberTotalSpace", "0");
        answer.addProperty("memberRemainSpace", "0");
        answer.addProperty("memberIcon", "");
        answer.addProperty("disableUser", false);
        answer.addProperty("expire", true);
        answer.addProperty("subscribeStatus", 0);
        answer.addProperty("payStatus", 0);
        answer.add("childrenAuthoritys", seed.getAsJsonArray("authorities"));
        return answer;
    }

    private JsonElement listPayFeatures(Map<String, String> params) {
        account(params);
        JsonObject goods = new JsonObject();
        goods.addProperty("id", "");
        goods.addProperty("goodsName", "");
        goods.addProperty("goodsCategory", "");
        // AI chat and plans (ai2): the features' prices in points, from the seed.
        goods.add("cards", seed.getAsJsonArray("payFeatureCards").deepCopy());
        return object("goods", goods);
    }

    private JsonElement getUserProfile(Map<String, String> params) {
        account(params);
        JsonObject points = new JsonObject();
        points.addProperty("points", 0);
        points.addProperty("tmpPoints", 0);
        points.addProperty("walletStatus", 0);
        return object("user", points);
    }

    // =========================================================================
    //  Uploads and tasks
    // =========================================================================

    /** An upload token of the session's own, with the user's folder. */
    private JsonElement uploadToken(Map<String, String> params) {
        JsonObject user = account(params).getAsJsonObject("user");
        JsonObject config = new JsonObject();
        config.addProperty("bucket", "stand-in");
        config.addProperty("folder", "user/" + text(user, "uid") + "/");
        config.addProperty("zone", "");
        config.addProperty("accessKey", "");
        config.addProperty("secretKey", "");
        config.addProperty("uploadToken", UUID.randomUUID().toString());
        config.addProperty("qiniuUrl", baseUrl + "files/");
        return object("qiniuConfig", config);
    }

    /** How many of the user's image tasks are in the requested status. */
    private JsonElement getApiTaskNum(Map<String, String> params) {
        int total = 0;
        for (JsonElement task : account(params).getAsJsonArray("tasks")) {
            if (text(task.getAsJsonObject(), "status").equals(params.get("status"))) {
                total++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", total);
        return answer;
    }

    // =========================================================================
    //  Account, VIP, payments and withdrawals (issue 8)
    // =========================================================================

    private static final String[] WITHDRAWAL_FIELDS = {"realName", "idCardNo", "address", "identityBeginDate",
            "identityEndDate", "bankName", "bankAccount", "phone"};

    /** Saves (or replaces) the signed-in user's withdrawal account from the fields sent. */
    private JsonElement addWithdrawalAccount(Map<String, String> params) {
        JsonObject account = account(params);
        for (String field : new String[]{"realName", "idCardNo", "bankName", "bankAccount", "phone"}) {
            if (params.getOrDefault(field, "").isEmpty()) {
                throw new Failure(FAILED, "缺少" + field);
            }
        }
        JsonObject saved = new JsonObject();
        for (String field : WITHDRAWAL_FIELDS) {
            saved.addProperty(field, params.getOrDefault(field, ""));
        }
        account.add("withdrawalAccount", saved);
        return null;
    }

    /** The user's withdrawal account (empty fields when none is saved) and the balance: none. */
    private JsonElement findWithdrawalAccount(Map<String, String> params) {
        JsonObject account = account(params);
        JsonObject answer = account.has("withdrawalAccount")
                ? account.getAsJsonObject("withdrawalAccount").deepCopy() : new JsonObject();
        for (String field : WITHDRAWAL_FIELDS) {
            if (!answer.has(field)) {
                answer.addProperty(field, "");
            }
        }
        answer.addProperty("withdrawal", "0");
        return answer;
    }

    /** Keeps the signed-in user's feedback: a known type and some content are needed. */
    private JsonElement submitAdvice(Map<String, String> params) {
        JsonObject account = account(params);
        boolean known = false;
        for (JsonElement type : seed.getAsJsonArray("adviceTypes")) {
            known |= text(type.getAsJsonObject(), "id").equals(params.get("type"));
        }
        if (!known || params.getOrDefault("content", "").isEmpty()) {
            throw new Failure(FAILED, "反馈类型或内容为空");
        }
        JsonObject advice = new JsonObject();
        for (String field : new String[]{"type", "content", "img", "phoneNum"}) {
            advice.addProperty(field, params.getOrDefault(field, ""));
        }
        if (!account.has("advices")) {
            account.add("advices", new JsonArray());
        }
        account.getAsJsonArray("advices").add(advice);
        return null;
    }

    /** The code last texted to a phone number, as the phone would show it; null if none was sent. */
    public synchronized String sentCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Texts a new six-digit code to an account's phone number. */
    private JsonElement sendSms(Map<String, String> params) {
        String phone = params.getOrDefault("phoneNum", "");
        if (!accounts.containsKey(phone)) {
            throw new Failure(FAILED, "账号不存在");
        }
        return textCode(phone);
    }

    /** Texts a new six-digit code to an 11-digit phone number. */
    private JsonElement textCode(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Failure(FAILED, "请输入正确的手机号");
        }
        smsCodes.put(phone, String.format("%06d", new java.util.Random().nextInt(1_000_000)));
        return object("operation", "sendSms");
    }

    /** A code sent to the number, used once: the account's password becomes the one sent. */
    private JsonElement forgetPassword(Map<String, String> params) {
        String phone = params.getOrDefault("phoneNum", "");
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(params.get("code"))) {
            throw new Failure(FAILED, "验证码错误");
        }
        if (params.getOrDefault("password", "").isEmpty()) {
            throw new Failure(FAILED, "请输入密码");
        }
        smsCodes.remove(phone);
        accounts.get(phone).addProperty("password", params.get("password"));
        return null;
    }

    /** Closes the signed-in account named by phoneNum: it and its sessions are gone. */
    private JsonElement cancelUser(Map<String, String> params) {
        JsonObject account = account(params);
        if (!text(account, "phone").equals(params.get("phoneNum"))) {
            throw new Failure(FAILED, "只能注销当前账号");
        }
        accounts.remove(text(account, "phone"));
        sessions.values().removeIf(phone -> phone.equals(text(account, "phone")));
        return null;
    }

    /** One page (pageCount from 1, pageSize) of a list the user holds (commissions, invitations). */
    private JsonElement pageOf(JsonObject account, String name, Map<String, String> params) {
        JsonArray all = account.has(name) ? account.getAsJsonArray(name) : new JsonArray();
        int size = Math.max(1, parseInt(params.getOrDefault("pageSize", "10")));
        int from = (Math.max(1, parseInt(params.getOrDefault("pageCount", "1"))) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return object("list", page);
    }

    /** The user's picture categories, the seeded ones until the user changes them. */
    private JsonArray categories(JsonObject account) {
        if (!account.has("categories")) {
            account.add("categories", seed.getAsJsonArray("categories").deepCopy());
        }
        return account.getAsJsonArray("categories");
    }

    /** Saves the category sent: the one with its id, or a new one when the id is empty. */
    private JsonElement addOrEditCategory(Map<String, String> params) {
        JsonArray categories = categories(account(params));
        String name = params.getOrDefault("categoryName", "");
        if (name.isEmpty()) {
            throw new Failure(FAILED, "请输入名称");
        }
        String id = params.getOrDefault("id", "");
        JsonObject category = null;
        for (JsonElement element : categories) {
            if (text(element.getAsJsonObject(), "id").equals(id)) {
                category = element.getAsJsonObject();
            }
        }
        if (category == null) {
            category = new JsonObject();
            category.addProperty("id", "cat-" + UUID.randomUUID().toString().substring(0, 8));
            category.addProperty("serialNumber", "");
            categories.add(category);
        }
        category.addProperty("categoryName", name);
        category.addProperty("numberingRule", params.getOrDefault("numberingRule", ""));
        category.addProperty("showProduct", Boolean.parseBoolean(params.get("showProduct")));
        return category;
    }

    private JsonElement deleteCategory(Map<String, String> params) {
        JsonArray categories = categories(account(params));
        for (int i = categories.size() - 1; i >= 0; i--) {
            if (text(categories.get(i).getAsJsonObject(), "id").equals(params.get("id"))) {
                categories.remove(i);
            }
        }
        return null;
    }

    /** A withdrawal needs no more than the balance, which is none, and a saved account. */
    private JsonElement applyWithdrawal(Map<String, String> params) {
        JsonObject account = account(params);
        double balance = 0;
        double amount;
        try {
            amount = Double.parseDouble(params.getOrDefault("applyWithdrawal", ""));
        } catch (NumberFormatException e) {
            throw new Failure(FAILED, "请输正确的金额");
        }
        if (amount <= 0 || amount > balance) {
            throw new Failure(FAILED, "可提现余额不足");
        }
        if (!account.has("withdrawalAccount")) {
            throw new Failure(FAILED, "请先添加提现账号");
        }
        return null;
    }

    /** The user's membership: none (a plain user whose membership ends today) and no commission. */
    private JsonElement myMember(Map<String, String> params) {
        JsonObject account = account(params);
        JsonObject user = account.getAsJsonObject("user");
        double total = 0;
        if (account.has("commissions")) {
            for (JsonElement commission : account.getAsJsonArray("commissions")) {
                total += Double.parseDouble(text(commission.getAsJsonObject(), "commission"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", text(user, "uid"));
        answer.addProperty("nickName", text(user, "nickName"));
        answer.addProperty("photo", text(user, "photo"));
        answer.addProperty("memberType", "普通用户");
        answer.addProperty("memberTypeCode", 0);
        answer.addProperty("expireTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        answer.addProperty("totalCommission", String.format("%.2f", total));
        answer.addProperty("totalCanCommission", "0.00");
        return answer;
    }

    /** The user's withdrawals by day, one page of them: none has gone through (no balance). */
    private JsonElement findPresentRecords(Map<String, String> params) {
        JsonObject account = account(params);
        JsonArray records = account.has("withdrawals") ? account.getAsJsonArray("withdrawals") : new JsonArray();
        JsonObject page = new JsonObject();
        page.addProperty("total", "0.00");
        page.add("list", records);
        JsonObject answer = new JsonObject();
        answer.addProperty("total", "0.00");
        answer.add("list", page);
        return answer;
    }

    /** One of the user's withdrawal records by id (a record of the log's days' items). */
    // AI chat and plans (ai2): the user's free uses of each priced feature: none, so each use costs
    // its points.
    private JsonElement appFeatureUseTimes(Map<String, String> params) {
        account(params);
        JsonArray list = new JsonArray();
        for (JsonElement card : seed.getAsJsonArray("payFeatureCards")) {
            JsonObject times = new JsonObject();
            times.addProperty("authorityCode", text(card.getAsJsonObject(), "type"));
            times.addProperty("authorityName", text(card.getAsJsonObject(), "name"));
            times.addProperty("authorityUse", "1");
            times.addProperty("usageTimes", "0");
            times.addProperty("usedTimes", "0");
            list.add(times);
        }
        return object("list", list);
    }

    // AI chat and plans (ai2): a basic resource (its subjects and items) by its code.
    private JsonElement getBasicResource(Map<String, String> params) {
        JsonObject resources = seed.getAsJsonObject("resources");
        String code = params.getOrDefault("code", "");
        if (!resources.has(code)) {
            throw new Failure(NOT_FOUND, "no such resource: " + code);
        }
        JsonObject answer = resources.getAsJsonObject(code).deepCopy();
        answer.addProperty("code", code);
        return answer;
    }

    private JsonElement presentRecordDetail(Map<String, String> params) {
        JsonObject account = account(params);
        if (account.has("withdrawals")) {
            for (JsonElement day : account.getAsJsonArray("withdrawals")) {
                for (JsonElement item : day.getAsJsonObject().getAsJsonArray("items")) {
                    if (text(item.getAsJsonObject(), "id").equals(params.get("id"))) {
                        return item;
                    }
                }
            }
        }
        throw new Failure(FAILED, "提现记录不存在");
    }
}
