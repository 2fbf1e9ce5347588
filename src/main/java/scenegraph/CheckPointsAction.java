/*
 * Zero-argument action that checks whether locally cached points cover the deduction computed by
 * UsePermissions before running a submit callback. When they do, the callback runs at once;
 * otherwise the loading dialog is shown and a signed user-profile request is enqueued with a
 * PointsCallback holding two follow-up actions, both built from the activity and the callback.
 */
package scenegraph;

import app.authority.PointsCallback;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity;
import com.tencent.mmkv.MMKV;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;
import kotlin.Unit;

public final class CheckPointsAction extends Lambda implements Function0 {
    public final UsePermissions pointsBean;
    public final SceneGraphActivity activity;
    public final Function0<Unit> callback;

    // kotlin.jvm.functions.Function0
    @Override
    public final Object invoke() {
        int calculateDeduction = pointsBean.calculateDeduction();
        int points = MMKV.defaultMMKV().decodeInt("points", 0);
        // Available points are the sum of the MMKV keys points and tmpPoints, each defaulting to
        // 0; for example 20 plus 5 gives 25, so a deduction of 30 takes the request branch while a
        // deduction of exactly 25 runs the callback directly.
        int c = MMKV.defaultMMKV().decodeInt("tmpPoints", 0) + points;
        Function0<Unit> function0 = callback;
        if (calculateDeduction > c) {
            SceneGraphActivity activity2 = activity;
            activity2.getLoadingDialog().show();
            DismissSceneGraphAction dismissSceneGraphAction = new DismissSceneGraphAction(activity2, function0);
            DismissAndRun dismissAndRun = new DismissAndRun(activity2, function0);
            Logger2.log("加载 积分总额  ", "UsePermissions");
            PointsCallback pointsCallback = new PointsCallback(dismissAndRun, dismissSceneGraphAction);
            PhotoApi api = ApiClient.client;
            RequestParams params = new RequestParams();
            params.put("", "appLocale");
            api.getUserProfile(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(pointsCallback);
        } else {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    public CheckPointsAction(UsePermissions usePermissions, SceneGraphActivity sceneGraphActivity, Function0<Unit> submitAction) {
        super(0);
        this.pointsBean = usePermissions;
        this.activity = sceneGraphActivity;
        this.callback = submitAction;
    }
}
