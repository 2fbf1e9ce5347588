package com.milaren.asp.ui.pat;

import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

/**
 * Copies the small seek bar's progress into its label. When a filter is selected, it also copies
 * it into the activity's focus bar (progressBar; the small bar has the same max, maxProgress).
 */
public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Ref.ObjectRef<TextView> textRef;
    public final MagnifierPatActivity activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ((TextView) textRef.element).setText(String.valueOf(progress));
        MagnifierPatActivity baseActivity = activity;
        // Forwarding is skipped while no filter is chosen or the focus bar does not exist.
        if (baseActivity.currentLens != null && baseActivity.progressBar != null) {
            baseActivity.progressBar.setProgress(progress);
        }
    }

    @Override 
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override 
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public ProgressSeekListener(Ref.ObjectRef<TextView> textRef, MagnifierPatActivity activity) {
        this.textRef = textRef;
        this.activity = activity;
    }
}
