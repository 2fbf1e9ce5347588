/*
 * Zoom seek-bar listener for the filter camera screen. On each progress change it shows the value
 * in zoomValueText and copies it to zoomSeekBar. When a camera device is open, it also writes the
 * crop region from getZoomRect into the preview request and resubmits it as the repeating request,
 * so the zoom applies to the live preview. Starting and stopping a touch only check the argument.
 */
package app.camera.filter;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milaren.asp.ui.pat.BasePatFilterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CropSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final BasePatFilterActivity activity;

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean b) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        TextView textView = this.activity.zoomValueText;
        Intrinsics.checkNotNull(textView);
        textView.setText(String.valueOf(progress));
        ProgressBar progressBar = this.activity.zoomSeekBar;
        Intrinsics.checkNotNull(progressBar);
        progressBar.setProgress(progress);
        // Without an open camera device only the label and bar change; no crop region is stored.
        if (this.activity.cameraDevice != null) {
            CaptureRequest.Builder builder = this.activity.previewRequestBuilder;
            // A null builder throws here, outside the try, so it is not caught below.
            Intrinsics.checkNotNull(builder);
            builder.set(CaptureRequest.SCALER_CROP_REGION, this.activity.getZoomRect(progress));
            // Inside the try, a null session (the NullPointerException from checkNotNull) or a
            // failing setRepeatingRequest is caught and printed; the crop region already stays
            // written to the builder.
            try {
                CameraCaptureSession cameraCaptureSession = this.activity.captureSession;
                Intrinsics.checkNotNull(cameraCaptureSession);
                CaptureRequest.Builder builder2 = this.activity.previewRequestBuilder;
                Intrinsics.checkNotNull(builder2);
                // Replacing the repeating request is what applies the new crop to later frames;
                // setting the builder alone has no effect on a running preview.
                cameraCaptureSession.setRepeatingRequest(builder2.build(), this.activity.captureCallback, this.activity.backgroundHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(android.widget.SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(android.widget.SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    public CropSeekBarListener(BasePatFilterActivity basePatFilterActivity) {
        this.activity = basePatFilterActivity;
    }
}
