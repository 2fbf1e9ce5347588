/*
 * Handles the reply to reporting used paid features: success logs the feature list and then
 * requests the user profile, so that PointsCallback stores the new point totals; an error only
 * logs the code and message.
 */
package app.authority;

import com.google.gson.JsonElement;
import logging.Logger2;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;

import java.util.ArrayList;

public final class UsePayFeaturesCallback extends NetCallback<JsonElement> {

    public final ArrayList features;

    @Override
    public final void onSuccess(JsonElement result) {
        JsonElement response = result;

        Logger2.info(" 上报付费功能 成功 usePayFeatures :   " + features, "UsePermissions");

        Logger2.info("加载 积分总额  ", "UsePermissions");
        // Both hooks are null, so this request only refreshes the points kept in MMKV.
        PointsCallback pointsCallback = new PointsCallback(null, null);

        PhotoApi api = ApiClient.client;

        RequestParams params = new RequestParams();
        // appLocale is sent as an empty value, and the params are signed before the call.
        params.put("", "appLocale");
        api.getUserProfile(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(pointsCallback);

    }

    public UsePayFeaturesCallback(ArrayList features) {
        super();
        this.features = features;
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody<?> raw) {
        Logger2.info("11111onFailure   " + code + "   " + msg, "UsePermissions");
    }
}
