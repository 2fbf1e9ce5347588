/*
 * Builds form parameters for each backend call, signs them with RequestParams.buildSignedParams
 * and enqueues the matching PhotoApi call on the shared ApiClient.client, which hands the answer
 * to the caller's NetCallback. Each method first fills a RequestParams with put(value, key), value
 * first, and then signs it, because signing adds the common fields and the sign to whatever is
 * already in the map. Most calls pass mask 3, which adds the accessToken and sets osType to
 * Android, while the SMS calls pass mask 2 and send no token. The upload methods sign an empty
 * parameter set and send its fields as multipart form parts beside the files.
 */
package com.milaren.asp.net;

import com.milaren.asp.response.PhotoParams;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import app.geo.Enums;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that build signed request parameters and enqueue the matching PhotoApi calls.
 */
public final class ApiRequests {

    public static final void requestRouted(String channelId, String accounts,
                                           String password, String routingKey, NetCallback callback) {
        PhotoApi client = ApiClient.client;
        RequestParams requestParams = Enums.buildParams(channelId, "gid", routingKey, "routingKey");
        requestParams.put("asp_app", "appId");
        requestParams.put(accounts, "type");
        requestParams.put(password, "url");
        // An empty string is not null, so put keeps it and the request carries the "params" key
        // with an empty value.
        requestParams.put("", "params");

        // Mask 3 overrides the false and null passed beside it: bit 1 turns the access token on
        // and bit 2 sets osType to Android, so this request carries accessToken.
        retrofit2.Call call = client.submitCommonTask(RequestParams.buildSignedParams(requestParams, false, null, 3));
        call.enqueue(callback);
    }

    // ---------------------------------------------------------------------------
    // 上传照片设置
    // ---------------------------------------------------------------------------

    public static final void submitPhotoSettings(PhotoParams photoSettings, NetCallback callback) {
        PhotoApi client = ApiClient.client;
        RequestParams requestParams = new RequestParams();
        requestParams.put(photoSettings.getPhotoSize(), "photoSize");
        requestParams.put(String.valueOf(photoSettings.getMaxMemory()), "maxMemory");
        requestParams.put(String.valueOf(photoSettings.getFrontSize()), "frontSize");
        requestParams.put(photoSettings.getWatermarkPosition(), "watermarkPosition");
        requestParams.put(photoSettings.getWatermarkImageId(), "watermarkImageId");
        requestParams.put(photoSettings.getWatermarkImageUrl(), "watermarkImageUrl");
        requestParams.put(photoSettings.getWatermarkConcentration(), "watermarkConcentration");
        requestParams.put(String.valueOf(photoSettings.getReflectionSize()), "reflectionSize");
        requestParams.put(String.valueOf(photoSettings.getReflectionConcentration()), "reflectionConcentration");
        requestParams.put(String.valueOf(photoSettings.getReflectionInterval()), "reflectionInterval");
        // From here the wordsmark values and the id are converted with toString(), so a null from
        // any of them throws NullPointerException before a request is built. The values passed
        // straight to put above are simply left out when null.
        requestParams.put(photoSettings.getWordsmarkFontBold().toString(), "wordsmarkFontBold");
        requestParams.put(photoSettings.getWordsmarkFontOpacity().toString(), "wordsmarkFontOpacity");
        requestParams.put(photoSettings.getWordsmarkFontColor().toString(), "wordsmarkFontColor");
        requestParams.put(photoSettings.getWordsmarkFontSize().toString(), "wordsmarkFontSize");
        requestParams.put(photoSettings.getWordsmarkContent().toString(), "wordsmarkContent");
        requestParams.put(photoSettings.getId().toString(), "id");
        client.addOrEditSetting(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(callback);
    }

    // ---------------------------------------------------------------------------
    // 修改会员
    // ---------------------------------------------------------------------------

    public static final void updateUserProfile(String photoId, String nickName,
                                               String phoneNum, String userProfile,
                                               String slogan, String userAddress,
                                               String mobile, NetCallback callback) {
        // A null in any of these four throws at once, before anything is built; photoId, phoneNum
        // and userProfile are allowed to be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nickName, "nickName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slogan, "slogan");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userAddress, "userAddress");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobile, "mobile");

        // A null or empty phone number or profile becomes "", so the key is still sent with an
        // empty value instead of being dropped by put, which skips only null.
        String phoneNumOrEmpty = (phoneNum == null || phoneNum.length() == 0) ? "" : phoneNum;
        String userProfileOrEmpty = (userProfile == null || userProfile.length() == 0) ? "" : userProfile;

        PhotoApi client = ApiClient.client;
        RequestParams requestParams = Enums.buildParams(photoId, "photoId", phoneNumOrEmpty, "phoneNum");
        requestParams.put(slogan, "slogan");
        requestParams.put(userAddress, "userAddress");
        requestParams.put(mobile, "mobile");
        requestParams.put(userProfileOrEmpty, "userProfile");
        requestParams.put(nickName, "nickName");
        client.editUser(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(callback);
    }

    /**
     * Requests one page of agent orders; pageSize and pageCount go out as decimal strings, so 20
     * and 1 are sent as "20" and "1".
     */
    public static final void queryOrders(int pageSize, int pageCount,
                                         String orderStatus, int timeRange,
                                         String startTime, String endTime,
                                         String agentId,
                                         NetCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderStatus, "orderStatus");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startTime, "startTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endTime, "endTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(agentId, "agentId");

        String durationString;
        // timeRange picks the preset sent as chooseTime: 1 to 6 name presets, 7 sends an empty
        // string, and 0, negatives or anything above 7 fall through to "today". startTime and
        // endTime are sent whatever the choice.
        switch (timeRange) {
            case 1:
                durationString = "yesterday";
                break;
            case 2:
                durationString = "lastSevenDays";
                break;
            case 3:
                durationString = "nearlyThirtyDays";
                break;
            case 4:
                durationString = "currentMonth";
                break;
            case 5:
                durationString = "currentSeason";
                break;
            case 6:
                durationString = "currentYear";
                break;
            case 7:
                durationString = "";
                break;
            default:
                durationString = "today";
                break;
        }

        PhotoApi client = ApiClient.client;
        RequestParams requestParams = new RequestParams();
        requestParams.put(String.valueOf(pageSize), "pageSize");
        requestParams.put(String.valueOf(pageCount), "pageCount");
        requestParams.put(orderStatus, "orderStatus");
        requestParams.put(durationString, "chooseTime");
        requestParams.put(startTime, "startTime");
        requestParams.put(endTime, "endTime");
        requestParams.put(agentId, "agentId");
        client.findAgentOrders(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(callback);
    }

    public static final void queryStatistics(int timeRange,
                                             NetCallback callback,
                                             String startTime,
                                             String endTime) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startTime, "startTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endTime, "endTime");

        String chooseTime;
        // Same mapping as queryOrders except that -1 also gives an empty chooseTime, so timeRange
        // -1 sends "" here but "today" from queryOrders.
        switch (timeRange) {
            case -1:
            case 7:
                chooseTime = "";
                break;
            case 1:
                chooseTime = "yesterday";
                break;
            case 2:
                chooseTime = "lastSevenDays";
                break;
            case 3:
                chooseTime = "nearlyThirtyDays";
                break;
            case 4:
                chooseTime = "currentMonth";
                break;
            case 5:
                chooseTime = "currentSeason";
                break;
            case 6:
                chooseTime = "currentYear";
                break;
            default:
                chooseTime = "today";
                break;
        }

        PhotoApi client = ApiClient.client;
        RequestParams requestParams = Enums.buildParams(chooseTime, "chooseTime", startTime, "startTime");
        requestParams.put(endTime, "endTime");
        client.getAgentStatistics(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(callback);
    }

    // ---------------------------------------------------------------------------
    // 多文件上传
    // ---------------------------------------------------------------------------

    public static final void uploadFiles(List<? extends File> path, NetCallback callback) {
        // A null list throws before anything is built; a null element fails at the per-file check
        // inside the loop.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");

        // Signing an empty RequestParams yields only the common fields, the accessToken and the
        // sign, so the sign covers those fields and not the file contents.
        HashMap<String, String> params = RequestParams.buildSignedParams(new RequestParams(), false, null, 3);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        for (File file : path) {
            // Every file part uses the multipart/form-data type and the same field name "file", so
            // the files arrive as repeated fields in list order.
            MediaType mediaType = MediaType.get("multipart/form-data");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "<this>");
            RequestBody contentBody = RequestBody.create(file, mediaType);

            // URLEncoder turns a name such as "my photo.jpg" into "my+photo.jpg".
            builder.addFormDataPart("file", URLEncoder.encode(file.getName()), contentBody);
        }

        // The signed fields follow the files as plain form fields; HashMap iteration order is
        // unspecified, so their order in the body can vary between runs.
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> next = it.next();
            builder.addFormDataPart(next.getKey(), next.getValue().toString());
        }

        // An empty list still sends a request that holds only the signed fields.
        ApiClient.client.uploadOtherImage(builder.build()).enqueue(callback);
    }

    /**
     * smsType 0 calls sendSms, 1 calls sendRegisterSms and any other value calls sendMiniappSms.
     * All three sign with mask 2, which sets osType to Android but leaves isAccessToken false, so
     * no accessToken is sent. A null phoneNum is dropped by put, so the request then has no
     * phoneNum key.
     */
    public static final void requestPhoneCode(int smsType, NetCallback callback, String phoneNum) {
        retrofit2.Call call;
        switch (smsType) {
            case 0: {
                PhotoApi client = ApiClient.client;
                RequestParams requestParams = new RequestParams();
                requestParams.put(phoneNum, "phoneNum");
                call = client.sendSms(RequestParams.buildSignedParams(requestParams, false, null, 2));
                break;
            }
            case 1: {
                PhotoApi client = ApiClient.client;
                RequestParams requestParams = new RequestParams();
                requestParams.put(phoneNum, "phoneNum");
                call = client.sendRegisterSms(RequestParams.buildSignedParams(requestParams, false, null, 2));
                break;
            }
            default: {
                PhotoApi client = ApiClient.client;
                RequestParams requestParams = new RequestParams();
                requestParams.put(phoneNum, "phoneNum");
                call = client.sendMiniappSms(RequestParams.buildSignedParams(requestParams, false, null, 2));
                break;
            }
        }
        call.enqueue(callback);
    }

    // ---------------------------------------------------------------------------
    // 文件上传
    // ---------------------------------------------------------------------------

    public static final void uploadFile(String path, NetCallback callback) {
        // Single-file form of uploadFiles, with the same signed fields and the same part layout.
        HashMap<String, String> params = RequestParams.buildSignedParams(new RequestParams(), false, null, 3);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // The path is not checked here; OkHttp reads the file when the body is written, so a
        // missing or unreadable file fails the enqueued call rather than throwing from this
        // method.
        File file = new File(path);
        MediaType typeA = MediaType.get("multipart/form-data");
        RequestBody contentBody = RequestBody.create(file, typeA);
        builder.addFormDataPart("file", URLEncoder.encode(file.getName()), contentBody);

        for (Map.Entry<String, String> entry : params.entrySet()) {
            String valueRep = entry.getValue().toString();
            builder.addFormDataPart(entry.getKey(), valueRep);
        }

        ApiClient.client.uploadOtherImage(builder.build()).enqueue(callback);
    }
}
