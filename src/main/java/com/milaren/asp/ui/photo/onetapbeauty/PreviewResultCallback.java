/*
 * Handles the preview page's return for the image grid. On RESULT_OK it reads the chosen position
 * into an IntRef and passes BeautifyBitmapSupplier to requestPermissionThen, logging before and
 * after the request.
 */
package com.milaren.asp.ui.photo.onetapbeauty;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import logging.Logger2;

public final class PreviewResultCallback extends Lambda implements Function1 {
    public final MoreBeautifyImageWhiteActivity activity;

    public PreviewResultCallback(MoreBeautifyImageWhiteActivity activity) {
        super(1);
        this.activity = activity;
    }

    // 处理预览页返回结果：按所选位置执行美化处理
    @Override
    public Object invoke(Object o) {
        ActivityResult it = (ActivityResult) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // Any other result code, such as a cancel, does nothing.
        if (it.getResultCode() == -1) {
            Ref.IntRef position = new Ref.IntRef();
            Intent data = it.getData();
            // The IntRef is set before the supplier is built and is read when the supplier runs. A
            // missing data intent gives position 0.
            position.element = data != null ? data.getIntExtra("position", 0) : 0;
            Logger2.logInfo("开始保存", "OneKeyBeau ");
            BeautifyBitmapSupplier supplier = new BeautifyBitmapSupplier(activity, position);
            MoreBeautifyImageWhiteActivity.requestPermissionThen(activity, supplier);
            Logger2.logInfo("结束保存", "OneKeyBeau ");
        }
        return Unit.INSTANCE;
    }
}
