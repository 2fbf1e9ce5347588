package com.milaren.asp.ui.idol;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ActivityNavigator;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;

/**
 * Callback run with a payment result. It opens the next screen with type 2 and closes the order
 * screen.
 */
public final class PurchaseResultCallback extends Lambda implements Function1 {
    public final UnLockOrderActivity activity;

    public PurchaseResultCallback(UnLockOrderActivity unLockOrderActivity) {
        super(1);
        this.activity = unLockOrderActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast throws if the argument is not an ActivityResult, and the check throws if it is null.
        Intrinsics.checkNotNullParameter((ActivityResult) p1, "it");
        Bundle args = new Bundle();
        args.putInt("type", 2);
        ActivityNavigator.setResult(this.activity, args);
        // Finishing after navigation keeps the order screen off the back stack.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
