/*
 * Shows the current playback second on one row's duration text. A progress tick launches it on the
 * main dispatcher with that tick's value holder, and it runs as a single non-suspending step.
 */
package ui.music;

import android.view.View;
import android.widget.TextView;

import app.screen.DateUtils;

import com.milaren.asp.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * 当前时间文本更新中
 *
 */
@DebugMetadata(c = "com.milaren.asp.ui.pat.video.dialog.MusicDialog$playMusic$2$6$run$2$2", f = "MusicDialog.kt", l = {}, m = "invokeSuspend")
public final class ProgressTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holder shared with the launching tick. Each tick builds a new one, so a later tick never
    // changes the value this instance shows.
    public final IntRef $curr;
    public final int $position;

    public final MusicDialog this$0;

    public ProgressTextCoroutine(MusicDialog musicDialog, int position, IntRef intRef, Continuation<? super ProgressTextCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = musicDialog;
        this.$position = position;
        this.$curr = intRef;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance shares the same holder, so it shows the value that the tick stored.
        return (Continuation<Unit>) (Continuation) new ProgressTextCoroutine(this.this$0, this.$position, this.$curr, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressTextCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Updates the row's duration text from the timer's value; the timer task starts it on the main
    // thread.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        View findViewAt = this.this$0.adapter4.getViewByPosition(this.$position, R.id.durationTextView);
        TextView textView = null;
        // Only a TextView found at the row is updated; any other result leaves the text as it was.
        if (findViewAt instanceof TextView) {
            textView = (TextView) findViewAt;
        }
        if (textView != null) {
            // formatDuration receives whole seconds, the player position divided by 1000 in the
            // tick.
            textView.setText("当前进度: ".concat(DateUtils.formatDuration(this.$curr.element)));
        }
        return Unit.INSTANCE;
    }
}
