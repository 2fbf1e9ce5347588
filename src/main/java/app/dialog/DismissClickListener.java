/*
 * Closes the dialog when one of its buttons is clicked, with the branch picked by the variant code
 * given at construction. Every branch dismisses the dialog, and all but variant 1 skip a null
 * dialog.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Branch selector; values other than 0, 1 and 2 use the default branch.
     */
    public final int variant;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (variant) {
            case 0: {
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            default: {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    public DismissClickListener(int variant) {
        this.variant = variant;
    }
}
