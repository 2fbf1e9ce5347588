/*
 * A one-argument callback that ignores its argument. It dismisses the owner's loading dialog when
 * one exists, then reloads the owner and returns Unit.
 */
package app.blur;

import app.ui.loading.LoadingDialog;

public final class ConfirmDismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AdjustFragment owner;

    public ConfirmDismissAction(AdjustFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        LoadingDialog dialog = this.owner.getLoadingDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

        // The reload runs whether or not a dialog was showing.
        this.owner.reload();
        return kotlin.Unit.INSTANCE;
    }
}
