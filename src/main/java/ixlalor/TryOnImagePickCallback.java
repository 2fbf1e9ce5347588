/*
 * Stores the path picked for the try-on product image in IxlaLorTryOnActivity and then refreshes
 * its upload views, but only on an OK result. The path comes from the result's "path" extra.
 */
package ixlalor;

import android.content.Intent;

import com.milaren.asp.ui.ixlalor.IxlaLorTryOnActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TryOnImagePickCallback extends Lambda<Unit> implements Function1<androidx.activity.result.ActivityResult, Unit> {
    public final IxlaLorTryOnActivity activity;

    public TryOnImagePickCallback(IxlaLorTryOnActivity ixlaLorTryOnActivity) {
        super(1);
        this.activity = ixlaLorTryOnActivity;
    }

    @Override
    public final Unit invoke(androidx.activity.result.ActivityResult activityResult) {
        androidx.activity.result.ActivityResult result = activityResult;
        Intrinsics.checkNotNullParameter(result, "it");
        // -1 is Activity.RESULT_OK; a cancel leaves the stored path and the views unchanged.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            String stringExtra = data == null ? null : data.getStringExtra("path");
            // Unlike the model picker, an empty path is stored as is, with no toast, and the
            // upload views are refreshed for it.
            if (stringExtra == null) {
                stringExtra = "";
            }
            IxlaLorTryOnActivity ixlaLorTryOnActivity = this.activity;
            ixlaLorTryOnActivity.setUploadedImagePath(stringExtra);
            ixlaLorTryOnActivity.refreshUploadViews();
        }
        return Unit.INSTANCE;
    }
}
