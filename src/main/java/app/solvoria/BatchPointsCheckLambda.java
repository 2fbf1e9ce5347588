/*
 * Decides whether a batch refinement can go ahead on the locally stored balance: if the required
 * points fit, it passes a BatchRefineSubmitLambda to onSubmit, otherwise it requests the user
 * profile from the server and lets PointsCallback choose between the shortage and reload handlers.
 */
package app.solvoria;

import app.authority.PointsCallback;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;
import com.tencent.mmkv.MMKV;
import logging.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BatchPointsCheckLambda extends Lambda<Unit> implements Function0<Unit> {
    public final int multiplier;
    public final UsePermissions bean;
    public final Function1<Function0<Unit>, Unit> onSubmit;
    public final BatchAiRefinementActivity activity;

    public BatchPointsCheckLambda(int multiplier, UsePermissions bean, BatchAiRefinementActivity activity, Function1 onSubmit) {
        super(0);
        this.multiplier = multiplier;
        this.bean = bean;
        this.onSubmit = onSubmit;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // Cost scales with batch size: a deduction of 5 with multiplier 3 needs 15 points.
        int required = bean.calculateDeduction() * multiplier;
        int points = MMKV.defaultMMKV().decodeInt("points", 0);
        // Both MMKV balances default to 0 when absent; with points 10 and tmpPoints 4 the total is
        // 14, so a requirement of 15 takes the server branch.
        int total = MMKV.defaultMMKV().decodeInt("tmpPoints", 0) + points;
        if (required <= total) {
            onSubmit.invoke(new BatchRefineSubmitLambda(bean, activity));
        } else {
            // reload keeps required, bean, activity and onSubmit, while shortage only needs the
            // activity and the required amount.
            BatchPointsReloadLambda reload = new BatchPointsReloadLambda(required, bean, activity, onSubmit);
            BatchPointsShortageLambda shortage = new BatchPointsShortageLambda(activity, required);
            Logger2.log("\u52a0\u8f7d \u79ef\u5206\u603b\u989d  ", "UsePermissions");
            PointsCallback callback = new PointsCallback(shortage, reload);
            PhotoApi service = ApiClient.client;
            RequestParams params = new RequestParams();
            params.put("", "appLocale");
            service.getUserProfile(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
        }
        return Unit.INSTANCE;
    }
}
