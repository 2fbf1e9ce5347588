/*
 * Receives the user profile, stores the user's points and tmpPoints in the default MMKV store,
 * writing 0 for each when the response or its user is missing, then passes the points total as a
 * string to the optional onSuccess. An error logs a line and calls the optional onFailure.
 */
package app.authority;

import logging.Logger2;
import com.milaren.asp.bean.UserProfile2;
import com.milaren.asp.bean.UserPoints;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.tencent.mmkv.MMKV;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PointsCallback extends NetCallback<UserProfile2> {
    public final Function1<String, Unit> onSuccess;
    public final Function0<Unit> onFailure;

    @Override
    public final void onSuccess(UserProfile2 result) {
        UserProfile2 response = (UserProfile2) result;
        UserPoints data = null;
        UserPoints userPoints;
        Integer total;
        if (response != null && (userPoints = response.getUser()) != null) {
            total = userPoints.getPoints();
        } else {
            total = null;
        }
        if (response != null) {
            data = response.getUser();
        }
        // Written before the callback runs, so onSuccess can read the new values from MMKV.
        MMKV.defaultMMKV().encode("points", data != null ? data.getPoints() : 0);
        MMKV.defaultMMKV().encode("tmpPoints", data != null ? data.getTmpPoints() : 0);
        Function1<String, Unit> callback = this.onSuccess;
        if (callback != null) {
            // A missing total becomes the text "null" here, while MMKV got 0.
            callback.invoke(String.valueOf(total));
        }

        Logger2.info("加载 积分总额 成功 " + response + " ", "UsePermissions");
    }

    /**
     * Takes onFailure first and onSuccess second; either may be null, as UsePayFeaturesCallback
     * passes.
     */
    public PointsCallback(Function0 onFailure, Function1 onSuccess) {
        super();
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody<?> raw) {
        Logger2.info("加载 积分总额  失败 ", "UsePermissions");
        Function0<Unit> callback = this.onFailure;
        if (callback != null) {

            callback.invoke();

        }
    }
}
