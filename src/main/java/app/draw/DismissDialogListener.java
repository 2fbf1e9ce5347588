/*
 * Implements a dialog button click handler that closes the dialog it is attached to. The type
 * value is kept in a public field, but every branch of the switch does the same null check and
 * dismiss, including the default branch for values outside 0 to 5.
 */
package app.draw;

import android.content.DialogInterface;

/**
 * 通用的关闭对话框监听
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final int type;

    public DismissDialogListener (int type) {
        this.type = type;
    }


    @Override
    public final void onClick(final DialogInterface dialog, final int i) {
        // The clicked button index i is never read, and a null dialog is skipped in each branch
        // rather than dereferenced.
        switch (type) {
            case 0:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 1:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 4:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 5:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            default:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }

    }
}
