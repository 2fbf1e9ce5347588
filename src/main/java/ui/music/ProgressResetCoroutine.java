/*
 * Launched on the main dispatcher once a progress tick finds that the clip end is reached. It
 * clears the row's play flag and redraws that row, and as it has no suspension points a single
 * invokeSuspend call finishes it.
 */
package ui.music;

import com.milaren.asp.bean.BgmItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 重置
 *
 */
@DebugMetadata(c = "com.milaren.asp.ui.pat.video.dialog.MusicDialog$playMusic$2$6$run$2$1", f = "MusicDialog.kt", l = {}, m = "invokeSuspend")
public final class ProgressResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Adapter position of the row whose playback ended, captured by the tick that launched this.
    public final int $position;

    public final MusicDialog this$0;

    public ProgressResetCoroutine(MusicDialog musicDialog, int position, Continuation<? super ProgressResetCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = musicDialog;
        this.$position = position;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured dialog and position into a new instance bound to the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new ProgressResetCoroutine(this.this$0, this.$position, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressResetCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any row state is touched.
        ResultKt.throwOnFailure(obj);
        ((BgmItem) this.this$0.adapter4.getItem(this.$position)).setPlay(false);
        // The redraw follows setPlay so that the row binds the cleared flag.
        this.this$0.adapter4.notifyItemChanged(this.$position);
        return Unit.INSTANCE;
    }
}
