package app.camera.filter;

import android.widget.ProgressBar;

import com.milaren.asp.ui.pat.BasePatFilterActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posts a level value onto the UI thread; the exposure level bar (secondarySeekBar) must be non-null when it runs.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final BasePatFilterActivity activity;
    public final int progress;

    public ProgressUpdateRunnable(BasePatFilterActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        BasePatFilterActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ProgressBar progressBar1 = activity.secondarySeekBar;
        Intrinsics.checkNotNull(progressBar1);
        progressBar1.setProgress(this.progress);
    }
}
