/*
 * Capture-result listener for a focus-and-metering run. It sets the controller's focusSucceeded
 * once AF converges; this happens at once when convergence is not required or no AF state is
 * reported. It then waits for a request whose AF, AE and AWB regions equal the target regions. On
 * that match it completes the controller's focus completion once with a new Logger2 and returns
 * true. Otherwise it records the latest non-null AF state and returns false.
 */
package app.listeners2;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

import app.core.Logger2;

public final class ConvergenceResultCheck implements CameraControls.ResultListener {
    public final FocusMeteringController owner;
    public final boolean requireConvergence;
    /**
     * An empty array here means the controller's current regions of that kind are the target.
     */
    public final MeteringRectangle[] afRegions;
    public final MeteringRectangle[] aeRegions;
    public final MeteringRectangle[] awbRegions;

    public ConvergenceResultCheck(FocusMeteringController owner, boolean requireConvergence,
            MeteringRectangle[] afRegions, MeteringRectangle[] aeRegions, MeteringRectangle[] awbRegions) {
        this.owner = owner;
        this.requireConvergence = requireConvergence;
        this.afRegions = afRegions;
        this.aeRegions = aeRegions;
        this.awbRegions = awbRegions;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        FocusMeteringController winner = owner;
        Integer afState = totalCaptureResult.get(CaptureResult.CONTROL_AF_STATE);
        // Convergence is only evaluated when the controller has focus regions. Otherwise
        // focusSucceeded keeps its earlier value.
        if (winner.focusRegions.length > 0) {
            // 判断af是否成功
            boolean converged = !requireConvergence || afState == null
                    || winner.currentAfState == CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN &&
                    (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                            || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED);
            // Converged here means the previous AF state was ACTIVE_SCAN and this one is
            // FOCUSED_LOCKED or NOT_FOCUSED_LOCKED. A lock after scanning counts even when focus
            // was not achieved.
            if (converged) {
                winner.focusSucceeded = true;
            }
        }

        if (winner.focusSucceeded && totalCaptureResult.getRequest() != null) {
            // Example: with an empty afRegions array, the expected AF regions are the controller's
            // afRegions. A non-empty aeRegions array is used as given.
            MeteringRectangle[] finRegionAF = afRegions.length == 0 ? winner.afRegions : afRegions;
            MeteringRectangle[] finRegionAE = aeRegions.length == 0 ? winner.aeRegions : aeRegions;
            MeteringRectangle[] finRegionAWB = awbRegions.length == 0 ? winner.awbRegions : awbRegions;

            CaptureRequest request = totalCaptureResult.getRequest();
            boolean equal = FocusMeteringController.regionsEqual(request.get(CaptureRequest.CONTROL_AF_REGIONS), finRegionAF)
                    && FocusMeteringController.regionsEqual(request.get(CaptureRequest.CONTROL_AE_REGIONS), finRegionAE)
                    && FocusMeteringController.regionsEqual(request.get(CaptureRequest.CONTROL_AWB_REGIONS), finRegionAWB);

            if (equal) {
                // 销毁设定
                if (winner.focusCompletion != null) {
                    winner.focusCompletion.complete(new Logger2());
                    winner.focusCompletion = null;
                }
                return true;
            }
        }

        // 更新af状态
        if (!winner.currentAfState.equals(afState)) {
            // A null AF state leaves currentAfState unchanged for the next convergence check.
            if (afState != null) {
                winner.currentAfState = afState;
            }
        }

        return false;
    }

}
