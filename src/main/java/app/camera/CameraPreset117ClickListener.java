/*
 * Handles two camera preset buttons on the macro test screen, chosen by mode. Mode 0 writes
 * cameraId "11" to PreferenceStore and any other mode writes "7", then CameraActivity is started.
 * A permission check comes first in both branches, and when it fails the click only requests
 * permission and returns.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.milaren.asp.ui.test.CameraActivity;
import com.milaren.asp.ui.test.TestCameraMacroActivity;

import prefs.PreferenceStore;

public final class CameraPreset117ClickListener implements View.OnClickListener {
    public final TestCameraMacroActivity activity;
    public final int mode;

    public CameraPreset117ClickListener(TestCameraMacroActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PreferenceStore preferenceStore;
        int which = this.mode;
        TestCameraMacroActivity testCameraMacroActivity = this.activity;
        switch (which) {
            case 0:
                preferenceStore = PreferenceStore.INSTANCE;
                // Without CAMERA permission the request uses code 1, and no id is written on this
                // click.
                if (!testCameraMacroActivity.hasCameraPermission()) {
                    ActivityCompat.requestPermissions(testCameraMacroActivity, new String[]{"android.permission.CAMERA"}, 1);
                    return;
                }
                Context applicationContext = testCameraMacroActivity.getApplicationContext();
                preferenceStore.put(applicationContext, "cameraId", "11");
                testCameraMacroActivity.startActivity(new Intent(testCameraMacroActivity, CameraActivity.class));
                return;
            default:
                preferenceStore = PreferenceStore.INSTANCE;
                // This branch uses the same permission gate as mode 0 and differs only in the id
                // it writes.
                if (!testCameraMacroActivity.hasCameraPermission()) {
                    ActivityCompat.requestPermissions(testCameraMacroActivity, new String[]{"android.permission.CAMERA"}, 1);
                    return;
                }
                Context applicationContext2 = testCameraMacroActivity.getApplicationContext();
                preferenceStore.put(applicationContext2, "cameraId", "7");
                testCameraMacroActivity.startActivity(new Intent(testCameraMacroActivity, CameraActivity.class));
                return;
        }
    }
}
