/*
 * Reads the "path" extra from an activity result and posts it to the beautification activity's
 * imagePath when it is not blank. Every result code is handled the same way.
 */
package app.photo.adjust;

import android.content.Intent;

import com.milaren.asp.ui.photo.PictureBeautificationActivity;
import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Takes the "path" extra from the result and publishes it to imagePath unless kotlin.text.StringsKt.O0 rejects
 * it.
 */
public final class PictureResultHandler extends Lambda implements Function1 {
    public final PictureBeautificationActivity activity;

    @Override
    public Object invoke(Object object) {
        String path;
        ActivityResult it = (ActivityResult) object;
        Intrinsics.checkNotNullParameter(it, "result");
        Intent data = it.getData();
        // A missing Intent or extra yields null, which becomes an empty string below.
        String filePath = data != null ? data.getStringExtra("path") : null;
        if (filePath == null) {
            path = "";
        } else {
            path = filePath;
        }
        // An empty or whitespace-only path leaves imagePath unchanged. A path such as " /a.jpg" is
        // not blank, so it is posted as is, leading space included.
        if (!kotlin.text.StringsKt.isBlank(path)) {
            this.activity.imagePath.setValue(path);
        }
        return Unit.INSTANCE;
    }

    public PictureResultHandler(PictureBeautificationActivity pictureBeautificationActivity) {
        super(1);
        this.activity = pictureBeautificationActivity;
    }
}
