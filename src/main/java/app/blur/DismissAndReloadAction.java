/*
 * A zero-argument version of the same step: it closes the owner's loading dialog if there is one,
 * then calls reload in that order, and returns Unit.
 */
package app.blur;

import app.ui.loading.LoadingDialog;

public final class DismissAndReloadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AdjustFragment owner;

    public DismissAndReloadAction(AdjustFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        LoadingDialog dialog = this.owner.getLoadingDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

        this.owner.reload();
        return kotlin.Unit.INSTANCE;
    }
}
