/*
 * Decides how an AI chat action is paid for whenever it is invoked as a no-argument function. It
 * reads the price from the app-wide permissions object and compares it with the balance stored
 * locally through MMKV. It then takes one of four paths: it calls the activity's confirmation hook
 * at once, shows a tip dialog with AIChatInitLambda as its confirm handler, requests the user
 * profile from the server, or shows a hint dialog.
 */
package app.solvoria;

import app.authority.PointsCallback;
import app.dialog.UseHintDialog;
import app.dialog.UseTipDialog;
import com.milaren.asp.App;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.solvoRia.AIChatActivity;
import com.tencent.mmkv.MMKV;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;

public final class AIChatPointsCheck extends Lambda<Unit> implements Function0<Unit> {
    public final AIChatActivity activity;
    /**
     * When true, a short balance starts one profile request. When false, the hint dialog is shown
     * directly.
     */
    public final boolean allowFallback;

    public AIChatPointsCheck(AIChatActivity aIChatActivity, boolean z) {
        super(0);
        this.activity = aIChatActivity;
        this.allowFallback = z;
    }

    /**
     * Proceeds directly when the action is free, asks for confirmation when the
     * stored balance covers the price, and otherwise reloads the balance or
     * shows the hint dialog.
     */
    @Override
    public final Unit invoke() {
        int price = App.mUsePermissions.calculateDeduction();
        AIChatActivity aIChatActivity = this.activity;
        if (price <= 0) {
            AIChatActivity.onPointsConfirmed(aIChatActivity);
        } else if (price <= MMKV.defaultMMKV().decodeInt("points", 0) + MMKV.defaultMMKV().decodeInt("tmpPoints", 0)) {
            UseTipDialog useTipDialog = new UseTipDialog();
            useTipDialog.price = price;
            useTipDialog.onConfirm = new AIChatInitLambda(aIChatActivity);
            useTipDialog.showDialog(aIChatActivity.getSupportFragmentManager());
        } else if (this.allowFallback) {
            // The loading dialog stays up while the profile request runs. Both lambdas are handed
            // to PointsCallback for the follow-up.
            aIChatActivity.getLoadingDialog().show();
            AIChatNameFunction nameFunction = new AIChatNameFunction(aIChatActivity);
            AIChatPanelLambda panelLambda = new AIChatPanelLambda(aIChatActivity, price);
            Logger2.log("加载 积分总额  ", "UsePermissions");
            PointsCallback callback = new PointsCallback(panelLambda, nameFunction);
            PhotoApi api = ApiClient.client;
            RequestParams params = new RequestParams();
            params.put("", "appLocale");
            // enqueue is asynchronous, so invoke returns before the profile arrives.
            api.getUserProfile(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
        } else {
            UseHintDialog useHintDialog = new UseHintDialog();
            useHintDialog.price = price;
            useHintDialog.showDialog(aIChatActivity.getSupportFragmentManager());
        }
        return Unit.INSTANCE;
    }
}
