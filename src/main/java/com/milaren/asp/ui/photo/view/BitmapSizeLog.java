/*
 * Supplies a log message with the held bitmap's width and height spaced as "W x H", read when
 * invoke runs; setAlignment5 logs it after its null check.
 */
package com.milaren.asp.ui.photo.view;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapSizeLog extends Lambda<Object> implements Function0<Object> {
   public final Bitmap bitmap;

    public BitmapSizeLog(Bitmap bitmap) {
        super(0);
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        return "bitmapSize = " + this.bitmap.getWidth() + " x " + this.bitmap.getHeight();
    }
}
