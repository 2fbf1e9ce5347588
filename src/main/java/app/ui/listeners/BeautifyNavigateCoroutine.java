/*
 * Suspend lambda that closes the activity's loading dialog and then opens
 * ShowOneKeyBeautifyImage8Activity. BeautifyResultCallback launches it on the main dispatcher when
 * filter results arrive, so both UI steps run on the main thread. It never suspends: invokeSuspend
 * runs straight through and returns Unit.
 */
package app.ui.listeners;

import com.milaren.asp.ui.index.BackgroundTasksActivity;
import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImage8Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import navigation.ActivityNavigator;

@DebugMetadata(c = "com.milaren.asp.ui.index.BackgroundTasksActivity$openOneKeyRemovalEnhance$1$7$onSuccess$3$5$oneKeyBeautifyFilterManage2$1$onSuccess$1", f = "BackgroundTasksActivity.kt", l = {}, m = "invokeSuspend")
public final class BeautifyNavigateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackgroundTasksActivity activity;

    public BeautifyNavigateCoroutine(BackgroundTasksActivity activity, Continuation<? super BeautifyNavigateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance bound to the same activity, which the coroutine machinery needs
        // for each start.
        return (Continuation<Unit>) (Continuation) new BeautifyNavigateCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Goes through create so that each call gets its own continuation. The scope argument is
        // only cast and is not used afterwards.
        return ((BeautifyNavigateCoroutine)(Object)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no navigation happens in that
        // case.
        ResultKt.throwOnFailure(obj);

        BackgroundTasksActivity t = this.activity;
        t.getLoadingDialog().dismiss();

        ActivityNavigator.startActivity(t, ShowOneKeyBeautifyImage8Activity.class);

        return Unit.INSTANCE;
    }
}
