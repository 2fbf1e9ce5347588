/*
 * Shows the loading dialog when the observed value is true and dismisses it when the value is
 * false. With a null dialog it does nothing. With a dialog present, a null value throws at the
 * non-null check.
 */
package ui.base;

import androidx.lifecycle.Observer;

import app.ui.loading.LoadingDialog;

public final class ShowLoadingObserver implements Observer {

    public final LoadingDialog dialog;

    public ShowLoadingObserver (LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object it) {

        if (dialog != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(it);
            if ((Boolean) it) {
                var shown = dialog;
                shown.show();
            } else {
                var dismissed = dialog;
                dismissed.dismiss();

            }
        }

    }
}
