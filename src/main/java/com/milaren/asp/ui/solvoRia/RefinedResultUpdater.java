/*
 * Used by the refine success path to write a finished result into a ResultState. It stores the
 * bitmap, clears the failure flag, empties the message and sets progress to 1000, field for field
 * like GeneratedResultUpdater.
 */
package com.milaren.asp.ui.solvoRia;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefinedResultUpdater extends Lambda implements Function1 {
    public final Bitmap bitmap;

    @Override
    public final Object invoke(Object obj) {
        AIChatActivity.ResultState resultState = (AIChatActivity.ResultState) obj;
        Intrinsics.checkNotNullParameter(resultState, "$this$updateResultState");
        resultState.bitmap = this.bitmap;
        resultState.isFailed = false;
        resultState.message = "";
        resultState.progress = 1000;
        return Unit.INSTANCE;
    }

    public RefinedResultUpdater(Bitmap bitmap) {
        super(1);
        this.bitmap = bitmap;
    }
}
