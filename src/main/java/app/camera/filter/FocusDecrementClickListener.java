/*
 * Click listener that lowers the focus progress bar by one and copies the result onto the mirror
 * bar so the two show the same value.
 */
package app.camera.filter;

import android.view.View;
import android.widget.ProgressBar;

import com.milaren.asp.ui.pat.BasePatFilterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FocusDecrementClickListener implements View.OnClickListener {
    public final BasePatFilterActivity activity;

    public FocusDecrementClickListener(BasePatFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BasePatFilterActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ProgressBar bar = activity.progressBar;
        Intrinsics.checkNotNull(bar);
        ProgressBar currentBar = activity.progressBar;
        Intrinsics.checkNotNull(currentBar);
        // ProgressBar clamps to its range, so at 0 the value stays 0. The mirror then copies the
        // value read back from the bar, which is the clamped one.
        bar.setProgress(currentBar.getProgress() - 1);
        ProgressBar mirror = activity.focusMirrorBar;
        Intrinsics.checkNotNull(mirror);
        ProgressBar source = activity.progressBar;
        Intrinsics.checkNotNull(source);
        mirror.setProgress(source.getProgress());
    }
}
