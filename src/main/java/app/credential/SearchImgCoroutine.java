/*
 * Coroutine body that resets the camera screen's countdown controls and then opens the credential
 * processing screen for a captured image file. It has no suspension points, so one call to
 * invokeSuspend runs it to the end. Because it changes views, it must be launched on the main
 * thread. create and invoke follow the usual suspend-lambda pattern and make a fresh instance for
 * each launch.
 */
package app.credential;

import android.os.Bundle;

import android.view.View;
import app.screen.ResourceUtils;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityCredentialCameraBinding;
import com.milaren.asp.ui.CredentialPhoto.CredentialCameraActivity;
import com.milaren.asp.ui.CredentialPhoto.CredentialsHandleIngActivity;

import java.io.File;

import navigation.ActivityNavigator;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.milaren.asp.ui.CredentialPhoto.CredentialCameraActivity$searchImgIng$1", f = "CredentialCameraActivity.kt", l = {}, m = "invokeSuspend")
public final class SearchImgCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Screen whose views are reset and which starts the next screen; it also supplies item.
    public final CredentialCameraActivity activity;
    // Captured image whose path is handed on.
    public final File file;

    public SearchImgCoroutine(CredentialCameraActivity credentialCameraActivity, File file, kotlin.coroutines.Continuation<? super SearchImgCoroutine> continuation) {
        // Arity 2 matches the scope and continuation taken by invoke.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = credentialCameraActivity;
        this.file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SearchImgCoroutine(this.activity, this.file, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance for this call and runs it at once with Unit as the resume value.
        return ((SearchImgCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so a failed resume never reaches
        // the views.
        kotlin.ResultKt.throwOnFailure(obj);
        ((ActivityCredentialCameraBinding) this.activity.getBinding()).ivOpenCountdown.setVisibility(View.VISIBLE);
        ((ActivityCredentialCameraBinding) this.activity.getBinding()).tvCloseCountdown.setVisibility(View.VISIBLE);
        ((ActivityCredentialCameraBinding) this.activity.getBinding()).ivCountdown3.setVisibility(View.GONE);
        ((ActivityCredentialCameraBinding) this.activity.getBinding()).ivCountdown7.setVisibility(View.GONE);
        ((ActivityCredentialCameraBinding) this.activity.getBinding()).llOpenCountdown.setVisibility(View.GONE);
        ((ActivityCredentialCameraBinding) this.activity.getBinding()).tvCountdown3.setTextColor(ResourceUtils.getAppColor(R.color.num_color_text_gray));
        ((ActivityCredentialCameraBinding) this.activity.getBinding()).tvCountdown7.setTextColor(ResourceUtils.getAppColor(R.color.num_color_text_gray));
        ((ActivityCredentialCameraBinding) this.activity.getBinding()).tvCountdownNum.setVisibility(View.GONE);
        // By this point the countdown is back in its off state: the open icon and close label are
        // shown, the 3 and 7 choices, panel and number are hidden, and both choice labels are
        // grey.
        Bundle bundle = new Bundle();
        // The next screen receives the file path and the activity's item as strings under
        // imageFile and item.
        bundle.putString("imageFile", this.file.getPath());
        bundle.putString("item", this.activity.item);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ActivityNavigator.startActivity(this.activity, CredentialsHandleIngActivity.class, bundle);
        return kotlin.Unit.INSTANCE;
    }
}
