/*
 * Seek-bar listener that copies every progress value, user-driven or not, into the activity's
 * mirroredSeekBar. Starting and stopping a touch only check the argument.
 */
package app.camera.filter;

import android.widget.ProgressBar;

import com.milaren.asp.ui.pat.BasePatFilterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressMirrorSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final BasePatFilterActivity activity;

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        ProgressBar progressBar = activity.mirroredSeekBar;
        Intrinsics.checkNotNull(progressBar);
        // No visibility or fromUser check here, so programmatic changes are copied too; a null
        // mirroredSeekBar throws from checkNotNull.
        progressBar.setProgress(progress);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(android.widget.SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(android.widget.SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    public ProgressMirrorSeekBarListener(BasePatFilterActivity basePatFilterActivity) {
        this.activity = basePatFilterActivity;
    }
}
