/*
 * Shows the activity's loading dialog if one exists, then starts beautifyCache on a coroutine
 * using the IO dispatcher. It passes the activity and the current App.authCode. invoke returns at
 * once while the work goes on in the background.
 */
package com.milaren.asp.ui.photo.onetapbeauty;

import android.app.Dialog;

import com.milaren.asp.App;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

public final class StartUploadAction extends Lambda implements Function0 {
    public final ShowOneKeyBeautifyImage8Activity activity;

    public StartUploadAction(ShowOneKeyBeautifyImage8Activity showOneKeyBeautifyImageActivity) {
        super(0);
        this.activity = showOneKeyBeautifyImageActivity;
    }

    @Override
    public final Object invoke() {
        Dialog loadingDialog = this.activity.getLoadingDialog();
        // A missing dialog is only skipped; the background work still starts.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        ShowOneKeyBeautifyImage8Activity showOneKeyBeautifyImageActivity = this.activity;
        ObjectRef objectRef = new ObjectRef<>();
        // authCode is copied into the ObjectRef when invoke runs, so later changes to App.authCode
        // do not reach the running coroutine.
        objectRef.element = App.authCode;
        // A new scope is made on each call, and nothing here ties it to the activity or cancels
        // it; the default start schedules it right away.
        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> BeautifyCacheCoroutineKt.beautifyCache(showOneKeyBeautifyImageActivity, objectRef, continuation));
        return Unit.INSTANCE;
    }
}
