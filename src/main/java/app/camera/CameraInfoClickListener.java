/*
 * Handles two buttons on the macro camera test screen, chosen by mode. Mode 0 copies the
 * activity's camera info text to the clipboard. Any other mode checks camera permission, stores
 * cameraId "4" in PreferenceStore and opens CameraActivity.
 */
package app.camera;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.milaren.asp.ui.test.CameraActivity;
import com.milaren.asp.ui.test.TestCameraMacroActivity;

import kotlin.jvm.internal.Intrinsics;

import prefs.PreferenceStore;

public final class CameraInfoClickListener implements View.OnClickListener {
    public final TestCameraMacroActivity activity;
    public final int mode;

    public CameraInfoClickListener(TestCameraMacroActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClipboardManager clipboardManager;
        int which = this.mode;
        TestCameraMacroActivity testCameraMacroActivity = this.activity;
        switch (which) {
            case 0:
                Object systemService = testCameraMacroActivity.getSystemService("clipboard");
                // A missing service, or one that is not a ClipboardManager, becomes null, and the
                // click then does nothing.
                if (systemService instanceof ClipboardManager) {
                    clipboardManager = (ClipboardManager) systemService;
                } else {
                    clipboardManager = null;
                }
                if (clipboardManager != null) {
                    String infoText = testCameraMacroActivity.cameraInfoText;
                    // cameraInfoText is a Kotlin late-initialized property, so reading it before
                    // the activity sets it throws UninitializedPropertyAccessException instead of
                    // copying.
                    if (infoText != null) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("camera_info", infoText));
                        // The short toast confirms that the camera info was copied.
                        Toast.makeText(testCameraMacroActivity, "已复制摄像头信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("cameraInfoText");
                    throw null;
                }
                return;
            default:
                // Without CAMERA permission the click only requests it with request code 1 and
                // returns, so nothing is stored and the camera does not open on this click.
                if (!testCameraMacroActivity.hasCameraPermission()) {
                    ActivityCompat.requestPermissions(testCameraMacroActivity, new String[]{"android.permission.CAMERA"}, 1);
                    return;
                }
                PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
                Context applicationContext = testCameraMacroActivity.getApplicationContext();
                // The id is stored through the application context, not the activity, before
                // CameraActivity is started.
                preferenceStore.put(applicationContext, "cameraId", "4");
                testCameraMacroActivity.startActivity(new Intent(testCameraMacroActivity, CameraActivity.class));
                return;
        }
    }
}
