package app.credential;

import android.util.Size;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.milaren.asp.databinding.ActivityCredentialCameraBinding;
import com.milaren.asp.ui.CredentialPhoto.CredentialCameraActivity;

import androidx.viewbinding.ViewBindings;

import java.util.LinkedHashSet;

import app.click.d1_2;
import app.click.k0_2;
import app.click.k_2;
import app.click.l_2;
import app.click.s_2;

import v.i0_2;
import v.l0_2;
import v.s0_2;

/**
 * One click handler shared by two views of the camera screen; id 0 closes the screen, any other id
 * switches between the front and back lens and rebinds the camera.
 */
public final class CameraClickListener implements View.OnClickListener {
    public final int id;
    public final CredentialCameraActivity activity;

    public CameraClickListener(CredentialCameraActivity credentialCameraActivity, int i) {
        this.id = i;
        this.activity = credentialCameraActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.id;
        CredentialCameraActivity this$0 = this.activity;
        switch (i) {
            case 0:
                int i2 = CredentialCameraActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
            default:
                int i3 = CredentialCameraActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                b0.d_2 cameraProvider = this$0.cameraProvider;
                // The provider is set up asynchronously, so a click before it is ready fails here
                // instead of binding to nothing.
                if (cameraProvider == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                    throw null;
                }
                PreviewView previewView = ((ActivityCredentialCameraBinding) this$0.getBinding()).pvOpenCamera;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(previewView, "pvOpenCamera");
                // All use cases are unbound first so the new selector can be bound without
                // clashing with the previous binding.
                cameraProvider.c();
                this$0.preview = new d1_2.c_2().c();
                LinkedHashSet<k_2> linkedHashSet = new LinkedHashSet<>();
                int lensFacing = 0;
                // isFrontCamera holds the state before this click. When it is set and the check
                // below finds a camera, lens facing 1 is chosen; otherwise lens facing 0 is used.
                if (this$0.isFrontCamera) {
                    if (this$0.cameraProvider == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                        throw null;
                    }
                    // Lens facing 1 is used only when the selector finds a matching camera
                    l_2 selector = l_2.c;
                    s_2 cameraInfo = s_2.a();
                    boolean found = true;
                    // next() on an empty result throws, and that exception marks the lens as
                    // missing.
                    try {
                        selector.a(cameraInfo.a.a()).iterator().next();
                    } catch (IllegalArgumentException unused) {
                        found = false;
                    }
                    if (found) {
                        lensFacing = 1;
                    }
                }
                linkedHashSet.add(new l0_2(lensFacing));
                this$0.cameraSelector = new l_2(linkedHashSet);
                // Toggled after the selector is built, so the next click chooses the other lens.
                this$0.isFrontCamera = !this$0.isFrontCamera;
                k0_2.e_2 builder = new k0_2.e_2();
                builder.d();
                s0_2 config = builder.a;
                config.D(i0_2.e, 0);
                // This is only a target resolution of 4000 by 3000, a 4:3 ratio, and the camera
                // may deliver a nearby size.
                config.D(i0_2.i, new Size(4000, 3000));
                builder.e(0);
                k0_2 imageCapture = this$0.imageCapture = builder.c();
                // Preview and capture are bound in one call, so both use the same selected lens.
                cameraProvider.a(this$0, this$0.cameraSelector, this$0.preview, imageCapture);
                d1_2 preview = this$0.preview;
                if (preview != null) {
                    ViewBindings.w();
                    // Old surface views are removed before the preview is attached again, so each
                    // rebind shows a single surface.
                    previewView.removeAllViews();
                    preview.s(new c0.e_2(previewView));
                    return;
                }
                return;
        }
    }
}
