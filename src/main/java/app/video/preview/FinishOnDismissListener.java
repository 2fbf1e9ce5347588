/*
 * Dialog button handler that closes the given preview activity when clicked. The dialog itself is
 * not dismissed here.
 */
package app.video.preview;

import android.content.DialogInterface;

import com.milaren.asp.ui.pat.video.PreviewActivity;

public final class FinishOnDismissListener implements DialogInterface.OnClickListener {
    public final PreviewActivity activity;

    public FinishOnDismissListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button id is ignored, so any button wired to this listener ends the activity.
        activity.finish();
    }
}
