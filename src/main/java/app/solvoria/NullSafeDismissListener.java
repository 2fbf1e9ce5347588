/*
 * Dismisses the clicked dialog, doing nothing when the dialog argument is null.
 */
package app.solvoria;

import android.content.DialogInterface;

public final class NullSafeDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
