/*
 * Handles two buttons on the camera screen, picked by the id given at construction: id 0 closes
 * the activity and any other id rebinds CameraX to the other lens. The switch path reads and
 * writes the activity's cameraProvider, preview, cameraSelector, imageCapture and isFrontCamera
 * fields. The activity must have set cameraProvider before the switch button is tapped.
 */
package app.credential;

import android.util.Size;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.milaren.asp.databinding.ActivityCredentialCameraBinding;
import com.milaren.asp.ui.CredentialPhoto.CredentialCameraActivity;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

public final class CameraClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 closes the screen and every other value switches the lens.
     */
    public final int id;
    public final CredentialCameraActivity activity;

    public CameraClickListener(CredentialCameraActivity credentialCameraActivity, int id) {
        this.id = id;
        this.activity = credentialCameraActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.id;
        CredentialCameraActivity this$0 = this.activity;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                ProcessCameraProvider cameraProvider = this$0.cameraProvider;
                if (cameraProvider == null) {
                    // Throws if the provider field was never assigned, so the statement after it
                    // is never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                    throw null;
                }
                PreviewView previewView = ((ActivityCredentialCameraBinding) this$0.getBinding()).pvOpenCamera;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(previewView, "pvOpenCamera");
                // Unbinds the current use cases first, so binding the new lens does not leave the
                // old camera bound to the same lifecycle.
                cameraProvider.unbindAll();
                this$0.preview = new Preview.Builder().build();
                int lensFacing = CameraSelector.LENS_FACING_FRONT;
                // isFrontCamera holds the state before this click. When it is set and the device
                // has a back camera, the back lens is chosen; otherwise the front lens is used.
                if (this$0.isFrontCamera) {
                    if (this$0.cameraProvider == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                        throw null;
                    }
                    // The back lens is used only when the provider finds a matching camera
                    if (this$0.cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                        lensFacing = CameraSelector.LENS_FACING_BACK;
                    }
                }
                this$0.cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
                // The flag flips even when no back camera exists. Trace: when it is false, the
                // front lens is used and the flag becomes true; the next tap uses the back lens if
                // present and sets it to false.
                this$0.isFrontCamera = !this$0.isFrontCamera;
                ImageCapture.Builder builder = new ImageCapture.Builder();
                builder.setFlashMode(0);
                // Asks for a 4000 by 3000 frame, a 4:3 shape; this is a target, so CameraX may
                // pick another supported size.
                builder.setTargetResolution(new Size(4000, 3000));
                builder.setCaptureMode(0);
                ImageCapture imageCapture = this$0.imageCapture = builder.build();
                // Binds the fresh preview and capture use cases to the activity's lifecycle, so
                // the camera stops and starts with it.
                cameraProvider.bindToLifecycle(this$0, this$0.cameraSelector, this$0.preview, imageCapture);
                Preview preview = this$0.preview;
                if (preview != null) {
                    // Clears the preview's old child views before the new surface provider is
                    // attached.
                    previewView.removeAllViews();
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    return;
                }
                return;
        }
    }
}
