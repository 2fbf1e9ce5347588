/*
 * Makes the back key on the crop dialog run its onCancel hook and then dismiss the dialog.
 */
package app.crop;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final CropDialog dialog;

    public DialogBackKeyListener(CropDialog cropDialog) {
        this.dialog = cropDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int i, KeyEvent event) {
        CropDialog cropDialog = this.dialog;

        // Back key released
        if (i == 4 && event.getAction() == 1) {
            Function0<Unit> onCancel = cropDialog.onCancel;
            if (onCancel != null) {
                onCancel.invoke();
            }
            cropDialog.dismiss();
            return true;
        }
        return false;
    }
}
