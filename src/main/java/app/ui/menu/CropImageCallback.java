package app.ui.menu;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Result of the crop screen opened from the single background panel: the cropped image path goes
 * to the panel's listener; a cancelled crop (no "path" extra) or no listener drops it.
 */
public final class CropImageCallback extends Lambda<Object> implements Function1<ActivityResult, Object> {
    public final SingleBgFragment fragment;

    public CropImageCallback(SingleBgFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(activityResult, "it");
        Intent data = activityResult.getData();
        String cropPath = data != null ? data.getStringExtra("path") : null;
        if (cropPath != null && fragment.listener != null) {
            fragment.listener.onImagePicked(cropPath);
        }
        return Unit.INSTANCE;
    }
}
