/*
 * Thin wrapper that lets other code drive the photo selection screen's header without reaching
 * into its view binding. It can set the title text, set the finish button text, or trigger the
 * finish button's click. Each call fetches the binding from the activity anew, and like any view
 * access it belongs on the UI thread.
 */
package app.beautify3;

import com.milaren.asp.databinding.ActivityOneKeyBeautifyPhotoSelectBinding;
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyPhotoSelectActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishButtonController {
    public final OneKeyBeautifyPhotoSelectActivity activity;

    public FinishButtonController(OneKeyBeautifyPhotoSelectActivity oneKeyBeautifyPhotoSelectActivity) {
        this.activity = oneKeyBeautifyPhotoSelectActivity;
    }

    public final void clickFinishButton() {
        ActivityOneKeyBeautifyPhotoSelectBinding activityOneKeyBeautifyPhotoSelectBinding = (ActivityOneKeyBeautifyPhotoSelectBinding) this.activity.getBinding();
        // callOnClick invokes only the attached listener, without the sound and accessibility
        // event of a real tap, so finishing takes the same handler path as the button.
        activityOneKeyBeautifyPhotoSelectBinding.tvFinish.callOnClick();
    }

    public final void setFinishText(String text) {
        // Null text throws here before the view is touched.
        Intrinsics.checkNotNullParameter(text, "text");
        ActivityOneKeyBeautifyPhotoSelectBinding activityOneKeyBeautifyPhotoSelectBinding = (ActivityOneKeyBeautifyPhotoSelectBinding) this.activity.getBinding();
        activityOneKeyBeautifyPhotoSelectBinding.tvFinish.setText(text);
    }

    public final void setTitleText(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ActivityOneKeyBeautifyPhotoSelectBinding activityOneKeyBeautifyPhotoSelectBinding = (ActivityOneKeyBeautifyPhotoSelectBinding) this.activity.getBinding();
        activityOneKeyBeautifyPhotoSelectBinding.tvTitle.setText(title);
    }
}
