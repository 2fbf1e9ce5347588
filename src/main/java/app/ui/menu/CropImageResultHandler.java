/*
 * Handles the image picker's result and forwards the picked image to the crop screen.
 */
package app.ui.menu;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.milaren.asp.ui.user.CropImageV2Activity;

import navigation.ActivityNavigator;
import storage.DataColumnHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * On an intent that carries a "path" string extra, builds a bundle and opens CropImageV2Activity,
 * whose own result goes to PickedImageHandler. Without data or without that extra, nothing is
 * launched.
 */
public final class CropImageResultHandler extends Lambda<Object> implements Function1<ActivityResult, Object> {
    public final SingleBgFragment host;

    public CropImageResultHandler(SingleBgFragment singleBgFragment) {
        super(1);
        this.host = singleBgFragment;
    }

    @Override
    public final Object invoke(ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(activityResult, "it");
        Intent data = activityResult.getData();
        String path = data != null ? data.getStringExtra("path") : null;
        if (path != null) {
            SingleBgFragment fragment = this.host;
            Bundle bundle = new Bundle();
            // The file path is passed on as a Uri, under the same "path" key.
            bundle.putParcelable("path", DataColumnHelper.getUri(path));
            // cols and rows are taken from SingleBgFragment's static defaultTab and defaultItem at
            // launch time.
            bundle.putInt("cols", SingleBgFragment.defaultTab);
            bundle.putInt("rows", SingleBgFragment.defaultItem);
            bundle.putInt("type", 1);
            ActivityNavigator.startActivity(fragment, CropImageV2Activity.class, bundle, new PickedImageHandler(fragment));
        }
        return Unit.INSTANCE;
    }
}
