/*
 * Handles an activity result for BgPaneSingleFragment by reading the "path" string extra from the
 * result's Intent. When both the Intent and the extra exist, the path goes to the fragment's
 * colorListener as a picked image. A missing Intent, a missing extra or a null listener ends the
 * call with no effect. Only the Intent is read; the result code plays no part.
 */
package app.ui.menu;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

 public final class PathSelectedLambda extends Lambda implements Function1 {
    private final BgPaneSingleFragment fragment;

    public PathSelectedLambda(BgPaneSingleFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        ActivityResult result = (ActivityResult) it;
        Intrinsics.checkNotNullParameter(result, "it");
        Intent data = result.getData();
        String path = null;
        if (data != null) {
            path = data.getStringExtra("path");
        }
        if (path != null) {
            ChangeBgFragment.BgChangeListener l = fragment.colorListener;
            if (l != null) {
                l.onImagePicked(path);
            }
        }
        return Unit.INSTANCE;
    }
}
