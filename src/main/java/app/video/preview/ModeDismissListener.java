/*
 * Dialog button handler whose constructor mode selects a switch branch. Every branch, including
 * default, ends by dismissing the dialog.
 */
package app.video.preview;

import android.content.DialogInterface;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;

public final class ModeDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public ModeDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                int requestCode = -1;
                // Only mode 1 tolerates a null dialog. The other branches call dismiss without a
                // check.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
