/*
 * Seek bar listener for manual focus. Touching the bar switches the preview's autofocus off, and
 * changes made by the user are copied onto the activity's progress bar. Changes made from code are
 * only logged, so they do not echo back onto the bar. onStartTrackingTouch needs
 * previewRequestBuilder to exist; otherwise checkNotNull throws.
 */
package app.camera.filter;

import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.milaren.asp.ui.pat.BasePatFilterActivity;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

public final class FocusSeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    public final BasePatFilterActivity activity;

    public FocusSeekBarListener2(BasePatFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        Log.i("setFocusValue2", String.valueOf(progress));
        // fromUser is false for setProgress calls made from code, so only drags are forwarded.
        if (fromUser) {
            Log.i("setFocusValue22", String.valueOf(progress));
            ProgressBar progressBar2 = this.activity.progressBar;
            Intrinsics.checkNotNull(progressBar2);
            progressBar2.setProgress(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        BasePatFilterActivity activity = this.activity;
        Logger2.log(CloseAutoAfLog.instance);
        CaptureRequest.Builder builder = activity.previewRequestBuilder;
        Intrinsics.checkNotNull(builder);
        // Edits to a CaptureRequest.Builder are not live, so updatePreview() follows to bring the
        // change to the running preview.
        builder.set(CaptureRequest.CONTROL_AF_MODE, Integer.valueOf(CaptureRequest.CONTROL_AF_MODE_OFF));
        activity.updatePreview();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
