/*
 * Dialog button listener in which every branch dismisses the clicked dialog; the type fixed at
 * construction only decides whether the DialogInterface is checked for null first.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public final int type;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Types 0, 1 and any value above 2 all behave the same; only type 2 skips the null check
        // before dismissing.
        switch (type) {
            case 0:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                return;
            case 1:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            default:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                return;
        }
    }

    public DismissClickListener2(int type) {
        this.type = type;
    }
}
