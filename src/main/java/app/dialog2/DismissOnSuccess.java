/*
 * Handles an activity result for ConnectDialog. On RESULT_OK it logs a fixed message and, after
 * 300 ms, posts a TaskRunnable with selector 11 and the dialog. Any other result code is ignored,
 * and Unit is returned either way.
 */
package app.dialog2;

import android.app.Activity;
import android.os.Handler;

import app.task.TaskRunnable;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.Logger2;

import kotlin.Unit;

public final class DismissOnSuccess extends Lambda implements Function1 {

    public final ConnectDialog dialog;

    public DismissOnSuccess(ConnectDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object p1) {
        ActivityResult result = (ActivityResult) p1;
        // Throws when the delivered result is null, before its code is read.
        Intrinsics.checkNotNullParameter(result, "it");
        boolean isBtOpen = result.getResultCode() == Activity.RESULT_OK;
        if (isBtOpen) {
            Logger2.logLazy(UiCallbackTag.INSTANCE);
            // The no-argument Handler binds to the calling thread's Looper, so the task runs on
            // that thread after the delay.
            new Handler().postDelayed(new TaskRunnable(11, dialog), 300L);
        }
        return Unit.INSTANCE;
    }

}
