/*
 * Function reference that calls the activity's static openSelectImage on the bound receiver and
 * returns Unit. This lets the picker be passed wherever a Function0 is expected.
 */
package com.milaren.asp.ui.photo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 函数引用：打开选择图片（Function0）
public final class OpenSelectImageFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public OpenSelectImageFunction(PictureBeautificationActivity activity) {
        super(0, activity, PictureBeautificationActivity.class, "openSelectImage", "openSelectImage()V", 0);
    }

    @Override
    public final Object invoke() {
        PictureBeautificationActivity.openSelectImage((PictureBeautificationActivity) receiver);
        return Unit.INSTANCE;
    }
}
