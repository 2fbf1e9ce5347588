/*
 * Takes an activity result from the photo picker and reads a path string extra from its data
 * intent. When a non-empty path is present, it launches a coroutine on the IO dispatcher that runs
 * ShowSameStyleCoroutine with that path.
 */
package app.photo.adjust;

import android.content.Intent;

import androidx.activity.result.ActivityResult;


import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnPhotoPickedHandler extends Lambda implements Function1 {
    public final PhotoAdjustActivity activity;

    @Override
    public final Object invoke(Object obj) {
        String stringExtra;
        ActivityResult it = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Intent data = it.getData();
        // A missing intent and a missing extra both leave the path null.
        if (data == null || (stringExtra = data.getStringExtra("path")) == null) {
            stringExtra = null;
        }
        // Null and empty paths are both ignored, so an empty string extra starts no coroutine.
        if (!(stringExtra == null || stringExtra.length() == 0)) {
            final String path = stringExtra;
            // The path is copied into a final local so the lambda can capture it. Each result gets
            // a newly created scope, and the coroutine body runs on the IO dispatcher, not on the
            // calling thread.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ShowSameStyleCoroutine(activity, path).showSameStyle(continuation));
        }
        return Unit.INSTANCE;
    }

    public OnPhotoPickedHandler(PhotoAdjustActivity activity) {
        super(1);
        this.activity = activity;
    }
}
