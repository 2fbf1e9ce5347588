/*
 * Handles an activity result by reading the "path" string extra from its Intent. When that path is
 * present and non-empty, it starts a coroutine on the IO dispatcher that runs stickerLoadCoroutine
 * with the activity and the path. A result with no Intent, or with a null or empty path, does
 * nothing.
 */
package app.photo.adjust;

import android.content.Intent;
import androidx.activity.result.ActivityResult;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class IntentPathHandler extends Lambda implements Function1 {
    public final PhotoAdjustActivity activity;

    public IntentPathHandler(PhotoAdjustActivity photoAdjustActivity) {
        super(1);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ActivityResult it = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The path is kept in a Ref.ObjectRef, and the coroutine receives that holder itself
        // rather than the bare String.
        Ref.ObjectRef path = new Ref.ObjectRef();
        Intent intent = it.getData();
        path.element = intent != null ? intent.getStringExtra("path") : null;
        String pathValue = (String) path.element;
        if (pathValue != null && pathValue.length() != 0) {
            // Each call builds a fresh CoroutineScope on Dispatchers.IO. launch returns at once,
            // so invoke returns Unit before the sticker load runs.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> StickerLoadCoroutineKt.stickerLoadCoroutine(this.activity, path, continuation));
        }
        return Unit.INSTANCE;
    }
}
