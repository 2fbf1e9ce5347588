/*
 * Activity-result callback that accepts a non-null ActivityResult, does nothing with it and
 * returns Unit. A null result makes checkNotNullParameter throw, and an argument of another type
 * fails the cast.
 */
package com.milaren.asp.ui.pat;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnitCallback extends Lambda implements Function1 {

    public static final UnitCallback INSTANCE = new UnitCallback();

    public UnitCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ActivityResult) obj, "it");
        return Unit.INSTANCE;
    }
}
