package backend;

import app.featureusage.AesDecryptor;
import app.featureusage.CipherHelper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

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

    /** Home: paths a test makes fail until the next reset; they answer FAILED. */
    public final java.util.Set<String> failing = new java.util.HashSet<>();
    /** While set, the image service is busy: queued tasks stay "running". */
    public volatile boolean busy;

    /** Accounts by phone number: {phone, password, user, deviceToken, tasks}. */
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();

    /** The phone number signed in under each issued access token. */
    private final Map<String, String> sessions = new HashMap<>();

    /** Uploaded files by their key, and the upload tokens issued (net). */
    private final Map<String, byte[]> files = new HashMap<>();

    private final List<String> uploadTokens = new ArrayList<>();

    /** Feature uses reported by device id (appFeatureDaily). */
    private final Map<String, JsonArray> featureDaily = new HashMap<>();

    /** Image tasks by id: {id, gid, url, modelType, rounds} (net). */
    private final Map<Integer, JsonObject> imageTasks = new HashMap<>();

    private JsonObject seed;

    /** Published products (the seed's, then what is published) and the trend notices not cleared. */
    private JsonArray products;

    private JsonArray notices;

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
        routes.put("/photo/userMember/uploadUmengDeviceToken.htm", p -> deviceToken(p, p.get("deviceToken")));
        routes.put("/photo/userMember/unbindUmengDeviceToken.htm", p -> deviceToken(p, null));
        routes.put("/photo/userAccessory/uploadToken.htm", this::uploadToken);
        routes.put("/photo/3d/getApiTaskNum.htm", this::getApiTaskNum);
        // Network layer and data layer (net): the feature-use counts UsageCountWorker uploads.
        routes.put("/photo/statsAppFeature/appFeatureDataNew.htm", this::appFeatureDataNew);
        routes.put("/photo/statsAppFeature/appFeatureDaily.htm", this::appFeatureDaily);
        // ... and the background-removal tasks of RemoveBgManagerV2: accepted, queued, finished.
        routes.put("/photo/3d/taskType12.htm", this::submitCutoutTask);
        // The editor's AI HD: the uploaded picture ("urls") as an image task.
        routes.put("/photo/3d/uploadPhotoEnhance.htm", p -> {
            Map<String, String> task = new HashMap<>(p);
            // Without the image-processing query ("?imageMogr2/...") the URL names the stored file.
            task.put("url", p.getOrDefault("urls", "").split("\\?")[0]);
            return submitImageTask(task);
        });
        // The editor's background blur (DepthOfFieldProcessor): the picture's depth and its subject.
        routes.put("/photo/3d/uploadPhotoDepth.htm", this::submitSubjectMaskTask);
        routes.put("/photo/3d/upload3DShowPhoto.htm", this::submitSubjectMaskTask);
        routes.put("/photo/3d/tasksStatusQuery.htm", this::tasksStatusQuery);
        // Account, VIP, payments and withdrawals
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
        // index2: templates and scenes, community and trends, exhibition
        routes.put("/photo/basic/resource/get.htm", this::getBasicResource);
        routes.put("/photo/product/productDetail.htm", p -> product(findProduct(p.get("id")), accountOrNull(p)));
        routes.put("/photo/product/favoriteList.htm", this::listFavoriteProducts);
        routes.put("/photo/product/favorite.htm", this::favoriteProduct);
        routes.put("/photo/product/productAddOrEdit.htm", this::addOrEditProduct);
        routes.put("/photo/product/findMyProductList.htm", p -> productPage(p, text(account(p).getAsJsonObject("user"), "uid"), null));
        routes.put("/photo/product/findStoreProductList.htm", p -> productPage(p, p.get("uid"), null));
        routes.put("/photo/friends/trendsList.htm", p -> productPage(p, null, p.getOrDefault("keyword", "")));
        routes.put("/photo/product/timeline/duration.htm", this::getTimelineDuration);
        routes.put("/photo/friends/follow.htm", this::followFriend);
        routes.put("/photo/friends/fansList.htm", p -> userPage(fansOf(p.get("uid"))));
        routes.put("/photo/friends/followList.htm", p -> userPage(followsOf(p.get("uid"))));
        routes.put("/photo/friends/noticeList.htm", this::listFriendNotices);
        routes.put("/photo/friends/noticeClear.htm", this::clearFriendNotices);
        routes.put("/photo/friends/unreadNum.htm", p -> object("noticeNum", notices(account(p)).size()));
        routes.put("/photo/community/hotList.htm", this::listHotCommunity);
        // Previews, tasks, messages and tutorials
        routes.put("/photo/3d/getApiTaskList.htm", this::getApiTaskList);
        routes.put("/photo/3d/deleteTasks.htm", this::deleteTasks);
        routes.put("/photo/img/enhance/v2/task/localgroup/children.htm", this::listLocalGroupChildTasks);
        routes.put("/photo/userResource/list.htm", p -> object("list", list(account(p), "resources")));
        routes.put("/photo/3d/updateResourcesReadFlag.htm", this::updateResourcesReadFlag);
        routes.put("/photo/userResource/deleteResourceList.htm", this::deleteResources);
        routes.put("/photo/app/msg/page.htm", this::pageAppMessages);
        routes.put("/photo/article/getArticleDetail.htm", this::getArticleDetail);
        routes.put("/photo/article/favorite.htm", this::favoriteArticle);
        routes.put("/photo/community/favorite.htm", this::favoriteArticle);
        // Home: the search screen's hot list is the community hot list above; a
        // product's pictures are uploaded as one multipart form.
        routes.put("/photo/userAccessory/qiniuUploadOtherImage.htm", this::uploadOtherImages);
        // Photo editing: the recommended jigsaw designs and the poster groups.
        routes.put("/photo/jigsawTemplate/design/listRecommend.htm", this::listRecommendJigsawDesigns);
        routes.put("/photo/poster/pageByGroup.htm", this::pagePostersByGroup);
        routes.put("/photo/lens/v2/findList.htm", this::findLensList);
        // Album, media, music and blog release
        routes.put("/photo/basic/bgm/getBgmList.htm", this::listBgms);
        routes.put("/photo/product/findProductCategoryList.htm", this::listProductCategories);
        // Agents, idol points and custom orders
        routes.put("/photo/agent/getAgentInfo.htm", this::getAgentInfo);
        routes.put("/photo/agent/getAgentStatistics.htm", this::getAgentStatistics);
        routes.put("/photo/agent/getAgentList.htm", this::listAgents);
        routes.put("/photo/agent/findAgentCustomerList.htm", this::findAgentCustomers);
        routes.put("/photo/agent/findAgentOrderList.htm", this::findAgentOrders);
        routes.put("/photo/agent/getAgentOrderStatistics.htm", this::getAgentOrderStatistics);
        routes.put("/photo/miniapp/getWxacodeUnlimited.htm", this::getWxacode);
        routes.put("/photo/agent/findAgentMemberGoodsList.htm", this::findAgentMemberGoods);
        routes.put("/photo/agent/agentMemberGoodsSetPrice.htm", this::setAgentMemberGoodsPrice);
        routes.put("/photo/agent/getAgentMemberGoodsPromotion.htm", this::getAgentMemberGoodsPromotion);
        routes.put("/photo/user/wallet/getTmpPointsPkgList.htm", p -> list(account(p), "tmpPointsPkgs"));
        routes.put("/photo/userMember/listPointBills.htm", this::listPointBills);
        routes.put("/photo/userMember/statsPointBillsSummary.htm", this::pointBillsSummary);
        routes.put("/photo/userMember/listChargeCards.htm", p -> {
            account(p);
            return object("goods", object("cards", seed.getAsJsonArray("chargeCards")));
        });
        // The result dialog's rewards: the cards, an order for one and its WeChat pay
        // request; orders stay unpaid.
        routes.put("/photo/userMember/listRewards.htm", this::listRewards);
        routes.put("/photo/userMember/orderPay.htm", this::orderReward);
        routes.put("/photo/userMember/pay.htm", this::payRequest);
        routes.put("/photo/userMember/orderSuccess.htm", p -> new JsonPrimitive(rewardOrder(account(p), "orderId", p.get("id")).get("paid").getAsBoolean()));
        // AI drawing (ai)
        routes.put("/photo/3d/taskGenerateImage.htm", this::generateImageTask);
        routes.put("/photo/img/enhance/v2/record/page.htm", this::pageEnhanceRecords);
        routes.put("/photo/statsAppFeature/appFeatureUseTimes.htm", this::appFeatureUseTimes);
        // Camera and shooting: the shooting settings saved from their screen.
        routes.put("/photo/setting/addOrEdit.htm", this::addOrEditSetting);
        // AI chat plan steps and try-on: refinement, scene and wear tasks on an uploaded image.
        routes.put("/photo/img/enhance/v2/submitArt.htm", this::submitArtTask);
        routes.put("/photo/img/enhance/v2/submitFusionBg.htm", p -> describe(submitWearTask(p), "sceneFusion", "AI场景图"));
        routes.put("/photo/img/enhance/v2/submitWear.htm", p -> describe(submitWearTask(p), "wear", "虚拟试穿"));
        // A try-on, scene fusion or AI chat task group moved to the background: its task group shows in the background tasks.
        routes.put("/photo/3d/updateGroupTask.htm", this::updateGroupTask);
        routes.put("/photo/img/enhance/v2/submitFeatGroup.htm", this::submitFeatGroup);
        // The scene screen's and the plan's favourite scenes.
        routes.put("/photo/user/op4MyFavorite.htm", this::operateMyFavorite);
        // ID photos: the routed (common) tasks.
        routes.put("/photo/3d/commonTaskSubmit.htm", this::submitCommonTask);
        // ID photo sizes: the types, and each type's sizes.
        routes.put("/photo/basic/credential/getCredentialTypeList.htm", p -> object("typeList", seed.getAsJsonArray("credentialTypes")));
        routes.put("/photo/basic/credential/getCredentialItemList.htm", this::listCredentialItems);
        // Photo editing's image engine: one-key beautify's removal + enhance task.
        routes.put("/photo/3d/oneKeyRemovalEnhance.htm", this::submitRemovalEnhanceTask);
        // Search by image: the uploaded picture's search task, its payload the products found.
        routes.put("/photo/3d/taskImageSearch.htm", this::searchImageTask);
        // Try-on models: a resource's categories, and one category's models for a gender.
        routes.put("/photo/basic/resource/subject/listChildren.htm", this::listResourceSubjects);
        routes.put("/photo/basic/resource/item/pageBySubject.htm", this::pageResourceItemsBySubject);
        // Watermark list: the signed-in user's own watermarks and the common ones; deleting one of one's own.
        routes.put("/photo/setting/findNew.htm", this::findNewSetting);
        routes.put("/photo/setting/photoSettingDel.htm", this::deletePhotoSetting);
        // The design home's sections; a try-on category's races.
        routes.put("/photo/basic/resource/item/listBySubject.htm", this::listHomeSubjects);
        routes.put("/photo/basic/material/list.htm", p -> object("list", seed.getAsJsonArray("materials")));
        // Try-on favourites and own models: a favorite code's subject tree, a subject's items, adding and cancelling.
        routes.put("/photo/favorite/v2/subject/descendants.htm", this::listFavoriteSubjects);
        routes.put("/photo/favorite/v2/subject/items.htm", this::listFavoriteSubjectItems);
        routes.put("/photo/favorite/v2/item/add.htm", this::addFavoriteItem);
        routes.put("/photo/favorite/v2/item/cancel.htm", this::cancelFavoriteItem);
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

    /** Seeds the store afresh, as at start: what earlier requests changed is gone. */
    public synchronized void reset() {
        try {
            seed(readSeed().replace("{base}", baseUrl));
            failing.clear();
            featureDaily.clear();
            busy = false;
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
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
        products = seed.getAsJsonArray("products").deepCopy();
        notices = seed.getAsJsonArray("notices").deepCopy();
        accounts.clear();
        sessions.clear();
        for (JsonElement element : seed.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject().deepCopy();
            account.add("tasks", account.has("tasks") ? account.get("tasks") : new JsonArray());
            account.add("stats", new JsonObject());
            account.add("follows", account.has("follows") ? account.get("follows") : new JsonArray());
            account.add("favorites", account.has("favorites") ? account.get("favorites") : new JsonArray());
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
        if (path.startsWith("/static/audio/")) {
            answer = audio(path);
            contentType = "audio/wav";
        } else if (path.startsWith("/static/")) {
            answer = image(path);
            contentType = "image/png";
        } else if (path.equals("/upload") || path.startsWith("/files/")) {
            // The cloud store (net): an upload answers in Qiniu's plain JSON, not the app's envelope.
            contentType = path.equals("/upload") ? "application/json;charset=utf-8" : "application/octet-stream";
            answer = path.equals("/upload") ? upload(exchange) : files.get(path.substring("/files/".length()));
            if (answer == null) {
                answer = new byte[0];
                status = path.equals("/upload") ? 401 : 404;
            }
        } else {
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(type, exchange.getRequestBody().readAllBytes(), params);
            }
            JsonObject envelope = new JsonObject();
            Function<Map<String, String>, JsonElement> route = routes.get(path);
            try {
                if (route == null) {
                    throw new Failure(NOT_FOUND, "no such endpoint: " + path);
                }
                if (failing.contains(path)) {
                    throw new Failure(FAILED, "服务器繁忙");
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

    /**
     * Home: a multipart form's fields go into params by name, its files (ISO-8859-1
     * text of their bytes) as "file0", "file1", ... with their names as "fileName0", ...
     */
    private static void parseMultipart(String type, byte[] data, Map<String, String> params) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        int files = 0;
        for (String part : new String(data, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (headersEnd < 0 || name < 0 || name > headersEnd) {
                continue;
            }
            String field = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(headersEnd + 4, part.length() - 2);
            int fileName = part.indexOf("filename=\"");
            if (fileName >= 0 && fileName < headersEnd) {
                params.put("fileName" + files, part.substring(fileName + 10, part.indexOf('"', fileName + 10)));
                params.put("file" + files++, value);
            } else {
                params.put(field, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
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

    /**
     * A one-second 8 kHz mono 16-bit WAV tone, its pitch taken from the file name, for the audio
     * addresses in the seed.
     */
    private static byte[] audio(String path) {
        int rate = 8000;
        int samples = rate;
        double pitch = 220 + (path.hashCode() & 0x1FF);
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (Math.sin(2 * Math.PI * pitch * i / rate) * 8000));
        }
        return wav.array();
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

    /** Camera and shooting: stores the sent fields the photo settings hold, in their type. */
    private JsonElement addOrEditSetting(Map<String, String> params) {
        account(params);
        JsonObject setting = seed.getAsJsonObject("setting");
        for (String field : new java.util.ArrayList<>(setting.keySet())) {
            String value = params.get(field);
            if (value == null || field.equals("id")) {
                continue;
            }
            if (setting.get(field).isJsonPrimitive() && setting.getAsJsonPrimitive(field).isNumber()) {
                setting.addProperty(field, Double.valueOf(value).intValue());
            } else if (setting.get(field).isJsonPrimitive()) {
                setting.addProperty(field, value);
            }
        }
        return setting;
    }

    /** Watermark list: the user's own watermarks (settingList) and the common ones. */
    private JsonElement findNewSetting(Map<String, String> params) {
        String uid = text(account(params).getAsJsonObject("user"), "uid");
        JsonObject watermarks = seed.getAsJsonObject("watermarks");
        JsonArray own = new JsonArray();
        for (JsonElement setting : watermarks.getAsJsonArray("settingList")) {
            if (uid.equals(text(setting.getAsJsonObject(), "uid"))) {
                own.add(setting);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("settingList", own);
        answer.add("waterMarkList", watermarks.getAsJsonArray("waterMarkList"));
        return answer;
    }

    /** Watermark list: deletes the user's own watermark with the sent id. */
    private JsonElement deletePhotoSetting(Map<String, String> params) {
        String uid = text(account(params).getAsJsonObject("user"), "uid");
        JsonArray settings = seed.getAsJsonObject("watermarks").getAsJsonArray("settingList");
        for (int i = 0; i < settings.size(); i++) {
            JsonObject setting = settings.get(i).getAsJsonObject();
            if (uid.equals(text(setting, "uid")) && text(setting, "id").equals(params.get("id"))) {
                settings.remove(i);
                return setting;
            }
        }
        throw new Failure(FAILED, "水印不存在");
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
    //  Photo editing
    // =========================================================================

    /** The page (pageCount from 1, pageSize items) of the jigsaw templates as designs: id, sample and type. */
    private JsonElement listRecommendJigsawDesigns(Map<String, String> params) {
        JsonArray designs = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("jigsawTemplates")) {
            JsonObject design = new JsonObject();
            design.addProperty("id", text(element.getAsJsonObject(), "id"));
            design.addProperty("samplePicture", text(element.getAsJsonObject(), "samplePicture"));
            design.addProperty("type", text(element.getAsJsonObject(), "type"));
            designs.add(design);
        }
        return pageOf(designs, params);
    }

    /**
     * The subjects of the seed's "homeResources" entry for the request's resourceCode and
     * subjectCode, each with its items (an item's resVal names the list its section shows); a
     * resource of the seed's "resources" answers its subject's race sections.
     */
    private JsonElement listHomeSubjects(Map<String, String> params) {
        String key = params.getOrDefault("resourceCode", "") + "/" + params.getOrDefault("subjectCode", "");
        JsonObject homes = seed.getAsJsonObject("homeResources");
        if (!homes.has(key)) {
            if (seed.getAsJsonObject("resources").has(params.getOrDefault("resourceCode", ""))) {
                return listResourceItemsBySubject(params);
            }
            throw new Failure(NOT_FOUND, "no such resource: " + key);
        }
        JsonObject answer = object("code", params.get("subjectCode"));
        answer.add("subjects", homes.getAsJsonArray(key).deepCopy());
        return answer;
    }

    /** The page of the posters whose groupId is the request's, as {records} (the design home reads list). */
    private JsonElement pagePostersByGroup(Map<String, String> params) {
        JsonArray posters = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("posters")) {
            if (text(element.getAsJsonObject(), "groupId").equals(params.get("groupId"))) {
                posters.add(element);
            }
        }
        JsonObject answer = object("records", pageOf(posters, params));
        answer.add("list", posters);
        return answer;
    }

    /** The lens categories (with their children and lenses) of the request's scene, or all without one. */
    private JsonElement findLensList(Map<String, String> params) {
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("lensCategories")) {
            String scene = params.get("scene");
            if (scene == null || text(element.getAsJsonObject(), "scene").equals(scene)) {
                list.add(element);
            }
        }
        return list;
    }

    /** Items of page pageCount (from 1) of pageSize items; without paging values, all of them. */
    private static JsonArray pageOf(JsonArray items, Map<String, String> params) {
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("pageCount", "1")));
        int size = Integer.parseInt(params.getOrDefault("pageSize", String.valueOf(Math.max(1, items.size()))));
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            answer.add(items.get(i));
        }
        return answer;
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
        // The expired membership's last day (yyyy-MM-dd, the form the app parses): yesterday.
        answer.addProperty("exprieTime", java.time.LocalDate.now().minusDays(1).toString());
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
        JsonObject account = account(params);
        JsonObject points = new JsonObject();
        points.addProperty("points", account.has("points") ? account.get("points").getAsInt() : 0);
        points.addProperty("tmpPoints", 0);
        points.addProperty("walletStatus", 0);
        JsonObject answer = object("user", points);
        // index2: asked with a uid, the answer also holds that user's public profile
        if (params.containsKey("uid")) {
            profile(params.get("uid"), account).entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
        }
        return answer;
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
        String token = UUID.randomUUID().toString();
        uploadTokens.add(token);
        config.addProperty("uploadToken", token);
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
    //  DNS over HTTPS
    // =========================================================================

    private com.sun.net.httpserver.HttpsServer dohServer;

    private javax.net.ssl.SSLContext dohTls;

    /**
     * Starts the DNS-over-HTTPS listener on 127.0.0.1 (RFC 8484 POST of an application/dns-message)
     * and returns its URL, "https://127.0.0.1:PORT/dns-query". Its certificate, for 127.0.0.1, is
     * made by the JDK's keytool at start; dohTls() is the TLS context that trusts it. Names are
     * answered from the seed's "dnsHosts" (A records, TTL 600); other names get NXDOMAIN.
     */
    public synchronized String startDoh() throws IOException {
        if (dohServer == null) {
            try {
                java.io.File store = java.io.File.createTempFile("stand-in-doh", ".p12");
                store.delete();
                store.deleteOnExit();
                String password = UUID.randomUUID().toString();
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                        "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                        "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                        "-keystore", store.getPath(), "-storepass", password, "-keypass", password)
                        .redirectErrorStream(true).start();
                keytool.getInputStream().readAllBytes();
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool could not make the stand-in's certificate");
                }
                java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
                try (InputStream in = new java.io.FileInputStream(store)) {
                    keys.load(in, password.toCharArray());
                }
                javax.net.ssl.KeyManagerFactory keyManagers = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
                keyManagers.init(keys, password.toCharArray());
                javax.net.ssl.TrustManagerFactory trustManagers = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
                trustManagers.init(keys);
                dohTls = javax.net.ssl.SSLContext.getInstance("TLS");
                dohTls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            } catch (java.security.GeneralSecurityException | InterruptedException e) {
                throw new IOException("cannot set up the stand-in's TLS", e);
            }
            dohServer = com.sun.net.httpserver.HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            dohServer.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(dohTls));
            dohServer.createContext("/dns-query", this::handleDoh);
            dohServer.start();
        }
        return "https://127.0.0.1:" + dohServer.getAddress().getPort() + "/dns-query";
    }

    /** The TLS context that trusts the DoH listener's certificate (null before startDoh). */
    public javax.net.ssl.SSLContext dohTls() {
        return dohTls;
    }

    private void handleDoh(HttpExchange exchange) throws IOException {
        byte[] question = exchange.getRequestBody().readAllBytes();
        byte[] answer = "POST".equals(exchange.getRequestMethod()) ? dnsAnswer(question) : null;
        if (answer == null) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/dns-message");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The answer to a one-question query: its A records from the seed, or NXDOMAIN; null if unreadable. */
    private byte[] dnsAnswer(byte[] query) {
        if (query.length < 17 || ((query[4] << 8) | (query[5] & 0xFF)) != 1) {
            return null;
        }
        StringBuilder name = new StringBuilder();
        int offset = 12;
        while (offset < query.length && query[offset] != 0) {
            int length = query[offset] & 0xFF;
            if (offset + 1 + length > query.length) {
                return null;
            }
            if (name.length() > 0) {
                name.append('.');
            }
            name.append(new String(query, offset + 1, length, StandardCharsets.US_ASCII));
            offset += length + 1;
        }
        int questionEnd = offset + 5;
        if (questionEnd > query.length) {
            return null;
        }
        int type = ((query[offset + 1] & 0xFF) << 8) | (query[offset + 2] & 0xFF);
        JsonArray addresses = null;
        synchronized (this) {
            JsonObject hosts = seed.getAsJsonObject("dnsHosts");
            String host = name.toString().toLowerCase(java.util.Locale.ROOT);
            if (hosts != null && hosts.has(host)) {
                addresses = hosts.getAsJsonArray(host);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(query, 0, 2);
        out.write(0x81);
        out.write(addresses == null ? 0x83 : 0x80);
        int answers = addresses != null && type == 1 ? addresses.size() : 0;
        out.write(0);
        out.write(1);
        out.write(answers >> 8);
        out.write(answers & 0xFF);
        out.write(new byte[4], 0, 4);
        out.write(query, 12, questionEnd - 12);
        for (int i = 0; i < answers; i++) {
            byte[] address;
            try {
                address = InetAddress.getByName(addresses.get(i).getAsString()).getAddress();
            } catch (IOException e) {
                return null;
            }
            out.write(new byte[]{(byte) 0xC0, 12, 0, 1, 0, 1, 0, 0, 0x02, 0x58, 0, 4}, 0, 12);
            out.write(address, 0, address.length);
        }
        return out.toByteArray();
    }

    // =========================================================================
    //  Album, media, music and blog release
    // =========================================================================

    /** The background-music categories; a subjectCode picks one, an empty one gives them all. */
    private JsonElement listBgms(Map<String, String> params) {
        String code = params.getOrDefault("subjectCode", "");
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("bgms")) {
            if (code.isEmpty() || text(element.getAsJsonObject(), "code").equals(code)) {
                list.add(element);
            }
        }
        return list;
    }

    /** The product categories every seller shares, then those of the uid the request names. */
    private JsonElement listProductCategories(Map<String, String> params) {
        String uid = params.getOrDefault("uid", "");
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("productCategories")) {
            String owner = text(element.getAsJsonObject(), "uid");
            if (owner.isEmpty() || owner.equals(uid)) {
                list.add(element);
            }
        }
        return list;
    }

    // =========================================================================
    //  The result dialog's rewards: unpaid
    // =========================================================================

    /** The reward cards, each as a selection of its card. */
    private JsonElement listRewards(Map<String, String> params) {
        account(params);
        JsonArray rewards = new JsonArray();
        for (JsonElement card : seed.getAsJsonArray("rewardCards")) {
            rewards.add(object("info", card));
        }
        return rewards;
    }

    /** A new unpaid order of the viewer's for the reward card cardId, paid through payChannel. */
    private JsonElement orderReward(Map<String, String> params) {
        JsonObject viewer = account(params);
        JsonObject card = null;
        for (JsonElement each : seed.getAsJsonArray("rewardCards")) {
            if (text(each.getAsJsonObject(), "id").equals(params.get("cardId"))) {
                card = each.getAsJsonObject();
            }
        }
        if (card == null) {
            throw new Failure(FAILED, "商品不存在");
        }
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderId", "NO" + id);
        order.addProperty("totalPrice", text(card, "price"));
        order.addProperty("cardId", text(card, "id"));
        order.addProperty("paid", false);
        if (!viewer.has("rewardOrders")) {
            viewer.add("rewardOrders", new JsonArray());
        }
        viewer.getAsJsonArray("rewardOrders").add(order);
        JsonObject answer = object("orderDto", order);
        JsonArray payments = new JsonArray();
        payments.add(object("id", params.getOrDefault("payChannel", "")));
        answer.add("paymentDtos", payments);
        return answer;
    }

    /** WeChat's pay request for the viewer's order orderId; the stand-in takes no payment. */
    private JsonElement payRequest(Map<String, String> params) {
        JsonObject order = rewardOrder(account(params), "id", params.get("orderId"));
        JsonObject app = new JsonObject();
        app.addProperty("appid", "wx-stand-in");
        app.addProperty("partnerid", "stand-in");
        app.addProperty("prepayid", "prepay-" + text(order, "id"));
        app.addProperty("package", "Sign=WXPay");
        app.addProperty("noncestr", text(order, "id"));
        app.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        app.addProperty("sign", "");
        JsonObject answer = object("app", app.toString());
        answer.addProperty("orderId", text(order, "orderId"));
        return answer;
    }

    /** The viewer's reward order whose key field holds value, or a failure. */
    private static JsonObject rewardOrder(JsonObject viewer, String key, String value) {
        if (viewer.has("rewardOrders")) {
            for (JsonElement order : viewer.getAsJsonArray("rewardOrders")) {
                if (text(order.getAsJsonObject(), key).equals(value)) {
                    return order.getAsJsonObject();
                }
            }
        }
        throw new Failure(FAILED, "订单不存在");
    }

    // =========================================================================
    //  Agents, idol points and custom orders
    // =========================================================================

    /** The signed-in user's agent record, or a failure when the user is no agent. */
    private JsonObject agentOf(Map<String, String> params) {
        String uid = text(account(params).getAsJsonObject("user"), "uid");
        for (JsonElement element : seed.getAsJsonArray("agents")) {
            if (text(element.getAsJsonObject(), "uid").equals(uid)) {
                return element.getAsJsonObject();
            }
        }
        throw new Failure(FAILED, "您还不是代理商");
    }

    /** The agents whose parent is the given agent. */
    private List<JsonObject> subAgents(JsonObject agent) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("agents")) {
            if (text(element.getAsJsonObject(), "parentId").equals(text(agent, "agentId"))) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject userOf(String uid) {
        for (JsonObject account : accounts.values()) {
            if (text(account.getAsJsonObject("user"), "uid").equals(uid)) {
                return account.getAsJsonObject("user");
            }
        }
        return new JsonObject();
    }

    /**
     * Whether a "yyyy-MM-dd ..." time falls in the request's period: chooseTime names one ending
     * today ("today", "yesterday", "lastSevenDays", "nearlyThirtyDays", "currentMonth",
     * "currentSeason", "currentYear"); empty, startTime and endTime bound it (empty ends are open).
     */
    private static boolean inPeriod(String time, Map<String, String> params) {
        java.time.LocalDate today = java.time.LocalDate.now();
        String start = params.getOrDefault("startTime", "");
        String end = params.getOrDefault("endTime", "");
        switch (params.getOrDefault("chooseTime", "")) {
            case "today": start = today.toString(); end = start; break;
            case "yesterday": start = today.minusDays(1).toString(); end = start; break;
            case "lastSevenDays": start = today.minusDays(6).toString(); end = today.toString(); break;
            case "nearlyThirtyDays": start = today.minusDays(29).toString(); end = today.toString(); break;
            case "currentMonth": start = today.withDayOfMonth(1).toString(); end = today.toString(); break;
            case "currentSeason": start = today.withMonth((today.getMonthValue() - 1) / 3 * 3 + 1).withDayOfMonth(1).toString(); end = today.toString(); break;
            case "currentYear": start = today.withDayOfYear(1).toString(); end = today.toString(); break;
            default: break;
        }
        String day = time.length() > 10 ? time.substring(0, 10) : time;
        return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    private JsonElement getAgentInfo(Map<String, String> params) {
        JsonObject agent = agentOf(params);
        JsonObject user = userOf(text(agent, "uid"));
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"agentId", "agentName", "agentCode", "agentType"}) {
            answer.add(field, agent.get(field));
        }
        answer.addProperty("nickName", text(user, "nickName"));
        answer.addProperty("photo", text(user, "photo"));
        for (JsonElement element : seed.getAsJsonArray("agents")) {
            if (text(element.getAsJsonObject(), "agentId").equals(text(agent, "parentId"))) {
                JsonObject parent = userOf(text(element.getAsJsonObject(), "uid"));
                JsonObject info = new JsonObject();
                info.addProperty("nickName", text(parent, "nickName"));
                info.addProperty("photo", text(parent, "photo"));
                answer.add("parentAgentInfo", info);
            }
        }
        return answer;
    }

    /** The agent's and its agents' orders in the period, the new agents in it and the commission. */
    private JsonElement getAgentStatistics(Map<String, String> params) {
        JsonObject agent = agentOf(params);
        List<JsonObject> team = subAgents(agent);
        int newAgents = 0;
        for (JsonObject sub : team) {
            newAgents += inPeriod(text(sub, "addTime"), params) ? 1 : 0;
        }
        team.add(0, agent);
        int count = 0;
        int paidCount = 0;
        double amount = 0;
        double paidAmount = 0;
        double commission = 0;
        for (JsonObject member : team) {
            for (JsonElement element : member.getAsJsonArray("orders")) {
                JsonObject order = element.getAsJsonObject();
                if (inPeriod(text(order, "addTime"), params)) {
                    count++;
                    amount += Double.parseDouble(text(order, "totalPrice"));
                    if ("paid".equals(text(order, "orderStatus"))) {
                        paidCount++;
                        paidAmount += Double.parseDouble(text(order, "totalPrice"));
                    }
                    if (member == agent) {
                        commission += Double.parseDouble(text(order, "agentCommission"));
                    }
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("agentCount", String.valueOf(newAgents));
        answer.addProperty("totalOrderCount", String.valueOf(count));
        answer.addProperty("totalOrderAmount", String.format("%.2f", amount));
        answer.addProperty("paidOrderCount", String.valueOf(paidCount));
        answer.addProperty("paidOrderAmount", String.format("%.2f", paidAmount));
        answer.addProperty("totalCommission", String.format("%.2f", commission));
        return answer;
    }

    /**
     * The agent's agents: status "0" those awaiting review, else all; filtered by the nickname,
     * user name and level sent and the time they joined; with the count awaiting review.
     */
    private JsonElement listAgents(Map<String, String> params) {
        List<JsonObject> team = subAgents(agentOf(params));
        String status = params.getOrDefault("status", "");
        String nickName = params.getOrDefault("nickName", "");
        String userName = params.getOrDefault("userName", "");
        String level = params.getOrDefault("level", "");
        Map<String, String> period = new HashMap<>();
        period.put("startTime", params.getOrDefault("beginTime", ""));
        period.put("endTime", params.getOrDefault("endTime", ""));
        JsonArray list = new JsonArray();
        int notAudited = 0;
        for (JsonObject sub : team) {
            JsonObject user = userOf(text(sub, "uid"));
            notAudited += sub.get("agentStatus").getAsInt() == 0 ? 1 : 0;
            if (("0".equals(status) && sub.get("agentStatus").getAsInt() != 0)
                    || !text(user, "nickName").contains(nickName) || !text(user, "userName").contains(userName)
                    || (!level.isEmpty() && !text(sub, "level").equals(level)) || !inPeriod(text(sub, "addTime"), period)) {
                continue;
            }
            double total = 0;
            for (JsonElement order : sub.getAsJsonArray("orders")) {
                total += Double.parseDouble(text(order.getAsJsonObject(), "totalPrice"));
            }
            JsonObject bean = new JsonObject();
            for (String field : new String[]{"agentId", "agentStatus", "levelName", "addTime"}) {
                bean.add(field, sub.get(field));
            }
            bean.addProperty("nickName", text(user, "nickName"));
            bean.addProperty("userName", text(user, "userName"));
            bean.addProperty("photo", text(user, "photo"));
            bean.addProperty("totalOrderPrice", String.format("%.2f", total));
            list.add(bean);
        }
        JsonObject answer = object("list", list);
        answer.addProperty("total", String.valueOf(list.size()));
        answer.addProperty("current", "1");
        answer.addProperty("totalNotAuditAgent", String.valueOf(notAudited));
        return answer;
    }

    /**
     * The mini-program code of a page and scene as a Base64 PNG ("imgBuffer"), "width" pixels a
     * side (430 unless sent), its colour taken from the page and scene.
     */
    private JsonElement getWxacode(Map<String, String> params) {
        account(params);
        int side = Math.min(1280, Math.max(1, parseInt(params.getOrDefault("width", "430"))));
        BufferedImage code = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color((params.getOrDefault("page", "") + params.getOrDefault("scene", "")).hashCode() & 0xFFFFFF).getRGB();
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                code.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(code, "png", out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return object("imgBuffer", Base64.getEncoder().encodeToString(out.toByteArray()));
    }

    /** One page of the member goods the agent sells; those it has priced can be shared. */
    private JsonElement findAgentMemberGoods(Map<String, String> params) {
        JsonObject agent = agentOf(params);
        JsonArray all = new JsonArray();
        for (JsonElement element : agent.has("memberGoods") ? agent.getAsJsonArray("memberGoods") : new JsonArray()) {
            JsonObject goods = element.getAsJsonObject().deepCopy();
            goods.addProperty("showSetPriceBtn", true);
            goods.addProperty("showShareBtn", !text(goods, "currentPrice").isEmpty());
            all.add(goods);
        }
        JsonObject matching = new JsonObject();
        matching.add("goods", all);
        return pageOf(matching, "goods", params);
    }

    /**
     * The agent's price of one member goods, within its bounds: stored, with the commission it
     * earns (the price less the agent's cost) and the id under which it is shared.
     */
    private JsonElement setAgentMemberGoodsPrice(Map<String, String> params) {
        JsonObject agent = agentOf(params);
        String item = params.getOrDefault("memberTypeItemId", "");
        for (JsonElement element : agent.has("memberGoods") ? agent.getAsJsonArray("memberGoods") : new JsonArray()) {
            JsonObject goods = element.getAsJsonObject();
            if (!text(goods, "memberTypeItemId").equals(item)) {
                continue;
            }
            double price;
            try {
                price = Double.parseDouble(params.getOrDefault("price", ""));
            } catch (NumberFormatException e) {
                throw new Failure(FAILED, "请输入定价");
            }
            if (price < Double.parseDouble(text(goods, "minPrice")) || price > Double.parseDouble(text(goods, "maxPrice"))) {
                throw new Failure(FAILED, "定价超出范围");
            }
            goods.addProperty("currentPrice", String.format("%.2f", price));
            goods.addProperty("commission", String.format("%.2f", price - Double.parseDouble(text(goods, "agentCost"))));
            goods.addProperty("agentMemberGoodsId", text(agent, "agentId") + "-" + item);
            JsonObject answer = new JsonObject();
            for (String field : new String[]{"agentMemberGoodsId", "currentPrice", "commission"}) {
                answer.add(field, goods.get(field));
            }
            answer.addProperty("showShareBtn", true);
            return answer;
        }
        throw new Failure(FAILED, "商品不存在");
    }

    /** The promotion of a member goods the agent has priced: its prices, names and promotion code. */
    private JsonElement getAgentMemberGoodsPromotion(Map<String, String> params) {
        JsonObject agent = agentOf(params);
        String id = params.getOrDefault("agentMemberGoodsId", "");
        for (JsonElement element : agent.has("memberGoods") ? agent.getAsJsonArray("memberGoods") : new JsonArray()) {
            JsonObject goods = element.getAsJsonObject();
            if (!id.isEmpty() && text(goods, "agentMemberGoodsId").equals(id)) {
                JsonObject answer = new JsonObject();
                for (String field : new String[]{"memberName", "memberTimeType", "currentPrice", "memberPrice"}) {
                    answer.add(field, goods.get(field));
                }
                answer.addProperty("memberTimeTypeName", "year".equals(text(goods, "memberTimeType")) ? "年卡" : "月卡");
                answer.addProperty("agentCode", text(agent, "agentCode"));
                answer.addProperty("promotionCode", text(agent, "agentCode") + text(goods, "memberTypeItemId"));
                return answer;
            }
        }
        throw new Failure(FAILED, "推广商品不存在");
    }

    /** The user's points bills in the period and flow ("in", "out", "all"): none until points are bought. */
    private List<JsonObject> pointBills(Map<String, String> params) {
        String flow = params.getOrDefault("flowDirection", "all");
        List<JsonObject> bills = new ArrayList<>();
        for (JsonElement element : list(account(params), "pointBills")) {
            JsonObject bill = element.getAsJsonObject();
            if (("all".equals(flow) || text(bill, "flowDirection").equals(flow)) && inPeriod(text(bill, "addTime"), params)) {
                bills.add(bill);
            }
        }
        return bills;
    }

    private JsonElement listPointBills(Map<String, String> params) {
        JsonArray all = new JsonArray();
        pointBills(params).forEach(all::add);
        JsonObject matching = new JsonObject();
        matching.add("bills", all);
        JsonObject page = pageOf(matching, "bills", params).getAsJsonObject();
        page.addProperty("total", all.size());
        return page;
    }

    /** The points that came in and went out in the period. */
    private JsonElement pointBillsSummary(Map<String, String> params) {
        Map<String, String> period = new HashMap<>(params);
        period.put("flowDirection", "all");
        int in = 0;
        int out = 0;
        for (JsonObject bill : pointBills(period)) {
            int points = Math.abs(parseInt(text(bill, "modifiedPoints")));
            if ("in".equals(text(bill, "flowDirection"))) {
                in += points;
            } else {
                out += points;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("pointsIn", in);
        answer.addProperty("pointsOut", out);
        return answer;
    }

    /** One page of the agent's customers: by phone, paid ("1") or not ("0"), joining time. */
    private JsonElement findAgentCustomers(Map<String, String> params) {
        JsonObject agent = agentOf(params);
        String phone = params.getOrDefault("phone", "");
        String paid = params.getOrDefault("paidType", "");
        JsonObject matching = new JsonObject();
        JsonArray all = new JsonArray();
        for (JsonElement element : agent.getAsJsonArray("customers")) {
            JsonObject customer = element.getAsJsonObject();
            if (text(customer, "userName").contains(phone) && (paid.isEmpty() || text(customer, "paid").equals(paid))
                    && inPeriod(text(customer, "addTime"), params)) {
                all.add(customer);
            }
        }
        matching.add("customers", all);
        JsonObject page = pageOf(matching, "customers", params).getAsJsonObject();
        page.addProperty("total", all.size());
        return page;
    }

    /**
     * The order summary of one of the agent's agents (agentId; the agent itself when empty): its
     * orders, their sum and its commission; nothing withdrawn, the balance being none.
     */
    private JsonElement getAgentOrderStatistics(Map<String, String> params) {
        int count = 0;
        double price = 0;
        double commission = 0;
        for (JsonElement element : ordersOf(params)) {
            count++;
            price += Double.parseDouble(text(element.getAsJsonObject(), "totalPrice"));
            commission += Double.parseDouble(text(element.getAsJsonObject(), "agentCommission"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalOrder", String.valueOf(count));
        answer.addProperty("totalPrice", String.format("%.2f", price));
        answer.addProperty("totalCommission", String.format("%.2f", commission));
        answer.addProperty("totalAlreadyWithdrawal", "0.00");
        answer.addProperty("totalWithdrawal", "0.00");
        answer.addProperty("withdrawableAmount", "0.00");
        return answer;
    }

    /** The orders of the signed-in agent (agentId empty) or of the one of its agents that agentId names. */
    private JsonArray ordersOf(Map<String, String> params) {
        JsonObject agent = agentOf(params);
        String agentId = params.getOrDefault("agentId", "");
        List<JsonObject> team = subAgents(agent);
        team.add(0, agent);
        JsonArray orders = new JsonArray();
        for (JsonObject member : team) {
            if (agentId.isEmpty() ? member == agent : text(member, "agentId").equals(agentId)) {
                orders.addAll(member.getAsJsonArray("orders"));
            }
        }
        return orders;
    }

    /** One page of the orders of the agent (agentId empty) or of one of its agents, in the period. */
    private JsonElement findAgentOrders(Map<String, String> params) {
        String status = params.getOrDefault("orderStatus", "");
        JsonArray all = new JsonArray();
        for (JsonElement element : ordersOf(params)) {
            JsonObject order = element.getAsJsonObject();
            if ((status.isEmpty() || text(order, "orderStatus").equals(status)) && inPeriod(text(order, "addTime"), params)) {
                all.add(order);
            }
        }
        JsonObject matching = new JsonObject();
        matching.add("orders", all);
        return pageOf(matching, "orders", params);
    }

    // =========================================================================
    //  Home: search
    // =========================================================================

    // =========================================================================
    //  Previews, tasks, messages and tutorials
    // =========================================================================

    /** The account's list under [key], made empty when the account has none yet. */
    private static JsonArray list(JsonObject account, String key) {
        if (!account.has(key)) {
            account.add(key, new JsonArray());
        }
        return account.getAsJsonArray(key);
    }

    /**
     * A page of the user's image tasks: those in the requested status ("" for all) and type whose
     * time starts with the filter value, by time (orderByValue "asc", else newest first), pageCount
     * numbering from 1.
     */
    private JsonElement getApiTaskList(Map<String, String> params) {
        String status = params.getOrDefault("status", "");
        String type = params.getOrDefault("taskType", "");
        String day = params.getOrDefault("filterValue", "");
        List<JsonObject> tasks = new ArrayList<>();
        workThroughBackground(account(params).getAsJsonArray("tasks"));
        for (JsonElement element : account(params).getAsJsonArray("tasks")) {
            JsonObject task = element.getAsJsonObject();
            if (isShown(task) && (status.isEmpty() || text(task, "status").equals(status)) && (type.isEmpty() || text(task, "taskType").equals(type))
                    && text(task, "respTime").startsWith(day)) {
                tasks.add(task);
            }
        }
        boolean ascending = "asc".equals(params.get("orderByValue"));
        tasks.sort((a, b) -> ascending ? text(a, "respTime").compareTo(text(b, "respTime")) : text(b, "respTime").compareTo(text(a, "respTime")));
        int size = Math.max(1, parseInt(params.getOrDefault("pageSize", "20")));
        int current = Math.max(1, parseInt(params.getOrDefault("pageCount", "1")));
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("pageSize", size);
        page.addProperty("total", tasks.size());
        page.add("list", gson.toJsonTree(tasks.subList(Math.min(tasks.size(), (current - 1) * size), Math.min(tasks.size(), current * size))));
        return page;
    }

    /** Whether the task was handed to the background ("isShow" 1): only those are listed. */
    private static boolean isShown(JsonObject task) {
        return task.has("isShow") && task.get("isShow").getAsInt() == 1;
    }

    /**
     * The task service's own work on the tasks handed to the background (a queued task, or a group
     * made by submitFeatGroup), which are making (status 1) from then on: one listed before is
     * finished (100; -1 when a task of it fails), a group with all its tasks, each with a respObject
     * of its upload ("origUrl") and the result that the status query makes ("resultUrl"). While the
     * service is busy they stay making.
     */
    private void workThroughBackground(JsonArray tasks) {
        for (JsonElement element : tasks) {
            JsonObject task = element.getAsJsonObject();
            boolean group = "featGroup".equals(text(task, "taskType"));
            if (!isShown(task) || !group && !task.has("rounds") || !"1".equals(text(task, "status"))) {
                continue;
            }
            if (!task.has("listed")) {
                task.addProperty("listed", true);
            } else if (!busy) {
                int end = 100;
                for (JsonElement member : tasks) {
                    JsonObject work = member.getAsJsonObject();
                    if (group ? text(work, "localGroup").equals(text(task, "localGroup")) && work != task : work == task) {
                        JsonObject urls = new JsonObject();
                        urls.addProperty("origUrl", text(work, "url"));
                        if (!work.has("failure")) {
                            urls.addProperty("resultUrl", makeResult(work));
                        }
                        work.add("respObject", urls);
                        work.addProperty("status", work.has("failure") ? -1 : 100);
                        end = work.has("failure") ? -1 : end;
                    }
                }
                task.addProperty("status", end);
            }
        }
    }

    /**
     * Moves the user's tasks of the gids "taskGids" (comma separated) to the background as one task
     * of type featGroup: a fresh local group that those tasks join, its respObject's "origUrl" the
     * "coverUrl", with the "localPayload" as sent.
     */
    private JsonElement submitFeatGroup(Map<String, String> params) {
        JsonArray tasks = account(params).getAsJsonArray("tasks");
        List<String> gids = java.util.Arrays.asList(params.getOrDefault("taskGids", "").split(","));
        String localGroup = "group-" + java.util.UUID.randomUUID();
        boolean found = false;
        for (JsonElement element : tasks) {
            if (!text(element.getAsJsonObject(), "gid").isEmpty() && gids.contains(text(element.getAsJsonObject(), "gid"))) {
                element.getAsJsonObject().addProperty("localGroup", localGroup);
                found = true;
            }
        }
        if (!found) {
            throw new Failure(FAILED, "任务不存在");
        }
        JsonObject group = new JsonObject();
        group.addProperty("id", localGroup);
        group.addProperty("taskId", localGroup);
        group.addProperty("gid", localGroup);
        group.addProperty("taskType", "featGroup");
        group.addProperty("localGroup", localGroup);
        group.addProperty("localPayload", params.getOrDefault("localPayload", ""));
        group.addProperty("respTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        group.addProperty("isShow", 1);
        group.addProperty("status", 1);
        group.add("respObject", object("origUrl", new JsonPrimitive(params.getOrDefault("coverUrl", ""))));
        tasks.add(group);
        return null;
    }

    /** Deletes the user's tasks whose ids idArray names, joined by ",". */
    private JsonElement deleteTasks(Map<String, String> params) {
        List<String> ids = java.util.Arrays.asList(params.getOrDefault("idArray", "").split(","));
        JsonArray tasks = account(params).getAsJsonArray("tasks");
        for (int i = tasks.size() - 1; i >= 0; i--) {
            if (ids.contains(text(tasks.get(i).getAsJsonObject(), "id"))) {
                tasks.remove(i);
            }
        }
        return null;
    }

    /** Shows the user's tasks of group "gid" among the background tasks ("isShow"), with their "uploadOrigUrl", each making (status 1) in a local group from now on ("respTime"). */
    private JsonElement updateGroupTask(Map<String, String> params) {
        boolean found = false;
        for (JsonElement element : account(params).getAsJsonArray("tasks")) {
            JsonObject task = element.getAsJsonObject();
            if (text(task, "gid").equals(params.get("gid"))) {
                task.addProperty("isShow", parseInt(params.getOrDefault("isShow", "0")));
                task.addProperty("uploadOrigUrl", params.getOrDefault("uploadOrigUrl", ""));
                if (!task.has("localGroup")) {
                    task.addProperty("localGroup", "group-" + text(task, "id"));
                    task.addProperty("status", 1);
                    task.addProperty("respTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                }
                found = true;
            }
        }
        if (!found) {
            throw new Failure(FAILED, "任务不存在");
        }
        return null;
    }

    /**
     * The user's tasks of one local group, each as a group's child task: its own fields and the
     * urls its respObject holds.
     */
    private JsonElement listLocalGroupChildTasks(Map<String, String> params) {
        JsonArray children = new JsonArray();
        for (JsonElement element : account(params).getAsJsonArray("tasks")) {
            JsonObject task = element.getAsJsonObject();
            if (text(task, "localGroup").equals(params.get("localGroup")) && !"featGroup".equals(text(task, "taskType"))) {
                JsonObject child = new JsonObject();
                for (String key : new String[]{"id", "taskId", "gid", "taskType", "taskTypeDesc", "status", "localGroup"}) {
                    if (task.has(key)) {
                        child.add(key, task.get(key));
                    }
                }
                JsonObject urls = task.has("respObject") ? task.getAsJsonObject("respObject") : new JsonObject();
                for (String key : new String[]{"origUrl", "resultUrl", "maskUrl"}) {
                    if (urls.has(key)) {
                        child.add(key, urls.get(key));
                    }
                }
                children.add(child);
            }
        }
        return children;
    }

    /** Sets the read flag of the user's resource with the given id. */
    private JsonElement updateResourcesReadFlag(Map<String, String> params) {
        for (JsonElement resource : list(account(params), "resources")) {
            if (text(resource.getAsJsonObject(), "id").equals(params.get("id"))) {
                resource.getAsJsonObject().addProperty("readFlag", parseInt(params.getOrDefault("readFlag", "1")));
                return null;
            }
        }
        throw new Failure(FAILED, "资源不存在");
    }

    /** Deletes the user's resources whose ids "resourceIdList" names, comma separated. */
    private JsonElement deleteResources(Map<String, String> params) {
        List<String> ids = java.util.Arrays.asList(params.getOrDefault("resourceIdList", "").split(","));
        JsonArray resources = list(account(params), "resources");
        for (int i = resources.size() - 1; i >= 0; i--) {
            if (ids.contains(text(resources.get(i).getAsJsonObject(), "id"))) {
                resources.remove(i);
            }
        }
        return null;
    }

    /** The user's messages in the requested status, as they stood; listing them marks them read. */
    private JsonElement pageAppMessages(Map<String, String> params) {
        JsonArray page = new JsonArray();
        for (JsonElement element : list(account(params), "messages")) {
            JsonObject message = element.getAsJsonObject();
            if (text(message, "status").equals(params.getOrDefault("status", ""))) {
                page.add(message.deepCopy());
                message.addProperty("readFlag", 1);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", page.size());
        answer.addProperty("current", 1);
        answer.addProperty("pages", 1);
        answer.add("list", page);
        return answer;
    }

    /** One article of the seed, marked favorite when the signed-in user has it among favorites. */
    private JsonElement getArticleDetail(Map<String, String> params) {
        JsonObject account = accountOrNull(params);
        for (JsonElement element : seed.getAsJsonArray("articles")) {
            if (text(element.getAsJsonObject(), "id").equals(params.get("id"))) {
                JsonObject article = element.getAsJsonObject().deepCopy();
                article.addProperty("favorite", account != null && list(account, "articleFavorites").contains(article.get("id")));
                return article;
            }
        }
        throw new Failure(FAILED, "文章不存在");
    }

    /** Adds the article to the user's favorites (status "0") or takes it out ("-1"). */
    private JsonElement favoriteArticle(Map<String, String> params) {
        JsonArray favorites = list(account(params), "articleFavorites");
        JsonElement id = new com.google.gson.JsonPrimitive(params.getOrDefault("articleId", ""));
        favorites.remove(id);
        if ("0".equals(params.get("status"))) {
            favorites.add(id);
        }
        return null;
    }


    // =========================================================================
    //  index2: templates and scenes, community and trends, exhibition
    // =========================================================================

    /** A resource group of the seed by its code: its subjects, each with its items. */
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

    private JsonObject userByUid(String uid) {
        for (JsonObject account : accounts.values()) {
            if (text(account.getAsJsonObject("user"), "uid").equals(uid)) {
                return account;
            }
        }
        throw new Failure(FAILED, "用户不存在");
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static void remove(JsonArray array, String value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).getAsString().equals(value)) {
                array.remove(i);
            }
        }
    }

    private List<JsonObject> fansOf(String uid) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonObject account : accounts.values()) {
            if (contains(account.getAsJsonArray("follows"), uid)) {
                fans.add(account.getAsJsonObject("user"));
            }
        }
        return fans;
    }

    private List<JsonObject> followsOf(String uid) {
        List<JsonObject> follows = new ArrayList<>();
        for (JsonElement followed : userByUid(uid).getAsJsonArray("follows")) {
            follows.add(userByUid(followed.getAsString()).getAsJsonObject("user"));
        }
        return follows;
    }

    private JsonElement userPage(List<JsonObject> users) {
        JsonObject page = new JsonObject();
        page.addProperty("total", users.size());
        page.add("list", gson.toJsonTree(users));
        return page;
    }

    /** A user's public profile as the viewer sees it: counts of products, fans and follows. */
    private JsonObject profile(String uid, JsonObject viewer) {
        JsonObject account = userByUid(uid);
        JsonObject profile = account.getAsJsonObject("user").deepCopy();
        int productNum = 0;
        for (JsonElement product : products) {
            if (text(product.getAsJsonObject(), "uid").equals(uid)) {
                productNum++;
            }
        }
        profile.addProperty("productNum", productNum);
        profile.addProperty("fansNum", fansOf(uid).size());
        profile.addProperty("followNum", account.getAsJsonArray("follows").size());
        profile.addProperty("followed", viewer != null && contains(viewer.getAsJsonArray("follows"), uid));
        return profile;
    }

    private JsonObject findProduct(String id) {
        for (JsonElement product : products) {
            if (text(product.getAsJsonObject(), "id").equals(id)) {
                return product.getAsJsonObject();
            }
        }
        throw new Failure(FAILED, "产品不存在");
    }

    /** A product as the viewer sees it: its owner, whether it is the viewer's, followed, liked. */
    private JsonObject product(JsonObject stored, JsonObject viewer) {
        JsonObject product = stored.deepCopy();
        String id = text(stored, "id");
        String owner = text(stored, "uid");
        int likes = 0;
        for (JsonObject account : accounts.values()) {
            if (contains(account.getAsJsonArray("favorites"), id)) {
                likes++;
            }
        }
        product.add("userInfo", profile(owner, viewer));
        product.addProperty("likeNum", likes);
        product.addProperty("myProduct", viewer != null && text(viewer.getAsJsonObject("user"), "uid").equals(owner));
        product.addProperty("followed", viewer != null && contains(viewer.getAsJsonArray("follows"), owner));
        product.addProperty("favorite", viewer != null && contains(viewer.getAsJsonArray("favorites"), id));
        return product;
    }

    /** One page of products, newest first: of one owner, or those whose text holds the keyword. */
    private JsonElement productPage(Map<String, String> params, String owner, String keyword) {
        JsonObject viewer = accountOrNull(params);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            boolean ownerMatches = owner == null || text(product, "uid").equals(owner);
            boolean keywordMatches = keyword == null || (text(product, "productTitle") + text(product, "productProfile")).contains(keyword);
            // Another user's products are listed only when they are open.
            boolean visible = viewer != null && text(viewer.getAsJsonObject("user"), "uid").equals(text(product, "uid"))
                    || !"self".equals(text(product, "openStatus"));
            if (ownerMatches && keywordMatches && visible) {
                found.add(0, product(product, viewer));
            }
        }
        int pageSize = parseInt(params.getOrDefault("pageSize", "10"));
        int current = Math.max(1, parseInt(params.getOrDefault("pageCount", "1")));
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("total", found.size());
        page.addProperty("pages", (found.size() + pageSize - 1) / pageSize);
        page.add("list", gson.toJsonTree(found.subList(Math.min(found.size(), (current - 1) * pageSize), Math.min(found.size(), current * pageSize))));
        return page;
    }

    /** The viewer's liked products, grouped by the day they were added. */
    private JsonElement listFavoriteProducts(Map<String, String> params) {
        JsonObject viewer = account(params);
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement id : viewer.getAsJsonArray("favorites")) {
            JsonObject product = product(findProduct(id.getAsString()), viewer);
            String day = text(product, "addTime").length() >= 10 ? text(product, "addTime").substring(0, 10) : "";
            groups.computeIfAbsent(day, d -> new JsonArray()).add(product);
        }
        JsonArray list = new JsonArray();
        groups.forEach((day, data) -> {
            JsonObject group = new JsonObject();
            group.addProperty("dateGroup", day);
            group.add("data", data);
            list.add(group);
        });
        return object("list", list);
    }

    /** Unlikes a product for the viewer with status "-1", likes it with any other. */
    private JsonElement favoriteProduct(Map<String, String> params) {
        JsonArray favorites = account(params).getAsJsonArray("favorites");
        String id = text(findProduct(params.get("id")), "id");
        remove(favorites, id);
        if (!"-1".equals(params.get("status"))) {
            favorites.add(id);
        }
        return null;
    }

    /** Follows a user, or unfollows with status "-1". */
    private JsonElement followFriend(Map<String, String> params) {
        JsonObject viewer = account(params);
        String uid = text(userByUid(params.getOrDefault("uid", "")).getAsJsonObject("user"), "uid");
        JsonArray follows = viewer.getAsJsonArray("follows");
        remove(follows, uid);
        if (!"-1".equals(params.get("status"))) {
            follows.add(uid);
        }
        return null;
    }

    /** Publishes a product of the viewer's, or edits one of theirs named by id. */
    private JsonElement addOrEditProduct(Map<String, String> params) {
        JsonObject viewer = account(params);
        String uid = text(viewer.getAsJsonObject("user"), "uid");
        JsonObject product;
        String id = params.getOrDefault("id", "");
        if (id.isEmpty()) {
            product = new JsonObject();
            product.addProperty("id", "p-" + UUID.randomUUID().toString().replace("-", "").substring(0, 8));
            product.addProperty("uid", uid);
            product.addProperty("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            products.add(product);
        } else {
            product = findProduct(id);
            if (!text(product, "uid").equals(uid)) {
                throw new Failure(FAILED, "不能编辑他人的产品");
            }
        }
        for (String field : new String[]{"productTitle", "productProfile", "categoryId", "minPrice", "maxPrice", "productNum", "openStatus", "location", "materialId", "materialName", "type"}) {
            if (params.containsKey(field)) {
                product.addProperty(field, params.get(field));
            }
        }
        for (String field : new String[]{"pictureList", "attributeList"}) {
            if (params.containsKey(field)) {
                product.add(field, JsonParser.parseString(params.get(field).isEmpty() ? "[]" : params.get(field)));
            }
        }
        if (params.containsKey("productNum")) {
            // Home: the count is a number, an empty one none.
            product.addProperty("productNum", parseInt(params.get("productNum")));
        }
        return object("id", text(product, "id"));
    }

    /**
     * The viewer's products of one duration ("2024" a year, "2024-05" a month): a year answers
     * its months, each a node with its products; a month answers one node.
     */
    private JsonElement getTimelineDuration(Map<String, String> params) {
        JsonObject viewer = account(params);
        String uid = text(viewer.getAsJsonObject("user"), "uid");
        String duration = params.getOrDefault("duration", "");
        boolean year = "year".equals(params.get("durationUnit"));
        Map<String, JsonArray> nodes = new LinkedHashMap<>();
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            String addTime = text(product, "addTime");
            if (text(product, "uid").equals(uid) && addTime.startsWith(duration)) {
                JsonObject topic = new JsonObject();
                topic.addProperty("id", text(product, "id"));
                topic.addProperty("content", text(product, "productProfile"));
                topic.addProperty("materialName", text(product, "materialName"));
                topic.addProperty("duration", addTime.substring(0, 7));
                topic.addProperty("durationUnit", "month");
                nodes.computeIfAbsent(year ? addTime.substring(0, 7) : duration, d -> new JsonArray()).add(topic);
            }
        }
        JsonArray durationNodes = new JsonArray();
        nodes.forEach((key, topics) -> {
            JsonObject node = new JsonObject();
            node.addProperty("duration", key);
            node.addProperty("durationUnit", year ? "month" : "day");
            node.addProperty("coverTitle", key);
            node.addProperty("coverDuration", key);
            node.addProperty("topicCount", topics.size());
            node.add("coverImages", new JsonArray());
            node.add("topics", topics);
            durationNodes.add(node);
        });
        JsonObject answer = new JsonObject();
        answer.addProperty("durationCurrentPage", 1);
        answer.addProperty("durationPages", 1);
        answer.addProperty("durationNodesCount", durationNodes.size());
        answer.add("durationNodes", durationNodes);
        return answer;
    }

    private List<JsonObject> notices(JsonObject viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement notice : notices) {
            if (text(notice.getAsJsonObject(), "toUid").equals(text(viewer.getAsJsonObject("user"), "uid"))) {
                list.add(notice.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonElement listFriendNotices(Map<String, String> params) {
        List<JsonObject> list = notices(account(params));
        JsonObject page = new JsonObject();
        page.addProperty("current", Math.max(1, parseInt(params.getOrDefault("pageCount", "1"))));
        page.addProperty("total", list.size());
        page.add("list", gson.toJsonTree(list));
        return page;
    }

    private JsonElement clearFriendNotices(Map<String, String> params) {
        List<JsonObject> mine = notices(account(params));
        for (int i = notices.size() - 1; i >= 0; i--) {
            if (mine.contains(notices.get(i).getAsJsonObject())) {
                notices.remove(i);
            }
        }
        return null;
    }

    /** The community articles whose title holds the keyword, most clicked first. */
    private JsonElement listHotCommunity(Map<String, String> params) {
        String keyword = params.getOrDefault("keyword", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("community")) {
            if (text(element.getAsJsonObject(), "articleTitle").contains(keyword)) {
                found.add(element.getAsJsonObject());
            }
        }
        found.sort((a, b) -> Integer.compare(b.get("articleClickNum").getAsInt(), a.get("articleClickNum").getAsInt()));
        JsonObject page = new JsonObject();
        page.addProperty("current", Math.max(1, parseInt(params.getOrDefault("pageCount", "1"))));
        page.addProperty("total", found.size());
        page.add("list", gson.toJsonTree(found));
        return page;
    }

    // =========================================================================
    //  Account, VIP, payments and withdrawals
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

    /** One of the user's withdrawal records by id (a record of the log's days' items). */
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

    // =========================================================================
    //  Feature-use statistics (net)
    // =========================================================================

    /**
     * The click counts of one day, sent as Base64 JSON {statsDay, data: [{event, click, ...}]}:
     * added to the user's per-day totals; answers the day and its totals.
     */
    private JsonElement appFeatureDataNew(Map<String, String> params) {
        JsonObject stats = account(params).getAsJsonObject("stats");
        String json = new String(Base64.getMimeDecoder().decode(params.getOrDefault("statsData", "")), StandardCharsets.UTF_8);
        JsonObject sent = JsonParser.parseString(json).getAsJsonObject();
        String day = text(sent, "statsDay");
        if (!stats.has(day)) {
            stats.add(day, new JsonObject());
        }
        JsonObject totals = stats.getAsJsonObject(day);
        for (JsonElement element : sent.getAsJsonArray("data")) {
            JsonObject item = element.getAsJsonObject();
            String event = text(item, "event");
            int before = totals.has(event) ? totals.get(event).getAsInt() : 0;
            totals.addProperty(event, before + item.get("click").getAsInt());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("statsDay", day);
        answer.add("totals", totals);
        return answer;
    }

    /** A day's feature uses (statsData: [{serial "module/code", ...}]) kept in the device's list. */
    private JsonElement appFeatureDaily(Map<String, String> params) {
        featureDaily.computeIfAbsent(params.getOrDefault("device", ""), d -> new JsonArray())
                .addAll(JsonParser.parseString(params.getOrDefault("statsData", "[]")).getAsJsonArray());
        return null;
    }

    /** The feature uses a device reported, in order; empty if none. */
    public synchronized JsonArray featureDaily(String device) {
        return featureDaily.getOrDefault(device, new JsonArray()).deepCopy();
    }

    // =========================================================================
    //  The cloud store (net)
    // =========================================================================

    /**
     * A multipart upload (fields "token", "key", "file") as Qiniu takes it: with a token this
     * server issued, the file is stored under its key and served back at {base}files/KEY; answers
     * {"key", "hash", "fsize"}, or null for a token it never issued.
     */
    private byte[] upload(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        parseMultipart(exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody().readAllBytes(), fields);
        if (!uploadTokens.contains(fields.get("token")) || !fields.containsKey("file0")) {
            return null;
        }
        byte[] data = fields.get("file0").getBytes(StandardCharsets.ISO_8859_1);
        String key = fields.getOrDefault("key", UUID.randomUUID().toString());
        files.put(key, data);
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(data)));
        answer.addProperty("fsize", data.length);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Home: the signed-in user's uploaded files, each stored under a new key and served
     * back at {base}files/KEY; answers their list ("dates") in the order sent.
     */
    private JsonElement uploadOtherImages(Map<String, String> params) {
        account(params);
        JsonArray dates = new JsonArray();
        for (int i = 0; params.containsKey("file" + i); i++) {
            byte[] data = params.get("file" + i).getBytes(StandardCharsets.ISO_8859_1);
            String key = UUID.randomUUID().toString().replace("-", "") + "-" + params.get("fileName" + i);
            files.put(key, data);
            JsonObject file = new JsonObject();
            file.addProperty("id", key);
            file.addProperty("original", params.get("fileName" + i));
            file.addProperty("size", data.length);
            file.addProperty("state", "SUCCESS");
            file.addProperty("url", baseUrl + "files/" + key);
            dates.add(file);
        }
        JsonObject answer = new JsonObject();
        answer.add("dates", dates);
        answer.addProperty("state", dates.size() > 0 ? "SUCCESS" : "EMPTY");
        return answer;
    }

    // =========================================================================
    //  Image tasks (net)
    // =========================================================================

    /** Accepts a task on an uploaded image ("url", "gid", "modelType"): answers its gid and id. */
    private JsonElement submitImageTask(Map<String, String> params) {
        JsonArray owned = account(params).getAsJsonArray("tasks");
        String url = params.getOrDefault("url", "");
        if (!url.startsWith(baseUrl + "files/") || !files.containsKey(url.substring((baseUrl + "files/").length()))) {
            throw new Failure(FAILED, "图片不存在");
        }
        JsonObject task = new JsonObject();
        task.addProperty("url", url);
        task.addProperty("modelType", params.getOrDefault("modelType", ""));
        return queue(owned, params, task);
    }

    /**
     * A cut-out task (remove background, batch cutout, the AI chat's white background, whatever its
     * "modelType") on an uploaded image: queued as submitImageTask; the status query answers the
     * picture cut out (cutout()).
     */
    private JsonElement submitCutoutTask(Map<String, String> params) {
        JsonElement answer = submitImageTask(params);
        queued(answer).addProperty("cutout", true);
        queued(answer).addProperty("taskType", "removal");
        // A cut-out laid on a colour (modelType "color_...") is a plain-colour background picture.
        queued(answer).addProperty("taskTypeDesc", params.getOrDefault("modelType", "").startsWith("color_") ? "纯色底图" : "抠图");
        return answer;
    }

    /**
     * One-key beautify's removal + enhance ask on an uploaded image: an enhance task queued as
     * submitImageTask and a removal task queued as submitCutoutTask, finished with the picture cut
     * out (cutout(), its alpha marks the subject) at "nurl" and as its mask at "maskUrl"; answers
     * the pair.
     */
    private JsonElement submitRemovalEnhanceTask(Map<String, String> params) {
        JsonElement enhance = submitImageTask(params);
        queued(enhance).addProperty("taskType", "enhance");
        queued(enhance).addProperty("taskTypeDesc", "画质增强");
        JsonElement removal = submitCutoutTask(params);
        queued(removal).addProperty("mask", true);
        JsonObject answer = new JsonObject();
        answer.add("enhanceTask", enhance.getAsJsonObject().get("taskData"));
        answer.add("removalTask", removal.getAsJsonObject().get("taskData"));
        return answer;
    }

    /**
     * A depth or subject task on an uploaded picture ("urls", without its image-processing query):
     * queued as submitImageTask, finished with the picture's subject mask (subjectMask()) at "nurl"
     * and "maskUrl": the subject near (white), its background far (black).
     */
    private JsonElement submitSubjectMaskTask(Map<String, String> params) {
        Map<String, String> task = new HashMap<>(params);
        task.put("url", params.getOrDefault("urls", "").split("\\?")[0]);
        JsonElement answer = submitImageTask(task);
        queued(answer).addProperty("subject", true);
        queued(answer).addProperty("mask", true);
        return answer;
    }

    /** The task that an answer of queue() names. */
    private JsonObject queued(JsonElement answer) {
        return imageTasks.get(answer.getAsJsonObject().getAsJsonObject("taskData").getAsJsonArray("tasks").get(0).getAsInt());
    }

    /** Queues the task under the next id (its "taskId" too) and the request's "gid": answers its gid and id. */
    private JsonElement queue(JsonArray owned, Map<String, String> params, JsonObject task) {
        int id = imageTasks.size() + 1;
        task.addProperty("id", id);
        task.addProperty("taskId", String.valueOf(id));
        task.addProperty("gid", params.getOrDefault("gid", ""));
        task.addProperty("rounds", 0);
        imageTasks.put(id, task);
        owned.add(task);
        JsonArray ids = new JsonArray();
        ids.add(id);
        JsonObject taskData = new JsonObject();
        taskData.addProperty("gid", text(task, "gid"));
        taskData.add("tasks", ids);
        return object("taskData", taskData);
    }

    /**
     * The state of the tasks named in "tasks" (comma-separated ids): queued ("running") at the first
     * query, then finished, with a plain result made from the uploaded image (the image itself,
     * stored as the task's result; the AI work is not rebuilt; a cut-out task's picture cut out) at
     * "nurl".
     */
    private JsonElement tasksStatusQuery(Map<String, String> params) {
        account(params);
        JsonArray tasks = new JsonArray();
        for (String id : params.getOrDefault("tasks", "").split(",")) {
            JsonObject task = imageTasks.get(parseInt(id));
            if (task == null) {
                continue;
            }
            int rounds = task.get("rounds").getAsInt();
            task.addProperty("rounds", rounds + 1);
            JsonObject state = new JsonObject();
            state.addProperty("id", task.get("id").getAsInt());
            state.addProperty("url", text(task, "url"));
            if (rounds == 0 || busy) {
                state.addProperty("state", "running");
            } else if (task.has("failure")) {
                state.addProperty("state", "failed");
            } else if (task.has("prompt")) {
                // A drawing: one plain image per requested output, named after the task's gid.
                JsonArray urls = new JsonArray();
                for (int i = 0; i < task.get("outputCount").getAsInt(); i++) {
                    urls.add(baseUrl + "static/draw-" + text(task, "gid") + "-" + i + ".png");
                }
                state.addProperty("state", "finished");
                state.addProperty("nurl", urls.toString());
            } else {
                if (task.has("payload")) {
                    state.addProperty("payload", text(task, "payload"));
                }
                String result = makeResult(task);
                state.addProperty("state", "finished");
                state.addProperty("nurl", result);
                if (task.has("mask")) {
                    state.addProperty("maskUrl", result);
                }
            }
            tasks.add(state);
        }
        return object("tasks", tasks);
    }

    /**
     * Stores the plain result of an image task (the uploaded image itself; a cut-out task's picture
     * cut out, a subject task's mask) and answers its URL.
     */
    private String makeResult(JsonObject task) {
        String source = text(task, "url").substring((baseUrl + "files/").length());
        String result = "tasks/" + text(task, "id") + "/" + source.substring(source.lastIndexOf('/') + 1);
        byte[] sent = files.get(source);
        files.put(result, task.has("cutout") ? cutout(sent) : task.has("subject") ? subjectMask(sent) : sent);
        return baseUrl + "files/" + result;
    }

    // =========================================================================
    //  AI drawing (ai)
    // =========================================================================

    /**
     * Accepts a drawing task ("prompt", "gid", "outputCount"): answers its gid and id; the status
     * query finishes it with "outputCount" plain images (the drawing itself is not rebuilt).
     */
    private JsonElement generateImageTask(Map<String, String> params) {
        JsonArray owned = account(params).getAsJsonArray("tasks");
        if (params.getOrDefault("prompt", "").isEmpty()) {
            throw new Failure(FAILED, "请输入绘画提示词");
        }
        JsonObject task = new JsonObject();
        task.addProperty("url", "");
        task.addProperty("prompt", params.get("prompt"));
        task.addProperty("outputCount", Math.max(1, parseInt(params.getOrDefault("outputCount", "1"))));
        return queue(owned, params, task);
    }

    // =========================================================================
    //  ID photo sizes
    // =========================================================================

    /** The sizes of the type with the given "code", in the seed's order; none for an unknown type. */
    private JsonElement listCredentialItems(Map<String, String> params) {
        JsonArray items = seed.getAsJsonObject("credentialItems").getAsJsonArray(params.getOrDefault("code", ""));
        return object("itemList", items == null ? new JsonArray() : items);
    }

    // =========================================================================
    //  AI chat plan steps
    // =========================================================================

    /**
     * A routed task on an uploaded image ("url", "gid", "routingKey"): queued as an image task; the
     * portrait cut-out (task.image.human.removal.v1) is a cut-out task (transparent background) and
     * also carries, as its payload, the box of the sent picture's pixels that differ from its corner
     * (background) colour, empty for a plain one.
     */
    private JsonElement submitCommonTask(Map<String, String> params) {
        JsonObject answer = submitImageTask(params).getAsJsonObject();
        if ("task.image.human.removal.v1".equals(params.get("routingKey"))) {
            String key = params.get("url").substring((baseUrl + "files/").length());
            String box = foregroundBox(files.get(key));
            queued(answer).addProperty("payload", box == null ? "" : box);
            queued(answer).addProperty("cutout", true);
        }
        return answer;
    }

    /** Per channel, how far a background pixel's colour may stand from its corner's (floodFill's fixed range). */
    private static final int BACKGROUND_TOLERANCE = 24;

    /**
     * The picture cut out, as a PNG with alpha: its background, the region joined to a corner in
     * that corner's colour (OpenCV's floodFill from each corner coloured like the top-left one), made
     * transparent. An unreadable picture comes back as it was.
     */
    private static byte[] cutout(byte[] data) {
        loadOpenCv();
        Mat picture = Imgcodecs.imdecode(new MatOfByte(data), Imgcodecs.IMREAD_COLOR);
        if (picture.empty()) {
            return data;
        }
        int width = picture.cols(), height = picture.rows();
        Mat mask = Mat.zeros(height + 2, width + 2, CvType.CV_8UC1);
        Scalar range = Scalar.all(BACKGROUND_TOLERANCE);
        double[] topLeft = picture.get(0, 0);
        for (Point corner : new Point[]{new Point(0, 0), new Point(width - 1, 0), new Point(0, height - 1), new Point(width - 1, height - 1)}) {
            double[] colour = picture.get((int) corner.y, (int) corner.x);
            boolean alike = true;
            for (int i = 0; i < colour.length; i++) {
                alike &= Math.abs(colour[i] - topLeft[i]) <= BACKGROUND_TOLERANCE;
            }
            if (alike) {
                Imgproc.floodFill(picture, mask, corner, new Scalar(0), new Rect(), range, range,
                        4 | Imgproc.FLOODFILL_MASK_ONLY | Imgproc.FLOODFILL_FIXED_RANGE | (255 << 8));
            }
        }
        // A picture with alpha keeps it: what it already holds transparent stays so.
        Mat result = Imgcodecs.imdecode(new MatOfByte(data), Imgcodecs.IMREAD_UNCHANGED);
        if (result.channels() != 4) {
            Imgproc.cvtColor(picture, result, Imgproc.COLOR_BGR2BGRA);
        }
        result.setTo(new Scalar(0, 0, 0, 0), mask.submat(1, height + 1, 1, width + 1));
        MatOfByte png = new MatOfByte();
        Imgcodecs.imencode(".png", result, png);
        return png.toArray();
    }

    /** The picture's subject as a grey PNG: white where cutout() keeps the picture, black where it clears it. */
    private static byte[] subjectMask(byte[] data) {
        Mat cut = Imgcodecs.imdecode(new MatOfByte(cutout(data)), Imgcodecs.IMREAD_UNCHANGED);
        if (cut.channels() != 4) {
            return data;
        }
        Mat alpha = new Mat();
        Core.extractChannel(cut, alpha, 3);
        MatOfByte png = new MatOfByte();
        Imgcodecs.imencode(".png", alpha, png);
        return png.toArray();
    }

    private static boolean openCvLoaded;

    /**
     * Loads OpenCV's JNI library for this class's loader. The JVM binds one library file to one class
     * loader, and each Robolectric sandbox (where tests load the library themselves) has a loader and
     * a stand-in of its own, so each stand-in loads a copy of the file.
     */
    private static synchronized void loadOpenCv() {
        if (openCvLoaded) {
            return;
        }
        String name = System.mapLibraryName(Core.NATIVE_LIBRARY_NAME);
        for (String folder : System.getProperty("java.library.path", "").split(java.io.File.pathSeparator)) {
            java.nio.file.Path library = java.nio.file.Paths.get(folder, name);
            if (java.nio.file.Files.isRegularFile(library)) {
                try {
                    java.nio.file.Path copy = java.nio.file.Files.createTempFile("standin-", "-" + name);
                    copy.toFile().deleteOnExit();
                    java.nio.file.Files.copy(library, copy, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    System.load(copy.toString());
                } catch (IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
                openCvLoaded = true;
                return;
            }
        }
        throw new UnsatisfiedLinkError("no " + name + " in java.library.path");
    }

    /** [{startPointX, startPointY, endPointX, endPointY}] of the pixels unlike the top-left one, or null. */
    private static String foregroundBox(byte[] data) {
        java.awt.image.BufferedImage image;
        try {
            image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(data));
        } catch (IOException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        int background = image.getRGB(0, 0);
        int left = image.getWidth(), top = image.getHeight(), right = -1, bottom = -1;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (image.getRGB(x, y) != background) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return null;
        }
        JsonObject box = new JsonObject();
        box.addProperty("startPointX", left);
        box.addProperty("startPointY", top);
        box.addProperty("endPointX", right);
        box.addProperty("endPointY", bottom);
        JsonArray boxes = new JsonArray();
        boxes.add(box);
        return boxes.toString();
    }

    // =========================================================================
    //  Try-on
    // =========================================================================

    /**
     * A wear task ("origUrl", "modelUrl", "category"; the app sends no gid): queued as
     * submitArtTask under the gid the upload's file name carries. A scene fusion (no gid either)
     * is queued the same way.
     */
    private JsonElement submitWearTask(Map<String, String> params) {
        Map<String, String> sent = new HashMap<>(params);
        String name = params.getOrDefault("origUrl", "").substring(params.getOrDefault("origUrl", "").lastIndexOf('/') + 1);
        sent.putIfAbsent("gid", name.contains(".") ? name.substring(0, name.indexOf('.')) : name);
        return submitArtTask(sent);
    }

    /** Adds ("op" add) or takes out ("del") the item "indexId" among the user's favourites of the resource "indexCode". */
    private JsonElement operateMyFavorite(Map<String, String> params) {
        JsonObject account = account(params);
        if (!account.has("myFavorites")) {
            account.add("myFavorites", new JsonObject());
        }
        JsonObject favorites = account.getAsJsonObject("myFavorites");
        String code = params.getOrDefault("indexCode", "");
        if (!favorites.has(code)) {
            favorites.add(code, new JsonArray());
        }
        String op = params.getOrDefault("op", "");
        if (!op.equals("add") && !op.equals("del")) {
            throw new Failure(FAILED, "unknown op: " + op);
        }
        JsonArray ids = favorites.getAsJsonArray(code);
        remove(ids, params.getOrDefault("indexId", ""));
        if (op.equals("add")) {
            ids.add(params.getOrDefault("indexId", ""));
        }
        return new JsonObject();
    }


    // =========================================================================
    //  Search by image
    // =========================================================================

    /**
     * Accepts a search on an uploaded picture ("urls", "gid"): queued as an image task whose
     * payload lists the open products (one entry a product, its first picture), as the status
     * query hands it back.
     */
    private JsonElement searchImageTask(Map<String, String> params) {
        Map<String, String> sent = new HashMap<>(params);
        sent.put("url", params.getOrDefault("urls", ""));
        JsonObject answer = submitImageTask(sent).getAsJsonObject();
        JsonArray found = new JsonArray();
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            if (!"open".equals(text(product, "openStatus")) || product.getAsJsonArray("pictureList").size() == 0) {
                continue;
            }
            JsonObject picture = product.getAsJsonArray("pictureList").get(0).getAsJsonObject();
            JsonObject user = userByUid(text(product, "uid")).getAsJsonObject("user");
            JsonObject item = new JsonObject();
            item.addProperty("imgId", text(picture, "id"));
            item.addProperty("webUrl", text(picture, "url"));
            item.addProperty("goodsId", text(product, "id"));
            item.addProperty("goodsName", text(product, "productTitle"));
            item.addProperty("goodsPrice", text(product, "minPrice"));
            item.addProperty("goodsOwner", text(product, "uid"));
            item.addProperty("storeName", text(user, "nickName"));
            item.addProperty("phone", text(user, "mobile"));
            found.add(item);
        }
        queued(answer).addProperty("payload", found.toString());
        return answer;
    }

    /** A test's own purchase: the account of [phone] holds [points] points from now on (until reset). */
    public synchronized void setPoints(String phone, int points) {
        accounts.get(phone).addProperty("points", points);
    }

    /** The largest side, in pixels, of a result the refinement service makes. */
    private static final int MAX_RESULT_SIDE = 4096;

    /**
     * Accepts a refinement or scene task on an uploaded image ("origUrl", "gid"): queued like an
     * image task, so the status query finishes it; answers its gid and task id.
     */
    private JsonElement submitArtTask(Map<String, String> params) {
        Map<String, String> sent = new HashMap<>(params);
        sent.put("url", params.getOrDefault("origUrl", ""));
        JsonElement queuedAnswer = submitImageTask(sent);
        JsonObject taskData = queuedAnswer.getAsJsonObject().getAsJsonObject("taskData");
        // A result size ("resImgSize", W*H) beyond the service's limit fails the task when it runs.
        for (String side : params.getOrDefault("resImgSize", "").split("\\*")) {
            if (!side.isEmpty() && parseInt(side) > MAX_RESULT_SIDE) {
                queued(queuedAnswer).addProperty("failure", "图片尺寸超出限制");
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("gid", text(taskData, "gid"));
        answer.addProperty("taskId", taskData.getAsJsonArray("tasks").get(0).getAsString());
        return describe(answer, "art", "AI精修图");
    }

    /** Gives the task that a submit answer names (its "taskId": submitArtTask's, submitWearTask's) its type ("taskType") and that type's description. */
    private JsonElement describe(JsonElement answer, String type, String description) {
        JsonObject task = imageTasks.get(parseInt(text(answer.getAsJsonObject(), "taskId")));
        task.addProperty("taskType", type);
        task.addProperty("taskTypeDesc", description);
        return answer;
    }

    /** One page ("pageCount", "pageSize") of the user's enhance records of one "feature", newest first. */
    private JsonElement pageEnhanceRecords(Map<String, String> params) {
        JsonObject account = account(params);
        List<JsonElement> records = new ArrayList<>();
        if (account.has("enhanceRecords")) {
            for (JsonElement record : account.getAsJsonArray("enhanceRecords")) {
                if (text(record.getAsJsonObject(), "taskType").equals(params.get("feature"))) {
                    records.add(0, record);
                }
            }
        }
        int size = Math.max(1, parseInt(params.getOrDefault("pageSize", "20")));
        int current = Math.max(1, parseInt(params.getOrDefault("pageCount", "1")));
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(records.size(), current * size); i++) {
            list.add(records.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", records.size());
        page.addProperty("current", current);
        page.addProperty("pages", (records.size() + size - 1) / size);
        page.add("list", list);
        return page;
    }

    // =========================================================================
    //  Try-on models
    // =========================================================================

    /** The subjects ({code, name}) of the seed's resource "resourceCode". */
    private JsonElement listResourceSubjects(Map<String, String> params) {
        JsonObject resources = seed.getAsJsonObject("resources");
        String code = params.getOrDefault("resourceCode", "");
        if (!resources.has(code)) {
            throw new Failure(NOT_FOUND, "no such resource: " + code);
        }
        JsonArray answer = new JsonArray();
        for (JsonElement subject : resources.getAsJsonObject(code).getAsJsonArray("subjects")) {
            JsonObject category = object("code", text(subject.getAsJsonObject(), "code"));
            category.addProperty("name", text(subject.getAsJsonObject(), "name"));
            answer.add(category);
        }
        return answer;
    }

    /**
     * One page ("pageSize") of the items of a subject of resource "resourceCode"; "subjectCode" is
     * the subject's code and, after its last "_", a code the items must list in their subjectCodes.
     */
    private JsonElement pageResourceItemsBySubject(Map<String, String> params) {
        JsonObject resources = seed.getAsJsonObject("resources");
        String code = params.getOrDefault("resourceCode", "");
        String subjectCode = params.getOrDefault("subjectCode", "");
        int split = subjectCode.lastIndexOf('_');
        String subject = split < 0 ? subjectCode : subjectCode.substring(0, split);
        String tag = split < 0 ? "" : subjectCode.substring(split + 1);
        JsonObject found = null;
        // A race's page holds the models of its subject that the race lists.
        JsonArray raceModels = null;
        if (resources.has(code)) {
            for (JsonElement element : resources.getAsJsonObject(code).getAsJsonArray("subjects")) {
                if (text(element.getAsJsonObject(), "code").equals(subject)) {
                    found = element.getAsJsonObject();
                }
                if (element.getAsJsonObject().has("races")) {
                    for (JsonElement race : element.getAsJsonObject().getAsJsonArray("races")) {
                        if (found == null && text(race.getAsJsonObject(), "code").equals(subject)) {
                            found = element.getAsJsonObject();
                            raceModels = race.getAsJsonObject().getAsJsonArray("models");
                        }
                    }
                }
            }
        }
        if (found == null) {
            throw new Failure(NOT_FOUND, "no such subject: " + subjectCode);
        }
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement item : found.getAsJsonArray("items")) {
            if (raceModels != null && !contains(raceModels, text(item.getAsJsonObject(), "code"))) {
                continue;
            }
            if (tag.isEmpty() || java.util.Arrays.asList(text(item.getAsJsonObject(), "subjectCodes").split(",")).contains(tag)) {
                items.add(item);
            }
        }
        int size = Math.max(1, parseInt(params.getOrDefault("pageSize", "20")));
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(items.size(), size); i++) {
            list.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", items.size());
        page.addProperty("current", 1);
        page.addProperty("pages", (items.size() + size - 1) / size);
        page.add("list", list);
        return page;
    }

    // =========================================================================
    //  Try-on favourites and own models
    // =========================================================================

    /** The subject tree of the seed's favorite code "favoriteCode". */
    private JsonElement listFavoriteSubjects(Map<String, String> params) {
        account(params);
        JsonObject trees = seed.getAsJsonObject("favoriteSubjects");
        String code = params.getOrDefault("favoriteCode", "");
        if (!trees.has(code)) {
            throw new Failure(NOT_FOUND, "no such favorite code: " + code);
        }
        return trees.get(code).deepCopy();
    }

    /** The viewer's favorite items of one code, lazily kept on the account. */
    private static JsonArray wearFavorites(JsonObject account) {
        if (!account.has("wearFavorites")) {
            account.add("wearFavorites", new JsonArray());
        }
        return account.getAsJsonArray("wearFavorites");
    }

    /** The viewer's items under "subjectId" of "favoriteCode", oldest first. */
    private JsonElement listFavoriteSubjectItems(Map<String, String> params) {
        JsonArray list = new JsonArray();
        for (JsonElement element : wearFavorites(account(params))) {
            JsonObject item = element.getAsJsonObject();
            if (text(item, "favoriteCode").equals(params.getOrDefault("favoriteCode", ""))
                    && text(item, "subjectId").equals(params.getOrDefault("subjectId", ""))) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Adds the item in "payloadBase64" (UTF-8 JSON) under "subjectId" of "favoriteCode" for the
     * viewer; an item already there under the same code keeps its record, one sent without a code
     * (an uploaded own model) takes its record id as code. Answers the record's itemId.
     */
    private JsonElement addFavoriteItem(Map<String, String> params) {
        JsonArray favorites = wearFavorites(account(params));
        String favoriteCode = params.getOrDefault("favoriteCode", "");
        String subjectId = params.getOrDefault("subjectId", "");
        if (!hasSubject(listFavoriteSubjects(params).getAsJsonArray(), subjectId)) {
            throw new Failure(NOT_FOUND, "no such subject: " + subjectId);
        }
        String json = new String(Base64.getDecoder().decode(params.getOrDefault("payloadBase64", "")), StandardCharsets.UTF_8);
        JsonObject payload = JsonParser.parseString(json).getAsJsonObject();
        for (JsonElement element : favorites) {
            JsonObject item = element.getAsJsonObject();
            if (text(item, "favoriteCode").equals(favoriteCode) && text(item, "subjectId").equals(subjectId)
                    && !text(payload, "code").isEmpty() && text(item, "code").equals(text(payload, "code"))) {
                return object("itemId", text(item, "itemId"));
            }
        }
        JsonObject item = payload.deepCopy();
        item.addProperty("itemId", "fi-" + (++favoriteItemCount));
        if (text(item, "code").isEmpty()) {
            item.addProperty("code", text(item, "itemId"));
        }
        item.addProperty("favoriteCode", favoriteCode);
        item.addProperty("subjectId", subjectId);
        item.addProperty("localIndex", params.getOrDefault("localIndex", text(payload, "localIndex")));
        item.addProperty("payloadJson", json);
        favorites.add(item);
        return object("itemId", text(item, "itemId"));
    }

    private int favoriteItemCount;

    private static boolean hasSubject(JsonArray nodes, String id) {
        for (JsonElement node : nodes) {
            JsonObject subject = node.getAsJsonObject();
            if (text(subject, "id").equals(id) || (subject.has("children") && hasSubject(subject.getAsJsonArray("children"), id))) {
                return true;
            }
        }
        return false;
    }

    /** Cancels the viewer's favorite record "itemId" of "favoriteCode". */
    private JsonElement cancelFavoriteItem(Map<String, String> params) {
        JsonArray favorites = wearFavorites(account(params));
        for (int i = 0; i < favorites.size(); i++) {
            JsonObject item = favorites.get(i).getAsJsonObject();
            if (text(item, "itemId").equals(params.getOrDefault("itemId", ""))
                    && text(item, "favoriteCode").equals(params.getOrDefault("favoriteCode", ""))) {
                favorites.remove(i);
                return object("itemId", text(item, "itemId"));
            }
        }
        throw new Failure(NOT_FOUND, "no such favorite: " + params.get("itemId"));
    }

    // =========================================================================
    //  Try-on model races
    // =========================================================================

    /**
     * The race sections of a subject of resource "resourceCode": the subject's "races" ({id, code,
     * name, models: item codes}), each with the subject's items it names.
     */
    private JsonElement listResourceItemsBySubject(Map<String, String> params) {
        JsonObject resources = seed.getAsJsonObject("resources");
        String code = params.getOrDefault("resourceCode", "");
        JsonArray subjects = new JsonArray();
        if (resources.has(code)) {
            for (JsonElement element : resources.getAsJsonObject(code).getAsJsonArray("subjects")) {
                JsonObject subject = element.getAsJsonObject();
                if (!text(subject, "code").equals(params.get("subjectCode")) || !subject.has("races")) {
                    continue;
                }
                for (JsonElement race : subject.getAsJsonArray("races")) {
                    JsonObject section = race.getAsJsonObject().deepCopy();
                    List<String> models = new ArrayList<>();
                    for (JsonElement model : section.getAsJsonArray("models")) {
                        models.add(model.getAsString());
                    }
                    section.remove("models");
                    JsonArray items = new JsonArray();
                    for (JsonElement item : subject.getAsJsonArray("items")) {
                        if (models.contains(text(item.getAsJsonObject(), "code"))) {
                            items.add(item);
                        }
                    }
                    section.add("items", items);
                    subjects.add(section);
                }
            }
        }
        return object("subjects", subjects);
    }
}
