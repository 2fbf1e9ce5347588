/*
 * An activity-result callback for SingleBgFragment. It reads the "path" string extra from the
 * returned Intent and, when the extra is present, passes it to the fragment listener's
 * onImagePicked.
 */
package app.ui.menu;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PickedImageHandler extends Lambda implements Function1 {
    public final SingleBgFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activityResult, "it");
        Intent intent = activityResult.getData();
        // A missing Intent and a missing extra both give null, so such results are dropped without
        // calling the listener.
        String stringExtra = intent != null ? intent.getStringExtra("path") : null;
        if (stringExtra != null) {
            this.fragment.getListener().onImagePicked(stringExtra);
        }
        return Unit.INSTANCE;
    }

    public PickedImageHandler(SingleBgFragment singleBgFragment) {
        super(1);
        this.fragment = singleBgFragment;
    }
}
