/*
 * Stateless observer that shows each toast message string; one shared INSTANCE serves every view
 * model host. A null message throws before ToastUtil is called.
 */
package ui.base;

import androidx.lifecycle.Observer;

import app.screen.ToastUtil;

public final class ToastObserver implements Observer {

    public static final ToastObserver INSTANCE = new ToastObserver();

    @Override
    public final void onChanged(Object s) {
        String message = (String) s;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "s");
        ToastUtil.show(message);
    }
}
