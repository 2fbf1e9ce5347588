/*
 * Dialog key listener that consumes every back-key event (key code 4) and lets all other keys
 * through.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int code = EraserPenLoadingDialog.defaultCode;
        return i == 4;
    }
}
