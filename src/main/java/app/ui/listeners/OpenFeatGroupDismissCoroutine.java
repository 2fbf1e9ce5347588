/*
 * Suspend lambda that dismisses the activity's loading dialog when it runs. invoke builds a fresh
 * instance through create with the given continuation and runs its body at once with Unit, so each
 * call works on its own instance.
 */
package app.ui.listeners;

import com.milaren.asp.ui.index.BackgroundTasksActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.milaren.asp.ui.index.BackgroundTasksActivity$openFeatGroup$4", f = "BackgroundTasksActivity.kt", l = {}, m = "invokeSuspend")
public final class OpenFeatGroupDismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackgroundTasksActivity activity;

    public OpenFeatGroupDismissCoroutine(BackgroundTasksActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here before the dialog is touched, so the dialog
        // stays open in that case.
        ResultKt.throwOnFailure(obj);
        activity.getLoadingDialog().dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument is cast to Throwable, so it must be a Throwable or null. create
        // ignores it.
        return ((OpenFeatGroupDismissCoroutine) (Object) create((Throwable) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OpenFeatGroupDismissCoroutine(this.activity, (Continuation) continuation);
    }
}
