/*
 * Result callback for the adjust page. It reopens image selection only when the page returns
 * RESULT_OK with the extra "key_reselect_image" set to true.
 */
package com.milaren.asp.ui.photo;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReselectImageResultHandler extends Lambda implements Function1 {
    public final PictureBeautificationActivity activity;

    public ReselectImageResultHandler(PictureBeautificationActivity activity) {
        super(1);
        this.activity = activity;
    }

    // 结果处理：判断是否需要重新选择图片
    @Override
    public Object invoke(Object o) {
        ActivityResult result = (ActivityResult) o;
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK. A cancelled page, a missing data intent or a false extra
        // leaves the current image as it is.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            boolean reselect = data != null && data.getBooleanExtra("key_reselect_image", false);
            if (reselect) {
                PictureBeautificationActivity.openSelectImage(activity);
            }
        }
        return Unit.INSTANCE;
    }
}
