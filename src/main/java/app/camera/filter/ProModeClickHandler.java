/*
 * Click listener with two actions on the camera activity. Mode 0 opens a ContestNavigator
 * destination whose code depends on whether the capture mode is Video. Any other mode reports a
 * professional-shoot click and toggles the pro-mode panel, remembering which panel to return to.
 */
package app.camera.filter;

import android.view.View;

import app.authority.ClickReportAgent;
import camera.CaptureMode;
import com.milaren.asp.ui.index.ContestNavigator;
import com.milaren.asp.ui.pat.BasePatFilterActivity;
import kotlin.jvm.internal.Intrinsics;

import java.sql.Date;

public final class ProModeClickHandler implements View.OnClickListener {
    public final int mode;

    public final BasePatFilterActivity activity;

    public ProModeClickHandler(BasePatFilterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode2 = this.mode;
        BasePatFilterActivity activity = this.activity;
        switch (mode2) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Video uses the instance navigate() call and returns; every other capture mode
                // uses the static navigateTo with two codes.
                if (activity.captureMode == CaptureMode.Video) {
                    ContestNavigator contestNavigator = new ContestNavigator();
                    contestNavigator.navigate(activity.requireActivity(), "0419", null);
                    return;
                }
                ContestNavigator.navigateTo(activity.requireActivity(), "0215", "E_0204");
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The current time in milliseconds, wrapped in a java.sql.Date, is passed as the
                // event time.
                Date date = new Date(System.currentTimeMillis());
                ClickReportAgent.reportEvent("click_shoot_professional", "", "", date);
                // prepareModeSwitch() runs before the panel check, on both the open and the close
                // path.
                activity.prepareModeSwitch();
                BasePatFilterActivity.PanelState current = activity.currentPanel;
                BasePatFilterActivity.PanelState proMode = BasePatFilterActivity.PanelState.PRO_MODE;
                // A click while PRO_MODE shows returns to the saved panel and clears the saved
                // value to NONE.
                if (current == proMode) {
                    BasePatFilterActivity.PanelState tmpState = activity.previousPanel;
                    activity.previousPanel = BasePatFilterActivity.PanelState.NONE;
                    activity.switchPanel(tmpState);
                    return;
                }
                // The current panel is saved before switching, so the close path above can restore
                // it.
                activity.previousPanel = current;
                activity.switchPanel(proMode);
                break;
        }
    }
}
