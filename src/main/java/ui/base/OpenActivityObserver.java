/*
 * Casts each open-activity LiveData value and passes it to the handler; ViewModelActivity and
 * ViewModelFragment both use it. A null value throws at the non-null check instead of reaching the
 * handler.
 */
package ui.base;

import androidx.lifecycle.Observer;

import ui.base.BaseViewModel.OpenActivityEvent;

public final class OpenActivityObserver implements Observer {
    public final OpenActivityHandler handler;

    public OpenActivityObserver(OpenActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onChanged(Object t) {
        OpenActivityEvent it = (OpenActivityEvent) t;
        kotlin.jvm.internal.Intrinsics.checkNotNull(it);
        handler.handleOpenActivity(it);
    }

}
