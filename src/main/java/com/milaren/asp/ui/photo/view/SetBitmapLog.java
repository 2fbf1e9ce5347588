/*
 * Supplies a log line for setting a bitmap. The text ends with true when the stored bitmap is null
 * and false otherwise; the bitmap's size is not included.
 */
package com.milaren.asp.ui.photo.view;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SetBitmapLog extends Lambda<Object> implements Function0<Object> {

    public final Bitmap bitmap;

    public SetBitmapLog(Bitmap bitmap) {
        super(0);
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder(" BodyView  setmBitmap   ");
        sb.append(this.bitmap == null);
        return sb.toString();
    }
}
