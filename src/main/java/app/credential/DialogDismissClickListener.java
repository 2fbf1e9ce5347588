/*
 * Dialog button handler that only dismisses the dialog it was clicked in.
 */
package app.credential;

import android.content.DialogInterface;


public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
