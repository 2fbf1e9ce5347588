/*
 * Listener for the secondary exposure seek bar, mirroring PrimarySeekBarListener. It shows the
 * value in seekValueText and copies it to the primary bar. It calls setExposure only while the
 * secondary bar is visible.
 */
package app.camera.filter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milaren.asp.ui.pat.BasePatFilterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SecondarySeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final BasePatFilterActivity activity;

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean b) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        TextView textView = this.activity.seekValueText;
        Intrinsics.checkNotNull(textView);
        textView.setText(String.valueOf(progress));
        ProgressBar progressBar = this.activity.primarySeekBar;
        Intrinsics.checkNotNull(progressBar);
        // Keeps the primary bar equal to this one, so either bar can be shown and both still hold
        // the same value.
        progressBar.setProgress(progress);
        View view = this.activity.secondarySeekBar;
        Intrinsics.checkNotNull(view);
        // Only the visible bar sets exposure; when the secondary bar is hidden and receives a
        // copied value, the exposure is not set a second time.
        if (view.getVisibility() == View.VISIBLE) {
            this.activity.setExposure(progress);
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

    public SecondarySeekBarListener(BasePatFilterActivity basePatFilterActivity) {
        this.activity = basePatFilterActivity;
    }
}
