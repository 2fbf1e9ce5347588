/*
 * A suspend lambda used as the error handler for ReflectionPanelFragment's background colour
 * request. invoke goes through create, which builds a new instance bound to the supplied
 * continuation and stores the Throwable on it. invokeSuspend then runs straight away and passes
 * that error to NetErrorLogger.log. The body never suspends and returns Unit.
 */
package app.ui.menu;

import com.milaren.asp.net.NetErrorLogger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.milaren.asp.ui.photo.menu.MenuReflectionFragment$getAspDesignBgColor$3", f = "MenuReflectionFragment.kt", l = {}, m = "invokeSuspend")
public final class DesignBgColorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // This field is set only in create. invokeSuspend casts it back to Throwable.
    public Object error;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        NetErrorLogger.log((Throwable) this.error);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Going through create, rather than the constructor, is what copies the error onto the new
        // instance. The receiving instance's own error field is left as it was.
        return ((DesignBgColorCoroutine) (Object) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public DesignBgColorCoroutine(Continuation<? super DesignBgColorCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DesignBgColorCoroutine designBgColorCoroutine = new DesignBgColorCoroutine((Continuation) continuation);
        designBgColorCoroutine.error = obj;
        return (Continuation<Unit>) (Continuation) designBgColorCoroutine;
    }
}
