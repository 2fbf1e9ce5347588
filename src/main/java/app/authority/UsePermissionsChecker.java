/*
 * Makes sure the paid-feature card list is loaded before a flow goes on: with cards already in
 * App.cardList the callback gets true at once, otherwise PayFeatureListCallback loads the list and
 * the callback gets its true or false result.
 */
package app.authority;

import logging.Logger2;
import com.milaren.asp.App;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UsePermissionsChecker {

    public static void checkPayFeatures(Function1<? super Boolean, Unit> callback) {
        App.Companion.getClass();
        Logger2.info(" 检查 抵扣列表  checkListPayFeatures  积分列表不为空 " + !App.cardList.isEmpty() + "  ", "UsePermissions");
        // An empty list counts as not loaded, so a load that brought no cards leads to a new
        // request on the next check.
        if (!App.cardList.isEmpty()) {
            Logger2.info(" 继续流程  ", "UsePermissions");
            callback.invoke(true);
        } else {
            Logger2.info(" 请求 获取价格列表  ", "UsePermissions");

            // Adapts the Boolean result to the caller's callback; with a null callback it returns
            // null.
            final class BooleanCallback extends Lambda implements Function1 {

                @Override
                public final Object invoke(Object value) {
                    boolean it = (Boolean) value;
                    Function1<? super Boolean, Unit> target = callback;

                    return target != null ? (Unit) target.invoke(it) : null;
                }

                public BooleanCallback() {
                    super(1);
                }
            }

            BooleanCallback innerCallback = new BooleanCallback();
            Logger2.info("加载 付费功能列表 ", "UsePermissions");

            PayFeatureListCallback listener = new PayFeatureListCallback(innerCallback);
            // Sent with an empty RequestParams apart from what buildSignedParams adds.
            ApiClient.client.listPayFeatures(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)).enqueue(listener);
        }
    }
}
