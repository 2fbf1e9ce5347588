/*
 * Closes the host fragment's loading dialog when invoked. It does nothing if the dialog was never
 * set, and it returns Unit.
 */
package app.ui.menu;

import app.ui.loading.LoadingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Object> implements Function0<Object> {
    public final ColorPanelFragment host;

    public DismissDialogAction(ColorPanelFragment dialogFragment) {
        super(0);
        this.host = dialogFragment;
    }

    @Override
    public final Object invoke() {
        LoadingDialog loadingDialog = this.host.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
