/*
 * Routes a dialog's confirm button to one of five targets by action: the batch cutout exit, the AI
 * chat confirm, the one-key beautify back step, the VIP join confirm or, for any other action, a
 * Function1 callback.
 */
package app.listeners;

import android.content.DialogInterface;

import com.milaren.asp.ui.cutout.BatchCutoutActivity;
import com.milaren.asp.ui.solvoRia.AIChatActivity;
import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImage8Activity;
import com.milaren.asp.ui.user.vip.JoinVipActivity;

import kotlin.jvm.functions.Function1;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public final Object target;

    public DialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                ((BatchCutoutActivity) this.target).onConfirmExit();
                return;
            }
            // Here the dialog is dismissed before the screen's handler runs, while in case 3 the
            // handler runs first and the dismissal follows.
            case 1: {
                AIChatActivity activity = (AIChatActivity) this.target;
                dialog.dismiss();
                activity.onConfirmDialog();
                return;
            }
            case 2: {
                ((ShowOneKeyBeautifyImage8Activity) this.target).dismissDialogAndBack(dialog);
                return;
            }
            case 3: {
                JoinVipActivity activity = (JoinVipActivity) this.target;
                activity.onDialogConfirm();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            // The callback receives FALSE after the dialog closes; a target that is not a
            // Function1 makes the cast throw.
            default: {
                Function1 call = (Function1) this.target;
                dialog.dismiss();
                call.invoke(Boolean.FALSE);
                return;
            }
        }
    }
}
