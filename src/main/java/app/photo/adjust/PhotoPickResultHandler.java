/*
 * Handles the result of a photo pick. On success it reads the "path" and "type" extras and logs
 * them; for a non-blank path it then launches a coroutine in the activity's lifecycle scope that
 * runs replaceBgCutoutCoroutine with that path and type.
 */
package app.photo.adjust;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import app.imageload.ViewHelpersKt;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import logging.Logger2;

public final class PhotoPickResultHandler extends Lambda implements Function1 {
    public final PhotoAdjustActivity activity;

    public PhotoPickResultHandler(PhotoAdjustActivity photoAdjustActivity) {
        super(1);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activityResult, "it");
        // -1 is Activity.RESULT_OK; any other result code, such as a cancel, leaves everything
        // unchanged.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            // Missing data gives null for both values, and the type may stay null even when a path
            // is present; it is passed on as it is.
            String stringExtra = data != null ? data.getStringExtra("path") : null;
            String stringExtra2 = data != null ? data.getStringExtra("type") : null;
            PhotoAdjustActivity photoAdjustActivity = this.activity;
            Logger2.i("cutout-adjust", new ReceiveResultLog(stringExtra, stringExtra2, photoAdjustActivity));
            // A null, empty or whitespace-only path is still logged above but starts no work.
            if (stringExtra != null && !StringsKt.isBlank(stringExtra)) {
                ViewHelpersKt.launchInLifecycleScope(photoAdjustActivity, (scope, continuation) -> ReplaceBgCutoutCoroutineKt.replaceBgCutoutCoroutine(photoAdjustActivity, stringExtra, stringExtra2, continuation));
            }
        }
        return Unit.INSTANCE;
    }
}
