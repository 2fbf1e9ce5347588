/*
 * Manual-focus seek-bar listener. Touching the bar switches autofocus off in the preview request
 * and pushes it through updatePreview. After that, each progress change updates focusValueText and
 * passes the value to applyProgress. Only user-driven changes are also copied to focusMirrorBar.
 */
package app.camera.filter;

import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milaren.asp.ui.pat.BasePatFilterActivity;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

public final class FocusSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final BasePatFilterActivity activity;

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        Log.i("setFocusValue1", String.valueOf(progress));
        BasePatFilterActivity basePatFilterActivity = this.activity;
        // A programmatic change, with fromUser false, still updates the label and focus but leaves
        // the mirror bar as it is.
        if (fromUser) {
            Log.i("setFocusValue11", String.valueOf(progress));
            ProgressBar progressBar = basePatFilterActivity.focusMirrorBar;
            Intrinsics.checkNotNull(progressBar);
            progressBar.setProgress(progress);
        }
        TextView textView = this.activity.focusValueText;
        Intrinsics.checkNotNull(textView);
        textView.setText(String.valueOf(progress));
        // Runs for every change, user-driven or not, after the label is updated.
        basePatFilterActivity.applyProgress(progress);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(android.widget.SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        BasePatFilterActivity basePatFilterActivity = this.activity;
        // Logs through Logger2 before the request changes.
        Logger2.log(CloseAutoAfLog.instance);
        CaptureRequest.Builder builder = basePatFilterActivity.previewRequestBuilder;
        Intrinsics.checkNotNull(builder);
        // AF mode 0 is CONTROL_AF_MODE_OFF. Setting it when the drag starts ensures the values
        // from applyProgress are not overridden by autofocus.
        builder.set(CaptureRequest.CONTROL_AF_MODE, 0);
        // Builder changes only reach the camera once the preview is resubmitted.
        basePatFilterActivity.updatePreview();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(android.widget.SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    public FocusSeekBarListener(BasePatFilterActivity basePatFilterActivity) {
        this.activity = basePatFilterActivity;
    }
}
