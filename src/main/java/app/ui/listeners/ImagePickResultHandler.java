/*
 * Handles the result returned from the preview screen. On RESULT_OK it reads the chosen position,
 * looks up that entry in the preview's shared image path list and passes it to
 * BackgroundTasksActivity.processPickedImage. Any other result code does nothing.
 */
package app.ui.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.collections.CollectionsKt;
import com.milaren.asp.ui.index.BackgroundTasksActivity;
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

/**
 * 处理预览页返回的图片选择结果（Activity Result）
 */
public final class ImagePickResultHandler extends Lambda implements Function1 {
    public final BackgroundTasksActivity activity;

    public ImagePickResultHandler(BackgroundTasksActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String imagePath;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(result, "it");
        // -1 is Activity.RESULT_OK.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            // A missing intent or a missing extra both default to position 0.
            int position = intent != null ? intent.getIntExtra("position", 0) : 0;

            ArrayList<String> imagePaths = PreviewOneKeyBeautifyImageV2Activity.Companion.getImagePaths();
            if (imagePaths != null) {
                // getOrNull gives null instead of throwing for an out-of-range position. For
                // example, position 5 in a list of 3 yields null.
                imagePath = CollectionsKt.getOrNull(imagePaths, position);
            } else {
                imagePath = null;
            }
            if (imagePath == null) {
                // An empty path is used as the fallback, so processPickedImage is still called
                // even when no path was found.
                imagePath = "";
            }

            BackgroundTasksActivity this$0 = this.activity;
            BackgroundTasksActivity.processPickedImage(this$0, imagePath);
        }
        return Unit.INSTANCE;
    }
}
