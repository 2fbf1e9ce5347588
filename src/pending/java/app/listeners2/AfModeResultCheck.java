/*
 * Capture-result listener that checks each result for the expected autofocus mode. It also checks
 * that the request's AF, AE and AWB regions equal the controller's current ones. On a match it
 * completes the controller's pending cancel completion and returns true.
 */
package app.listeners2;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

public final class AfModeResultCheck implements CameraControls.ResultListener {
    public final FocusMeteringController owner;
    public final int expectedMode;

    public AfModeResultCheck(FocusMeteringController owner, int expectedMode) {
        this.owner = owner;
        this.expectedMode = expectedMode;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        FocusMeteringController winner = owner;
        Integer oldAfMode = totalCaptureResult.get(CaptureResult.CONTROL_AF_MODE);
        CaptureRequest request = totalCaptureResult.getRequest();
        MeteringRectangle[] afRegion = request.get(CaptureRequest.CONTROL_AF_REGIONS);
        MeteringRectangle[] scene = request.get(CaptureRequest.CONTROL_AE_REGIONS);
        MeteringRectangle[] filts = request.get(CaptureRequest.CONTROL_AWB_REGIONS);

        // The regions are read from the request that produced this result. A match therefore means
        // a request carrying the controller's regions has produced a result.
        boolean finish = oldAfMode == expectedMode
                && FocusMeteringController.regionsEqual(afRegion, winner.afRegions)
                && FocusMeteringController.regionsEqual(scene, winner.aeRegions)
                && FocusMeteringController.regionsEqual(filts, winner.awbRegions);

        if (finish) {
            // 销毁设定
            if (owner.cancelCompletion != null) {
                owner.cancelCompletion.complete(null);
                // Clearing the field after completing it means a later matching result cannot
                // complete it a second time.
                owner.cancelCompletion = null;
            }
        }

        return finish;
    }
}
