/*
 * Zero-argument function that simulates a tap on the VIP share dialog's save button. This runs the
 * ClickDispatcher2 listener with code 8 that ShareVipDialog.init attached, and the function
 * returns Unit.
 */
package app.dialog;

import com.milaren.asp.databinding.DialogShareVipBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareVipSaveAction extends Lambda implements Function0 {
    public final ShareVipDialog shareVipDialog;

    public ShareVipSaveAction(ShareVipDialog dialog) {
        super(0);
        this.shareVipDialog = dialog;
    }

    @Override
    public final Object invoke() {
        ((DialogShareVipBinding) this.shareVipDialog.getBinding()).tvSave.performClick();
        return Unit.INSTANCE;
    }
}
