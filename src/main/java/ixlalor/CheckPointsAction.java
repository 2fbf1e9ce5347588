/*
 * Gates an action on the user's points balance. It compares the deduction the UsePermissions
 * request needs with the locally stored balance and, if the balance covers it, runs onSuccess at
 * once. Otherwise it shows the loading dialog and asks the server for the user profile.
 * PointsCallback then runs HideLoadingAction on success or ShowPointsErrorHandler on error, and
 * both of them dismiss the dialog and run onSuccess.
 */
package ixlalor;

import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity;
import com.tencent.mmkv.MMKV;

import app.authority.PointsCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;

public final class CheckPointsAction extends Lambda implements Function0 {
    public final UsePermissions request;
    public final IxlaLorResultActivity activity;
    public final Function0<Unit> onSuccess;

    public CheckPointsAction(UsePermissions usePermissions, IxlaLorResultActivity ixlaLorResultActivity, SubmitAuthRequestAction submitAuthRequestAction) {
        super(0);
        this.request = usePermissions;
        this.activity = ixlaLorResultActivity;
        this.onSuccess = submitAuthRequestAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int calculateDeduction = this.request.calculateDeduction();
        int points = MMKV.defaultMMKV().decodeInt("points", 0);
        // The balance is the sum of the two MMKV ints, and each defaults to 0 when absent. For
        // example, points 30 and tmpPoints 20 give 50: a deduction of 50 runs onSuccess directly,
        // while 51 goes to the server.
        int totalPoints = MMKV.defaultMMKV().decodeInt("tmpPoints", 0) + points;
        Function0<Unit> function0 = this.onSuccess;
        if (calculateDeduction <= totalPoints) {
            function0.invoke();
            return Unit.INSTANCE;
        }
        // Local balance is too low: reload it from the server, then continue
        IxlaLorResultActivity ixlaLorResultActivity = this.activity;
        ixlaLorResultActivity.getLoadingDialog().show();
        // Both callbacks get the same onSuccess, so the flow continues after either outcome of the
        // reload.
        ShowPointsErrorHandler showPointsErrorHandler = new ShowPointsErrorHandler(ixlaLorResultActivity, function0);
        HideLoadingAction hideLoadingAction = new HideLoadingAction(ixlaLorResultActivity, function0);
        Logger2.log("加载 积分总额  ", "UsePermissions");
        PointsCallback pointsCallback = new PointsCallback(hideLoadingAction, showPointsErrorHandler);
        PhotoApi apiService = ApiClient.client;
        RequestParams requestParams = new RequestParams();
        requestParams.put("", "appLocale");
        // The request is enqueued asynchronously, so invoke returns before either callback runs.
        // The loading dialog stays visible until one of them dismisses it.
        apiService.getUserProfile(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(pointsCallback);
        return Unit.INSTANCE;
    }
}
