/*
 * Listener for the primary exposure seek bar. On each change it shows the value in seekValueText
 * and copies it to the secondary bar, so the two bars stay in step. It applies the exposure only
 * while the primary bar is visible.
 */
package app.camera.filter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milaren.asp.ui.pat.BasePatFilterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PrimarySeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final BasePatFilterActivity activity;

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean b) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        TextView textView = this.activity.seekValueText;
        Intrinsics.checkNotNull(textView);
        textView.setText(String.valueOf(progress));
        ProgressBar progressBar = this.activity.secondarySeekBar;
        Intrinsics.checkNotNull(progressBar);
        // Keeps the secondary bar equal to this one; SecondarySeekBarListener does the same in the
        // other direction.
        progressBar.setProgress(progress);
        View view = this.activity.primarySeekBar;
        Intrinsics.checkNotNull(view);
        // The visibility check lets only the bar on screen drive setExposure; when the primary bar
        // is hidden, a change copied into it updates the text but sets no exposure.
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

    public PrimarySeekBarListener(BasePatFilterActivity basePatFilterActivity) {
        this.activity = basePatFilterActivity;
    }
}
