/*
 * Three-argument callback that receives a result URL plus two more strings. While the result
 * activity is still active, it starts a coroutine on the activity's lifecycle scope that runs
 * CacheResultImage for that URL.
 */
package ixlalor;

import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultUrlHandler extends Lambda implements Function3 {
    public final IxlaLorResultActivity activity;

    public ResultUrlHandler(IxlaLorResultActivity ixlaLorResultActivity) {
        super(3);
        this.activity = ixlaLorResultActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object second, Object third) {
        String resultUrl = (String) obj;
        Intrinsics.checkNotNullParameter(resultUrl, "resultUrl");
        // All three arguments must be non-null or an exception is thrown before any work. Only the
        // first is used after that.
        Intrinsics.checkNotNullParameter((String) second, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter((String) third, "<anonymous parameter 2>");
        IxlaLorResultActivity ixlaLorResultActivity = this.activity;
        // When the activity is no longer active, no coroutine is started.
        if (IxlaLorResultActivity.isActive(ixlaLorResultActivity)) {
            // EmptyCoroutineContext adds nothing to the lifecycle scope's context, so the work
            // uses that scope's dispatcher and is cancelled when the scope ends.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(ixlaLorResultActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object>) (scope, continuation) -> new CacheResultImage(ixlaLorResultActivity, resultUrl).run(continuation));
        }
        return Unit.INSTANCE;
    }
}
