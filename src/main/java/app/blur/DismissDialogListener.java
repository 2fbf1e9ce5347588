/*
 * A dialog button handler that closes the dialog whichever button was pressed, and skips a null
 * dialog.
 */
package app.blur;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }

    }
}
