/*
 * Decides how an action on the result screen is paid for, carrying the bitmap it acts on. It reads
 * the price from the app-wide permissions object and compares it with the locally stored balance.
 * It then confirms at once, asks through a tip dialog, requests the user profile, or shows a hint
 * dialog. The request path pairs PointsDialogAction with ResultDismissAction, and the retry that
 * the latter builds has showDialog false.
 */
package app.solvoria;

import android.graphics.Bitmap;

import app.authority.PointsCallback;
import app.dialog.UseHintDialog;
import app.dialog.UseTipDialog;
import com.milaren.asp.App;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity;
import com.tencent.mmkv.MMKV;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;

public final class ResultPointsCheck extends Lambda<Unit> implements Function0<Unit> {
    public final SolvoRiaResultActivity activity;
    public final Bitmap bitmap;
    /**
     * True selects the profile request on a short balance. False goes straight to the hint dialog.
     */
    public final boolean showDialog;

    public ResultPointsCheck(SolvoRiaResultActivity solvoRiaResultActivity, Bitmap bitmap2, boolean z) {
        super(0);
        this.activity = solvoRiaResultActivity;
        this.bitmap = bitmap2;
        this.showDialog = z;
    }

    /**
     * Proceeds directly when the action is free, asks for confirmation when the
     * stored balance covers the price, and otherwise reloads the balance or
     * shows the hint dialog.
     */
    @Override
    public final Unit invoke() {
        int price = App.mUsePermissions.calculateDeduction();
        Bitmap bitmap2 = this.bitmap;
        SolvoRiaResultActivity solvoRiaResultActivity = this.activity;
        if (price <= 0) {
            SolvoRiaResultActivity.onPointsConfirmed(solvoRiaResultActivity, bitmap2);
        } else if (price <= MMKV.defaultMMKV().decodeInt("points", 0) + MMKV.defaultMMKV().decodeInt("tmpPoints", 0)) {
            UseTipDialog useTipDialog = new UseTipDialog();
            useTipDialog.price = price;
            // Confirming passes the same bitmap to onPointsConfirmed, matching the free path
            // above.
            useTipDialog.onConfirm = new ResultShowAction(solvoRiaResultActivity, bitmap2);
            useTipDialog.showDialog(solvoRiaResultActivity.getSupportFragmentManager());
        } else if (this.showDialog) {
            // Both lambdas handed to PointsCallback dismiss this loading dialog.
            solvoRiaResultActivity.getLoadingDialog().show();
            ResultDismissAction dismissAction = new ResultDismissAction(solvoRiaResultActivity, bitmap2);
            PointsDialogAction pointsAction = new PointsDialogAction(solvoRiaResultActivity, price);
            Logger2.log("加载 积分总额  ", "UsePermissions");
            PointsCallback callback = new PointsCallback(pointsAction, dismissAction);
            PhotoApi api = ApiClient.client;
            RequestParams params = new RequestParams();
            params.put("", "appLocale");
            // enqueue is asynchronous, so invoke returns before the profile arrives.
            api.getUserProfile(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
        } else {
            UseHintDialog useHintDialog = new UseHintDialog();
            useHintDialog.price = price;
            useHintDialog.showDialog(solvoRiaResultActivity.getSupportFragmentManager());
        }
        return Unit.INSTANCE;
    }
}
