package app.credential;

import android.graphics.Bitmap;

import com.fenvirex.rjopencvlibrary.RJOpenCV;
import com.milaren.asp.databinding.ActivityCredentialMakingBinding;
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity;

import org.opencv.core.Mat;

import imageconvert.ImageConverter;

/**
 * Coroutine body that applies the beauty filter with the current slider values.
 */
@cq.e_2(
        c = "com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity$doSmoothnessAndWhiteness$1",
        f = "CredentialMakingActivity.kt",
        l = {},
        m = "invokeSuspend")
public final class SmoothnessWhitenessCoroutine extends cq.i_2 implements jq.p_2 {
    public final CredentialMakingActivity activity;

    public SmoothnessWhitenessCoroutine(
            CredentialMakingActivity credentialMakingActivity,
            aq.d_2 continuation) {
        super(2, continuation);
        this.activity = credentialMakingActivity;
    }

    @Override
    public final aq.d_2<wp.n_2> a(Object obj, aq.d_2<?> continuation) {
        // Each run gets its own instance bound to the same activity.
        return (aq.d_2<wp.n_2>) (aq.d_2) new SmoothnessWhitenessCoroutine(this.activity, (aq.d_2) continuation);
    }

    @Override
    public final Object x0(Object obj, Object obj2) {
        return ((SmoothnessWhitenessCoroutine) (Object) a((uq.b0_2) obj, (aq.d_2) obj2)).l(
                wp.n_2.a);
    }

    // Applies the slider values for smoothness and whiteness to the portrait and shows the result.
    @Override
    public final Object l(Object obj) {
        bq.a_2 coroutineSingletons = bq.a_2.COROUTINE_SUSPENDED;
        wp.i_2.b(obj);
        CredentialMakingActivity credentialMakingActivity = this.activity;
        // Without a source image nothing happens, and beautyApplied stays unchanged.
        if (credentialMakingActivity.sourceMat != null) {
            // Work and aux buffers are created lazily and then reused on every slider change
            // instead of reallocated.
            if (credentialMakingActivity.workMat == null) {
                credentialMakingActivity.workMat = new Mat();
            }
            if (credentialMakingActivity.auxMat == null) {
                credentialMakingActivity.auxMat = new Mat();
            }
            // Reads both sliders at run time, so the result reflects their values when the
            // coroutine executes, not when it was launched.
            RJOpenCV.beautyPortrait(credentialMakingActivity.sourceMat, credentialMakingActivity.resultMat,
                    credentialMakingActivity.workMat, credentialMakingActivity.auxMat,
                    ((ActivityCredentialMakingBinding) credentialMakingActivity.getBinding()).sbvSmoothness.getCurrentValue(),
                    ((ActivityCredentialMakingBinding) credentialMakingActivity.getBinding()).sbvWhiteness.getCurrentValue());
            // The bitmap is rebuilt from resultMat on every run; the non-null check follows
            // because the image view needs a bitmap.
            credentialMakingActivity.beautyBitmap = ImageConverter.matToBitmap(credentialMakingActivity.resultMat);
            Bitmap bitmap = credentialMakingActivity.beautyBitmap;
            kq.l_2.c(bitmap);
            ((ActivityCredentialMakingBinding) credentialMakingActivity.getBinding()).ivCredential.setNewImage(
                    bitmap);
            // Marks that the filter has been shown at least once; later runs leave it true.
            if (!credentialMakingActivity.beautyApplied) {
                credentialMakingActivity.beautyApplied = true;
            }
        }
        return wp.n_2.a;
    }
}
