/*
 * Main-thread step of the save flow, launched by SaveBitmapCoroutine after the gallery write. It
 * resets the app-wide use permissions, dismisses the loading dialog and flushes cached click
 * events. If no Uri came back, it shows a toast and stops. Otherwise, save mode 4 opens a
 * PhotoSaveDialog whose actions show the result page or finish the activity, and any other mode
 * opens the result page directly. The body never suspends, so invokeSuspend finishes in a single
 * call.
 */
package app.photo.adjust;

import android.graphics.Bitmap;
import android.net.Uri;

import com.milaren.asp.App;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import app.screen.ToastUtil;
import app.authority.ClickReportAgent;
import app.dialog.PhotoSaveDialog;
import logging.Logger2;
import app.ui.loading.LoadingDialog;
import androidx.fragment.app.FragmentManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.milaren.asp.ui.photo.PhotoAdjustActivity$calculatePermissions$2$2$1", f = "PhotoAdjustActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoAdjustActivity activity;
    // The keep-alpha value resolved by SaveBitmapCoroutine, shared by reference.
    public final BooleanRef keepAlphaRef;
    public final int saveMode;
    // Holds the captured bitmap; the dialog's action reads it only when pressed.
    public final ObjectRef<Bitmap> bitmapRef;
    // Null means the gallery save produced no Uri and is treated as a failure.
    public final Uri uri;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any UI work happens.
        ResultKt.throwOnFailure(result);
        App.Companion.getClass();
        // The reset comes before the Uri check, so the permissions are cleared after both failed
        // and successful saves.
        App.mUsePermissions.reset();
        PhotoAdjustActivity host = this.activity;
        LoadingDialog loadingDialog = (host).getLoadingDialog();
        // With no loading dialog, there is nothing to dismiss.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ClickReportAgent.INSTANCE.getClass();
        // Flushed on both outcomes as well.
        ClickReportAgent.flushCachedEvents();
        // A null Uri stops here with a fixed toast message, and neither the dialog nor the result
        // page opens.
        if (this.uri == null) {
            ToastUtil.show("图片保存失败");
            return Unit.INSTANCE;
        }
        int i = this.saveMode;
        ObjectRef<Bitmap> objectRef = this.bitmapRef;
        // Mode 4 shows a dialog instead of opening the result page directly.
        if (i == 4) {
            Logger2.log(ProcessLogSupplier.INSTANCE);
            // The dialog's main action reads keep-alpha from the edit info when pressed, not from
            // keepAlphaRef.
            PhotoSaveDialog dialog = new PhotoSaveDialog(false, 2, new ShowResultAction(host, objectRef));
            dialog.buttonText = "更多操作";
            // Confirming closes the activity instead of showing the result.
            dialog.onConfirm = new FinishActivityAction((host));
            FragmentManager supportFragmentManager = host.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            dialog.showDialog(supportFragmentManager);
        } else {
            // Other modes open the result page right away with the keep-alpha value resolved
            // during the save.
            host.openResultPage(objectRef.element, this.keepAlphaRef.element);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Creates a fresh instance for the given scope and runs it at once.
        return ((SaveBitmapContinuation) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public SaveBitmapContinuation(PhotoAdjustActivity activity, Uri uri, int i, ObjectRef<Bitmap> objectRef, BooleanRef booleanRef, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.uri = uri;
        this.saveMode = i;
        this.bitmapRef = objectRef;
        this.keepAlphaRef = booleanRef;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Copies every captured value into a new instance bound to the completion continuation.
        return (Continuation) new SaveBitmapContinuation(this.activity, this.uri, this.saveMode, this.bitmapRef, this.keepAlphaRef, (Continuation) completion);
    }
}
