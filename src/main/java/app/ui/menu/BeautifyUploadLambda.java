/*
 * A zero-argument callback that requests feature use against the app-wide permissions, starts an
 * upload on the IO dispatcher, and then dismisses the loading dialog and finishes its host
 * activity. The upload gets the stored SmartHdFragment and a fresh BeautifyErrorCoroutine as its
 * error handler. launch returns at once, so dismissal and finish do not wait for the upload.
 */
package app.ui.menu;

import android.app.Activity;

import com.milaren.asp.App;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.ui.photo.menu.UploadRequest;

import app.dialog.LoadingTipDialog;
import app.featureusage.FeatureUseManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BeautifyUploadLambda extends Lambda implements Function0 {
    public final LoadingTipDialog dialog;
    public final SmartHdFragment fragment;

    @Override
    public final Object invoke() {
        FeatureUseManager featureUseManager = new FeatureUseManager();
        UsePermissions usePermissions = App.mUsePermissions;
        LoadingTipDialog loadingTipDialog = this.dialog;
        // NoOpIntCallback ignores whatever integer requestUse passes back.
        featureUseManager.requestUse(usePermissions, loadingTipDialog.getChildFragmentManager(), NoOpIntCallback.INSTANCE);
        BeautifyErrorCoroutine errorHandler = new BeautifyErrorCoroutine(null);
        SmartHdFragment smartHdFragment = this.fragment;
        // The request runs in a scope that outlives the closing activity. Errors only log.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UploadRequest(errorHandler, smartHdFragment).invoke(continuation));
        // Dismissal comes before the activity lookup. The activity is only finished if the dialog
        // still reports one.
        loadingTipDialog.dismiss();
        Activity activity = loadingTipDialog.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    public BeautifyUploadLambda(LoadingTipDialog loadingTipDialog, SmartHdFragment smartHdFragment) {
        super(0);
        this.dialog = loadingTipDialog;
        this.fragment = smartHdFragment;
    }
}
