/*
 * Receives the result of creating a camera2 capture session and records it in the filter
 * activity's session fields, which the activity shares with this callback. On failure it clears
 * the creating and configured flags and the retry count, posts an action to the UI thread and
 * shows a toast. On success it stores the session before it marks it configured and calls
 * startPreview, so the preview always starts with captureSession already set.
 */
package app.camera.filter;

import android.hardware.camera2.CameraCaptureSession;

import com.milaren.asp.databinding.ActivityPatFilterBinding;
import com.milaren.asp.ui.pat.BasePatFilterActivity;

import kotlin.jvm.internal.Intrinsics;
import app.screen.ToastUtil;

public final class CameraCaptureCallback extends CameraCaptureSession.StateCallback {
    public static final int defaultState = 0;
    public final BasePatFilterActivity<ActivityPatFilterBinding> activity;

    public CameraCaptureCallback(BasePatFilterActivity<ActivityPatFilterBinding> basePatFilterActivity) {
        this.activity = basePatFilterActivity;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.StateCallback
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");
        BasePatFilterActivity<ActivityPatFilterBinding> basePatFilterActivity = this.activity;
        basePatFilterActivity.sessionCreating = false;
        basePatFilterActivity.sessionConfigured = false;
        basePatFilterActivity.retryCount = 0;
        // camera2 delivers these callbacks on the thread of the handler the session was created
        // with, so the follow-up action is posted to the UI thread instead of running here.
        basePatFilterActivity.runOnUiThread(new ActivityActionRunnable(basePatFilterActivity, 1));
        ToastUtil.show("createCaptureSession Failed");
    }

    @Override // android.hardware.camera2.CameraCaptureSession.StateCallback
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");
        BasePatFilterActivity<ActivityPatFilterBinding> basePatFilterActivity = this.activity;
        basePatFilterActivity.captureSession = cameraCaptureSession;
        basePatFilterActivity.retryCount = 0;
        basePatFilterActivity.sessionConfigured = true;
        // startPreview runs last because it relies on the session and flag set just above.
        basePatFilterActivity.startPreview();
    }
}
