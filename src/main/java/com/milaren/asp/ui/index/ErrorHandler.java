/*
 * Error callback that only checks that the Throwable is non-null and returns Unit. MainActivity
 * wraps INSTANCE in ToolkitErrorHandler for toolkit loading failures.
 */
package com.milaren.asp.ui.index;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ErrorHandler extends Lambda implements Function1 {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    public ErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((Throwable) p1, "it");
        return Unit.INSTANCE;
    }
}
