/*
 * Coroutine body that applies the beauty filter to the making screen's portrait. It reads the
 * activity's processed Mat, creates the two working Mats on first use, and calls
 * RJOpenCV.beautyPortrait with the current smoothness and whiteness slider values, writing into
 * the activity's scratchMat. The result is converted to a Bitmap, stored as the compare bitmap and
 * shown in ivCredential, and beautyApplied is set. create and invoke follow the SuspendLambda
 * pattern: each start builds a fresh instance bound to the same activity and runs invokeSuspend
 * once.
 */
package app.credential;

import android.graphics.Bitmap;

import com.fenvirex.rjopencvlibrary.RJOpenCV;
import com.milaren.asp.databinding.ActivityCredentialMakingBinding;
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity;

import org.opencv.core.Mat;

import imageconvert.ImageConverter;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity$doSmoothnessAndWhiteness$1",
        f = "CredentialMakingActivity.kt",
        l = {},
        m = "invokeSuspend")
public final class SmoothnessWhitenessCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CredentialMakingActivity activity;

    public SmoothnessWhitenessCoroutine(
            CredentialMakingActivity credentialMakingActivity,
            kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = credentialMakingActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Only the activity is carried into the new instance; obj, the CoroutineScope, is not
        // kept.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SmoothnessWhitenessCoroutine(this.activity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to CoroutineScope and obj2 to Continuation, so callers must pass them in
        // that order.
        return ((SmoothnessWhitenessCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(
                kotlin.Unit.INSTANCE);
    }

    // Applies the slider values for smoothness and whiteness to the portrait and shows the result.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any image work
        // starts.
        kotlin.ResultKt.throwOnFailure(obj);
        CredentialMakingActivity credentialMakingActivity = this.activity;
        // With no processed Mat, nothing happens and the view keeps its current image.
        if (credentialMakingActivity.getProcessedMat() != null) {
            // The two working Mats live on the activity and are created only when null, so later
            // runs reuse them; scratchMat is taken as it is.
            if (credentialMakingActivity.matBuffer == null) {
                credentialMakingActivity.matBuffer = new Mat();
            }
            if (credentialMakingActivity.matTemp == null) {
                credentialMakingActivity.matTemp = new Mat();
            }
            // Slider values are read when this runs, so the result reflects the sliders at
            // execution time, not at launch.
            RJOpenCV.beautyPortrait(credentialMakingActivity.getProcessedMat(), credentialMakingActivity.scratchMat,
                    credentialMakingActivity.matBuffer, credentialMakingActivity.matTemp,
                    ((ActivityCredentialMakingBinding) credentialMakingActivity.getBinding()).sbvSmoothness.getCurrentValue(),
                    ((ActivityCredentialMakingBinding) credentialMakingActivity.getBinding()).sbvWhiteness.getCurrentValue());
            // The compare bitmap is replaced on every run and read back with a null check before
            // being shown.
            credentialMakingActivity.setCompareBitmap(ImageConverter.matToBitmap(credentialMakingActivity.scratchMat));
            Bitmap bitmap = credentialMakingActivity.getCompareBitmap();
            kotlin.jvm.internal.Intrinsics.checkNotNull(bitmap);
            ((ActivityCredentialMakingBinding) credentialMakingActivity.getBinding()).ivCredential.setNewImage(
                    bitmap);
            // This class only ever sets beautyApplied to true; it never resets it.
            if (!credentialMakingActivity.beautyApplied) {
                credentialMakingActivity.beautyApplied = true;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
