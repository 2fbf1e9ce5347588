/*
 * Dismisses the clicked dialog; a null dialog argument throws NullPointerException.
 */
package app.solvoria;

import android.content.DialogInterface;

public final class PlanDismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
