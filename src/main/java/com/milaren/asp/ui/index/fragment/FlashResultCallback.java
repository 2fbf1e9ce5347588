/*
 * Activity-result callback that calls refreshAll on the exhibition hall only when the result is
 * RESULT_OK and its data carries an isFlash extra equal to true.
 */
package com.milaren.asp.ui.index.fragment;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlashResultCallback extends Lambda<Unit> implements Function1<ActivityResult, Unit> {

    public final ExhibitionHallActivity hallActivity;

    @Override
    public final Unit invoke(ActivityResult activityResult) {
        // With no data intent, the null value is not equal to TRUE, so nothing is refreshed.
        if (activityResult.getResultCode() == Activity.RESULT_OK && Intrinsics.areEqual(activityResult.getData() != null ? activityResult.getData().getBooleanExtra("isFlash", false) : null, Boolean.TRUE)) {
            this.hallActivity.refreshAll();
        }

        return Unit.INSTANCE;
    }

    public FlashResultCallback(ExhibitionHallActivity hallActivity) {
        super(1);
        this.hallActivity = hallActivity;
    }
}
