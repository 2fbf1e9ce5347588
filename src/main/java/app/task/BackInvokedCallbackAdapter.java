/*
 * Adapts a Kotlin no-argument function to the platform OnBackInvokedCallback, so each back
 * invocation calls the stored action once; a null action fails the null check before being called.
 */
package app.task;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {

    public final Function0 action;

    public BackInvokedCallbackAdapter(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onBackInvoked() {
        Function0 callback = this.action;
        Intrinsics.checkNotNullParameter(callback, "$onBackInvoked");
        callback.invoke();
    }
}
