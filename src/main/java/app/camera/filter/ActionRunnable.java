/*
 * Runnable that performs one of three deferred actions on the filter camera activity, chosen by
 * the mode given at construction. Mode 0 refreshes the views and mode 1 bumps the step counter and
 * runs step 0. Any other mode re-applies the stored focus position through CameraController, and
 * does so only while the focus toggle icon's tag reads "1".
 */
package app.camera.filter;

import android.view.View;

import com.milaren.asp.ui.pat.BasePatFilterActivity;
import app.camera.CameraController;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); every value other than 0 and 1 falls to the focus branch.
     */
    public final int mode;

    public final BasePatFilterActivity activity;

    public ActionRunnable(BasePatFilterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode3 = this.mode;
        BasePatFilterActivity activity = this.activity;
        switch (mode3) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.refreshViews();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The counter is stored incremented before step(0) runs, so step already sees the
                // new value.
                int count = activity.stepCount;
                activity.stepCount = count + 1;
                activity.step(0);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View mFilterDragLayout = activity.focusToggleIcon;
                Intrinsics.checkNotNull(mFilterDragLayout);
                // A null tag skips the focus update. ViewClickHandler mode 0 stores an Integer 1
                // or 0 here, and toString() turns Integer 1 into "1", so only that state passes
                // the check below.
                if (mFilterDragLayout.getTag() != null) {
                    View mFilterDragLayout2 = activity.focusToggleIcon;
                    Intrinsics.checkNotNull(mFilterDragLayout2);
                    if (Intrinsics.areEqual("1", mFilterDragLayout2.getTag().toString())) {
                        // Only asserts that the renderer exists; the focus call itself is static
                        // and does not use it.
                        Intrinsics.checkNotNull(activity.renderer);
                        CameraController.updateFocus(activity.focusPosition);
                    }
                }
                break;
        }
    }
}
