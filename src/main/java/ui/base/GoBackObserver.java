/*
 * Forwards each go-back LiveData value to its handler; only a ViewModelActivity can be passed in.
 * A null value fails the non-null check before the handler runs.
 */
package ui.base;

import androidx.lifecycle.Observer;

import ui.base.BaseViewModel.GoBackEvent;

public final class GoBackObserver implements Observer {
    public final GoBackHandler handler;

    public GoBackObserver(ViewModelActivity<?, ?> handler) {
        this.handler = handler;
    }

    @Override
    public final void onChanged(Object t) {
        GoBackEvent it = (GoBackEvent) t;
        kotlin.jvm.internal.Intrinsics.checkNotNull(it);
        handler.handleGoBack(it);
    }

}
