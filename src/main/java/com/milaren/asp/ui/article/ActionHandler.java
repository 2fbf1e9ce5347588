/*
 * A singleton one-argument Kotlin function that LocationLauncher passes to
 * ActivityNavigator.startActivity: it requires a non-null ActivityResult, then returns Unit, so
 * the result is discarded.
 */
package com.milaren.asp.ui.article;

import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ActionHandler extends Lambda implements Function1 {
    public static final ActionHandler INSTANCE = new ActionHandler();

    public ActionHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((ActivityResult) o, "it");
        return Unit.INSTANCE;
    }
}
