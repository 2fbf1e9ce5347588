/*
 * Handles an image picker result. On success, it reads the "path" extra and starts a coroutine on
 * the IO dispatcher that runs openSelectPhotoJob with the activity and that path.
 */
package app.photo.adjust;

import android.content.Intent;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

public final class PickImageResultHandler extends Lambda implements Function1 {
    public final PhotoAdjustActivity activity;

    @Override
    public Object invoke(Object object) {
        ActivityResult ret = (ActivityResult) object;
        Intrinsics.checkNotNullParameter(ret, "it");
        // -1 is Android's RESULT_OK. Any other code, such as a cancel, does nothing.
        if (ret.getResultCode() == -1) {
            ObjectRef filePath = new ObjectRef();
            Intent data = ret.getData();
            // The path stays null when the result has no Intent or no "path" extra, and is passed
            // on as null.
            filePath.element = data != null ? data.getStringExtra("path") : null;
            PhotoAdjustActivity photoAdjustActivity = this.activity;
            // The coroutine runs in a newly created scope, not the activity's lifecycle scope, so
            // closing the screen does not cancel it.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OpenSelectPhotoJobKt.openSelectPhotoJob(photoAdjustActivity, (String) filePath.element, continuation));
        }
        return Unit.INSTANCE;
    }

    public PickImageResultHandler(PhotoAdjustActivity photoAdjustActivity) {
        super(1);
        this.activity = photoAdjustActivity;
    }
}
