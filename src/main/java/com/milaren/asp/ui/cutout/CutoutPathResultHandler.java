/*
 * Handles the result of an activity launched for one batch cutout item. When that activity returns
 * OK with a "path" string extra, the path is written into the adapter item at the captured
 * position and that row is redrawn. Any other result, or a missing intent or extra, leaves the
 * list untouched.
 */
package com.milaren.asp.ui.cutout;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CutoutPathResultHandler extends Lambda implements Function1 {
    public final BatchCutoutActivity activity;
    public final int position;

    @Override
    public final Object invoke(Object obj) {
        String stringExtra;
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activityResult, "it");
        // -1 is Activity.RESULT_OK, so cancelled results and any other codes skip the update.
        if ((activityResult.getResultCode() == -1 ? 1 : 0) != 0) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                stringExtra = intent.getStringExtra("path");
            } else {
                stringExtra = null;
            }
            if (stringExtra != null) {
                BatchCutoutActivity batchCutoutActivity = this.activity;
                int i = this.position;
                // position is fixed when the handler is built, so if items move before the result
                // returns, the item now at that index receives the path.
                BatchCutoutActivity.BatchItem batchItem = (BatchCutoutActivity.BatchItem) batchCutoutActivity.adapter.getItem(i);
                batchItem.getClass();
                batchItem.setPath(stringExtra);
                batchCutoutActivity.adapter.notifyItemChanged(i);
            }
        }
        return Unit.INSTANCE;
    }

    public CutoutPathResultHandler(BatchCutoutActivity activity, int position) {
        super(1);
        this.activity = activity;
        this.position = position;
    }
}
