/*
 * Handles an ActivityResult from a picker. On RESULT_OK with a non-blank path extra, it launches a
 * PhotoAdjustDecodeTask with that path and the optional type extra. The task runs in the
 * activity's lifecycleScope, so it is cancelled with the activity. Every other result is dropped.
 */
package com.milaren.asp.ui.photo;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

public final class PhotoPickResultHandler extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {

    public final PhotoAdjustActivity activity;

    public PhotoPickResultHandler(PhotoAdjustActivity photoAdjustActivity) {
        super(1);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        // -1 is Activity.RESULT_OK; cancelled results (0) and custom codes skip everything.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            String stringExtra = intent != null ? intent.getStringExtra("path") : null;
            String stringExtra2 = intent != null ? intent.getStringExtra("type") : null;
            // A missing intent, a null path or a whitespace-only path such as "  " skips decoding,
            // while type may stay null.
            if ((stringExtra == null || kotlin.text.StringsKt.isBlank(stringExtra)) == false) {
                PhotoAdjustActivity photoAdjustActivity = this.activity;
                new PhotoAdjustDecodeTask(photoAdjustActivity, stringExtra2, stringExtra).launchIn(LifecycleOwnerKt.getLifecycleScope(photoAdjustActivity));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
