/*
 * Checks whether the cached points balance covers the account's deduction before a result screen
 * continues. The balance is the sum of the "points" and "tmpPoints" values in the default MMKV
 * store. When it is enough, the stored callback runs at once. Otherwise the loading dialog is
 * shown and a user profile request is enqueued, and both of its outcomes dismiss the dialog and
 * then run that same callback.
 */
package scenegraph;

import android.app.Dialog;

import app.authority.PointsCallback;

import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity;
import com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity.ContinueAction;
import com.tencent.mmkv.MMKV;

import logging.Logger2;

public final class CheckPointsAction2 extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final UsePermissions $account;
    public final SceneFusionResultActivity $activity;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onInsufficientPoints;

    @Override
    public final kotlin.Unit invoke() {
        int deductionPoints = this.$account.calculateDeduction();
        int points = MMKV.defaultMMKV().decodeInt("points", 0);
        // Example: points 30 and tmpPoints 20 give 50. A deduction of 60 exceeds that and triggers
        // the request, while a deduction of exactly 50 goes straight on because the test below is
        // strict.
        int totalPoints = MMKV.defaultMMKV().decodeInt("tmpPoints", 0) + points;
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.$onInsufficientPoints;
        if (deductionPoints > totalPoints) {
            // Cached balance is too low: reload it from the server before continuing.
            SceneFusionResultActivity sceneFusionResultActivity = this.$activity;
            Dialog dialog = sceneFusionResultActivity.getLoadingDialog();
            if (dialog != null) {
                dialog.show();
            }
            DismissAndRetryAction retryAction = new DismissAndRetryAction(sceneFusionResultActivity, callback);
            DismissDialogAction dismissAction = new DismissDialogAction(sceneFusionResultActivity, callback);
            Logger2.logInfo("加载 积分总额  ", "UsePermissions");
            // Both actions dismiss the dialog and then run the same callback, so the flow
            // continues whichever outcome PointsCallback reports.
            PointsCallback pointsCallback = new PointsCallback(dismissAction, retryAction);
            PhotoApi service = ApiClient.client;
            RequestParams params = new RequestParams();
            params.put("", "appLocale");
            // The request is asynchronous, so invoke returns right away with the dialog still
            // shown.
            service.getUserProfile(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(pointsCallback);
        } else {
            callback.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }

    public CheckPointsAction2(UsePermissions usePermissions, SceneFusionResultActivity activity, ContinueAction onContinue) {
        super(0);
        this.$account = usePermissions;
        this.$activity = activity;
        this.$onInsufficientPoints = onContinue;
    }
}
